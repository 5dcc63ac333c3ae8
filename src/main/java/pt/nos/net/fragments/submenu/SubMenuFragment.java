/*
 * Shows the child entries of one menu node as a list and sends each tap either one level deeper or
 * to that entry's own screen. onCreate reads the parent Menu from the arguments, and
 * onViewCreatedEvent later builds the adapter from it, so the arguments must carry
 * SUB_MENU_BUNDLE_KEY before the view is created. Each tap is also reported to analytics with this
 * screen's name and the tapped entry's screen name.
 */
package pt.nos.net.fragments.submenu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.adapters.subMenu.SubMenuAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.model.routermanager.menu.Menu;

public class SubMenuFragment extends BaseFragment {

    /**
     * Argument key under which the parent Menu is stored as a Serializable.
     */
    public static final String SUB_MENU_BUNDLE_KEY = "SUB_MENU_BUNDLE_KEY";

    private Menu subMenuMain;

    @BindView(R.id.submenu_list)
    ListView submenuList;

    private void startScreen() {
        // Create adapter
        SubMenuAdapter adapter = new SubMenuAdapter(getContext(), (ArrayList<Menu>) subMenuMain.getSubMenuEntry());
        submenuList.setAdapter(adapter);

        //Set click function
        submenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Menu item = ((SubMenuAdapter) submenuList.getAdapter()).getItem(position);
                // An entry with at least one child opens another SubMenuFragment for that entry,
                // while an entry whose child list is null or empty is reached directly by its node
                // id.
                if (item != null && item.getSubMenuEntry() != null && item.getSubMenuEntry().size() > 0) {
                    navigationManager.goToSubMenu(BundlerCreator.subMenuBundle(item), true);
                } else {
                    navigationManager.goToMenu(item.getNodeId(), BundlerCreator.empty(), true);
                }

                // Log item clicked
                String screenNameByID = NavigationManager.getScreenNameByID(item.getNodeId());
                // screenName() returns null for node ids outside its switch, so the check stops
                // toString from being called on null.
                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SUBMENU_SCREEN.toString(), screenName() != null ? screenName().toString() : null, screenNameByID);
            }
        });
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_sub_menu;
    }

    @Override
    protected void onViewCreatedEvent() {
        hideLoadingScreen();
        startScreen();
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            subMenuMain = (Menu) arguments.getSerializable(SUB_MENU_BUNDLE_KEY);
        }
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        // Only three parent node ids map to an analytics name; any other node gives null.
        switch (subMenuMain.getNodeId()) {
            case MENUWIFI:
                return AnalyticsScreenNameEnum.WIFI;
            case MENUWIFITROUBLESHOOT:
                return AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT;
            case MENUROUTERMANAGEMENT:
                return AnalyticsScreenNameEnum.MAINTENANCE;
            default:
                return null;
        }
    }
}
