/*
 * Maps the root tags of the library's data binding layouts to binding classes and builds those
 * bindings by reflection. BINDINGS is filled once when the class loads and ties each layout name
 * to a fully qualified class name. layoutName turns a tag such as "layout/layout_crop_0" into
 * "layout_crop", and both getDataBinder and getLayoutId go through it before looking in the map.
 * getDataBinder loads the named class and calls its (DataBindingComponent, View) constructor,
 * while getLayoutId reads the matching int field of R.layout. Variable ids are turned back into
 * names through a small SparseArray lookup.
 */
package com.rennelia.imagelibrary;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The image library's binding mapper: finds the binding class of each of the library's data
 * binding layouts by the root tag ("layout/NAME_0") and builds it for the inflated view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Layout name to binding class. */
  static final Map<String, String> BINDINGS = new HashMap<>();

  static {
    // crop, template (tools1)
    BINDINGS.put("layout_crop_edit", "app.imageeditor.ui.binding.CropEditBinding");
    // Keys must equal layoutName's output exactly, without the "layout/" prefix or the "_0"
    // suffix. A layout that is not listed makes getDataBinder return null and getLayoutId return
    // 0.
    BINDINGS.put("item_crop_edit", "app.imageeditor.ui.binding.TextItemBinding");
    BINDINGS.put("layout_crop", "app.image.editor.binding.CropEditorBindingImpl");
    BINDINGS.put("item_crop", "app.imageeditor.ui.binding.TextStyleBinding");
    BINDINGS.put("layout_template", "app.imageeditor.ui.binding.TemplateEditorBinding");
    // text, background, light, effects, add image, matting background, stickers
    BINDINGS.put("layout_add_text", "app.imageeditor.ui.binding.AddTextBinding");
    BINDINGS.put("layout_text_color", "app.imageeditor.ui.binding.TextStyleBindingImpl");
    BINDINGS.put("layout_text_background_color", "app.imageeditor.ui.binding.AlphaColorBinding");
    BINDINGS.put("layout_typeface", "app.imageeditor.ui.binding.TypefaceListBinding");
    BINDINGS.put("item_typeface", "app.imageeditor.ui.binding.TextLabelBinding");
    BINDINGS.put("item_add_text_title_tab", "app.imageeditor.ui.binding.ConstrainedLayoutBinding");
    BINDINGS.put("item_text_background_tab", "app.imageeditor.ui.binding.TitleBinding");
    BINDINGS.put("layout_add_background", "app.imageeditor.ui.binding.ImageEditorBinding");
    BINDINGS.put("layout_common_background", "app.imageeditor.ui.binding.ColorSelectBinding");
    BINDINGS.put("layout_common_recyclerview", "app.imageeditor.ui.binding.RecyclerScreenBinding");
    BINDINGS.put("item_common_icon_title_select", "app.image.editor.binding.ShapeItemBindingImpl");
    BINDINGS.put("layout_effects_edit", "app.imageeditor.ui.binding.RecyclerListBinding");
    BINDINGS.put("layout_effects_background", "app.image.editor.databinding.BackgroundEditorBinding");
    BINDINGS.put("layout_light", "app.image.editor.binding.MirrorEditorBindingImpl");
    BINDINGS.put("layout_add_image", "app.image.editor.binding.AlphaEditorBindingImpl");
    // Each value is loaded with Class.forName only when its layout is bound, so a name without a
    // public (DataBindingComponent, View) constructor fails at that moment, not at class load.
    BINDINGS.put("layout_matting_background", "app.imageeditor.ui.binding.MattingBackgroundBindingImpl");
    BINDINGS.put("item_color_select", "app.imageeditor.common.binding.ItemColorSelectBinding");
    BINDINGS.put("layout_sticker", "app.imageeditor.ui.binding.TabLayoutBindingImpl");
    BINDINGS.put("item_sticker_tab", "app.imageeditor.ui.binding.ImageSaveFragmentBinding");
    BINDINGS.put("fragment_sticker_tab_pager", "app.imageeditor.ui.binding.RecyclerBinding");
    BINDINGS.put("item_type_sticker", "app.imageeditor.core.binding.TextPreviewBinding");
    BINDINGS.put("item_type_custom", "app.imageeditor.ui.binding.ImageTextBindingImpl");
    // collage panels
    BINDINGS.put("layout_puzzle_model", "app.imageeditor.ui.binding.PuzzleLayoutBinding");
    BINDINGS.put("layout_puzzle_free", "app.imageeditor.core.binding.BackgroundEditorBinding");
  }

  /**
   * Accepts only a String of the form "layout/NAME_0" and strips both ends. Any other tag, null
   * included, gives null, and callers treat that as an unknown layout.
   */
  private static String layoutName(Object tag) {
    if (!(tag instanceof String)) {
      return null;
    }
    String text = (String) tag;
    if (!text.startsWith("layout/") || !text.endsWith("_0")) {
      return null;
    }
    // "layout/" is 7 characters and the end index drops the two of "_0": "layout/item_crop_0" (18
    // characters) gives substring(7, 16), which is "item_crop".
    return text.substring("layout/".length(), text.length() - 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The binding class is chosen from the root view's tag. An untagged view, or one whose tag is
    // not listed, gives null rather than an exception.
    String name = layoutName(view.getTag());
    String className = name == null ? null : BINDINGS.get(name);
    if (className == null) {
      return null;
    }
    try {
      // A missing class, a missing or non-public constructor, or a constructor that throws all
      // surface as an IllegalStateException naming both the layout and the class. A class that is
      // not a ViewDataBinding fails the cast with a ClassCastException, which is not caught here.
      Constructor<?> constructor = Class.forName(className).getConstructor(DataBindingComponent.class, View.class);
      return (ViewDataBinding) constructor.newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot bind " + name + " with " + className, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first root view is bound. A null or empty array gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Takes the same "layout/NAME_0" form as a view tag. Unlisted names return 0 without any
    // reflection.
    String name = layoutName(tag);
    if (name == null || !BINDINGS.containsKey(name)) {
      return 0;
    }
    try {
      // getInt(null) reads the static field of R.layout with that name. When no such field exists,
      // the catch returns 0, the same result as an unknown tag.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for an id with no entry, so only ids 0 and 5 have names.
    return InnerBrLookup.sKeys.get(id);
  }

  /** The library bindings' variable ids: 5 is the row item. */
  private static class InnerBrLookup {
    /**
     * Filled once, when the nested class is first used by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "item");
    }
  }
}
