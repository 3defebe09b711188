/*
 * Orders BackgroundEntry objects by thumbPath with case-sensitive String.compareTo.
 * BackgroundCache sorts with it only after dropping entries without a thumbnail, so thumbPath is
 * non-null there.
 */
package app.assetcache;

import app.background.editor.model.BackgroundEntry;

import java.util.Comparator;

public final class BackgroundEntryComparator implements Comparator {
   public static final BackgroundEntryComparator INSTANCE = new BackgroundEntryComparator();

   @Override
   public final int compare(Object first, Object second) {
      BackgroundEntry firstEntry = (BackgroundEntry)first;
      BackgroundEntry secondEntry = (BackgroundEntry)second;
      return firstEntry.thumbPath.compareTo(secondEntry.thumbPath);
   }
}
