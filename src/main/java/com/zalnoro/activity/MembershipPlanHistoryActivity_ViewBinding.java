/*
 * Binds and releases MembershipPlanHistoryActivity's four annotated views, following the same
 * pattern as FullDetailsNotificationActivity_ViewBinding. Each view is looked up by id under a
 * root and cast to the field's type, and unbind nulls every field and the target.
 */
package com.zalnoro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class MembershipPlanHistoryActivity_ViewBinding implements Unbinder {
    private MembershipPlanHistoryActivity target;

    @UiThread
    public MembershipPlanHistoryActivity_ViewBinding(MembershipPlanHistoryActivity membershipPlanHistoryActivity) {
        this(membershipPlanHistoryActivity, membershipPlanHistoryActivity.getWindow().getDecorView());
    }

    @UiThread
    public MembershipPlanHistoryActivity_ViewBinding(MembershipPlanHistoryActivity membershipPlanHistoryActivity, View view) {
        this.target = membershipPlanHistoryActivity;
        // The field named textView maps to the layout id noData, so a failed lookup message names
        // 'textView' rather than the id.
        membershipPlanHistoryActivity.textView = Utils.findRequiredViewAsType(view, R.id.noData, "field 'textView'", TextView.class);
        membershipPlanHistoryActivity.linLayNoData = Utils.findRequiredViewAsType(view, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        membershipPlanHistoryActivity.recyler_history = Utils.findRequiredViewAsType(view, R.id.recyler_history, "field 'recyler_history'", RecyclerView.class);
        membershipPlanHistoryActivity.imgIcon = Utils.findRequiredViewAsType(view, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        MembershipPlanHistoryActivity membershipPlanHistoryActivity = this.target;
        // A second unbind throws because target is already null after the first.
        if (membershipPlanHistoryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        membershipPlanHistoryActivity.textView = null;
        membershipPlanHistoryActivity.linLayNoData = null;
        membershipPlanHistoryActivity.recyler_history = null;
        membershipPlanHistoryActivity.imgIcon = null;
    }
}
