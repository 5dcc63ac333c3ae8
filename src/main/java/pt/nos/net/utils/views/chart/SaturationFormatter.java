package pt.nos.net.utils.views.chart;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.d.c_2;

public class SaturationFormatter implements c_2{

    /**
     * Truncates toward zero and appends a spaced percent sign, so 47.9 becomes "47 %".
     */
    @Override
    public String getFormattedValue(float value, a_2 axis) {
        return ((int) value)+" %";
    }
}
