/*
 * Rejects an empty field or one longer than max and stores the matching message for getMessage;
 * apart from being non-empty there is no lower bound.
 */
package pt.nos.net.utils.validator.CustomRules;

import android.content.Context;

import com.mobsandgeeks.saripaar.QuickRule;

import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class CustomMaxValueRule extends QuickRule<NosVerticalFormEditTextView> {

    private int max = -1;
    private String errorMessage;

    public CustomMaxValueRule(int max) {
        super(1);
        this.max = max;
    }

    @Override
    public boolean isValid(NosVerticalFormEditTextView view) {
        // With max 16, lengths 1 through 16 pass, 0 fails as empty and 17 fails as too long.
        int textLength = view.getEditTextText().length();
        if(textLength == 0) {
            errorMessage = "A password não pode estar vazia.";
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
        // Returns the message from the last failed isValid call; a passing check leaves the
        // previous message in place.
        return errorMessage;
    }
}
