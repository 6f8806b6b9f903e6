package clash.screen;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The TypeOfFile class filters the file chooser of MenuListener so that it lists folders and
 * village files only.
 */
class TypeOfFile extends FileFilter {

	/**
	 * Accept folders, to move between them, and files ending in ".village".
	 * @param f file to be checked
	 * @return true when the file is listed
	 */
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().endsWith(".village");
	}

	/**
	 * Label of the filter in the "Files of Type" box.
	 * @return description of the filter
	 */
	public String getDescription() {
		return "Village (*.village)";
	}
}
