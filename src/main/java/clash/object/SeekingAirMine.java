package clash.object;

import java.awt.Toolkit;

/**
 * The SeekingAirMine class extends Objects class and implements the characteristics of a seeking air mine.
 * 
 */
public class SeekingAirMine extends Objects{
	
	/**
	 * Seeking Air Mine constructor. Implements the seeking air mine size, range and sprite.
	 */
	public SeekingAirMine() {
		this.setWidth(1);
		this.setHeight(1);
		this.setRange(0);
		this.setType("seeking air mine");
		// The path is absolute on the classpath because of the leading slash, and getResource
		// returns null if this image file is missing.
		java.net.URL imgURL = this.getClass().getResource("/image/seekingairmine.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
