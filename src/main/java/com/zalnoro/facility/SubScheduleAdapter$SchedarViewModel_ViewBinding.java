/*
 * Fills and clears the single txt_day field of SubScheduleAdapter.SchedarViewModel for one
 * time-slot row. The constructor finds the TextView by id and fails if it is missing or is not a
 * TextView; unbind nulls the field and throws if called a second time.
 */
package com.zalnoro.facility;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class SubScheduleAdapter$SchedarViewModel_ViewBinding implements Unbinder
{
    private SubScheduleAdapter.SchedarViewModel target;

    @UiThread
    public SubScheduleAdapter$SchedarViewModel_ViewBinding(SubScheduleAdapter.SchedarViewModel target, View source)
    {
        this.target = target;

        target.txt_day = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txt_day'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SubScheduleAdapter.SchedarViewModel target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;

            target.txt_day = null;
        }
    }
}
