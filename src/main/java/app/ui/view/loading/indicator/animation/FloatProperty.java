/*
 * Bridges untyped Property.set to a typed float setter by casting the target to T and the value to
 * Float.
 */
package app.ui.view.loading.indicator.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public void set(Object object, Object value) {
        setValue((T) object, (Float) value);
    }

    public abstract void setValue(T object, float value);
}
