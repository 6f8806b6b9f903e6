package clash.object;

import java.awt.Toolkit;

/**
 * The AirBomb class extends Objects class and implements the characteristics of an air bomb.
 * 
 */
public class AirBomb extends Objects {

	/**
	 * Air Bomb constructor. Implements the Air Bomb size, range and sprite.
	 */
	public AirBomb() {
		
		this.setWidth(1);
		this.setHeight(1);
		this.setRange(0);
		this.setType("air bomb");
		// The leading slash resolves from the classpath root, and getResource returns null if the
		// image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/airbomb.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
