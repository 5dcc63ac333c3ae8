/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. The stand-in chart draws no legend.
 */
public class Legend extends ComponentBase {
}
