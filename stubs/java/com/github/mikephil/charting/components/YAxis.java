/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis; the chart's left one scales the bars.
 */
public class YAxis extends AxisBase {
}
