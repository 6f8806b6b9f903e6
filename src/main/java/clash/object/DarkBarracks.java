package clash.object;

import java.awt.Toolkit;

/**
 * The DarkBarracks class extends Objects class and implements the characteristics of a dark barracks.
 * 
 */
public class DarkBarracks extends Objects{
	
	/**
	 * Dark Barracks constructor. Implements the dark barracks size, range and sprite.
	 */
	public DarkBarracks() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("dark barracks");
		// The leading slash resolves from the classpath root, not this package, and getResource
		// gives null when the image is absent.
		java.net.URL imgURL = this.getClass().getResource("/image/darkbarracks.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
