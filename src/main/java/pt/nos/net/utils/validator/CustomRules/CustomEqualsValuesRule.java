/*
 * Accepts a form field only when its text length equals one of the given allowed lengths, and
 * builds a message listing all of them.
 */
package pt.nos.net.utils.validator.CustomRules;

import android.content.Context;
import android.view.View;

import com.mobsandgeeks.saripaar.QuickRule;

import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class CustomEqualsValuesRule extends QuickRule {

    private int[] values;
    private String fieldName;

    public CustomEqualsValuesRule(String filedName, int... values) {
        this.fieldName = filedName;
        this.values = values;
    }

    @Override
    public boolean isValid(View view) {

        boolean isValid = false;
        CharSequence editTextContent = "";

        // Views of any other type are never valid, since isValid stays false.
        if (view instanceof NosVerticalFormEditTextView) {
            editTextContent = ((NosVerticalFormEditTextView) view).getEditTextText();
            // The loop does not stop at a match; any equal length sets the flag.
            for (int i : values) {
                if (editTextContent.length() == i) {
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    @Override
    public String getMessage(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the values with commas between all but the last two and the connective before the
        // last; for values 4, 6, 8 this yields "4, 6 ou 8", a single value is appended alone, and
        // no values give an empty list.
        for (int i = 0; i < values.length; i++) {
            if (i < values.length - 2) {
                stringBuilder.append(values[i] + ", ");
            } else if (i < values.length - 1) {
                stringBuilder.append(values[i] + " ou ");
            } else {
                stringBuilder.append(values[i]);
            }
        }

        return "A " + fieldName + " tem que ter " + stringBuilder + " caracteres.";
    }
}
