/*
 * Validates that a form field's text length lies within min and max inclusive, and records the
 * message for the first failed check, which getMessage returns afterwards.
 */
package pt.nos.net.utils.validator.CustomRules;

import android.content.Context;

import com.mobsandgeeks.saripaar.QuickRule;

import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class CustomBetweenValueRule extends QuickRule<NosVerticalFormEditTextView> {

    private int min = -1;
    private int max = -1;
    /**
     * Set by isValid on failure and never reset on success, so getMessage is only meaningful right
     * after a false result.
     */
    private String errorMessage;

    public CustomBetweenValueRule(int min, int max) {
        super(1);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(NosVerticalFormEditTextView view) {
        int textLength = view.getEditTextText().length();
        // Checks run in the order empty, too short, too long; with min 8 and max 16, length 5
        // fails the min test and length 20 fails the max test.
        if(textLength == 0) {
            errorMessage = "A password não pode estar vazia.";
            return false;
        } else if(textLength < min)  {
            errorMessage = "A password não pode ter menos que " + min + " caracteres.";
            return false;
        } else if(textLength > max) {
            errorMessage = "A password não pode exceder os " + max + " caracteres.";
            return false;
        } else {
             return true;
        }
    }

    @Override
    public String getMessage(Context context) {
        return errorMessage;
    }
}
