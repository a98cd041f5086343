/*
 * Holds the fixed text the UI uses for the frame title, menus, status bar, colour-coding chooser,
 * dialog titles and messages, and the help file path. It is package-private, so only classes in
 * this package, such as AboutDialog and HelpUI's callers, can read it.
 */
package mahe.iloctool.app;

/**
 * This class contains the parameters constant for the UI Creation. 
 */
final class UI_Parameters 
{
	/**
	 * The value ends with a trailing space.
	 */
	public static final String FRAME_NAME = "ILoC - Interactive Lossless Color coding Tool ";
	
	public static final String MENU_FILE = "File";
	public static final String MENU_HELP = "Help";
	public static final String MENU_ITEM_OPEN = "Open Image";
	public static final String MENU_ITEM_SAVE = "Save Image";
	public static final String MENU_ITEM_EXTRACT = "Extract Grayscale Image";
	public static final String MENU_ITEM_CLOSE = "Close Image";
	public static final String MENU_ITEM_EXIT = "Exit";
	public static final String MENU_ITEM_HELP = "Help Contents";
	public static final String MENU_ITEM_ABOUT = "About";
	/**
	 * Status shown before any image is open; the next two are shown while an image loads and once
	 * it has loaded.
	 */
	public static final String STATUS_INITIAL = "File->Open an image to move the slider and get different color combinations.";
	public static final String STATUS_LOADING = "Opening image, this might take a while...";
	/**
	 * Split with + only to keep the source line short; the result is a single message.
	 */
	public static final String STATUS_LOADED = "Please DRAG the slider to get different color combinations. " +
			"Save the required result image using File -> Save.";
	
	/**
	 * The colour codings in the order of the chooser: method1 to method3, each with output 1
	 * (HSB), 2 (Lab) and 3 (inverted), then uniformRGB and uniformRGB1 to uniformRGB8.
	 */
	public static final String[] CODINGS = {"Method 1 - HSB", "Method 1 - Lab", "Method 1 - Inverted",
			"Method 2 - HSB", "Method 2 - Lab", "Method 2 - Inverted",
			"Method 3 - HSB", "Method 3 - Lab", "Method 3 - Inverted",
			"Uniform RGB", "Uniform RGB 1", "Uniform RGB 2", "Uniform RGB 3", "Uniform RGB 4",
			"Uniform RGB 5", "Uniform RGB 6", "Uniform RGB 7", "Uniform RGB 8"};
	
	/**
	 * Title and text for the dialog reporting a successful save.
	 */
	public static final String SAVED_DIALOG = "File saved.";
	public static final String SAVED_MESSAGE = "File was successfully saved.";
	
	/**
	 * Dialog titles for failure cases; the ERROR_ strings below are the texts shown in them.
	 */
	public static final String ERROR_DIALOG = "Error!";
	public static final String INCORRECT_FORMAT_DIALOG = "Incorrect File Format!";
	public static final String ERROR_UNSUPPORTED_FORMAT = "Unable to open file. This format may not be supported, " +
			"retry after saving in a different format.";
	/**
	 * Text shown when the entered file format is not accepted.
	 */
	public static final String ERROR_INCORRECT_FORMAT = "The file format entered is incorrect. The file is saved " +
			"in the format of the original file.";
	public static final String ERROR_SAVE = "Error occured while saving the file. Please check the filename and try again.";
	
	/**
	 * Title and texts for the confirmation asked before closing an image or exiting.
	 */
	public static final String WARNING_DIALOG = "Warning!";
	public static final String WARNING_CLOSE = "Are you sure you want to close?";
	public static final String WARNING_EXIT = "Are you sure you want to exit ?";
	
	/**
	 * A bare file name, so HelpUI resolves it against the working directory and the file must be
	 * present there.
	 */
	public static final String HELP_CONTENTS_PATH = "help_ILocTool.html";
	public static final String HELP_CONTENTS_TITLE = "Help - ILoc Tool";
	/**
	 * Read by AboutDialog for its window title.
	 */
	public static final String HELP_ABOUT_TITLE = "About ILoc Tool";
}
