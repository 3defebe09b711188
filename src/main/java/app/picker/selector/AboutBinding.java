/*
 * Holds the MediaStore query constants for a media scan: the external files content URI, the
 * columns to read and the image and video type arguments. It also has helpers that read the config
 * passed in at construction. getFolder groups a file into an entry of the caller's folder list and
 * adds one when none matches. buildUri turns a row id into a content URI string, and
 * getDurationSelection builds a SQL duration clause from both the arguments and the config limits.
 */
package app.picker.selector;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.PictureSelectionConfig;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class AboutBinding {
    // 多媒体选择的uri
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * A cursor queried with this projection returns the columns in this order, so reading columns
     * by index depends on it.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID, // id
            MediaStore.MediaColumns.DATA, // 路径
            MediaStore.MediaColumns.MIME_TYPE, // 类型
            MediaStore.MediaColumns.WIDTH,// 宽度
            MediaStore.MediaColumns.HEIGHT,// 高度
            MediaStore.MediaColumns.DURATION,// 时长
            MediaStore.MediaColumns.SIZE,// 大小
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, // 文件夹名
            MediaStore.MediaColumns.DISPLAY_NAME, // 文件名
            MediaStore.MediaColumns.BUCKET_ID,// 文件夹 id
    };

    // 查询这些类型
    public static final String[] MEDIA_TYPE_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
    };

    // 单个查询参数
    public static String[] toStringArgs(int value) {
        // Wraps one int as selection arguments, for example 3 becomes {"3"}.
        return new String[]{String.valueOf(value)};
    }

    public boolean isQ;
    public Context context;
    public PictureSelectionConfig config;

    public AboutBinding(Context context, PictureSelectionConfig config) {
        // Keeping the application context means the binding does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        // API level 29 is Android 10 (Q).
        this.isQ = Build.VERSION.SDK_INT >= 29;
        this.config = config;
    }

    /**
     * 获取文件夹
     *
     * @param path        文件路径
     * @param folderName  文件夹名
     * @param allFolders  数据
     * @return            返回更新的文件夹
     */
    public final LocalMediaFolder getFolder(String path, String folderName, List<LocalMediaFolder> allFolders) {
        String newPath = "";
        // Without useParentFolder, the given folderName is the key, and the first entry whose
        // non-empty name equals it is returned.
        if (!config.useParentFolder) {
            for (LocalMediaFolder m : allFolders) {
                String folderN = m.name;
                if (!TextUtils.isEmpty(folderN) && folderN.equals(folderName)) {
                    return m;
                }
            }
            newPath = folderName;
        } else {
            // With useParentFolder, the key is the parent directory name, for example
            // "/sdcard/DCIM/Camera/a.jpg" gives "Camera". A path with no parent gets "" and
            // matches nothing.
            File file = new File(path);
            File parent = file.getParentFile();
            newPath = parent != null ? parent.getName() : "";
            for (LocalMediaFolder m : allFolders) {
                String folderN = m.name;
                if (!TextUtils.isEmpty(folderN) && parent != null && folderN.equals(parent.getName())) {
                    return m;
                }
            }
        }

        // When nothing matches, a new entry is made with this path as its cover and is appended to
        // allFolders, so later files with the same key find it. An empty key never matches, so
        // each such call appends another entry.
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.name = newPath;
        folder.firstImagePath = path;
        allFolders.add(folder);
        return folder;
    }

    /**
     * 返回 uri
     */
    public final String buildUri(long id) {
        Uri baseUri = QUERY_URI;

        Uri.Builder builder = baseUri.buildUpon();
        String newId = "";
        // The id becomes a decimal path segment, so id 42 gives the external files URI followed by
        // "/42".
        Long mediaId = id;
        try {
            newId = mediaId.toString();
        } catch (Exception ignore) {
        }
        builder.appendPath(newId);
        return builder.build().toString();
    }

    /**
     * 生成 SQL 规则
     */
    public final String getDurationSelection(long maxDuration, long minDuration) {
        // 最大时长
        long maxTime = config.maxDurationLimit == 0 ? Long.MAX_VALUE : config.maxDurationLimit;
        // A config maxDurationLimit of 0 means no upper limit (Long.MAX_VALUE), and a non-zero
        // maxDuration can only lower it further.
        if (maxDuration != 0) {
            maxTime = Math.min(maxTime, maxDuration);
        }

        // The lower bound is the larger of the two minimums. When it is 0 the comparison is
        // strict, which leaves out zero-length rows, and otherwise it is inclusive. For example,
        // min 0 and max 60000 give "0 < duration and duration <= 60000", while min 3000 gives
        // "3000 <= duration and duration <= 60000".
        return String.format(Locale.CHINA, "%d <%s duration and duration <= %d",
                Math.max(minDuration, config.minDurationLimit),
                Math.max(minDuration, config.minDurationLimit) == 0 ? "" : "=", maxTime);
    }
}
