/*
 * Holds a background's name and its file paths.
 */
package app.background.editor.model;

public class BackgroundEntry {
	public String lightPath;
	public String thumbPath;
	public String path;
	public String name;
	public String backgroundPath;
	public String overPath;
}
