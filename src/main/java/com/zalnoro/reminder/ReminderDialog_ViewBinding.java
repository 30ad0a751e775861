/*
 * Links a ReminderDialog to views found under a source view. It fills eight of the dialog's fields
 * and routes clicks on three of those views to the dialog's methods of the same names. The three
 * click views are also kept here, so unbind can detach their listeners after the dialog's fields
 * are cleared. Construction is marked for the UI thread, and unbind may run only once per
 * instance.
 */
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
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private ReminderDialog target;
    private View view_btnCompleteReminder;
    private View view_btnRemindMeLater;
    private View view_cancel;

    /**
     * Butterknife's required lookups throw if an id is missing from source or the view has the
     * wrong type. The quoted description names the binding that failed.
     */
    @UiThread
    public ReminderDialog_ViewBinding(final ReminderDialog target, View source) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FincasysTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
        // Found once as a plain View, so the same instance backs the typed field, the click
        // listener and the reference kept for unbind.
        View btnCompleteReminderView = Utils.findRequiredView(source, R.id.btnCompleteReminder, "field 'btnCompleteReminder' and method 'btnCompleteReminder'");
        target.btnCompleteReminder = Utils.castView(btnCompleteReminderView, R.id.btnCompleteReminder, "field 'btnCompleteReminder'", FincasysButton.class);
        view_btnCompleteReminder = btnCompleteReminderView;
        // Butterknife's debouncing listener drops further clicks on any debounced view until the
        // first click's posted reset runs, so a quick double tap calls btnCompleteReminder once.
        btnCompleteReminderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnCompleteReminder();
            }
        });
        View btnRemindMeLaterView = Utils.findRequiredView(source, R.id.btnRemindMeLater, "field 'btnRemindMeLater' and method 'btnRemindMeLater'");
        target.btnRemindMeLater = Utils.castView(btnRemindMeLaterView, R.id.btnRemindMeLater, "field 'btnRemindMeLater'", FincasysButton.class);
        view_btnRemindMeLater = btnRemindMeLaterView;
        btnRemindMeLaterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnRemindMeLater();
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(cancelView, R.id.cancel, "field 'cancel'", ImageView.class);
        view_cancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
        // These three views get no click handling, so they are only looked up and typed.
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
        // Each anonymous listener captures target, so leaving it on the view would keep the dialog
        // reachable from the view.
        view_btnCompleteReminder.setOnClickListener(null);
        view_btnCompleteReminder = null;
        view_btnRemindMeLater.setOnClickListener(null);
        view_btnRemindMeLater = null;
        view_cancel.setOnClickListener(null);
        view_cancel = null;
    }
}
