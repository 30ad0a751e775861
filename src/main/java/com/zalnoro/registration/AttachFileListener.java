/*
 * Handles row events from the attachment list on the registration screen: removing a row, choosing
 * a file source for it, and storing its typed title. Each handler works directly on the owner's
 * addFileModel list, and removal then has the owner redraw the list and re-run checkCondition.
 */
package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.StrictMode;

import androidx.appcompat.app.AlertDialog;

import com.zalnoro.activity.ClickImageActivity;

class AttachFileListener implements AttachFileAdapter.OnAdapterClickListner {
	public final PrimaryUserRegistrationActivity owner;
	
	public AttachFileListener(PrimaryUserRegistrationActivity activity) {
		owner = activity;
	}
	
	@Override
	public final void onCancel(int position) {
		// The last remaining row is never removed, so the list always keeps one attachment slot;
		// with size 1 a cancel does nothing.
		if (owner.addFileModel.size() > 1) {
			owner.addFileModel.remove(position);
			owner.setRecyclerData();
			owner.checkCondition();
		}
	}
	
	@Override
	public final void onSelectFile(int pos) {
		PrimaryUserRegistrationActivity activity = owner;
		// The tapped row is recorded on the owner as pos, and its previous file name is cleared
		// before any source is picked.
		activity.pos = pos;
		activity.addFileModel.get(pos).setSelectedFileName("");
		// Replaces the process VM policy with one that has no checks enabled, before any picker
		// intent is launched.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		final CharSequence[] sequences = {owner.getLangData("take_photo"), owner.getLangData("choose_from_gallery"),
				owner.getLangData("choose_from_file"), owner.getLangData("cancel")};
		AlertDialog.Builder builder = new AlertDialog.Builder(owner);
		builder.setTitle(owner.getLangData("select_option"));
		builder.setItems(sequences, (DialogInterface.OnClickListener) (dialog, item) -> {
			// Options are matched by their localized text, so each comparison uses the same
			// getLangData key that built the array; text matching no key leaves the dialog open.
			if (sequences[item].equals(owner.getLangData("take_photo"))) {
				dialog.dismiss();
				Intent intent = new Intent(owner, ClickImageActivity.class);
				intent.putExtra("picCount", 1);
				intent.putExtra("isGallery", false);
				owner.waitResultForAttachFile.launch(intent);

			} else if (sequences[item].equals(owner.getLangData("choose_from_gallery"))) {
				dialog.dismiss();
				Intent intent = new Intent(owner, ClickImageActivity.class);
				intent.putExtra("picCount", 1);
				intent.putExtra("isGallery", true);
				owner.waitResultForAttachFile.launch(intent);
			} else if (sequences[item].equals(owner.getLangData("choose_from_file"))) {
				dialog.dismiss();
				owner.openFiles();
			} else if (sequences[item].equals(owner.getLangData("cancel"))) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	@Override
	public final void onTitleTextSet(String title, int position) {
		owner.addFileModel.get(position).setDocumentTitle(title);
	}
}
