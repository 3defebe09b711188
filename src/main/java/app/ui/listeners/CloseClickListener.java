package app.ui.listeners;

import android.view.View;

import app.editor.callbacks.CropCloseCallback;
import com.rennelia.imagelibrary.view.CropEditLayout;

/**
 * 裁切弹窗之后的 取消监听
 */
public class CloseClickListener implements View.OnClickListener {


    public CloseClickListener(CropEditLayout cropEditLayout) {
        this.layout = cropEditLayout;
    }

    public final CropEditLayout layout;
    @Override
    public void onClick(View v) {
        // The listener is cast to CropCloseCallback, so setting a listener of any other type makes
        // this click throw ClassCastException.
        if(layout.yesOrCloseListener!=null){
            ((CropCloseCallback) layout.yesOrCloseListener).editor.closeTool();
        }
    }
}
