/*
 * Shows a help page in a WebView, loading the address held in the bootstrap's help_page_url custom
 * setting once the view is created. JavaScript, wide viewport and overview mode are enabled before
 * the page loads, so the page is scaled to fit the screen width.
 */
package pt.nos.net.fragments.faqs;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.services.generic.entities.CustomSetting;

public class FaqsFragment extends BaseFragment {
    @BindView(R.id.help_faqs_webview)
    WebView helpFaqsWebview;


    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_faqs;
    }

    @Override
    protected void onViewCreatedEvent() {
        helpFaqsWebview.getSettings().setJavaScriptEnabled(true);
        helpFaqsWebview.getSettings().setUseWideViewPort(true);
        helpFaqsWebview.getSettings().setLoadWithOverviewMode(true);
        helpFaqsWebview.setWebChromeClient(new WebChromeClient());
        loadFaqs();
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.HELP;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    private void loadFaqs() {
        CustomSetting uri = StaticClass.getMyBootstrap().getCustomSetting("help_page_url");
        // A missing setting, a null value or an empty string leaves the WebView blank, with
        // nothing loaded and no error shown.
        if (uri != null) {
            String value = uri.getValue();
            if (value != null && value.length() > 0) {
                helpFaqsWebview.loadUrl(value);
            }
        }
    }
}
