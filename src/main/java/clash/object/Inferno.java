package clash.object;

import java.awt.Toolkit;

/**
 * The Inferno class extends Objects class and implements the characteristics of an inferno.
 * 
 */
public class Inferno extends Objects {

	/**
	 * Inferno constructor. Implements the inferno size, range and sprite.
	 */
	public Inferno() {
		this.setWidth(2);
		this.setHeight(2);
		this.setRange(9);
		this.setType("inferno");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/inferno.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
