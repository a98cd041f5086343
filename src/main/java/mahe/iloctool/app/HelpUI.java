/*
 * Opens a maximised, visible window that shows a file as a read-only page in a scrolling
 * JEditorPane.
 */
package mahe.iloctool.app;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * UI for displaying the help content
 */
public class HelpUI extends JFrame
{
	private JEditorPane edit_help;
	private JScrollPane scr_help;

	public HelpUI(String title, String path)
	{
		super(title);

		edit_help = new JEditorPane();
		scr_help = new JScrollPane(edit_help);

		// A relative path resolves against the process's working directory.
		File f = new File(path);
		try
		{
			// setPage loads the file through its file URL; if loading fails, the stack trace is
			// printed and the window still opens with an empty pane.
			edit_help.setPage(f.toURI().toURL());
		} 
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();		
		}
		edit_help.setEditable(false);

		getContentPane().add(scr_help);

		// The window is maximised before it is shown.
		setExtendedState(MAXIMIZED_BOTH);
		setVisible(true);
	}
}
