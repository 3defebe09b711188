/*
 * A history entry that names one sticker view, stored as the same reference it was given.
 */
package app.sticker.model.history;

import com.rennelia.imagelibrary.view.StickerView;

public class StickerItem extends EditHistoryItem{

    public String name;

    public StickerView sticker;

    public StickerItem(StickerView sticker, String name) {
        this.sticker = sticker;
        this.name = name;
    }
}
