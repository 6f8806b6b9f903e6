package clash.object;

import java.awt.Toolkit;

/**
 * The SpringTrap class extends Objects class and implements the characteristics of a spring trap.
 * 
 */
public class SpringTrap extends Objects {

	/**
	 * Spring Trap constructor. Implements the spring trap size, range and sprite.
	 */
	public SpringTrap() {
		this.setWidth(1);
		this.setHeight(1);
		this.setRange(0);
		this.setType("spring trap");
		// The path starts at the classpath root because of the leading slash, and getResource
		// returns null if the image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/springtrap.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
