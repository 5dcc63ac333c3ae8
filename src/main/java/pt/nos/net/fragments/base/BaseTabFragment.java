/*
 * Base for tab fragments; unlike BaseFragment it has no layout or loading logic. onAttach takes
 * the memory cache from a BaseActivity host, and onCreate reads the navigation manager from the
 * arguments under BaseFragment's key and takes the analytics manager from the application.
 */
package pt.nos.net.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import pt.nos.net.AppInstance;
import pt.nos.net.activities.base.BaseActivity;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.managers.navigation.NavigationManager;

/**
 * Description: Base Fragment for tab fragments
 */
public abstract class BaseTabFragment extends Fragment {

    protected NavigationManager navigationManager;
    protected AnalyticsManager analyticsManager;

    protected MemoryCacheOrchestrator memoryCacheOrchestrator;

    /**
     * Subclasses report their analytics screen here; this class does not send it.
     */
    public abstract AnalyticsScreenNameEnum getAnalyticsScreen();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            memoryCacheOrchestrator = ((BaseActivity) context).getCacheOrchestrator();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing arguments leave navigationManager null.
            this.navigationManager = (NavigationManager) bundle.getSerializable(BaseFragment.ACTION_BAR_FRAGMENT_NAV_MANAGER_BUNDLE_KEY);
        }

        // Runs after onAttach, so getActivity is set; the application must be an AppInstance.
        analyticsManager = ((AppInstance) getActivity().getApplication()).getAnalyticsManager();
    }
}
