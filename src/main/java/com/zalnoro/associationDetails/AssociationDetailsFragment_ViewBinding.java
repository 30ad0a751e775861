/*
 * Fills AssociationDetailsFragment's view fields by looking up each id in the inflated view tree,
 * and clears them again in unbind. The constructor needs a source view that already contains every
 * listed id. unbind may run once per binding, and a second call throws IllegalStateException. No
 * click listeners are attached here, so any click handling for these views has to be set up by the
 * fragment.
 */
package com.zalnoro.associationDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnoro.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding of AssociationDetailsFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree.
 */
public class AssociationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private AssociationDetailsFragment target;

  @UiThread
  public AssociationDetailsFragment_ViewBinding(final AssociationDetailsFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is missing from source or the view is of another class. A layout change therefore fails when
    // the binding is created, not later as a NullPointerException. The fields are assigned
    // directly, so they cannot be private in the fragment.
    target.building_details_fragment_tvAuthoritiesView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvAuthoritiesView, "field 'building_details_fragment_tvAuthoritiesView'", TextView.class);
    target.building_img = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_building_img, "field 'building_img'", ImageView.class);
    // Cast to CircleImageView, so the layout element with id cir_logo must be that class or a
    // subclass.
    target.cir_logo = Utils.findRequiredViewAsType(source, R.id.cir_logo, "field 'cir_logo'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_recy_authority, "field 'recyclerView'", RecyclerView.class);
    target.recy_commiteeMember = Utils.findRequiredViewAsType(source, R.id.recy_commiteeMember, "field 'recy_commiteeMember'", RecyclerView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_main_container, "field 'main_container'", NestedScrollView.class);
    // Several of these ids carry the building_details_fragment_ prefix and are the same ids
    // BuildingDetailsFragment_ViewBinding looks up. Renaming one in R affects both bindings.
    target.tv_appart_name = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_appart_name, "field 'tv_appart_name'", TextView.class);
    target.tv_build_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_address, "field 'tv_build_address'", TextView.class);
    target.building_details_fragment_tv_build_website = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_website, "field 'building_details_fragment_tv_build_website'", TextView.class);
    target.building_details_fragment_tv_build_number = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_number, "field 'building_details_fragment_tv_build_number'", TextView.class);
    target.building_details_fragment_tv_build_email = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_email, "field 'building_details_fragment_tv_build_email'", TextView.class);
    target.lin_building_details_fragment_website = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_website, "field 'lin_building_details_fragment_website'", LinearLayout.class);
    target.lin_building_details_fragment_email = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_email, "field 'lin_building_details_fragment_email'", LinearLayout.class);
    target.lin_building_details_fragment_number = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_number, "field 'lin_building_details_fragment_number'", LinearLayout.class);
    target.iv_share_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_iv_share_address, "field 'iv_share_address'", ImageView.class);
    // linLayNoData and nodata use unprefixed ids, which BuildingDetailsFragment_ViewBinding also
    // binds.
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.building_details_fragment_tvnumber = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvnumber, "field 'building_details_fragment_tvnumber'", TextView.class);
    target.building_details_fragment_tvaddress = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvaddress, "field 'building_details_fragment_tvaddress'", TextView.class);
    target.building_details_fragment_tvemail = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvemail, "field 'building_details_fragment_tvemail'", TextView.class);
    target.building_details_fragment_tvwebsite = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvwebsite, "field 'building_details_fragment_tvwebsite'", TextView.class);
    // The view is cast to LinearLayout, not ProgressBar, so the layout element must be a
    // LinearLayout and the field's declared type must accept one.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_progress_bar, "field 'progressBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is cleared before any view is nulled. A second
    // unbind then sees null and throws "Bindings already cleared." instead of running again.
    AssociationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to this view tree. The fragment
    // must not read these fields after unbind until a new binding is made.
    target.building_details_fragment_tvAuthoritiesView = null;
    target.building_img = null;
    target.cir_logo = null;
    target.recyclerView = null;
    target.recy_commiteeMember = null;
    target.main_container = null;
    target.tv_appart_name = null;
    target.tv_build_address = null;
    target.building_details_fragment_tv_build_website = null;
    target.building_details_fragment_tv_build_number = null;
    target.building_details_fragment_tv_build_email = null;
    target.lin_building_details_fragment_website = null;
    target.lin_building_details_fragment_email = null;
    target.lin_building_details_fragment_number = null;
    target.iv_share_address = null;
    target.linLayNoData = null;
    target.nodata = null;
    target.building_details_fragment_tvnumber = null;
    target.building_details_fragment_tvaddress = null;
    target.building_details_fragment_tvemail = null;
    target.building_details_fragment_tvwebsite = null;
    target.progressBar = null;
  }
}
