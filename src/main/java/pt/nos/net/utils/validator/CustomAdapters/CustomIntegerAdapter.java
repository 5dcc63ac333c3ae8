/*
 * Supplies validation data for a view: the character count of a NosVerticalFormEditTextView's
 * text, so rules compare lengths rather than parsed numbers.
 */
package pt.nos.net.utils.validator.CustomAdapters;

import android.view.View;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.exception.ConversionException;

import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class CustomIntegerAdapter implements ViewDataAdapter {

    @Override
    public Integer getData(View view) throws ConversionException {
        if (view instanceof NosVerticalFormEditTextView) {
            return ((NosVerticalFormEditTextView) view).getEditTextText().length();
        } else {
            // Any other view type yields -1, which no real text length can equal.
            return -1;
        }
    }
}
