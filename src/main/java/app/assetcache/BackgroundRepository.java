/*
 * Builds categories from files/fullBackground. Each regular file names a category and must sit
 * beside a folder with the same name minus its extension; that folder's entries become the
 * category's items. Categories are sorted by file path, and queued callbacks are then posted to
 * the main looper and cleared. An empty result starts a FullBackgroundExtractTask thread, unless
 * justExtracted is set; in that case the flag is reset and the attempt ends.
 */
package app.assetcache;

import app.background.editor.model.BackgroundCategory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BackgroundRepository {
   public ArrayList<BackgroundCategory> categories = new ArrayList<>();
   public String folderName = "fullBackground";
   public boolean justExtracted = false;
   public ArrayList<LoadCallback> pendingCallbacks = new ArrayList<>();

   public BackgroundRepository(BackgroundRepositoryTag tag) {
   }

   public void loadFullBackgrounds(Context context) {
      try {
         // Clearing first makes a reload replace the list rather than append to it.
         this.categories.clear();
         String folderPath = context.getFilesDir().getPath() + "/" + this.folderName;
         String[] entryNames = (new File(folderPath)).list();
         if (entryNames != null) {
            for (String entryName : entryNames) {
               BackgroundCategory category = new BackgroundCategory();
               File file = new File(folderPath + "/" + entryName);
               // Directories are not categories here; they are read only as the item folder of a
               // matching file.
               if (file.isFile()) {
                  category.path = file.getAbsolutePath();
                  // The category name is the part after the first "_" (or "-") of the file name.
                  String[] nameParts = this.stripExtension(file.getName()).split("_");
                  // split never returns null; a name without "_" yields one part, so "-" is tried
                  // next.
                  if (nameParts == null || nameParts.length < 2) {
                     nameParts = this.stripExtension(file.getName()).split("-");
                  }

                  // Only the second part is kept: "01_Nature_extra.jpg" becomes "01_Nature_extra",
                  // splits into [01, Nature, extra], and the name is "Nature". Without either
                  // separator, name stays unset.
                  if (nameParts != null && nameParts.length > 1) {
                     category.name = nameParts[1];
                  }

                  // For example, ".../fullBackground/01_Nature.jpg" becomes
                  // ".../fullBackground/01_Nature", which is the folder holding the items.
                  String itemsPath = this.stripExtension(file.getAbsolutePath());
                  File itemsDir = new File(itemsPath);
                  // A file without a matching folder is not added at all.
                  if (itemsDir.exists() && itemsDir.isDirectory()) {
                     ArrayList<String> items = new ArrayList<>();

                     // Item paths keep the directory listing order and are not sorted.
                     for (String itemName : itemsDir.list()) {
                        items.add(itemsDir.getAbsolutePath() + "/" + itemName);
                     }

                     category.items = items;
                     this.categories.add(category);
                  }
               }
            }
         }

         if (!this.categories.isEmpty()) {
            // Every added category has path set from its file, so the comparator sees no null
            // path.
            Collections.sort(this.categories, BackgroundCategoryComparator.INSTANCE);

            for (LoadCallback callback : this.pendingCallbacks) {
               if (callback != null) {
                  (new Handler(Looper.getMainLooper())).post(() -> callback.call());
               }
            }

            this.pendingCallbacks.clear();
         } else {
            // Still empty right after extraction: stop instead of extracting again.
            if (this.justExtracted) {
               this.justExtracted = false;
               return;
            }

            (new Thread(new FullBackgroundExtractTask(this, context, folderPath))).start();
         }
      } catch (Exception e) {
         // Any exception ends the load with the categories found so far, unsorted, and leaves the
         // callbacks queued.
         e.printStackTrace();
      }

   }

   /**
    * Cuts from the last '.' (char code 46) onward: "a.b.png" gives "a.b" and "name." gives "name".
    * A name without a dot, an empty name or null is returned unchanged.
    */
   public final String stripExtension(String fileName) {
      if (fileName != null && fileName.length() > 0) {
         int dotIndex = fileName.lastIndexOf(46);
         if (dotIndex > -1 && dotIndex < fileName.length()) {
            fileName = fileName.substring(0, dotIndex);
         }
      }

      return fileName;
   }

   public interface LoadCallback {
      void call();
   }

   public static class InstanceHolder {
      public static final BackgroundRepository INSTANCE = new BackgroundRepository((BackgroundRepositoryTag)null);
   }
}
