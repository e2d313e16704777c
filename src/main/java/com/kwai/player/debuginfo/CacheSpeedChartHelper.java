/*
 * Puts two labelled axes on a LeafLineChart for a cache-speed plot: X is marked in seconds from 0
 * to axisMax, Y in kbps from 0 to maxPoints. The constructor builds both axes once from the field
 * values, so changing axisMax or maxPoints later has no effect until a new axis is created and
 * set. Both axes use the same colours, read from the given Resources.
 */
package com.kwai.player.debuginfo;

import android.content.res.Resources;

import com.beiing.leafchart.LeafLineChart;
import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.PointValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.R;

public final class CacheSpeedChartHelper {

    static final int[] SPEED_STEPS = new int[]{256, 512, 1024, 2048, 5120, 10240, 20480};

    final LeafLineChart chart;
    private final Resources resources;
    /**
     * Top X label. With 2, the step is 0.4 and the labels run 0.0, 0.4, … 2.0.
     */
    float axisMax = 2;
    long intervalMs = 300;
    long timestamp;
    /**
     * Also the top Y label. With 100, createAxisY gives 0, 20, 40, 60, 80 and 100 kbps.
     */
    int maxPoints = 100;
    List<PointValue> series = new ArrayList<>();
    int pointCount = 0;

    public CacheSpeedChartHelper(Resources resources, LeafLineChart chart) {
        this.resources = resources;
        this.chart = chart;
        this.chart.setAxisX(createAxisX()); // 构建X坐标轴
        this.chart.setAxisY(createAxisY()); // 构建Y坐标轴
    }

    Axis createAxisX() { // X轴
        float xStepUnit = axisMax / 5;
        List<AxisValue> xLabels = new ArrayList<>();
        // The bound is inclusive, so six labels cover five equal steps and the last one equals
        // axisMax.
        for (int i = 0; i <= 5; i++) {
            AxisValue label = new AxisValue();
            String labelStr = String.format(Locale.US, "%3.1f秒", xStepUnit * i);
            label.setLabel(labelStr);
            xLabels.add(label);
        }
        Axis axisX = new Axis(xLabels);
        axisX.setAxisColor(resources.getColor(R.color.text_orange))
                .setTextColor(resources.getColor(R.color.text_white))
                .setHasLines(false);
        return axisX;
    }

    Axis createAxisY() { // Y轴
        List<AxisValue> yLabels = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            AxisValue label = new AxisValue();
            // This is integer math, multiplied before dividing. With 102 the labels are 0, 20, 40,
            // 61, 81 and 102.
            String labelStr = (maxPoints * i / 5) + " kbps";
            label.setLabel(labelStr);
            yLabels.add(label);
        }
        Axis axisY = new Axis(yLabels);
        axisY.setAxisColor(resources.getColor(R.color.text_orange))
                .setTextColor(resources.getColor(R.color.text_white))
                .setHasLines(false)
                .setShowText(true);
        return axisY;
    }

}
