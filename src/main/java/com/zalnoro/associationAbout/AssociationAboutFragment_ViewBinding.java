/*
 * Binds the five view fields of AssociationAboutFragment to views found under the fragment's root,
 * and clears them on unbind. unbind works once, and a second call sees target already null and
 * throws IllegalStateException.
 */
package com.zalnoro.associationAbout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class AssociationAboutFragment_ViewBinding implements Unbinder {
  private AssociationAboutFragment target;

  @UiThread
  public AssociationAboutFragment_ViewBinding(AssociationAboutFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. The quoted field
    // name goes into the error when the view is missing.
    target.recy_about = Utils.findRequiredViewAsType(source, R.id.recy_about, "field 'recy_about'", RecyclerView.class);
    target.building_details_fragment_progress_bar = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_progress_bar, "field 'building_details_fragment_progress_bar'", LinearLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.recy_about = null;
    target.building_details_fragment_progress_bar = null;
    target.linLayNoData = null;
    target.imgIcon = null;
    target.nodata = null;
  }
}
