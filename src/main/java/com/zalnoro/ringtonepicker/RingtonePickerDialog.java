/*
 * Builds a single-choice sound list from settings collected in its Builder and hands the chosen
 * name and URI to a listener. Builder.show creates the fragment, gives it the builder and shows
 * it. onCreateDialog then fills the parallel names and uris lists in this order: silent, default,
 * then each requested type's sounds in the order the types were added. It checks the row whose URI
 * equals the current one and wires the buttons. The item, positive and negative handlers share the
 * checked index and the playing sample, and each stops the sample first.
 */
package com.zalnoro.ringtonepicker;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the device's sounds of the chosen types (RingtoneManager types: 1 ringtone, 2
 * notification, 4 alarm), optionally with the default and silent entries; the current sound
 * starts checked, a tap plays it while choosing when asked to, and the positive button hands the
 * choice to the listener.
 */
public class RingtonePickerDialog extends DialogFragment {

    /**
     * Set only by Builder.show before the dialog is shown; onCreateDialog reads every option from
     * it.
     */
    private Builder builder;
    /**
     * Parallel to uris: index i in both lists describes the same row of the dialog.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    /**
     * Index of the chosen row, -1 while none; starts at the row matching the current URI and
     * follows each tap.
     */
    private int checked = -1;
    /**
     * The sample started by the last tap, or null; stop() ends and clears it so two samples never
     * overlap.
     */
    private Ringtone playing;

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String title;
        private Uri currentUri;
        private boolean defaultRingtone = true;
        private boolean silentRingtone = true;
        private String positiveText;
        private String cancelText;
        private boolean playSample;
        private RingtonePickerListener listener;
        private final List<Integer> types = new ArrayList<>();

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrentRingtoneUri(Uri uri) {
            this.currentUri = uri;
            return this;
        }

        public Builder displayDefaultRingtone(boolean display) {
            this.defaultRingtone = display;
            return this;
        }

        public Builder displaySilentRingtone(boolean display) {
            this.silentRingtone = display;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setCancelButtonText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setPlaySampleWhileSelection(boolean play) {
            this.playSample = play;
            return this;
        }

        public Builder setListener(RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call adds one more type to query; adding the same type twice lists its sounds
         * twice, and adding none leaves only the silent and default rows.
         */
        public Builder addRingtoneType(int type) {
            types.add(type);
            return this;
        }

        public void show() {
            RingtonePickerDialog dialog = new RingtonePickerDialog();
            dialog.builder = this;
            dialog.show(fragmentManager, "RingtonePickerDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // Silent comes first and carries a null URI, which the matching and playing steps skip.
        if (builder.silentRingtone) {
            names.add("Silent");
            uris.add(null);
        }
        if (builder.defaultRingtone) {
            names.add("Default");
            uris.add(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        for (int type : builder.types) {
            // A fresh manager per type, because getRingtoneUri reads positions from the cursor of
            // the type set on that manager.
            RingtoneManager manager = new RingtoneManager(context);
            manager.setType(type);
            try (Cursor cursor = manager.getCursor()) {
                while (cursor != null && cursor.moveToNext()) {
                    names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                    uris.add(manager.getRingtoneUri(cursor.getPosition()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The loop does not stop at the first hit, so if two rows share the current URI the later
        // one is checked; a null current URI checks no row.
        for (int i = 0; i < uris.size(); i++) {
            if (uris.get(i) != null && uris.get(i).equals(builder.currentUri)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (d, which) -> {
                    checked = which;
                    // The previous sample stops before a new one starts, and also when the tapped
                    // row is silent or sampling is off.
                    stop();
                    if (builder.playSample && uris.get(which) != null) {
                        // getRingtone can return null for a URI it cannot open; then nothing plays
                        // but the row stays chosen.
                        playing = RingtoneManager.getRingtone(context, uris.get(which));
                        if (playing != null) {
                            playing.play();
                        }
                    }
                })
                .setPositiveButton(builder.positiveText, (d, which) -> {
                    stop();
                    // With no row chosen (checked -1) or no listener, the button only closes the
                    // dialog.
                    if (checked >= 0 && builder.listener != null) {
                        builder.listener.OnRingtoneSelected(names.get(checked), uris.get(checked));
                    }
                })
                .setNegativeButton(builder.cancelText, (d, which) -> stop())
                .create();
    }

    /**
     * Does nothing when no sample plays; otherwise stops it and drops the reference.
     */
    private void stop() {
        if (playing != null) {
            playing.stop();
            playing = null;
        }
    }
}
