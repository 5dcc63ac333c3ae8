/*
 * Shows a Wi-Fi site survey for one radio band as a bar chart of per-channel quality, with the
 * radio's link-quality value in a vertical progress bar. On view creation the screen is filled
 * from the radio passed in the arguments and from any survey already cached for that band. The
 * sync button sends a survey request and polls once for its result. The optimize button writes an
 * optimize setting to the radio, re-reads the radio and then runs the same survey flow. Each
 * survey that comes back is stored in the band-keyed cache, and the chart and progress bar are
 * redrawn from it.
 */
package pt.nos.net.fragments.wlan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.fragments.base.interfaces.ILoadingListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.interfaces.SiteSurveyResult;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.RetryableCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.cache.SiteSurveyCacheManager;
import pt.nos.net.utils.services.longpolling.LongPollingService;
import pt.nos.net.utils.services.longpolling.interfaces.OnLongPollingListener;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.chart.ChannelAxisFormatter;
import pt.nos.net.utils.views.chart.SaturationFormatter;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

/**
 * Tab fragment built through newInstance; onCreate reads the arguments and onCreateView builds the
 * screen, so the arguments must be set before the fragment is created.
 */
public class TabSiteSurveyFragment extends BaseTabFragment {

    /**
     * Argument keys; the radio, loading listener and screen validator keys are written by
     * newInstance and read back in onCreate.
     */
    public static final String TAB_SITE_SURVEY_WLANRADIO_BUNDLE_KEY = "TAB_SITE_SURVEY_WLANRADIO_BUNDLE_KEY";
    public static final String TAB_SITE_SURVEY_LOADING_LISTENER_BUNDLE_KEY = "TAB_SITE_SURVEY_LOADING_LISTENER_BUNDLE_KEY";
    public static final String TAB_SITE_SURVEY_SCREEN_VALIDATOR_BUNDLE_KEY = "TAB_SITE_SURVEY_SCREEN_VALIDATOR_BUNDLE_KEY";
    public static final String TAB_SITE_SURVEY_NAVIGATION_MANAGER_BUNDLE_KEY = "TAB_SITE_SURVEY_NAVIGATION_MANAGER_BUNDLE_KEY";
    public static final String TAB_SITE_SURVEY_WLAN_MANAGER_BUNDLE_KEY = "TAB_SITE_SURVEY_WLAN_MANAGER_BUNDLE_KEY";

    private Unbinder butterKnifeUnbinder;
    private WlanRadio wlanRadio;
    private ILoadingListener iLoadingListener;
    private ScreenValidator screenValidator;
    private RetryableCallbackListener retryableCallbackListener;
    private WifiWrapper wifiWrapper;
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Number of channels meant to fit on the chart at once; used both as the X-axis label count
     * and as the divisor for the chart zoom in loadChart.
     */
    private int MAX_CHANNELS_TO_SEE = 13;
    /**
     * Last survey shown or loaded from cache; the more-info button only navigates when this is
     * non-null.
     */
    private SiteSurvey siteSurvey;
    private SiteSurveyCacheManager siteSurveyCacheManager;

    @BindView(R.id.saturationChart)
    BarChart saturationChart;

    @BindView(R.id.lastSyncTime)
    NosTextView lastSyncTime;

    @BindView(R.id.syncButton)
    NosButton syncButton;

    @BindView(R.id.optimizeButton)
    NosButton optimizeButton;

    @BindView(R.id.moreInfoButton)
    NosButton moreInfoButton;

    @BindView(R.id.wlanChannelHeader)
    NosHeaderView wlanChannelHeader;

    @BindView(R.id.wlanQualityProgressBar)
    NosVerticalFormNosProgressBar wlanQualityProgressBar;

    @BindView(R.id.wlanDisableInfoBox)
    NosInfoBox wlanDisableInfoBox;

    @BindView(R.id.siteSurveyContainer)
    LinearLayout siteSurveyContainer;

    @Override
    public AnalyticsScreenNameEnum getAnalyticsScreen() {
        return null;
    }

    /**
     * Packs the radio, loading listener and screen validator with putSerializable, so each one
     * must be Serializable, and adds the navigation manager to the same bundle.
     */
    public static TabSiteSurveyFragment newInstance(NavigationManager navigationManager, WlanRadio wlanRadio, ILoadingListener iLoadingListener, ScreenValidator screenValidator) {
        TabSiteSurveyFragment tabSiteSurveyFragment = new TabSiteSurveyFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_SITE_SURVEY_WLANRADIO_BUNDLE_KEY, wlanRadio);
        args.putSerializable(TAB_SITE_SURVEY_LOADING_LISTENER_BUNDLE_KEY, iLoadingListener);
        args.putSerializable(TAB_SITE_SURVEY_SCREEN_VALIDATOR_BUNDLE_KEY, screenValidator);
        BundlerCreator.addNavigationManagerToBundle(navigationManager, args);
        tabSiteSurveyFragment.setArguments(args);
        return tabSiteSurveyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            wlanRadio = (WlanRadio) args.getSerializable(TAB_SITE_SURVEY_WLANRADIO_BUNDLE_KEY);
            iLoadingListener = (ILoadingListener) args.getSerializable(TAB_SITE_SURVEY_LOADING_LISTENER_BUNDLE_KEY);
            screenValidator = (ScreenValidator) args.getSerializable(TAB_SITE_SURVEY_SCREEN_VALIDATOR_BUNDLE_KEY);
            // The same object passed as screenValidator is used as the retry-popup listener, so it
            // must also implement RetryableCallbackListener or this cast throws
            // ClassCastException.
            retryableCallbackListener = (RetryableCallbackListener) screenValidator;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_site_survey, container, false);
        // The wrapper takes the screen validator, so this depends on onCreate having read the
        // arguments first.
        wifiWrapper = new WifiWrapper(screenValidator);
        butterKnifeUnbinder = ButterKnife.bind(this, view);

        // The cache manager must exist before updateScreenWlanInfo runs, because that method reads
        // the band-keyed cache when the radio's link-optimize value is below 1.
        siteSurveyCacheManager = new SiteSurveyCacheManager(getContext());

        // setScreen needs the views bound by ButterKnife just above, since it sets up the chart
        // and the button listeners.
        setScreen();
        updateScreenWlanInfo(wlanRadio);


        // Cache keys are the band tag plus the band value, so each band keeps its own last survey;
        // when one exists it is drawn right away, before any network request.
        if (siteSurveyCacheManager.exists(SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + wlanRadio.getBand().getBandValue())) {
            siteSurvey = siteSurveyCacheManager.get(SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + wlanRadio.getBand().getBandValue());
            updateSiteSurveyInfo(siteSurvey);
        }

        return view;
    }

    /**
     * One-time chart setup: no description, legend, shadow or right axis, bars drawn from the
     * bottom X axis, and a left Y axis fixed to the range 0 to 100.
     */
    private void initChart() {
        saturationChart.getDescription().setEnabled(false);
        saturationChart.setDrawBarShadow(false);
        saturationChart.setDrawGridBackground(false);
        saturationChart.getAxisRight().setEnabled(false);
        saturationChart.animateY(2500);
        saturationChart.getLegend().setEnabled(false);

        xAxis = saturationChart.getXAxis();
        yAxis = saturationChart.getAxisLeft();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        // The label count and granularity of 1 keep one label per whole bar index instead of
        // fractional positions.
        xAxis.setLabelCount(MAX_CHANNELS_TO_SEE);
        xAxis.setGranularity(1f);


        // Quality values are plotted against a fixed 0 to 100 scale, so bars of different surveys
        // can be compared by height.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(8);

        SaturationFormatter saturationFormatter = new SaturationFormatter();
        yAxis.setValueFormatter(saturationFormatter);

    }


    /**
     * Redraws the chart from a survey result list: one bar per result at X = list index, with the
     * bar height taken from the result's quality and the result object attached to the entry.
     */
    private void loadChart(List<SiteSurveyResult> siteSurveyResultList) {

        // Zoom factor is results / 13; for example 26 results give 2.0, so about 13 bars are
        // visible and the rest are reached by scrolling, while 6 results give about 0.46.
        float barsWidth = (float) siteSurveyResultList.size() / MAX_CHANNELS_TO_SEE;

        saturationChart.zoom(barsWidth, 1f, 1f, 1f);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < siteSurveyResultList.size(); i++) {

            // The X value is the index, not the channel number; ChannelAxisFormatter gets the same
            // list to label each index, and the bar colors are built from the same list in the
            // same order.
            values.add(new BarEntry(i, siteSurveyResultList.get(i).getQuality(), siteSurveyResultList.get(i)));

        }

        BarDataSet set1;
        set1 = new BarDataSet(values, "Data Set");
        set1.setDrawValues(false);

        //Formats the X axis
        ChannelAxisFormatter xAxisFormatter = new ChannelAxisFormatter(siteSurveyResultList);
        // The bar colors set next come from getBarsColors, which marks the radio's current channel
        // with a different color resource.
        xAxis.setValueFormatter(xAxisFormatter);

        //Sets the bars colors according to Channel
        set1.setColors(getBarsColors(siteSurveyResultList, wlanRadio.getChannel()), getContext());

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        // Old data is cleared before the new BarData is set, so a second load replaces the bars
        // instead of adding to them, and the chart animates again.
        saturationChart.invalidate();
        saturationChart.clear();
        saturationChart.setData(data);

        saturationChart.setFitBars(true);
        saturationChart.animateY(2500); //ANIMATING THE CHART LOAD

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        butterKnifeUnbinder.unbind();
    }

    /**
     * Sends a site survey request for this radio's band on the current device, then polls once for
     * the result and caches it by band. The loading unit added here is taken away when polling
     * stops.
     */
    private void performUpdateSiteSurvey() {
        // This adds a loading unit; on failure the screen is hidden, and after a successful post
        // the unit is removed in onLongPollingStopped.
        iLoadingListener.addLoadingUnitScreen();

        wifiWrapper.performSiteSurveyPost(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getBand().getBandValue(), new NosRequesterCallbackListener<Void>() {
            @Override
            public void onRequestFailed(Call<Void> call, Throwable error, Response<Void> response, NosCallbackErrorModel nosCallbackErrorModel) {
                iLoadingListener.hideLoadingScreen();
                retryableCallbackListener.showRetryableCallPopup(call, nosCallbackErrorModel);
            }

            @Override
            public void onRequestSuccess(Call<Void> postCall, Response<Void> response) {
                iLoadingListener.addLoadingUnitScreen();

                iLoadingListener.removeLoadingUnitScreen();

                NosRequesterCallbackListener requesterListener = this;

                // Builds a single getter call for this device and band and hands it to the poller
                // with the screen validator.
                final LongPollingService longPollingService = new LongPollingService<SiteSurvey>(wifiWrapper.callGetterSiteSurvey(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getBand().getBandValue()), screenValidator);

                // With one repeat the poller makes one fetch, and the status switch below decides
                // what happens with its result.
                longPollingService.setRepeatTimes(1);

                longPollingService.startLongPolling(new OnLongPollingListener<SiteSurvey>() {
                    @Override
                    public void onLongPollingCallFailed(Call<SiteSurvey> call, Response<SiteSurvey> pollResponse, Throwable t, NosCallbackErrorModel nosCallbackErrorModel) {
                        // stop(null) calls onLongPollingStopped, which removes the loading unit.
                        longPollingService.stop(null);
                        retryableCallbackListener.showRetryableCallPopup(call, nosCallbackErrorModel);
                    }

                    @Override
                    public void onLongPollingCallReceived(Call<SiteSurvey> call, Response<SiteSurvey> pollResponse) {
                        // A null body makes this handler do nothing at all.
                        if (pollResponse.body() != null) {
                            SiteSurvey siteSurvey = pollResponse.body();
                            String error = "";

                            // ERROR has no break, so it falls into NO_DATA with its own message
                            // already set, and the empty-string check keeps that message instead
                            // of replacing it with the no-data text.
                            switch (siteSurvey.getStatus()) {
                                case SUCCESS:
                                    longPollingService.stop(siteSurvey);
                                    return;
                                case ERROR:
                                    error = getString(R.string.wifi_site_survey_tab_radio_error);
                                case NO_DATA:
                                    if(error.equalsIgnoreCase("")) {
                                        error = getString(R.string.wifi_site_survey_tab_radio_no_data);
                                    }

                                    // The retry popup is given the original post call and a
                                    // NosCallback built on this same requester listener, together
                                    // with the error text chosen above.
                                    retryableCallbackListener.showRetryableCallPopup(postCall, new NosCallback(screenValidator, requesterListener), "", error);

                                    // The survey is passed on even for ERROR or NO_DATA, so
                                    // onLongPollingStopped still caches and draws it when it is
                                    // non-null.
                                    longPollingService.stop(siteSurvey);
                            }
                        }
                    }

                    @Override
                    public void onLongPollingStopped(SiteSurvey siteSurvey, boolean success, int numberOfAttempts) {
                        iLoadingListener.removeLoadingUnitScreen();

                        // A null survey leaves the cache, the chart and the field unchanged and
                        // only removes the loading unit.
                        if (siteSurvey != null) {
                            TabSiteSurveyFragment.this.siteSurvey = siteSurvey;

                            try {
                                // A missing or empty timestamp is filled in with the current
                                // local time as UTC; a server time is kept.
                                if (TabSiteSurveyFragment.this.siteSurvey.getTimeStamp() == null || TabSiteSurveyFragment.this.siteSurvey.getTimeStamp().length() == 0) {
                                    TabSiteSurveyFragment.this.siteSurvey.setTimeStamp(DateHelper.localTimeToUtcString(Calendar.getInstance().getTime()));
                                }
                            } catch (ParseException e) {
                            }

                            // The key uses the band reported by the survey, not the radio's band,
                            // so the survey is stored under whatever band the response names.
                            String key = SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + TabSiteSurveyFragment.this.siteSurvey.getBand().getBandValue();

                            if (siteSurveyCacheManager.exists(key)) {
                                siteSurveyCacheManager.remove(key);
                            }

                            // Any existing entry is removed first, so this cache holds only the
                            // newest survey per band.
                            siteSurveyCacheManager.put(key, TabSiteSurveyFragment.this.siteSurvey);

                            updateSiteSurveyInfo(TabSiteSurveyFragment.this.siteSurvey);
                            // The progress bar is refreshed from the new results, so it shows 100
                            // minus the saturation of the radio's current channel.
                            updateLinkOptimizePercentageWithSiteSurveyResult(TabSiteSurveyFragment.this.siteSurvey.getResult());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the chart and wires the three buttons; sync and optimize each ask for confirmation
     * in a dialog that cannot be cancelled by tapping outside, and Cancel does nothing.
     */
    private void setScreen() {
        initChart();

        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(R.string.wifi_site_survey_tab_update_popup_title)
                        .setMessage(R.string.wifi_site_survey_tab_update_popup_msg)
                        .setIcon(R.drawable.notification_warning)
                        .setCancelable(false)
                        .setPositiveButton(R.string.global_proceed, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                performUpdateSiteSurvey();
                            }
                        })
                        .setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialog.create().show();
            }
        });

        optimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(R.string.wifi_site_survey_tab_optimize_popup_title);
                alertDialog.setMessage(R.string.wifi_site_survey_tab_optimize_popup_msg)
                        .setIcon(R.drawable.notification_warning)
                        .setCancelable(false)
                        .setPositiveButton(R.string.global_proceed, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                performOptimizeSiteSurvey();
                            }
                        })
                        .setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialog.create().show();
            }
        });

        moreInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the more-info screen with the current survey passed in its arguments and a
                // title built from the survey's band value.
                if (siteSurvey != null) {
                    Bundle args = new Bundle();
                    String title = String.format(getString(R.string.wifi_site_survey_more_info_title), siteSurvey.getBand().getValue());
                    BundlerCreator.addTitleToBundle(title, args);

                    args.putSerializable(SiteSurveyChannelsInfoFragment.SITE_SURVEY_CHANNELS_DATA_BUNDLE_KEY, siteSurvey);

                    analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), AnalyticsScreenNameEnum.WIFI_SITE_SURVEY.toString(), AnalyticsScreenNameEnum.WIFI_SITE_SURVEY_MORE_INFO.toString());

                    navigationManager.goToMenu(MenuNodeIdEnum.APP_SITE_SURVEY_MORE_INFO, args, true);
                }
            }
        });

    }

    /**
     * Writes the optimize body to this band's radio, re-reads the radio with its WLAN interfaces
     * expanded, refreshes the screen and the in-memory radio settings cache, and then starts a new
     * survey.
     */
    private void performOptimizeSiteSurvey() {
        iLoadingListener.showLoadingScreen();

        // The body comes from WlanManager with the optimize flag set to true.
        JsonElement body = WlanManager.getOptimizeRadioBody(true);
        wifiWrapper.setWlanRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getBand().getBandValue(), body, new NosRequesterCallbackListener<WlanRadio>() {
            @Override
            public void onRequestFailed(Call<WlanRadio> call, Throwable error, Response<WlanRadio> response, NosCallbackErrorModel nosCallbackErrorModel) {
                iLoadingListener.hideLoadingScreen();
                retryableCallbackListener.showRetryableCallPopup(call, nosCallbackErrorModel);
            }

            @Override
            public void onRequestSuccess(Call<WlanRadio> call, Response<WlanRadio> response) {
                // Called right before the radio is read back, so the getWlanRadio request that
                // follows is made after the wrapper's ignoreCache call.
                wifiWrapper.ignoreCache();

                wifiWrapper.getWlanRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getBand().getBandValue(), Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue()), new NosCachableRequesterCallbackListener<List<WlanRadio>>() {
                    @Override
                    public void onCacheReceived(List<WlanRadio> fromCache) {
                        iLoadingListener.hideLoadingScreen();
                    }

                    @Override
                    public void onRequestFailed(Call<List<WlanRadio>> call, Throwable error, Response<List<WlanRadio>> response, NosCallbackErrorModel nosCallbackErrorModel) {
                        iLoadingListener.hideLoadingScreen();
                        retryableCallbackListener.showRetryableCallPopup(call, nosCallbackErrorModel);
                    }

                    @Override
                    public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response) {
                        iLoadingListener.hideLoadingScreen();
                        // Only radios whose band equals the current radio's band replace the
                        // field; if several match, the last one is kept.
                        for (WlanRadio newWlanRadio : response.body()) {
                            if (newWlanRadio.getBand() == wlanRadio.getBand()) {
                                wlanRadio = newWlanRadio;
                                updateScreenWlanInfo(wlanRadio);
                                memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadio(newWlanRadio);
                            }
                        }

                        // Runs after the full screen is hidden, and the survey flow then adds its
                        // own loading unit.
                        performUpdateSiteSurvey();
                    }
                });
            }
        });
    }

    /**
     * Sets the progress to 100 minus the saturation of the result whose channel matches the
     * radio's channel; for example, saturation 35 gives 65. A null or empty list, or no matching
     * channel, leaves the bar unchanged.
     */
    private void updateLinkOptimizePercentageWithSiteSurveyResult(List<SiteSurveyResult> list) {
        if (list != null && list.size() > 0) {
            for (SiteSurveyResult result : list) {
                if (result.getChannel() == wlanRadio.getChannel()) {
                    wlanQualityProgressBar.setProgress(100 - result.getSaturation());
                }
            }
        }
    }

    /**
     * Hides the survey area and shows the disabled info box only when the home interface exists
     * and is disabled; a null interface is treated as enabled.
     */
    private void updateScreenWlanInfo(WlanRadio wlanRadio) {
        WlanInterface wlanInterface = wlanRadio.getHomeWlanInterface();
        if (wlanInterface != null && !wlanInterface.isEnabled()) {
            siteSurveyContainer.setVisibility(View.GONE);
            wlanDisableInfoBox.setVisibility(View.VISIBLE);
        } else {
            wlanChannelHeader.setText(String.format(getString(R.string.wifi_site_survey_tab_channel_wifi), String.valueOf(wlanRadio.getChannel())));
            int linkOptimizePercentage = wlanRadio.getLinkOptimizePercentageValue();

            // A value below 1 is taken as having no link-optimize figure, so the bar falls back to
            // the cached survey for this band, if one exists, and that cached survey also replaces
            // the siteSurvey field.
            if (linkOptimizePercentage < 1) {
                if (siteSurveyCacheManager.exists(SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + wlanRadio.getBand().getBandValue())) {
                    siteSurvey = siteSurveyCacheManager.get(SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + wlanRadio.getBand().getBandValue());
                    updateLinkOptimizePercentageWithSiteSurveyResult(siteSurvey.getResult());
                }
            } else {
                // A value of 1 or more is shown directly, for example 80 as "80%", with a quality
                // text chosen by the progress bar class for that value.
                wlanQualityProgressBar.setProgress(linkOptimizePercentage, linkOptimizePercentage + "%", getString(NosVerticalFormNosProgressBar.getQualityStringRes(linkOptimizePercentage)));
            }

            siteSurveyContainer.setVisibility(View.VISIBLE);
            wlanDisableInfoBox.setVisibility(View.GONE);
        }
    }

    /**
     * A survey with a result list shows the chart and the more-info button; a null survey or a
     * null result hides the sync time, the chart and the button.
     */
    private void updateSiteSurveyInfo(SiteSurvey siteSurvey) {
        if (siteSurvey != null && siteSurvey.getResult() != null) {
            // The sync time is shown only when the timestamp is non-empty and DateHelper can parse
            // it; a ParseException hides the label without affecting the chart.
            if (siteSurvey.getTimeStamp() != null && siteSurvey.getTimeStamp().length() > 0) {
                try {
                    lastSyncTime.setText(String.format(getString(R.string.wifi_site_survey_tab_chart_update_date_text), DateHelper.transformDateToSimpleDateTimeFormat(siteSurvey.getTimeStamp())));
                    lastSyncTime.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    lastSyncTime.setVisibility(View.GONE);
                }
            } else {
                lastSyncTime.setVisibility(View.GONE);
            }

            moreInfoButton.setVisibility(View.VISIBLE);

            saturationChart.setVisibility(View.VISIBLE);
            loadChart(siteSurvey.getResult());
        } else {
            lastSyncTime.setVisibility(View.GONE);
            saturationChart.setVisibility(View.GONE);
            moreInfoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one color entry per result, in list order, to match the bar indices set in loadChart;
     * the entries are color resource ids, which is why loadChart passes a Context to setColors.
     */
    private int[] getBarsColors(List<SiteSurveyResult> resultList, long selectedChannel) {
        int[] colors = new int[resultList.size()];

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getChannel() == selectedChannel) {
                // A bar gets the selected color when its channel equals the channel passed in,
                // which loadChart takes from the radio's current channel.
                colors[i] = R.color.chart_bar_selected_channel;
            } else {
                colors[i] = R.color.chart_bar_unselected_channel;
            }
        }

        return colors;
    }

}
