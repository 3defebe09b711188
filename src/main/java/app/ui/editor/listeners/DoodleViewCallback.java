package app.ui.editor.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleViewCallback implements ppP$$$Oo2.$$Op2oo.op$2O2P.ooppPOPp {
    public final DoodleViewLayout layout;

    public DoodleViewCallback(DoodleViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void $$Op2oo(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P item) {
        DoodleViewLayout.syncBrushSize(layout);
    }

    @Override
    public void op$2O2P(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P item, Bitmap bitmap, Runnable onComplete) {
    }
}
