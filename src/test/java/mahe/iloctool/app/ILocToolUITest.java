/*
 * Drives the main window through its own handlers and menu items, using a subclass that records
 * message and question boxes instead of showing them. Each test gets a fresh window and a 16 by 16
 * grayscale PNG whose levels run from 0 to 255 in row order, so a pixel's index equals its gray
 * level. Pixels are compared by drawing an image into an ARGB buffer, and gray recomputes the
 * level that the codings are checked to put into blue. tearDown disposes all windows a test
 * opened, including those started by main, Help and About.
 */
package mahe.iloctool.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The menu items and the coding, each through the window's own handlers. The message and
 * question boxes are answered by the test, so no dialog is left waiting.
 */
public class ILocToolUITest
{
	/**
	 * Gives each test its own folder, removed after it, for the source image and the saved files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The window, with its boxes answered here. */
	static class TestWindow extends ILocToolUI
	{
		final List<String> messages = new ArrayList<>();
		final List<String> questions = new ArrayList<>();
		/**
		 * What confirm returns. It is false by default, so Close and Exit are declined unless a
		 * test sets it.
		 */
		boolean answer;

		@Override
		void showMessage(String title, String message, int type)
		{
			// Title and message are joined by one space, the same way the assertions build the
			// strings they expect.
			messages.add(title + " " + message);
		}

		@Override
		boolean confirm(String question)
		{
			questions.add(question);
			// With the default false, exit never reaches System.exit, so the close-button test
			// does not end the JVM.
			return answer;
		}
	}

	private TestWindow window;
	private File source;
	private int[] sourcePixels;

	@Before
	public void setUp() throws Exception
	{
		// A grayscale ramp over all 256 levels, so every band of every coding is met.
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
		// The sample y * 16 + x covers levels 0 to 255 once each; coded(coding, seed, gray) relies
		// on index i holding level i.
		for (int y = 0; y < 16; y++)
			for (int x = 0; x < 16; x++)
				image.getRaster().setSample(x, y, 0, y * 16 + x);
		source = tmp.newFile("source.png");
		ImageIO.write(image, "png", source);
		sourcePixels = pixels(image);
		window = new TestWindow();
	}

	@After
	public void tearDown()
	{
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void startShowsTheWindowWithMenusAndInitialStatus() throws Exception
	{
		// main only queues the window on the event thread. invokeAndWait runs its search after
		// that queued task, so the frame exists by then.
		ILocToolUI.main(new String[0]);
		ILocToolUI[] started = new ILocToolUI[1];
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof ILocToolUI && f.isShowing())
					started[0] = (ILocToolUI) f;
		});
		assertNotNull(started[0]);
		assertEquals(UI_Parameters.FRAME_NAME, started[0].getTitle());
		assertEquals(UI_Parameters.MENU_FILE, started[0].getJMenuBar().getMenu(0).getText());
		assertEquals(UI_Parameters.MENU_HELP, started[0].getJMenuBar().getMenu(1).getText());
		assertEquals(UI_Parameters.STATUS_INITIAL, started[0].lbl_status.getText());
		assertEquals(255, started[0].sld_seed.getMaximum());
	}

	@Test
	public void openShowsTheImageAndTheSliderCodesIt() throws Exception
	{
		window.openImage(source);
		assertEquals(UI_Parameters.STATUS_LOADED, window.lbl_status.getText());
		// openImage shows the opened image without coding, so its pixels match the source.
		assertArrayEquals(sourcePixels, pixels(shown()));

		// setValue fires the change listener, which runs codeImage at once, so shown() reads the
		// newly coded image.
		window.sld_seed.setValue(10);
		int[] seed10 = pixels(shown());
		window.sld_seed.setValue(200);
		int[] seed200 = pixels(shown());
		assertFalse(Arrays.equals(seed10, seed200));
		assertGrayInBlue(seed10);
		assertGrayInBlue(seed200);
	}

	@Test
	public void everyCodingIsItsOwnAndKeepsGrayInBlue() throws Exception
	{
		window.openImage(source);
		window.sld_seed.setValue(100);
		Set<String> results = new HashSet<>();
		for (int coding = 0; coding < UI_Parameters.CODINGS.length; coding++)
		{
			window.cmb_coding.setSelectedIndex(coding);
			int[] coded = pixels(shown());
			assertGrayInBlue(coded);
			results.add(Arrays.toString(coded));
		}
		// The set holds 18 entries only if all 18 codings give different images at seed 100.
		assertEquals(18, results.size());
	}

	@Test
	public void codingsRampWithinTheirBandsAndKeepEachChannelInItsByte() throws Exception
	{
		window.openImage(source);
		// Method 2 HSB, gray 80: brightness (180 + 5 * 16) / 360 gives red 184.
		assertEquals(184, coded(3, 0, 80) >> 16 & 0xff);
		// Method 1 and Method 3 inverted, gray 112 and 176: saturation 0.75 gives green 63.
		assertEquals(63, coded(2, 0, 112) >> 8 & 0xff);
		// Per the switch in codeImage, coding 2 calls method1 with 2 + 1 = 3 and coding 8 calls
		// method3 with 8 - 5 = 3.
		assertEquals(63, coded(8, 0, 176) >> 8 & 0xff);
		// Uniform RGB, gray 80: green 255 * (180 + 5 * 16) / 360.
		assertEquals(184, coded(9, 0, 80) >> 8 & 0xff);
		// Uniform RGB 5 holds red at 232 from gray 160 to 231.
		assertEquals(232, coded(14, 0, 200) >> 16 & 0xff);
		// Method 1 Lab, gray 112 with seed 255, lies outside the sRGB gamut: red 255, green 0.
		assertEquals(0xff0000, coded(1, 255, 112) & 0xffff00);
	}

	@Test
	public void aFileThatIsNoImageIsNotOpened() throws Exception
	{
		File text = tmp.newFile("notes.png");
		Files.writeString(text.toPath(), "not an image");
		// ImageIO finds no reader for the text, so next() in openImage throws. The catch resets
		// the status, and no icon is ever set.
		window.openImage(text);
		assertEquals(List.of(UI_Parameters.ERROR_DIALOG + " " + UI_Parameters.ERROR_UNSUPPORTED_FORMAT), window.messages);
		assertEquals(UI_Parameters.STATUS_INITIAL, window.lbl_status.getText());
		assertNull(window.lbl_image.getIcon());
	}

	@Test
	public void savedImagesReadBackInTheFormatOfTheirName() throws Exception
	{
		window.openImage(source);
		window.sld_seed.setValue(50);
		File png = new File(tmp.getRoot(), "coded.png");
		File jpg = new File(tmp.getRoot(), "coded.jpg");
		window.saveImage(png);
		window.saveImage(jpg);
		String saved = UI_Parameters.SAVED_DIALOG + " " + UI_Parameters.SAVED_MESSAGE;
		assertEquals(List.of(saved, saved), window.messages);
		// The PNG is compared pixel by pixel. The JPEG is checked only for its format, because
		// JPEG is lossy.
		assertArrayEquals(pixels(shown()), pixels(ImageIO.read(png)));
		assertEquals("JPEG", formatOf(jpg));
	}

	@Test
	public void saveWithUnknownExtensionOrIntoMissingFolder() throws Exception
	{
		window.openImage(source);
		window.sld_seed.setValue(50);
		File unknown = new File(tmp.getRoot(), "coded.xyz");
		window.saveImage(unknown);
		// The folder does not exist, so writing throws an IOException and gives the save error
		// box.
		window.saveImage(new File(tmp.getRoot(), "missing/coded.png"));
		assertEquals(List.of(UI_Parameters.INCORRECT_FORMAT_DIALOG + " " + UI_Parameters.ERROR_INCORRECT_FORMAT,
				UI_Parameters.ERROR_DIALOG + " " + UI_Parameters.ERROR_SAVE), window.messages);
		// xyz has no ImageIO writer, so write returns false and the fallback writes in the opened
		// file's format, png.
		assertEquals("png", formatOf(unknown));
		assertArrayEquals(pixels(shown()), pixels(ImageIO.read(unknown)));
	}

	@Test
	public void extractGivesBackTheSourceGrayLevels() throws Exception
	{
		window.openImage(source);
		// Coding 4 is method2 with 4 - 2 = 2. Extract takes each shown pixel's blue and repeats it
		// in all three channels.
		window.cmb_coding.setSelectedIndex(4);
		window.sld_seed.setValue(77);
		click(UI_Parameters.MENU_ITEM_EXTRACT);
		int[] gray = pixels(shown());
		for (int i = 0; i < gray.length; i++)
			assertEquals(gray(sourcePixels[i]) * 0x010101, gray[i] & 0xffffff);
	}

	@Test
	public void closeAsksAndEmptiesTheViewOnYes() throws Exception
	{
		window.openImage(source);
		// answer is still false, so the first Close keeps the image and only records the question.
		click(UI_Parameters.MENU_ITEM_CLOSE);
		assertNotNull(window.lbl_image.getIcon());
		window.answer = true;
		click(UI_Parameters.MENU_ITEM_CLOSE);
		assertEquals(List.of(UI_Parameters.WARNING_CLOSE, UI_Parameters.WARNING_CLOSE), window.questions);
		assertNull(window.lbl_image.getIcon());
		assertEquals(UI_Parameters.STATUS_INITIAL, window.lbl_status.getText());
	}

	@Test
	public void closeButtonAsksBeforeExit() throws Exception
	{
		// The event reaches the window listener, which calls exit; the question is recorded and
		// the window stays open.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertEquals(List.of(UI_Parameters.WARNING_EXIT), window.questions);
	}

	@Test
	public void helpShowsTheHelpPage() throws Exception
	{
		click(UI_Parameters.MENU_ITEM_HELP);
		HelpUI help = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof HelpUI)
				help = (HelpUI) f;
		assertNotNull(help);
		// Expects the help frame's first content component to be a scroll pane around the editor
		// pane. The loop then waits at most 50 times 100 ms.
		JEditorPane page = (JEditorPane) ((JScrollPane) help.getContentPane().getComponent(0)).getViewport().getView();
		// The HTML page loads in the background.
		for (int i = 0; i < 50 && !page.getText().contains(UI_Parameters.MENU_ITEM_EXTRACT); i++)
			Thread.sleep(100);
		assertTrue(page.getText().contains(UI_Parameters.MENU_ITEM_EXTRACT));
	}

	@Test
	public void aboutShowsTheDialog() throws Exception
	{
		click(UI_Parameters.MENU_ITEM_ABOUT);
		boolean shown = false;
		for (Window w : Window.getWindows())
			shown |= w instanceof AboutDialog && w.isShowing();
		assertTrue(shown);
	}

	private void click(String text)
	{
		// A top menu's first sub-element is its popup, whose sub-elements are the items. doClick
		// runs the item's listeners on the calling thread.
		for (MenuElement menu : window.getJMenuBar().getSubElements())
			for (MenuElement item : menu.getSubElements()[0].getSubElements())
				if (((JMenuItem) item).getText().equals(text))
				{
					((JMenuItem) item).doClick();
					return;
				}
		fail("no menu item " + text);
	}

	private Image shown()
	{
		return ((ImageIcon) window.lbl_image.getIcon()).getImage();
	}

	/** The pixel of gray level gray in the source ramp, coded with the given coding and seed. */
	private int coded(int coding, int seed, int gray)
	{
		window.cmb_coding.setSelectedIndex(coding);
		window.sld_seed.setValue(seed);
		// Works because source pixel i has gray level i.
		return pixels(shown())[gray];
	}

	/** Gray level as getImagePixels computes it. */
	private static int gray(int pixel)
	{
		// Truncates the weighted sum. For example, red 100, green 50, blue 0 gives 0.56 * 50 +
		// 0.33 * 100 = 28 + 33 = 61.
		return (int) (0.56 * ((pixel >> 8) & 0xff) + 0.33 * ((pixel >> 16) & 0xff) + 0.11 * (pixel & 0xff));
	}

	private void assertGrayInBlue(int[] coded)
	{
		for (int i = 0; i < coded.length; i++)
		{
			// Every coded pixel must be fully opaque.
			assertEquals(0xff, coded[i] >>> 24);
			assertEquals(gray(sourcePixels[i]), coded[i] & 0xff);
		}
	}

	private static int[] pixels(Image image)
	{
		// Drawing into TYPE_INT_ARGB gives one int per pixel in row order, whatever the source
		// image's type. This lets Toolkit and buffered images be compared alike.
		BufferedImage argb = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = argb.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return argb.getRGB(0, 0, argb.getWidth(), argb.getHeight(), null, 0, argb.getWidth());
	}

	private static String formatOf(File file) throws Exception
	{
		try (ImageInputStream in = ImageIO.createImageInputStream(file))
		{
			// Throws if no reader knows the file, which fails the test.
			ImageReader reader = ImageIO.getImageReaders(in).next();
			return reader.getFormatName();
		}
	}
}
