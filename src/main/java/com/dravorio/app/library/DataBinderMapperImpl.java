/*
 * Routes Android data binding requests for this module's sixteen layouts to their generated
 * binding classes. A layout resource ID is first turned into a local number from 1 to 16 by
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the one tag string that layout
 * expects, and only a match builds a binding. InnerLayoutIdLookup answers the reverse question,
 * from tag to resource ID, and InnerBrLookup turns binding variable IDs into names. Layouts this
 * mapper does not know yield null, and collectDependencies supplies the library mappers alongside
 * it.
 */
package com.dravorio.app.library;

import app.databinding.imagesave.AboutBinding;
import app.databinding.imagesave.ConstrainedLayoutBinding;
import app.databinding.imagesave.DoodleEraserClickListener;
import app.databinding.imagesave.AppInitializer;
import app.core.ui.main.databinding.ImageFragmentBinding;
import app.core.ui.main.databinding.ImageSaveFragmentBinding;
import app.image.save.core.databinding.ItemImageBinding;
import app.image.save.core.databinding.ItemSelectBinding;
import app.image.save.core.databinding.PuzzleEditBindingImpl;
import app.image.save.core.databinding.PuzzleListBindingImpl;
import app.puzzle.image.save.databinding.PuzzleEditBinding2;
import app.puzzle.image.save.databinding.TextItemBinding;
import app.puzzle.image.save.databinding.TextPairBinding;
import app.puzzle.image.save.databinding.ToolbarFragmentBinding;
import app.puzzle.image.save.databinding.ToolbarItemBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.helper.util.AppUtils;

import com.lannelia.lanress.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean an unknown layout; each number needs a matching case in getDataBinder
   * and a put in the static block below.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_DIALOGVIDEOEDITSAVE = 2;

  private static final int LAYOUT_EDITFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTPUZZLEFREE = 4;

  private static final int LAYOUT_FRAGMENTPUZZLEMODEL = 5;

  private static final int LAYOUT_IMAGEFRAGMENT = 6;

  private static final int LAYOUT_IMAGESAVEFRAGMENT = 7;

  private static final int LAYOUT_INCLUDEIMAGETOOLBAR = 8;

  private static final int LAYOUT_INCLUDESETTOOLBAR = 9;

  private static final int LAYOUT_ITEMENTRY = 10;

  private static final int LAYOUT_ITEMIMAGE = 11;

  private static final int LAYOUT_ITEMMAINEDITLIST = 12;

  private static final int LAYOUT_ITEMSET = 13;

  private static final int LAYOUT_MAINFRAGMENT = 14;

  private static final int LAYOUT_SETFRAGMENT = 15;

  private static final int LAYOUT_VIEWIMAGEEMPTY = 16;

  /**
   * Maps R.layout IDs to the local numbers above and is sized for its 16 entries; because it is
   * public and mutable, a put from elsewhere changes which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class loads, so the table is complete before any getDataBinder call;
    // adding a layout means a new constant, a put here, a switch case and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_edit_save, LAYOUT_DIALOGVIDEOEDITSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_fragment, LAYOUT_EDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_free, LAYOUT_FRAGMENTPUZZLEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_model, LAYOUT_FRAGMENTPUZZLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_fragment, LAYOUT_IMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_save_fragment, LAYOUT_IMAGESAVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_image_toolbar, LAYOUT_INCLUDEIMAGETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_set_toolbar, LAYOUT_INCLUDESETTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entry, LAYOUT_ITEMENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_edit_list, LAYOUT_ITEMMAINEDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_fragment, LAYOUT_SETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_empty, LAYOUT_VIEWIMAGEEMPTY);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_set looks up 13,
   * the tag must equal layout/item_set_0, and a TextPairBinding is returned; the same layout with
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID missing from the table reads as 0, the SparseIntArray default, so the check
    // below skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to any layout variant, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag string for its layout and throws
      // IllegalArgumentException for anything else, with a message that AppUtils.invalidTagMessage
      // builds from the layout's text and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // equals is called on the string constant, so a tag that is not a String simply fails
          // the match instead of throwing.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for about_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVIDEOEDITSAVE: {
          if ("layout/dialog_video_edit_save_0".equals(tag)) {
            return new ConstrainedLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for dialog_video_edit_save is invalid. Received: ", tag));
        }
        case  LAYOUT_EDITFRAGMENT: {
          if ("layout/edit_fragment_0".equals(tag)) {
            return new AppInitializer(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for edit_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPUZZLEFREE: {
          if ("layout/fragment_puzzle_free_0".equals(tag)) {
            return new PuzzleEditBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for fragment_puzzle_free is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPUZZLEMODEL: {
          if ("layout/fragment_puzzle_model_0".equals(tag)) {
            return new PuzzleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for fragment_puzzle_model is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGEFRAGMENT: {
          if ("layout/image_fragment_0".equals(tag)) {
            return new ImageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for image_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGESAVEFRAGMENT: {
          if ("layout/image_save_fragment_0".equals(tag)) {
            return new ImageSaveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for image_save_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEIMAGETOOLBAR: {
          if ("layout/include_image_toolbar_0".equals(tag)) {
            return new ToolbarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for include_image_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDESETTOOLBAR: {
          if ("layout/include_set_toolbar_0".equals(tag)) {
            return new ToolbarItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for include_set_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMENTRY: {
          if ("layout/item_entry_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_entry is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemSelectBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMAINEDITLIST: {
          if ("layout/item_main_edit_list_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_main_edit_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSET: {
          if ("layout/item_set_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for item_set is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new PuzzleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for main_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_SETFRAGMENT: {
          if ("layout/set_fragment_0".equals(tag)) {
            return new DoodleEraserClickListener(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for set_fragment is invalid. Received: ", tag));
        }
        // The fully qualified name keeps this binding apart from the imported ImageFragmentBinding
        // of another package, which serves image_fragment.
        case  LAYOUT_VIEWIMAGEEMPTY: {
          if ("layout/view_image_empty_0".equals(tag)) {
            return new app.puzzle.image.save.databinding.ImageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.invalidTagMessage("The tag for view_image_empty is invalid. Received: ", tag));
        }
      }
    }
    // Null signals that this mapper has no binding for the given layout ID.
    return null;
  }

  /**
   * Variant for layouts whose root holds several views. A null or empty array returns null at
   * once; for a known layout the first view must carry a tag, but the method then returns null in
   * every case, since no layout here has a case on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as layout/item_set_0 to its R.layout ID; a null tag, or
   * one not in InnerLayoutIdLookup, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable ID into its name, for example 15 gives vm; an ID outside 0 to 15
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of five mappers, the androidx base adapters mapper and one per library
   * package, each newly constructed on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    result.add(new com.rennelia.imagelibrary.DataBinderMapperImpl());
    result.add(new com.xiaopo.flying.puzzle.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by their IDs; index 0 is _all, the data binding name for a
   * change to every property, and the rest run in alphabetical order from 1 to 15.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "colorAngle");
      sKeys.put(4, "colors");
      sKeys.put(5, "data");
      sKeys.put(6, "emptyDesc");
      sKeys.put(7, "image");
      sKeys.put(8, "imagePath");
      sKeys.put(9, "isShowNone");
      sKeys.put(10, "isShowStroke");
      sKeys.put(11, "selectedPosition");
      sKeys.put(12, "showEmpty");
      sKeys.put(13, "showPermission");
      sKeys.put(14, "typefacePath");
      sKeys.put(15, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout IDs; every key equals the tag that a case in getDataBinder
   * accepts, so the two must be changed together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/dialog_video_edit_save_0", R.layout.dialog_video_edit_save);
      sKeys.put("layout/edit_fragment_0", R.layout.edit_fragment);
      sKeys.put("layout/fragment_puzzle_free_0", R.layout.fragment_puzzle_free);
      sKeys.put("layout/fragment_puzzle_model_0", R.layout.fragment_puzzle_model);
      sKeys.put("layout/image_fragment_0", R.layout.image_fragment);
      sKeys.put("layout/image_save_fragment_0", R.layout.image_save_fragment);
      sKeys.put("layout/include_image_toolbar_0", R.layout.include_image_toolbar);
      sKeys.put("layout/include_set_toolbar_0", R.layout.include_set_toolbar);
      sKeys.put("layout/item_entry_0", R.layout.item_entry);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_main_edit_list_0", R.layout.item_main_edit_list);
      sKeys.put("layout/item_set_0", R.layout.item_set);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/set_fragment_0", R.layout.set_fragment);
      sKeys.put("layout/view_image_empty_0", R.layout.view_image_empty);
    }
  }
}
