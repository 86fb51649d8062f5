package databinding;

import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;

/** View binding of layout fragment_case_card_statistic_view; CaseStatisticFragment finds the chart. */
public final class CaseStatisticBinding {
    public final LinearLayout root;
    public final BarChart chart;

    public CaseStatisticBinding(LinearLayout root, BarChart chart, int unused) {
        this.root = root;
        this.chart = chart;
    }
}
