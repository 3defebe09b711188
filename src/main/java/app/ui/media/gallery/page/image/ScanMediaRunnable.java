/*
 * Scans external storage for images and publishes them. For each directory named in ky, it tries
 * each kz sub-directory under it, where an empty name means the directory itself. It hands every
 * existing directory's listing to the FileCleaner singleton's collect, then sorts the merged set.
 * The result goes to fragment.items and the model's images, scanning is posted false, and a
 * ListUpdateRunnable is queued. postValue and runOnUiThread let run be called from a background
 * thread.
 */
package app.ui.media.gallery.page.image;

import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.imageeditor.core.files.FileUtils;
import app.common.util.text.TextUtil;
import app.main.ui.launch.FileCleaner;
import app.main.core.common.ui.image.ListUpdateRunnable;
import app.sticker.model.CacheKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class ScanMediaRunnable implements Runnable {
    public final ImageFragment fragment;

    public ScanMediaRunnable(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        String tag = FileCleaner.TAG;
        FileCleaner scanner = FileCleaner.SingletonHolder.INSTANCE;
        AppCompatActivity activity = fragment.activity;
        Objects.requireNonNull(scanner);
        // R.string.ky holds the directories to scan, R.string.kz their sub-directories, both split by ':'
        String dirs = activity.getResources().getString(R.string.ky);
        boolean empty = dirs.isEmpty();
        // list stays null when ky is empty, so null is published and ImageListObserver handles it
        // as an empty list.
        ArrayList list = null;
        if (!empty) {
            String[] dirNames = dirs.split(":");
            if (dirNames != null) {
                // The LinkedHashSet drops CacheKeys that are equal by equals and hashCode, so
                // overlapping or repeated directories add each entry once.
                LinkedHashSet<CacheKey> set = new LinkedHashSet<>();
                for (String dirName : dirNames) {
                    String subDirs = activity.getString(R.string.kz);
                    String dirPath = TextUtil.join(new StringBuilder()
                            .append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, dirName);
                    // Example: with kz ":x", split gives "" and "x", so the candidates are dirPath
                    // itself and its child x.
                    String[] subDirNames = subDirs.split(":");
                    ArrayList<File> candidates = new ArrayList<>();
                    for (String subDirName : subDirNames) {
                        if (!TextUtils.isEmpty(subDirName)) {
                            candidates.add(new File(FileUtils.getFile(dirPath), subDirName));
                        } else {
                            candidates.add(FileUtils.getFile(dirPath));
                        }
                    }
                    for (File file : candidates) {
                        // Missing paths are skipped. listFiles returns null for a non-directory or
                        // on an I/O error, so such a path adds nothing.
                        if (file != null && file.exists()) {
                            File[] files = file.listFiles();
                            if (files != null) {
                                scanner.collect(set, files);
                            }
                        }
                    }
                }
                list = new ArrayList<>();
                list.addAll(set);
                // Sorting uses CacheKey's natural order, so the final order does not depend on
                // scan order.
                Collections.sort(list);
            }
        }
        fragment.items = list;
        fragment.viewModel.images.postValue(list);
        fragment.viewModel.scanning.postValue(false);

        fragment.activity.runOnUiThread(new ListUpdateRunnable(fragment));
    }
}
