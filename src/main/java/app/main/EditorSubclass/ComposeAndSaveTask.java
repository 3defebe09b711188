/*
 * Flattens the stickers onto the view model's bitmap and hands the result to a disk task for
 * saving. Under the view model's lock, it first draws each plain sticker into the bitmap in place.
 * Then, for each text sticker, it overlays a rendered text bitmap, replacing the view model's
 * bitmap each time. Afterwards it builds the target directory, settles the file format, names the
 * file after the current time and queues SaveBitmapTask on the disk executor.
 */
package app.main.EditorSubclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;

import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.base.ui.util.FileHelper;
import app.main.ui.launch.App;
import app.main.edit.listener.SaveBitmapTask;
import app.main.AppConstants;
import app.exception.ActionException;
import app.background.editor.model.AddTextBean;
import app.assetcache.RectUtil;
import imagekit.common.util.bitmap.BitmapUtils;

public final class ComposeAndSaveTask implements Runnable {
    public final EditViewModel viewModel;

    public ComposeAndSaveTask(final EditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Without a usable bitmap there is nothing to compose or save, and the task returns
        // silently.
        if (viewModel.bitmap == null || viewModel.bitmap.isRecycled()) return;

        // setStickers and setStickerMap take the same lock, so neither collection can be replaced
        // while it is being iterated.
        synchronized (viewModel) {
            if (!viewModel.stickers.isEmpty()) {
                // A Canvas can only draw into a mutable bitmap; setBitmap stores a mutable
                // ARGB_8888 copy.
                final Canvas canvas = new Canvas(viewModel.bitmap);
                for (StickerView stickerView : viewModel.stickers) {
                    stickerView.drawSticker(canvas);
                }
            }

            if (!viewModel.stickerMap.isEmpty()) {
                Bitmap bitmap;
                RectF rectF;
                StickerView key;
                for (Map.Entry<StickerView, AddTextBean> entry : viewModel.stickerMap.entrySet()) {
                    key = entry.getKey();
                    if (key != null) {
                        // calc ratio
                        float ratio = viewModel.bitmap.getWidth() / viewModel.rect.width();
                        // The rect is rotated by the sticker's angle before it is scaled, so the
                        // overlay area is in bitmap pixels.
                        rectF = RectUtil.rotateRect(key.contentRect, key.getRotateAngle());
                        // zoom
                        rectF = RectUtil.scaleRect(rectF, ratio);
                        // The text is rendered at the same ratio so that its size matches the
                        // scaled rect.
                        bitmap = key.createTextBitmap(ratio);

                        // merge
                        Bitmap merged = BitmapUtils.overlayBitmap(viewModel.bitmap, bitmap, RectUtil.toRect(rectF));
                        // The previous bitmap is recycled and replaced by merged, so each later
                        // text sticker is overlaid on the result so far.
                        viewModel.bitmap.recycle();
                        viewModel.bitmap = null;
                        viewModel.bitmap = merged;
                    }
                }
            }
        }

        // save bitmap
        final Bitmap finalBitmap = viewModel.bitmap;
        final Context context = viewModel.getApplication();

        String logTag = AppConstants.LOG_TAG;
        String folder = context.getString(R.string.cl);
        String subFolder = context.getString(R.string.d0);
        // The path is external storage plus the two string resources; an empty resource skips its
        // level.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!TextUtils.isEmpty(folder)) {
            dir = dir + File.separator + folder;
        }
        if (!TextUtils.isEmpty(subFolder)) {
            dir = dir + File.separator + subFolder;
        }
        BuglyLog.d(AppConstants.LOG_TAG, "storePath : " + dir);
        final File storeDir = FileHelper.getDirectory(dir);
        // A null directory is reported to the crash reporter and the save is abandoned, with no
        // file written.
        if (storeDir == null) {
            CrashReport.postCatchedException(new ActionException(EditViewModel.TAG + " saveBitmapLocal() file = null"));
            return;
        }
        // mkdirs is tried only if the directory is missing; if it fails, that is reported the same
        // way.
        if (!storeDir.exists() && !storeDir.mkdirs()) {
            CrashReport.postCatchedException(new ActionException(EditViewModel.TAG + " 文件不存在"));
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.US);
        // Any format containing "png" becomes "png", and everything else, including null or empty,
        // becomes "jpg". For example, "image/png" gives "png" and "webp" gives "jpg".
        if (TextUtils.isEmpty(viewModel.format)) {
            viewModel.format = "jpg";
        } else if (viewModel.format.contains("png")) {
            viewModel.format = "png";
        } else {
            viewModel.format = "jpg";
        }

        BuglyLog.d(EditViewModel.TAG, new StringBuilder().append("imageFileFormat : ").append(viewModel.format).toString());

        String name = formatter.format(new Date());
        // The name has the form yyyyMMdd_HHmmss_edited.<format>, so two saves within the same
        // second get the same name.
        File file = new File(storeDir, new StringBuilder().append(name).append("_edited").append(".").append(viewModel.format).toString());
        final String path = file.getPath();
        final App app = (App) viewModel.getApplication();
        // The actual write runs on the diskIO executor, so this run returns before the file
        // exists.
        app.executors.diskIO.execute(new SaveBitmapTask(viewModel, finalBitmap, path));
    }
}
