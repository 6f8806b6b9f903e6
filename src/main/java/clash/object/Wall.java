package clash.object;

import java.awt.Toolkit;

/**
 * The Wall class extends Objects class and implements the characteristics of a wall.
 * 
 */
public class Wall extends Objects {

	/**
	 * Wall constructor. Implements the wall size, range and sprite. 
	 */
	public Wall() {
		super();
		this.setWidth(1);
		this.setHeight(1);
		this.setRange(0);
		this.setType("wall");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/wall.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
