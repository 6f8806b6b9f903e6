package clash.screen;

import clash.Control;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The RangeListener class listen to the actions of buttons of the right panel
 * that change the activation state of range view of one type of building.
 */
class RangeListener implements ItemListener {
	int button;
	Control control;
	
	/**
	 * RangeListener constructor. 
	 * @param button id of the range button
	 * @param ctrl the controller to access and change all data within the app.
	 */
	public RangeListener(int button, Control ctrl) {
		this.button = button;
		this.control = ctrl;
	}

	/**
	 * Change the selection for showing the range of a given building type.
	 * @param e item event.
	 */
	public void itemStateChanged(ItemEvent e) {
		// The button id indexes the show-range flags and must be within that array's length.
		// Selecting sets the flag and deselecting clears it.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			control.getShowTypeRange()[this.button] = true;
		} else {
			control.getShowTypeRange()[this.button] = false;
		}

		// Both panels are redrawn so the range display matches the new flag at once.
		control.getMscreen().getRscreen().refresh();
		control.getMscreen().getVscreen().repaint();
	}
}
