/*
 * Binds SplashScreenActivity's eight view fields by looking up each required view by id with its
 * expected type, and clears them all again on unbind.
 */
package pt.nos.net.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosLoading;
import pt.nos.net.utils.views.NosTextView;

public class SplashScreenActivity_ViewBinding implements Unbinder {
	private SplashScreenActivity target;

	public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
		// With no source given, the window's decor view is the root, so the lookups search the
		// activity's whole view tree.
		this(target, target.getWindow()
				.getDecorView());
	}

	public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has a different type, so a layout
		// mismatch fails at bind time.
		target.nosnetLogo = Utils.findRequiredViewAsType(source, R.id.nosnet_logo, "field 'nosnetLogo'", ImageView.class);
		target.nosnetTitle = Utils.findRequiredViewAsType(source, R.id.nosnet_title, "field 'nosnetTitle'", NosTextView.class);
		target.nosLoading = Utils.findRequiredViewAsType(source, R.id.router_loading, "field 'nosLoading'", NosLoading.class);
		target.pagerTopics = Utils.findRequiredViewAsType(source, R.id.pager_topics, "field 'pagerTopics'", ViewPager.class);
		target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", LinearLayout.class);
		target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RelativeLayout.class);
		target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
		target.errorTxt = Utils.findRequiredViewAsType(source, R.id.error_txt, "field 'errorTxt'", NosTextView.class);
	}

	@Override
	public void unbind() {
		SplashScreenActivity target = this.target;
		// Unbinding can happen only once; a second call throws because the target has already been
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nosnetLogo = null;
		target.nosnetTitle = null;
		target.nosLoading = null;
		target.pagerTopics = null;
		target.pages = null;
		target.footer = null;
		target.btnLogin = null;
		target.errorTxt = null;
	}
}
