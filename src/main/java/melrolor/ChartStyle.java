package melrolor;

import java.util.List;

/** Colours of a chart's bars. */
public interface ChartStyle {
    List<Integer> barColors(int count);
}
