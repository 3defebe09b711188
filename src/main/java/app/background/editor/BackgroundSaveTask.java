package app.background.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import util.common.file.assets.AppUtilKt;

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
			AppUtilKt.copyAssets(context, cache.directory, path);
			cache.loaded = true;
			cache.reload(context);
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
