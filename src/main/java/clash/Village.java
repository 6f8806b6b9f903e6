/*
 * Holds the building grid, the objects placed on it, per-type counts and per-level caps, and
 * writes and reads a text layout. A fixed catalogue with one instance per building type gives each
 * type an index, used for the counters, for the caps loaded from the limit resource and, in
 * Control, for key choice. insertObject checks room and cap before place writes an object into
 * each cell it covers, and removal clears those cells from the object's stored top-left corner and
 * lowers the count. The grid, placed list and counters must change together, and moveObject,
 * moveAll, reset and loadVillage are built from these steps.
 */
package clash;

import clash.object.AirBomb;
import clash.object.AirDefense;
import clash.object.Archer;
import clash.object.ArcherQueen;
import clash.object.ArmyCamp;
import clash.object.BarbarianKing;
import clash.object.Barracks;
import clash.object.Bomb;
import clash.object.BuilderHut;
import clash.object.Cannon;
import clash.object.ClanCastle;
import clash.object.DarkBarracks;
import clash.object.DarkElixirDrill;
import clash.object.DarkElixirStorage;
import clash.object.ElixirCollector;
import clash.object.ElixirStorage;
import clash.object.GiantBomb;
import clash.object.GoldCollector;
import clash.object.GoldStorage;
import clash.object.Inferno;
import clash.object.Laboratory;
import clash.object.Mortar;
import clash.object.Objects;
import clash.object.SeekingAirMine;
import clash.object.SpellFactory;
import clash.object.SpringTrap;
import clash.object.Tesla;
import clash.object.TownHall;
import clash.object.Wall;
import clash.object.Wizard;
import clash.object.Xbow;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Village {
	
	private int width;
	private int height;
	private int wpixel;
	private int hpixel;
	/**
	 * Each cell points at the object covering it or is null; a multi-cell object appears in every
	 * cell it covers.
	 */
	private Objects[][] matrix;
	/**
	 * Placed objects in placement order; toString writes them in this order.
	 */
	private List<Objects> inserted = new ArrayList<Objects>();
	private List<Objects> buildings = new ArrayList<Objects>();
	/**
	 * Placed count per catalogue index.
	 */
	private int[] counter = new int[50];
	/**
	 * Cap per catalogue index (row) and level (columns 1 to 10 as filled by readLimits); a cap
	 * missing from the limit file stays 0, so that type can't be placed at that level.
	 */
	private int[][] counterMax = new int[50][11];
	private int level;
	private Image img;
	private int maxLevel;
	
	public Village(){
		
		// 800 by 800 pixels in 20-pixel cells gives a 40 by 40 cell grid. initBuildings must run
		// before readLimits, since each limit line is matched to a catalogue index by type name.
		this.setLevel(1);
		this.setMaxLevel(10);
		width = 800;
		height= 800;
		wpixel = 20;
		hpixel = 20;
		matrix = new Objects[width][height];
		this.setImg(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/image/village.png")));
		initBuildings();
		readLimits();
	}
	
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public Objects[][] getMatrix() {
		return matrix;
	}

	public void setMatrix(Objects[][] matrix) {
		this.matrix = matrix;
	}

	public int getWpixel() {
		return wpixel;
	}

	public void setWpixel(int wpixel) {
		this.wpixel = wpixel;
	}

	public int getHpixel() {
		return hpixel;
	}

	public void setHpixel(int hpixel) {
		this.hpixel = hpixel;
	}

	public int[] getCounter() {
		return counter;
	}

	public void setCounter(int[] counter) {
		this.counter = counter;
	}

	public List<Objects> getInserted() {
		return inserted;
	}

	public void setInserted(List<Objects> inserted) {
		this.inserted = inserted;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public List<Objects> getBuildings() {
		return buildings;
	}

	public void setBuildings(List<Objects> buildings) {
		this.buildings = buildings;
	}
	
	
	
	public Image getImg() {
		return img;
	}


	public void setImg(Image img) {
		this.img = img;
	}

	
	private void initBuildings(){
		getBuildings().add(new TownHall());		
		getBuildings().add(new Wall());		
		getBuildings().add(new Cannon());		
		getBuildings().add(new Archer());		
		getBuildings().add(new Mortar());		
		getBuildings().add(new AirDefense());		
		getBuildings().add(new Wizard());		
		getBuildings().add(new ClanCastle());		
		getBuildings().add(new Tesla());		
		getBuildings().add(new Xbow());		
		getBuildings().add(new Inferno());		
		getBuildings().add(new GoldStorage());		
		getBuildings().add(new ElixirStorage());		
		getBuildings().add(new DarkElixirStorage());		
		getBuildings().add(new GoldCollector());		
		getBuildings().add(new ElixirCollector());		
		getBuildings().add(new DarkElixirDrill());		
		getBuildings().add(new ArmyCamp());		
		getBuildings().add(new Barracks());		
		getBuildings().add(new DarkBarracks());		
		getBuildings().add(new Laboratory());		
		getBuildings().add(new SpellFactory());		
		getBuildings().add(new BarbarianKing());		
		getBuildings().add(new ArcherQueen());		
		getBuildings().add(new BuilderHut());		
		getBuildings().add(new Bomb());
		getBuildings().add(new SpringTrap());		
		getBuildings().add(new GiantBomb());
		getBuildings().add(new AirBomb());		
		getBuildings().add(new SeekingAirMine());
	}
	
	
	/**
	 * Takes cell coordinates, not pixels, checked against width / wpixel = 800 / 20 = 40 cells per
	 * side.
	 */
	public boolean isValid(int x, int y){
	    if(x >= 0 && x < width/wpixel && y >= 0 && y < height/hpixel) return true;
	    else return false;
	}
	
	public boolean isFree(int x, int y){
	    if(isValid(x,y)){
	      if(matrix[x][y] == null) return true;
	      else return false;
	    }
	    else return false;
	}
	
	/**
	 * True once the type's count reaches its cap at the current level; the level must lie within
	 * the cap table's columns.
	 */
	public boolean isFull(Objects o){
		int index = buildingToIndex(o.getType());
		if(counter[index] >= getCounterMax()[index][level])return true;
		return false;
	}
	
	/**
	 * Every cell of the footprint from the top-left (x, y) must be on the grid and empty, and the
	 * type under its cap; otherwise nothing changes and false is returned. A 2 by 2 object at (39,
	 * 0) fails because cell (40, 0) is off the grid.
	 */
	public boolean insertObject(Objects o, int x, int y){
	    for(int i=0;i<o.getWidth();i++){
	      for(int j=0;j<o.getHeight();j++){
	        if(!isFree(x+i,y+j) || isFull(o)) return false;
	      }
	    }
	    place(o,x,y);
	    return true;
	}
	
	/**
	 * Writes o into every cell it covers from the top-left cell (x, y), lists it and counts it,
	 * with no check of room or cap.
	 */
	private void place(Objects o, int x, int y){
	    for(int i=0;i<o.getWidth();i++){
	      for(int j=0;j<o.getHeight();j++){
	    	  matrix[x+i][y+j] = o;
	        
	      }
	    }
	    o.setX(x);o.setY(y);
	    this.getInserted().add(o);
	    counter[buildingToIndex(o.getType())]++;
	}
	
	/**
	 * The footprint is cleared from the object's stored top-left, not from (x, y), so any covered
	 * cell identifies it. False for an off-grid or empty cell.
	 */
	public boolean removeObject(int x, int y){
		if(!isValid(x,y)) return false;
		Objects o = matrix[x][y];
		if(o == null) return false;
		int index = buildingToIndex(o.getType());
	    for(int i=0;i<o.getWidth();i++){
	      for(int j=0;j<o.getHeight();j++){
	        matrix[o.getX()+i][o.getY()+j] = null;
	      }
	    }
	    counter[index]--;
	    this.getInserted().remove(o);
	    return true;
	}
	  
	public boolean moveObject(Objects o, int x, int y){
	    if(isFree(x,y) && inserted.indexOf(o) != -1){
	      // every new cell must be free or already o's own; then o is cleared and written anew
	      for(int i=0;i<o.getWidth();i++)
	        for(int j=0;j<o.getHeight();j++)
	          if(!isFree(x+i,y+j) && !(isValid(x+i,y+j) && matrix[x+i][y+j] == o)) return false;
	      removeObject(o.getX(),o.getY());
	      place(o,x,y);
	      return true;
	    }
	    else return false;
	}
	  
	/**
	 * Checks only each object's top-left and bottom-right corners after a one-cell shift; the rest
	 * of a rectangular footprint lies between them. Any object at x = 0 makes "left" invalid, and
	 * an unknown direction gives false.
	 */
	public boolean isValidMoveAll(String dir){
	    int moveX,moveY;
	    if(dir.compareTo("up") == 0){
	      moveX = 0;
	      moveY = -1;
	    }
	    else if(dir.compareTo("down") == 0){
	      moveX = 0;
	      moveY = 1;
	    }
	    else if(dir.compareTo("left") == 0){
	      moveX = -1;
	      moveY = 0;
	    }
	    else if(dir.compareTo("right") == 0){
	      moveX = 1;
	      moveY = 0;
	    }
	    else return false;
	    	
	    for(int i=0;i<inserted.size();i++){
	      if(!isValid(inserted.get(i).getX()+moveX, inserted.get(i).getY()+moveY) || !isValid(inserted.get(i).getX()+inserted.get(i).getWidth()-1+moveX, 
	    		  inserted.get(i).getY()+inserted.get(i).getHeight()-1+moveY)) return false;
	    }
	    return true;
	}
	  
	/**
	 * Shifts the whole layout by one cell, or leaves it untouched when any object would leave the
	 * grid.
	 */
	public boolean moveAll(String dir){
	    int moveX,moveY;
	    if(dir.compareTo("up") == 0){
	      moveX = 0;
	      moveY = -1;
	    }
	    else if(dir.compareTo("down") == 0){
	      moveX = 0;
	      moveY = 1;
	    }
	    else if(dir.compareTo("left") == 0){
	      moveX = -1;
	      moveY = 0;
	    }
	    else if(dir.compareTo("right") == 0){
	      moveX = 1;
	      moveY = 0;
	    }
	    else return false;
	    if(isValidMoveAll(dir)){
	      // take everything off the grid first so shifted objects don't collide with unmoved ones
	      List<Objects> aux = new ArrayList<Objects>();
	      while(inserted.size()>0){
	        Objects o = inserted.get(0);
	        removeObject(o.getX(),o.getY());
	        o.setX(o.getX()+moveX);o.setY(o.getY()+moveY);
	        aux.add(o);
	      }
	      // Each object goes back through place, without insertObject's cap check, so objects above
	      // a lowered level's cap are kept. This restores the counters that removal decremented and
	      // keeps the original list order.
	      for(int i=0;i<aux.size();i++){
	    	Objects o = aux.get(i);
	        place(o,o.getX(),o.getY());
	      }
	      return true;
	    }
	    return false;
	}
	  /**
	   * Removes the first listed object until none remain, lowering each count by the objects
	   * removed.
	   */
	  public void reset(){
	    while(!inserted.isEmpty()) removeObject(inserted.get(0).getX(),inserted.get(0).getY());
	  }
	  
	/**
	 * Linear search of the catalogue by exact type string; the position is the index shared by
	 * counter, counterMax and Control's command list, or -1 for an unknown type.
	 */
	public int buildingToIndex(String s){
		  for(int i=0;i<buildings.size();i++)
			  if(buildings.get(i).getType().compareTo(s) == 0) return i;
		  return -1;
	  }
  
  /**
   * Each line of the limit resource is a type name followed by caps, separated by comma and space;
   * the nth cap becomes the cap for level n. An IOException is printed and keeps the caps read so
   * far.
   */
  public void readLimits(){
	  
		String line=null;
		try (InputStream is = getClass().getResourceAsStream("/limit");
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			while ((line=in.readLine()) != null) {
				String [] build = line.split(", "); 
				int index = buildingToIndex(build[0]);
				for(int i=1;i<build.length;i++) this.getCounterMax()[index][i] = Integer.valueOf(build[i]);
			}

		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
  
  /**
   * First line is the level, then one "type,x,y" line per placed object, the format loadVillage
   * reads back.
   */
  public String toString(){
	  String s = new String();
	  s = s.concat(level+"\n");
	  for(int i=0;i<inserted.size();i++){
		  Objects o = inserted.get(i);
		  s = s.concat(o.getType()+","+o.getX()+","+o.getY()+"\n");
	  }
	  return s;
  }
  
  
  /**
   * Only a non-empty stream clears the village and takes the level from its first line. Each
   * further line goes through insertObject, so overlapping, off-grid or over-cap entries are
   * dropped without notice.
   */
  public void loadVillage(InputStream is)throws IOException{
	  BufferedReader in = new BufferedReader(new InputStreamReader(is));
	  String line = null;
	  if((line=in.readLine()) != null){
		  reset();
		  setLevel(Integer.valueOf(line));
	  }
	  while ((line=in.readLine()) != null){
	      String[]build = line.split(",");
	      insertObject(newObject(build[0]),Integer.valueOf(build[1]),Integer.valueOf(build[2])); 
	  }
  }
  
  /**
   * Makes a fresh instance for a type name, or null when no name matches; Control passes a
   * catalogue entry's type here, so each catalogue type needs a branch.
   */
  public Objects newObject(String s){
	 if (s.compareTo("town hall")==0)    return new TownHall();
	 if (s.compareTo("wall")==0)         return new Wall();
	 if (s.compareTo("cannon")==0)       return new Cannon();
	 if (s.compareTo("archer")==0)       return new Archer();
	 if (s.compareTo("mortar")==0)       return new Mortar();
	 if (s.compareTo("air defense")==0)  return new AirDefense();
	 if (s.compareTo("wizard")==0)       return new Wizard();
	 if (s.compareTo("clan castle")==0)  return new ClanCastle();
	 if (s.compareTo("tesla")==0)        return new Tesla();
	 if (s.compareTo("xbow")==0)         return new Xbow();
	 if (s.compareTo("inferno")==0)      return new Inferno();
	 if (s.compareTo("gold storage")==0) return new GoldStorage();
	 if (s.compareTo("elixir storage")==0)return new ElixirStorage();
	 if (s.compareTo("dark elixir storage")==0)return new DarkElixirStorage();
	 if (s.compareTo("gold collector")==0)return new GoldCollector();
	 if (s.compareTo("elixir collector")==0)return new ElixirCollector();
	 if (s.compareTo("dark elixir drill")==0)return new DarkElixirDrill();
	 if (s.compareTo("army camp")==0)    return new ArmyCamp();
	 if (s.compareTo("barracks")==0)     return new Barracks();
	 if (s.compareTo("dark barracks")==0)return new DarkBarracks();
	 if (s.compareTo("laboratory")==0)   return new Laboratory();
	 if (s.compareTo("spell factory")==0)return new SpellFactory();
	 if (s.compareTo("barbarian king")==0)return new BarbarianKing();
	 if (s.compareTo("archer queen")==0) return new ArcherQueen();
	 if (s.compareTo("builder hut")==0)  return new BuilderHut();
	 if (s.compareTo("bomb")==0)         return new Bomb();
	 if (s.compareTo("spring trap")==0)  return new SpringTrap();
	 if (s.compareTo("giant bomb")==0)   return new GiantBomb();
	 if (s.compareTo("air bomb")==0)     return new AirBomb();
	 if (s.compareTo("seeking air mine")==0)return new SeekingAirMine();
	 return null;
  }


public void setCounterMax(int[][] counterMax) {
	this.counterMax = counterMax;
}


public int[][] getCounterMax() {
	return counterMax;
}


public int getMaxLevel() {
	return maxLevel;
}


public void setMaxLevel(int maxLevel) {
	this.maxLevel = maxLevel;
}

}
