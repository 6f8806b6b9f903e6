package clash.object;

import java.awt.Toolkit;

/**
 * The ArcherQueen class extends Objects class and implements the characteristics of an archer queen.
 * 
 */
public class ArcherQueen extends Objects {

	/**
	 * Archer Queen constructor. Implements the archer queen size, range and sprite.
	 */
	public ArcherQueen() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(10);
		this.setType("archer queen");
		// The leading slash resolves from the classpath root, and getResource returns null if this
		// image file is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/archerqueen.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
