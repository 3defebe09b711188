package app.background.editor.model;

public class BackgroundItem {
    public String name;
    public String thumbPath;
    public String lightPath;
}
