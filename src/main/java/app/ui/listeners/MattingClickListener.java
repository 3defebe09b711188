package app.ui.listeners;

import android.view.View;


import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * 为按钮设置点击监听器
 */
public final class MattingClickListener implements View.OnClickListener {
    public final MattingLayout layout;

    public MattingClickListener(MattingLayout layout) {
        this.layout = layout;
    }

    /**
     * With no callback, the click is ignored; otherwise the callback hears that the panel closed.
     */
    @Override
    public final void onClick(View view) {
        MattingLayout layout = this.layout;

        // 如果回调监听器存在，则调用编辑器的抠图方法
        if (layout.callback != null) {
            layout.callback.onMattingClose();
        }
    }
}
