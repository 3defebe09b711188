/*
 * Runnable that writes a bitmap to the given path under the directory from AppUtils.getSaveDir,
 * then frees the view model's own bitmap, publishes the saved path and asks the media scanner to
 * index the file as a PNG. Failures are not thrown; they are reported to Bugly as ActionException.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.tencent.bugly.crashreport.CrashReport;

import app.assetcache.BitmapFitUtils;
import app.exception.ActionException;
import app.common.helper.util.AppUtils;
import app.util3.AppUtilKt;
import app.main.EditorSubclass.EditViewModel;

public final class SaveBitmapTask implements Runnable {

    public final String path;
    public final EditViewModel viewModel;
    public final Bitmap bitmap;

    public SaveBitmapTask(EditViewModel viewModel, Bitmap bitmap, String path) {
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final void run() {
        EditViewModel model = viewModel;
        Bitmap source = bitmap;
        String filePath = path;

        // A null or recycled bitmap cannot be written, so that case goes straight to the error
        // report.
        if (source != null && !source.isRecycled()) {
            String dir = AppUtils.getSaveDir(model.context);
            boolean isSuccess = BitmapFitUtils.saveBitmap(source, filePath, dir);
            if (isSuccess) {
                //释放本地的bitmap
                if (model.bitmap != null && !model.bitmap.isRecycled()) {
                    model.bitmap.recycle();
                    model.bitmap = null;
                }
                // postValue is used because LiveData accepts it from any thread, unlike setValue.
                model.savedPathLiveData.postValue(filePath);
                // 通知图库更新
                String[] filePaths = new String[]{filePath};
                String[] types = new String[]{"image/png"};
                MediaScannerConnection.scanFile(model.getApplication(), filePaths, types, MediaScanListener.INSTANCE);

            } else {
                ActionException exception = new ActionException(AppUtilKt.buildMessage(new StringBuilder(), EditViewModel.TAG, "保存失败"));
                CrashReport.postCatchedException(exception);
            }
        } else {
            ActionException exception = new ActionException(AppUtilKt.buildMessage(new StringBuilder(), EditViewModel.TAG, " bitmap == null or isRecycler"));
            CrashReport.postCatchedException(exception);
        }
    }
}
