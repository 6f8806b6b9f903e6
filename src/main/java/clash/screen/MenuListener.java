package clash.screen;

import clash.Simulator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.security.CodeSource;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The MenuListener class manages the action in buttons of the Menu class.
 */
class MenuListener implements ActionListener {
	private MainScreen mainscreen;
	private String option;
	/**
	 * This is static so that every listener instance shares one path, and Save can write to the
	 * file that Save As or Load chose. An empty string means no file has been chosen.
	 */
	private static String pathSave;
	private JFileChooser chooser;
	private String fileExt = ".village";

	/**
	 * MenuListener constructor.
	 * @param m main screen, where the action is applied
	 * @param opt button name, used to identify the action to be applied
	 */
	public MenuListener(MainScreen m, String opt) {
		
		// Each new listener clears the shared path, so building a new menu bar makes the next Save
		// ask for a file again.
		pathSave = new String();
		this.mainscreen = m;
		this.option = opt;
		
		// Only files accepted by TypeOfFile are listed, because the accept-all filter is turned
		// off.
		chooser = new JFileChooser();
		chooser.setFileFilter(new TypeOfFile());
		chooser.setAcceptAllFileFilterUsed(false);
		
		//Try to open the file in the current JAR's directory
		CodeSource codeSource = Simulator.class.getProtectionDomain().getCodeSource();
		File jarFile;
		try {
			// The chooser opens in the directory that holds the code source of Simulator, either
			// the JAR or the classes folder. If the URI cannot be parsed, the chooser keeps its
			// default directory.
			jarFile = new File(codeSource.getLocation().toURI().getPath());
			String jarDir = jarFile.getParentFile().getPath();
			chooser.setCurrentDirectory(new File(jarDir));
		} catch (URISyntaxException e) {
			e.printStackTrace();
			
		}
		

	}

	/**
	 * Compare the action identifier and call the option's routine.
	 * @param e state of event
	 */
	public void actionPerformed(ActionEvent e) {
		// compareTo returning 0 means an exact, case-sensitive match with the option string.
		if (option.compareTo("New Village") == 0){
			int dialogResult = JOptionPane.showConfirmDialog(mainscreen,
					"Are you sure you want to start a new village?",
					"New Village", JOptionPane.YES_NO_OPTION);
			if (dialogResult == JOptionPane.YES_OPTION) {
				if (this.mainscreen.getVillage() != null) {
					// The remembered path is cleared so that the next Save asks for a file instead
					// of overwriting the old one.
					pathSave = new String();
					this.mainscreen.getVillage().reset();
					this.mainscreen.getVillage().setLevel(1);
				}
			}
		} else if (option.compareTo("Save") == 0 && pathSave.length() != 0) {
			// The path may lack an extension here. It gets one at write time, so repeated Saves
			// always reach the same file.
			String vil = this.mainscreen.getVillage().toString();
			try (OutputStream os = new FileOutputStream(new File(
						addFileExtIfNecessary(pathSave,fileExt)))) {
				// getBytes uses the platform default charset.
				os.write(vil.getBytes());
				System.out.println("Saving Village: " + pathSave);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				saveFailed(e1);
			} catch (IOException e1) {
				e1.printStackTrace();
				saveFailed(e1);
			}
		} else if (option.compareTo("Save As") == 0
				|| (option.compareTo("Save") == 0 && pathSave.length() == 0)) {
			String vil = this.mainscreen.getVillage().toString();
			// A null parent centres the dialog on the screen rather than on the main window.
			int retorno = chooser.showSaveDialog(null);
			if (retorno == JFileChooser.APPROVE_OPTION) {
				// The path is stored as typed, without the extension. Later Saves append the
				// extension again, for example "base" is written as "base.village".
				pathSave = chooser.getSelectedFile().getAbsolutePath();
				try (OutputStream os = new FileOutputStream(new File(
							addFileExtIfNecessary(pathSave,fileExt)))) {
					os.write(vil.getBytes());
					System.out.println("Saving Village: " + pathSave);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
					saveFailed(e1);
				} catch (IOException e1) {
					e1.printStackTrace();
					saveFailed(e1);
				}
			}
		} else if (option.compareTo("Load") == 0) {
			int retorno = chooser.showOpenDialog(null);
			if (retorno == JFileChooser.APPROVE_OPTION) {
				// The path is remembered before reading. A failed load still makes this file the
				// target of later Saves.
				pathSave = chooser.getSelectedFile().getAbsolutePath();
				// Load opens the chosen path exactly, with no extension added.
				try (InputStream is = new FileInputStream(new File(pathSave))) {
					this.mainscreen.getVillage().loadVillage(is);
					System.out.println("Loading Village: " + pathSave);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}else if (option.compareTo("Exit") == 0) {
			int dialogResult = JOptionPane.showConfirmDialog(mainscreen,
					"Are you sure you want to exit?", "Exit",
					JOptionPane.YES_NO_OPTION);
			if (dialogResult == JOptionPane.YES_OPTION) {
				mainscreen.dispose();
			} 
			
		} else if (option.compareTo("Commands") == 0){
			String guide = new String();
			guide = guide.concat("Press/Hold Mouse 1 to insert\n");
			guide = guide.concat("Press/Hold Mouse 2 to remove\n");
			guide = guide.concat("Press + or - to change Town Hall Level\n");
			guide = guide.concat("Hold SHIFT to show the range of every towers\n");
			guide = guide.concat("Hold CTRL to show the range of a single tower\n");
			guide = guide.concat("Press ARROWS to move all the buildings to the respective direction\n");
			JOptionPane.showMessageDialog(mainscreen, guide, "Commands", JOptionPane.INFORMATION_MESSAGE);
		} else if (option.compareTo("About") == 0){
			JOptionPane.showMessageDialog(mainscreen, "Developed by Sam Doe.\n E-mail: sam.doe@mail.example" , "About ClashSim",
					JOptionPane.INFORMATION_MESSAGE);
		}
		

		// This runs for every option, including cancelled dialogs, so the panels always show the
		// current village.
		mainscreen.getRscreen().refresh();
		mainscreen.getVscreen().repaint();
	}

	/**
	 * Tell the user that the village was not saved
	 * @param e error of the write
	 */
	private void saveFailed(IOException e) {
		JOptionPane.showMessageDialog(mainscreen, "The village was not saved:\n" + e.getMessage(),
				"Save", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Add file extension if it is missing
	 * @param file directory, extract path
	 * @param ext file extension to be checked
	 * @return file with the file extension
	 */
	private String addFileExtIfNecessary(String file, String ext) {
		// Add the file ext if not done by the user
		if (new File(file).getName().lastIndexOf('.') == -1) {
			// Only a dot in the file's own name counts as an extension, so "base" becomes
			// "base.village" while "base.txt" is left unchanged.
			file += ext;
		}
		return file;
	}
}
