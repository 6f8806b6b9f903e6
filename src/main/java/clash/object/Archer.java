package clash.object;

import java.awt.Toolkit;

/**
 * The Archer class extends Objects class and implements the characteristics of an archer.
 * 
 */
public class Archer extends Objects {

	/**
	 * Archer constructor. Implements the archer size, range and sprite.
	 */
	public Archer() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(10);
		this.setType("archer");
		// The path is absolute on the classpath, not relative to clash.object, and it is null when
		// the image is absent.
		java.net.URL imgURL = this.getClass().getResource("/image/archer.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
