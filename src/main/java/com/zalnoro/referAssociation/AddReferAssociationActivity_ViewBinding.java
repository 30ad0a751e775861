/*
 * Looks up each view the add-association screen uses in a root view and stores it in the matching
 * field of AddReferAssociationActivity, then nulls those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view must
 * already be set; the two-argument one accepts any root. Each instance serves one bind and one
 * unbind: after unbind the stored target is null and a second unbind throws.
 */
package com.zalnoro.referAssociation;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * Binds AddReferAssociationActivity's @BindView fields; unbind releases them.
 */
public class AddReferAssociationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker unbind checks to tell that the
     * bindings were already cleared.
     */
    private AddReferAssociationActivity target;

    @UiThread
    public AddReferAssociationActivity_ViewBinding(AddReferAssociationActivity target) {
        // getDecorView searches the whole window, so setContentView must have run before this, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddReferAssociationActivity_ViewBinding(final AddReferAssociationActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is not found under source or the view is not of the given
        // class, and the quoted field name is what that error reports; lookups after a failing one
        // never run.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.browsecall = Utils.findRequiredViewAsType(source, R.id.browsecall, "field 'browsecall'", ImageView.class);
        target.ETFirstName = Utils.findRequiredViewAsType(source, R.id.ETFirstName, "field 'ETFirstName'", FincasysEditText.class);
        target.ETLastName = Utils.findRequiredViewAsType(source, R.id.ETLastName, "field 'ETLastName'", FincasysEditText.class);
        target.EtEmail = Utils.findRequiredViewAsType(source, R.id.EtEmail, "field 'EtEmail'", FincasysEditText.class);
        target.EtContNum = Utils.findRequiredViewAsType(source, R.id.EtContNum, "field 'EtContNum'", FincasysEditText.class);
        target.EtRemarks = Utils.findRequiredViewAsType(source, R.id.EtRemarks, "field 'EtRemarks'", FincasysEditText.class);
        target.Btn_save = Utils.findRequiredViewAsType(source, R.id.Btn_save, "field 'Btn_save'", FincasysButton.class);
        target.tvReferAssociationTitle = Utils.findRequiredViewAsType(source, R.id.tvReferAssociationTitle, "field 'tvReferAssociationTitle'", FincasysTextView.class);
        target.TvRemarks = Utils.findRequiredViewAsType(source, R.id.TvRemarks, "field 'TvRemarks'", FincasysTextView.class);
        target.TvFirstName = Utils.findRequiredViewAsType(source, R.id.TvFirstName, "field 'TvFirstName'", FincasysTextView.class);
        target.TvLastName = Utils.findRequiredViewAsType(source, R.id.TvLastName, "field 'TvLastName'", FincasysTextView.class);
        target.TvEmail = Utils.findRequiredViewAsType(source, R.id.TvEmail, "field 'TvEmail'", FincasysTextView.class);
        target.TvContNumTitle = Utils.findRequiredViewAsType(source, R.id.TvContNumTitle, "field 'TvContNumTitle'", FincasysTextView.class);
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target nulled before the fields are cleared, so
        // a repeated call reaches the null check and throws instead of clearing again.
        AddReferAssociationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ccp = null;
        target.browsecall = null;
        target.ETFirstName = null;
        target.ETLastName = null;
        target.EtEmail = null;
        target.EtContNum = null;
        target.EtRemarks = null;
        target.Btn_save = null;
        target.tvReferAssociationTitle = null;
        target.TvRemarks = null;
        target.TvFirstName = null;
        target.TvLastName = null;
        target.TvEmail = null;
        target.TvContNumTitle = null;
        target.imgBackArrow = null;
    }
}
