package clash.object;

import java.awt.Toolkit;

/**
 * The GoldStorage class extends Objects class and implements the characteristics of a gold storage.
 * 
 */
public class GoldStorage extends Objects {

		/**
		 * Gold Storage constructor. Implements the gold storage size, range and sprite.
		 */
		public GoldStorage() {
			this.setWidth(3);
			this.setHeight(3);
			this.setRange(0);
			this.setType("gold storage");
			// The path is absolute on the classpath because of the leading slash, and a missing
			// image file gives a null URL.
			java.net.URL imgURL = this.getClass().getResource("/image/goldstorage.png");
			this.setImg(Toolkit.getDefaultToolkit().getImage(imgURL));
		}

}
