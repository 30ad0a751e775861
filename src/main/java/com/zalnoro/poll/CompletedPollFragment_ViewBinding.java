/*
 * Connects CompletedPollFragment's view fields to views found by id in its inflated layout and
 * routes clicks on the close icon to the fragment's imgClose method through ImgCloseListener.
 * ButterKnife.bind builds it; unbind clears every field and the listener again.
 */
package com.zalnoro.poll;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class CompletedPollFragment_ViewBinding implements Unbinder {
        /**
         * Set to null by unbind, which marks the bindings as cleared.
         */
        private CompletedPollFragment target;
        /**
         * Kept so that unbind can remove the click listener from the same view.
         */
        private View imgCloseView;

        @UiThread
    public CompletedPollFragment_ViewBinding(CompletedPollFragment target, View source) {
            this.target = target;

                // Each lookup throws if the id is missing or the view has the wrong type. The
                // description string names the field in that error message.
                target.ReVoting = Utils.findRequiredViewAsType(source, R.id.Re_Voting, "field 'ReVoting'", RecyclerView.class);
                target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
                target.textView = Utils.findRequiredViewAsType(source, R.id.noData, "field 'textView'", TextView.class);
                target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
                target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
                target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
                // Found once and cast separately, because the same view is both a field and a
                // click source.
                View viewImgClose = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
                target.imgClose = Utils.castView(viewImgClose, R.id.imgClose, "field 'imgClose'", ImageView.class);
                this.imgCloseView = viewImgClose;
                viewImgClose.setOnClickListener(new ImgCloseListener(target));
                target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
                target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
                target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
          }

    @Override
    @CallSuper
    public void unbind() {
            CompletedPollFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

                target.ReVoting = null;
                target.lin_ps_load = null;
                target.textView = null;
                target.linLayNoData = null;
                target.relativeSearchCart = null;
                target.etSearch = null;
                target.imgClose = null;
                target.imgIcon = null;
                target.swipeRefreshLayout = null;
                target.rel_root = null;

                // Removing the listener drops the view's reference to the fragment through
                // ImgCloseListener.
                this.imgCloseView.setOnClickListener(null);
                this.imgCloseView = null;
          }

}
