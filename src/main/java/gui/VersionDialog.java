/*
 * Lets the user pick one system .jar from the working directory and reports whether OK was pressed
 * with a selection. createCenterPanel fills a list through getVersionFiles, which puts display
 * names in the list model and the matching file names in fileNames at the same positions. OK with
 * a selection sets approved and copies the file name into selection before disposing; OK with
 * none, Cancel or Escape just dispose. Callers read isApproved and getSelection once the dialog
 * has closed.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

public class VersionDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = 4L;
    // GUI items
    private ImageIcon image = null;
    private JPanel contentPane;
    private JPanel centerPanel = new JPanel(new BorderLayout());
    /**
     * Created in createCenterPanel with the model returned by getVersionFiles.
     */
    private JList list = null;
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JPanel buttonsPanel = new JPanel(new FlowLayout());
    private JButton cancelButton = new JButton("Cancel");
    private JButton okButton = new JButton("OK");    
    // variables
    private String selection = "";
    // the file names behind the listed entries, in the same order
    private ArrayList<String> fileNames = new ArrayList<String>();
    /**
     * Set only when OK is pressed with a selection; Cancel, Escape and closing the window leave it
     * false.
     */
    private boolean approved = false;

    public VersionDialog() {
        try {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setTitle("System Chooser");
        image = new ImageIcon(VersionDialog.class.getResource("scenarioAnalyzer.png"));
        this.setIconImage(image.getImage());
        // get the content pane and set layout
        contentPane = (JPanel)this.getContentPane();
        contentPane.setLayout(new BorderLayout());
        // create the GUI
        createCenterPanel();
        createSouthPanel();
        File file = new File("h3kv8.jar");
        // The tooltip shows the absolute path that "h3kv8.jar" resolves to against the working
        // directory; File does not check that the file exists.
        okButton.setToolTipText(file.getAbsolutePath());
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
        contentPane.getActionMap().put("released", dispose);
    }
    
    /**
     * Applies the same filter and display form as OnlineDialog.getVersions but adds no placeholder
     * entry, so list index k matches fileNames.get(k) directly. fileNames is appended to, so each
     * call adds entries to it.
     */
    private DefaultListModel getVersionFiles() {
        DefaultListModel listModel = new DefaultListModel();
        // Get the current working directory
        String path = System.getProperty("user.dir");
        File folder = new File(path);
        File[] listOfFiles = folder.listFiles();
        for(int i = 0; i < listOfFiles.length; i++) {
            if(listOfFiles[i].isFile() && 
                listOfFiles[i].getName().endsWith(".jar") && 
                (listOfFiles[i].getName().contains("v"))) {
                String version = listOfFiles[i].getName().toUpperCase();
                int index = version.indexOf('V');
                version = version.substring(0, index) + "_" + version.substring(index);
                listModel.addElement(version);
                fileNames.add(listOfFiles[i].getName());
            }
        }
        return(listModel);
    }
    
    private void createCenterPanel() {
        // construct the JList using DefaultListModel
        list = new JList(getVersionFiles());
        centerPanel.setBorder(BorderFactory.createTitledBorder("System"));
        // Single-interval mode allows a contiguous range, but getSelectedIndex returns its lowest
        // index, so OK uses only the first selected entry.
        list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        list.setLayoutOrientation(JList.VERTICAL_WRAP);
        // With VERTICAL_WRAP, a visible row count of -1 lets JList fit as many rows as the
        // viewport height allows before starting a new column.
        list.setVisibleRowCount(-1);
        JScrollPane listScroller = new JScrollPane(list);
        // The 250 by 80 pixel size sets the list area's share of the packed window.
        listScroller.setPreferredSize(new Dimension(250, 80));
        // add the list scroller to the center panel
        centerPanel.add(listScroller);
        // add the center panel
        contentPane.add(centerPanel, BorderLayout.CENTER);
    }

    private void createSouthPanel() {
        // create buttons
        cancelButton.addActionListener(this);
        okButton.addActionListener(this);
        // add to buttons panel
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);
        
        // add to south panel
        southPanel.add(buttonsPanel, BorderLayout.EAST);
        
        // add the panel
        contentPane.add(southPanel, BorderLayout.SOUTH);
    }
        
    public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource() == okButton) {
            // -1 means nothing is selected; OK then closes the dialog with approved still false.
            if(list.getSelectedIndex() != -1) {
                approved = true;
                // grab the selection and return it: the name of the file behind the display
                // form, e.g. "appv2.jar" for "APP_V2.JAR"
                selection = fileNames.get(list.getSelectedIndex());
            }
            dispose();
        } else if(actionEvent.getSource() == cancelButton) {
            dispose();
        }
    }
    
    public boolean isApproved() {
        return(approved);
    }
    
    public String getSelection() {
        return(selection);
    }
}
