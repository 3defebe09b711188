/*
 * Bridges untyped Property.set to a typed int setter by casting the target to T and the value to
 * Integer.
 */
package app.ui.view.loading.indicator.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public void set(Object object, Object value) {
        setValue((T) object, (Integer) value);
    }

    public abstract void setValue(T object, int value);
}
