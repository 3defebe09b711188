/*
 * Click handler for one row of a colour-selection list. When a different row is tapped, it records
 * that position as the adapter's selection, tells the parent layout's selection listener, and
 * redraws the list.
 */
package app.ui.edit.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class ColorSelectClickListener implements android.view.View.OnClickListener {
   public final ColorSelectCommonRecyclerViewLayout.SelectAdapter adapter;
   public final int position;

   public ColorSelectClickListener(ColorSelectCommonRecyclerViewLayout.SelectAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ColorSelectCommonRecyclerViewLayout.SelectAdapter adapter = this.adapter;
      int position = this.position;
      // Tapping the row that is already selected does nothing, so the listener never gets the same
      // position twice in a row and no redraw happens.
      if (adapter.selectedPosition != position) {
         adapter.selectedPosition = position;
         RectCommonRecyclerViewLayout.ItemSelectListener listener = adapter.parentLayout.selectionListener;
         if (listener != null) {
            listener.onItemSelected(position);
         }

         // Every row is redrawn after the listener runs, so the old and the new selected rows both
         // update their highlight.
         adapter.notifyDataSetChanged();
      }
   }
}
