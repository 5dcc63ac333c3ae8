package pt.nos.net.activities.interfaces;

/**
 * Controller interface used to change the action bar
 */
public interface ActionBarControllerListener {

    void enableBackButton(boolean enable);

    void setToolbarTitle(String toolbarTitle);

    /**
     * collapsingToolbarHidden and collapsingToolbarExpanded are taken together with the title so the
     * toolbar state and title change in one call.
     */
    void setCollapsingToolbarExpandedWithTitle(boolean collapsingToolbarHidden, boolean collapsingToolbarExpanded, String toolbarTitle);

    void setToolbarTitleParams(boolean setMarginToZero);
}
