/*
 * Starts the simulator with an English default locale, then opens the main screen.
 */
package clash;

import clash.screen.MainScreen;

import java.util.Locale;

public class Simulator {

	public static void main(String[] args) {
		Locale.setDefault(Locale.ENGLISH);
		new MainScreen();
	}

}
