/*
 * Acts on the option picked in the photo-source dialog: camera and gallery both open
 * ClickImageActivity through waitResultForPhoto, while cancel only dismisses.
 */
package com.zalnoro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;

public final class PhotoChooserClickListener implements DialogInterface.OnClickListener {
	public final PrimaryUserRegistrationActivity$31 activity;
	public final CharSequence[] sequences;
	
	public PhotoChooserClickListener(PrimaryUserRegistrationActivity$31 listener, CharSequence[] seqs) {
		activity=listener;
		sequences=seqs;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, int item) {
		// Items are matched by their localized getLangData text, so an item whose text matches
		// none of the three keys leaves the dialog open.
		if (sequences[item].equals(activity.this$0.getLangData("take_photo"))) {
			dialog.dismiss();
			Intent intent = new Intent(activity.this$0, ClickImageActivity.class);
			intent.putExtra("picCount", 1);
			// isGallery is the only extra that differs between the camera and gallery branches;
			// picCount is 1 in both.
			intent.putExtra("isGallery", false);
			activity.this$0.waitResultForPhoto.launch(intent);

		} else if (sequences[item].equals(activity.this$0.getLangData("choose_from_gallery"))) {
			dialog.dismiss();
			Intent intent = new Intent(activity.this$0, ClickImageActivity.class);
			intent.putExtra("picCount", 1);
			intent.putExtra("isGallery", true);
			activity.this$0.waitResultForPhoto.launch(intent);
		} else if (sequences[item].equals(activity.this$0.getLangData("cancel"))) {
			dialog.dismiss();
		}
	}
}
