/*
 * Base binding for a layout whose only bound view is one RecyclerView, stored once by the
 * constructor; RecyclerScreenBinding extends it and maps that list from its layout.
 */
package app.imageeditor.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonRecyclerViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public CommonRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.recyclerView = recyclerView;
  }
}
