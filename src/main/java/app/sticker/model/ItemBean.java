/*
 * Holds a name; equals and hashCode stay the Object defaults.
 */
package app.sticker.model;

public class ItemBean{
    public String name;

    public ItemBean() {
    }

    public ItemBean(String name) {
        this.name = name;
    }
}
