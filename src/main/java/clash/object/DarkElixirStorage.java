package clash.object;

import java.awt.Toolkit;

/**
 * The DarkElixirStorage class extends Objects class and implements the characteristics of a dark elixir storage.
 * 
 */
public class DarkElixirStorage extends Objects{

	/**
	 * Dark Elixir storage constructor. Implements the dark elixir storage size, range and sprite.
	 */
	public DarkElixirStorage() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("dark elixir storage");
		// The leading slash resolves from the classpath root rather than clash.object, and
		// getResource returns null when this image file is not found.
		java.net.URL imgURL = this.getClass().getResource("/image/darkelixirstorage.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}
}
