/*
 * Connects MyFacilityFragment's public view fields to the views inside its inflated layout, and
 * clears them again. The constructor looks up each view by id under source and casts it to the
 * field's type, failing if a view is missing or has another type. unbind nulls the same fields and
 * can run only once.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class MyFacilityFragment_ViewBinding implements Unbinder
{
    private MyFacilityFragment target;

    @UiThread
    public MyFacilityFragment_ViewBinding(MyFacilityFragment target, View source)
    {
        this.target = target;

        // The quoted field name is used only in the lookup's failure message.
        target.recy_Myfacility_list = Utils.findRequiredViewAsType(source, R.id.recy_Myfacility_list, "field 'recy_Myfacility_list'", RecyclerView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.ps_barem = Utils.findRequiredViewAsType(source, R.id.ps_barem, "field 'ps_barem'", ProgressBar.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.TvNoFacilitiesAvailable = Utils.findRequiredViewAsType(source, R.id.TvNoFacilitiesAvailable, "field 'TvNoFacilitiesAvailable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyFacilityFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;

            // Nulling the fields drops the fragment's references to the old layout's views.
            target.recy_Myfacility_list = null;
            target.linLayNoData = null;
            target.ps_barem = null;
            target.imgIcon = null;
            target.swipe = null;
            target.TvNoFacilitiesAvailable = null;
        }
    }
}
