package clash.object;

import java.awt.Toolkit;

/**
 * The Cannon class extends Objects class and implements the characteristics of a cannon.
 * 
 */
public class Cannon extends Objects{

	/**
	 * Cannon constructor. Implements the cannon size, range and sprite.
	 */
	public Cannon() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(9);
		this.setType("cannon");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/cannon.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
