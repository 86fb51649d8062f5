// Stand-in for MPAndroidChart's YAxis (not served): textColor is its text colour, axisLineColor its
// axis line colour.
package com.github.mikephil.charting.components;

public class YAxis {
    public int textColor = 0xFF000000;
    public int axisLineColor = 0xFF808080;
}
