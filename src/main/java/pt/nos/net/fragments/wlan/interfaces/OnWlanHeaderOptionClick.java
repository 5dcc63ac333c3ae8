/*
 * Reports which header option position the user selected.
 */
package pt.nos.net.fragments.wlan.interfaces;

public interface OnWlanHeaderOptionClick {

    void onHeaderOptionClick(int selectedPosition);

}
