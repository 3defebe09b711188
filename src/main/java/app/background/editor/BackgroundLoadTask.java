/*
 * Copies assets into the given path with the listener's directory, then marks the listener loaded
 * and asks it to reload from that context.
 */
package app.background.editor;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.util3.AppUtilKt;

public final class BackgroundLoadTask implements Runnable {
	public final ColorSelectClickListener listener;
	public final Context context;
	public final String path;

	@Override
	public final void run() {
		ColorSelectClickListener listener = this.listener;
		Context context = this.context;
		String path = this.path;
		Objects.requireNonNull(listener);
		try {
			// On an IOException the loaded flag is left unchanged and reload is not called; the
			// stack trace is only printed.
			AppUtilKt.copyAssets(context, listener.directory, path);
			listener.loaded = true;
			listener.reload(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public BackgroundLoadTask(ColorSelectClickListener listener, Context context, String str) {
		this.listener = listener;
		this.context = context;
		this.path = str;
	}
}
