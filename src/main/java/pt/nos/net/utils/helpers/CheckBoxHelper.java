package pt.nos.net.utils.helpers;

import android.widget.CheckBox;

/**
 * Data class to store a checkbox and its parent object
 *
 */
public class CheckBoxHelper<T> {

    /**
     * Pairs a CheckBox with the object it belongs to, so a click handler can get back to that
     * object.
     */
    private CheckBox checkBox;
    private T parentObject;

    /**
     * Data class to store a checkbox and its parent object
     *
     * @param parentObject Parent Object
     * @param checkBox     Child CheckBox
     */
    public CheckBoxHelper(T parentObject, CheckBox checkBox) {
        this.parentObject = parentObject;
        this.checkBox = checkBox;
    }

    /**
     * Get Child CheckBox
     *
     * @return Child CheckBox
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Get parent object
     *
     * @return Parent Object
     */
    public T getParentObject() {
        return parentObject;
    }
}
