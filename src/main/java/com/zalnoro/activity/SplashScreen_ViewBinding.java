/*
 * Wires SplashScreen's txtVersion to the view with that id and clears it again on unbind. The
 * one-argument constructor searches the activity's whole window, and unbind may run only once for
 * each binding.
 */
package com.zalnoro.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

/**
 * Binds SplashScreen's @BindView field; unbind releases it.
 */
public class SplashScreen_ViewBinding implements Unbinder {
    private SplashScreen target;

    @UiThread
    public SplashScreen_ViewBinding(SplashScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashScreen_ViewBinding(SplashScreen target, View source) {
        this.target = target;
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashScreen target = this.target;
        // A second unbind fails here, because the first one nulls target before it clears the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtVersion = null;
    }
}
