package clash.screen;

import clash.Control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ButtonListener class listen to the actions of all the buttons in the right screen.
 */
class ButtonListener implements ActionListener {
	int button;
	Control control;

	/**
	 * ButtonListener constructor. Stores the button identifier.
	 * @param button identifier
	 * @param ctrl controller to access data from all the class.
	 */
	public ButtonListener(int button, Control ctrl) {
		this.button = button;
		this.control = ctrl;
	}

	/**
	 * Select the button associated with the shortcut in the right screen.
	 * Refresh the screen and repaint the buildings.
	 * @param e action event.
	 */
	public void actionPerformed(ActionEvent e) {
		// The button id is used as an index into the command list, so ids must follow that list's
		// order.
		control.setChosen(control.getCommands().get(this.button));
		// The right panel is refreshed so the new selection shows, then the village is repainted.
		control.getMscreen().getRscreen().refresh();
		control.getMscreen().getVscreen().repaint();
	}
}
