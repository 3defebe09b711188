package app.background.editor.model;

public class EffectSettings {
    public String key;
    public String label;
    public int radius;
    public int intensity;
    public int brightness;
    public int contrast;
    public String title;

    /** Templates: the name, the thumb and frame files, and the photo window in frame pixels. */
    public String name;
    public String thumbPath;
    public String templatePath;
    public int x;
    public int y;
    public int width;
    public int height;
}
