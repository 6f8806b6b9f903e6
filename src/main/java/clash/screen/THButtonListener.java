/*
 * Handles the town hall minus (button 0) and plus (button 1) clicks by moving the village level
 * one step within 1 to village.getMaxLevel(), then refreshes the side panel and repaints the
 * village so both show the new caps.
 */
package clash.screen;

import clash.Control;
import clash.Village;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class THButtonListener implements ActionListener{
	
	int button;
	Village village;
	Control control;
	
	public THButtonListener(int button, Village village, Control control){
		this.button=button;
		this.control=control;
		this.village=village;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		int currentLevel;
		if(button==0) {
			currentLevel=village.getLevel();
			// At level 1 a minus click leaves the level unchanged, but both screens still refresh.
			if(currentLevel-1>=1)
				village.setLevel(currentLevel-1);
		}
		else if(button==1) {
			currentLevel=village.getLevel();
			if(currentLevel+1<=village.getMaxLevel())
				village.setLevel(currentLevel+1);
		}
		
		
		control.getMscreen().getRscreen().refresh();
		control.getMscreen().getVscreen().repaint();
	}
}
