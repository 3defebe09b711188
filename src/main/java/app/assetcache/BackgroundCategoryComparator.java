/*
 * Orders BackgroundCategory objects by their path strings with String.compareTo. As a raw
 * Comparator it casts both arguments, so any other type throws ClassCastException.
 */
package app.assetcache;

import app.background.editor.model.BackgroundCategory;

import java.util.Comparator;

public final class BackgroundCategoryComparator implements Comparator {
   public static final BackgroundCategoryComparator INSTANCE = new BackgroundCategoryComparator();

   @Override
   public final int compare(Object first, Object second) {
      BackgroundCategory firstCategory = (BackgroundCategory)first;
      BackgroundCategory secondCategory = (BackgroundCategory)second;
      return firstCategory.path.compareTo(secondCategory.path);
   }
}
