/*
 * Binds the ten view fields of a GameListAdpter.ViewHolder to views found by id inside a row's
 * root view, and clears them again on unbind. The constructor must run first. It stores the holder
 * and fills each field, and fails if an id is missing or its view has the wrong type. unbind then
 * nulls every field and the stored holder, so a second unbind throws.
 */
package com.zalnoro.KBG;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class GameListAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private GameListAdpter.ViewHolder target;

  @UiThread
  public GameListAdpter$ViewHolder_ViewBinding(GameListAdpter.ViewHolder target, View source) {
    this.target = target;

    target.ivSponsorImage = Utils.findRequiredViewAsType(source, R.id.ivSponsorImage, "field 'ivSponsorImage'", ImageView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tvSponsor, "field 'tvSponsor'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    // ivPlayGame is looked up as a TextView, not an ImageView, so the layout view with this id
    // must be a TextView or a subclass of it.
    target.ivPlayGame = Utils.findRequiredViewAsType(source, R.id.ivPlayGame, "field 'ivPlayGame'", TextView.class);
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.llSponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameCategory = Utils.findRequiredViewAsType(source, R.id.tvGameCategory, "field 'tvGameCategory'", TextView.class);
    target.tvSponsorName = Utils.findRequiredViewAsType(source, R.id.tvSponsorName, "field 'tvSponsorName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.lin_chane_back = Utils.findRequiredViewAsType(source, R.id.lin_chane_back, "field 'lin_chane_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a repeat call stops at the check
    // above, even if this one is interrupted.
    this.target = null;

    target.ivSponsorImage = null;
    target.tvSponsor = null;
    target.tvCategory = null;
    target.ivPlayGame = null;
    target.llSponsor = null;
    target.tvGameName = null;
    target.tvGameCategory = null;
    target.tvSponsorName = null;
    target.tvResult = null;
    target.lin_chane_back = null;
  }
}
