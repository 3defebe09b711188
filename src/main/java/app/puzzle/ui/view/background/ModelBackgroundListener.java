/*
 * Applies a background choice to the template puzzle screen or opens image selection, in the same
 * way as the free-layout handler but reaching the PuzzleModelFragment through a PuzzleModelHost
 * cast. An AddBackgroundBean changes the fragment's backgroundView according to its selectType,
 * while a CloseListener triggers navigation and is then stored on the fragment. There is no "blur"
 * case here; instead "none" clears the background image.
 */
package app.puzzle.ui.view.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.helper.util.AppUtils;
import app.main.puzzle.core.ui.editor.PuzzleModelHost;
import app.background.editor.model.AddBackgroundBean;

import app.util3.AppUtilKt;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.tencent.bugly.crashreport.BuglyLog;

public final class ModelBackgroundListener implements CommonBackgroundLayout.BackgroundSelectListener {

    public final PuzzleModelLayout.PuzzleFreeListener listener;

    public ModelBackgroundListener(PuzzleModelLayout.PuzzleFreeListener freeListener) {
        this.listener = freeListener;
    }

    @Override
    public final void onStateChanged(Object obj) {
        PuzzleModelLayout.PuzzleFreeListener freeListener = this.listener;
        int i = PuzzleModelLayout.DEFAULT_FLAG;
        // With a null listener both kinds of event are dropped without effect.
        if (obj instanceof AddBackgroundBean) {
            if (freeListener != null) {
                AddBackgroundBean bean = (AddBackgroundBean) obj;
                PuzzleModelHost host = (PuzzleModelHost) freeListener;
                String tag = PuzzleModelFragment.TAG;
                BuglyLog.d(PuzzleModelFragment.TAG,
                        AppUtils.newBuilder("backgroundUpdate : ").append(bean.selectType).toString());
                // "onlycolor" and "shadecolor" share the gradient path using bean.color and
                // bean.angle; every other type goes to the image checks below.
                if (!"onlycolor".equals(bean.selectType) && !"shadecolor".equals(bean.selectType)) {
                    if ("fullImage".equals(bean.selectType)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(bean.imagePath);
                        // A file that cannot be decoded leaves the existing fill unchanged.
                        if (bitmap != null) {
                            host.fragment.binding.backgroundView.setFillBitmap(bitmap);
                        }
                    } else if ("none".equals(bean.selectType)) {
                        // Passing null removes the background bitmap; selectType values matching
                        // none of the checked strings change nothing.
                        host.fragment.binding.backgroundView.setImageBitmap(null);
                    }
                } else {
                    host.fragment.binding.backgroundView.setGradient(bean.color, bean.angle);
                }
            }
        } else if (obj instanceof CommonBackgroundLayout.CloseListener && freeListener != null) {
            CommonBackgroundLayout.CloseListener closeListener = (CommonBackgroundLayout.CloseListener) obj;
            PuzzleModelHost host = (PuzzleModelHost) freeListener;
            PuzzleModelFragment fragment = host.fragment;
            String tag = PuzzleModelFragment.TAG;
            // Requests the image-select destination built from "addBackground", then keeps the
            // close listener on the fragment.
            NavController controller = NavHostFragment.findNavController(fragment);
            int mode = ImageSelectControlFragment.defaultFlag;
            controller.navigate(AppUtilKt.imageSelectDirections("addBackground"));
            host.fragment.closeListener = closeListener;
        }
    }
}
