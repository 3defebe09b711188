/*
 * A sectioned-list entry that is either a header, built from an id and the key derived from it, or
 * a plain entry carrying an ItemBean. Headers compare and hash by key, and plain entries by their
 * item. Sorting runs by id, largest first, except that an entry whose id maps to a header's key
 * always sorts after that header.
 */
package app.sticker.model;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.status.codes.BaseCodeProvider;
import com.chad.library.adapter.base.entity.SectionEntity;
import app.util3.AppUtilKt;

public class CacheKey extends BaseCodeProvider implements Comparable, SectionEntity {

    /**
     * 一般ID
     */
    public long id;

    public String key;

    public boolean useKey;

    /**
     * 备用数据
     */
    public ItemBean item;

    public CacheKey(long id, ItemBean item) {
        this.id = id;
        this.item = item;
    }

    public CacheKey(long id, boolean useKey) {
        this.id = id;
        this.useKey = useKey;
        // Two headers whose ids map to the same key compare equal and share a hash.
        key = AppUtilKt.idToKey(id);
    }

    /** A keyed entry is a day header in the works grid; an entry with an item is a picture. */
    @Override
    public boolean isHeader() {
        return useKey;
    }

    @Override
    public int compareTo(Object other) {
        CacheKey key = (CacheKey) other;
        // With ids 5 and 3, diff is 2, which is greater than zero, so the result is -1 and 5 sorts
        // first.
        long diff = id - key.id;
        boolean res = false;
        // Only a header on the other side can pull this entry behind it; the id order decides
        // every other case.
        if (key.useKey) {
            String ownKey = AppUtilKt.idToKey(id);
            res = ownKey != null && ownKey.equals(key.key);
        }
        // 键相同时排在对方之后，否则按 id 从大到小排序
        return res?1:diff > 0 ?  -1 :
               diff == 0 ?  0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) o;
        // ItemBean has no equals override, so keyless entries are equal only when they hold the
        // same item object.
        return key == null ? item.equals(other.item) : key.equals(other.key);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Uses the same field that equals uses, so equal entries get equal hashes.
        return key == null ? item.hashCode() : key.hashCode();
    }
}
