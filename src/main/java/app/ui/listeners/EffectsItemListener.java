/*
 * Reacts to a pick in the effects list, where the entry at the index in layout.effects decides the
 * view state. An entry with a background path has both its background and overlay files decoded;
 * frame and image are shown, the placeholder is hidden, and both bitmaps are stored on the layout.
 * EffectsLayoutUpdater is then posted so the views are sized after layout. An entry without a
 * background path hides frame and image and shows the placeholder.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.background.editor.model.BackgroundEntry;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

/** 特效选择列 listener  有图片则显示  / 没图片则显示占位*/
public final class EffectsItemListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final EffectsBackgroundLayout layout;

    public EffectsItemListener(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(int index) {
        final EffectsBackgroundLayout layout = this.layout;
        List<BackgroundEntry> effects = layout.effects;
        BackgroundEntry effect = effects.get(index);

        // TextUtils.isEmpty treats null and a zero-length path alike, so both fall to the
        // placeholder branch.
        if (!TextUtils.isEmpty(effect.backgroundPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(effect.backgroundPath);
            Bitmap effectBitmap = BitmapFactory.decodeFile(effect.overPath);

            layout.views.frame.setVisibility(View.VISIBLE);
            layout.views.image.setVisibility(View.VISIBLE);
            layout.views.placeholder.setVisibility(View.GONE);
            layout.sourceBitmap = bitmap;
            layout.effectBitmap = effectBitmap;
            layout.views.image.setImageBitmap(bitmap);

            // 布局完成后 刷新界面
            layout.views.image.post(new EffectsLayoutUpdater(layout));
        } else {
            layout.views.frame.setVisibility(View.GONE);
            layout.views.image.setVisibility(View.GONE);
            layout.views.placeholder.setVisibility(View.VISIBLE);
        }
    }
}
