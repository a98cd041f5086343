package mahe.iloctool.app;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

/**
 * The main window. It is the converter too: the conversions it inherits keep the state of the one
 * image that is open.
 */
public class ILocToolUI extends ConversionOperations
{
	private static final long serialVersionUID = 1L;

	final JLabel lbl_image = new JLabel();
	final JComboBox<String> cmb_coding = new JComboBox<>(UI_Parameters.CODINGS);
	final JSlider sld_seed = new JSlider(0, 255, 0);
	final JLabel lbl_status = new JLabel(UI_Parameters.STATUS_INITIAL);
	private final JFileChooser chooser = new JFileChooser(".");

	/** The opened image drawn into RGB, its format name, and the image shown now. */
	private BufferedImage originalImage;
	private String originalFormat;
	private Image shownImage;

	public ILocToolUI()
	{
		setTitle(UI_Parameters.FRAME_NAME);

		JMenu mnu_file = new JMenu(UI_Parameters.MENU_FILE);
		mnu_file.add(UI_Parameters.MENU_ITEM_OPEN).addActionListener(e -> {
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				openImage(chooser.getSelectedFile());
		});
		mnu_file.add(UI_Parameters.MENU_ITEM_SAVE).addActionListener(e -> {
			if (originalImage != null && chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
				saveImage(chooser.getSelectedFile());
		});
		mnu_file.add(UI_Parameters.MENU_ITEM_EXTRACT).addActionListener(e -> extractGrayscale());
		mnu_file.add(UI_Parameters.MENU_ITEM_CLOSE).addActionListener(e -> {
			if (originalImage != null && confirm(UI_Parameters.WARNING_CLOSE))
				closeImage();
		});
		mnu_file.add(UI_Parameters.MENU_ITEM_EXIT).addActionListener(e -> exit());

		JMenu mnu_help = new JMenu(UI_Parameters.MENU_HELP);
		mnu_help.add(UI_Parameters.MENU_ITEM_HELP).addActionListener(
				e -> new HelpUI(UI_Parameters.HELP_CONTENTS_TITLE, UI_Parameters.HELP_CONTENTS_PATH));
		mnu_help.add(UI_Parameters.MENU_ITEM_ABOUT).addActionListener(e -> new AboutDialog().setVisible(true));

		JMenuBar mnb_main = new JMenuBar();
		mnb_main.add(mnu_file);
		mnb_main.add(mnu_help);
		setJMenuBar(mnb_main);

		cmb_coding.addActionListener(e -> codeImage());
		sld_seed.addChangeListener(e -> codeImage());
		JPanel pnl_coding = new JPanel(new BorderLayout());
		pnl_coding.add(cmb_coding, BorderLayout.WEST);
		pnl_coding.add(sld_seed, BorderLayout.CENTER);

		getContentPane().add(pnl_coding, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(lbl_image), BorderLayout.CENTER);
		getContentPane().add(lbl_status, BorderLayout.SOUTH);

		// The close button asks first, like File -> Exit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				exit();
			}
		});
		setSize(1000, 700);
		setExtendedState(MAXIMIZED_BOTH);
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> new ILocToolUI().setVisible(true));
	}

	/** Reads the file fully with ImageIO, as getImagePixels needs, and shows it unchanged. */
	void openImage(File file)
	{
		lbl_status.setText(UI_Parameters.STATUS_LOADING);
		lbl_status.paintImmediately(lbl_status.getVisibleRect());
		try (ImageInputStream in = ImageIO.createImageInputStream(file))
		{
			// With no reader for the file, next() throws like a failed read.
			ImageReader reader = ImageIO.getImageReaders(in).next();
			reader.setInput(in);
			// Drawn into an RGB image, a grayscale file keeps its levels; read as it is, the pixels
			// getImagePixels grabs from its gray colour space would be gamma-converted.
			originalImage = toRGB(reader.read(0));
			originalFormat = reader.getFormatName();
		}
		catch (Exception e)
		{
			lbl_status.setText(UI_Parameters.STATUS_INITIAL);
			showMessage(UI_Parameters.ERROR_DIALOG, UI_Parameters.ERROR_UNSUPPORTED_FORMAT, JOptionPane.ERROR_MESSAGE);
			return;
		}
		showImage(originalImage);
		lbl_status.setText(UI_Parameters.STATUS_LOADED);
	}

	/** Shows the opened image coded as the chooser says, with the slider value as Seed. */
	void codeImage()
	{
		if (originalImage == null)
			return;
		int coding = cmb_coding.getSelectedIndex();
		int seed = sld_seed.getValue();
		showImage(switch (coding)
		{
			case 0, 1, 2 -> method1(originalImage, seed, coding + 1);
			case 3, 4, 5 -> method2(originalImage, seed, coding - 2);
			case 6, 7, 8 -> method3(originalImage, seed, coding - 5);
			case 9 -> uniformRGB(originalImage, seed);
			case 10 -> uniformRGB1(originalImage, seed);
			case 11 -> uniformRGB2(originalImage, seed);
			case 12 -> uniformRGB3(originalImage, seed);
			case 13 -> uniformRGB4(originalImage, seed);
			case 14 -> uniformRGB5(originalImage, seed);
			case 15 -> uniformRGB6(originalImage, seed);
			case 16 -> uniformRGB7(originalImage, seed);
			default -> uniformRGB8(originalImage, seed);
		});
	}

	/**
	 * Writes the image shown in the format of the name's extension. An extension that ImageIO
	 * cannot write, or none, writes it in the format of the opened file.
	 */
	void saveImage(File file)
	{
		BufferedImage image = toRGB(shownImage);
		String name = file.getName();
		try
		{
			if (ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file))
				showMessage(UI_Parameters.SAVED_DIALOG, UI_Parameters.SAVED_MESSAGE, JOptionPane.INFORMATION_MESSAGE);
			else if (ImageIO.write(image, originalFormat, file))
				showMessage(UI_Parameters.INCORRECT_FORMAT_DIALOG, UI_Parameters.ERROR_INCORRECT_FORMAT, JOptionPane.WARNING_MESSAGE);
			else
				throw new IOException("No writer for " + originalFormat);
		}
		catch (IOException e)
		{
			showMessage(UI_Parameters.ERROR_DIALOG, UI_Parameters.ERROR_SAVE, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Blue always carries the gray level: every pixel of the gray image is the shown pixel's blue. */
	void extractGrayscale()
	{
		if (originalImage == null)
			return;
		BufferedImage gray = toRGB(shownImage);
		for (int y = 0; y < gray.getHeight(); y++)
			for (int x = 0; x < gray.getWidth(); x++)
				gray.setRGB(x, y, (gray.getRGB(x, y) & 0xff) * 0x010101);
		showImage(gray);
	}

	void closeImage()
	{
		originalImage = null;
		showImage(null);
		lbl_status.setText(UI_Parameters.STATUS_INITIAL);
	}

	void exit()
	{
		if (confirm(UI_Parameters.WARNING_EXIT))
			System.exit(0);
	}

	/** The message and question boxes of the window. */
	void showMessage(String title, String message, int type)
	{
		JOptionPane.showMessageDialog(this, message, title, type);
	}

	boolean confirm(String question)
	{
		return JOptionPane.showConfirmDialog(this, question, UI_Parameters.WARNING_DIALOG,
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	private void showImage(Image image)
	{
		shownImage = image;
		lbl_image.setIcon(image == null ? null : new ImageIcon(image));
	}

	/** Coded images are Toolkit images: drawn into an RGB image, they can be read and written as JPEG too. */
	private static BufferedImage toRGB(Image image)
	{
		BufferedImage rgb = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return rgb;
	}
}
