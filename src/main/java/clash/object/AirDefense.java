package clash.object;

import java.awt.Toolkit;

/**
 * The AirDefense class extends Objects class and implements the characteristics of an air defense.
 * 
 */
public class AirDefense extends Objects {

	/**
	 * Air Defense constructor. Implements the air defense size, range and sprite.
	 */
	public AirDefense() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(10);
		this.setType("air defense");
		// The leading slash makes this path start at the classpath root, and a missing image gives
		// a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/airdefense.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
