package clash.object;

import java.awt.Toolkit;

/**
 * The GiantBomb class extends Objects class and implements the characteristics of a giant bomb.
 * 
 */
public class GiantBomb extends Objects{

	/**
	 * Giant Bomb constructor. Implements the giant bomb size, range and sprite.
	 */
	public GiantBomb() {
		this.setWidth(2);
		this.setHeight(2);
		this.setRange(0);
		this.setType("giant bomb");
		// The path starts at the classpath root because of the leading slash, and getResource
		// returns null if the image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/giantbomb.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
