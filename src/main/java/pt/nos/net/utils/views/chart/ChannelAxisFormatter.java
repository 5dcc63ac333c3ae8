/*
 * Labels chart axis ticks with the channel of the survey result found at the same list position,
 * so the chart's x values must be indexes into the list passed to the constructor.
 */
package pt.nos.net.utils.views.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.SiteSurveyResult;

public class ChannelAxisFormatter implements IAxisValueFormatter
{

    private List<SiteSurveyResult> mValues;

    public ChannelAxisFormatter(List<SiteSurveyResult> values) {

        mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated to an int, so 2.7 reads index 2; a value below zero or at or past
        // the list size makes List.get throw.
        return mValues.get((int) value).getChannel()+"";
    }

}
