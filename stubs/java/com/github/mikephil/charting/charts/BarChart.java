/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls. It draws one plain solid bar per entry and nothing else:
 * no axes, grid, labels, values, legend or description (their settings are kept, not drawn).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar chart view. Bars stand on the left axis minimum (0 unless set) and reach their y value
 * scaled to the left axis maximum (the highest y when none is set). Each bar is 0.85 x units
 * wide, centred on its x value.
 */
public class BarChart extends View {

    private static final float BAR_WIDTH = 0.85f;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData mData;
    private boolean mDrawBarShadow = false;
    private boolean mDrawGridBackground = false;
    private boolean mFitBars = false;
    private float mScaleX = 1f;
    private float mPhaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Only stored, as is the grid background below; MPAndroidChart draws a bar shadow and a grid
     * background when these are on.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * When set, half a bar of room is left at both ends so the outer bars are shown whole.
     */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Removes the data; the chart is empty until new data is set.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * Scales the horizontal range by scaleX, keeping the left end in place: with a scale of 2
     * half of the bars fill the width. The chart cannot zoom out below 1; y and the pivot point
     * are not used.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mScaleX = Math.max(1f, mScaleX * scaleX);
        invalidate();
    }

    /**
     * Grows the bars from the bottom to their height over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }

        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMaxData = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMaxData = Math.max(yMaxData, entry.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }

        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : yMaxData;
        if (yMax <= yMin) {
            return;
        }

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }

        float pad = mFitBars ? BAR_WIDTH / 2f : 0f;
        float xStart = xMin - pad;
        float visibleRange = Math.max(xMax + pad - xStart, BAR_WIDTH) / mScaleX;
        float pxPerX = (right - left) / visibleRange;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                // A negative y is clamped to the axis minimum (0 unless set), so it draws no bar;
                // MPAndroidChart draws negative bars downward from 0.
                float value = Math.max(yMin, Math.min(yMax, entry.getY()));
                float barLeft = left + (entry.getX() - BAR_WIDTH / 2f - xStart) * pxPerX;
                float barRight = barLeft + BAR_WIDTH * pxPerX;
                float barTop = bottom - (value - yMin) / (yMax - yMin) * (bottom - top) * mPhaseY;
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, barTop, barRight, bottom, mBarPaint);
            }
        }
        canvas.restore();
    }
}
