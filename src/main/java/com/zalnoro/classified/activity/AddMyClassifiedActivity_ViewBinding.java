/*
 * Connects AddMyClassifiedActivity's fields to the views of its layout, and wires the four
 * add-photo images and four delete icons to the activity's click methods. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails at once
 * when an id is missing. The eight clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after it has nulled the activity's fields. unbind may run only
 * once per binding.
 */
package com.zalnoro.classified.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnoro.R;

/**
 * Binds AddMyClassifiedActivity's @BindView fields and @OnClick methods; unbind releases them.
 */
public class AddMyClassifiedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * cleared.
     */
    private AddMyClassifiedActivity target;
    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View view_imgAdd1;
    private View view_imgAdd2;
    private View view_imgAdd3;
    private View view_imgAdd4;
    private View view_iv_delete1;
    private View view_iv_delete2;
    private View view_iv_delete3;
    private View view_iv_delete4;

    @UiThread
    public AddMyClassifiedActivity_ViewBinding(AddMyClassifiedActivity target) {
        // Uses the window's decor view as the root to search. The content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMyClassifiedActivity_ViewBinding(final AddMyClassifiedActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, quoting the given description in the message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
        target.spinnerSubCategory = Utils.findRequiredViewAsType(source, R.id.spinnerSubCategory, "field 'spinnerSubCategory'", Spinner.class);
        target.sip_year = Utils.findRequiredViewAsType(source, R.id.sip_year, "field 'sip_year'", Spinner.class);
        // Finds and casts in two steps so the plain View can be kept for its click listener and
        // for unbind.
        View imgAdd1View = Utils.findRequiredView(source, R.id.imgAdd1, "field 'imgAdd1' and method 'imgAddPhotos'");
        target.imgAdd1 = Utils.castView(imgAdd1View, R.id.imgAdd1, "field 'imgAdd1'", ImageView.class);
        view_imgAdd1 = imgAdd1View;
        // The Butterknife debouncing listener drops taps that come in before the previous tap has
        // been handled, so a double tap calls imgAddPhotos once.
        imgAdd1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.imgAddPhotos();
            }
        });
        // The slot numbers are offset: imgAdd2 calls imgAddPhotos1, imgAdd3 calls imgAddPhotos2
        // and imgAdd4 calls imgAddPhotos3.
        View imgAdd2View = Utils.findRequiredView(source, R.id.imgAdd2, "field 'imgAdd2' and method 'imgAddPhotos1'");
        target.imgAdd2 = Utils.castView(imgAdd2View, R.id.imgAdd2, "field 'imgAdd2'", ImageView.class);
        view_imgAdd2 = imgAdd2View;
        imgAdd2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.imgAddPhotos1();
            }
        });
        View imgAdd3View = Utils.findRequiredView(source, R.id.imgAdd3, "field 'imgAdd3' and method 'imgAddPhotos2'");
        target.imgAdd3 = Utils.castView(imgAdd3View, R.id.imgAdd3, "field 'imgAdd3'", ImageView.class);
        view_imgAdd3 = imgAdd3View;
        imgAdd3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.imgAddPhotos2();
            }
        });
        View imgAdd4View = Utils.findRequiredView(source, R.id.imgAdd4, "field 'imgAdd4' and method 'imgAddPhotos3'");
        target.imgAdd4 = Utils.castView(imgAdd4View, R.id.imgAdd4, "field 'imgAdd4'", ImageView.class);
        view_imgAdd4 = imgAdd4View;
        imgAdd4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.imgAddPhotos3();
            }
        });
        // Each delete icon calls the activity method with the same name as its field.
        View ivDelete1View = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'iv_delete1'");
        target.iv_delete1 = Utils.castView(ivDelete1View, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
        view_iv_delete1 = ivDelete1View;
        ivDelete1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_delete1();
            }
        });
        View ivDelete2View = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'iv_delete2'");
        target.iv_delete2 = Utils.castView(ivDelete2View, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
        view_iv_delete2 = ivDelete2View;
        ivDelete2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_delete2();
            }
        });
        View ivDelete3View = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'iv_delete3'");
        target.iv_delete3 = Utils.castView(ivDelete3View, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
        view_iv_delete3 = ivDelete3View;
        ivDelete3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_delete3();
            }
        });
        View ivDelete4View = Utils.findRequiredView(source, R.id.iv_delete4, "field 'iv_delete4' and method 'iv_delete4'");
        target.iv_delete4 = Utils.castView(ivDelete4View, R.id.iv_delete4, "field 'iv_delete4'", ImageView.class);
        view_iv_delete4 = ivDelete4View;
        ivDelete4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_delete4();
            }
        });
        // The remaining views get no listener, so they are assigned directly and are not kept
        // here.
        target.btnAddClassified = Utils.findRequiredViewAsType(source, R.id.btnAddClassified, "field 'btnAddClassified'", Button.class);
        target.etclassifiedtitle = Utils.findRequiredViewAsType(source, R.id.etclassifiedtitle, "field 'etclassifiedtitle'", EditText.class);
        target.etclassifiedbrand = Utils.findRequiredViewAsType(source, R.id.etclassifiedbrand, "field 'etclassifiedbrand'", EditText.class);
        target.etclassifieddescription = Utils.findRequiredViewAsType(source, R.id.etclassifieddescription, "field 'etclassifieddescription'", EditText.class);
        target.etclassifiedspecification = Utils.findRequiredViewAsType(source, R.id.etclassifiedspecification, "field 'etclassifiedspecification'", EditText.class);
        target.etExpectedPrice = Utils.findRequiredViewAsType(source, R.id.etExpectedPrice, "field 'etExpectedPrice'", EditText.class);
        target.lin_add_photo = Utils.findRequiredViewAsType(source, R.id.lin_add_photo, "field 'lin_add_photo'", LinearLayout.class);
        target.addDescClassified = Utils.findRequiredViewAsType(source, R.id.addDescClassified, "field 'addDescClassified'", TextView.class);
        target.etclassifiedFeatures = Utils.findRequiredViewAsType(source, R.id.etclassifiedFeatures, "field 'etclassifiedFeatures'", EditText.class);
        target.classified_mention = Utils.findRequiredViewAsType(source, R.id.classified_mention, "field 'classified_mention'", TextView.class);
        target.tvClassifiedPurchaseYear = Utils.findRequiredViewAsType(source, R.id.tvClassifiedPurchaseYear, "field 'tvClassifiedPurchaseYear'", TextView.class);
        target.tvClassifiedCondition = Utils.findRequiredViewAsType(source, R.id.tvClassifiedCondition, "field 'tvClassifiedCondition'", TextView.class);
        target.rb_old = Utils.findRequiredViewAsType(source, R.id.rb_old, "field 'rb_old'", RadioButton.class);
        target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMyClassifiedActivity target = this.target;
        // A second call finds target null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any later call even if a step below throws.
        this.target = null;
        target.toolBar = null;
        target.spinnerCategory = null;
        target.spinnerSubCategory = null;
        target.sip_year = null;
        target.imgAdd1 = null;
        target.imgAdd2 = null;
        target.imgAdd3 = null;
        target.imgAdd4 = null;
        target.iv_delete1 = null;
        target.iv_delete2 = null;
        target.iv_delete3 = null;
        target.iv_delete4 = null;
        target.btnAddClassified = null;
        target.etclassifiedtitle = null;
        target.etclassifiedbrand = null;
        target.etclassifieddescription = null;
        target.etclassifiedspecification = null;
        target.etExpectedPrice = null;
        target.lin_add_photo = null;
        target.addDescClassified = null;
        target.etclassifiedFeatures = null;
        target.classified_mention = null;
        target.tvClassifiedPurchaseYear = null;
        target.tvClassifiedCondition = null;
        target.rb_old = null;
        target.rb_new = null;
        // The anonymous listeners capture the activity. Removing them stops the views from keeping
        // it reachable after unbind.
        view_imgAdd1.setOnClickListener(null);
        view_imgAdd1 = null;
        view_imgAdd2.setOnClickListener(null);
        view_imgAdd2 = null;
        view_imgAdd3.setOnClickListener(null);
        view_imgAdd3 = null;
        view_imgAdd4.setOnClickListener(null);
        view_imgAdd4 = null;
        view_iv_delete1.setOnClickListener(null);
        view_iv_delete1 = null;
        view_iv_delete2.setOnClickListener(null);
        view_iv_delete2 = null;
        view_iv_delete3.setOnClickListener(null);
        view_iv_delete3 = null;
        view_iv_delete4.setOnClickListener(null);
        view_iv_delete4 = null;
    }
}
