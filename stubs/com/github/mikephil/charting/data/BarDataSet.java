// Stand-in for MPAndroidChart's BarDataSet (not served): labelled entries and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * An empty colour list gives a fixed colour here; MPAndroidChart's getColor fails with an
     * empty list.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF2196F3 : colors.get(index % colors.size());
    }
}
