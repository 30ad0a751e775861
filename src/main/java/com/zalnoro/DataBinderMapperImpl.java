/*
 * Maps layout resource ids and view tags to binding objects for fifteen layouts, and lists one
 * dependency mapper for layouts it does not handle. A static table turns each R.layout id into a
 * local id from 1 to 15. getDataBinder switches on that local id, checks the root view's tag
 * against the expected "layout/<name>_0" string, and then builds the matching binding class.
 * getLayoutId works the other way, from tag string to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup, and every
 * table is filled once in a static initializer.
 */
package com.zalnoro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnoro.databinding.ActivityPayWithPhonePeBindingImpl;
import com.zalnoro.databinding.ActivityPointsViewAllPropertyBindingImpl;
import com.zalnoro.databinding.ActivityPropertyExpoDetailsBindingImpl;
import com.zalnoro.databinding.ActivityPropertyPlansBindingImpl;
import com.zalnoro.databinding.FragmentAllPlansBindingImpl;
import com.zalnoro.databinding.FragmentCredaiPointBindingImpl;
import com.zalnoro.databinding.FragmentDescriptionBindingImpl;
import com.zalnoro.databinding.FragmentGalleryBindingImpl;
import com.zalnoro.databinding.FragmentMyPlanBindingImpl;
import com.zalnoro.databinding.FragmentPropertyAllPlansBindingImpl;
import com.zalnoro.databinding.FragmentPropertyMyPlanBindingImpl;
import com.zalnoro.databinding.FragmentPropertyPointsBindingImpl;
import com.zalnoro.databinding.FragmentReviewBindingImpl;
import com.zalnoro.databinding.LayoutPropertyMyPlanBindingImpl;
import com.zalnoro.databinding.LayoutViewPropertyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so in
   * getDataBinder a 0 means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPAYWITHPHONEPE = 1;

  private static final int LAYOUT_ACTIVITYPOINTSVIEWALLPROPERTY = 2;

  private static final int LAYOUT_ACTIVITYPROPERTYEXPODETAILS = 3;

  private static final int LAYOUT_ACTIVITYPROPERTYPLANS = 4;

  private static final int LAYOUT_FRAGMENTALLPLANS = 5;

  private static final int LAYOUT_FRAGMENTCREDAIPOINT = 6;

  private static final int LAYOUT_FRAGMENTDESCRIPTION = 7;

  private static final int LAYOUT_FRAGMENTGALLERY = 8;

  private static final int LAYOUT_FRAGMENTMYPLAN = 9;

  private static final int LAYOUT_FRAGMENTPROPERTYALLPLANS = 10;

  private static final int LAYOUT_FRAGMENTPROPERTYMYPLAN = 11;

  private static final int LAYOUT_FRAGMENTPROPERTYPOINTS = 12;

  private static final int LAYOUT_FRAGMENTREVIEW = 13;

  private static final int LAYOUT_LAYOUTPROPERTYMYPLAN = 14;

  private static final int LAYOUT_LAYOUTVIEWPROPERTY = 15;

  /**
   * Keyed by R.layout id and valued by the local constants above; the capacity of 15 matches the
   * fifteen puts below. Adding a layout needs a new constant, a put here, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put here, getDataBinder
   * returns null for that layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_with_phone_pe, LAYOUT_ACTIVITYPAYWITHPHONEPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_view_all_property, LAYOUT_ACTIVITYPOINTSVIEWALLPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_expo_details, LAYOUT_ACTIVITYPROPERTYEXPODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_plans, LAYOUT_ACTIVITYPROPERTYPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_plans, LAYOUT_FRAGMENTALLPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credai_point, LAYOUT_FRAGMENTCREDAIPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_description, LAYOUT_FRAGMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_all_plans, LAYOUT_FRAGMENTPROPERTYALLPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_my_plan, LAYOUT_FRAGMENTPROPERTYMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_points, LAYOUT_FRAGMENTPROPERTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_property_my_plan, LAYOUT_LAYOUTPROPERTYMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_property, LAYOUT_LAYOUTVIEWPROPERTY);
  }

  /**
   * Builds a new one-element list on each call, holding a new base adapters mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the data binding adapters' mapper: the Paytm native SDK and EasyPay modules, whose
    // generated mappers were listed here too, are not part of this build.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. Returns null when layoutId is not one of
   * the fifteen layouts above. Throws when the layout is known but the view's tag is missing or
   * differs from the tag expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_gallery yields 8 and selects the LAYOUT_FRAGMENTGALLERY case;
    // any id never put into the table yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag cannot be matched to a binding class, so it raises
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local id with one expected tag string and one binding class, and these
      // must stay in step with both lookup tables.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYWITHPHONEPE: {
          // Only the exact tag ending in _0 is accepted. equals is called on the string constant,
          // so a tag of any other value or type fails the check and reaches the throw below.
          if ("layout/activity_pay_with_phone_pe_0".equals(tag)) {
            return new ActivityPayWithPhonePeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_with_phone_pe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSVIEWALLPROPERTY: {
          if ("layout/activity_points_view_all_property_0".equals(tag)) {
            return new ActivityPointsViewAllPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_view_all_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYEXPODETAILS: {
          if ("layout/activity_property_expo_details_0".equals(tag)) {
            return new ActivityPropertyExpoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_expo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYPLANS: {
          if ("layout/activity_property_plans_0".equals(tag)) {
            return new ActivityPropertyPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPLANS: {
          if ("layout/fragment_all_plans_0".equals(tag)) {
            return new FragmentAllPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDAIPOINT: {
          if ("layout/fragment_credai_point_0".equals(tag)) {
            return new FragmentCredaiPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credai_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIPTION: {
          if ("layout/fragment_description_0".equals(tag)) {
            return new FragmentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPLAN: {
          if ("layout/fragment_my_plan_0".equals(tag)) {
            return new FragmentMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYALLPLANS: {
          if ("layout/fragment_property_all_plans_0".equals(tag)) {
            return new FragmentPropertyAllPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_all_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYMYPLAN: {
          if ("layout/fragment_property_my_plan_0".equals(tag)) {
            return new FragmentPropertyMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYPOINTS: {
          if ("layout/fragment_property_points_0".equals(tag)) {
            return new FragmentPropertyPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new FragmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROPERTYMYPLAN: {
          if ("layout/layout_property_my_plan_0".equals(tag)) {
            return new LayoutPropertyMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_property_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWPROPERTY: {
          if ("layout/layout_view_property_0".equals(tag)) {
            return new LayoutViewPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_property is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every matched case either returns
    // a binding or throws.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check matters because unboxing a missing entry's null into int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any id other than 0 to 3 comes
    // back as null instead of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable id to name table; id 0 maps to "_all" and ids 1 to 3 to the variable names.
   * It is filled once in the static block, and the private constructor prevents instances.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys must be the same strings getDataBinder
   * compares tags against, or the layout id found for a tag would disagree with the binding built
   * for it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_pay_with_phone_pe_0", R.layout.activity_pay_with_phone_pe);
      sKeys.put("layout/activity_points_view_all_property_0", R.layout.activity_points_view_all_property);
      sKeys.put("layout/activity_property_expo_details_0", R.layout.activity_property_expo_details);
      sKeys.put("layout/activity_property_plans_0", R.layout.activity_property_plans);
      sKeys.put("layout/fragment_all_plans_0", R.layout.fragment_all_plans);
      sKeys.put("layout/fragment_credai_point_0", R.layout.fragment_credai_point);
      sKeys.put("layout/fragment_description_0", R.layout.fragment_description);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_my_plan_0", R.layout.fragment_my_plan);
      sKeys.put("layout/fragment_property_all_plans_0", R.layout.fragment_property_all_plans);
      sKeys.put("layout/fragment_property_my_plan_0", R.layout.fragment_property_my_plan);
      sKeys.put("layout/fragment_property_points_0", R.layout.fragment_property_points);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/layout_property_my_plan_0", R.layout.layout_property_my_plan);
      sKeys.put("layout/layout_view_property_0", R.layout.layout_view_property);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
