// Stand-in for Leonids (com.plattysoft.leonids), a particle library no registry serves.
package com.plattysoft.leonids.modifiers;

import android.view.animation.Interpolator;

/** Scales a particle from {@code initialValue} to {@code finalValue} between two times of its life. */
public class ScaleModifier {
    private final float initialValue;
    private final float finalValue;
    private final long startMillis;
    private final long endMillis;
    private final Interpolator interpolator;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis, Interpolator interpolator) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.interpolator = interpolator;
    }

    /** The scale at {@code age} ms, or {@code current} before the modifier's window starts. */
    public float apply(float current, long age) {
        if (age < startMillis) {
            return current;
        }
        if (age >= endMillis) {
            return finalValue;
        }
        float fraction = interpolator.getInterpolation((float) (age - startMillis) / (endMillis - startMillis));
        return initialValue + (finalValue - initialValue) * fraction;
    }
}
