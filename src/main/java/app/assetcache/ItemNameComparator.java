/*
 * Orders EffectSettings by thumbPath string. TemplateCache sorts with it only after keeping
 * templates whose thumbPath is non-empty.
 */
package app.assetcache;

import app.background.editor.model.EffectSettings;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
   public static final ItemNameComparator INSTANCE = new ItemNameComparator();

   @Override
   public final int compare(Object first, Object second) {
      EffectSettings firstSettings = (EffectSettings)first;
      EffectSettings secondSettings = (EffectSettings)second;
      return firstSettings.thumbPath.compareTo(secondSettings.thumbPath);
   }
}
