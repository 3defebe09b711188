// Stand-in for the BR class of the data binding adapters library (androidx.databinding), which no
// registry here serves: the property ids the project's bindings read, with the app's numbers.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int click = 2;
    public static final int vm = 15;
}
