package app.matting.base;

import android.content.ContextWrapper;

/**
 * The context handed to the native matting call. It wraps no base context: the native side only
 * receives it and reads nothing through it.
 */
public class MattingContext extends ContextWrapper {
    public MattingContext() {
        super(null);
    }
}
