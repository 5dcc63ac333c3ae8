/*
 * Checks that RecurrenceRuleTrasformer turns a weekly rule's BYDAY list into a short Portuguese
 * summary and into ticks on seven day checkboxes, under Robolectric so real CheckBox views can be
 * built.
 */
package pt.nos.net.utils;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecurrenceRuleTrasformerTest {

    @Test
    public void resumeNamesWorkDaysAndWeekendOnlyForTheExactSets() {
        assertEquals("Dias \u00fateis", RecurrenceRuleTrasformer.buildRecurrenceResume("FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR"));
        // Neither the SU,SA order nor the extra COUNT part stops the weekend match.
        assertEquals("Fim-de-semana", RecurrenceRuleTrasformer.buildRecurrenceResume("FREQ=WEEKLY;COUNT=1;BYDAY=SU,SA"));
        // Adding Sunday breaks the exact workday set, so each day is listed instead.
        assertEquals("2\u00aa,3\u00aa,4\u00aa,5\u00aa,6\u00aa,Dom",
                RecurrenceRuleTrasformer.buildRecurrenceResume("FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR,SU"));
    }

    @Test
    public void checkBoxesFollowTheRecurrenceString() {
        CheckBox[] days = new CheckBox[7];
        for (int i = 0; i < days.length; i++) {
            days[i] = new CheckBox(RuntimeEnvironment.getApplication());
        }
        // Boxes are passed Monday first, so TU should tick index 1 and SU index 6.
        RecurrenceRuleTrasformer.updateCheckBoxes("FREQ=WEEKLY;BYDAY=TU,SU", days[0], days[1], days[2], days[3], days[4], days[5], days[6]);

        assertFalse(days[0].isChecked());
        assertTrue(days[1].isChecked());
        assertFalse(days[5].isChecked());
        assertTrue(days[6].isChecked());
    }
}
