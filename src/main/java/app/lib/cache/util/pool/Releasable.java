package app.lib.cache.util.pool;

public abstract class Releasable {
    // 私有构造函数，仅允许嵌套子类
    // Private constructor allowing only nested subclasses
    private Releasable() { }

    public abstract void release();

    /**
     * The released flag is only set by PoolImpl: cleared on acquire, set on release.
     */
    public static class ReleaseGuard extends Releasable {
        public volatile boolean released;

        // 对象已被释放时抛出异常
        // Throws if the object has already been released
        @Override
        public void release() {
            // Only checks the flag and never sets it, so calling this repeatedly during use never
            // throws.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
