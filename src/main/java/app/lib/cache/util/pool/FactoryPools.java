package app.lib.cache.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * 提供工厂方法，以便定义创建/重置方法以使用
 * {@link Pools.SynchronizedPool} 实现对象池。
 * <p>
 * Provides factory methods that define create/reset methods to use
 * with the {@link Pools.SynchronizedPool} implementation.
 */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";

    /**
     * One shared resetter that leaves objects untouched; every pool made by createPool uses it.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object o) {
            // NO_OP
        }
    };

    /**
     * 创建一个{@link Pools.SynchronizedPool}的包装。
     * 你必须提供一个 Factory 以便在 Pool 不能提供缓存的情况下可以创建新的。
     * <p>
     * Creates a wrapper around a {@link Pools.SynchronizedPool}.
     * You must provide a Factory that creates a new instance if the Pool doesn't provide a cached one.
     * <p>
     * @param maxPoolSize The Pool size
     * @param factory Instance creator
     */
    @NonNull
    public static <T extends FactoryPools.Poolable> Pools.Pool<T> createPool(int maxPoolSize, @NonNull Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
        // The double cast through a wildcard lets the single Object-typed resetter serve any T,
        // since reset never reads its argument.
        @SuppressWarnings("unchecked")
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new PoolImpl<>(pool, factory, resetter);
    }

    /**
     * Wraps a pool so that acquire never returns null and every returned object passes through the
     * resetter first.
     */
    public static final class PoolImpl<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public PoolImpl(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null from the pool means nothing is cached, so the factory makes a new instance.
            if (result == null) {
                result = factory.create();
                // The class name is only concatenated when verbose logging is enabled for TAG.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Clearing the flag lets the guard's release() run without throwing while the object
            // is in use; getReleasable must return a ReleaseGuard or this throws
            // ClassCastException.
            if (result instanceof FactoryPools.Poolable) {
                ((Releasable.ReleaseGuard) ((FactoryPools.Poolable) result).getReleasable()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked released and reset before being pooled, so its guard throws if
            // release() is called while it sits in the pool.
            if (instance instanceof FactoryPools.Poolable) {
               ((Releasable.ReleaseGuard) ((FactoryPools.Poolable) instance).getReleasable()).released = true;
            }
            resetter.reset(instance);
            // Returns false when the pool is full; the instance is then dropped but stays marked
            // released.
            return pool.release(instance);
        }
    }

    /**
     * Factory 用于创建具体对象。
     * <p>
     * Will create a new instance.
     *
     * @param <T> The type of the objects the factory is responsible for creating
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * 重置器用于在对象被池化之前重置其所有状态。
     * <p>
     * The resetter to reset all the state of an object before it is pooled.
     *
     * @param <T> The type of the objects that will be reset by this resetter
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * 公开{@link Releasable}的接口，
     * 以便检查对象是否在使用之前或后被释放。
     * <p>
     * Interface that exposes the {@link Releasable} to check if a object is released before or afterwards use.
     */
    public interface Poolable {
        @NonNull Releasable getReleasable();
    }
}
