package app.background.editor.model;

public class EffectSettings {
    public String key;
    public String label;
    public int radius;
    public int intensity;
    public int brightness;
    public int contrast;
    public String title;
}
