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
        if (o1.data != null && o2.data != null) {
            int i = o1.imageNum;
            int j = o2.imageNum;
            // Sorts by imageNum, highest first. If either data list is null, the pair compares
            // equal.
            result = Integer.compare(j, i);

        }
        return result;
    }
}
