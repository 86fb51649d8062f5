/*
 * Builds the statistic card around a single required BarChart: the layout is inflated, the chart
 * is checked and wrapped in a CaseStatisticBinding. onViewCreated colours the chart's legend and
 * both y axes with the text_color resource. It also routes each status set on statusLiveData to a
 * CaseStatusObserver, which starts a CaseStatusUpdateTask for every non-null value. binding must
 * exist before onViewCreated runs, which the Fragment lifecycle order ensures.
 */
package app.mycases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;
import com.github.mikephil.charting.charts.BarChart;

import databinding.CaseStatisticBinding;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import melrolor.ChartStyle;
import melrolor.DefaultChartStyle;

public final class CaseStatisticFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public CaseStatisticBinding binding;
    public ViewGroup container;
    public final MutableLiveData<CaseStatus> statusLiveData = new MutableLiveData<>();
    public final ChartStyle chartStyle = new DefaultChartStyle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_case_card_statistic_view, container, false);
        // Only one child view is required here, so a single null check takes the place of the
        // nested chain used by the other cards.
        BarChart chart = (BarChart) ViewBindings.findChildViewById(view, R.id.caseStatisticChart);
        if (chart == null) {
            String resourceName = view.getResources().getResourceName(R.id.caseStatisticChart);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout for the cast; the field and the returned local refer to
        // the same binding.
        CaseStatisticBinding newBinding = binding = new CaseStatisticBinding((LinearLayout) view, chart, 0);
        this.container = container;

        return newBinding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a re-created view gets exactly one.
        statusLiveData.observe(this.getViewLifecycleOwner(), new CaseStatusObserver(this));
        // getColor with a null theme resolves the colour without theme attributes; this
        // two-argument overload needs API level 23 or later.
        Legend legend = binding.chart.getLegend();
        // The same text_color resource goes to the legend and to the text and line colours of both y
        // axes, so all chart text shares one colour.
        legend.textColor = getResources().getColor(R.color.text_color, null);
        YAxis yAxisLeft = binding.chart.getAxisLeft();
        yAxisLeft.textColor = getResources().getColor(R.color.text_color, null);
        yAxisLeft.axisLineColor = getResources().getColor(R.color.text_color, null);
        YAxis yAxisRight = binding.chart.getAxisRight();
        yAxisRight.textColor = getResources().getColor(R.color.text_color, null);
        yAxisRight.axisLineColor = getResources().getColor(R.color.text_color, null);
    }
}
