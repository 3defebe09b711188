/*
 * Orders BackgroundItem objects by name with String.compareTo. Both arguments are cast from
 * Object, so a null name or another type throws.
 */
package app.assetcache;

import app.background.editor.model.BackgroundItem;

import java.util.Comparator;

public final class CacheEntryNameComparator implements Comparator {
   public static final CacheEntryNameComparator INSTANCE = new CacheEntryNameComparator();

   @Override
   public final int compare(Object first, Object second) {
      BackgroundItem firstItem = (BackgroundItem)first;
      BackgroundItem secondItem = (BackgroundItem)second;
      return firstItem.name.compareTo(secondItem.name);
   }
}
