/*
 * Connects AddEmergencyNumberFragment to its inflated layout. The constructor looks up each view
 * by id, casts it to the field's type and assigns it to the fragment's public field. It also wires
 * the cancel, add and browse views to the fragment's handler methods through debounced click
 * listeners and keeps those three views for later. unbind clears every assigned field and
 * listener, and it works once per instance; a second call throws.
 */
package com.zalnoro.NewProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;

/**
 * One instance serves one binding; the target field is cleared in unbind, which is how a repeated
 * unbind is detected.
 */
public class AddEmergencyNumberFragment_ViewBinding implements Unbinder {
  private AddEmergencyNumberFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View cancelButtonView;

  private View addButtonView;

  private View browseButtonView;

  @UiThread
  public AddEmergencyNumberFragment_ViewBinding(AddEmergencyNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type; the quoted text names the field in that error message.
    target.addEmergencyNumberFragEtEmergencyName = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtEmergencyName, "field 'addEmergencyNumberFragEtEmergencyName'", EditText.class);
    target.addEmergencyNumberFragLinMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLinMemberMobile, "field 'addEmergencyNumberFragLinMemberMobile'", RelativeLayout.class);
    target.addEmergencyNumberFragEtNumber = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtNumber, "field 'addEmergencyNumberFragEtNumber'", EditText.class);
    target.addEmergencyNumberFragLin_roort = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_roort, "field 'addEmergencyNumberFragLin_roort'", LinearLayout.class);
    target.addEmergencyNumberFragLin_relation_other = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_relation_other, "field 'addEmergencyNumberFragLin_relation_other'", LinearLayout.class);
    target.addEmergencyNumberFragEtEmergencyRelation = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtEmergencyRelation, "field 'addEmergencyNumberFragEtEmergencyRelation'", FincasysEditText.class);
    // Each clickable view is looked up once, cast for the field and reused for the listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBtnCancel, "field 'addEmergencyNumberFragBtnCancel' and method 'addEmergencyNumberFragBtnCancel'");
    target.addEmergencyNumberFragBtnCancel = Utils.castView(view, R.id.addEmergencyNumberFragBtnCancel, "field 'addEmergencyNumberFragBtnCancel'", Button.class);
    cancelButtonView = view;
    // The debouncing listener ignores further clicks, across all such listeners, until the main
    // thread re-enables them, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEmergencyNumberFragBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBtnAdd, "field 'addEmergencyNumberFragBtnAdd' and method 'addEmergencyNumberFragBtnAdd'");
    target.addEmergencyNumberFragBtnAdd = Utils.castView(view, R.id.addEmergencyNumberFragBtnAdd, "field 'addEmergencyNumberFragBtnAdd'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEmergencyNumberFragBtnAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBrowsecall, "field 'addEmergencyNumberFragBrowsecall' and method 'addEmergencyNumberFragBrowsecall'");
    target.addEmergencyNumberFragBrowsecall = Utils.castView(view, R.id.addEmergencyNumberFragBrowsecall, "field 'addEmergencyNumberFragBrowsecall'", ImageView.class);
    browseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEmergencyNumberFragBrowsecall();
      }
    });
    // These text views get no handlers, so only their fields are assigned.
    target.addEmergencyNumberFragTvNameTitle = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragTvNameTitle, "field 'addEmergencyNumberFragTvNameTitle'", TextView.class);
    target.addEmergencyNumberFragTvEmergencyNumber = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragTvEmergencyNumber, "field 'addEmergencyNumberFragTvEmergencyNumber'", TextView.class);
    target.addEmergencyNumberFragRelationWithMember = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragRelationWithMember, "field 'addEmergencyNumberFragRelationWithMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmergencyNumberFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binder no longer holds the fragment.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be released while the fragment object lives
    // on; any later use of these fields sees null.
    target.addEmergencyNumberFragEtEmergencyName = null;
    target.addEmergencyNumberFragLinMemberMobile = null;
    target.addEmergencyNumberFragEtNumber = null;
    target.addEmergencyNumberFragLin_roort = null;
    target.addEmergencyNumberFragLin_relation_other = null;
    target.addEmergencyNumberFragEtEmergencyRelation = null;
    target.addEmergencyNumberFragBtnCancel = null;
    target.addEmergencyNumberFragBtnAdd = null;
    target.addEmergencyNumberFragBrowsecall = null;
    target.addEmergencyNumberFragTvNameTitle = null;
    target.addEmergencyNumberFragTvEmergencyNumber = null;
    target.addEmergencyNumberFragRelationWithMember = null;

    // Listeners are removed from the views as well, because each anonymous listener holds a
    // reference to the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    browseButtonView.setOnClickListener(null);
    browseButtonView = null;
  }
}
