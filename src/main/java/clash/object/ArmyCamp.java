package clash.object;

import java.awt.Toolkit;

/**
 * The ArmyCamp class extends Objects class and implements the characteristics of an army camp.
 * 
 */
public class ArmyCamp extends Objects{

	/**
	 * Army Camp constructor. Implements the army camp size, range and sprite.
	 */
	public ArmyCamp() {
		
		super();
		this.setWidth(5);
		this.setHeight(5);
		this.setRange(0);
		this.setType("army camp");
		// The path starts at the classpath root because of the leading slash, and a missing image
		// yields a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/armycamp.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
