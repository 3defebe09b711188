/*
 * Copies the repository's asset folder into folderPath, marks the repository as just extracted,
 * then loads its full backgrounds on the thread that runs this task; an IOException from
 * extraction stops it before the flag or the load.
 */
package app.assetcache;

import android.content.Context;

import java.io.IOException;

import app.util3.AppUtilKt;

/**
 * Extracts the full-image background assets, then reloads the repository on this same thread.
 */
public final class FullBackgroundExtractTask implements Runnable {
   public final BackgroundRepository repository;
   public final Context context;
   public final String folderPath;

   public FullBackgroundExtractTask(BackgroundRepository repository, Context context, String folderPath) {
      this.repository = repository;
      this.context = context;
      this.folderPath = folderPath;
   }

   @Override
   public final void run() {
      try {
         AppUtilKt.extractAssets(context, repository.folderName, folderPath);
         // Set only after extraction succeeds, and before the load starts.
         repository.justExtracted = true;
         repository.loadFullBackgrounds(context);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
