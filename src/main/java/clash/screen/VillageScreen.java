/*
 * Draws the village map: a white clear, the background image, outlines of empty tiles with shaded
 * middle and quarter lines, placed buildings with green outlines, a preview of the chosen building
 * under the mouse, and translucent red range circles. Mouse events go to the Control, which
 * supplies the mouse position in tiles, the chosen command and the range switches read while
 * painting. Tile coordinates become pixels by multiplying by the village's pixel width and height
 * per tile.
 */
package clash.screen;

import clash.Control;
import clash.Village;
import clash.object.Objects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class VillageScreen extends JPanel {

	private static final long serialVersionUID = 1L;
	private Village village;
	private int dimX, dimY, tilesX, tilesY;
	private Control control;

	public VillageScreen(Village village, Control control) {
		this.village = village;
		this.control = control;
		dimX = village.getWidth();
		dimY = village.getHeight();
		tilesX = village.getWpixel();
		tilesY = village.getHpixel();
		addMouseListener(this.control);
		addMouseMotionListener(this.control);
		// One extra pixel each way so the right and bottom grid lines, drawn at dimX and dimY,
		// fall inside the panel.
		setPreferredSize(new Dimension(dimX + 1, dimY + 1));
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.WHITE);
		g2d.fillRect(0, 0, 2000, 2000);
		g2d.drawImage(village.getImg(), 0, 0, this);
		g2d.setColor(Color.black);
		int i, j;
		// dimX/tilesX is the number of tile columns; occupied tiles get no outline, so the grid
		// shows only where nothing is placed.
		for (i = 0; i < dimX/tilesX; i++) {
			for (j = 0; j < dimY/tilesY; j++) {
				if (village.getMatrix()[i][j] == null) {
					g2d.setColor(Color.black);
					g2d.drawRect(i * tilesX, j * tilesY, tilesX, tilesY);

					//pintar o castelo a negro transparente
					if(i == dimX/tilesX/2 || j == dimY/tilesY/2 
						|| i == (dimX/tilesX)/2-1 || j == (dimY/tilesY)/2-1){
						// The two middle columns and rows get the darker shade; with 40 columns,
						// columns 19 and 20 match.
						g2d.setColor(new Color(0,0,0,48));
						g2d.fillRect(i * tilesX, j * tilesY, tilesX, tilesY);
					}
					else if(i == (dimX/tilesX)/4 || j == (dimY/tilesY)/4 
						|| i == (dimX/tilesX)/4-1 || j == (dimY/tilesY)/4-1 
						|| i == 3*(dimX/tilesX)/4 || j == 3*(dimY/tilesY)/4
						|| i == 3*(dimX/tilesX)/4-1 || j == 3*(dimY/tilesY)/4-1){
						// The columns and rows on each side of the quarter and three-quarter lines
						// get a lighter shade; with 40 columns these are 9, 10, 29 and 30.
						g2d.setColor(new Color(0,0,0,24));
						g2d.fillRect(i * tilesX, j * tilesY, tilesX, tilesY);
					}
				}
			}
		}
		for (i = 0; i < village.getInserted().size(); i++) {
			Objects o_i = village.getInserted().get(i);
			int x = o_i.getX() * tilesX, y = o_i.getY() * tilesY;
			g2d.drawImage(o_i.getImg(), x, y, this);
			g2d.setColor(Color.GREEN);
			g2d.drawRect(x, y, o_i.getWidth()*village.getWpixel(),
					o_i.getHeight()*village.getHpixel());
		}
		if (control.getMouseHold() == MouseEvent.BUTTON3) {
			/* no building preview in this mouse state */
		} else {
			// Mouse position is in tiles; the preview is shifted by half the building size so it
			// centres on the pointer, and is drawn only while the chosen type is below its cap.
			int x = control.getMouseX(), y = control.getMouseY();
			int index = control.getCommands().indexOf(control.getChosen());
			if(index != -1)
				if(village.getCounter()[index]<village.getCounterMax()[index][village.getLevel()]){
					Objects o_chosen = village.getBuildings().get(index);
					g2d.drawImage(o_chosen.getImg(), (x - o_chosen.getWidth() / 2) * village.getWpixel(), (y - o_chosen.getHeight() / 2) * village.getHpixel(),
							this);
					g2d.setColor(Color.WHITE);
					g2d.drawRect((x - o_chosen.getWidth() / 2) * village.getWpixel(), (y - o_chosen.getHeight() / 2) * village.getHpixel(),
							o_chosen.getWidth()*village.getWpixel(), o_chosen.getHeight()*village.getHpixel());
				}
		}
		
		
		g2d.setColor(new Color(255,0,0,32)); //draw ranges
		if(control.isShowSingleRange()){
			int x = control.getMouseX(), y = control.getMouseY();
			// Cell under the pointer; a building covering that tile shows its range unless its
			// type is already drawn by the final loop.
			Objects o_ij = village.getMatrix()[x][y] ;
			if(o_ij != null){
				if(o_ij.getRange() > 0){
					if(!control.getShowTypeRange()[village.buildingToIndex(o_ij.getType())]){
						// r is the diameter in pixels, using the height per tile for both axes.
						int r = village.getHpixel()*o_ij.getRange()*2; //2*range
						// Centre is x plus half the width, scaled to pixels; doubling first keeps
						// the half tile for odd widths, so x=3, width=3 and 20 pixels per tile
						// give (6+3)*20/2 = 90.
						int centerX = (2*o_ij.getX()+o_ij.getWidth())*village.getWpixel()/2;
						int centerY = (2*o_ij.getY()+o_ij.getHeight())*village.getHpixel()/2;
						g2d.fillOval(centerX-r/2,centerY-r/2,r,r);
					}
				}
			}
		}
		else if(control.isShowRange()){
			// Shows every building's range, skipping toggled types that the next loop draws
			// anyway, since drawing them twice would stack the translucent fills.
			for (i = 0; i < village.getInserted().size(); i++){
				Objects o_i = village.getInserted().get(i);
				if(o_i.getRange() > 0){
					if(!control.getShowTypeRange()[village.buildingToIndex(o_i.getType())]){
						int r = village.getHpixel()*o_i.getRange()*2; //2*range
						int centerX = (2*o_i.getX()+o_i.getWidth())*village.getWpixel()/2;
						int centerY = (2*o_i.getY()+o_i.getHeight())*village.getHpixel()/2;
						g2d.fillOval(centerX-r/2,centerY-r/2,r,r);
					}
				}
			}
		}
		// Types switched on in getShowTypeRange are drawn in every mode, even when single and
		// all-range display are both off.
		for (i = 0; i < village.getInserted().size(); i++) {
			Objects o_i = village.getInserted().get(i);
			if(control.getShowTypeRange()[village.buildingToIndex(o_i.getType())]){
				int r = village.getHpixel()*o_i.getRange()*2; //2*range
				int centerX = (2*o_i.getX()+o_i.getWidth())*village.getWpixel()/2;
				int centerY = (2*o_i.getY()+o_i.getHeight())*village.getHpixel()/2;
				g2d.fillOval(centerX-r/2,centerY-r/2,r,r);
			}
		}
		
	}
}
