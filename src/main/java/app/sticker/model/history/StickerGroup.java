/*
 * A history entry holding a named group of sticker views.
 */
package app.sticker.model.history;

import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;

public class StickerGroup extends EditHistoryItem{

    public String name;

    public ArrayList<StickerView> stickers;

    public StickerGroup(ArrayList<StickerView> stickers, String name) {
        // The field has no initializer, so it is always null here and a new list is always
        // created.
        if(this.stickers == null){
            this.stickers = new ArrayList<>();
        }
        if(stickers != null){
            // The caller's views are copied in, so later changes to that list do not reach this
            // group; a null argument leaves the group empty.
            this.stickers.addAll(stickers);
        }
        this.name = name;
    }
}
