// Stand-in for MPAndroidChart's BarChart (not served): a plain view that keeps its data, legend and
// axes and draws one plain bar per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;

public class BarChart extends View {
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    /**
     * Unlike MPAndroidChart, which also draws axes, grid lines, a legend and a no-data message,
     * this draws only bars: evenly spaced in entry order, ignoring x, and scaled so the largest
     * value fills the height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float max = 0;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                max = Math.max(max, entry.getY());
                count++;
            }
        }
        if (count == 0 || max <= 0) {
            return;
        }
        float width = (float) getWidth() / count;
        int index = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                paint.setColor(set.getColor(index));
                float top = getHeight() * (1 - entry.getY() / max);
                canvas.drawRect(index * width + 2, top, (index + 1) * width - 2, getHeight(), paint);
                index++;
            }
        }
    }
}
