/*
 * Selection listener for full-image backgrounds. It builds an AddBackgroundBean of type
 * "fullImage" holding the chosen asset path and passes it to the layout's background update
 * listener.
 */
package app.ui.edit.listeners;

import app.background.editor.model.AddBackgroundBean;
import app.background.editor.model.BackgroundCategory;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

import java.util.ArrayList;

public final class FullImageSelectListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
   public final CommonBackgroundLayout layout;

   public FullImageSelectListener(CommonBackgroundLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onItemSelected(int selectPosition) {

      if (layout.backgroundSelectUpdateListener != null) {
         AddBackgroundBean addBackgroundBean = new AddBackgroundBean();
         addBackgroundBean.selectType = "fullImage";
         // The secondary list's tag holds the name of the current category, which is used for the
         // lookup. If no category matches, the call ends without an update.
         BackgroundCategory selectedCategory = layout.findCategory((String) layout.binding.secondaryList.getTag());
         if (selectedCategory != null) {
            ArrayList<String> assets = selectedCategory.items;
            // The passed position only gates the call: it must not be -1 and must be below the
            // asset count, so with 5 assets positions 0 to 4 pass. The path itself is read at the
            // list's current selected position.
            if (assets != null && selectPosition != -1 && assets.size() > selectPosition) {
               addBackgroundBean.imagePath = assets.get(layout.binding.secondaryList.getSelectedPosition());

               layout.backgroundSelectUpdateListener.onStateChanged(addBackgroundBean);
            }
         }
      }
   }
}
