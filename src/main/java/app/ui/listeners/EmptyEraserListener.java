package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

/**
 * 这是一个占位符实现，不执行任何操作
 */
public class EmptyEraserListener implements ppP$$$Oo2.$$Op2oo.op$2O2P.ooppPOPp {

    /**
     * The eraser layout argument is not kept.
     */
    public EmptyEraserListener(EraserBitmapLayout eraserLayout) {
        // 构造函数为空，不需要初始化任何组件
    }

    @Override
    public void $$Op2oo(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P engine) {
        // 不执行任何操作
    }

    /**
     * Both callbacks ignore their arguments, and onFinish is never run.
     */
    @Override
    public void op$2O2P(ppP$$$Oo2.$$Op2oo.op$2O2P.$p$o2$$o2.op$2O2P engine, Bitmap bitmap, Runnable onFinish) {
        // 不执行任何操作
    }
}
