/*
 * Confirm button for CropLayout: when a cropEditListener is set, it shows the layout's loading
 * dialog (created once), passes the crop view's cropped bitmap to onCropped, and then dismisses
 * the dialog. Cropping and the callback both run synchronously inside the click.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.CropLayout;

/**
 * 裁切按钮， 读取裁切后的 Bitmap, 通知接口
 *
 *  对应 CropLayout
 */
public class CropClickListener implements View.OnClickListener {


    public CropClickListener(CropLayout cropLayout) {
        this.layout = cropLayout;
    }

    public final CropLayout layout;
    @Override
    public void onClick(View v) {
        // With no listener set the click does nothing, and no dialog is created or shown.
        if(layout.cropEditListener!=null){
            if(layout.cropHandler==null){
                layout.cropHandler = new LoadingDialog(layout.getContext());
            }
            layout.cropHandler.show();

            // 裁切
            layout.cropEditListener.onCropped(layout.binding.cropView.getCroppedImage());

            if(layout.cropHandler!=null&&layout.cropHandler.isShowing()){
                layout.cropHandler.dismiss();
            }
        }
    }
}
