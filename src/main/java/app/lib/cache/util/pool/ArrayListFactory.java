package app.lib.cache.util.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 用于创建{@link ArrayList}的工厂。
 * <p>
 * A factory for instantiating {@link ArrayList}.
 */
public class ArrayListFactory implements FactoryPools.Factory {
    /**
     * Each call returns a new empty list, used when the pool has none cached.
     */
    @NonNull
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
