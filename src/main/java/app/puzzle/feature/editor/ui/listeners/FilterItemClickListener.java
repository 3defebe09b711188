/*
 * Maps a tapped entry of the border layout's tool list to an action on the puzzle piece being
 * handled. The entry's name is compared with string resources in turn, and the first match runs.
 * Two entries open a CropLayout or a FilterLayout over the piece's bitmap in the fragment's
 * sticker container. Two mirror the piece's matrix in place, and one puts the puzzle view into
 * click-swap mode. One rebuilds the layout from the other pieces, and the last navigates to image
 * selection.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.xiaopo.flying.puzzle.PuzzlePiece;
import app.common.helper.util.AppUtils;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import app.util3.AppUtilKt;
import app.main.puzzle.core.ui.editor.PuzzleModelCropListener;
import app.editor.collage.module.ui.puzzle.FilterCallbackAdapter;

import java.util.LinkedHashMap;

/**
 * Concrete implementation to handle click callbacks.
 */
public final class FilterItemClickListener implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleModelFragment fragment;

    public FilterItemClickListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        // The tool is read from the list shown, which leaves out delete (fm) for two photos.
        String itemName = fragment.binding.borderLayout.items.get(position).name;
        // Requires a handling piece whose drawable is a BitmapDrawable. The bitmap is read before
        // any branch, so every action, flips and swap included, is skipped when the drawable is
        // null or the bitmap is null or recycled.
        BitmapDrawable drawable = (BitmapDrawable) fragment.binding.puzzleView.getHandlingPiece().drawable;
        if (drawable == null) return;
        Bitmap bitmap = drawable.getBitmap();

        if (bitmap == null || bitmap.isRecycled()) return;
        if (AppUtils.resourceEquals(fragment, R.string.c1, itemName)) {
            // Crop
            CropLayout cropLayout = new CropLayout(fragment.activity);
            cropLayout.setBitmap(bitmap);
            cropLayout.setmCropEditListener(new PuzzleModelCropListener(fragment));
            fragment.showStickerContainer(cropLayout);
        } else if (AppUtils.resourceEquals(fragment, R.string.gw, itemName)) {// Filter
            FilterLayout filterLayout = new FilterLayout(fragment.activity);
            filterLayout.setBitmap(bitmap);
            filterLayout.setCallback(new FilterCallbackAdapter(fragment));
            fragment.showStickerContainer(filterLayout);
        } else if (AppUtils.resourceEquals(fragment, R.string.cc, itemName)) {// Flip ngang
            if (fragment.binding.puzzleView.handlingPiece != null) {
                // Scaling by (-1, 1) about the piece's centre maps x to 2*cx - x. For example,
                // with cx = 100 a point at x = 40 moves to 160, and the centre stays put.
                // applyMatrix is called after the change, and invalidate redraws the view so the
                // flip shows.
                fragment.binding.puzzleView.handlingPiece.matrix.postScale(-1, 1, fragment.binding.puzzleView.handlingPiece.bounds.centerX(), fragment.binding.puzzleView.handlingPiece.bounds.centerY());
                fragment.binding.puzzleView.handlingPiece.applyMatrix();
                fragment.binding.puzzleView.invalidate();
            }
        } else if (AppUtils.resourceEquals(fragment, R.string.cf, itemName)) {// Flip doc
            if (fragment.binding.puzzleView.handlingPiece != null) {
                // Same as the branch above on the other axis: (1, -1) maps y to 2*cy - y about the
                // centre.
                fragment.binding.puzzleView.handlingPiece.matrix.postScale(1, -1, fragment.binding.puzzleView.handlingPiece.bounds.centerX(), fragment.binding.puzzleView.handlingPiece.bounds.centerY());
                fragment.binding.puzzleView.handlingPiece.applyMatrix();
                fragment.binding.puzzleView.invalidate();
            }
        } else if (AppUtils.resourceEquals(fragment, R.string.fq, itemName)) {// Swap
            // When canSwap() is false the tap does nothing. Otherwise the mode is switched and the
            // view is redrawn.
            if (fragment.binding.puzzleView.canSwap()) {
                fragment.binding.puzzleView.currentMode = PuzzleView.ActionMode.CLICK_SWAP;
                fragment.binding.puzzleView.invalidate();
            }
        } else if (AppUtils.resourceEquals(fragment, R.string.fm, itemName)) {// Remove the selected image
            // Needs more than two pieces, so at least two remain. With three pieces, for example,
            // the two that are not handled are collected and passed to applyPuzzleImages.
            if (fragment.binding.puzzleView.getPuzzlePieces().size() > 2) {
                LinkedHashMap<Bitmap, String> images = new LinkedHashMap<>();
                for (PuzzlePiece piece : fragment.binding.puzzleView.getPuzzlePieces()) {
                    // A reference comparison skips only the handled piece itself.
                    if (piece == fragment.binding.puzzleView.getHandlingPiece()) continue;
                    // The map is keyed by bitmap, so two pieces holding the same Bitmap object end
                    // up as one entry.
                    images.put(((BitmapDrawable) piece.drawable).getBitmap(), piece.path);
                }
                fragment.binding.bottomPanel.setVisibility(View.GONE);
                // Guards against an empty map. The layout is only rebuilt when at least one image
                // is left.
                if (images.size() > 0) {
                    fragment.applyPuzzleImages(images);
                }
            }
        } else if (AppUtils.resourceEquals(fragment, R.string.fp, itemName)) {// Thay đổi hình ảnh
            // This only navigates. No piece is changed here, so any replacement happens after an
            // image has been picked.
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(AppUtilKt.imageSelectDirections("puzzleReplace"));
        }
    }
}
