/*
 * Connects the views of a FeedCommentSheetFragment's layout to its fields and click methods, and
 * later undoes that. The constructor finds each required view under the source view by id, casts
 * it to the field's type and stores it on the target. Three views also get debounced click
 * listeners that call the target's btn_add, imgBack and iv_delete_char. unbind may run once after
 * the constructor: it nulls every field it set on the target and detaches the three listeners, and
 * a second call throws.
 */
package com.zalnoro.timeline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.tabs.TabLayout;

public class FeedCommentSheetFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it first so that a second unbind call finds null and throws.
   */
  private FeedCommentSheetFragment target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners; only the
   * btn_add view is also stored on the target, as an ImageView.
   */
  private View btnAddView;

  private View imgBackView;

  private View ivDeleteCharView;

  @UiThread
  public FeedCommentSheetFragment_ViewBinding(final FeedCommentSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view has a
    // different type, and the message names the quoted field. The layout must therefore contain
    // every one of these ids.
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.lin_com = Utils.findRequiredViewAsType(source, R.id.lin_com, "field 'lin_com'", LinearLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    // The btn_add view is looked up once and serves both the btnAdd field and the click handler,
    // which is why the description string names both.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'btn_add'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely, so a fast double
    // tap calls btn_add only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add();
      }
    });
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.swipeComment = Utils.findRequiredViewAsType(source, R.id.swipeComment, "field 'swipeComment'", SwipeRefreshLayout.class);
    target.TvComment = Utils.findRequiredViewAsType(source, R.id.TvComment, "field 'TvComment'", TextView.class);
    // imgBack and iv_delete_char have no field on the target; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    ivDeleteCharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedCommentSheetFragment target = this.target;
    // A null target means unbind already ran, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_comment = null;
    target.et_comment = null;
    target.lin_com = null;
    target.tv_nodata = null;
    target.ps_bar = null;
    target.btnAdd = null;
    target.iv_keyboard_icon = null;
    target.rel_emojikey = null;
    target.mainLayout = null;
    target.tabLayoutSticker = null;
    target.viewPagerSticker = null;
    target.swipeComment = null;
    target.TvComment = null;

    // Removing each listener drops its captured reference to the target, so these views no longer
    // keep the fragment reachable through them.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivDeleteCharView.setOnClickListener(null);
    ivDeleteCharView = null;
  }
}
