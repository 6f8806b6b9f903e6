package clash.object;

import java.awt.Toolkit;

/**
 * The TownHall class extends Objects class and implements the characteristics of a town hall.
 * 
 */
public class TownHall extends Objects{

	/**
	 * Town Hall constructor. Implements the town hall size, range and sprite.
	 */
	public TownHall() {
		this.setWidth(4);
		this.setHeight(4);
		this.setRange(0);
		this.setType("town hall");
		// The path is absolute on the classpath, not relative to clash.object, and it is null when
		// the image is absent.
		java.net.URL imgURL = this.getClass().getResource("/image/townhall.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
