package clash.object;

import java.awt.Toolkit;

/**
 * The BuilderHut class extends Objects class and implements the characteristics of a builder hut.
 * 
 */
public class BuilderHut extends Objects{

/**
 * Builder Hut constructor. Implements the builder hut size, range and sprite.
 */
	public BuilderHut() {
		super();
		this.setWidth(2);
		this.setHeight(2);
		this.setRange(0);
		this.setType("builder hut");
		// The path starts at the classpath root, not at clash.object, and a missing image gives a
		// null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/builderhut.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
