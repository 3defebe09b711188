/*
 * Finishes building the light panel once background data has loaded. It appends an empty first
 * item and then the holder's items to the layout's list, fills the list, and only then attaches
 * the touch and click listeners.
 */
package app.ui.listeners;

import android.util.Log;

import app.background.editor.BackgroundHolder;
import app.background.editor.model.BackgroundItem;

import com.rennelia.imagelibrary.view.LightLayout;

import java.util.Objects;
import app.ui.editor.listeners.LightTouchListener;

/**
 * 实现UI加载完成回调
 */
public final class LightLoadCallback implements BackgroundHolder.OnLoadedCallback {
    public final LightLayout layout;

    public LightLoadCallback(LightLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void call() {
        LightLayout layout = this.layout;
        Objects.requireNonNull(layout);

        // 添加调试日志
        Log.d(LightLayout.TAG, "加载完成回调");

        // 添加首项
        layout.items.add(new BackgroundItem());

        // 合并从背景仓库获取的背景项
        layout.items.addAll(BackgroundHolder.Holder.INSTANCE.items);

        // 填充列表
        layout.populateList();

        // 设置列表的触摸监听器
        layout.binding.recyclerView.setOnTouchListener(new LightTouchListener(layout));

        // 绑定点击事件
        layout.bindClickListeners();
    }
}
