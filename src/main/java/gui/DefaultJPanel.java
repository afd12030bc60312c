package gui;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.JPanel;

// Panel with the dark background on which the About dialog puts its white labels

public class DefaultJPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	
	public DefaultJPanel(LayoutManager layout) {
		
		super(layout);
		setBackground(new Color(40, 50, 70));
	}
}
