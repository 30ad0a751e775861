/*
 * Binds the lost-and-found form's views into the activity's fields: the where and what inputs, the
 * lost and found labels, the picture view, the submit button, the toolbar and the details layout.
 * Clicks on four of these views are routed to activity methods through DebouncingOnClickListener.
 * Those four views are also kept in private fields of this binding, so unbind can still remove
 * their listeners after it has nulled the activity's fields.
 */
package com.zalnoro.loastandfound;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.zalnoro.R;

/**
 * Binds AddLostAndFoundActivity's @BindView fields and @OnClick methods; unbind releases them.
 */
public class AddLostAndFoundActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how unbind detects that it has already run.
     */
    private AddLostAndFoundActivity target;
    /**
     * Holds a view whose listener must be removed in unbind. It is kept here because the matching
     * activity field is nulled first.
     */
    private View view_addlostandfound_iv_add_pic;
    private View view_addlostandfound_btn_sub_mit;
    private View view_addlostandfound_tvLost;
    private View view_addlostandfound_tvFound;

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(AddLostAndFoundActivity target) {
        // Searches the window's decor view, so this must run after the layout has been set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(final AddLostAndFoundActivity target, View source) {
        this.target = target;
        // A single lookup serves both the field and the click handler. The description names both,
        // so an error message shows which binding failed.
        View btnSubMitView = Utils.findRequiredView(source, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit' and method 'btn_sub_mit'");
        target.btn_sub_mit = Utils.castView(btnSubMitView, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit'", Button.class);
        view_addlostandfound_btn_sub_mit = btnSubMitView;
        // The debouncing listener ignores a click that arrives before its re-enable step has run,
        // so a rapid double tap calls btn_sub_mit once.
        btnSubMitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btn_sub_mit();
            }
        });
        // Plain required lookups with no listener; a missing id or another view class throws.
        target.et_where = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_where, "field 'et_where'", EditText.class);
        target.et_what = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_what, "field 'et_what'", EditText.class);
        // A click on the lost label calls tvLost on the activity.
        View tvLostView = Utils.findRequiredView(source, R.id.addlostandfound_tvLost, "field 'tvLost' and method 'tvLost'");
        target.tvLost = Utils.castView(tvLostView, R.id.addlostandfound_tvLost, "field 'tvLost'", TextView.class);
        view_addlostandfound_tvLost = tvLostView;
        tvLostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tvLost();
            }
        });
        // The field for the found label carries the addlostandfound_ prefix, unlike tvLost, and
        // its click calls the method of the same name.
        View addlostandfoundTvFoundView = Utils.findRequiredView(source, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound' and method 'addlostandfound_tvFound'");
        target.addlostandfound_tvFound = Utils.castView(addlostandfoundTvFoundView, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound'", TextView.class);
        view_addlostandfound_tvFound = addlostandfoundTvFoundView;
        addlostandfoundTvFoundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addlostandfound_tvFound();
            }
        });
        target.addlostandfound_tvOR = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvOR, "field 'addlostandfound_tvOR'", TextView.class);
        // The click method addPic is named differently from the field iv_add_pic. The view must be
        // a PorterShapeImageView or the cast throws.
        View ivAddPicView = Utils.findRequiredView(source, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic' and method 'addPic'");
        target.iv_add_pic = Utils.castView(ivAddPicView, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic'", PorterShapeImageView.class);
        view_addlostandfound_iv_add_pic = ivAddPicView;
        ivAddPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addPic();
            }
        });
        // Uses the unprefixed id toolBar, so any other layout with that id resolves to the same
        // resource id.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.addlostandfound_llDetails = Utils.findRequiredViewAsType(source, R.id.addlostandfound_llDetails, "field 'addlostandfound_llDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLostAndFoundActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The activity's fields are cleared before the listeners are removed; the private view
        // fields keep the views reachable for that second step.
        target.btn_sub_mit = null;
        target.et_where = null;
        target.et_what = null;
        target.tvLost = null;
        target.addlostandfound_tvFound = null;
        target.addlostandfound_tvOR = null;
        target.iv_add_pic = null;
        target.toolBar = null;
        target.addlostandfound_llDetails = null;
        // Each listener is an anonymous class that holds the activity, so detaching it lets the
        // views stop referencing the activity.
        view_addlostandfound_iv_add_pic.setOnClickListener(null);
        view_addlostandfound_iv_add_pic = null;
        view_addlostandfound_btn_sub_mit.setOnClickListener(null);
        view_addlostandfound_btn_sub_mit = null;
        view_addlostandfound_tvLost.setOnClickListener(null);
        view_addlostandfound_tvLost = null;
        view_addlostandfound_tvFound.setOnClickListener(null);
        view_addlostandfound_tvFound = null;
    }
}
