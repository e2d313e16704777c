// Stand-in for Leonids (com.plattysoft.leonids), a particle library no registry serves: particles of
// one drawable are emitted from a point over the activity and move, turn and scale until they expire.
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<ScaleModifier> modifiers = new ArrayList<>();
    private final List<float[]> particles = new ArrayList<>();
    /** Speeds in px per ms, angles in degrees clockwise from the positive x axis. */
    private float speedMin;
    private float speedMax;
    private int angleMin;
    private int angleMax;
    private float acceleration;
    private int accelerationAngle;
    /** Degrees per second. */
    private float rotationSpeedMin;
    private float rotationSpeedMax;
    private int initialRotationMin;
    private int initialRotationMax;
    private float scaleMin = 1f;
    private float scaleMax = 1f;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableRes);
        this.timeToLive = timeToLive;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return setRotationSpeedRange(rotationSpeed, rotationSpeed);
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        rotationSpeedMin = minRotationSpeed;
        rotationSpeedMax = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        initialRotationMin = minAngle;
        initialRotationMax = maxAngle;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        scaleMin = minScale;
        scaleMax = maxScale;
        return this;
    }

    /**
     * Only ScaleModifier is accepted here, whereas Leonids' addModifier takes any
     * ParticleModifier, such as its AlphaModifier.
     */
    public ParticleSystem addModifier(ScaleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /**
     * Emits {@code particlesPerSecond} particles a second from (emitterX, emitterY) for
     * {@code emittingTime} ms, never more than maxParticles in all.
     */
    public void emit(int emitterX, int emitterY, int particlesPerSecond, int emittingTime) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final long start = SystemClock.uptimeMillis();
        final long interval = particlesPerSecond > 0 ? 1000L / particlesPerSecond : emittingTime + 1L;
        View field = new View(activity) {
            private int emitted;

            @Override
            protected void onDraw(Canvas canvas) {
                long now = SystemClock.uptimeMillis();
                while (emitted < maxParticles && emitted * interval <= Math.min(now - start, emittingTime)) {
                    particles.add(newParticle(emitterX, emitterY, start + emitted * interval));
                    emitted++;
                }
                for (Iterator<float[]> it = particles.iterator(); it.hasNext(); ) {
                    float[] p = it.next();
                    long age = now - (long) p[0];
                    if (age > timeToLive) {
                        it.remove();
                        continue;
                    }
                    drawParticle(canvas, p, age);
                }
                boolean emitting = emitted < maxParticles && now - start < emittingTime;
                if (particles.isEmpty() && !emitting) {
                    post(() -> root.removeView(this));
                } else {
                    postInvalidateOnAnimation();
                }
            }
        };
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** {birth, x0, y0, vx, vy, rotation0, rotationSpeed, scale}. */
    private float[] newParticle(int x, int y, long birth) {
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        return new float[]{birth, x, y, (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle)),
                initialRotationMin + random.nextInt(initialRotationMax - initialRotationMin + 1),
                rotationSpeedMin + random.nextFloat() * (rotationSpeedMax - rotationSpeedMin),
                scaleMin + random.nextFloat() * (scaleMax - scaleMin)};
    }

    private void drawParticle(Canvas canvas, float[] p, long age) {
        double accelerationRadians = Math.toRadians(accelerationAngle);
        float ax = (float) (acceleration * Math.cos(accelerationRadians));
        float ay = (float) (acceleration * Math.sin(accelerationRadians));
        float x = p[1] + p[3] * age + ax * age * age / 2;
        float y = p[2] + p[4] * age + ay * age * age / 2;
        float rotation = p[5] + p[6] * age / 1000f;
        float scale = p[7];
        for (ScaleModifier modifier : modifiers) {
            scale = modifier.apply(scale, age);
        }
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        canvas.translate(-drawable.getIntrinsicWidth() / 2f, -drawable.getIntrinsicHeight() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
