package com.zalnoro.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * Binds ReminderDialog's @BindView fields and @OnClick methods; unbind releases them.
 */
public class ReminderDialog_ViewBinding implements Unbinder {
    private ReminderDialog target;
    private View view_btnCompleteReminder;
    private View view_btnRemindMeLater;
    private View view_cancel;

    @UiThread
    public ReminderDialog_ViewBinding(final ReminderDialog target, View source) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FincasysTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
        View view1 = Utils.findRequiredView(source, R.id.btnCompleteReminder, "field 'btnCompleteReminder' and method 'btnCompleteReminder'");
        target.btnCompleteReminder = Utils.castView(view1, R.id.btnCompleteReminder, "field 'btnCompleteReminder'", FincasysButton.class);
        view_btnCompleteReminder = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCompleteReminder();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnRemindMeLater, "field 'btnRemindMeLater' and method 'btnRemindMeLater'");
        target.btnRemindMeLater = Utils.castView(view2, R.id.btnRemindMeLater, "field 'btnRemindMeLater'", FincasysButton.class);
        view_btnRemindMeLater = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRemindMeLater();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view3, R.id.cancel, "field 'cancel'", ImageView.class);
        view_cancel = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        target.imgVoting = Utils.findRequiredViewAsType(source, R.id.imgVoting, "field 'imgVoting'", ImageView.class);
        target.votingDetails = Utils.findRequiredViewAsType(source, R.id.votingDetails, "field 'votingDetails'", LinearLayout.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.btnCompleteReminder = null;
        target.btnRemindMeLater = null;
        target.cancel = null;
        target.imgVoting = null;
        target.votingDetails = null;
        target.imgTop = null;
        view_btnCompleteReminder.setOnClickListener(null);
        view_btnCompleteReminder = null;
        view_btnRemindMeLater.setOnClickListener(null);
        view_btnRemindMeLater = null;
        view_cancel.setOnClickListener(null);
        view_cancel = null;
    }
}
