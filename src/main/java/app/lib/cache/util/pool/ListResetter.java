package app.lib.cache.util.pool;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 清空 List 数据的 Resetter。
 * <p>
 * A Resetter that clears List data.
 */
public class ListResetter implements FactoryPools.Resetter {
    /**
     * Every object handed in must be a List, otherwise this throws ClassCastException.
     */
    @Override
    public void reset(@NonNull Object warped) {
        ((List) warped).clear();
    }
}
