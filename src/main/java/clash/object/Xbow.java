package clash.object;

import java.awt.Toolkit;

/**
 * The Xbow class extends Objects class and implements the characteristics of a xbow.
 * 
 */
public class Xbow extends Objects {

	/**
	 * X-bow constructor. Implements the x-bow size, range and sprite.
	 */
	public Xbow() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(14);
		this.setType("xbow");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/xbow.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
