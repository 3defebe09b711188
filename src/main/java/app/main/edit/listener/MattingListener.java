/*
 * Matting panel callback: closing resets tool selection, a result is saved through
 * saveEditedBitmap, and picking a background navigates to an image picker.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.MattingLayout;

public class MattingListener implements MattingLayout.MattingCallback {
    public final EditFragment fragment;

    public MattingListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMattingClose() {
        fragment.cancelSelectStatus2();
    }

    @Override
    public void onMattingResult(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void onPickBackground(com.rennelia.imagelibrary.view.MattingBackgroundLayout.OnBackgroundChangeListener listener) {
        // The background listener is stored on the fragment before navigating, so later fragment
        // code can reach it after this call returns.
        fragment.mattingBackgroundListener = listener;
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        int requestId = com.dravorio.app.library.ui.select.ImageSelectControlFragment.defaultFlag;
        // The route is built by navigationFor from the matting key.
        navController.navigate(app.util3.AppUtilKt.navigationFor("matting"));
    }
}
