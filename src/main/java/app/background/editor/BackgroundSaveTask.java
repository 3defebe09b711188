/*
 * Extracts assets from the cache's folder into the given path, then flags the cache as just
 * extracted and has it load its backgrounds.
 */
package app.background.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.assetcache.BackgroundCache;
import app.util3.AppUtilKt;

public final class BackgroundSaveTask implements Runnable {
	public final BackgroundCache cache;
	public final Context context;
	public final String path;

	@Override
	public final void run() {
		BackgroundCache cache = this.cache;
		Context context = this.context;
		String path = this.path;
		Objects.requireNonNull(cache);
		try {
			// An IOException here skips both the flag and the load, leaving the cache as it was.
			AppUtilKt.extractAssets(context, cache.folderName, path);
			cache.justExtracted = true;
			cache.loadBackgrounds(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public BackgroundSaveTask(BackgroundCache holder, Context context, String str) {
		this.cache = holder;
		this.context = context;
		this.path = str;
	}
}
