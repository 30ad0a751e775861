/*
 * Binds the seven view fields of AssociationAboutAdapter.AssociationAboutViewHolder to views under
 * a row's root, and clears them again on unbind. The constructor must run before unbind. unbind
 * may run only once, because a second call finds target already null and throws.
 */
package com.zalnoro.associationAbout;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class AssociationAboutAdapter$AssociationAboutViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, and that null is what marks the bindings
   * as cleared.
   */
  private AssociationAboutAdapter.AssociationAboutViewHolder target;

  @UiThread
  public AssociationAboutAdapter$AssociationAboutViewHolder_ViewBinding(
      AssociationAboutAdapter.AssociationAboutViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. The quoted field
    // name goes into the error raised when a required view is missing.
    target.carddata = Utils.findRequiredViewAsType(source, R.id.carddata, "field 'carddata'", CardView.class);
    target.normal_text = Utils.findRequiredViewAsType(source, R.id.normal_text, "field 'normal_text'", FincasysTextView.class);
    target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", WebView.class);
    target.tv_hyperlink = Utils.findRequiredViewAsType(source, R.id.tv_hyperlink, "field 'tv_hyperlink'", FincasysTextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", CardView.class);
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.txtImageName = Utils.findRequiredViewAsType(source, R.id.txtImageName, "field 'txtImageName'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationAboutAdapter.AssociationAboutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of the row it was bound to.
    target.carddata = null;
    target.normal_text = null;
    target.web_notice = null;
    target.tv_hyperlink = null;
    target.cardImage = null;
    target.img_iv = null;
    target.txtImageName = null;
  }
}
