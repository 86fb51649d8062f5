// Stand-in for MPAndroidChart's Legend (not served): textColor is its text colour.
package com.github.mikephil.charting.components;

public class Legend {
    public int textColor = 0xFF000000;
}
