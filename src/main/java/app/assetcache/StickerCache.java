/*
 * Lists files/sticker and records a BackgroundCategory for each regular file whose path minus
 * extension names an existing folder; the folder's entries become the items. Results are sorted by
 * path, then queued callbacks are posted to the main looper and cleared. An empty result starts
 * StickerExtractTask, which extracts assets, sets justExtracted and calls loadStickers again. That
 * way a second empty pass clears the flag and stops instead of looping.
 */
package app.assetcache;

import app.background.editor.model.BackgroundCategory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class StickerCache {
   public ArrayList<BackgroundCategory> stickers = new ArrayList<>();
   public String folderName = "sticker";
   public boolean justExtracted = false;
   public ArrayList<LoadCallback> pendingCallbacks = new ArrayList<>();

   public StickerCache(StickerCacheTag tag) {
   }

   public void loadStickers(Context context) {
      try {
         // Clearing first makes a reload replace the list rather than append to it.
         this.stickers.clear();
         String folderPath = context.getFilesDir().getPath() + "/" + this.folderName;
         String[] entryNames = (new File(folderPath)).list();
         if (entryNames != null) {
            for (String entryName : entryNames) {
               BackgroundCategory category = new BackgroundCategory();
               File file = new File(folderPath + "/" + entryName);
               if (file.isFile()) {
                  category.path = file.getAbsolutePath();
                  // The sticker images live in a folder named like the file without its extension.
                  String itemsPath = file.getAbsolutePath();
                  if (itemsPath != null && itemsPath.length() > 0) {
                     // For example, ".../sticker/emoji.png" becomes ".../sticker/emoji"; a path
                     // with no dot is used as it is.
                     int dotIndex = itemsPath.lastIndexOf(46);
                     if (dotIndex > -1 && dotIndex < itemsPath.length()) {
                        itemsPath = itemsPath.substring(0, dotIndex);
                     }
                  }

                  File itemsDir = new File(itemsPath);
                  // A file without a matching folder adds no category.
                  if (itemsDir.exists() && itemsDir.isDirectory()) {
                     ArrayList<String> items = new ArrayList<>();

                     // Item paths follow directory listing order and are not sorted.
                     for (String itemName : itemsDir.list()) {
                        items.add(itemsDir.getAbsolutePath() + "/" + itemName);
                     }

                     category.items = items;
                     this.stickers.add(category);
                  }
               }
            }
         }

         if (!this.stickers.isEmpty()) {
            Collections.sort(this.stickers, CacheEntryPathComparator.INSTANCE);

            // Callbacks run later on the main thread, in queue order.
            for (LoadCallback callback : this.pendingCallbacks) {
               if (callback != null) {
                  (new Handler(Looper.getMainLooper())).post(() -> callback.call());
               }
            }

            // Clearing the queue makes each callback fire once per successful load.
            this.pendingCallbacks.clear();
         } else {
            // Still empty right after extraction: stop instead of extracting again.
            if (this.justExtracted) {
               this.justExtracted = false;
               return;
            }

            (new Thread(new StickerExtractTask(this, context, folderPath))).start();
         }
      } catch (Exception e) {
         // Any exception ends the load with the stickers found so far, unsorted, and leaves the
         // callbacks queued.
         e.printStackTrace();
      }

   }

   public interface LoadCallback {
      void call();
   }

   public static class InstanceHolder {
      public static final StickerCache INSTANCE = new StickerCache((StickerCacheTag)null);
   }
}
