package clash.object;

import java.awt.Toolkit;

/**
 * The ClanCastle class extends Objects class and implements the characteristics of a clan castle.
 * 
 */
public class ClanCastle extends Objects{

	/**
	 * Clan Castle constructor. Implements the clan castle size, range and sprite.
	 */
	public ClanCastle() {
		this.setWidth(3);
		this.setHeight(3);
		this.setRange(13);
		this.setType("clan castle");
		// The path is absolute on the classpath because of the leading slash, and a missing image
		// file yields a null URL.
		java.net.URL imgURL = this.getClass().getResource("/image/clancastle.png");
		this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
	}

}
