/*
 * Adds a save toolbar action to BaseFragment. The save item stays hidden until
 * setMenuItemVisible(true), and onPrepareOptionsMenu applies the stored visibility and enabled
 * state and records the item for later toggling. Each save is logged to analytics.
 */
package pt.nos.net.fragments.base;

import android.view.Menu;

import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsManager;

public abstract class BaseSaveFragment extends BaseFragment {

    private boolean visibleMenuItem = false;

    @Override
    public void save() {
        super.save();
        // screenName must not return null here.
        analyticsManager.logActionClicked(AnalyticsManager.DescriptionOptions.SAVE.toString(), screenName().toString(), "");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Skipped when hideToolbarOptions was called or the menu has no save item, which leaves
        // currMenuItem unchanged.
        if(!hideToolbarOption && menu.findItem(R.id.action_save) != null) {
            menu.findItem(R.id.action_save).setVisible(visibleMenuItem);
            menu.findItem(R.id.action_save).setEnabled(menuItemEnable);
            currMenuItem = menu.findItem(R.id.action_save);
        }

        super.onPrepareOptionsMenu(menu);
    }

    protected void setMenuItemVisible(boolean isVisible) {
        visibleMenuItem = isVisible;
        navigationManager.getActionBarControllerListener().setToolbarTitleParams(isVisible);
        if (currMenuItem != null)
            currMenuItem.setVisible(isVisible);
    }
}
