/*
 * Doodle listener that accepts an EraserBitmapLayout but keeps nothing and ignores both the ready
 * and saved events, so onSaved never runs the onFinish runnable it receives.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

/**
 * 这是一个占位符实现，不执行任何操作
 */
public class EmptyEraserListener implements IDoodleListener {

    public EmptyEraserListener(EraserBitmapLayout eraserLayout) {
        // 构造函数为空，不需要初始化任何组件
    }

    @Override
    public void onReady(IDoodle engine) {
        // 不执行任何操作
    }

    @Override
    public void onSaved(IDoodle engine, Bitmap bitmap, Runnable onFinish) {
        // 不执行任何操作
    }
}
