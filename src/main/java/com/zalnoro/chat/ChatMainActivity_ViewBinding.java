/*
 * Connects ChatMainActivity to its layout. The constructor looks up each bound view under source
 * and stores it in the activity's field. For clickable views it attaches a listener that calls the
 * activity's matching method and keeps the view in a private field. unbind reverses this by
 * nulling the activity fields and detaching those listeners. The one-argument constructor searches
 * the window's decor view, so the content view must already be set.
 */
package com.zalnoro.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding of ChatMainActivity: its @BindView fields and @OnClick methods; unbind releases them.
 */
public class ChatMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to refuse a second call.
   */
  private ChatMainActivity target;
  /**
   * Held only so unbind can detach the listener; iv_back and iv_home have no activity field at
   * all.
   */
  private View viewiv_back;
  private View viewiv_home;
  private View viewiv_more;
  private View viewiv_play;

  @UiThread
  public ChatMainActivity_ViewBinding(ChatMainActivity target) {
    // The whole window is the search root, so every id below must be in the content view set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMainActivity_ViewBinding(final ChatMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.fab_new_messsage = Utils.findRequiredViewAsType(source, R.id.fab_new_messsage, "field 'fab_new_messsage'", FloatingActionButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_chat, "field 'toolbar'", Toolbar.class);
    target.MainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'MainView'", LinearLayout.class);
    // One local is reused per clickable view: it is found, cast into the field, kept for unbind,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'iv_more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewiv_more = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls iv_more once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_more();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'iv_play'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    viewiv_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_play();
      }
    });
    // Method-only binding: the click reaches iv_back, but the activity gets no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'iv_home'");
    viewiv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_home();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set are cleared; after this the activity sees null in each
    // of them.
    target.tabLayout = null;
    target.viewPager = null;
    target.fab_new_messsage = null;
    target.tv_title = null;
    target.toolbar = null;
    target.MainView = null;
    target.iv_more = null;
    target.iv_play = null;

    // Each anonymous listener holds target, so removing it keeps the views from reaching the
    // activity after unbind.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewiv_home.setOnClickListener(null);
    viewiv_home = null;

    viewiv_more.setOnClickListener(null);
    viewiv_more = null;

    viewiv_play.setOnClickListener(null);
    viewiv_play = null;
  }
}
