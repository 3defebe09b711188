/*
 * Adds a new text sticker to a StickerGroupLayout and makes it the current selection. It builds
 * the sticker with the given text and the group's operate listener, lays it over the whole group,
 * and records it in stickerMap with a fresh AddTextBean. It then reports the sticker as selected
 * and calls hideOtherHelpBoxes for it.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.background.editor.model.AddTextBean;
import app.image.editor.listeners.StickerGroupListener;

import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.Objects;

/**
 * 实现添加新文本的UI更新任务
 */
public final class PostedTextTask implements Runnable {
    public final StickerGroupLayout layout;
    public final String text;

    public PostedTextTask(StickerGroupLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public final void run() {
        StickerGroupLayout layout = this.layout;
        String text = this.text;
        Objects.requireNonNull(layout);

        // 创建一个新的文本贴纸
        StickerView stickerView = new StickerView(layout.context, 1, (Typeface) null);
        stickerView.setText(text);

        // 设置贴纸操作监听器
        stickerView.setOnStickerOperateListener(new StickerGroupListener(layout));

        // 添加到布局并居中显示
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(params);
        layout.addView(stickerView);

        // 添加到贴纸列表
        layout.stickerMap.put(stickerView, new AddTextBean());

        // 通知监听器并选中该贴纸
        if (layout.operateListener != null) {
            // The listener learns of the selection before the sticker joins selectedViews and
            // before the other help boxes are hidden; without a listener, selection still proceeds.
            layout.operateListener.onSelected(stickerView, true);
        }
        // Selection happens only after addView, so the sticker is already a child of the group
        // when it joins selectedViews.
        layout.selectedViews.add(stickerView);
        layout.hideOtherHelpBoxes(stickerView);
    }
}
