/*
 * Base for edit-history entries; changed starts false for each new entry.
 */
package app.sticker.model.history;

public class EditHistoryItem{

    public boolean changed = false;

}
