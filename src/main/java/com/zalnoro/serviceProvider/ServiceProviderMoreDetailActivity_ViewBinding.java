/*
 * Binds ServiceProviderMoreDetailActivity to its layout. The constructor looks up each view the
 * activity reads and stores it in the matching activity field. It then gives eight views a click
 * listener that calls a no-argument method on the activity. Those eight views are also kept in
 * this object's own fields so unbind can detach their listeners later. The lookups run in
 * constructor order, and the first missing or mistyped view stops the whole binding with an
 * exception, so the window must contain every id listed here. unbind undoes all of it once; a
 * second call throws.
 */
package com.zalnoro.serviceProvider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ServiceProviderMoreDetailActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class ServiceProviderMoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
   * which treats a null value here as proof that the bindings were already released.
   */
  private ServiceProviderMoreDetailActivity target;

  /**
   * Each of these eight fields holds a view that received a click listener, so unbind can call
   * setOnClickListener(null) on exactly those views. They are separate from the activity fields,
   * even where both name a similar view.
   */
  private View view_btnSendReport;
  private View view_btnRequestForCall;
  private View view_linearLocation;
  private View view_linearPhone;
  private View view_linearEmail;
  private View view_linearChat;
  private View view_ivBack;
  private View view_linearShare;

  /**
   * Binds against the activity's whole window by using its decor view as the root, so every id
   * below is searched across the full window content. The content view must already be set when
   * this runs, or the lookups fail.
   */
  @UiThread
  public ServiceProviderMoreDetailActivity_ViewBinding(ServiceProviderMoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The general form, which takes any root view. target is final because the anonymous click
   * listeners below capture it and call its methods.
   */
  @UiThread
  public ServiceProviderMoreDetailActivity_ViewBinding(final ServiceProviderMoreDetailActivity target, View source) {
    this.target = target;
    // Reused for each clickable view: it is looked up, remembered in its field and given a
    // listener, then overwritten by the next one.
    View view;
    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. It throws IllegalStateException if the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityivMain, "field 'ivMain'", android.widget.ImageView.class);
    target.lin_rate = Utils.findRequiredViewAsType(source, R.id.lin_rate, "field 'lin_rate'", android.widget.LinearLayout.class);
    target.ServiceProviderMoreDetailActivitytvTitle = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvTitle, "field 'ServiceProviderMoreDetailActivitytvTitle'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivitylinearBro = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearBro, "field 'ServiceProviderMoreDetailActivitylinearBro'", android.widget.LinearLayout.class);
    target.ServiceProviderMoreDetailActivitylinearWebsite = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearWebsite, "field 'ServiceProviderMoreDetailActivitylinearWebsite'", android.widget.LinearLayout.class);
    // Several fields take an id that differs from their name by the activity-name prefix; for
    // example, tvAddress comes from ServiceProviderMoreDetailActivitytvAddress. Renaming such a
    // field touches only this line and the activity, while renaming the id also touches the
    // layout.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvAddress, "field 'tvAddress'", android.widget.TextView.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearEmail, "field 'linearEmail'", android.widget.LinearLayout.class);
    target.linearChat = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearChat, "field 'linearChat'", android.widget.LinearLayout.class);
    target.tvOpenStatus = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvOpenStatus, "field 'tvOpenStatus'", android.widget.TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityrate, "field 'rate'", android.widget.RatingBar.class);
    target.lineartime = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylineartime, "field 'lineartime'", android.widget.LinearLayout.class);
    target.lin_diastance = Utils.findRequiredViewAsType(source, R.id.lin_diastance, "field 'lin_diastance'", android.widget.LinearLayout.class);
    target.lin_email = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylin_email, "field 'lin_email'", android.widget.LinearLayout.class);
    target.rtAddRatingBar = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityrtAddRatingBar, "field 'rtAddRatingBar'", android.widget.RatingBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvNumber, "field 'tvNumber'", android.widget.TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvDistance, "field 'tvDistance'", android.widget.TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvTime, "field 'tvTime'", android.widget.TextView.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityaverageRating, "field 'averageRating'", android.widget.TextView.class);
    target.tv_review_count = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytv_review_count, "field 'tv_review_count'", android.widget.TextView.class);
    // The category name and a few other texts are typed as FincasysTextView, so the layout must
    // declare that class, or a subclass of it, for these ids rather than a plain TextView.
    target.ServiceProviderMoreDetailActivitytv_catName = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytv_catName, "field 'ServiceProviderMoreDetailActivitytv_catName'", com.zalnoro.utils.FincasysTextView.class);
    target.imgKyc = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityimgKyc, "field 'imgKyc'", android.widget.ImageView.class);
    target.lin_desc = Utils.findRequiredViewAsType(source, R.id.lin_desc, "field 'lin_desc'", android.widget.LinearLayout.class);
    target.tvServiceProviderEmail = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvServiceProviderEmail, "field 'tvServiceProviderEmail'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivitytvDesc = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitytvDesc, "field 'ServiceProviderMoreDetailActivitytvDesc'", com.zalnoro.utils.FincasysTextView.class);
    // The send-report view is read here as a TextView field from the prefixed id. Its click
    // handler further down is attached to the view with id btnSendReport, which is a separate
    // lookup.
    target.ServiceProviderMoreDetailActivitybtnSendReport = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitybtnSendReport, "field 'ServiceProviderMoreDetailActivitybtnSendReport'", android.widget.TextView.class);
    target.llSSData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivityllSSData, "field 'llSSData'", android.widget.LinearLayout.class);
    // Ids without the activity prefix, such as lytSSVisiting and llShareVisitingCard, are still
    // looked up under source and must exist in this window as well.
    target.lytSSVisiting = Utils.findRequiredViewAsType(source, R.id.lytSSVisiting, "field 'lytSSVisiting'", android.widget.LinearLayout.class);
    target.llShareVisitingCard = Utils.findRequiredViewAsType(source, R.id.llShareVisitingCard, "field 'llShareVisitingCard'", android.widget.LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearShare, "field 'linearShare'", android.widget.LinearLayout.class);
    // ps_bar and rel_data are required as a LinearLayout and a RelativeLayout; changing the type
    // of either in the layout breaks the cast here.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.rel_data = Utils.findRequiredViewAsType(source, R.id.rel_data, "field 'rel_data'", android.widget.RelativeLayout.class);
    target.img_youtube = Utils.findRequiredViewAsType(source, R.id.img_youtube, "field 'img_youtube'", android.widget.ImageView.class);
    target.img_facebook = Utils.findRequiredViewAsType(source, R.id.img_facebook, "field 'img_facebook'", android.widget.ImageView.class);
    target.img_twitter = Utils.findRequiredViewAsType(source, R.id.img_twitter, "field 'img_twitter'", android.widget.ImageView.class);
    target.img_linkedIn = Utils.findRequiredViewAsType(source, R.id.img_linkedIn, "field 'img_linkedIn'", android.widget.ImageView.class);
    target.img_insta = Utils.findRequiredViewAsType(source, R.id.img_insta, "field 'img_insta'", android.widget.ImageView.class);
    target.img_visiting_card = Utils.findRequiredViewAsType(source, R.id.img_visiting_card, "field 'img_visiting_card'", android.widget.ImageView.class);
    target.lyt_digital_card = Utils.findRequiredViewAsType(source, R.id.lyt_digital_card, "field 'lyt_digital_card'", android.widget.LinearLayout.class);
    target.ServiceProviderMoreDetailActivity_bro = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_bro, "field 'ServiceProviderMoreDetailActivity_bro'", com.zalnoro.utils.FincasysTextView.class);
    target.ServiceProviderMoreDetailActivity_tvWebsite = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvWebsite, "field 'ServiceProviderMoreDetailActivity_tvWebsite'", com.zalnoro.utils.FincasysTextView.class);
    target.ServiceProviderMoreDetailActivity_tvCall = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvCall, "field 'ServiceProviderMoreDetailActivity_tvCall'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvEmail = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvEmail, "field 'ServiceProviderMoreDetailActivity_tvEmail'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvDircetion = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvDircetion, "field 'ServiceProviderMoreDetailActivity_tvDircetion'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvShare = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvShare, "field 'ServiceProviderMoreDetailActivity_tvShare'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvRateThis = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvRateThis, "field 'ServiceProviderMoreDetailActivity_tvRateThis'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvRequestCallback = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvRequestCallback, "field 'ServiceProviderMoreDetailActivity_tvRequestCallback'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvChat = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvChat, "field 'ServiceProviderMoreDetailActivity_tvChat'", android.widget.TextView.class);
    target.ServiceProviderMoreDetailActivity_tvTitle = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivity_tvTitle, "field 'ServiceProviderMoreDetailActivity_tvTitle'", android.widget.TextView.class);
    target.txt_digital_business_card = Utils.findRequiredViewAsType(source, R.id.txt_digital_business_card, "field 'txt_digital_business_card'", com.zalnoro.utils.FincasysTextView.class);
    target.tvShareVisitingCard = Utils.findRequiredViewAsType(source, R.id.tvShareVisitingCard, "field 'tvShareVisitingCard'", com.zalnoro.utils.FincasysTextView.class);
    // linearPhone and linearLocation are the last fields bound. As with linearEmail, linearChat
    // and linearShare, the field comes from the prefixed id, while the click listener below uses
    // the unprefixed id.
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearPhone, "field 'linearPhone'", android.widget.LinearLayout.class);
    target.linearLocation = Utils.findRequiredViewAsType(source, R.id.ServiceProviderMoreDetailActivitylinearLocation, "field 'linearLocation'", android.widget.LinearLayout.class);
    // From here on, each clickable view is found with findRequiredView, which checks only that the
    // view exists, because no typed field is set from it. The quoted "method" text appears in the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnSendReport, "method 'ServiceProviderMoreDetailActivitybtnSendReport'");
    view_btnSendReport = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
    // until the re-enable it posts to the view has run. A fast double tap therefore calls the
    // activity method once; doClick is where the accepted tap arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view passed in is not used, since the activity method takes no arguments.
        target.ServiceProviderMoreDetailActivitybtnSendReport();
      }
    });
    // The call request follows the same pattern: find the view, remember it for unbind, and attach
    // a listener that calls btnRequestForCall.
    view = Utils.findRequiredView(source, R.id.btnRequestForCall, "method 'btnRequestForCall'");
    view_btnRequestForCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRequestForCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLocation, "method 'linearLocation'");
    view_linearLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPhone, "method 'linearPhone'");
    view_linearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearEmail, "method 'linearEmail'");
    view_linearEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChat, "method 'linearChat'");
    view_linearChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearChat();
      }
    });
    // ivBack has no field on the activity; it is found only to carry the back-tap listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // linearShare is the last listener. Any new clickable view needs the same three steps plus a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.linearShare, "method 'linearShare'");
    view_linearShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so any later call hits the null check and throws
    // instead of touching the activity again.
    ServiceProviderMoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity holds no view
    // references after unbind; reading any of them afterwards gives null.
    target.ivMain = null;
    target.lin_rate = null;
    target.ServiceProviderMoreDetailActivitytvTitle = null;
    target.ServiceProviderMoreDetailActivitylinearBro = null;
    target.ServiceProviderMoreDetailActivitylinearWebsite = null;
    target.tvAddress = null;
    target.linearEmail = null;
    target.linearChat = null;
    target.tvOpenStatus = null;
    target.rate = null;
    target.lineartime = null;
    target.lin_diastance = null;
    target.lin_email = null;
    target.rtAddRatingBar = null;
    target.tvNumber = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.averageRating = null;
    target.tv_review_count = null;
    target.ServiceProviderMoreDetailActivitytv_catName = null;
    target.imgKyc = null;
    target.lin_desc = null;
    target.tvServiceProviderEmail = null;
    target.ServiceProviderMoreDetailActivitytvDesc = null;
    target.ServiceProviderMoreDetailActivitybtnSendReport = null;
    target.llSSData = null;
    target.lytSSVisiting = null;
    target.llShareVisitingCard = null;
    target.linearShare = null;
    target.ps_bar = null;
    target.rel_data = null;
    target.img_youtube = null;
    target.img_facebook = null;
    target.img_twitter = null;
    target.img_linkedIn = null;
    target.img_insta = null;
    target.img_visiting_card = null;
    target.lyt_digital_card = null;
    target.ServiceProviderMoreDetailActivity_bro = null;
    target.ServiceProviderMoreDetailActivity_tvWebsite = null;
    target.ServiceProviderMoreDetailActivity_tvCall = null;
    target.ServiceProviderMoreDetailActivity_tvEmail = null;
    target.ServiceProviderMoreDetailActivity_tvDircetion = null;
    target.ServiceProviderMoreDetailActivity_tvShare = null;
    target.ServiceProviderMoreDetailActivity_tvRateThis = null;
    target.ServiceProviderMoreDetailActivity_tvRequestCallback = null;
    target.ServiceProviderMoreDetailActivity_tvChat = null;
    target.ServiceProviderMoreDetailActivity_tvTitle = null;
    target.txt_digital_business_card = null;
    target.tvShareVisitingCard = null;
    target.linearPhone = null;
    target.linearLocation = null;

    // Each listener is removed before the reference is dropped. The views then no longer hold the
    // anonymous listeners, which capture the activity.
    view_btnSendReport.setOnClickListener(null);
    view_btnSendReport = null;
    view_btnRequestForCall.setOnClickListener(null);
    view_btnRequestForCall = null;
    view_linearLocation.setOnClickListener(null);
    view_linearLocation = null;
    view_linearPhone.setOnClickListener(null);
    view_linearPhone = null;
    view_linearEmail.setOnClickListener(null);
    view_linearEmail = null;
    view_linearChat.setOnClickListener(null);
    view_linearChat = null;
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_linearShare.setOnClickListener(null);
    view_linearShare = null;
  }
}
