/*
 * Checks Village with no window: how the limit table is read, which lines of a village file
 * loading keeps, and how moving and reloading treat the counters. Village files are fed as
 * in-memory UTF-8 text.
 */
package clash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The rules under the jobs: the limit file's columns and what loading a village keeps.
 */
public class VillageTest {

	/**
	 * JUnit makes a new test object for each method, so each test starts from a fresh Village.
	 */
	private final Village village = new Village();

	private static InputStream text(String s) {
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void readLimitsPutsTheIthNumberInLevelColumnI() {
		int xbow = village.buildingToIndex("xbow");
		// The row has eleven entries: entry i is the cap at level i and entry 0 is unused, so xbow
		// allows 2 at level 9 and 3 at level 10.
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 3}, village.getCounterMax()[xbow]);
	}

	@Test
	public void loadVillageSetsTheLevelFirstAndDropsOverlappingAndOverCapLines() throws Exception {
		village.loadVillage(text("2\nwall,0,0\ncannon,5,5\ncannon,6,6\narcher,10,10\narcher,20,20\n"
				+ "mortar,30,30\ngold collector,14,0\ngold collector,14,4\n"));
		assertEquals(2, village.getLevel());
		// Cannon 6,6 overlaps the cannon at 5,5, which covers 5 to 7; archer 20,20 and the mortar
		// exceed level 2's caps; the gold collectors at 14,0 and 14,4 do not overlap and stay.
		assertEquals("2\nwall,0,0\ncannon,5,5\narcher,10,10\ngold collector,14,0\ngold collector,14,4\n",
				village.toString());
		village.loadVillage(text("3\nmortar,30,30\n"));
		assertEquals("3\nmortar,30,30\n", village.toString());
		// A second load replaces every building and resets the counters.
		assertEquals(0, village.getCounter()[village.buildingToIndex("cannon")]);
	}

	@Test
	public void moveAllKeepsBuildingsAboveTheCapOfALoweredLevel() throws Exception {
		village.loadVillage(text("3\nmortar,5,5\ncannon,10,10\n"));
		village.setLevel(2);
		village.moveAll("left");
		// The mortar stays though level 2 caps it lower, and both buildings shift one cell left.
		assertEquals("2\nmortar,4,5\ncannon,9,10\n", village.toString());
		assertEquals("mortar", village.getMatrix()[4][5].getType());
		assertEquals(null, village.getMatrix()[7][5]);
		assertEquals(1, village.getCounter()[village.buildingToIndex("mortar")]);
	}

	@Test
	public void loadVillageOfAnEmptyFileKeepsTheVillage() throws Exception {
		village.loadVillage(text("4\ncannon,1,1\n"));
		village.loadVillage(text(""));
		// An empty file changes neither the level nor the buildings.
		assertEquals("4\ncannon,1,1\n", village.toString());
	}
}
