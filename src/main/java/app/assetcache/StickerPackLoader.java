/*
 * Extracts the doodle or mosaic asset folder into app storage and turns its contents into
 * DoodleItem lists kept per type; any type other than "mosaic" uses the doodle list. Work happens
 * only while that list is empty. The list is then sorted and returned, and later calls return the
 * same cached list. Loading runs synchronously on the caller's thread, with no callbacks.
 */
package app.assetcache;

import app.background.editor.model.DoodleItem;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util3.AppUtilKt;

public class StickerPackLoader {
   /**
    * These lists are returned directly, so callers hold the live cached lists.
    */
   public List<DoodleItem> doodleItems = new ArrayList<>();
   public List<DoodleItem> mosaicItems = new ArrayList<>();

   public StickerPackLoader(StickerPackLoaderTag tag) {
   }

   public List<DoodleItem> loadItems(Context context, String type) {
      // Loading runs only while the requested type's list is empty, so a second request for
      // the same type does not append its items again.
      if ("mosaic".equals(type) ? this.mosaicItems.isEmpty() : this.doodleItems.isEmpty()) {
         try {
            String folderPath = context.getFilesDir().getPath() + "/" + type;
            // Extraction repeats on every pass that finds the list empty, including a pass after
            // one that found nothing.
            AppUtilKt.extractAssets(context, type, folderPath);
            String[] entryNames = (new File(folderPath)).list();
            if (entryNames != null && entryNames.length > 0) {
               for (String entryName : entryNames) {
                  DoodleItem item = new DoodleItem();
                  File entry = new File(folderPath + "/" + entryName);
                  // A top-level folder becomes one item: a plain file inside sets path, and a
                  // subfolder supplies its frame paths as paths.
                  if (entry.isDirectory()) {
                     String[] childNames = (new File(entry.getAbsolutePath())).list();
                     // An empty folder, or one that cannot be listed, adds no item.
                     if (childNames != null && childNames.length > 0) {
                        // Each item keeps one path and one paths list, so later children overwrite
                        // earlier ones in listing order.
                        for (String childName : childNames) {
                           File child = new File(entry.getAbsoluteFile() + "/" + childName);
                           if (child.isDirectory()) {
                              String[] frameNames = (new File(child.getAbsolutePath())).list();
                              if (frameNames != null && frameNames.length > 0) {
                                 ArrayList<String> paths = new ArrayList<>();

                                 for (String frameName : frameNames) {
                                    paths.add((new File(child.getAbsoluteFile() + "/" + frameName)).getPath());
                                 }

                                 // Natural string order, so "frame10.png" sorts before
                                 // "frame2.png".
                                 Collections.sort(paths, new Comparator<String>() {
                                    @Override
                                    public int compare(String first, String second) {
                                       return first.compareTo(second);
                                    }
                                 });
                                 item.paths = paths;
                              }
                           } else {
                              item.path = child.getAbsolutePath();
                           }
                        }

                        if ("mosaic".equals(type)) {
                           this.mosaicItems.add(item);
                        } else {
                           this.doodleItems.add(item);
                        }
                     }
                  } else if (entry.isFile()) {
                     item.path = entry.getAbsolutePath();
                     if ("mosaic".equals(type)) {
                        this.mosaicItems.add(item);
                     } else {
                        this.doodleItems.add(item);
                     }
                  }
               }
            }
         } catch (Exception e) {
            // An exception stops the scan; items added so far are kept and still sorted below.
            e.printStackTrace();
         }

         // Items are ordered by path; an item from a folder that holds only subfolders has none
         // and sorts last.
         if ("mosaic".equals(type)) {
            if (!this.mosaicItems.isEmpty()) {
               Collections.sort(this.mosaicItems, new Comparator<DoodleItem>() {
                  @Override
                  public int compare(DoodleItem first, DoodleItem second) {
                     // For example, a null first path against "a" returns 1, which moves it after.
                     // Two null paths compare equal.
                     if (first.path == null || second.path == null) return first.path == null ? (second.path == null ? 0 : 1) : -1;
                     return first.path.compareTo(second.path);
                  }
               });
            }
         } else if (!this.doodleItems.isEmpty()) {
            Collections.sort(this.doodleItems, new Comparator<DoodleItem>() {
               @Override
               public int compare(DoodleItem first, DoodleItem second) {
                  if (first.path == null || second.path == null) return first.path == null ? (second.path == null ? 0 : 1) : -1;
                  return first.path.compareTo(second.path);
               }
            });
         }
      }

      // The cached list is returned even when loading found nothing, in which case it is empty.
      return "mosaic".equals(type) ? this.mosaicItems : this.doodleItems;
   }

   public static class InstanceHolder {
      public static final StickerPackLoader INSTANCE = new StickerPackLoader((StickerPackLoaderTag)null);
   }
}
