/*
 * Lays out a label followed by a string combo box in a FlowLayout panel. Listener registration and
 * selection queries are passed straight to the combo box, so callers treat the pair as one
 * control.
 */
package gui;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

// Label and combo box combination
public class LabeledComboBox extends JPanel {

	private static final long serialVersionUID = 1L;

	private JComboBox<String> comboBox = null;
	private JLabel label = null;
	
	
	public LabeledComboBox(String label, String[] entries) {
		
		super(new FlowLayout());
		
		this.label = new JLabel(label);
		comboBox = new JComboBox<String>(entries);
		
		add (this.label);
		add (comboBox);
	}
	
	
	public void addActionListener(ActionListener l) {
		comboBox.addActionListener(l);
	}
	
	
	/**
	 * Returns -1 when nothing is selected, as JComboBox does.
	 */
	public int getSelectedIndex() {
		return comboBox.getSelectedIndex();
	}
	
	
	public Object getSelectedItem() {
		return comboBox.getSelectedItem();
	}
	
	/**
	 * Enables or disables both the label and the combo box; super is not called, so the panel's
	 * own enabled flag never changes.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		comboBox.setEnabled(enabled);
		label.setEnabled(enabled);
	}
}
