package clash.object;

import java.awt.Toolkit;

/**
 * The DarkElixirDrill class extends Objects class and implements the characteristics of a dark elixir drill.
 * 
 */
public class DarkElixirDrill extends Objects {

	/**
	 * Dark Elixir Drill constructor. Implements the dark elixir drill size, range and sprite.
	 */
	public DarkElixirDrill() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(0);
		this.setType("dark elixir drill");
		// The path starts at the classpath root because of the leading slash, and getResource
		// returns null if this image file is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/darkelixirdrill.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
