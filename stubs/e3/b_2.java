// Stand-in for MPAndroidChart's Legend (not served), under the short name the app uses: d is its text colour.
package e3;

public class b_2 {
    public int d = 0xFF000000;
}
