// Stand-in for MPAndroidChart's YAxis (not served), under the short name the app uses: d is its text
// colour, h its axis line colour.
package e3;

public class i extends b_2 {
    public int h = 0xFF808080;
}
