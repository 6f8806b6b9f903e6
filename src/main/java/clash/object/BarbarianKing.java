package clash.object;

import java.awt.Toolkit;

/**
 * The BarbarianKing class extends Objects class and implements the characteristics of a barbarian king.
 * 
 */
public class BarbarianKing extends Objects {

	/**
	 * Barbarian King constructor. Implements the barbarian king size, range and sprite.
	 */
	public BarbarianKing() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(9);
		this.setType("barbarian king");
		// The leading slash resolves from the classpath root, not this package, and getResource
		// gives null if the image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/barbarianking.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
