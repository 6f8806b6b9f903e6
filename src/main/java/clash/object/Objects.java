package clash.object;

import java.awt.Image;

/**
 * The Objects class holds what every building shares: its top-left cell, its footprint in cells,
 * its range in cells (0 for none), its type name and its sprite.
 */
public class Objects {

	private int x;
	private int y;
	private int width;
	private int height;
	private int range;
	private String type;
	private Image img;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Image getImg() {
		return img;
	}

	public void setImg(Image img) {
		this.img = img;
	}

}
