/*
 * TemplateCache starts this on a new thread when its folder is empty. It copies the cache's
 * folderName assets into folderPath, sets justExtracted, and reloads, so a still-empty reload
 * stops rather than extracting again.
 */
package app.assetcache;

import android.content.Context;

import java.io.IOException;

import app.util3.AppUtilKt;

public final class TemplateExtractTask implements Runnable {
   public final TemplateCache cache;
   public final Context context;
   public final String folderPath;

   @Override
   public final void run() {
      TemplateCache cache = this.cache;
      Context context = this.context;
      String folderPath = this.folderPath;
      try {
         AppUtilKt.extractAssets(context, cache.folderName, folderPath);
         cache.justExtracted = true;
         cache.loadTemplates(context);
      } catch (IOException e) {
         // If extraction throws, the flag stays unset and no reload happens.
         e.printStackTrace();
      }
   }

   public TemplateExtractTask(TemplateCache cache, Context context, String folderPath) {
      this.cache = cache;
      this.context = context;
      this.folderPath = folderPath;
   }
}
