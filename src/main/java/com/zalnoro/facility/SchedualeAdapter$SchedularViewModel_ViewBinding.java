/*
 * Fills and clears the four view fields of SchedualeAdapter.SchedularViewModel for one inflated
 * schedule row. ButterKnife.bind runs this constructor inside the holder's constructor, before the
 * holder reads recy_sub and iv_down to record their starting state, so those lookups must succeed
 * first. unbind nulls the fields and throws on a second call.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class SchedualeAdapter$SchedularViewModel_ViewBinding implements Unbinder
{
    private SchedualeAdapter.SchedularViewModel target;

    @UiThread
    public SchedualeAdapter$SchedularViewModel_ViewBinding(SchedualeAdapter.SchedularViewModel target, View source)
    {
        this.target = target;

        target.txt_day = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txt_day'", TextView.class);
        // line is looked up as a plain View, since the adapter only toggles its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recy_sub = Utils.findRequiredViewAsType(source, R.id.recy_sub, "field 'recy_sub'", RecyclerView.class);
        target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SchedualeAdapter.SchedularViewModel target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;

            target.txt_day = null;
            target.line = null;
            target.recy_sub = null;
            target.iv_down = null;
        }
    }
}
