package app.ui.editor.listeners;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class EmptyDoodleTouchListener implements ppP$$$Oo2.$$Op2oo.op$2O2P.$$2P_2.op {
    public EmptyDoodleTouchListener(DoodleViewLayout layout) {
    }

    @Override
    public void $$Op2oo(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P item, float x, float y) {
    }

    @Override
    public void op$2O2P(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P item,
            ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.ppP$$$Oo2_2 shape, boolean isValid) {
    }
}
