/*
 * Builds a fixed-size About dialog with a bold title in a one-column grid at the top and, below
 * it, a grid-bag panel holding a two-line description and a nested three-column credits grid of
 * names, contact addresses and a hosting link. All layout happens in the constructor, which does
 * not make the dialog visible, so the caller must show it. The hosting label is the only component
 * given a click handler, and that handler opens a web page in the system browser through Desktop.
 */
package mahe.iloctool.app;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The information or the About page.
 */
public class AboutDialog extends JDialog {
	
	/**
	 * Fixed serialization version, needed because JDialog is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/** For Creating the frame and the display */
	public  AboutDialog() {
		
		setResizable(false);
		setTitle(UI_Parameters.HELP_ABOUT_TITLE);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The position is computed from the screen size, while the dialog is 552 by 293 pixels; on
		// a 1920 by 1080 screen the origin is ((1920-325)/2, (1080-165)/2) = (797, 457).
		setBounds((screenSize.width-325)/2, (screenSize.height-165)/2, 552, 293); 
		
		// Zero gaps, so the title panel (NORTH) sits directly on the body panel (CENTER).
		getContentPane().setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.NORTH);
		// Zero rows with one column lets the grid take any number of stacked components, each in
		// its own row.
		panel.setLayout(new GridLayout(0, 1, 10, 10));
		
		JLabel lblNewLabel = new JLabel("ILoC - Interactive Lossless Colorcoding Tool");
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(lblNewLabel);
		
		JPanel panel_1 = new JPanel();
		getContentPane().add(panel_1, BorderLayout.CENTER);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		// The zero-filled width and height arrays set no minimum sizes; weight 1.0 on column 0
		// gives it all spare width, and weight 1.0 on row 3 gives the credits panel all spare
		// height.
		gbl_panel_1.columnWidths = new int[2];
		gbl_panel_1.rowHeights = new int[5];
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		panel_1.setLayout(gbl_panel_1);
		
		// A label made only of spaces reserves an empty row 0 as a gap above the description.
		JLabel label = new JLabel("          ");
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.insets = new Insets(0, 0, 5, 0);
		gbc_label.gridx = 0;
		gbc_label.gridy = 0;
		panel_1.add(label, gbc_label);
		
		// A plain-text JLabel draws on a single line, so the description is split across this
		// label and the next one, placed in rows 1 and 2.
		JLabel lblNewLabel_1 = new JLabel("This tool enables analysis of low contrast grayscale iamges by providing facility to interactively change the");
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_1.insets = new Insets(0, 0, 5, 0);
		gbc_lblNewLabel_1.gridx = 0;
		gbc_lblNewLabel_1.gridy = 1;
		panel_1.add(lblNewLabel_1, gbc_lblNewLabel_1);
		
		JLabel lblNewLabel_2 = new JLabel();
		lblNewLabel_2.setText("color combinations assigned to various gray levels so as to highlight the hidden details present in the image.");
		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		gbc_lblNewLabel_2.insets = new Insets(0, 0, 5, 0);
		gbc_lblNewLabel_2.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_2.gridx = 0;
		gbc_lblNewLabel_2.gridy = 2;
		panel_1.add(lblNewLabel_2, gbc_lblNewLabel_2);
		
		JPanel panel_2 = new JPanel();
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		// BOTH makes the credits panel fill its whole cell in row 3, the row that takes the spare
		// height.
		gbc_panel_2.fill = GridBagConstraints.BOTH;
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 3;
		panel_1.add(panel_2, gbc_panel_2);
		
		GridBagLayout gbl_panel_2 = new GridBagLayout();
		gbl_panel_2.columnWidths = new int[4];
		gbl_panel_2.rowHeights = new int[4];
		// All column and row weights are zero, so the credits columns keep their preferred widths
		// and the grid sits centred in the panel instead of stretching.
		gbl_panel_2.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_2.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel_2.setLayout(gbl_panel_2);
		
		// Blank spacer in row 0 that leaves a gap above the credits rows.
		JLabel label_1 = new JLabel("        ");
		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.insets = new Insets(0, 0, 5, 5);
		gbc_label_1.gridx = 0;
		gbc_label_1.gridy = 0;
		panel_2.add(label_1, gbc_label_1);
		
		// Each credits row puts its caption in column 0, a name in column 1 and a contact address
		// in column 2; a right inset of 5 separates the columns and a bottom inset of 5 separates
		// the rows.
		JLabel lblDevelopedBy = new JLabel("Developed by :");
		GridBagConstraints gbc_lblDevelopedBy = new GridBagConstraints();
		gbc_lblDevelopedBy.anchor = GridBagConstraints.WEST;
		gbc_lblDevelopedBy.insets = new Insets(0, 0, 5, 5);
		gbc_lblDevelopedBy.gridx = 0;
		gbc_lblDevelopedBy.gridy = 1;
		panel_2.add(lblDevelopedBy, gbc_lblDevelopedBy);
		
		JLabel lblDrKeerthanaPrasad = new JLabel("Alex Doe");
		GridBagConstraints gbc_lblDrKeerthanaPrasad = new GridBagConstraints();
		gbc_lblDrKeerthanaPrasad.anchor = GridBagConstraints.WEST;
		gbc_lblDrKeerthanaPrasad.insets = new Insets(0, 0, 5, 5);
		gbc_lblDrKeerthanaPrasad.gridx = 1;
		gbc_lblDrKeerthanaPrasad.gridy = 1;
		panel_2.add(lblDrKeerthanaPrasad, gbc_lblDrKeerthanaPrasad);
		
		JLabel lblNandanEmail = new JLabel();
		// The HTML anchor with an empty href only gives the text link styling, because a JLabel
		// does not follow links by itself.
		lblNandanEmail.setText("<html> <a href = \"\">developer@mail.example</a></html>");
		GridBagConstraints gbc_lblNandanEmail = new GridBagConstraints();
		gbc_lblNandanEmail.anchor = GridBagConstraints.WEST;
		gbc_lblNandanEmail.insets = new Insets(0, 0, 5, 0);
		gbc_lblNandanEmail.gridx = 2;
		gbc_lblNandanEmail.gridy = 1;
		panel_2.add(lblNandanEmail, gbc_lblNandanEmail);
		
		JLabel lblGuidedBy = new JLabel("Guided by :");
		GridBagConstraints gbc_lblGuidedBy = new GridBagConstraints();
		gbc_lblGuidedBy.anchor = GridBagConstraints.WEST;
		// No bottom inset here, because row 2 ends the caption and name rows that share this
		// spacing.
		gbc_lblGuidedBy.insets = new Insets(0, 0, 0, 5);
		gbc_lblGuidedBy.gridx = 0;
		gbc_lblGuidedBy.gridy = 2;
		panel_2.add(lblGuidedBy, gbc_lblGuidedBy);
		
		JLabel lblMedImageInformatics = new JLabel("Sam Roe ");
		GridBagConstraints gbc_lblMedImageInformatics = new GridBagConstraints();
		gbc_lblMedImageInformatics.anchor = GridBagConstraints.WEST;
		gbc_lblMedImageInformatics.insets = new Insets(0, 0, 0, 5);
		gbc_lblMedImageInformatics.gridx = 1;
		gbc_lblMedImageInformatics.gridy = 2;
		panel_2.add(lblMedImageInformatics, gbc_lblMedImageInformatics);
		
		JLabel lblMedimageinformaticsgmailcom = new JLabel();
		lblMedimageinformaticsgmailcom.setText("<html> <a href = \"\">guide@university.example</a></html>");
		GridBagConstraints gbc_lblMedimageinformaticsgmailcom = new GridBagConstraints();
		gbc_lblMedimageinformaticsgmailcom.anchor = GridBagConstraints.WEST;
		gbc_lblMedimageinformaticsgmailcom.gridx = 2;
		gbc_lblMedimageinformaticsgmailcom.gridy = 2;
		panel_2.add(lblMedimageinformaticsgmailcom, gbc_lblMedimageinformaticsgmailcom);
		
		// Row 3 holds the hosting caption and its link label, which has no third column.
		JLabel lblWebsite = new JLabel("Hosted By:");
		GridBagConstraints gbc_lblWebsite = new GridBagConstraints();
		gbc_lblWebsite.anchor = GridBagConstraints.WEST;
		gbc_lblWebsite.insets = new Insets(0, 0, 5, 5);
		gbc_lblWebsite.gridx = 0;
		gbc_lblWebsite.gridy = 3;
		panel_2.add(lblWebsite, gbc_lblWebsite);
		
		JLabel lblHostLink = new JLabel();
		lblHostLink.setText("<html> <a href = \"\">Example School Of Sciences</a></html>");
		GridBagConstraints gbc_lblHostLink = new GridBagConstraints();
		gbc_lblHostLink.insets = new Insets(0, 0, 5, 0);
		gbc_lblHostLink.anchor = GridBagConstraints.WEST;
		gbc_lblHostLink.gridx = 1;
		gbc_lblHostLink.gridy = 3;
		panel_2.add(lblHostLink, gbc_lblHostLink);
		 // The hand cursor marks the hosting label as clickable, matching the click handler added
		 // next.
		 lblHostLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
		 // mouseClicked fires after a press and release on the label.
		 lblHostLink.addMouseListener(new MouseAdapter() 
		 {  
			 @Override
			 public void mouseClicked(MouseEvent e)
		     {  
				 try 
				 {  
		                // The URI constructor can throw URISyntaxException, and browse can throw
		                // IOException or UnsupportedOperationException where the desktop cannot
		                // browse; catching Exception covers all of them, so a failed open leaves
		                // the dialog unchanged and shows no message.
		                Desktop.getDesktop().browse(new URI("http://www.university.example/school/welcome.aspx"));  
		            } 
				 catch (Exception e1) {
		            	
		            }  
		        }  
		 });

	}
}
