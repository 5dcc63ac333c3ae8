/*
 * Converts between weekly rules of the form FREQ=WEEKLY;BYDAY=..., seven day flags, Portuguese day
 * summaries and day checkboxes. Both builders map flags through getAuxWeekDay, which emits days in
 * Monday-to-Sunday order. The parsing methods find days by plain substring search after stripping
 * the fixed prefix.
 */
package pt.nos.net.utils;

import android.widget.CheckBox;

import java.util.ArrayList;

public class RecurrenceRuleTrasformer {
    private static final String baseString = "FREQ=WEEKLY;BYDAY=";

    public static String buildRecurrenceResume(String alarmDays) {

        // COUNT=1; is removed first, so FREQ=WEEKLY;COUNT=1;BYDAY=MO collapses to the prefix plus
        // MO, and the next line then strips the prefix. The prefix has to go before the search
        // because FREQ contains FR.
        alarmDays = alarmDays.replace("COUNT=1;", "");
        alarmDays = alarmDays.replace(baseString, "");

        ArrayList<String> auxWeekDays = getAuxWeekDay(alarmDays.contains("MO"), alarmDays.contains("TU"), alarmDays.contains("WE"), alarmDays.contains("TH"), alarmDays.contains("FR"), alarmDays.contains("SA"), alarmDays.contains("SU"), false);

        StringBuilder recurrenceString = new StringBuilder();

        // The single-day branch gives the same result as the loop, which adds a comma only between
        // items.
        if (auxWeekDays.size() == 1) {
            recurrenceString.append(auxWeekDays.get(0));
        } else {
            for (int i = 0; i < auxWeekDays.size(); i++) {
                recurrenceString.append(auxWeekDays.get(i));
                if (i < auxWeekDays.size() - 1) {
                    recurrenceString.append(",");
                }
            }
        }
        String resume = recurrenceString.toString();
        // For example, FREQ=WEEKLY;BYDAY=SA,SU gives Sáb,Dom, which becomes Fim-de-semana. All
        // five weekdays become Dias úteis, and no days give an empty string.
        if (resume.equalsIgnoreCase("2\u00aa,3\u00aa,4\u00aa,5\u00aa,6\u00aa")) {
            resume = "Dias \u00fateis";
        } else if (resume.equalsIgnoreCase("S\u00e1b,Dom")) {
            resume = "Fim-de-semana";
        }
        return resume;
    }


    /**
     * Builds the rule text. Monday and Wednesday give FREQ=WEEKLY;BYDAY=MO,WE, and no flags give
     * only the prefix.
     */
    public static String buildRecurrenceString(boolean isMoOn, boolean isTuOn, boolean isWeOn, boolean isThOn, boolean isFrOn, boolean isSaOn, boolean isSuOn) {

        ArrayList<String> auxWeekDays = getAuxWeekDay(isMoOn, isTuOn, isWeOn, isThOn, isFrOn, isSaOn, isSuOn, true);

        StringBuilder recurrenceString = new StringBuilder();

        recurrenceString.append(baseString);

        if (auxWeekDays.size() == 1) {
            recurrenceString.append(auxWeekDays.get(0));
        } else {
            for (int i = 0; i < auxWeekDays.size(); i++) {
                recurrenceString.append(auxWeekDays.get(i));
                if (i < auxWeekDays.size() - 1) {
                    recurrenceString.append(",");
                }
            }
        }
        return recurrenceString.toString();

    }

    /**
     * Returns the selected days in Monday-to-Sunday order, as rule codes when sendEnglishDays is
     * true and as Portuguese abbreviations otherwise.
     */
    private static ArrayList<String> getAuxWeekDay(boolean isMoOn, boolean isTuOn, boolean isWeOn, boolean isThOn, boolean isFrOn, boolean isSaOn, boolean isSuOn, boolean sendEnglishDays) {
        ArrayList<String> auxWeekDays = new ArrayList<String>();
        if (isMoOn) {
            auxWeekDays.add(sendEnglishDays ? "MO" : "2\u00aa");
        }
        if (isTuOn) {
            auxWeekDays.add(sendEnglishDays ? "TU" : "3\u00aa");
        }
        if (isWeOn) {
            auxWeekDays.add(sendEnglishDays ? "WE" : "4\u00aa");
        }
        if (isThOn) {
            auxWeekDays.add(sendEnglishDays ? "TH" : "5\u00aa");
        }
        if (isFrOn) {
            auxWeekDays.add(sendEnglishDays ? "FR" : "6\u00aa");
        }
        if (isSaOn) {
            auxWeekDays.add(sendEnglishDays ? "SA" : "S\u00e1b");
        }
        if (isSuOn) {
            auxWeekDays.add(sendEnglishDays ? "SU" : "Dom");
        }
        return auxWeekDays;
    }

    /**
     * Only checks the boxes for days found in the rule and never unchecks any, so boxes that were
     * already checked stay checked.
     */
    public static void updateCheckBoxes(String alarmDays, CheckBox mondayCheckBox, CheckBox tuesdayCheckBox, CheckBox wednesdayCheckBox, CheckBox thursdayCheckBox, CheckBox fridayCheckBox, CheckBox saturdayCheckBox, CheckBox sundayCheckBox) {
        alarmDays = alarmDays.replace("COUNT=1;", "");
        alarmDays = alarmDays.replace(baseString, "");
        if (alarmDays.contains("MO")) {
            mondayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("TU")) {
            tuesdayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("WE")) {
            wednesdayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("TH")) {
            thursdayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("FR")) {
            fridayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("SA")) {
            saturdayCheckBox.setChecked(true);
        }
        if (alarmDays.contains("SU")) {
            sundayCheckBox.setChecked(true);
        }
    }
}
