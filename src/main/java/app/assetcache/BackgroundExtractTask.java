/*
 * Copies assets from the holder's directory into folderPath with AppUtilKt.extractAssets, marks
 * the holder with skipLoad, then has it reload from disk. The copy must finish before the reload
 * for the new files to be seen.
 */
package app.assetcache;

import android.content.Context;

import java.io.IOException;

import app.background.editor.BackgroundHolder;
import app.util3.AppUtilKt;

public final class BackgroundExtractTask implements Runnable {
   public final BackgroundHolder holder;
   public final Context context;
   public final String folderPath;

   @Override
   public final void run() {
      BackgroundHolder holder = this.holder;
      Context context = this.context;
      String folderPath = this.folderPath;
      try {
         AppUtilKt.extractAssets(context, holder.directory, folderPath);
         // skipLoad is set before the call below, so loadFromDisk already runs with it true.
         holder.skipLoad = true;
         holder.loadFromDisk(context);
      } catch (IOException e) {
         // On failure there is no reload and skipLoad stays false.
         e.printStackTrace();
      }
   }

   public BackgroundExtractTask(BackgroundHolder holder, Context context, String folderPath) {
      this.holder = holder;
      this.context = context;
      this.folderPath = folderPath;
   }
}
