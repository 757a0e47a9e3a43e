/*
 * Maps animation progress t to 1 minus a decaying cosine, so output starts at 0 and swings around
 * 1 with shrinking overshoot.
 */
package com.zaltador.kings;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

    private double damping = 1.0;
    private double frequency = 10.0;

    DampedOscillationInterpolator(double damping, double frequency) {
        super();
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float t) {
        // With damping 1 and frequency 10, t=1 gives raw ≈ 0.368 × -0.839 ≈ -0.31, so the result
        // is about 1.31; t=0 gives exactly 0.
        double raw = Math.pow(Math.E, -t / this.damping) * Math.cos(this.frequency * t);
        return (float) (1.0 + (-1.0 * raw));
    }

}
