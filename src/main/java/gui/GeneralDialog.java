/*
 * Shows a message dialog with an icon on the left chosen by dialog type and a bold text in the
 * center, taken either from a fixed message code or from a custom string. Both constructors run
 * the same steps: jbInit builds the white layout, setImage and setMessage add their labels to the
 * panels it created, and pack sizes the window. Exceptions are printed rather than thrown. The OK
 * button and the Escape key both dispose the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

// General dialog window

public class GeneralDialog extends JDialog implements ActionListener, GUIDefinitions {

	private static final long serialVersionUID = 4L;
	
	private ImageIcon image = null;
	
	private JPanel contentPane;
	private BorderLayout contentPaneLayout = new BorderLayout();
	private JPanel centerPanel = new JPanel();
	private FlowLayout centerPanelLayout = new FlowLayout();
	private JPanel southPanel = new JPanel();
	private FlowLayout southPanelLayout = new FlowLayout();
	private JPanel westPanel = new JPanel();	
	private FlowLayout westPanelLayout = new FlowLayout();
	private JButton okButton = new JButton("OK");
	
	private JLabel messageLabel = null;  
	private JLabel imageLabel = new JLabel();
	
	// Main constructor
	public GeneralDialog(int type, short message) {

		try {	        
        	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
            // Must run after jbInit, because setImage and setMessage add labels to panels that
            // jbInit has already placed in the content pane.
            setImage(type);
            setMessage(message);	            
            pack();
        } 
        catch(Exception exception) {
            exception.printStackTrace();
        }
	}
	
	public GeneralDialog(int type, String message) {
		
		try {	        
        	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
            setImage(type);
            setMessage(message);	            
            pack();
        } 
        catch(Exception exception) {
            exception.printStackTrace();
        }
	}
	
	// Initialize dialog
	private void jbInit() {		
        
		setTitle("Message");
		
        contentPane = (JPanel)this.getContentPane();
        contentPane.setLayout(contentPaneLayout);
        centerPanel.setLayout(centerPanelLayout);
        southPanel.setLayout(southPanelLayout);
        westPanel.setLayout(westPanelLayout);
        // A 20-pixel margin on every side of the message text.
        centerPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        southPanel.add(okButton);
        okButton.addActionListener(this);
        contentPane.add(centerPanel, BorderLayout.CENTER);
        contentPane.add(southPanel, BorderLayout.SOUTH);
        contentPane.add(westPanel, BorderLayout.WEST);
        
        // Set background color
        centerPanel.setBackground(Color.white);
        southPanel.setBackground(Color.white);
        westPanel.setBackground(Color.white);
        contentPane.setBackground(Color.white);
        
        // Allow to close the dialog when the escape button is pressed
        Action dispose = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        
        KeyStroke stroke = KeyStroke.getKeyStroke("ESCAPE");
        // Escape is bound for the whole focused window; the "released" key links this entry to the
        // action map entry below.
        contentPane.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "released");
        contentPane.getActionMap().put("released", dispose);
    }    

	
	// Set specific text message
	private void setMessage(short message) {

		// A code without a case leaves messageLabel null, so the setFont call below throws
		// NullPointerException; the constructor catches it, and the dialog is then shown without
		// text and unpacked.
		switch(message) {
		
		case DLG_WRONG_TRACE_FILE_TYPE:
			
			messageLabel = new JLabel("Only trace (.trc and .log) files are accepted.");
			break;
		case DLG_TOO_MANY_FILES:
			
			messageLabel = new JLabel("You can import only one trace at a time.");
			break;
		case DLG_ERROR_WHILE_IMPORTING:
			
			messageLabel = new JLabel("Error while importing trace file.");
			break;		
		case DLG_NO_CALLS_FOUND:
			
			messageLabel = new JLabel("No calls found in the trace!");
			break;
		case DLG_TRACE_NOT_ANALYZED:
			
			messageLabel = new JLabel("Trace file could not be analyzed!");
			break;
		case DLG_NO_MATCH_FOUND:
			
			messageLabel = new JLabel ("No calls found matching the criteria.");
			break;
		case DLG_NO_CALLS_TO_EXPORT:
			
			messageLabel = new JLabel ("There are no calls to export!");
			break;
		case DLG_WRONG_CALL_FILE_TYPE:
			
			messageLabel = new JLabel ("Only call trace files (.ctr) can be opened.");
			break;
		case DLG_NO_CALLS_TO_SAVE:
			
			messageLabel = new JLabel ("There are no calls to save!");
			break;	
		}

		// One font is applied after the switch, so every fixed message looks the same.
		messageLabel.setFont(new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 15));
		centerPanel.add(messageLabel);
	}
	
	// Set custom message
	private void setMessage(String message) {
		
		messageLabel = new JLabel(message);
		messageLabel.setFont(new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 15));
		centerPanel.add(messageLabel);
	}
	
	// Set type of message
	private void setImage(int type) {
				
		// An unknown type leaves image null, so the label shows no icon but is still added to the
		// west panel.
		switch(type) {
		
		case DLG_ERROR_TYPE:
			
			// The image name is resolved relative to this class's package.
			image = new ImageIcon(GeneralDialog.class.getResource("error.png"));
			break;
		
		case DLG_WARNING_TYPE:
			
			image = new ImageIcon(GeneralDialog.class.getResource("warning.png"));
			break;
		
		case DLG_INFO_TYPE:
			
			image = new ImageIcon(GeneralDialog.class.getResource("info.png"));
			break;
		}

		imageLabel.setIcon(image);
		westPanel.add(imageLabel);
	}

	// Button actions handling
	public void actionPerformed(ActionEvent actionEvent) {
        
    	if (actionEvent.getSource() == okButton)
    		dispose();
    }    
}
