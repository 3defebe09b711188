/*
 * Data-binding mapper that turns layout resource ids into generated binding objects for four
 * layouts. A layout id is first mapped to a local constant. The root view's tag must then match
 * that layout's "layout/<name>_0" key, or an exception is thrown. Separate tables map tags back to
 * layout ids and binding ids to field names. The base-adapters mapper is listed as a dependency,
 * so layouts it knows are resolved there.
 */
package com.pridelor.libbase;

import app.gallery.picker.binding.FolderPickerBinding;
import app.gallery.picker.binding.SelectedListBinding;
import app.gallery.picker.binding.ThumbItemBinding;
import app.gallery.picker.binding.PreviewItemBinding;

import app.common.helper.util.AppUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown id, which
   * the lookup treats as "not ours".
   */
  private static final int LAYOUT_IMAGEPREVIEWFRAGMENT = 1;

  private static final int LAYOUT_IMAGESELECTFRAGMENT = 2;

  private static final int LAYOUT_ITEMIMAGESELECTED = 3;

  private static final int LAYOUT_ITEMIMAGESELECTOR = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview_fragment, LAYOUT_IMAGEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select_fragment, LAYOUT_IMAGESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_selected, LAYOUT_ITEMIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_selector, LAYOUT_ITEMIMAGESELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, skips the switch and ends in a null return, leaving it
    // to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from a known layout must carry a tag. A missing tag throws, while a wrong
      // tag throws an IllegalArgumentException from the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGEPREVIEWFRAGMENT: {
          if("layout/image_preview_fragment_0".equals(tag)) {
            return new FolderPickerBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for image_preview_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGESELECTFRAGMENT: {
          if("layout/image_select_fragment_0".equals(tag)) {
            return new SelectedListBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for image_select_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGESELECTED: {
          if("layout/item_image_selected_0".equals(tag)) {
            return new PreviewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_image_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGESELECTOR: {
          if("layout/item_image_selector_0".equals(tag)) {
            return new ThumbItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_image_selector is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: "layout/item_image_selector_0" gives R.layout.item_image_selector. An
    // unknown or null tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids outside 0 to 2 return null, since SparseArray.get has no other default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", is the data-binding key for all fields; 1 and 2 name the click and vm
      // variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/image_preview_fragment_0", R.layout.image_preview_fragment);
      sKeys.put("layout/image_select_fragment_0", R.layout.image_select_fragment);
      sKeys.put("layout/item_image_selected_0", R.layout.item_image_selected);
      sKeys.put("layout/item_image_selector_0", R.layout.item_image_selector);
    }
  }
}
