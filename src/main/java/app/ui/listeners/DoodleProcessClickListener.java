/*
 * On click, shows a loading dialog kept on the layout and runs the layout's postBitmapCallback on
 * a fresh background thread.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

/**
 * 点击后显示加载动画并在后台线程处理
 */
public final class DoodleProcessClickListener implements View.OnClickListener {
    public final DoodleViewLayout layout;

    public DoodleProcessClickListener(DoodleViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        DoodleViewLayout layout = this.layout;

        // 显示加载中动画
        if (layout.doodleOptions == null) {
            layout.doodleOptions = new LoadingDialog(layout.getContext());
        }
        layout.doodleOptions.show();

        // 启动新线程处理bitmap
        new Thread(() -> layout.postBitmapCallback()).start();
    }
}
