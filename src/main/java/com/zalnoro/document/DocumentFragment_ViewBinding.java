/*
 * Binds the annotated view fields and the two click handlers of DocumentFragment to views found in
 * its inflated layout, and undoes all of it on unbind. The constructor looks up each required view
 * by id and casts it to the field's type. It wires the close icon and the add button to imgClose()
 * and fab_doc() through debouncing click listeners. It also keeps those two views in its own
 * fields so that unbind can detach their listeners after clearing the fragment's references.
 */
package com.zalnoro.document;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DocumentFragment_ViewBinding implements Unbinder {
  private DocumentFragment target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View imgCloseView;

  private View fabDocView;

  @UiThread
  public DocumentFragment_ViewBinding(final DocumentFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has a
    // different type.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy_doc = Utils.findRequiredViewAsType(source, R.id.recy_doc, "field 'recy_doc'", RecyclerView.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // Debouncing ignores further clicks until the current one has been handled, so rapid taps call
    // imgClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgClose();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_doc, "field 'fab_doc' and method 'fab_doc'");
    target.fab_doc = Utils.castView(view, R.id.fab_doc, "field 'fab_doc'", FloatingActionButton.class);
    fabDocView = view;
    // Debounced like the close icon, so a double tap launches the permission check and
    // AddDocumentActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fab_doc();
      }
    });
  }

  /**
   * Works only once per binding: a second call finds target null and throws. Clearing the fields
   * and listeners drops the references between the fragment and its old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
    target.linLayNoData = null;
    target.lin_ps_load = null;
    target.swipe = null;
    target.recy_doc = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;
    target.imgIcon = null;
    target.rel_root = null;
    target.fab_doc = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    fabDocView.setOnClickListener(null);
    fabDocView = null;
  }
}
