package clash.object;

import java.awt.Toolkit;

/**
 * The SpellFactory class extends Objects class and implements the characteristics of a spell factory.
 * 
 */
public class SpellFactory extends Objects{
	
	/**
	 * Spell Factory constructor. Implements the spell factory size, range and sprite.
	 */
	public SpellFactory() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("spell factory");
		// The leading slash resolves from the classpath root rather than this package, and a
		// missing image gives a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/spellfactory.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
