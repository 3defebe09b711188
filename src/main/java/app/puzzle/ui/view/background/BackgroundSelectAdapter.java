/*
 * Applies a background choice from the background picker to the free-layout puzzle screen, or
 * opens image selection when the picker hands over a close listener. onStateChanged receives
 * either an AddBackgroundBean, whose selectType picks what is done to the fragment's
 * backgroundView, or a CloseListener, which is stored on the fragment after navigating. Both
 * branches reach the PuzzleFreeFragment by casting the stored listener to FreeLayoutHost, so the
 * listener passed in must be of that type or the cast throws ClassCastException.
 */
package app.puzzle.ui.view.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.helper.util.AppUtils;
import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;
import app.background.editor.model.AddBackgroundBean;

import app.util3.AppUtilKt;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

public final class BackgroundSelectAdapter implements CommonBackgroundLayout.BackgroundSelectListener {

    public final PuzzleFreeLayout.PuzzleFreeListener listener;

    public BackgroundSelectAdapter(PuzzleFreeLayout.PuzzleFreeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(Object obj) {
        PuzzleFreeLayout.PuzzleFreeListener freeListener = this.listener;
        int i = PuzzleFreeLayout.DEFAULT_VALUE;
        // With a null listener both kinds of event are dropped without effect.
        if (obj instanceof AddBackgroundBean) {
            if (freeListener != null) {
                AddBackgroundBean bean = (AddBackgroundBean) obj;
                FreeLayoutHost host = (FreeLayoutHost) freeListener;
                String tag = PuzzleFreeFragment.TAG;
                BuglyLog.d(PuzzleFreeFragment.TAG,
                        AppUtils.newBuilder("backgroundUpdate : ").append(bean.selectType).toString());
                // "blur" uses the bitmap of the first sticker in the sticker layout as the blurred
                // background; with no stickers the background is left as it was.
                if ("blur".equals(bean.selectType)) {
                    if (host.fragment.binding.stickerLayout.getAllStickerView().size() != 0) {
                        Bitmap imageBitmap = ((StickerView) host.fragment.binding.stickerLayout.getAllStickerView().get(0))
                                .getImageBitmap();
                        host.fragment.binding.backgroundView.setBlurBackground(imageBitmap);
                    }
                } else if (!"onlycolor".equals(bean.selectType) && !"shadecolor".equals(bean.selectType)) {
                    if ("fullImage".equals(bean.selectType)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(bean.imagePath);
                        // decodeFile returns null for a missing or undecodable file, in which case
                        // the previous fill stays in place.
                        if (bitmap != null) {
                            host.fragment.binding.backgroundView.setFillBitmap(bitmap);
                        }
                    }
                } else {
                    host.fragment.binding.backgroundView.setGradient(bean.color, bean.angle);
                }
            }
        } else if (obj instanceof CommonBackgroundLayout.CloseListener && freeListener != null) {
            CommonBackgroundLayout.CloseListener closeListener = (CommonBackgroundLayout.CloseListener) obj;
            FreeLayoutHost host = (FreeLayoutHost) freeListener;
            PuzzleFreeFragment fragment = host.fragment;
            String tag = PuzzleFreeFragment.TAG;
            // Requests the image-select destination built from "addBackground", then keeps the
            // close listener on the fragment.
            NavController controller = NavHostFragment.findNavController(fragment);
            int mode = ImageSelectControlFragment.defaultFlag;
            controller.navigate(AppUtilKt.imageSelectDirections("addBackground"));
            host.fragment.closeListener = closeListener;
        }
    }
}
