/*
 * Connects CurrentPollFragment's fields to the views in its inflated layout and undoes that link
 * on unbind. The constructor looks each view up by id, casts it to the field's type and assigns
 * it, and attaches a debounced click listener to the close icon. unbind nulls every field,
 * detaches that listener and may run only once.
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

public class CurrentPollFragment_ViewBinding implements Unbinder {
    private CurrentPollFragment target;
    /**
     * Held separately so that unbind can remove the click listener after the fragment's field has
     * been cleared.
     */
    private View imgCloseView;

    @UiThread
    public CurrentPollFragment_ViewBinding(final CurrentPollFragment currentPollFragment, View view) {
        this.target = currentPollFragment;
        currentPollFragment.ReVoting = Utils.findRequiredViewAsType(view, R.id.Re_Voting, "field 'ReVoting'", RecyclerView.class);
        currentPollFragment.lin_ps_load = Utils.findRequiredViewAsType(view, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        currentPollFragment.textView = Utils.findRequiredViewAsType(view, R.id.noData, "field 'textView'", TextView.class);
        currentPollFragment.linLayNoData = Utils.findRequiredViewAsType(view, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        currentPollFragment.relativeSearchCart = Utils.findRequiredViewAsType(view, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        currentPollFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The close icon is looked up once and used both for the field and for the click listener
        // that calls the fragment's imgClose method.
        View findRequiredView = Utils.findRequiredView(view, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
        currentPollFragment.imgClose = Utils.castView(findRequiredView, R.id.imgClose, "field 'imgClose'", ImageView.class);
        this.imgCloseView = findRequiredView;
        findRequiredView.setOnClickListener(new ImgCloseClickListener(currentPollFragment));
        currentPollFragment.imgIcon = Utils.findRequiredViewAsType(view, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        currentPollFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        currentPollFragment.rel_root = Utils.findRequiredViewAsType(view, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrentPollFragment currentPollFragment = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (currentPollFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        currentPollFragment.ReVoting = null;
        currentPollFragment.lin_ps_load = null;
        currentPollFragment.textView = null;
        currentPollFragment.linLayNoData = null;
        currentPollFragment.relativeSearchCart = null;
        currentPollFragment.etSearch = null;
        currentPollFragment.imgClose = null;
        currentPollFragment.imgIcon = null;
        currentPollFragment.swipeRefreshLayout = null;
        currentPollFragment.rel_root = null;
        // Removing the listener drops its reference to the fragment held by the view.
        this.imgCloseView.setOnClickListener(null);
        this.imgCloseView = null;
    }
}
