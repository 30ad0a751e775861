/*
 * ButterKnife view binding for AdditionalAddressActivity. The constructor looks up each view by id
 * and writes it into the activity's fields, and unbind writes null back into the same fields.
 * Construction must come after the activity's layout is set, since every lookup is required and
 * fails when its id is absent. The binding holds the activity until unbind, and it can be unbound
 * only once.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AdditionalAddressActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class AdditionalAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AdditionalAddressActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. The
   * lookups only succeed once setContentView has run.
   */
  @UiThread
  public AdditionalAddressActivity_ViewBinding(AdditionalAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType finds the view under source by id and casts it to the given class.
   * A missing id, or a view of another type, throws IllegalStateException carrying the quoted
   * field description, so a renamed layout id fails here at startup rather than later with a null.
   * The id, field and class on each line must agree with the activity's declared field types.
   */
  @UiThread
  public AdditionalAddressActivity_ViewBinding(final AdditionalAddressActivity target, View source) {
    this.target = target;
    target.AdditionalAddressActivityLin_company_name = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityLin_company_name, "field 'AdditionalAddressActivityLin_company_name'", android.widget.LinearLayout.class);
    target.AdditionalAddressActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityEt_company_name, "field 'AdditionalAddressActivityEt_company_name'", android.widget.TextView.class);
    target.AdditionalAddressActivityLin_company_info = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityLin_company_info, "field 'AdditionalAddressActivityLin_company_info'", android.widget.LinearLayout.class);
    target.AdditionalAddressActivityEt_Category = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityEt_Category, "field 'AdditionalAddressActivityEt_Category'", android.widget.TextView.class);
    target.AdditionalAddressActivityLin_company_contact = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityLin_company_contact, "field 'AdditionalAddressActivityLin_company_contact'", android.widget.LinearLayout.class);
    target.AdditionalAddressActivityEt_company_contact = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityEt_company_contact, "field 'AdditionalAddressActivityEt_company_contact'", android.widget.TextView.class);
    target.AdditionalAddressActivityLin_company_website = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityLin_company_website, "field 'AdditionalAddressActivityLin_company_website'", android.widget.LinearLayout.class);
    target.AdditionalAddressActivityNestedScroll = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityNestedScroll, "field 'AdditionalAddressActivityNestedScroll'", androidx.core.widget.NestedScrollView.class);
    // FincasysButton is the project's own button type; the view with this id in the layout must be
    // that class or a subclass for the cast to pass.
    target.AdditionalAddressActivityBtn_save = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityBtn_save, "field 'AdditionalAddressActivityBtn_save'", com.zalnoro.utils.FincasysButton.class);
    // From here the field names drop the activity prefix, but each is still looked up by the id of
    // the same name, so both must be renamed together.
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", android.widget.ImageView.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", android.widget.ImageView.class);
    target.lin_add_marker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'lin_add_marker'", android.widget.LinearLayout.class);
    target.lin_lat_long = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'lin_lat_long'", android.widget.LinearLayout.class);
    target.tv_add_marker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tv_add_marker'", android.widget.TextView.class);
    target.browsecall = Utils.findRequiredViewAsType(source, R.id.browsecall, "field 'browsecall'", android.widget.ImageView.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", android.widget.ImageView.class);
    target.tvAdditionalAddressActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvAdditionalAddressActivityTitle, "field 'tvAdditionalAddressActivityTitle'", android.widget.TextView.class);
    target.relLayToolBar = Utils.findRequiredViewAsType(source, R.id.relLayToolBar, "field 'relLayToolBar'", android.widget.RelativeLayout.class);
    target.AdditionalAddressActivityTvAddress = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityTvAddress, "field 'AdditionalAddressActivityTvAddress'", android.widget.TextView.class);
    target.AdditionalAddressActivityTvCompnNameTitle = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityTvCompnNameTitle, "field 'AdditionalAddressActivityTvCompnNameTitle'", android.widget.TextView.class);
    target.AdditionalAddressActivityTvContNumTitle = Utils.findRequiredViewAsType(source, R.id.AdditionalAddressActivityTvContNumTitle, "field 'AdditionalAddressActivityTvContNumTitle'", android.widget.TextView.class);
  }

  /**
   * Releases the activity's views. It clears the stored target first, so a repeat call fails fast,
   * then sets every field filled by the constructor back to null so the activity no longer refers
   * to a view tree that is going away. No listeners were attached here, so nothing else needs
   * undoing. Any field added to the constructor must also be nulled here.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdditionalAddressActivity target = this.target;
    // Calling unbind twice throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AdditionalAddressActivityLin_company_name = null;
    target.AdditionalAddressActivityEt_company_name = null;
    target.AdditionalAddressActivityLin_company_info = null;
    target.AdditionalAddressActivityEt_Category = null;
    target.AdditionalAddressActivityLin_company_contact = null;
    target.AdditionalAddressActivityEt_company_contact = null;
    target.AdditionalAddressActivityLin_company_website = null;
    target.AdditionalAddressActivityNestedScroll = null;
    target.AdditionalAddressActivityBtn_save = null;
    target.iv_add = null;
    target.iv_map = null;
    target.lin_add_marker = null;
    target.lin_lat_long = null;
    target.tv_add_marker = null;
    target.browsecall = null;
    target.imgBackArrow = null;
    target.tvAdditionalAddressActivityTitle = null;
    target.relLayToolBar = null;
    target.AdditionalAddressActivityTvAddress = null;
    target.AdditionalAddressActivityTvCompnNameTitle = null;
    target.AdditionalAddressActivityTvContNumTitle = null;
  }
}
