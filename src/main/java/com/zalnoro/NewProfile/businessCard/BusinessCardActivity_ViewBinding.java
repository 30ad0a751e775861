/*
 * Binds BusinessCardActivity to its layout: the constructor looks up each view by id under a root
 * view and stores it in the activity's fields. It then puts click listeners on the browse-card
 * area and the back button that call the activity's methods of the same name. Those two views are
 * kept in this object so unbind can take the listeners off again. unbind clears the target first,
 * then nulls every bound field and detaches both listeners. It can run once; a second call throws.
 */
package com.zalnoro.NewProfile.businessCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of BusinessCardActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings are
   * already cleared.
   */
  private BusinessCardActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View view_activityBusinessCardBrowseCard;
  private View view_activityBusinessCardIvBack;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.activityBusinessCardTvWebsite = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvWebsite, "field 'activityBusinessCardTvWebsite'", android.widget.TextView.class);
    target.activityBusinessCardEtCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyWebsite, "field 'activityBusinessCardEtCompanyWebsite'", android.widget.EditText.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", com.zalnoro.utils.FincasysTextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.activityBusinessCardEtPhone = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtPhone, "field 'activityBusinessCardEtPhone'", android.widget.EditText.class);
    target.activityBusinessCardEtFullName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtFullName, "field 'activityBusinessCardEtFullName'", android.widget.EditText.class);
    target.activityBusinessCardEtCompanyName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyName, "field 'activityBusinessCardEtCompanyName'", android.widget.EditText.class);
    target.activityBusinessCardEtJobTitle = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtJobTitle, "field 'activityBusinessCardEtJobTitle'", android.widget.EditText.class);
    target.activityBusinessCardEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtCompanyAddress, "field 'activityBusinessCardEtCompanyAddress'", android.widget.EditText.class);
    target.activityBusinessCardIvShareCard = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardIvShareCard, "field 'activityBusinessCardIvShareCard'", android.widget.ImageView.class);
    target.activityBusinessCardTvFullName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvFullName, "field 'activityBusinessCardTvFullName'", android.widget.TextView.class);
    target.activityBusinessCardEtEmail = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardEtEmail, "field 'activityBusinessCardEtEmail'", android.widget.EditText.class);
    target.activityBusinessCardTvJobTitle = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvJobTitle, "field 'activityBusinessCardTvJobTitle'", android.widget.TextView.class);
    target.activityBusinessCardTvPhone = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvPhone, "field 'activityBusinessCardTvPhone'", android.widget.TextView.class);
    target.activityBusinessCardTvEmail = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvEmail, "field 'activityBusinessCardTvEmail'", android.widget.TextView.class);
    target.activityBusinessCardTvCompanyName = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvCompanyName, "field 'activityBusinessCardTvCompanyName'", android.widget.TextView.class);
    target.activityBusinessCardTvAddress = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvAddress, "field 'activityBusinessCardTvAddress'", android.widget.TextView.class);
    target.activityBusinessCardTvChooseYourTemplate = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardTvChooseYourTemplate, "field 'activityBusinessCardTvChooseYourTemplate'", android.widget.TextView.class);
    target.activityBusinessCardBrowseCard = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardBrowseCard, "field 'activityBusinessCardBrowseCard'", android.widget.LinearLayout.class);
    target.activityBusinessCardLin_b_form = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardLin_b_form, "field 'activityBusinessCardLin_b_form'", android.widget.LinearLayout.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", android.widget.LinearLayout.class);
    target.activityBusinessCardBg_card_demo = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardBg_card_demo, "field 'activityBusinessCardBg_card_demo'", android.widget.ImageView.class);
    // This field is filled from the id activityBusinessCardIvSaveCard, whose name differs from the
    // field's.
    target.businessCardIvSaveCard = Utils.findRequiredViewAsType(source, R.id.activityBusinessCardIvSaveCard, "field 'businessCardIvSaveCard'", android.widget.ImageView.class);
    // The same id as the browse-card field above is looked up again as a plain View to carry the
    // click handler.
    view = Utils.findRequiredView(source, R.id.activityBusinessCardBrowseCard, "method 'activityBusinessCardBrowseCard'");
    view_activityBusinessCardBrowseCard = view;
    // DebouncingOnClickListener lets a tap through only after the previous one has been handled,
    // so a quick double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityBusinessCardBrowseCard();
      }
    });
    // Back button: it has no field, so it is only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.activityBusinessCardIvBack, "method 'activityBusinessCardIvBack'");
    view_activityBusinessCardIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityBusinessCardIvBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // Reached on a second unbind, or on one after a failed bind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step throws, a repeated call
    // will not run again.
    this.target = null;

    target.activityBusinessCardTvWebsite = null;
    target.activityBusinessCardEtCompanyWebsite = null;
    target.txt_title = null;
    target.ps_bar = null;
    target.activityBusinessCardEtPhone = null;
    target.activityBusinessCardEtFullName = null;
    target.activityBusinessCardEtCompanyName = null;
    target.activityBusinessCardEtJobTitle = null;
    target.activityBusinessCardEtCompanyAddress = null;
    target.activityBusinessCardIvShareCard = null;
    target.activityBusinessCardTvFullName = null;
    target.activityBusinessCardEtEmail = null;
    target.activityBusinessCardTvJobTitle = null;
    target.activityBusinessCardTvPhone = null;
    target.activityBusinessCardTvEmail = null;
    target.activityBusinessCardTvCompanyName = null;
    target.activityBusinessCardTvAddress = null;
    target.activityBusinessCardTvChooseYourTemplate = null;
    target.activityBusinessCardBrowseCard = null;
    target.activityBusinessCardLin_b_form = null;
    target.linMain = null;
    target.activityBusinessCardBg_card_demo = null;
    target.businessCardIvSaveCard = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold on
    // to it.
    view_activityBusinessCardBrowseCard.setOnClickListener(null);
    view_activityBusinessCardBrowseCard = null;
    view_activityBusinessCardIvBack.setOnClickListener(null);
    view_activityBusinessCardIvBack = null;
  }
}
