/*
 * Drives a live MainScreen on the Swing event thread and checks what key presses, mouse presses
 * and drags, side-panel buttons and menu items do to the village, reading the result from the
 * panel's text fields, the village grid and a painted image. Key events go straight to the frame's
 * key listeners and mouse events are dispatched to the village view, each through invokeAndWait so
 * the asserts read settled state. Menu items that open modal dialogs are clicked with invokeLater
 * while the test thread finds and answers each dialog. Every test builds a fresh screen and ends
 * by disposing all windows.
 */
package clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clash.screen.MainScreen;
import clash.screen.VillageScreen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the jobs of the program through a real MainScreen: its Control, its side panel and its
 * menu bar. Run under a display (xvfb-run on a machine without one).
 */
public class MainScreenTest {

	/**
	 * Gives the save and load tests a fresh folder that is deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MainScreen screen;
	private Village village;

	@Before
	public void start() throws Exception {
		// Built on the event thread, as Swing components must be; the village is then taken from
		// the screen, so the asserts see the same one the controls change.
		SwingUtilities.invokeAndWait(() -> screen = new MainScreen());
		village = screen.getVillage();
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Disposes every open window, dialogs included, so no frame or dialog carries over
			// into the next test.
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	@Test
	public void startShowsTheWindowWithOneRowPerBuildingAtLevelOne() {
		assertTrue(screen.isShowing());
		assertEquals("ClashSim", screen.getTitle());
		assertEquals("TownHall Level: 1", panel(2, 1));
		assertEquals("town hall", panel(2, 3));
		assertEquals("0/1", panel(3, 3));
		assertEquals("seeking air mine", panel(2, 32));
		// Row 32 is the last building row, so the cell below it holds nothing.
		assertNull(find(screen.getRscreen(), 2, 33));
		Village narrow = new Village();
		narrow.setWidth(400);
		// The preferred width follows the village width, 400 plus 1, while the height stays 801.
		assertEquals(new Dimension(401, 801),
				new VillageScreen(narrow, new Control(narrow, screen)).getPreferredSize());
	}

	@Test
	public void keysAndButtonsChooseTheBuildingAndEscapeClearsIt() throws Exception {
		// Key '3' chooses the building of panel row 5, the cannon; the press at pixel 225 places
		// one and its counter becomes 1/2.
		key(KeyEvent.VK_3, '3');
		press(MouseEvent.BUTTON1, 225, 225);
		assertEquals("1/2", panel(3, 5));
		// 'q' chooses the building of row 14, and below the column-1 button of row 27 chooses that
		// row's building.
		key(KeyEvent.VK_Q, 'q');
		press(MouseEvent.BUTTON1, 425, 425);
		assertEquals("1/1", panel(3, 14));
		click((AbstractButton) find(screen.getRscreen(), 1, 27));
		press(MouseEvent.BUTTON1, 625, 625);
		assertEquals("1/2", panel(3, 27));
		// After Escape clears the choice the next press places nothing, so three buildings remain.
		key(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		press(MouseEvent.BUTTON1, 225, 625);
		assertEquals(3, village.getInserted().size());
	}

	@Test
	public void pressAndDragPlaceCentredAndRefuseOverlapEdgeAndCap() throws Exception {
		key(KeyEvent.VK_3, '3');
		// cursor cell 11: the 3 by 3 cannon covers cells 10 to 12
		press(MouseEvent.BUTTON1, 225, 225);
		assertTrue(village.getMatrix()[10][10] == village.getMatrix()[12][12]);
		assertEquals("cannon", village.getMatrix()[12][12].getType());
		assertNull(village.getMatrix()[13][12]);
		// Cell 12 would overlap the first cannon, so this press is refused.
		press(MouseEvent.BUTTON1, 255, 255);
		// Pixel 795 is cell 39, so the cannon would reach cell 40, past the edge of the 801-pixel
		// grid, and is refused.
		press(MouseEvent.BUTTON1, 795, 400);
		assertEquals("1/2", panel(3, 5));
		// A drag while button 1 is still held places a cannon at cell 25, covering cells 24 to 26.
		drag(500, 500);
		assertEquals("cannon", village.getMatrix()[24][24].getType());
		assertEquals("2/2", panel(3, 5));
		// The cap of 2 is reached, so this drag adds nothing and the counter stays 2/2.
		drag(700, 100);
		assertEquals(2, village.getInserted().size());
		assertEquals("2/2", panel(3, 5));
	}

	@Test
	public void rightPressOnAnyCellRemovesTheWholeBuilding() throws Exception {
		key(KeyEvent.VK_3, '3');
		press(MouseEvent.BUTTON1, 225, 225);
		// The right press lands on cell 12, an edge cell of the cannon and not its centre, yet
		// removes all of it.
		press(MouseEvent.BUTTON3, 255, 255);
		assertTrue(village.getInserted().isEmpty());
		assertNull(village.getMatrix()[10][10]);
		assertEquals("0/2", panel(3, 5));
	}

	@Test
	public void levelKeysAndButtonsStayWithinOneToTenAndTheCapsFollow() throws Exception {
		// Minus at level 1 leaves the level unchanged.
		key(KeyEvent.VK_SUBTRACT, '-');
		assertEquals(1, village.getLevel());
		key(KeyEvent.VK_ADD, '+');
		assertEquals("TownHall Level: 2", panel(2, 1));
		// The cap of row 4 follows the level: 50 at level 2, 250 at level 10.
		assertEquals("0/50", panel(3, 4));
		// Nine clicks from level 2 would reach 11; the assert shows the level stops at 10.
		for (int i = 0; i < 9; i++) click((AbstractButton) find(screen.getRscreen(), 4, 1));
		assertEquals(10, village.getLevel());
		assertEquals("0/250", panel(3, 4));
		// The column-1 button of row 1 lowers the level by one.
		click((AbstractButton) find(screen.getRscreen(), 1, 1));
		assertEquals("TownHall Level: 9", panel(2, 1));
		assertEquals("0/0", panel(3, 13));
	}

	@Test
	public void arrowsMoveEveryBuildingUnlessOneWouldLeaveTheGrid() throws Exception {
		key(KeyEvent.VK_3, '3');
		// The first cannon covers cells 0 to 2 across, the second 20 to 22.
		press(MouseEvent.BUTTON1, 25, 225);
		press(MouseEvent.BUTTON1, 425, 425);
		// Moving left would put the first cannon at x -1, so neither building moves.
		key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		assertEquals(0, village.getInserted().get(0).getX());
		assertEquals(20, village.getInserted().get(1).getX());
		// Right moves both to x 1 and 21; down, down, up leaves a net shift of one row, from 10
		// and 20 to 11 and 21.
		key(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		key(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		key(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		key(KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		assertEquals(1, village.getInserted().get(0).getX());
		assertEquals(11, village.getInserted().get(0).getY());
		assertEquals(21, village.getInserted().get(1).getY());
		// The old cells are cleared and the new ones filled, while the counter stays 2/2.
		assertNull(village.getMatrix()[0][10]);
		assertEquals("cannon", village.getMatrix()[3][13].getType());
		assertEquals("2/2", panel(3, 5));
	}

	@Test
	public void shiftCtrlAndTheRangeBoxShowRanges() throws Exception {
		key(KeyEvent.VK_3, '3');
		// cannons at cells 10 to 12 and 30 to 32; inside tests cell 15, outside cell 36
		press(MouseEvent.BUTTON1, 225, 225);
		press(MouseEvent.BUTTON1, 625, 225);
		// No range shows until a key or a range box asks for one.
		assertFalse(reddened(305, 235));
		// While Shift is held every range shows: cell 15 lies inside the first cannon's range,
		// cell (6,36) outside all.
		key(KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		assertTrue(reddened(305, 235));
		assertFalse(reddened(135, 735));
		release(KeyEvent.VK_SHIFT);
		assertFalse(reddened(305, 235));
		// Control shows only the range of the building under the last mouse position, here the
		// second cannon.
		move(625, 225);
		key(KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED);
		assertTrue(reddened(725, 235));
		assertFalse(reddened(305, 235));
		release(KeyEvent.VK_CONTROL);
		// The range box of row 5 shows both cannons' ranges with no key held.
		click((AbstractButton) find(screen.getRscreen(), 4, 5));
		assertTrue(reddened(305, 235));
		assertTrue(reddened(725, 235));
	}

	@Test
	public void newVillageEmptiesOnYesAndKeepsOnNo() throws Exception {
		key(KeyEvent.VK_3, '3');
		press(MouseEvent.BUTTON1, 225, 225);
		key(KeyEvent.VK_ADD, '+');
		// No in the confirm dialog keeps the cannon; Yes empties the village and resets the level
		// to 1.
		menu("New Village", d -> find(d, JOptionPane.class).setValue(JOptionPane.NO_OPTION));
		assertEquals(1, village.getInserted().size());
		menu("New Village", d -> find(d, JOptionPane.class).setValue(JOptionPane.YES_OPTION));
		assertTrue(village.getInserted().isEmpty());
		assertEquals("TownHall Level: 1", panel(2, 1));
		assertEquals("0/2", panel(3, 5));
	}

	@Test
	public void saveAsWritesTheVillageAndSaveRewritesItWithoutADialog() throws Exception {
		// The parent folder's name has a dot, so the test checks that ".village" is still added to
		// "base".
		File base = new File(folder.newFolder("my.saves"), "base");
		key(KeyEvent.VK_3, '3');
		press(MouseEvent.BUTTON1, 225, 225);
		menu("Save As...", d -> choose(d, base));
		File saved = new File(base.getParentFile(), "base.village");
		// The file holds the level on its first line, then one type,x,y line per building in
		// insertion order.
		assertEquals("1\ncannon,10,10\n", Files.readString(saved.toPath()));
		press(MouseEvent.BUTTON1, 425, 425);
		// Save is passed no answers, so it must write to the chosen file without opening a dialog.
		menu("Save");
		assertEquals("1\ncannon,10,10\ncannon,20,20\n", Files.readString(saved.toPath()));
	}

	@Test
	public void saveAsAndSaveToAFolderThatIsNotThereSayTheVillageWasNotSaved() throws Exception {
		File base = new File(folder.getRoot(), "missing/base");
		// Counts the dialogs that are error messages and closes each with OK.
		int[] errors = new int[1];
		Consumer<JDialog> error = d -> {
			if (find(d, JOptionPane.class).getMessageType() == JOptionPane.ERROR_MESSAGE) errors[0]++;
			find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION);
		};
		menu("Save As...", d -> choose(d, base), error);
		menu("Save", error);
		assertEquals(2, errors[0]);
		// Neither save creates the missing folder.
		assertFalse(base.getParentFile().exists());
	}

	@Test
	public void loadReplacesTheVillageWithTheFile() throws Exception {
		File file = folder.newFile("old.village");
		Files.writeString(file.toPath(), "3\nmortar,5,6\n");
		key(KeyEvent.VK_3, '3');
		press(MouseEvent.BUTTON1, 225, 225);
		// Loading replaces the placed cannon, sets level 3 and recounts: cannon 0/2, mortar 1/1.
		menu("Load", d -> choose(d, file));
		assertEquals(1, village.getInserted().size());
		assertEquals("mortar", village.getMatrix()[5][6].getType());
		assertEquals("TownHall Level: 3", panel(2, 1));
		assertEquals("0/2", panel(3, 5));
		assertEquals("1/1", panel(3, 7));
	}

	@Test
	public void exitDisposesTheWindowOnYesOnly() throws Exception {
		menu("Exit", d -> find(d, JOptionPane.class).setValue(JOptionPane.NO_OPTION));
		// No keeps the frame displayable; Yes disposes it.
		assertTrue(screen.isDisplayable());
		menu("Exit", d -> find(d, JOptionPane.class).setValue(JOptionPane.YES_OPTION));
		assertFalse(screen.isDisplayable());
	}

	@Test
	public void helpShowsTheCommandsAndAbout() throws Exception {
		String[] shown = new String[2];
		menu("Commands", d -> {
			shown[0] = find(d, JOptionPane.class).getMessage().toString();
			find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION);
		});
		menu("About ClashSim", d -> {
			shown[1] = find(d, JOptionPane.class).getMessage().toString();
			find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION);
		});
		// Only the start of each message is checked.
		assertTrue(shown[0].startsWith("Press/Hold Mouse 1 to insert\n"));
		assertTrue(shown[1].startsWith("Developed by"));
	}

	/**
	 * Presses a key on the frame's listeners, as the frame hands its key events on.
	 */
	private void key(int code, char ch) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			KeyEvent e = new KeyEvent(screen, KeyEvent.KEY_PRESSED, 0, 0, code, ch);
			for (KeyListener l : screen.getKeyListeners()) l.keyPressed(e);
		});
	}

	private void release(int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			KeyEvent e = new KeyEvent(screen, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : screen.getKeyListeners()) l.keyReleased(e);
		});
	}

	/**
	 * dispatchEvent hands the event to the village view's own mouse listeners at pixel x, y with a
	 * click count of 1.
	 */
	private void mouse(int id, int button, int x, int y) throws Exception {
		SwingUtilities.invokeAndWait(() -> screen.getVscreen().dispatchEvent(
				new MouseEvent(screen.getVscreen(), id, 0, 0, x, y, 1, false, button)));
	}

	/**
	 * A press with no release, so that a later drag holds the same button.
	 */
	private void press(int button, int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, button, x, y);
	}

	private void drag(int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_DRAGGED, MouseEvent.NOBUTTON, x, y);
	}

	private void move(int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_MOVED, MouseEvent.NOBUTTON, x, y);
	}

	private void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Paints the village and tells whether the pixel has the red tint of a range circle.
	 */
	private boolean reddened(int x, int y) throws Exception {
		// 801 by 801 pixels, so any pixel of the grid up to 800 can be tested.
		BufferedImage img = new BufferedImage(801, 801, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> screen.getVscreen().paintComponent(img.getGraphics()));
		int rgb = img.getRGB(x, y);
		// A pixel counts as tinted when its red channel is full and its blue channel is not:
		// 0xFF8080 passes, 0xFFFFFF fails.
		return (rgb >> 16 & 0xff) == 255 && (rgb & 0xff) < 255;
	}

	/**
	 * The component at a cell of the side panel's grid: column 1 buttons, 2 names, 3 counters,
	 * 4 range boxes; row 1 the level controls and row i+3 the building i.
	 */
	private Component find(Container panel, int gridx, int gridy) {
		// Returns the first child whose constraints sit at that grid cell, or null when the cell
		// is empty, as row 33 is.
		GridBagLayout layout = (GridBagLayout) panel.getLayout();
		for (Component c : panel.getComponents()) {
			GridBagConstraints g = layout.getConstraints(c);
			if (g.gridx == gridx && g.gridy == gridy) return c;
		}
		return null;
	}

	private String panel(int gridx, int gridy) {
		return ((JTextComponent) find(screen.getRscreen(), gridx, gridy)).getText();
	}

	private JMenuItem item(String text) {
		// Searches every menu in order, skipping null entries, which JMenu.getItem returns for
		// separators.
		for (int m = 0; m < screen.getJMenuBar().getMenuCount(); m++) {
			JMenu menu = screen.getJMenuBar().getMenu(m);
			for (int i = 0; i < menu.getItemCount(); i++)
				if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) return menu.getItem(i);
		}
		throw new AssertionError("no menu item " + text);
	}

	/**
	 * Clicks a menu item, answers the dialogs that it opens in turn, and waits for the click to end.
	 */
	@SafeVarargs
	private void menu(String text, Consumer<JDialog>... answers) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater, not invokeAndWait, because a modal dialog blocks doClick and the test
		// thread must stay free to answer it; the latch marks when the click's handler has
		// returned.
		SwingUtilities.invokeLater(() -> {
			item(text).doClick();
			done.countDown();
		});
		for (Consumer<JDialog> answer : answers) {
			JDialog dialog = null;
			// Polls every 50 ms for up to 200 tries, about 10 seconds, for a showing dialog; if
			// none shows, the answer receives null.
			for (int i = 0; i < 200 && dialog == null; i++) {
				Thread.sleep(50);
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
			}
			JDialog shown = dialog;
			// Runs on the event thread, which a modal dialog keeps pumping, so closing the dialog
			// here lets the click go on to its next dialog.
			SwingUtilities.invokeAndWait(() -> answer.accept(shown));
		}
		// Fails if the click is still running 10 seconds later, as when it opened a dialog that no
		// answer closed.
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	private static void choose(JDialog dialog, File file) {
		JFileChooser chooser = find(dialog, JFileChooser.class);
		chooser.setSelectedFile(file);
		chooser.approveSelection();
	}

	/**
	 * Searches depth first and returns the first component of the type, or null when there is
	 * none.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
