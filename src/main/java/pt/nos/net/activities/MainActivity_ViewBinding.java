/*
 * Binds MainActivity's @BindView fields to views looked up by id under a root view, and sets them
 * back to null in unbind. Every lookup is required, so a missing id or a view of the wrong type
 * throws when binding, with the field named in the message. unbind works once; a second call
 * throws IllegalStateException because the target is already null.
 */
package pt.nos.net.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.NosTooltip;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the ids of the content view resolve only once
    // setContentView has run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup says which binding broke.
    target.collapsingToolbarContentContainer = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_content_container, "field 'collapsingToolbarContentContainer'", RelativeLayout.class);
    target.collapsingToolbarBackdropImageView = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_backdrop_image_view, "field 'collapsingToolbarBackdropImageView'", ImageView.class);
    target.baseNosTooltip = Utils.findRequiredViewAsType(source, R.id.base_nos_tooltip, "field 'baseNosTooltip'", NosTooltip.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'", NosTextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mainNestedScrollView = Utils.findRequiredViewAsType(source, R.id.main_nested_scroll_view, "field 'mainNestedScrollView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.navDrawerMenuList = Utils.findRequiredViewAsType(source, R.id.nav_drawer_menu_list, "field 'navDrawerMenuList'", ListView.class);
    target.navDrawerLogoutContainer = Utils.findRequiredViewAsType(source, R.id.nav_drawer_logout_container, "field 'navDrawerLogoutContainer'", RelativeLayout.class);
    target.navDrawerItemImage = Utils.findRequiredViewAsType(source, R.id.nav_drawer_item_image, "field 'navDrawerItemImage'", ImageView.class);
    target.navDrawerUserNameText = Utils.findRequiredViewAsType(source, R.id.nav_drawer_user_name_text, "field 'navDrawerUserNameText'", NosTextView.class);
    target.navDrawerAppVersionText = Utils.findRequiredViewAsType(source, R.id.nav_drawer_app_version_text, "field 'navDrawerAppVersionText'", NosTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the guard.
    this.target = null;

    // Nulling each bound field stops the activity from holding the views after unbinding.
    target.collapsingToolbarContentContainer = null;
    target.collapsingToolbarBackdropImageView = null;
    target.baseNosTooltip = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.mainNestedScrollView = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.navDrawerMenuList = null;
    target.navDrawerLogoutContainer = null;
    target.navDrawerItemImage = null;
    target.navDrawerUserNameText = null;
    target.navDrawerAppVersionText = null;
  }
}
