/*
 * Turns keyboard and mouse input on the village view into edits of a Village and into flags the
 * screens read. A key sets the chosen command character, toggles range display, steps the village
 * level or shifts every object. A left press or drag places the catalogue building whose index
 * equals the chosen character's position in the command list, and a right press or drag removes
 * what lies under the cursor. The key press, key release, mouse press, drag and move handlers then
 * refresh the side screen and repaint the village screen.
 */
package clash;

import clash.object.Objects;
import clash.screen.MainScreen;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

public class Control implements MouseListener , KeyListener, MouseMotionListener {

	private Village village;
	/**
	 * Button held since the last press, or -1 after release; drag events read it to choose between
	 * placing and removing.
	 */
	private int mouseHold;
	/**
	 * Command character from the last key press; '\0' at start and '?' after Escape, neither of
	 * which is in the command list, so nothing is placed.
	 */
	private char chosen;
	private int mouseX;
	private int mouseY;
	private MainScreen mscreen;
	/**
	 * Position i holds the key for entry i of Village's building catalogue, so this order must
	 * follow that list.
	 */
	private List<Character> commands = new ArrayList<Character>();
	private boolean showRange;
	private boolean showSingleRange;
	private boolean[] showTypeRange;
	
	public Control(Village village, MainScreen mscreen){
		
		setMouseHold(-1);
		setChosen('\0');
		setShowRange(false);
		setShowSingleRange(false);
		initCommands();
		setShowTypeRange(new boolean[50]);
		this.village = village;
		this.setMscreen(mscreen);
		
	}
	
	/**
	 * Adds thirty keys in keyboard-row order: the digit row with '-', then QWERTY, ASDFGHJK and
	 * ZXCVB. mousePressed indexes this list with every catalogue index, so it needs at least as
	 * many entries as the catalogue.
	 */
	private void initCommands(){
		getCommands().add('1');
		getCommands().add('2');
		getCommands().add('3');
		getCommands().add('4');
		getCommands().add('5');
		getCommands().add('6');
		getCommands().add('7');
		getCommands().add('8');
		getCommands().add('9');
		getCommands().add('0');
		getCommands().add('-');
		getCommands().add('Q');
		getCommands().add('W');
		getCommands().add('E');
		getCommands().add('R');
		getCommands().add('T');
		getCommands().add('Y');
		getCommands().add('A');
		getCommands().add('S');
		getCommands().add('D');
		getCommands().add('F');
		getCommands().add('G');
		getCommands().add('H');
		getCommands().add('J');
		getCommands().add('K');
		getCommands().add('Z');
		getCommands().add('X');
		getCommands().add('C');
		getCommands().add('V');
		getCommands().add('B');
		
	}

	public char getChosen() {
		return chosen;
	}

	public void setChosen(char chosen) {
		this.chosen = chosen;
	}

	/**
	 * Pixel to grid cell by integer division; with 20-pixel cells, x = 45 gives cell 2.
	 */
	private int normX(int x){
		return x/village.getWpixel();
	}
	
	private int normY(int y){
		return y/village.getHpixel();
	}
	
	@Override
	public void keyPressed(KeyEvent e) {

		// Any key not handled below becomes the chosen command, uppercased so 'q' and 'Q' pick the
		// same building.
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
			setChosen('?');
		}
		else if(e.getKeyCode() == KeyEvent.VK_SHIFT){
			this.setShowRange(true);
		}
		else if(e.getKeyCode() == KeyEvent.VK_CONTROL){
			this.setShowSingleRange(true);
		}
		else if(e.getKeyCode() == KeyEvent.VK_ADD){
			// Plus and minus step the level only within 1 to the village's maximum; past either
			// end the key does nothing.
			int lv = village.getLevel();
			if(lv+1<= village.getMaxLevel()) village.setLevel(lv+1);
		}
		else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT){
			int lv = village.getLevel();
			if(lv-1>= 1) village.setLevel(lv-1);
			
		}
		else if(e.getKeyCode() == KeyEvent.VK_UP){
			village.moveAll("up");
		}
		else if(e.getKeyCode() == KeyEvent.VK_DOWN){
			village.moveAll("down");
		}
		else if(e.getKeyCode() == KeyEvent.VK_LEFT){
			village.moveAll("left");
		}
		else if(e.getKeyCode() == KeyEvent.VK_RIGHT){
			village.moveAll("right");
		}
		else setChosen(Character.toUpperCase(e.getKeyChar()));

		this.getMscreen().getRscreen().refresh();
		this.getMscreen().getVscreen().repaint();
	}

	@Override
	public void keyReleased(KeyEvent e) {

		if(e.getKeyCode() == KeyEvent.VK_SHIFT){
			this.setShowRange(false);
		}
		else if(e.getKeyCode() == KeyEvent.VK_CONTROL){
			this.setShowSingleRange(false);
		}
		this.getMscreen().getRscreen().refresh();
		this.getMscreen().getVscreen().repaint();
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Remembered so later drag events repeat the same action.
		setMouseHold(e.getButton());
		if(e.getButton() == MouseEvent.BUTTON1){
			// place the chosen building centred on the cursor
			for(int i=0;i<village.getBuildings().size();i++)
				if(commands.get(i) == getChosen()){
					// Only the entry whose key matches the chosen character is placed, each time
					// as a fresh object.
					Objects obj = village.newObject(village.getBuildings().get(i).getType());
					// Moves the cursor back by half the footprint in whole cells before
					// converting, so the object sits around the cursor: a 3-wide object at x = 45
					// uses 45 - 1*20 = 25, cell 1, covering cells 1 to 3. A refused insert
					// (occupied, off-grid or at the level's cap) is ignored.
					village.insertObject(obj, normX(e.getX()-obj.getWidth()/2*village.getWpixel()), normY(e.getY()-obj.getHeight()/2*village.getHpixel()));
				}
		}
		else if(e.getButton() == MouseEvent.BUTTON3){
			// Any cell of an object removes the whole object.
			village.removeObject(normX(e.getX()), normY(e.getY()));
		}
		this.getMscreen().getRscreen().refresh();
		this.getMscreen().getVscreen().repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		setMouseHold(-1);
	}

	/**
	 * Repeats the press action at each drag step, so the left button places copies wherever they
	 * fit along the path and the right button erases along it.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		setMouseX(normX(e.getX()));
		setMouseY(normY(e.getY()));
		if(getMouseHold() == MouseEvent.BUTTON1){
			for(int i=0;i<village.getBuildings().size();i++)
				if(commands.get(i) == getChosen()){
					Objects obj = village.newObject(village.getBuildings().get(i).getType());
					village.insertObject(obj, normX(e.getX()-obj.getWidth()/2*village.getWpixel()), normY(e.getY()-obj.getHeight()/2*village.getHpixel()));
				}
		}
		else if(getMouseHold() == MouseEvent.BUTTON3){
			village.removeObject(normX(e.getX()), normY(e.getY()));
		}

		this.getMscreen().getRscreen().refresh();
		this.getMscreen().getVscreen().repaint();
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		setMouseX(normX(e.getX()));
		setMouseY(normY(e.getY()));
		this.getMscreen().getRscreen().refresh();
		this.getMscreen().getVscreen().repaint();
	}	

	public boolean isShowRange() {
		return showRange;
	}

	public void setShowRange(boolean showRange) {
		this.showRange = showRange;
	}
	
	
	/**
	 * The chosen character's position in the command list, which is also its catalogue index, or
	 * -1 when no valid key is chosen, as after Escape.
	 */
	public int chosenToIndex(){
		for(int i=0;i<commands.size();i++){
			if(chosen == commands.get(i)) return i;
		}
		return -1;
	}
	
	public boolean isShowSingleRange() {
		return showSingleRange;
	}

	public void setShowSingleRange(boolean showSingleRange) {
		this.showSingleRange = showSingleRange;
	}

	public int getMouseX() {
		return mouseX;
	}

	public void setMouseX(int mouseX) {
		this.mouseX = mouseX;
	}

	public int getMouseY() {
		return mouseY;
	}

	public void setMouseY(int mouseY) {
		this.mouseY = mouseY;
	}

	public List<Character> getCommands() {
		return commands;
	}

	public void setCommands(List<Character> commands) {
		this.commands = commands;
	}

	public int getMouseHold() {
		return mouseHold;
	}

	public void setMouseHold(int mouseHold) {
		this.mouseHold = mouseHold;
	}

	public boolean[] getShowTypeRange() {
		return showTypeRange;
	}

	public void setShowTypeRange(boolean[] showTypeRange) {
		this.showTypeRange = showTypeRange;
	}

	public MainScreen getMscreen() {
		return mscreen;
	}

	public void setMscreen(MainScreen mscreen) {
		this.mscreen = mscreen;
	}

	
	
}
