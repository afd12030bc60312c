/*
 * Shows a progress bar, a status line and a hideable log area for work driven from outside through
 * setProgress, setProgressLabel and appendAdvancedArea. The constructor builds the north, centre
 * and south areas, packs the window and binds Escape to dispose. The centre is a CardLayout holder
 * that starts on an empty card. The Advanced button flips advancedShowing and calls
 * showCenterPanel, which adds or removes the log card and repacks so the window grows or shrinks
 * to fit. Close stays disabled until setProgress receives 100.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class ProgressDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = 15L;
    private JPanel contentPane;
    private BorderLayout contentPaneLayout = new BorderLayout();
    private JLabel progressLabel = new JLabel("Please wait...");
    private JLabel iconLabel = new JLabel();
    private JButton closeButton = new JButton("Close");
    private JButton advancedButton = new JButton("Advanced >>>");
    private JProgressBar progressBar = new JProgressBar();
    private JScrollPane advancedScrollPane;
    private JTextArea advancedTextArea = new JTextArea(15, 15);
    /**
     * Flipped by each Advanced click and passed to showCenterPanel to pick which card to show.
     */
    private boolean advancedShowing = false;
    private JPanel northPanel = new JPanel(new BorderLayout());
    private JPanel iconPanel = new JPanel(new BorderLayout());
    private JPanel emptyPanel = new JPanel(new BorderLayout());
    private JPanel centerPanel = new JPanel(new BorderLayout());
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JPanel buttonsPanel = new JPanel(new FlowLayout());    
    private JPanel cardPanel = new JPanel();
    /**
     * The card panel switches between emptyPanel and centerPanel, which holds the scrolling log.
     */
    private CardLayout cardPanelLayout = new CardLayout();
    
    public ProgressDialog() {
        try {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            // pack runs after jbInit so the window size comes from the preferred sizes set there,
            // chiefly the 400-pixel progress bar.
            pack();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() {
        this.setResizable(false);
        // Keeps the dialog above other windows while the work runs.
        this.setAlwaysOnTop(true);
        this.setTitle("Progress");
        // set the icon image
        ImageIcon image = new ImageIcon(ProgressDialog.class.getResource("scenarioAnalyzer.png"));
        this.setIconImage(image.getImage());
        // get the content pane
        contentPane = (JPanel)this.getContentPane();
        contentPane.setLayout(contentPaneLayout);
        // create the GUI
        createNorthPanel();
        createCenterPanel();
        createSouthPanel();
        // key listener for escape button
        final Action dispose = new AbstractAction() {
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
    
    private void createNorthPanel() {
        // The image is looked up relative to the package of AboutDialog's class.
        ImageIcon image = new ImageIcon(AboutDialog.class.getResource("progress.png"));
        iconLabel.setIcon( image );
        iconPanel.add( iconLabel );
        progressBar.setStringPainted( true );
        progressBar.setValue( 0 );
        progressLabel.setText( "Please wait..." );
        // The bar's preferred 400 by 30 size sets the width of the north area, and so of the
        // packed window.
        progressBar.setPreferredSize( new Dimension( 400, 30 ) );
        progressLabel.setHorizontalAlignment( JLabel.LEADING );
        progressLabel.setBorder( BorderFactory.createEmptyBorder( 20, 20, 20, 0) );
        progressLabel.setFont( new Font( "Courier New", Font.PLAIN, 12) );
        northPanel.add( iconPanel, BorderLayout.NORTH );
        northPanel.add( progressLabel, BorderLayout.CENTER );
        northPanel.add( progressBar, BorderLayout.SOUTH );
        contentPane.add( northPanel, BorderLayout.NORTH );
    }
    
    private void createCenterPanel() {
        // define the card panel
        cardPanel.setLayout(cardPanelLayout);
        // create the text area on the center panel
        advancedTextArea.setFont( new Font( "Courier New", Font.PLAIN, 12) );
        advancedTextArea.setEditable( false );
        advancedScrollPane = new JScrollPane( advancedTextArea );
        // Only the empty card is added to the card panel here; centerPanel with the log is added
        // later by showCenterPanel.
        centerPanel.add( advancedScrollPane );
        // name the panels and set the first panel
        emptyPanel.setName("Empty Panel");
        centerPanel.setName("Center Panel");
        cardPanel.add(emptyPanel, "Empty Panel");
        cardPanelLayout.show(cardPanel, "Empty Panel");
        // add the panel
        contentPane.add( cardPanel );
    }
    
    private void createSouthPanel() {
        // create buttons
        advancedButton.addActionListener(this);
        closeButton.addActionListener(this);        
        closeButton.setEnabled( false );
        // add to buttons panel
        buttonsPanel.add(advancedButton);
        buttonsPanel.add(closeButton);
        
        // add to south panel
        southPanel.add(buttonsPanel, BorderLayout.EAST);
        
        // add the panel
        contentPane.add(southPanel, BorderLayout.SOUTH);
    }
    
    /**
     * Adding centerPanel as a card and showing it, or removing it and showing the empty card,
     * changes the card panel's preferred size; pack then resizes the window to match, and the
     * arrows in the button text point the way the next click goes.
     */
    public void showCenterPanel( boolean show ) {
        if( show ) {
            cardPanel.add(centerPanel, "Center Panel");
            cardPanelLayout.show(cardPanel, "Center Panel");
            advancedButton.setText( "Advanced <<<" );
        } else {
            cardPanel.remove( centerPanel );
            cardPanelLayout.show(cardPanel, "Empty Panel");
            advancedButton.setText( "Advanced >>>" );
        }
        this.pack();
    }
    
    public void setProgress( int progress ) {
        progressBar.setValue( progress );
        // Only an argument of exactly 100 enables Close, and nothing here disables it again.
        if( progress == 100 ) {
            closeButton.setEnabled( true );
        }
    }
    
    public void appendAdvancedArea( String text ) {
        // Text is appended as given, so callers supply their own line breaks.
        advancedTextArea.append(text);
    }
    
    public void setProgressLabel( String text ) {
        // Every status is shown with the "Status: " prefix and replaces the "Please wait..." text.
        progressLabel.setText( "Status: " + text );
    }
    
    public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource() == closeButton) {
            dispose();
        } else if(actionEvent.getSource() == advancedButton) {
            advancedShowing = !advancedShowing;
            showCenterPanel( advancedShowing );
        }
    }
}
