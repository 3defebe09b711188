/*
 * Scans files/background for subfolders and builds a BackgroundEntry from each folder that
 * supplies thumb, background and over images. It sorts the entries by thumb path and then posts
 * the queued callbacks to the main thread. An empty scan starts a BackgroundSaveTask thread with
 * the folder path, unless justExtracted is set; in that case the flag is cleared and the load
 * stops. The entries and pendingCallbacks lists belong to the singleton, and callbacks stay queued
 * until a load finds at least one entry.
 */
package app.assetcache;

import app.background.editor.model.BackgroundEntry;

import android.content.Context;

import app.background.editor.BackgroundSaveTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BackgroundCache {
   public ArrayList<BackgroundEntry> entries = new ArrayList<>();
   public String folderName = "background";
   public String thumbKey = "thumb";
   public String backgroundKey = "background";
   public String overKey = "over";
   public boolean justExtracted = false;
   public ArrayList<LoadCallback> pendingCallbacks = new ArrayList<>();

   public BackgroundCache(BackgroundCacheTag tag) {
   }

   public void loadBackgrounds(Context context) {
      try {
         // Clearing first makes a reload replace the list rather than append to it, so the list is
         // empty while the scan runs.
         this.entries.clear();
         String folderPath = context.getFilesDir().getPath() + "/" + this.folderName;
         String[] entryNames = (new File(folderPath)).list();
         if (entryNames != null) {
            for (String entryName : entryNames) {
               File entryDir = new File(folderPath + "/" + entryName);
               if (entryDir.isDirectory()) {
                  BackgroundEntry entry = new BackgroundEntry();
                  entry.name = "";

                  // thumb is tested first, so a file named "background_thumb.png" becomes the
                  // thumbnail. A later match of the same kind overwrites an earlier one, in
                  // listing order.
                  for (String fileName : (new File(entryDir.getAbsolutePath())).list()) {
                     File file = new File(entryDir.getAbsoluteFile() + "/" + fileName);
                     if (file.getName().contains(this.thumbKey)) {
                        entry.thumbPath = file.getAbsolutePath();
                     } else if (file.getName().contains(this.backgroundKey)) {
                        entry.backgroundPath = file.getAbsolutePath();
                     } else if (file.getName().contains(this.overKey)) {
                        entry.overPath = file.getAbsolutePath();
                     }
                  }

                  // A folder missing any of the three images is dropped; for example, thumb and
                  // background without over adds nothing.
                  if (!TextUtils.isEmpty(entry.backgroundPath) && !TextUtils.isEmpty(entry.thumbPath) && !TextUtils.isEmpty(entry.overPath)) {
                     this.entries.add(entry);
                  }
               }
            }
         }

         if (!this.entries.isEmpty()) {
            // Every kept entry has a non-empty thumbPath, so the comparator never sees a null path
            // here.
            Collections.sort(this.entries, BackgroundEntryComparator.INSTANCE);

            // Each callback is posted through its own main-looper Handler, so callbacks run after
            // this method returns, in queue order.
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

            (new Thread(new BackgroundSaveTask(this, context, folderPath))).start();
         }
      } catch (Exception e) {
         // Any exception ends the load with the entries found so far, skips sorting, and leaves
         // the callbacks queued.
         e.printStackTrace();
      }

   }

   public interface LoadCallback {
      void call();
   }

   public static class InstanceHolder {
      public static final BackgroundCache INSTANCE = new BackgroundCache((BackgroundCacheTag)null);
   }
}
