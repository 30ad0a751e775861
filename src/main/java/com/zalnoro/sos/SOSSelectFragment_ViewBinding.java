/*
 * Connects the fragment's view fields to views in a layout tree and clears them again. The
 * constructor looks up each id under source, checks the view's class and stores it in the matching
 * fragment field. unbind nulls those same fields and drops the fragment reference, so each binding
 * can be unbound only once.
 */
package com.zalnoro.sos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of SOSSelectFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree. It has no @OnClick methods: its taps are set in code.
 */
public class SOSSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private SOSSelectFragment target;

  @UiThread
  public SOSSelectFragment_ViewBinding(final SOSSelectFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class; the quoted text names the field in that error.
    target.sosFragmentRecyclerSos = Utils.findRequiredViewAsType(source, R.id.sosFragmentRecyclerSos, "field 'sosFragmentRecyclerSos'", androidx.recyclerview.widget.RecyclerView.class);
    target.sosFragmentPsSos = Utils.findRequiredViewAsType(source, R.id.sosFragmentPs_sos, "field 'sosFragmentPsSos'", android.widget.ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", android.widget.TextView.class);
    target.img_Sos = Utils.findRequiredViewAsType(source, R.id.img_Sos, "field 'img_Sos'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.tv_sos_msg = Utils.findRequiredViewAsType(source, R.id.tv_sos_msg, "field 'tv_sos_msg'", com.zalnoro.utils.FincasysTextView.class);
    target.lin_bg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'lin_bg'", android.widget.LinearLayout.class);
    target.txt_sosName = Utils.findRequiredViewAsType(source, R.id.txt_sosName, "field 'txt_sosName'", com.zalnoro.utils.FincasysTextView.class);
    target.settingActivitySwitchSOS = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSOS, "field 'settingActivitySwitchSOS'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.linalert = Utils.findRequiredViewAsType(source, R.id.linalert, "field 'linalert'", android.widget.LinearLayout.class);
    target.settingActivityTvSosAlert = Utils.findRequiredViewAsType(source, R.id.settingActivityTvSosAlert, "field 'settingActivityTvSosAlert'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSSelectFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the fragment keeps no views after unbind; a
    // field added to the constructor needs a matching line here.
    target.sosFragmentRecyclerSos = null;
    target.sosFragmentPsSos = null;
    target.linLayNoData = null;
    target.tvNoData = null;
    target.img_Sos = null;
    target.tv_sos_msg = null;
    target.lin_bg = null;
    target.txt_sosName = null;
    target.settingActivitySwitchSOS = null;
    target.linalert = null;
    target.settingActivityTvSosAlert = null;
  }
}
