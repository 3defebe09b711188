package app.background.editor.model;

public class AddTextBean {
	public String text = "";
	public int[] colors = new int[0];
	public int alpha = 255;
	public int[] outlineColors = new int[]{0};
	public int shadowAlpha = 255;
	public int shadowRadius = 90;
	public boolean selected;
	/** Asset path of the typeface; empty for the default one. */
	public String fontPath = "";
	public int[] textColors = new int[0];
	public int[] gradientColors = new int[0];
	/** The gradient's orientation. */
	public int colorIndex;
	public int backgroundAlpha = 255;
	/** The text box's background colours; empty for none. */
	public int[] backgroundColors = new int[0];
	public boolean stroke;
}
