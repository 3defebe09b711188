package app.base.ui.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Key-value pairs attached to a crash report.
 */
public final class CrashExtras {
    public static final Map<String, String> EXTRA_MAP = Collections.synchronizedMap(new HashMap<>());

    private CrashExtras() {
    }
}
