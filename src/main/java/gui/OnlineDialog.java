/*
 * Collects the settings for an online session: an IP address, a port, a system picked from the
 * .jar files in the working directory, and an optional forwarding server port. The constructor
 * builds the window through jbInit, which lays out a grid of fields above a button row and binds
 * Escape to dispose. The dialog listens to its own controls. Picking a real system entry enables
 * OK, and ticking the check box enables the server port field. OK validates the text through
 * checkIPAddress and checkPortNumber, stores the parsed values and closes only on success. Callers
 * then read isCheckPassed and the getters, and getVersion maps the combo index through fileNames.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class OnlineDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = 4L;
    private ImageIcon image = null;
    // GUI items
    private JPanel contentPane;
    private BorderLayout contentPaneLayout = new BorderLayout();
    private JPanel centerPanel = new JPanel(new GridBagLayout());
    private JLabel ipAddressLabel = new JLabel("IP Address");
    private JTextArea ipAddressTextField = new JTextArea(1, 10);
    private JLabel portNumberLabel = new JLabel("Port Number");
    private JTextArea portNumberTextField = new JTextArea(1, 10);
    /**
     * Built in createCenterPanel; actionPerformed recognises this control's events by a JComboBox
     * source rather than by comparing with this field.
     */
    private LabeledComboBox versionComboBox = null;
    private JCheckBox xTracerCheckBox = new JCheckBox("Forward to XTracer");
    private JLabel serverPortLabel = new JLabel("Server Port");
    private JTextArea serverPortTextField = new JTextArea(1, 10);
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JPanel buttonsPanel = new JPanel(new FlowLayout());
    private JButton cancelButton = new JButton("Cancel");
    private JButton okButton = new JButton("OK");    
    // variables
    private int portNumber = 0;
    /**
     * Like portNumber above, serverPort and ipAddress keep their initial values until the OK
     * handler has validated the matching field; serverPort is set only when forwarding is ticked.
     */
    private int serverPort = 0;
    private String ipAddress = "";
    /**
     * Set only by the OK handler: true when the address and port pass and, if forwarding is
     * ticked, the server port passes as well.
     */
    private boolean checkPassed = false;
    // the file names behind the entries of the system combo box, in the same order
    private String[] fileNames = null;

    public OnlineDialog() {
        try {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit(){
        this.setResizable(false);
        this.setTitle("Online");
        image = new ImageIcon(SearchDialog.class.getResource("scenarioAnalyzer.png"));
        this.setIconImage(image.getImage());
        // get the content pane and set layout
        contentPane = (JPanel)this.getContentPane();
        // contentPane must be assigned here before the two panel builders run, because both add
        // their panels to it.
        contentPane.setLayout(contentPaneLayout);
        // create panels
        createCenterPanel();
        createSouthPanel();
        // key listener for escape button
        Action dispose = new AbstractAction() {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        // finds the key
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        // assign the key
        contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "released");
        // The input map ties Escape to the action key "released", and the action map ties that key
        // to dispose; WHEN_IN_FOCUSED_WINDOW makes it fire whichever child has focus.
        contentPane.getActionMap().put("released", dispose);
    }

    /**
     * Labels go right-aligned in grid column 0 and fields in column 1 over rows 0 to 4, while the
     * system combo in row 2 and the check box in row 3 each span both columns.
     */
    private void createCenterPanel() {
        // IP address label
        centerPanel.add(ipAddressLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_TRAILING, GridBagConstraints.NONE, new Insets(20, 15, 5, 15), 0, 0));
        // IP address field
        ipAddressTextField.setBorder(BorderFactory.createEtchedBorder());
        centerPanel.add(ipAddressTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_LEADING, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // port number label
        centerPanel.add(portNumberLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_TRAILING, GridBagConstraints.NONE, new Insets(10, 15, 5, 15), 0, 0));
        // port number field
        portNumberTextField.setBorder(BorderFactory.createEtchedBorder());
        // Both port fields start with the same default text, so OK can pass without the user
        // typing a port.
        portNumberTextField.setText("21965");
        centerPanel.add(portNumberTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_LEADING, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // version combobox
        versionComboBox = new LabeledComboBox("System", getVersions());
        // Registering the dialog here is what lets a selection change enable or disable OK in
        // actionPerformed.
        versionComboBox.addActionListener(this);
        centerPanel.add(versionComboBox, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // xtracer checkbox
        xTracerCheckBox.addActionListener(this);
        centerPanel.add(xTracerCheckBox, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_LEADING, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // server port label
        centerPanel.add(serverPortLabel, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_TRAILING, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // server port field
        serverPortTextField.setEnabled( false );
        // The server port field is disabled just above to match the unticked check box; the check
        // box handler turns it on and off together with its label.
        serverPortTextField.setBorder(BorderFactory.createEtchedBorder());
        serverPortTextField.setText("21965");
        centerPanel.add(serverPortTextField, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.BASELINE_LEADING, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
        // add the center panel
        contentPane.add(centerPanel, BorderLayout.CENTER);
    }
    
    private void createSouthPanel() {
        // create buttons
        cancelButton.addActionListener(this);
        okButton.addActionListener(this);
        // OK starts disabled because the combo starts on the "Select..." placeholder at index 0.
        okButton.setEnabled( false );
        // add to buttons panel
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);
        
        // add to south panel
        southPanel.add(buttonsPanel, BorderLayout.EAST);
        
        // add the panel
        contentPane.add(southPanel, BorderLayout.SOUTH);
    }
    
    /**
     * Scans the working directory twice: the first pass counts regular files ending in ".jar"
     * whose name contains a lowercase "v", and the second fills arrays sized from that count plus
     * one. Index 0 holds the "Select..." placeholder and fileNames[0] stays null, so combo index k
     * matches fileNames[k] from 1 up; with two matching jars both arrays have length 3.
     */
    private String[] getVersions() {
        String output[] = null;
        // Get the current working directory
        String path = System.getProperty("user.dir");
        File folder = new File(path);
        File[] listOfFiles = folder.listFiles();
        int length = 0;
        for(int i = 0; i < listOfFiles.length; i++) {
            if(listOfFiles[i].isFile()) {
                if( listOfFiles[i].getName().endsWith(".jar") && 
                    (listOfFiles[i].getName().contains("v"))) {
                    length++;
                }
            }
        }
        output = new String[length+1];
        fileNames = new String[length+1];
        output[0] = "Select...";
        int j = 1;
        for(int i = 0; i < listOfFiles.length; i++) {
            if(listOfFiles[i].isFile()) {
                if( listOfFiles[i].getName().endsWith(".jar") && 
                    (listOfFiles[i].getName().contains("v"))) {
                    // The display form upper-cases the name and inserts "_" before its first V,
                    // e.g. "appv2.jar" becomes "APPV2.JAR", index 3, then "APP_V2.JAR";
                    // upper-casing makes indexOf find the "v" the filter required.
                    String version = listOfFiles[i].getName().toUpperCase();
                    int index = version.indexOf('V');
                    version = version.substring(0, index) + "_" + version.substring(index);
                    output[j] = version;
                    fileNames[j] = listOfFiles[i].getName();
                    j++;
                }
            }
        }
        return(output);
    }
    
    /**
     * Accepts only non-empty strings of at most five digits with a value from 1 to 65535. "0", ""
     * and "+80" are all rejected.
     */
    private boolean checkPortNumber(String portNumber) {
        boolean result = false;
        int i = 0;
        for(i=0; i<portNumber.length(); i++) {
            if(!Character.isDigit(portNumber.charAt(i)))
                break;
        }
        // i == length means no non-digit was hit. i > 0 rejects the empty string, i < 6 a number
        // too long to convert.
        if(i == portNumber.length() && i > 0 && i < 6) {
            // its a number, now check the range
            int portNum = Integer.parseInt(portNumber);
            if(portNum > 0 && portNum < 65536)
                result = true;
        }
        return(result);
    }
    
    private boolean checkIPAddress(String ipAddress) {
        boolean result = false;
        String checkIP = ipAddress + ".";
        int startIndex = 0, endIndex = 0;
        String num = "";
        int i = 0, fields = 0, subField = 0;
        for(fields=0; fields<4; fields++) {
            endIndex = checkIP.indexOf('.', startIndex);
            // endIndex equal to startIndex means a leading dot or two dots in a row, i.e. an empty
            // field.
            if((endIndex == -1) || (endIndex == startIndex))
                break;
            num = checkIP.substring(startIndex, endIndex);
            for(i=0; i<num.length(); i++) {
                if(!Character.isDigit(num.charAt(i)))
                    break;
            }
            // The three-digit limit keeps parseInt well inside int range before the 0 to 255
            // check.
            if(i != num.length() || i == 0 || i > 3)
                break;
            subField = Integer.parseInt(num);
            if((subField < 0) || (subField > 255))
                break;
            startIndex = endIndex + 1;
        }
        // fields only reaches 4 if no field broke out of the loop, and the four fields must use
        // up the whole address.
        if(fields == 4 && startIndex == checkIP.length())
            result = true;
        return(result);
    }
    
    public int getPortNumber() {
        return(portNumber);
    }

    public int getServerPort() {
        return(serverPort);
    }
    
    public String getIPAddress() {
        return(ipAddress);
    }
    
    /**
     * The name of the file behind the display form, e.g. "appv2.jar" for "APP_V2.JAR".
     */
    public String getVersion() {
        return( fileNames[versionComboBox.getSelectedIndex()] );
    }
    
    public boolean isCheckPassed() {
        return(checkPassed);
    }    

    public boolean forwardToXTracer() {
        return( xTracerCheckBox.isSelected() );
    }
    
    /**
     * Dispatches on the event source: Cancel closes, the check box toggles the server port field
     * and its label, the combo enables OK only for a real entry, and OK validates.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource() == cancelButton) {
            dispose();
        } else if(actionEvent.getSource() == xTracerCheckBox) {
            if( xTracerCheckBox.isSelected() ) {
                serverPortTextField.setEnabled( true );
                serverPortLabel.setEnabled( true );
            } else {
                serverPortTextField.setEnabled( false );
                serverPortLabel.setEnabled( false );
            }
        } else if(actionEvent.getSource() instanceof JComboBox) {
            // Index 0 is the "Select..." placeholder, so only a real system entry enables OK.
            if(versionComboBox.getSelectedIndex() > 0)
                okButton.setEnabled( true );
            else
                okButton.setEnabled( false );
        } else if(actionEvent.getSource() == okButton) {
            // Checks run in the order address, port, server port; a failure at any step leaves the
            // dialog open with no message, though an address that passed is already stored.
            if(checkIPAddress(ipAddressTextField.getText())) {
                ipAddress = ipAddressTextField.getText();
                if(checkPortNumber(portNumberTextField.getText())) {
                    portNumber = Integer.parseInt(portNumberTextField.getText());
                    // Without forwarding the check passes at this point; with forwarding it stays
                    // false unless the server port text also passes, e.g. a server port of "0"
                    // keeps the dialog open.
                    checkPassed = !forwardToXTracer();
                    if(!checkPassed && checkPortNumber(serverPortTextField.getText())) {
                        checkPassed = true;
                        serverPort = Integer.parseInt(serverPortTextField.getText());
                    }
                }
            } 
            // Only a passing check closes the window, and isCheckPassed then tells the caller that
            // the stored values were validated.
            if(checkPassed)
                dispose();
        }
    }
}
