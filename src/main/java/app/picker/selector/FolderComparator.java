package app.picker.selector;

import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.Comparator;

/**
 * 排序
 */
public final class FolderComparator implements Comparator<LocalMediaFolder> {
    public static final FolderComparator INSTANCE = new FolderComparator();

    @Override
    public final int compare(LocalMediaFolder o1, LocalMediaFolder o2) {
        int result = 0;
        // 按数量降序
        if (o1.images != null && o2.images != null) {
            int i = o1.imageCount;
            int j = o2.imageCount;
            // Sorts by imageCount, highest first. If either images list is null, the pair compares
            // equal.
            result = Integer.compare(j, i);

        }
        return result;
    }
}
