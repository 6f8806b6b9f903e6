package clash.object;

import java.awt.Toolkit;

/**
 * The Barracks class extends Objects class and implements the characteristics of a barracks.
 * 
 */
public class Barracks extends Objects{

	/**
	 * Barracks constructor. Implements the barracks size, range and sprite.
	 */
	public Barracks() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("barracks");
		// The path is absolute on the classpath because of the leading slash, and it is null if
		// the image is absent.
		java.net.URL imgURL = this.getClass().getResource("/image/barracks.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}
	
}
