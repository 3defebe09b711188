/*
 * Runs every asset loader in turn on the thread that executes it, each through its singleton.
 * Doodle and mosaic packs load to completion here, while the other caches may start their own
 * extraction threads and return early.
 */
package app.assetcache;

import android.content.Context;

import app.background.editor.BackgroundHolder;

public final class AssetPreloadTask implements Runnable {
   public final Context context;

   public AssetPreloadTask(Context context) {
      this.context = context;
   }

   @Override
   public final void run() {
      Context context = this.context;
      StickerPackLoader loader = StickerPackLoader.InstanceHolder.INSTANCE;
      loader.loadItems(context, "doodle");
      loader.loadItems(context, "mosaic");
      BackgroundCache.InstanceHolder.INSTANCE.loadBackgrounds(context);
      BackgroundHolder.Holder.INSTANCE.loadFromDisk(context);
      StickerCache.InstanceHolder.INSTANCE.loadStickers(context);
      TemplateCache.InstanceHolder.INSTANCE.loadTemplates(context);
      BackgroundRepository.InstanceHolder.INSTANCE.loadFullBackgrounds(context);
   }
}
