/*
 * Builds the simulator's main window around one Village that is created with the frame. The
 * Control is made first because both panels are constructed with it and the village. Each panel is
 * then wrapped in a scroll pane, with the village view in the center and the right panel to the
 * east. The Control also listens for keys on the frame, and the getters let listeners reach both
 * panels to refresh and repaint them.
 */
package clash.screen;

import clash.Control;
import clash.Village;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The MainScreen class implements the main window of the simulator.
 */
public class MainScreen extends JFrame {

	private static final long serialVersionUID = 1L;
	private Village village = new Village();
	private VillageScreen vscreen;
	private RightScreen rscreen;
	private JScrollPane jspr;
	private JScrollPane jspv;
	private Menu menu;

	/**
	 * MainScreen constructor.
	 * Initializes the village, the control and the right screen.
	 */
	public MainScreen() {

		Control control = new Control(village, this);
		menu = new Menu(this);
		
		this.setVscreen(new VillageScreen(village, control));
		this.setRscreen(new RightScreen(village, control));
		this.jspr = new JScrollPane(this.getRscreen());
		this.jspv = new JScrollPane(this.getVscreen());

		//Layout for the MainScreen
		this.add(this.jspv, BorderLayout.CENTER);
		this.add(this.jspr, BorderLayout.EAST);
		this.addKeyListener(control);
		this.setSize(new Dimension(1200,1200));
		this.setJMenuBar(menu.createMenuBar());
		this.setVisible(true);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setTitle("ClashSim");
		// pack() resizes the frame to its components' preferred sizes, replacing the size set
		// above.
		this.pack();
	}

	public Village getVillage() {
		return village;
	}

	public void setVillage(Village village) {
		this.village = village;
	}

	public RightScreen getRscreen() {
		return rscreen;
	}

	public void setRscreen(RightScreen rscreen) {
		this.rscreen = rscreen;
	}

	public VillageScreen getVscreen() {
		return vscreen;
	}

	public void setVscreen(VillageScreen vscreen) {
		this.vscreen = vscreen;
	}


}
