package clash.object;

import java.awt.Toolkit;

/**
 * The Bomb class extends Objects class and implements the characteristics of a bomb.
 * 
 */
public class Bomb extends Objects {

	/**
	 * Bomb constructor. Implements the bomb size, range and sprite.
	 */
	public Bomb() {
		this.setWidth(1);
		this.setHeight(1);
		this.setRange(0);
		this.setType("bomb");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/bomb.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
