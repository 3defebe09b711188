package app.background.editor.model;

public class AddTextBean {
	public String text = "";
	public int[] colors = new int[0];
	public int alpha = 255;
	public int[] outlineColors = new int[]{0};
	public int shadowAlpha = 255;
	public int shadowRadius = 90;
	public boolean selected;
}
