package clash.object;

import java.awt.Toolkit;

/**
 * The Laboratory class extends Objects class and implements the characteristics of a laboratory.
 * 
 */
public class Laboratory extends Objects{

	/**
	 * Laboratory constructor. Implements the laboratory size, range and sprite.
	 */
	public Laboratory() {
		this.setWidth(4);
		this.setHeight(4);
		this.setRange(0);
		this.setType("laboratory");
		// The path starts at the classpath root, not at clash.object, and getResource returns null
		// when the image is absent.
		java.net.URL imgURL = this.getClass().getResource("/image/laboratory.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
