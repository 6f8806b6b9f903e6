package clash.object;

import java.awt.Toolkit;

/**
 * The Mortar class extends Objects class and implements the characteristics of a mortar.
 * 
 */
public class Mortar extends Objects{

	/**
	 * Mortar constructor. Implements the mortar size, range and sprite.
	 */
	public Mortar() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(11);
		this.setType("mortar");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/mortar.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
