/*
 * Adapts integer animation targets to Android's Property API: subclasses implement only setValue,
 * and both set and the IntProperty returned by asProperty send writes to it, while reads always
 * yield 0.
 */
package app.animation.util;

import android.util.Property;

import androidx.annotation.NonNull;

import android.util.IntProperty;

public abstract class AnimatedIntProperty<T> extends Property<T, Integer> {

    public AnimatedIntProperty() {
        super(Integer.class, null);
    }

    public abstract void setValue(@NonNull T target, int value);

    @NonNull
    @Override
    public Integer get(T target) {
        // No current value is stored, so any caller reading this property gets 0.
        return 0;
    }

    @Override
    public final void set(@NonNull T value, @NonNull Integer valueIn) {
        setValue(value, valueIn);
    }

    @NonNull
    public Property<T, Integer> asProperty(){
        return new IntProperty<T>(null) {
            @Override
            public void setValue(@NonNull T object, int value) {
                AnimatedIntProperty.this.setValue(object, value);
            }

            @NonNull
            @Override
            public Integer get(@NonNull T object) {
                return AnimatedIntProperty.this.get(object);
            }
        };
    }
}
