/*
 * Scans each subfolder of a directory under the app's files directory and keeps the ones that hold
 * both a thumbnail file and a light file, sorted with a shared comparator. One shared instance,
 * reached through Holder.INSTANCE, owns the list and a queue of callbacks. A scan that finds items
 * posts each queued callback to the main thread and empties the queue. An empty scan starts a
 * background extraction task on a new thread, unless skipLoad is set, in which case the flag is
 * cleared and nothing starts.
 */
package app.background.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.assetcache.BackgroundExtractTask;
import app.assetcache.CacheEntryNameComparator;
import app.background.editor.model.BackgroundItem;

public class BackgroundHolder {
	public ArrayList<BackgroundItem> items = new ArrayList();
	public String directory = "light";
	public String thumbKey = "thumb";
	public String lightKey = "light";
	public boolean skipLoad = false;
	/**
	 * Callbacks wait here until a scan finds items; the queue is then cleared, so each
	 * registration fires at most once.
	 */
	public ArrayList<OnLoadedCallback> callbacks = new ArrayList();

	private BackgroundHolder() {
	}

	public interface OnLoadedCallback {
		void call();
	}

	public static class Holder {
		public static final BackgroundHolder INSTANCE = new BackgroundHolder();
	}

	public void loadFromDisk(Context context) {
		try {
			// Cleared first, so the list reflects only what this scan finds on disk.
			this.items.clear();
			String www = context.getFilesDir().getPath() + "/" + this.directory;
			String[] rawDirs = new File(www).list();
			if (rawDirs != null) {
				for (String rawDir : rawDirs) {
					File f = new File(www + "/" + rawDir);
					if (f.isDirectory()) {
						BackgroundItem item = new BackgroundItem();
						item.name = "";
						for (String filename : new File(f.getAbsolutePath()).list()) {
							File file = new File(f.getAbsoluteFile() + "/" + filename);

							// The thumb key is tested first, so a name containing both keys counts
							// as a thumbnail; a later match overwrites an earlier one.
							if (file.getName().contains(this.thumbKey)) {
								item.thumbPath = file.getAbsolutePath();
							} else if (file.getName().contains(this.lightKey)) {
								item.lightPath = file.getAbsolutePath();
							}
						}
						// Folders missing either file are dropped.
						if (!TextUtils.isEmpty(item.lightPath) && !TextUtils.isEmpty(item.thumbPath)) {
							this.items.add(item);
						}
					}
				}
			}
			if (!this.items.isEmpty()) {
				Collections.sort(this.items, CacheEntryNameComparator.INSTANCE);
				for (OnLoadedCallback cb : this.callbacks) {
					if (cb != null) {
						// Posting to the main looper runs callbacks on the UI thread whatever
						// thread called this.
						new Handler(Looper.getMainLooper()).post(() -> cb.call());
					}
				}
				this.callbacks.clear();
				return;
			}
			// An empty scan with the flag set returns once without extracting, and the next empty
			// scan extracts again.
			if (this.skipLoad) {
				this.skipLoad = false;
				return;
			}
			new Thread(new BackgroundExtractTask(this, context, www)).start();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
