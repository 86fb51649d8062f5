/*
 * Hands out one colour per bar from six fixed ARGB values, repeating them in order once they run
 * out.
 */
package melrolor;

import java.util.ArrayList;
import java.util.List;

/** Bars coloured from a fixed palette, in turn. */
public final class DefaultChartStyle implements ChartStyle {
    private static final int[] PALETTE = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFFE53935, 0xFF8E24AA, 0xFF00ACC1};

    @Override
    public List<Integer> barColors(int count) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The index wraps with the modulo; for count 8, bars 7 and 8 get the first two colours
            // again. A count of zero or below gives an empty list.
            colors.add(PALETTE[i % PALETTE.length]);
        }
        return colors;
    }
}
