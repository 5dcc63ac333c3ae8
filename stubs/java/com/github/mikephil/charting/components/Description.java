/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text. The stand-in chart draws no description.
 */
public class Description extends ComponentBase {
}
