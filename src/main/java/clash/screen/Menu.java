/*
 * Builds the menu bar with a Menu entry for new, save, save-as, load and exit, and a Help entry
 * for the command guide and about box. Each item gets its own MenuListener holding the main screen
 * and an option string. The listener picks its action by that string, not by the item's visible
 * label.
 */
package clash.screen;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The Menu class generates a menu bar and its content.
 */
public class Menu {
	private MainScreen mainscreen;

	/**
	 * Menu constructor.
	 * @param ms main screen, where the buttons are added.
	 */
	public Menu(MainScreen ms) {
		this.mainscreen = ms;
	}

	/**
	 * Create the main menu menu bar.
	 * @return menu bar
	 */
	public JMenuBar createMenuBar() {
		
		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("Menu");
		// Alt+M opens this menu, and the items below also get direct shortcuts such as Ctrl+S.
		fileMenu.setMnemonic(KeyEvent.VK_M);
		
		JMenuItem neww = new JMenuItem("New Village");
		JMenuItem exit = new JMenuItem("Exit");
		JMenuItem save = new JMenuItem("Save");
		JMenuItem saveas = new JMenuItem("Save As...");
		JMenuItem load = new JMenuItem("Load");
		neww.addActionListener(new MenuListener(this.mainscreen,"New Village"));
		neww.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		save.addActionListener(new MenuListener(this.mainscreen,"Save"));
		save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		// The label is "Save As..." but the option passed is "Save As", the string MenuListener
		// checks; this is the only file item with no accelerator.
		saveas.addActionListener(new MenuListener(this.mainscreen,"Save As"));
		load.addActionListener(new MenuListener(this.mainscreen,"Load"));
		load.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		exit.addActionListener(new MenuListener(this.mainscreen,"Exit"));
		exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		
		fileMenu.add(neww);
		fileMenu.addSeparator();
		fileMenu.add(save);
		fileMenu.add(saveas);
		fileMenu.addSeparator();
		fileMenu.add(load);
		fileMenu.addSeparator();
		fileMenu.add(exit);
		
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		
		JMenuItem com = new JMenuItem("Commands");
		JMenuItem about = new JMenuItem("About ClashSim");
		com.addActionListener(new MenuListener(this.mainscreen,"Commands"));
		// F1 with no modifier opens the command guide.
		com.setAccelerator(KeyStroke.getKeyStroke("F1"));
		about.addActionListener(new MenuListener(this.mainscreen,"About"));
		
		helpMenu.add(com);
		helpMenu.addSeparator();
		helpMenu.add(about);
		
		menuBar.add(fileMenu);
		menuBar.add(helpMenu);
		
		return menuBar;
	}
	
	

}
