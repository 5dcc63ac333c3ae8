/*
 * Declares one no-argument callback that signals changed field values.
 */
package pt.nos.net.fragments.base.interfaces;

public interface OnScreenFieldChangeListener {
    void onFieldsValueChange();
}
