package clash.object;

import java.awt.Toolkit;

/**
 * The Tesla class extends Objects class and implements the characteristics of a tesla.
 * 
 */
public class Tesla extends Objects {

	/**
	 * Tesla constructor. Implements the tesla size, range and sprite.
	 */
	public Tesla() {
		this.setWidth(2);
		this.setHeight(2);
		this.setRange(7);
		this.setType("tesla");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/tesla.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
