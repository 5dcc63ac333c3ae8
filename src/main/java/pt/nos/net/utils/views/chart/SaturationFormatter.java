/*
 * Labels axis values as whole percentages by truncating toward zero, so 42.9 becomes "42 %".
 */
package pt.nos.net.utils.views.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class SaturationFormatter implements IAxisValueFormatter{

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ((int) value)+" %";
    }
}
