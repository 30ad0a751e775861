/*
 * Connects BuildingDetailsFragment's view fields to views in its inflated layout. The constructor
 * resolves each id in source and casts it to the field's type, and unbind nulls the same fields in
 * the same order. Data flows one way, from the view tree into the fragment. No listeners are set
 * here, so any click handling for these views has to come from the fragment. A binding is
 * single-use: after unbind it holds no target and a further unbind throws IllegalStateException.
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
 * ButterKnife binding of BuildingDetailsFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree.
 */
public class BuildingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind.
   */
  private BuildingDetailsFragment target;

  @UiThread
  public BuildingDetailsFragment_ViewBinding(final BuildingDetailsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException at this line. The message names the quoted field, not the id, so check
    // the R.id on the same line when it fails. The lookup always goes by the R.id argument; the
    // quoted text only labels the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_recy_authority, "field 'recyclerView'", RecyclerView.class);
    // recyclerView, linLayNoData, nodata, progressBar, main_container, cir_logo, building_img,
    // iv_share_address and the contact fields use the same ids as
    // AssociationDetailsFragment_ViewBinding. Renaming any of them in R touches both bindings.
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    // Most fields from here to tv_appart_name drop the building_details_fragment_ prefix that
    // their ids carry. tv_builder_name, for example, reads
    // building_details_fragment_tv_builder_name, so search by id when tracing a view.
    target.tv_builder_name = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_name, "field 'tv_builder_name'", TextView.class);
    target.tv_build_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_address, "field 'tv_build_address'", TextView.class);
    target.tv_builder_mobile = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_mobile, "field 'tv_builder_mobile'", TextView.class);
    target.tv_builder_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_builder_address, "field 'tv_builder_address'", TextView.class);
    // The six count views (blocks, units, population, staff, car and bike) are plain TextViews.
    // The fragment must turn a number into a String before setting it, because
    // TextView.setText(int) treats an int as a string resource id.
    target.tv_no_of_block = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_block, "field 'tv_no_of_block'", TextView.class);
    target.tv_no_of_unit = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_unit, "field 'tv_no_of_unit'", TextView.class);
    target.tv_no_of_population = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_population, "field 'tv_no_of_population'", TextView.class);
    target.tv_no_of_staff = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_staff, "field 'tv_no_of_staff'", TextView.class);
    target.tv_no_of_car = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_car, "field 'tv_no_of_car'", TextView.class);
    target.tv_no_of_bike = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_no_of_bike, "field 'tv_no_of_bike'", TextView.class);
    // Website, e-mail and number each have a value TextView and a separate LinearLayout row, bound
    // a few lines below. The row can be shown or hidden as a unit, apart from the value's text.
    target.building_details_fragment_tv_build_website = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_website, "field 'building_details_fragment_tv_build_website'", TextView.class);
    target.building_details_fragment_tv_build_email = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_email, "field 'building_details_fragment_tv_build_email'", TextView.class);
    target.building_details_fragment_tv_build_number = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_build_number, "field 'building_details_fragment_tv_build_number'", TextView.class);
    target.lin_building_details_fragment_website = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_website, "field 'lin_building_details_fragment_website'", LinearLayout.class);
    target.lin_building_details_fragment_email = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_email, "field 'lin_building_details_fragment_email'", LinearLayout.class);
    target.lin_building_details_fragment_number = Utils.findRequiredViewAsType(source, R.id.lin_building_details_fragment_number, "field 'lin_building_details_fragment_number'", LinearLayout.class);
    target.tv_appart_based = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_appart_based, "field 'tv_appart_based'", TextView.class);
    target.tv_appart_name = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_appart_name, "field 'tv_appart_name'", TextView.class);
    // Cast to CircleImageView from the hdodenhof library, so the layout element must be that
    // class.
    target.cir_logo = Utils.findRequiredViewAsType(source, R.id.cir_logo, "field 'cir_logo'", CircleImageView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_main_container, "field 'main_container'", NestedScrollView.class);
    // Cast to LinearLayout, not ProgressBar, so the field's declared type must accept a
    // LinearLayout and the layout element must be one.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_progress_bar, "field 'progressBar'", LinearLayout.class);
    target.iv_share_address = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_iv_share_address, "field 'iv_share_address'", ImageView.class);
    target.building_img = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_building_img, "field 'building_img'", ImageView.class);
    // From here on, most fields are named exactly after their ids, which makes the id-to-field
    // match direct. tv_bilding_info and nodata keep the shorter form.
    target.tv_bilding_info = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tv_bilding_info, "field 'tv_bilding_info'", TextView.class);
    // These building_details_fragment_tv* views are separate from the value views above. Setting
    // text on the wrong one is easy because many names differ only in a suffix, such as tvaddress,
    // tvAdress and tv_build_address.
    target.building_details_fragment_tvName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvName, "field 'building_details_fragment_tvName'", TextView.class);
    target.building_details_fragment_tvMobileNo = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvMobileNo, "field 'building_details_fragment_tvMobileNo'", TextView.class);
    target.building_details_fragment_tvnumber = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvnumber, "field 'building_details_fragment_tvnumber'", TextView.class);
    target.building_details_fragment_tvemail = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvemail, "field 'building_details_fragment_tvemail'", TextView.class);
    target.building_details_fragment_tvwebsite = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvwebsite, "field 'building_details_fragment_tvwebsite'", TextView.class);
    target.building_details_fragment_tvAdress = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvAdress, "field 'building_details_fragment_tvAdress'", TextView.class);
    target.building_details_fragment_tvBuilderView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBuilderView, "field 'building_details_fragment_tvBuilderView'", TextView.class);
    target.building_details_fragment_tvAuthoritiesView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvAuthoritiesView, "field 'building_details_fragment_tvAuthoritiesView'", TextView.class);
    target.building_details_fragment_tvStatisticalView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvStatisticalView, "field 'building_details_fragment_tvStatisticalView'", TextView.class);
    target.building_details_fragment_tvBlockName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBlockName, "field 'building_details_fragment_tvBlockName'", TextView.class);
    target.building_details_fragment_tvPopulationView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvPopulationView, "field 'building_details_fragment_tvPopulationView'", TextView.class);
    target.building_details_fragment_tvUnitName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvUnitName, "field 'building_details_fragment_tvUnitName'", TextView.class);
    target.building_details_fragment_tvStaffView = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvStaffView, "field 'building_details_fragment_tvStaffView'", TextView.class);
    target.building_details_fragment_tvCarParkingName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvCarParkingName, "field 'building_details_fragment_tvCarParkingName'", TextView.class);
    target.building_details_fragment_tvBikeParkingName = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvBikeParkingName, "field 'building_details_fragment_tvBikeParkingName'", TextView.class);
    target.building_details_fragment_society_info = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_society_info, "field 'building_details_fragment_society_info'", TextView.class);
    target.building_details_fragment_tvaddress = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvaddress, "field 'building_details_fragment_tvaddress'", TextView.class);
    target.building_details_fragment_tvpopulation = Utils.findRequiredViewAsType(source, R.id.building_details_fragment_tvpopulation, "field 'building_details_fragment_tvpopulation'", TextView.class);
    // nodata uses an unprefixed id shared with AssociationDetailsFragment_ViewBinding.
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field first, so a second unbind finds null and
    // throws "Bindings already cleared.".
    BuildingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's. A field bound above but not nulled here keeps its
    // view reachable from the fragment after unbind. All 45 fields bound above are nulled here in
    // the same order.
    target.recyclerView = null;
    target.linLayNoData = null;
    target.tv_builder_name = null;
    target.tv_build_address = null;
    target.tv_builder_mobile = null;
    target.tv_builder_address = null;
    target.tv_no_of_block = null;
    target.tv_no_of_unit = null;
    target.tv_no_of_population = null;
    target.tv_no_of_staff = null;
    target.tv_no_of_car = null;
    target.tv_no_of_bike = null;
    target.building_details_fragment_tv_build_website = null;
    target.building_details_fragment_tv_build_email = null;
    target.building_details_fragment_tv_build_number = null;
    target.lin_building_details_fragment_website = null;
    target.lin_building_details_fragment_email = null;
    target.lin_building_details_fragment_number = null;
    target.tv_appart_based = null;
    target.tv_appart_name = null;
    target.cir_logo = null;
    target.main_container = null;
    target.progressBar = null;
    target.iv_share_address = null;
    target.building_img = null;
    target.tv_bilding_info = null;
    target.building_details_fragment_tvName = null;
    target.building_details_fragment_tvMobileNo = null;
    target.building_details_fragment_tvnumber = null;
    target.building_details_fragment_tvemail = null;
    target.building_details_fragment_tvwebsite = null;
    target.building_details_fragment_tvAdress = null;
    target.building_details_fragment_tvBuilderView = null;
    target.building_details_fragment_tvAuthoritiesView = null;
    target.building_details_fragment_tvStatisticalView = null;
    target.building_details_fragment_tvBlockName = null;
    target.building_details_fragment_tvPopulationView = null;
    target.building_details_fragment_tvUnitName = null;
    target.building_details_fragment_tvStaffView = null;
    target.building_details_fragment_tvCarParkingName = null;
    target.building_details_fragment_tvBikeParkingName = null;
    target.building_details_fragment_society_info = null;
    target.building_details_fragment_tvaddress = null;
    target.building_details_fragment_tvpopulation = null;
    target.nodata = null;
  }
}
