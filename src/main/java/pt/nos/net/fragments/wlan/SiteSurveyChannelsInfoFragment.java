/*
 * Shows a site survey, passed in through the fragment arguments, as a list with sticky headers.
 * onCreate reads the serialized survey from the arguments. onViewCreatedEvent then sets a linear
 * layout manager and gives the survey's results to the list adapter. If the list already has an
 * adapter, that adapter gets the new results; otherwise a new one is created.
 */
package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import butterknife.BindView;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.wlans.SiteSurveySsidAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.interfaces.SiteSurveyResult;

public class SiteSurveyChannelsInfoFragment extends BaseFragment {

    /**
     * Senders must put the survey under this constant rather than retyping the key, because the
     * text of the key differs from the constant's name.
     */
    public static final String SITE_SURVEY_CHANNELS_DATA_BUNDLE_KEY = "SITE_SURVEY_CHANNELS_RESULTS_BUNDLE_KEY";

    /**
     * Set only in onCreate from the arguments and read in onViewCreatedEvent; it stays null if the
     * fragment was created without arguments.
     */
    private SiteSurvey siteSurvey;

    @BindView(R.id.site_survey_ssid_recycler_view)
    RecyclerView siteSurveySsidRecyclerView;

    public SiteSurveyChannelsInfoFragment() {

    }

    private void setScreen() {

        /**
         * RecyclerView view Manager configuration.
         */
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        siteSurveySsidRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * A null or empty list returns at once, so an existing adapter keeps its old rows and no
     * decoration is added. For example, a second call with three results reuses the current
     * adapter and gives it those three.
     */
    private void updateSsidRecyclerView(List<SiteSurveyResult> ssidInfos) {

        if(ssidInfos == null || ssidInfos.size() <= 0)
            return;

        SiteSurveySsidAdapter siteSurveySsidAdapter;

        if(siteSurveySsidRecyclerView.getAdapter() != null) {

            // The cast holds because this method is the only code shown that sets the adapter, and
            // it always sets a SiteSurveySsidAdapter.
            siteSurveySsidAdapter = (SiteSurveySsidAdapter) siteSurveySsidRecyclerView.getAdapter();
            siteSurveySsidAdapter.updateSiteSurveyResultList(ssidInfos);

        } else {

            siteSurveySsidAdapter = new SiteSurveySsidAdapter(ssidInfos);
            siteSurveySsidRecyclerView.setAdapter(siteSurveySsidAdapter);

        }

        // A sticky header decoration draws the adapter's headers; it goes in at index 0.
        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(siteSurveySsidAdapter);
        siteSurveySsidRecyclerView.addItemDecoration(stickyHeaderDecoration, 0);

        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(siteSurveySsidRecyclerView, false);

    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_site_survey_channels_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle argumentsBundle = getArguments();

        // Without arguments the survey stays null.
        if(argumentsBundle != null)
            siteSurvey = (SiteSurvey) argumentsBundle.getSerializable(SITE_SURVEY_CHANNELS_DATA_BUNDLE_KEY);

    }

    @Override
    protected void onViewCreatedEvent() {
        // The layout manager is installed before the adapter is attached in
        // updateSsidRecyclerView.
        setScreen();
        updateSsidRecyclerView(siteSurvey.getResult());
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_SITE_SURVEY_MORE_INFO;
    }

}
