/*
 * Filters key presses for a SearchDialog text field. A press that is not a digit, a numpad digit,
 * Backspace, Left, Right, Ctrl itself, Ctrl+C or Ctrl+V calls ignoreKeyPressed on the dialog and
 * sets wrongKey. The next release then calls the dialog's keyReleased and clears the flag, so the
 * dialog only hears about releases of rejected keys.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DigitKeyAdapter extends KeyAdapter {

	private boolean wrongKey = false;
	private SearchDialog searchDialog = null;
	
	public DigitKeyAdapter(SearchDialog searchDialog) {
		this.searchDialog = searchDialog;
	}
	
	public void keyPressed(KeyEvent ke) {
		
		// Ctrl alone is let through so that holding it before C or V is not flagged.
		if ((ke.getKeyCode() != KeyEvent.VK_CONTROL) && 
			// Check if not a number
			(((ke.getKeyCode() < KeyEvent.VK_0) || 
			  (ke.getKeyCode() > KeyEvent.VK_9)) && 
			 ((ke.getKeyCode() < KeyEvent.VK_NUMPAD0) || 
			  (ke.getKeyCode() > KeyEvent.VK_NUMPAD9)) && 
				// Backspace is allowed
				(ke.getKeyCode() != KeyEvent.VK_BACK_SPACE) &&					
				// Left and right arrows allowed
				(ke.getKeyCode() != KeyEvent.VK_LEFT) &&
				(ke.getKeyCode() != KeyEvent.VK_RIGHT) &&												
				// CTRL+C allowed
				((ke.isControlDown() == false) || 
				(ke.getKeyCode() != KeyEvent.VK_C)) &&					
				// CTRL+V allowed
				((ke.isControlDown() == false) || 
				(ke.getKeyCode() != KeyEvent.VK_V)))) {
			
			searchDialog.ignoreKeyPressed();
			wrongKey = true;
		}
	}
	
	public void keyReleased(KeyEvent ke) {		
		if (wrongKey) {
			searchDialog.keyReleased();
			wrongKey = false;
		}
	}
}
