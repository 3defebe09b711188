/*
 * Loads device media for the picker off the main thread and publishes it as folders. It sets
 * chooseMode on the shared selection config, builds a MediaStore query whose selection and
 * arguments depend on that mode, and walks the cursor newest first. It filters out GIFs, oversized
 * files and unsuitable videos, groups the remaining rows into folders, and puts an all-media
 * folder first. The resulting list, or null when there is no cursor or the load throws, is posted
 * to the view model's folderLiveData. After the first run for a fragment it registers a
 * MediaObserver, so that later image changes call loadMedia again.
 */
package app.base.ui.selector.picker;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.PictureSelectionConfig;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Collections;

import app.picker.selector.FolderComparator;
import app.picker.selector.AboutBinding;
import app.picker.selector.ui.FolderViewModel;
import app.util3.AppUtilKt;

public class LoadMediaTask implements Runnable {

    /**
     * MediaObserver reaches the fragment through this field to trigger reloads.
     */
    public final BaseFragment fragment;

    public LoadMediaTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FolderViewModel viewModel = fragment.viewModel;
        MutableLiveData folderLiveData = viewModel.folderLiveData;
        PictureSelectionConfig selectionConfig = PictureSelectionConfig.InstanceHolder.INSTANCE;
        // Writes chooseMode into the shared singleton before the helper is built from it, so later
        // readers of that instance also see 1.
        selectionConfig.chooseMode = 1;
        AboutBinding helper = new AboutBinding(viewModel.getApplication(), selectionConfig);
        ContentResolver contentResolver = helper.context.getContentResolver();
        Uri uri = AboutBinding.QUERY_URI;
        String[] projection = AboutBinding.PROJECTION;
        PictureSelectionConfig config = helper.config;

        String selection;
        // Each case pairs with the selectionArgs case below. Case 0 has two placeholders and every
        // other case has one.
        switch (config.chooseMode) {
            case 0:
                String durationCondition = helper.getDurationSelection(0L, 0L);
                // Matches images, skipping GIFs unless isGif, or videos that meet the duration
                // condition, and always requires a size above zero.
                selection = "(media_type=?" + (config.isGif ? "" : " AND mime_type!='image/gif'")
                        + " OR media_type=? AND " + durationCondition + ") AND _size>0";
                break;
            case 1:
                if (!TextUtils.isEmpty(config.mimeTypeFilter)) {
                    // A non-empty mimeTypeFilter limits results to that exact type and takes
                    // priority over the GIF rule.
                    selection = "media_type=? AND _size>0 AND mime_type='" + config.mimeTypeFilter + "'";
                } else if (!config.isGif) {
                    selection = "media_type=? AND _size>0 AND mime_type!='image/gif'";
                } else {
                    selection = "media_type=? AND _size>0";
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(config.mimeTypeFilter)) {
                    selection = "media_type=? AND _size>0 AND mime_type='" + config.mimeTypeFilter + "'";
                } else {
                    selection = "media_type=? AND _size>0";
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(config.mimeTypeFilter)) {
                    selection = "media_type=? AND _size>0 AND mime_type='" + config.mimeTypeFilter + "'";
                } else {
                    selection = "media_type=? AND _size>0 AND " + helper.getDurationSelection(0L, 500L);
                }
                break;
            default:
                // A null selection puts no filter on the rows returned.
                selection = null;
                break;
        }

        // choose mode 2 queries media type 3 and choose mode 3 queries media type 2
        String[] selectionArgs;
        switch (helper.config.chooseMode) {
            case 0:
                selectionArgs = AboutBinding.MEDIA_TYPE_ARGS;
                break;
            case 1:
                selectionArgs = AboutBinding.toStringArgs(1);
                break;
            case 2:
                selectionArgs = AboutBinding.toStringArgs(3);
                break;
            case 3:
                selectionArgs = AboutBinding.toStringArgs(2);
                break;
            default:
                selectionArgs = null;
                break;
        }

        // Sorted by descending _id, so rows arrive newest first; allMedia.get(0) below relies on
        // this.
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, "_id DESC");
        ArrayList<LocalMediaFolder> folders;
        if (cursor != null) {
            try {
                folders = new ArrayList<>();
                LocalMediaFolder allFolder = new LocalMediaFolder();
                ArrayList<LocalMedia> allMedia = new ArrayList<>();
                // An empty cursor leaves folders as an empty list, which is posted as empty rather
                // than null.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Inside this do-while, continue jumps to the moveToNext condition, so a
                    // skipped row still moves the cursor on.
                    do {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                        String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                        String url;
                        // When helper.isQ is set, the media URL is built from the row id;
                        // otherwise it is the file path.
                        if (helper.isQ) {
                            url = helper.buildUri(id);
                        } else {
                            url = absolutePath;
                        }
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                        if (TextUtils.isEmpty(mimeType)) {
                            // A missing MIME type is treated as image/jpeg.
                            mimeType = "image/jpeg";
                        }
                        if (mimeType.endsWith("image/*")) {
                            if (!TextUtils.isEmpty(url) && url.startsWith("content://")) {
                                mimeType = AppUtilKt.getMimeType(absolutePath);
                            } else {
                                mimeType = AppUtilKt.getMimeType(url);
                            }
                            if (!helper.config.isGif) {
                                if (mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"))) {
                                    continue;
                                }
                            }
                        }
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(projection[3]));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(projection[4]));
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[6]));
                        String folderName = cursor.getString(cursor.getColumnIndexOrThrow(projection[7]));
                        String fileName = cursor.getString(cursor.getColumnIndexOrThrow(projection[8]));
                        long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[9]));
                        // size limit is given in MB
                        float filterFileSize = helper.config.filterFileSize;
                        // The limit is converted to bytes. For example, filterFileSize 2 gives
                        // 2097152, so a 3000000-byte file is skipped, and 0 turns the check off.
                        if (filterFileSize > 0.0F && size > filterFileSize * 1048576F) {
                            continue;
                        }
                        boolean isVideo = mimeType != null && mimeType.startsWith("video");
                        if (isVideo) {
                            PictureSelectionConfig videoConfig = helper.config;
                            int minSecond = videoConfig.videoMinSecond;
                            // A minimum of 0 turns this check off.
                            if (minSecond > 0 && duration < minSecond) {
                                continue;
                            }
                            int maxSecond = videoConfig.videoMaxSecond;
                            // Because && binds tighter than ||, a video is skipped if it is over a
                            // positive maximum, or has zero duration, or has a size of zero or
                            // less, whatever the limits are.
                            if (maxSecond > 0 && duration > maxSecond || duration == 0L || size <= 0L) {
                                continue;
                            }
                        }
                        LocalMedia media = new LocalMedia(id, url, absolutePath, fileName, folderName, duration,
                                helper.config.chooseMode, mimeType, width, height, size, bucketId);
                        // Returns this row's folder from folders, and the row is then added to its
                        // data and count.
                        LocalMediaFolder folder = helper.getFolder(url, folderName, folders);
                        folder.bucketId = media.bucketId;
                        folder.data.add(media);
                        folder.imageNum++;
                        folder.bucketId = media.bucketId;
                        // Every row that passes the filters also goes into the all-media list and
                        // its count.
                        allMedia.add(media);
                        allFolder.imageNum++;
                    } while (cursor.moveToNext());

                    // the folder holding all media goes first
                    if (allMedia.size() > 0) {
                        // Only the real folders are sorted; the all-media folder is inserted at
                        // index 0 afterwards so the comparator cannot move it.
                        Collections.sort(folders, FolderComparator.INSTANCE);
                        folders.add(0, allFolder);
                        // The newest row supplies the cover, because of the descending sort order.
                        allFolder.firstImagePath = allMedia.get(0).path;
                        int chooseMode = helper.config.chooseMode;
                        // Gets a fixed display name and bucket id -1, which keeps it apart from
                        // real buckets.
                        allFolder.name = "\u6700\u8fd1\u6dfb\u52a0";
                        allFolder.bucketId = -1L;
                        allFolder.ofAllType = chooseMode;
                        allFolder.isAllFolder = true;
                        allFolder.data = allMedia;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading rows is logged and makes the result null, which looks
                // the same downstream as a missing cursor.
                e.printStackTrace();
                Log.i("loadAllMedia Data Error", String.valueOf(e.getMessage()));
                folders = null;
            } finally {
                // The cursor is closed on every path through the try block.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            folders = null;
        }
        // postValue is used because this runs off the main thread; observers receive the value on
        // the main thread.
        folderLiveData.postValue(folders);

        // Only the first run for a fragment registers an observer; later runs, including those the
        // observer triggers, skip this block.
        if (fragment.observer == null) {
            // A detached fragment gets no observer, and a later run can register one.
            if (fragment.getActivity() == null) return;
            final boolean checkPermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // The permission result is only logged and does not decide whether the observer is
            // registered.
            BuglyLog.d(BaseFragment.TAG, "checkPermission : " + checkPermission);
            // The main-looper handler makes onChange run on the main thread, where loadMedia hands
            // the work to a new background thread.
            fragment.observer = new MediaObserver(this, new Handler(Looper.getMainLooper()));
            // Watches the images the picker lists; descendant URIs also notify.
            fragment.getActivity().getContentResolver()
                    .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, fragment.observer);
        }
    }
}
