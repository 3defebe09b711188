/*
 * Cancel button for the crop edit panel: a click forwards to the CropEditLayout's
 * yesOrCloseListener.closeTool, and does nothing when no listener is set.
 */
package app.ui.listeners;

import android.view.View;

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
        if(layout.yesOrCloseListener!=null){
            layout.yesOrCloseListener.closeTool();
        }
    }
}
