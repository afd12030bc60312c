package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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

public class AboutDialog extends JDialog implements ActionListener {
    
	private static final long serialVersionUID = 4L;
	
	private ImageIcon image = null;
  
	// Retrieve and set image to product (scenario analyzer) label
    private JLabel imageLabel = new JLabel();
    
    private JPanel contentPane;
    private BorderLayout contentPaneLayout = new BorderLayout();
    private DefaultJPanel defaultJPanel = new DefaultJPanel(new BorderLayout());
    
    // Main panel
    private JPanel mainPanel = new JPanel();
    private BorderLayout mainPanelLayout = new BorderLayout();
    private JPanel northPanel = new JPanel();
    private FlowLayout northPanelLayout = new FlowLayout();
    private JPanel southPanel = new JPanel();
    private FlowLayout southPanelLayout = new FlowLayout();
    private JPanel westPanel = new JPanel();
    private FlowLayout westPanelLayout = new FlowLayout();
    private JPanel centerPanel = new JPanel();
    private GridLayout centerPanelLayout = new GridLayout(3, 1);
    
    // Text fields
    private JLabel productLabel = new JLabel(" Scenario Analyzer ");
    private JButton okButton = new JButton("OK");
    private JLabel versionLabel = new JLabel("Version 1.0");
    private JLabel copyrightLabel = new JLabel("Copyright (c) 2010 - 2011");
    
    
    public AboutDialog() {
  	
        // Any exception from jbInit, such as a missing image resource, is only printed; pack is
        // then skipped and the dialog may be left partly built.
        try {
        	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    
    private void jbInit() throws Exception {
    	
        setResizable(false);
        setTitle("About");
        
        // Retrieve and set image to product (scenario analyzer) label
        image = new ImageIcon(AboutDialog.class.getResource("scenarioAnalyzer.png"));
        imageLabel.setIcon(image);
        
        // The same image is reused as the window icon.
        setIconImage(image.getImage());
        
        // Register the action listeners
        okButton.addActionListener(this);
        
        contentPane = (JPanel)this.getContentPane();
        contentPane.setLayout(contentPaneLayout);
        
        mainPanel.setLayout(mainPanelLayout);
        northPanel.setLayout(northPanelLayout);
        southPanel.setLayout(southPanelLayout);
        westPanel.setLayout(westPanelLayout);
        centerPanel.setLayout(centerPanelLayout);
        centerPanel.setBorder(BorderFactory.createEmptyBorder(5,10,10,10));
        
        productLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 28));
        productLabel.setForeground(Color.white);
        northPanel.add(productLabel);
        
        southPanel.add(okButton);
        
        westPanel.add(imageLabel);
        
        versionLabel.setForeground(Color.white);
        copyrightLabel.setForeground(Color.white);
        
        centerPanel.add(versionLabel);
        centerPanel.add(copyrightLabel);
        // Placing the grid at NORTH keeps the labels at their preferred height instead of
        // stretching them over the whole center area.
        mainPanel.add(centerPanel, BorderLayout.NORTH);
        
        // Without these calls the default opaque panels would hide the DefaultJPanel's painting
        // behind them.
        centerPanel.setOpaque(false);
        westPanel.setOpaque(false);
        southPanel.setOpaque(false);
        northPanel.setOpaque(false);
        mainPanel.setOpaque(false);
        
        defaultJPanel.add(northPanel, BorderLayout.NORTH);
        defaultJPanel.add(southPanel, BorderLayout.SOUTH);
        defaultJPanel.add(westPanel, BorderLayout.WEST);
        defaultJPanel.add(mainPanel, BorderLayout.CENTER);
        
        contentPane.add(defaultJPanel);
        
        // Allow to close the dialog when the escape button is pressed
        Action dispose = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        
        KeyStroke stroke = KeyStroke.getKeyStroke("ESCAPE");
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus; "released" only
        // links this input map entry to the action map entry, so both lines must use the same key.
        contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "released");
        contentPane.getActionMap().put("released", dispose);
    }

    // Button actions handling
    public void actionPerformed(ActionEvent actionEvent) {
        
    	// The OK button is the only source registered with this listener.
    	if (actionEvent.getSource() == okButton)
    		dispose();
    }    
}
