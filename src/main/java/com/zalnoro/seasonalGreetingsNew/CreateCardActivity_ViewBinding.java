/*
 * Connects a CreateCardActivity to its views. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners to the back
 * and home views, which call the activity's Back and Home methods. The one-argument constructor
 * searches the activity's window decor view. unbind may run only once: afterwards every bound
 * field is null and both click listeners are removed, and a second call throws.
 */
package com.zalnoro.seasonalGreetingsNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * Binds CreateCardActivity's @BindView fields and @OnClick methods; unbind releases them.
 */
public class CreateCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private CreateCardActivity target;
    /**
     * Kept so unbind can remove the listener set on it; the other views need no reference here
     * since nothing is attached to them.
     */
    private View view_imgBack;
    private View view_imgHome;

    @UiThread
    public CreateCardActivity_ViewBinding(CreateCardActivity target) {
        // The decor view covers the whole window, so views anywhere in the layout are found; the
        // content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCardActivity_ViewBinding(final CreateCardActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", FincasysButton.class);
        target.img_backgrund = Utils.findRequiredViewAsType(source, R.id.img_backgrund, "field 'img_backgrund'", ImageView.class);
        target.linLayMain = Utils.findRequiredViewAsType(source, R.id.linLayMain, "field 'linLayMain'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
        target.add_text = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'add_text'", ImageButton.class);
        target.select_userName = Utils.findRequiredViewAsType(source, R.id.select_userName, "field 'select_userName'", RadioButton.class);
        target.select_radio_from_type = Utils.findRequiredViewAsType(source, R.id.select_radio_from_type, "field 'select_radio_from_type'", RadioGroup.class);
        target.ch_company = Utils.findRequiredViewAsType(source, R.id.ch_company, "field 'ch_company'", CheckBox.class);
        target.select_userName_company = Utils.findRequiredViewAsType(source, R.id.select_userName_company, "field 'select_userName_company'", RadioButton.class);
        target.select_compnay_name = Utils.findRequiredViewAsType(source, R.id.select_compnay_name, "field 'select_compnay_name'", RadioButton.class);
        target.lyt_edit_company_logo = Utils.findRequiredViewAsType(source, R.id.lyt_edit_company_logo, "field 'lyt_edit_company_logo'", LinearLayout.class);
        // Back and Home are bound as click handlers rather than fields; the quoted method name
        // appears in the error if the view is missing.
        view_imgBack = Utils.findRequiredView(source, R.id.imgBack, "method 'Back'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap runs Back once.
        view_imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        view_imgHome = Utils.findRequiredView(source, R.id.imgHome, "method 'Home'");
        view_imgHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Home();
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this one (CallSuper) so the activity's fields still
     * get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be marked cleared first while the activity's fields
        // are still reachable below.
        CreateCardActivity target = this.target;
        // A second unbind stops here instead of failing on the already cleared click views further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnShare = null;
        target.img_backgrund = null;
        target.linLayMain = null;
        target.tvTitle = null;
        target.add_text = null;
        target.select_userName = null;
        target.select_radio_from_type = null;
        target.ch_company = null;
        target.select_userName_company = null;
        target.select_compnay_name = null;
        target.lyt_edit_company_logo = null;
        // Listeners are removed before the references go, so the views no longer hold the
        // anonymous listeners, which capture the activity.
        view_imgBack.setOnClickListener(null);
        view_imgBack = null;
        view_imgHome.setOnClickListener(null);
        view_imgHome = null;
    }
}
