/*
 * Fills the "about me" page from the stored session, where the three edit dialogs save their
 * changes. onViewReady finds the views, sets the section titles from the translated strings, wires
 * the back and edit buttons, then draws once through setData. A saved basic or contact edit closes
 * its dialog and runs setData again. The social links edit goes through onSocialLinksUpdated,
 * which redraws only when the edit was saved.
 */
package com.zalnoro.NewProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * "About me" of the profile: the personal details (name, date of birth, gender, blood group), the
 * contact details (mobile, alternate mobile, email) and the social links, each part with its edit
 * dialog (BasicInfoFragment, ContactInfoFragment, SocialLinksFragment). A saved edit redraws the
 * page from the session, which the dialogs update.
 */
public class YourAboutInfoActivity extends BaseActivityClass {

    /**
     * Filled in onViewReady; setData writes to them, so calling setData before onViewReady would
     * fail on null views.
     */
    public TextView aboutInfoTvName, aboutInfoTvDob, aboutInfoTvGender, aboutInfoTvBloodGroup;
    public TextView aboutInfoTvMobile, aboutInfoTvAltMobile, aboutInfoTvEmail;
    public TextView aboutInfoTvFacebook, aboutInfoTvInstagram, aboutInfoTvLinkedin;

    @Override
    public int getContentView() {
        return R.layout.activity_your_about_info;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        aboutInfoTvName = findViewById(R.id.aboutInfoTvName);
        aboutInfoTvDob = findViewById(R.id.aboutInfoTvDob);
        aboutInfoTvGender = findViewById(R.id.aboutInfoTvGender);
        aboutInfoTvBloodGroup = findViewById(R.id.aboutInfoTvBloodGroup);
        aboutInfoTvMobile = findViewById(R.id.aboutInfoTvMobile);
        aboutInfoTvAltMobile = findViewById(R.id.aboutInfoTvAltMobile);
        aboutInfoTvEmail = findViewById(R.id.aboutInfoTvEmail);
        aboutInfoTvFacebook = findViewById(R.id.aboutInfoTvFacebook);
        aboutInfoTvInstagram = findViewById(R.id.aboutInfoTvInstagram);
        aboutInfoTvLinkedin = findViewById(R.id.aboutInfoTvLinkedin);
        ((TextView) findViewById(R.id.aboutInfoTvTitle)).setText(preferenceManager.getJSONKeyStringObject("about_info"));
        ((TextView) findViewById(R.id.aboutInfoTvBasicTitle)).setText(preferenceManager.getJSONKeyStringObject("basic_info"));
        ((TextView) findViewById(R.id.aboutInfoTvContactTitle)).setText(preferenceManager.getJSONKeyStringObject("contact_info"));
        ((TextView) findViewById(R.id.aboutInfoTvSocialTitle)).setText(preferenceManager.getJSONKeyStringObject("social_links"));
        ImageView back = findViewById(R.id.aboutInfoIvBack);
        back.setOnClickListener(v -> finish());
        // The listener ignores the status it is given: any callback closes the dialog and redraws
        // the page.
        findViewById(R.id.aboutInfoIvEditBasic).setOnClickListener(v -> {
            BasicInfoFragment fragment = new BasicInfoFragment();
            fragment.setOnUpdateListeners(status -> {
                fragment.dismiss();
                setData();
            });
            // The tag is the fragment manager's name for this dialog.
            fragment.show(getSupportFragmentManager(), "basicInfo");
        });
        findViewById(R.id.aboutInfoIvEditContact).setOnClickListener(v -> {
            ContactInfoFragment fragment = new ContactInfoFragment();
            // Neither the status nor the isMobileChanged flag is looked at here; the page is
            // always redrawn from the session.
            fragment.setOnUpdateListeners((status, isMobileChanged) -> {
                fragment.dismiss();
                setData();
            });
            fragment.show(getSupportFragmentManager(), "contactInfo");
        });
        findViewById(R.id.aboutInfoIvEditSocial).setOnClickListener(v -> {
            SocialLinksFragment fragment = new SocialLinksFragment();
            // Unlike the two dialogs above, this one reports through a NewProfileDialogListener
            // with case 6, built with this activity and the dialog.
            fragment.setOnUpdateListeners(new NewProfileDialogListener(6, this, fragment));
            fragment.show(getSupportFragmentManager(), "socialLinks");
        });
        // First draw; later draws come from the edit callbacks.
        setData();
    }

    /** A saved social links edit: the dialog closes and the page is drawn again. */
    public static void onSocialLinksUpdated(YourAboutInfoActivity activity, SocialLinksFragment fragment, boolean isUpdated) {
        // The dialog closes whether or not the edit was saved.
        fragment.dismiss();
        if (isUpdated) {
            activity.setData();
        }
    }

    public void setData() {
        aboutInfoTvName.setText(preferenceManager.getKeyValueString(VariableBag.FULL_NAME));
        String dob = preferenceManager.getKeyValueString(VariableBag.USER_DOB);
        // A date of birth of 4 characters or fewer shows as blank instead of being formatted, so
        // an empty stored value gives "" rather than a formatting attempt.
        aboutInfoTvDob.setText(dob.length() > 4 ? Tools.getFormattedDate(dob) : "");
        aboutInfoTvGender.setText(preferenceManager.getKeyValueString(VariableBag.GENDER));
        aboutInfoTvBloodGroup.setText(preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP));
        // Country code and number are joined with one space, for example "+1" and "5550100" give
        // "+1 5550100".
        aboutInfoTvMobile.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code) + " " + preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        aboutInfoTvAltMobile.setText(preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE));
        aboutInfoTvEmail.setText(preferenceManager.getKeyValueString(VariableBag.USER_EMAIL));
        link(aboutInfoTvFacebook, preferenceManager.getKeyValueString("fbLink"));
        link(aboutInfoTvInstagram, preferenceManager.getKeyValueString("instaLink"));
        link(aboutInfoTvLinkedin, preferenceManager.getKeyValueString("linkdin"));
    }

    /**
     * Sets the text, then hides the row when the link is empty or only spaces; visibility is
     * worked out on each call, so a link cleared in an edit hides its row again.
     */
    private static void link(TextView view, String link) {
        view.setText(link);
        view.setVisibility(link.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
