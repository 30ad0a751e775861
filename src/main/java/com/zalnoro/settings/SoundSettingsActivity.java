/*
 * Lets the user pick a custom sound for notification, SOS, visitor and child alerts, and shows the
 * current choice for each. Tapping a row calls openSettings, which asks for storage permissions
 * and then opens a ringtone picker seeded with the saved URI; the picked sound goes through
 * saveNewRingtone into preferenceManager. Each change, including the reset button, ends in
 * setData, which rebuilds the labels from preferenceManager, so the preferences decide what the
 * screen shows.
 */
package com.zalnoro.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.ringtonepicker.RingtonePickerDialog;
import com.zalnoro.ringtonepicker.RingtonePickerListener;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class SoundSettingsActivity extends BaseActivityClass {

    /**
     * Views filled in by SoundSettingsActivity_ViewBinding, which assigns these fields directly,
     * so they must stay non-private; each LinearLayout is a tappable row whose two TextViews hold
     * its label and the chosen sound's name.
     */
    @BindView(R.id.soundSettingLinNotificationSound)
    public LinearLayout soundSettingLinNotificationSound;
    @BindView(R.id.soundSettingLinSOSSound)
    public LinearLayout soundSettingLinSOSSound;
    @BindView(R.id.soundSettingLinVisitorSound)
    public LinearLayout soundSettingLinVisitorSound;
    @BindView(R.id.soundSettingLinChildSound)
    public LinearLayout soundSettingLinChildSound;
    @BindView(R.id.soundSettingTxtNotificationSound)
    public TextView soundSettingTxtNotificationSound;
    @BindView(R.id.soundSettingTxtSOSSound)
    public TextView soundSettingTxtSOSSound;
    @BindView(R.id.soundSettingTxtVisitorSound)
    public TextView soundSettingTxtVisitorSound;
    @BindView(R.id.soundSettingTxtChildSound)
    public TextView soundSettingTxtChildSound;
    @BindView(R.id.soundSettingTxtNotificationSoundName)
    public TextView soundSettingTxtNotificationSoundName;
    @BindView(R.id.soundSettingTxtSOSSoundName)
    public TextView soundSettingTxtSOSSoundName;
    @BindView(R.id.soundSettingTxtVisitorSoundName)
    public TextView soundSettingTxtVisitorSoundName;
    @BindView(R.id.soundSettingTxtChildSoundName)
    public TextView soundSettingTxtChildSoundName;
    @BindView(R.id.soundSettingBtnReset)
    public FincasysButton soundSettingBtnReset;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Layout for this screen; the binding class requires every id bound below to exist in it.
     */
    @Override
    public int getContentView() {
        return (R.layout.activity_sound_settings);
    }

    /**
     * Removes the saved URIs and blanks the names for all five sound types, then redraws; an empty
     * name makes setData fall back to the app-default label.
     */
    private void resetSound() {
        preferenceManager.removePref(this, VariableBag.RINGTONE_NOTIFICATION);
        preferenceManager.removePref(this, VariableBag.RINGTONE_SOS);
        preferenceManager.removePref(this, VariableBag.RINGTONE_VISITOR);
        // Courier has no row on this screen, yet its URI and name are cleared along with the
        // others.
        preferenceManager.removePref(this, VariableBag.RINGTONE_COURIER);
        preferenceManager.removePref(this, VariableBag.RINGTONE_CHILD);
        preferenceManager.setRingtoneNotificationName("");
        preferenceManager.setRingtoneSOSName("");
        preferenceManager.setRingtoneVisitorName("");
        preferenceManager.setRingtoneCourierName("");
        preferenceManager.setRingtoneChildName("");
        setData();
    }

    /**
     * Stores a picked sound under the slot named by type, which is expected to be one of the
     * VariableBag ringtone keys; URI and display name are saved together so the label matches the
     * sound.
     */
    private void saveNewRingtone(String type, Uri rsUri, String name) {
        // A null URI or one whose string has two characters or fewer is ignored without saving or
        // redrawing, e.g. an empty Uri with string length 0 leaves the previous choice in place.
        if (rsUri != null && rsUri.toString().length() > 2) {
            if (VariableBag.RINGTONE_NOTIFICATION.equals(type)) {
                preferenceManager.setRingtoneNotification(rsUri);
                preferenceManager.setRingtoneNotificationName(name);
            } else if (VariableBag.RINGTONE_SOS.equals(type)) {
                preferenceManager.setRingtoneSOS(rsUri);
                preferenceManager.setRingtoneSOSName(name);
            } else if (VariableBag.RINGTONE_VISITOR.equals(type)) {
                preferenceManager.setRingtoneVisitor(rsUri);
                preferenceManager.setRingtoneVisitorName(name);
            } else if (VariableBag.RINGTONE_COURIER.equals(type)) {
                preferenceManager.setRingtoneCourier(rsUri);
                preferenceManager.setRingtoneCourierName(name);
            } else if (VariableBag.RINGTONE_CHILD.equals(type)) {
                preferenceManager.setRingtoneChild(rsUri);
                preferenceManager.setRingtoneChildName(name);
            }
            // If type matches none of the keys, nothing is saved but the labels are still redrawn.
            setData();
        }
    }

    /**
     * Rewrites the labels from preferenceManager: the fixed texts from the localized JSON strings,
     * and each name row from its saved name or the app-default text.
     */
    @SuppressLint("StringFormatInvalid")
    private void setData() {
        // Concatenating with "" makes the argument a String, so a null lookup shows as the word
        // null.
        soundSettingTxtNotificationSound.setText("" + preferenceManager.getJSONKeyStringObject("select_notification_sound"));
        soundSettingTxtSOSSound.setText("" + preferenceManager.getJSONKeyStringObject("select_sos_sound"));
        soundSettingTxtVisitorSound.setText("" + preferenceManager.getJSONKeyStringObject("select_visitor_sound"));
        soundSettingTxtChildSound.setText("" + preferenceManager.getJSONKeyStringObject("select_child_sound"));
        soundSettingBtnReset.setText("" + preferenceManager.getJSONKeyStringObject("reset_to_app_default_sound"));

        // A saved name counts only if it has at least two characters after trimming, so null, ""
        // or " a " all fall back to the app-default label.
        if (preferenceManager.getRingtoneNotificationName() != null && preferenceManager.getRingtoneNotificationName().trim().length() > 1) {
            soundSettingTxtNotificationSoundName.setText("" + preferenceManager.getRingtoneNotificationName());
        } else {
            soundSettingTxtNotificationSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneSOSName() != null && preferenceManager.getRingtoneSOSName().trim().length() > 1) {
            soundSettingTxtSOSSoundName.setText("" + preferenceManager.getRingtoneSOSName());
        } else {
            soundSettingTxtSOSSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneVisitorName() != null && preferenceManager.getRingtoneVisitorName().trim().length() > 1) {
            soundSettingTxtVisitorSoundName.setText("" + preferenceManager.getRingtoneVisitorName());
        } else {
            soundSettingTxtVisitorSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
        if (preferenceManager.getRingtoneChildName() != null && preferenceManager.getRingtoneChildName().trim().length() > 1) {
            soundSettingTxtChildSoundName.setText("" + preferenceManager.getRingtoneChildName());
        } else {
            soundSettingTxtChildSoundName.setText("" + preferenceManager.getJSONKeyStringObject("app_default"));
        }
    }

    /**
     * Home (the toolbar up arrow) hides the keyboard and finishes; the call still reaches the
     * superclass for every item, home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar exists, so setSupportActionBar has to run first.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("sound_settings")));

        // Fills the labels before any row can be tapped.
        setData();
        // Each row passes its localized title, the currently saved URI so the picker can mark it,
        // and its VariableBag key so the result lands in the same slot.
        soundSettingLinNotificationSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_notification_sound"), preferenceManager.getRingtoneNotification(), VariableBag.RINGTONE_NOTIFICATION);
            }
        });
        soundSettingLinSOSSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_sos_sound"), preferenceManager.getRingtoneSOS(), VariableBag.RINGTONE_SOS);
            }
        });
        soundSettingLinVisitorSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_visitor_sound"), preferenceManager.getRingtoneVisitor(), VariableBag.RINGTONE_VISITOR);
            }
        });
        soundSettingLinChildSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings(preferenceManager.getJSONKeyStringObject("select_child_sound"), preferenceManager.getRingtoneChild(), VariableBag.RINGTONE_CHILD);
            }
        });

    }

    /**
     * Opens the ringtone picker for one sound slot; the picker is built only inside onGranted, so
     * it appears only after both storage permissions are granted.
     */
    public void openSettings(final String title, final Uri beforeSelectedUri, final String type) {
        Permissions.check(this, new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Default and silent entries are hidden, so each choice is a concrete sound with a
                // URI; samples play while the user moves through the list.
                RingtonePickerDialog.Builder builder = new RingtonePickerDialog.Builder(SoundSettingsActivity.this, getSupportFragmentManager())
                        .setTitle(title)
                        .setCurrentRingtoneUri(beforeSelectedUri)
                        .displayDefaultRingtone(false)
                        .displaySilentRingtone(false)
                        .setPositiveButtonText("SET SOUND")
                        .setCancelButtonText("CANCEL")
                        .setPlaySampleWhileSelection(true)
                        .setListener(new RingtonePickerListener() {
                            @Override
                            public void OnRingtoneSelected(@NonNull String ringtoneName, Uri ringtoneUri) {
                                saveNewRingtone(type, ringtoneUri, ringtoneName);
                            }

                        });
                builder.addRingtoneType(2);
                builder.addRingtoneType(1);
                builder.addRingtoneType(4);
                builder.show();
            }
        });
    }

    @OnClick(R.id.soundSettingBtnReset)
    public void soundSettingBtnReset() {
        resetSound();
    }

}
