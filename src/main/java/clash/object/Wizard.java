package clash.object;

import java.awt.Toolkit;

/**
 * The Wizard class extends Objects class and implements the characteristics of a wizard.
 * 
 */
public class Wizard extends Objects {

	/**
	 * Wizard constructor. Implements the wizard size, range and sprite.
	 */
	public Wizard() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(7);
		this.setType("wizard");
		// The path starts at the classpath root because of the leading slash, and a missing image
		// gives a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/wizard.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
