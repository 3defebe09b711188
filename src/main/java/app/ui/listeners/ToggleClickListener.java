/*
 * Undoes the last doodle step when the clicked button is in its selected state; a click on an
 * unselected button, or one made while there is no doodle engine, does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

import java.util.Objects;

/**
 * 为按钮添加点击事件
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final DoodleViewLayout layout;

    public ToggleClickListener(DoodleViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        DoodleViewLayout layout = this.layout;
        Objects.requireNonNull(layout);

        // 按钮处于选中状态时调用涂鸦引擎
        if (view.isSelected()) {
            cn.hzw.doodle.core.IDoodle engine = layout.doodleEngine;
            if (engine != null) {
                engine.undo();
            }
        }
    }
}
