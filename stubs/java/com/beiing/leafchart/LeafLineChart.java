// Stand-in for LeafChart's LeafLineChart (com.beiing.leafchart, GitHub-only, no registry serves it):
// draws two labelled axes and the given lines, whose points are fractions of the axis spans.
package com.beiing.leafchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeafLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Axis axisX;
    private Axis axisY;
    private List<Line> lines = new ArrayList<>();

    public LeafLineChart(Context context) {
        this(context, null);
    }

    public LeafLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setAxisX(Axis axis) {
        axisX = axis;
        invalidate();
    }

    public void setAxisY(Axis axis) {
        axisY = axis;
        invalidate();
    }

    public void setChartData(List<Line> lines) {
        this.lines = lines;
        invalidate();
    }

    /** Redraws the chart with its current axes and data. */
    public void show() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 40 * density;
        float top = getPaddingTop() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 16 * density;
        float width = right - left;
        float height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        paint.setStrokeWidth(density);
        if (axisX != null) {
            List<AxisValue> values = axisX.getValues();
            paint.setColor(axisX.getAxisColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
            for (int i = 0; i < values.size(); i++) {
                float x = values.size() > 1 ? left + width * i / (values.size() - 1) : left;
                if (axisX.hasLines()) {
                    paint.setColor(axisX.getAxisColor());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (axisX.isShowText() && values.get(i).getLabel() != null) {
                    paint.setColor(axisX.getTextColor());
                    String label = values.get(i).getLabel();
                    canvas.drawText(label, x - paint.measureText(label) / 2, bottom + 12 * density, paint);
                }
            }
        }
        if (axisY != null) {
            List<AxisValue> values = axisY.getValues();
            paint.setColor(axisY.getAxisColor());
            canvas.drawLine(left, top, left, bottom, paint);
            for (int i = 0; i < values.size(); i++) {
                float y = values.size() > 1 ? bottom - height * i / (values.size() - 1) : bottom;
                if (axisY.hasLines()) {
                    paint.setColor(axisY.getAxisColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (axisY.isShowText() && values.get(i).getLabel() != null) {
                    paint.setColor(axisY.getTextColor());
                    String label = values.get(i).getLabel();
                    canvas.drawText(label, left - paint.measureText(label) - 4 * density, y + 4 * density, paint);
                }
            }
        }
        for (Line line : lines) {
            drawLine(canvas, line, left, bottom, width, height);
        }
    }

    private void drawLine(Canvas canvas, Line line, float left, float bottom, float width, float height) {
        List<PointValue> points = line.getValues();
        if (points == null || points.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float x = left + points.get(i).getX() * width;
            float y = bottom - points.get(i).getY() * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (line.isFill) {
            Path fill = new Path(path);
            fill.lineTo(left + points.get(points.size() - 1).getX() * width, bottom);
            fill.lineTo(left + points.get(0).getX() * width, bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.fillColor);
            paint.setAlpha(80);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line.lineColor);
        paint.setStrokeWidth(line.lineWidth * density);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (PointValue point : points) {
            float x = left + point.getX() * width;
            float y = bottom - point.getY() * height;
            if (line.hasPoints && line.pointRadius > 0) {
                paint.setColor(line.pointColor);
                canvas.drawCircle(x, y, line.pointRadius * density, paint);
            }
            if (line.hasLabels()) {
                paint.setColor(line.getLabelColor());
                canvas.drawText(String.format(Locale.US, "%.2f", point.getY()), x, y - 4 * density, paint);
            }
        }
        paint.setStrokeWidth(density);
    }
}
