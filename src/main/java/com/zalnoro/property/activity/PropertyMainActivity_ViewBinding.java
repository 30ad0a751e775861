/*
 * Assigns every view field that PropertyMainActivity uses from the layout, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set. The two-argument one looks each id up under the given source.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, and its
 * message names the field. A layout change that drops or retypes a view therefore fails at bind
 * time instead of at first use. unbind may run only once: it drops the target reference, then
 * nulls each field.
 */
package com.zalnoro.property.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.navigation.NavigationView;
import com.zalnoro.loopingviewpager.LoopingViewPager;
import com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * ButterKnife binding of PropertyMainActivity (written by hand in the generated form): fills its @BindView
 * fields from the view tree.
 */
public class PropertyMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how a second unbind is
   * detected.
   */
  private PropertyMainActivity target;

  @UiThread
  public PropertyMainActivity_ViewBinding(PropertyMainActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity layout,
    // including inside the drawer, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMainActivity_ViewBinding(PropertyMainActivity target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not matter. The quoted text is used only in
    // the exception message when the view is missing or has the wrong type.
    target.menu_dashboard_login = Utils.findRequiredViewAsType(source, R.id.menu_dashboard_login, "field 'menu_dashboard_login'", LinearLayout.class);
    target.tv_menu_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tv_menu_name'", TextView.class);
    target.tv_change_lang = Utils.findRequiredViewAsType(source, R.id.tv_change_lang, "field 'tv_change_lang'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tvMenuRateApp = Utils.findRequiredViewAsType(source, R.id.tvMenuRateApp, "field 'tvMenuRateApp'", TextView.class);
    target.dl_property = Utils.findRequiredViewAsType(source, R.id.dl_property, "field 'dl_property'", DrawerLayout.class);
    target.ivSideBar = Utils.findRequiredViewAsType(source, R.id.ivSideBar, "field 'ivSideBar'", ImageView.class);
    // Id and field names differ here: recycleView1, recycleView2 and recycleView3 fill
    // recyclerView, popularRecycle and recommendedRecycle in that order. Renaming an id means
    // editing this line, not the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recyclerView'", RecyclerView.class);
    target.popularRecycle = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'popularRecycle'", RecyclerView.class);
    target.recommendedRecycle = Utils.findRequiredViewAsType(source, R.id.recycleView3, "field 'recommendedRecycle'", RecyclerView.class);
    // There are two indicators and two looping pagers, one pair for expos and one for the Credai
    // carousel. Each view is bound on its own here.
    target.indicatorExpo = Utils.findRequiredViewAsType(source, R.id.indicatorExpo, "field 'indicatorExpo'", CustomShapePagerIndicator.class);
    target.indicatorCredai = Utils.findRequiredViewAsType(source, R.id.indicatorCredai, "field 'indicatorCredai'", CustomShapePagerIndicator.class);
    target.viewpagerExpo = Utils.findRequiredViewAsType(source, R.id.viewpagerExpo, "field 'viewpagerExpo'", LoopingViewPager.class);
    target.viewpagerCredai = Utils.findRequiredViewAsType(source, R.id.viewpagerCredai, "field 'viewpagerCredai'", LoopingViewPager.class);
    // The class given must match the class the layout declares, here the app's FincasysEditText.
    // Otherwise the type check in findRequiredViewAsType throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", FincasysEditText.class);
    target.ln_credai_no_data = Utils.findRequiredViewAsType(source, R.id.ln_credai_no_data, "field 'ln_credai_no_data'", LinearLayout.class);
    // Bound as a RelativeLayout, as the layout declares it. The class argument follows the layout,
    // not the field name.
    target.iv_video_tutorial = Utils.findRequiredViewAsType(source, R.id.iv_video_tutorial, "field 'iv_video_tutorial'", RelativeLayout.class);
    target.ns_credai_main = Utils.findRequiredViewAsType(source, R.id.ns_credai_main, "field 'ns_credai_main'", NestedScrollView.class);
    target.rlUpcomingExpo = Utils.findRequiredViewAsType(source, R.id.rlUpcomingExpo, "field 'rlUpcomingExpo'", LinearLayout.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rvBrand, "field 'rvBrand'", RecyclerView.class);
    target.txtTrending = Utils.findRequiredViewAsType(source, R.id.txtTrending, "field 'txtTrending'", TextView.class);
    target.txtPopular = Utils.findRequiredViewAsType(source, R.id.txtPopular, "field 'txtPopular'", TextView.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txtRecommended, "field 'txtRecommended'", TextView.class);
    target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txtBrand, "field 'txtBrand'", TextView.class);
    target.txtUpcomingExpo = Utils.findRequiredViewAsType(source, R.id.txtUpcomingExpo, "field 'txtUpcomingExpo'", TextView.class);
    target.rvBrandHeader = Utils.findRequiredViewAsType(source, R.id.rvBrandHeader, "field 'rvBrandHeader'", RelativeLayout.class);
    target.tv_version_property = Utils.findRequiredViewAsType(source, R.id.tv_version_property, "field 'tv_version_property'", FincasysTextView.class);
    // The three view-all fields are TextViews, and the three *_common fields below are
    // RelativeLayouts; each cast must match the layout.
    target.iv_main_viewAll = Utils.findRequiredViewAsType(source, R.id.iv_main_viewAll, "field 'iv_main_viewAll'", TextView.class);
    target.iv_popular_viewAll = Utils.findRequiredViewAsType(source, R.id.iv_popular_viewAll, "field 'iv_popular_viewAll'", TextView.class);
    target.iv_recommended_viewAll = Utils.findRequiredViewAsType(source, R.id.iv_recommended_viewAll, "field 'iv_recommended_viewAll'", TextView.class);
    target.rv_trending_common = Utils.findRequiredViewAsType(source, R.id.rv_trending_common, "field 'rv_trending_common'", RelativeLayout.class);
    target.rv_popular_common = Utils.findRequiredViewAsType(source, R.id.rv_popular_common, "field 'rv_popular_common'", RelativeLayout.class);
    target.rv_recommended_common = Utils.findRequiredViewAsType(source, R.id.rv_recommended_common, "field 'rv_recommended_common'", RelativeLayout.class);
    // One image per social network shown in the drawer footer area of the layout.
    target.img_linkedin = Utils.findRequiredViewAsType(source, R.id.img_linkedin, "field 'img_linkedin'", ImageView.class);
    target.img_instagram = Utils.findRequiredViewAsType(source, R.id.img_instagram, "field 'img_instagram'", ImageView.class);
    target.img_twitter = Utils.findRequiredViewAsType(source, R.id.img_twitter, "field 'img_twitter'", ImageView.class);
    target.img_youtube = Utils.findRequiredViewAsType(source, R.id.img_youtube, "field 'img_youtube'", ImageView.class);
    // NavigationView comes from the Material components library, so the layout must use that class
    // for this cast to pass.
    target.nv_property = Utils.findRequiredViewAsType(source, R.id.nv_property, "field 'nv_property'", NavigationView.class);
    target.menu_language = Utils.findRequiredViewAsType(source, R.id.menu_language, "field 'menu_language'", LinearLayout.class);
    target.menu_share_app = Utils.findRequiredViewAsType(source, R.id.menu_share_app, "field 'menu_share_app'", LinearLayout.class);
    target.menu_rate_app = Utils.findRequiredViewAsType(source, R.id.menu_rate_app, "field 'menu_rate_app'", LinearLayout.class);
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call has already cleared
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropertyMainActivity target = this.target;
    // The guard throws on a repeated call instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first. The local copy is then used to clear the
    // activity's fields.
    this.target = null;

    // Every field set in the constructor is set to null here, so the activity keeps no view
    // references after unbind. A field added to the constructor needs a matching line in this
    // list.
    target.menu_dashboard_login = null;
    target.tv_menu_name = null;
    target.tv_change_lang = null;
    target.tv_share = null;
    target.tvMenuRateApp = null;
    target.dl_property = null;
    target.ivSideBar = null;
    target.recyclerView = null;
    target.popularRecycle = null;
    target.recommendedRecycle = null;
    target.indicatorExpo = null;
    target.indicatorCredai = null;
    target.viewpagerExpo = null;
    target.viewpagerCredai = null;
    target.searchView = null;
    target.ln_credai_no_data = null;
    target.iv_video_tutorial = null;
    target.ns_credai_main = null;
    target.rlUpcomingExpo = null;
    target.rvBrand = null;
    target.txtTrending = null;
    target.txtPopular = null;
    target.txtRecommended = null;
    target.txtBrand = null;
    target.txtUpcomingExpo = null;
    target.rvBrandHeader = null;
    target.tv_version_property = null;
    target.iv_main_viewAll = null;
    target.iv_popular_viewAll = null;
    target.iv_recommended_viewAll = null;
    target.rv_trending_common = null;
    target.rv_popular_common = null;
    target.rv_recommended_common = null;
    target.img_linkedin = null;
    target.img_instagram = null;
    target.img_twitter = null;
    target.img_youtube = null;
    target.nv_property = null;
    target.menu_language = null;
    target.menu_share_app = null;
    target.menu_rate_app = null;
  }
}
