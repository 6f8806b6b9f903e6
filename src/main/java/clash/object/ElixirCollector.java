package clash.object;

import java.awt.Toolkit;

/**
 * The ElixirCollector class extends Objects class and implements the characteristics of an elixir collector.
 * 
 */
public class ElixirCollector extends Objects{

	/**
	 * Elixir Collector constructor. Implements the elixir collector size, range and sprite.
	 */
	public ElixirCollector() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("elixir collector");
		// The path is absolute on the classpath because of the leading slash, and getResource
		// returns null if this image is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/elixircollector.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
