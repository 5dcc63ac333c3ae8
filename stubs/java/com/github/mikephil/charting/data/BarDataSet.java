/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of bars with their colours. The stand-in chart never draws value texts, so
 * setDrawValues only records the choice.
 */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> mValues;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mValues = yVals != null ? yVals : new ArrayList<BarEntry>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Takes colour resource ids, resolved with the given context.
     */
    public void setColors(int[] colors, Context c) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(ContextCompat.getColor(c, color));
        }
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor(int index) {
        // Empty colours give black here; MPAndroidChart takes index modulo size and throws.
        return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size());
    }
}
