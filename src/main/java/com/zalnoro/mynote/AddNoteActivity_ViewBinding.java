/*
 * Assigns the six views of AddNoteActivity's layout to its public fields by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has a different type.
 */
package com.zalnoro.mynote;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  @UiThread
  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
    this.target = target;

    target.addNoteActivityEdtNoteTitle = Utils.findRequiredViewAsType(source, R.id.addNoteActivityEdtNoteTitle, "field 'addNoteActivityEdtNoteTitle'", FincasysEditText.class);
    target.addNoteActivityEdtNoteDescription = Utils.findRequiredViewAsType(source, R.id.addNoteActivityEdtNoteDescription, "field 'addNoteActivityEdtNoteDescription'", FincasysEditText.class);
    target.addNoteActivityBtnSaveNote = Utils.findRequiredViewAsType(source, R.id.addNoteActivityBtnSaveNote, "field 'addNoteActivityBtnSaveNote'", FincasysButton.class);
    target.addNoteActivitySwitchShareWithAdmin = Utils.findRequiredViewAsType(source, R.id.addNoteActivitySwitchShareWithAdmin, "field 'addNoteActivitySwitchShareWithAdmin'", SwitchMaterial.class);
    target.addNoteActivityLinLayShareWithAdmin = Utils.findRequiredViewAsType(source, R.id.addNoteActivityLinLayShareWithAdmin, "field 'addNoteActivityLinLayShareWithAdmin'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoteActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNoteActivityEdtNoteTitle = null;
    target.addNoteActivityEdtNoteDescription = null;
    target.addNoteActivityBtnSaveNote = null;
    target.addNoteActivitySwitchShareWithAdmin = null;
    target.addNoteActivityLinLayShareWithAdmin = null;
    target.toolBar = null;
  }
}
