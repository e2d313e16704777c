/*
 * Draws two layers that share the same bounds and splits them along one axis. onBoundsChange turns
 * the bounds, direction and splitOffset into two clip rectangles, with the second layer taking
 * splitOffset pixels on one side and the first layer taking the rest. draw clips each layer to its
 * rectangle. The totalSize value cached there lets draw skip clipping when the split sits at
 * either end.
 */
package com.velbeno.gifshow.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class TransferDrawable extends LayerDrawable {

    private TransferDirection direction;
    private int splitOffset;
    private Drawable firstDrawable;
    private Drawable secondDrawable;
    private int totalSize;
    private Rect firstRect;
    private Rect secondRect;

    public TransferDrawable(Drawable[] layers) {
        super(layers);
        direction = TransferDirection.LTR;
        // At least two layers are required: index 0 becomes the first drawable and index 1 the
        // second, and a shorter array throws on these reads.
        firstDrawable = layers[0];
        secondDrawable = layers[1];
        firstRect = new Rect();
        secondRect = new Rect();
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        // The LayerDrawable parent positions each layer over the full bounds, so both draw at full
        // size and only the clip decides which part shows.
        super.onBoundsChange(bounds);

        bounds = getBounds();

        // direction, firstRect and secondRect are set in the constructor, so they are never null
        // here.
        switch (direction) {
            // RTL puts the second layer on the right. Example: bounds from 0 to 100 with split 30
            // give first 0 to 70 and second 70 to 100.
            case RTL:
                totalSize = bounds.right - bounds.left;
                // The split is clamped to the size, so neither rectangle extends outside the
                // bounds.
                int splitLeft = Math.min(totalSize, splitOffset);
                firstRect.left = bounds.left;
                firstRect.top = bounds.top;
                firstRect.right = bounds.right - splitLeft;
                firstRect.bottom = bounds.bottom;
                secondRect.left = bounds.right - splitLeft;
                secondRect.top = bounds.top;
                secondRect.right = bounds.right;
                secondRect.bottom = bounds.bottom;
                break;
            // TTB gives the second layer the top strip of splitTop pixels and the first layer
            // everything below it.
            case TTB:
                totalSize = bounds.bottom - bounds.top;
                int splitTop = Math.min(totalSize, splitOffset);
                firstRect.left = bounds.left;
                firstRect.top = bounds.top + splitTop;
                firstRect.right = bounds.right;
                firstRect.bottom = bounds.bottom;
                secondRect.left = bounds.left;
                secondRect.top = bounds.top;
                secondRect.right = bounds.right;
                secondRect.bottom = bounds.top + splitTop;
                break;
            // BTT gives the second layer the bottom strip and the first layer the area above it.
            case BTT:
                totalSize = bounds.bottom - bounds.top;
                int splitBottom = Math.min(totalSize, splitOffset);
                firstRect.left = bounds.left;
                firstRect.top = bounds.top;
                firstRect.right = bounds.right;
                firstRect.bottom = bounds.bottom - splitBottom;
                secondRect.left = bounds.left;
                secondRect.top = bounds.bottom - splitBottom;
                secondRect.right = bounds.right;
                secondRect.bottom = bounds.bottom;
                break;
            // LTR is the default set in the constructor. Example: bounds from 0 to 100 with split
            // 30 give second 0 to 30 and first 30 to 100.
            case LTR:
            default:
                totalSize = bounds.right - bounds.left;
                splitLeft = Math.min(totalSize, splitOffset);
                firstRect.left = bounds.left + splitLeft;
                firstRect.top = bounds.top;
                firstRect.right = bounds.right;
                firstRect.bottom = bounds.bottom;
                secondRect.left = bounds.left;
                secondRect.top = bounds.top;
                secondRect.right = bounds.left + splitLeft;
                secondRect.bottom = bounds.bottom;
                break;
        }
        // Requests a redraw so the new rectangles are used.
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        // A split of 0 draws only the first layer, and a split equal to the size draws only the
        // second, both without clipping.
        if (splitOffset == 0) {
            firstDrawable.draw(canvas);
        } else if (splitOffset == totalSize) {
            secondDrawable.draw(canvas);
        } else {
            // Each clip is wrapped in save and restore so the first layer's clip does not limit
            // the second layer.
            canvas.save();
            canvas.clipRect(firstRect);
            firstDrawable.draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.clipRect(secondRect);
            secondDrawable.draw(canvas);
            canvas.restore();
        }
    }

    public enum TransferDirection {
        LTR, RTL, TTB, BTT
    }
}
