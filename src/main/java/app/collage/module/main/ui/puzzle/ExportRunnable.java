/*
 * Captures the free-layout collage into a new bitmap and stores it in the fragment's bitmapState
 * before navigating onward. Both sticker layers are recorded first. captureView then draws into an
 * ARGB_8888 bitmap sized outWidth by outHeight. The rect records the capture view's on-screen
 * size, which can differ from the output size.
 */
package app.collage.module.main.ui.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class ExportRunnable implements Runnable {

    public final PuzzleFreeFragment fragment;

    public ExportRunnable(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void run() {
        fragment.bitmapState.setStickers(fragment.binding.stickerImageGroupLayout.getAllStickerView());
        fragment.bitmapState.setStickerMap(fragment.binding.stickerGroupLayout.getAllStickerView());
        Bitmap createBitmap = Bitmap.createBitmap(fragment.outWidth, fragment.outHeight, Bitmap.Config.ARGB_8888);
        fragment.binding.captureView.drawContent(new Canvas(createBitmap));
        fragment.bitmapState.setBitmap(createBitmap);
        fragment.bitmapState.rect = new RectF(0.0f, 0.0f, fragment.binding.captureView.getWidth(), fragment.binding.captureView.getHeight());
        // A navigation exception is swallowed, so bitmapState stays filled even when the screen
        // does not change.
        try {
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception unused) {
        }
    }

}
