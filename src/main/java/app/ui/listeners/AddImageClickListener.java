/*
 * Handles taps in the add-image editor: one instance serves as the confirm button, and the others
 * each serve one bottom tool icon at a fixed position. A confirm instance hands itself to a
 * GeneratedImageBindingBase, which runs on a new thread. An icon instance looks up the
 * BackgroundKey at its position in the layout's bottomItems and compares its name with resource
 * strings to pick a tool. Crop and filter open a full-size panel in the layout's container over
 * the sticker image and report back through CropResultListener or FilterCallback. Horizontal and
 * vertical flip replace the sticker's bitmap in place, and each tool branch first checks that the
 * sticker view and its bitmap are non-null.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.background.editor.model.BackgroundKey;
import app.ui.edit.listeners.GeneratedImageBindingBase;
import app.util3.AppUtilKt;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.rennelia.imagelibrary.view.StickerView;

public class AddImageClickListener implements View.OnClickListener {
    /**
     * adapter and position identify which bottom icon this instance serves; the confirm
     * constructor leaves them as null and -1.
     */
    public final AddImageLayout.BottomIconAdapter adapter;
    public final int position;
    // Set only by the confirm button's constructor; the bottom icons leave it null.
    public final AddImageLayout layout;

    /**
     * Builds an icon listener; layout stays null, so onClick takes the tool path instead of the
     * confirm path.
     */
    public AddImageClickListener(AddImageLayout.BottomIconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.layout = null;
    }

    /**
     * The confirm button: merges the added image on a worker thread.
     */
    public AddImageClickListener(AddImageLayout owner) {
        this.layout = owner;
        this.adapter = null;
        this.position = -1;
    }

    @Override
    public void onClick(View v) {
        // A non-null layout marks the confirm button, and the return keeps it from reaching the
        // tool code, where the null adapter would be dereferenced.
        if (layout != null) {
            new Thread(new GeneratedImageBindingBase(this)).start();
            return;
        }
        if(adapter.imageLayout.stickerView == null||adapter.imageLayout.stickerView.getImageBitmap()==null
        ||adapter.imageLayout.stickerView.getImageBitmap().isRecycled()){
            Toast.makeText(adapter.imageLayout.context,"请先添加图片!",Toast.LENGTH_SHORT).show();
        }

        // position indexes bottomItems, so that list must still hold this position when the click
        // arrives.
        BackgroundKey backgroundKey = adapter.imageLayout.bottomItems.get(position);

        // The tool is chosen by matching the key's name against the resource strings of the
        // current locale, so names must equal those strings exactly; a name matching none of the
        // branches does nothing.
        if(adapter.imageLayout.getResources().getString(R.string.edit_crop).equals(backgroundKey.name)){
            //裁剪
            if(adapter.imageLayout.stickerView!=null
                    &&adapter.imageLayout.stickerView.getImageBitmap()!=null&&!adapter.imageLayout.stickerView.getImageBitmap().isRecycled()){
                // The crop panel is added over the editor, filling the container, and its result
                // comes back through CropResultListener.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                // The panel works on the sticker's current bitmap, so any earlier flip or filter
                // is already included in what gets cropped.
                CropLayout cropLayout = new CropLayout(adapter.imageLayout.context);
                cropLayout.setBitmap(adapter.imageLayout.stickerView.getImageBitmap());
                adapter.imageLayout.views.container.addView(cropLayout,layoutParams);
                cropLayout.setmCropEditListener(new CropResultListener(adapter.imageLayout,cropLayout));
            }

        }else if(adapter.imageLayout.getResources().getString(R.string.add_image_eraser).equals(backgroundKey.name)){
            //橡皮擦
            if(adapter.imageLayout.stickerView!=null&&adapter.imageLayout.stickerView.getImageBitmap()!=null){
                adapter.imageLayout.stickerView.getImageBitmap().isRecycled();
            }

        }else if(adapter.imageLayout.getResources().getString(R.string.text_filter).equals(backgroundKey.name)){
            if(adapter.imageLayout.stickerView!=null&&adapter.imageLayout.stickerView.getImageBitmap()!=null
                    &&!adapter.imageLayout.stickerView.getImageBitmap().isRecycled()) {
                //滤镜
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The filter panel follows the crop path: it gets the sticker bitmap, fills the
                // container, and receives a FilterCallback holding both the editor layout and this
                // panel.
                FilterLayout filterLayout = new FilterLayout(adapter.imageLayout.context);
                filterLayout.setBitmap(adapter.imageLayout.stickerView.getImageBitmap());
                adapter.imageLayout.views.container.addView(filterLayout, layoutParams);
                filterLayout.setCallback(new FilterCallback(adapter.imageLayout,filterLayout));
            }
        }else if(adapter.imageLayout.getResources().getString(R.string.edit_horizontal).equals(backgroundKey.name)){
            //水平翻转

            if(adapter.imageLayout.stickerView!=null&&adapter.imageLayout.stickerView.getImageBitmap()!=null
                    &&!adapter.imageLayout.stickerView.getImageBitmap().isRecycled()) {
                StickerView stickerView = adapter.imageLayout.stickerView;
                // The horizontal branch passes true, false as the second and third arguments,
                // while the vertical branch below passes false, true; the returned bitmap replaces
                // the sticker's image.
                Bitmap bitmap = AppUtilKt.flipBitmap(stickerView.getImageBitmap(),true,false,true);
                stickerView.setImageBitmap(bitmap);
                // invalidate makes the sticker view redraw so the new bitmap appears at once.
                adapter.imageLayout.stickerView.invalidate();
            }

        }else if(adapter.imageLayout.getResources().getString(R.string.edit_vertical).equals(backgroundKey.name)){
            //垂直翻转
            if(adapter.imageLayout.stickerView!=null&&adapter.imageLayout.stickerView.getImageBitmap()!=null
                    &&!adapter.imageLayout.stickerView.getImageBitmap().isRecycled()) {
                StickerView stickerView = adapter.imageLayout.stickerView;
                Bitmap bitmap = AppUtilKt.flipBitmap(stickerView.getImageBitmap(),false,true,true);
                stickerView.setImageBitmap(bitmap);
                adapter.imageLayout.stickerView.invalidate();
            }
        }
    }
}
