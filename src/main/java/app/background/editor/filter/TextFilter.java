package app.background.editor.filter;

/** Option rows built with a name can carry a callback of this type; no row uses one yet. */
public final class TextFilter {
    private TextFilter() {
    }

    /** Called back by an option row; it declares no calls of its own. */
    public interface Callback {
    }
}
