package clash.object;

import java.awt.Toolkit;

/**
 * The ElixirStorage class extends Objects class and implements the characteristics of an elixir storage.
 * 
 */
public class ElixirStorage extends Objects {

	/**
	 * Elixir Storage constructor. Implements the elixir storage size, range and sprite.
	 */
	public ElixirStorage() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("elixir storage");
		// The leading slash resolves from the classpath root rather than this package, and a
		// missing image file yields a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/elixirstorage.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
