/*
 * Connects FullDetailsNotificationActivity's annotated view fields to the views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each field is looked up by id and cast to its declared
 * type, so a missing view or a view of the wrong class fails at bind time. unbind nulls the target
 * and every field so the activity no longer reaches those views, and it may be called only once.
 */
package com.zalnoro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class FullDetailsNotificationActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private FullDetailsNotificationActivity target;

    @UiThread
    public FullDetailsNotificationActivity_ViewBinding(FullDetailsNotificationActivity fullDetailsNotificationActivity) {
        this(fullDetailsNotificationActivity, fullDetailsNotificationActivity.getWindow().getDecorView());
    }

    @UiThread
    public FullDetailsNotificationActivity_ViewBinding(FullDetailsNotificationActivity fullDetailsNotificationActivity, View view) {
        this.target = fullDetailsNotificationActivity;
        // findRequiredViewAsType throws if the id is absent or the view's class differs, and names
        // the field in its message, e.g. "field 'web_notice'".
        fullDetailsNotificationActivity.web_notice = Utils.findRequiredViewAsType(view, R.id.web_notice, "field 'web_notice'", WebView.class);
        fullDetailsNotificationActivity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        fullDetailsNotificationActivity.llAttachment = Utils.findRequiredViewAsType(view, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
        fullDetailsNotificationActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        fullDetailsNotificationActivity.viewAttachment = Utils.findRequiredViewAsType(view, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
        fullDetailsNotificationActivity.imgAttachment = Utils.findRequiredViewAsType(view, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
        fullDetailsNotificationActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        fullDetailsNotificationActivity.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", CardView.class);
    }

    @CallSuper
    public void unbind() {
        FullDetailsNotificationActivity fullDetailsNotificationActivity = this.target;
        if (fullDetailsNotificationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fullDetailsNotificationActivity.web_notice = null;
        fullDetailsNotificationActivity.tv_time = null;
        fullDetailsNotificationActivity.llAttachment = null;
        fullDetailsNotificationActivity.tv_title = null;
        fullDetailsNotificationActivity.viewAttachment = null;
        fullDetailsNotificationActivity.imgAttachment = null;
        fullDetailsNotificationActivity.toolBar = null;
        fullDetailsNotificationActivity.card = null;
    }
}
