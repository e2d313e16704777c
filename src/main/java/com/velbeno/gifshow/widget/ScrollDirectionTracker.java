/*
 * Decides, from a stream of touch-move samples, whether a gesture is still a steady horizontal
 * swipe, and sets directionLocked once it is not. Until movement exceeds the system touch slop,
 * the tracker only records the first point. After that it keeps a smoothed velocity and folds
 * moves of under a pixel into an average. It locks when the motion reverses, when horizontal
 * travel falls short of a bound that grows with time, when vertical travel dominates, or when the
 * direction turns more than 45 degrees from the first velocity. Once locked, it ignores further
 * moves until reset is called.
 */
package com.velbeno.gifshow.widget;

import android.view.ViewConfiguration;

import com.velbeno.utility.AppDebugFlags;

public final class ScrollDirectionTracker {

    private float lastX = -1;
    private float lastY = -1;
    private float startX = -1;
    private float startY = -1;
    private long lastTime;
    private long startTime;
    boolean isDragging = false;
    boolean directionLocked = false;
    private float lastVelocityX;
    private float lastVelocityY;

    private float timeScale = 300.0f;
    private float tapTimeout = ViewConfiguration.getTapTimeout();
    private float touchSlop = 10.0f;

    private int sampleCount = 1;

    public ScrollDirectionTracker(float timeScale) {
        // The argument is scaled by 1/1000, so 600 becomes 0.6. The result both divides the
        // velocities and sets the expected travel per unit of time.
        this.timeScale = timeScale / 1000.0f;
        touchSlop = ViewConfiguration.get(AppDebugFlags.appContext).getScaledTouchSlop();
    }

    /*
     * 判断水平方向滑动的状态
     */
    public final void onTouchMove(float x, float y, long currentTime) {
        // A repeated timestamp would make the time difference below zero.
        if (currentTime == lastTime) {
            return;
        }
        if (directionLocked) {
            return;
        }

        if (!isDragging) {
            // The -1, -1 sentinel marks that no sample has been taken yet; the first sample only
            // records a point and a time.
            if (lastX == -1 && lastY == -1) {
                lastX = x;
                lastY = y;
                lastTime = currentTime;
                return;
            }
            // Crossing the slop starts the drag and keeps the first velocity as the reference for
            // the angle test below.
            if (Math.hypot(x - lastX, y - lastY) > touchSlop) {
                velocityX = (x - lastX) / (currentTime - lastTime) / timeScale;
                velocityY = (y - lastY) / (currentTime - lastTime) / timeScale;
                lastTime = currentTime;
                lastX = x;
                lastY = y;
                isDragging = true;

                startTime = currentTime;
                startX = x;
                startY = y;
                lastVelocityX = velocityX;
                lastVelocityY = velocityY;

            }
        } else {
            // Moves of under one pixel are merged into a weighted running average of position and
            // time. For example, lastX = 100 with sampleCount 1 and x = 100.5 gives 100.25, and
            // the count becomes 2.
            if (Math.hypot(x - lastX, y - lastY) < 1) {
                lastX = (lastX * sampleCount + x) / (sampleCount + 1.f);
                lastY = (lastY * sampleCount + y) / (sampleCount + 1.f);
                lastTime = (long) (lastTime * (sampleCount / (sampleCount + 1.f)) + ((currentTime / (sampleCount + 1.f))));
                sampleCount++;
                return;
            } else {
                sampleCount = 1;
            }

            // 记录速度和时间
            float velocityDiffX = (x - lastX) / (currentTime - lastTime) / timeScale;
            float velocityDiffY = (y - lastY) / (currentTime - lastTime) / timeScale;

            // A non-positive dot product means the new segment points opposite or perpendicular to
            // the running velocity.
            if (velocityX * velocityDiffX + velocityY * velocityDiffY <= 0 && velocityDiffX != 0) {
                directionLocked = true;
                return;
            }

            velocityX = (velocityX + velocityDiffX) / 2.0f;
            velocityY = (velocityY + velocityDiffY) / 2.0f;
            lastTime = currentTime;
            lastX = x;
            lastY = y;

            // 监听手指的位移是否符合预期

            float offsetDuration = tapTimeout == 0 ? 1 : Math.min(1, (currentTime - startTime) / tapTimeout);


            if (velocityX > 0) {
                // Locks when rightward travel since the drag started is no more than the
                // time-scaled bound; the next branch mirrors this for leftward motion.
                directionLocked = x - startX <= timeScale * (currentTime - startTime) * offsetDuration * offsetDuration;
            } else if (velocityX < 0) {
                directionLocked = x - startX >= -timeScale * (currentTime - startTime) * offsetDuration * offsetDuration;
            } else {
                directionLocked = true;
            }

            // 水平位移一定要比垂直位移大
            if (Math.abs(y - startY) > timeScale * (currentTime - startTime) && Math.abs(y - startY) > Math.abs(x - startX)) {
                directionLocked = true;
            }

            // *** 夹角判断 ***
            // 交界角度为 45 度  ， cos(45) = sqrt(2)/2

            if (((velocityX * lastVelocityX + velocityY * lastVelocityY) * (velocityX * lastVelocityX + velocityY * lastVelocityY)) * 2 < ((velocityX * velocityX + velocityY * velocityY) * (lastVelocityX * lastVelocityX + lastVelocityY * lastVelocityY))) {
                directionLocked = true;
            }
        }
    }

    float velocityX = 0.0f;
    private float velocityY = 0.0f;

    public final void reset() {
        // Restores the -1 sentinels, so the next move is treated as the first sample again.
        lastVelocityX = lastVelocityY = velocityX = velocityY = 0.f;
        startX = startY = lastX = lastY = -1.f;
        startTime = lastTime = 0L;
        isDragging = false;
        directionLocked = false;
        sampleCount = 1;
    }

}
