package clash.object;

import java.awt.Toolkit;

/**
 * The GoldCollector class extends Objects class and implements the characteristics of a gold collector.
 * 
 */
public class GoldCollector extends Objects{

	/**
	 * Gold Collector constructor. Implements the gold collector size, range and sprite.
	 */
	public GoldCollector() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("gold collector");
		// The leading slash resolves from the classpath root rather than this package, and
		// getResource returns null if the image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/goldcollector.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
