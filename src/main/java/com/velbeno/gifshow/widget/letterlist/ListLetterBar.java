/*
 * Draws 27 labels, "#" and A–Z, top to bottom in equal-height cells, and turns touches into letter
 * changes. Each touch event's y position is mapped to a cell index. The listener is told only when
 * that index changes, and it gets null when the gesture ends or is cancelled.
 */
package com.velbeno.gifshow.widget.letterlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.ViewUtils;

public final class ListLetterBar extends View {
    /**
     * The order here sets both the drawing order and the index that touch positions map to.
     */
    private static String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    /**
     * -1 means no letter is selected, so the first touch always counts as a change.
     */
    private int selectedIndex = -1;
    private OnLetterChangedListener listener;

    public ListLetterBar(Context context) {
        super(context);
        initPaint(context);
    }

    public ListLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ListLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth() / 2;
        // Integer division, so any leftover height stays empty below the last letter.
        int cellHeight = getHeight() / letters.length;
        float fontSize = cellHeight * 0.7f;
        // The text size starts at 10 dip and is only ever reduced, to 70% of a cell, so a bar that
        // gets taller later does not enlarge the letters again.
        if (paint.getTextSize() >= fontSize) {
            paint.setTextSize(fontSize);
        }
        for (int i = 0; i < letters.length; i++) {
            float xPos = x - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of cell i. With a cell height of 20, "#" is drawn at
            // y = 20 and "A" at y = 40.
            int yPos = cellHeight * i + cellHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        OnLetterChangedListener listener = this.listener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onLetterChanged(null);
                }
                selectedIndex = -1;
                invalidate();
                break;

            default:
                // With a height of 540, y = 100 gives 100 / 540 × 27 = 5.0, so index 5, which is
                // "E". A touch slightly above the top, such as y = -10, gives -0.5, which
                // truncates to 0, so it still selects "#".
                int currentIndex = (int) (event.getY() / getHeight() * letters.length);
                // Index values outside 0–26 are ignored, and so is a move that stays in the same
                // cell, so dragging across a cell fires once.
                if (selectedIndex != currentIndex && currentIndex >= 0 && currentIndex < letters.length) {
                    if (listener != null) {
                        listener.onLetterChanged(letters[currentIndex]);
                    }
                    selectedIndex = currentIndex;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the bar keeps getting the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    final void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    private void initPaint(Context context) {
        paint = new Paint();
        // 10 dip is the largest letter size, since onDraw only ever shrinks it.
        paint.setTextSize(ViewUtils.dipToPx(context, 10.0f));
        paint.setColor(Color.rgb(56, 111, 194));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
    }

    interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
