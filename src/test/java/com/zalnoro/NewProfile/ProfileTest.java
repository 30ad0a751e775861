/*
 * Covers the profile's "about me" page and the photo change. Each test signs in as the member with
 * 9000000001 and reads that member's stored row through asha() to see what the backend saved. The
 * edit tests open the about page through openAboutMe, find each dialog by its fragment tag, fill
 * its fields and tap update. Then they check the stored row, the redrawn page and the session
 * values. The mobile test shows the stored number stays unchanged until the OTP the backend
 * recorded for the new number is typed in. The two photo tests feed a generated JPEG through the
 * picker or photo sheet, then the crop screen, and expect a .jpg picture name in the store.
 */
package com.zalnoro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.cropProfile.CropResultActivity;

import com.zalnoro.R;
import com.zalnoro.login.OTPDialogFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * J90: my profile, its "about me" page and the personal and contact details edits. A new mobile
 * number is saved only once its OTP is given. A photo chosen from the gallery becomes the profile
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by openAboutMe and by the photo tests; gives access to the profile fragment, the home
     * activity and the session.
     */
    private ProfileSession me;
    /**
     * Keeps the controller rather than the activity, so a test can recreate the page and reach the
     * new instance through get().
     */
    private ActivityController<YourAboutInfoActivity> aboutMe;

    /**
     * Signs in, checks the profile shows "Asha Rao", taps the about menu and builds
     * YourAboutInfoActivity from the intent the home started. It also stores both the session and
     * the controller in the fields.
     */
    private YourAboutInfoActivity openAboutMe() {
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        assertEquals("Asha Rao", me.profile.newProfileFragTvPersonName.getText().toString());
        me.profile.getView().findViewById(R.id.newProfileFragMenuAboutInfo).performClick();
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(YourAboutInfoActivity.class.getName(), next.getComponent().getClassName());
        aboutMe = Robolectric.buildActivity(YourAboutInfoActivity.class, next).setup();
        return aboutMe.get();
    }

    private Map<String, Object> asha() {
        // Reads the member row with user_id "1" while holding the store's monitor, the same object
        // the other tests here lock on. The returned map is then read outside the lock.
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", "user_id", "1");
        }
    }

    @Test
    public void memberEditsNameBloodGroupAndGender() {
        YourAboutInfoActivity about = openAboutMe();
        assertEquals("Asha Rao", about.aboutInfoTvName.getText().toString());
        about.findViewById(R.id.aboutInfoIvEditBasic).performClick();
        // The basic-details dialog is found by its "basicInfo" tag; the test only goes on once
        // that fragment exists.
        Ui.until("basic details dialog", () -> about.getSupportFragmentManager().findFragmentByTag("basicInfo") != null);
        BasicInfoFragment basic = (BasicInfoFragment) about.getSupportFragmentManager().findFragmentByTag("basicInfo");
        // The first-name field is only set once the dialog's view exists, so the edits below need
        // it non-null.
        Ui.until("dialog drawn", () -> basic.basicInfoFragEtFirstName != null);

        basic.basicInfoFragEtFirstName.setText("");
        basic.basicInfoFragLlBtnUpdate.performClick();
        // An empty first name is refused with this toast, so nothing is saved on the first tap.
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());

        basic.basicInfoFragEtFirstName.setText("Asha");
        basic.basicInfoFragEtLastName.setText("Kulkarni");
        // The spinner position comes from indexOf, so the test does not depend on the order of the
        // blood-group list.
        basic.basicInfoFragSpinBloodType.setSelection(indexOf(basic, "O+"));
        // the gender stored at login is the one offered, and another choice is heard
        assertTrue(basic.basicInfoFragRdFemale.isChecked());
        basic.basicInfoFragRdMale.performClick();
        // a second tap on the button counts after a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // This is the second tap on update; the first was refused for the empty name.
        basic.basicInfoFragLlBtnUpdate.performClick();
        // The new last name in the store marks the save; blood group and gender are checked after
        // it, in the same row.
        Ui.until("saved", () -> "Kulkarni".equals(Store.s(asha(), "user_last_name")));
        assertEquals("O+", Store.s(asha(), "blood_group"));
        assertEquals("Male", Store.s(asha(), "gender"));
        Ui.until("page redrawn", () -> "Asha Kulkarni".equals(about.aboutInfoTvName.getText().toString()));
        assertEquals("O+", about.aboutInfoTvBloodGroup.getText().toString());
        assertEquals("Male", about.aboutInfoTvGender.getText().toString());
        // The session's full name is first and last name joined by a space: "Asha" and "Kulkarni"
        // give "Asha Kulkarni".
        assertEquals("Asha Kulkarni", me.session.getKeyValueString(VariableBag.FULL_NAME));
    }

    @Test
    public void newMobileIsSavedOnlyWithItsOtp() {
        YourAboutInfoActivity about = openAboutMe();
        about.findViewById(R.id.aboutInfoIvEditContact).performClick();
        Ui.until("contact dialog", () -> about.getSupportFragmentManager().findFragmentByTag("contactInfo") != null);
        ContactInfoFragment contact = (ContactInfoFragment) about.getSupportFragmentManager().findFragmentByTag("contactInfo");
        Ui.until("dialog drawn", () -> contact.contactInfoFragEtMobile != null);
        contact.contactInfoFragEtMobile.setText("9000000099");
        contact.contactInfoFragTvUpdate.performClick();
        // The OTP dialog is a child fragment of the contact dialog, tagged "otp_dialog", not a
        // fragment of the activity.
        Ui.until("OTP asked", () -> contact.getChildFragmentManager().findFragmentByTag("otp_dialog") != null);
        OTPDialogFragment otp = (OTPDialogFragment) contact.getChildFragmentManager().findFragmentByTag("otp_dialog");
        assertNotNull(backend.server().lastOtp("9000000099"));
        // The backend has an OTP on record for the new number, yet the stored mobile is still the
        // old one.
        assertEquals("9000000001", Store.s(asha(), "user_mobile"));

        Ui.until("OTP dialog drawn", () -> otp.OTPDialogFragOtp_view != null);
        // The OTP typed is the one the backend recorded for 9000000099, so the right code is
        // given.
        otp.OTPDialogFragOtp_view.setText(backend.server().lastOtp("9000000099"));
        otp.OTPDialogFragDone_btn.performClick();
        Ui.until("number moved", () -> "9000000099".equals(Store.s(asha(), "user_mobile")));
        // Both the stored row and the session value must end up holding the new number.
        Ui.until("session updated", () -> "9000000099".equals(me.session.getKeyValueString(VariableBag.USER_Mobile)));
    }

    @Test
    public void aRotationClosesTheContactEditThatLostItsPage() {
        openAboutMe().findViewById(R.id.aboutInfoIvEditContact).performClick();
        Ui.until("contact dialog", () -> aboutMe.get().getSupportFragmentManager().findFragmentByTag("contactInfo") != null);
        ContactInfoFragment contact = (ContactInfoFragment) aboutMe.get().getSupportFragmentManager().findFragmentByTag("contactInfo");
        Ui.until("dialog drawn", () -> contact.contactInfoFragEtMobile != null);
        contact.contactInfoFragEtMobile.setText("9000000099");
        contact.contactInfoFragTvUpdate.performClick();
        Ui.until("OTP asked", () -> contact.getChildFragmentManager().findFragmentByTag("otp_dialog") != null);
        // recreate destroys and rebuilds the activity, so every later check goes through
        // aboutMe.get() and not through a held reference.
        aboutMe.recreate();
        Ui.until("edit closed", () -> aboutMe.get().getSupportFragmentManager().findFragmentByTag("contactInfo") == null);
        aboutMe.get().findViewById(R.id.aboutInfoIvEditContact).performClick();
        Ui.until("contact dialog again", () -> aboutMe.get().getSupportFragmentManager().findFragmentByTag("contactInfo") != null);
        assertEquals("9000000001", Store.s(asha(), "user_mobile"));
    }

    @Test
    public void galleryPhotoBecomesTheProfilePicture() throws Exception {
        // Camera and storage permissions are granted up front, so permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        me.profile.getView().findViewById(R.id.newProfileFragImgChangeProfile).performClick();
        // Tapping the picture shows an AlertDialog list; position 1 must read "Choose from
        // gallery".
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Choose from gallery", options.getAdapter().getItem(1).toString());
        // Clicks position 1 with id 1; no row view is passed.
        options.performItemClick(null, 1, 1);

        // The picker screen asks the device's gallery, which answers with a photo.
        Intent toPicker = shadowOf(me.home).getNextStartedActivity();
        ClickImageActivity picker = Robolectric.buildActivity(ClickImageActivity.class, toPicker).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        // Writes a 60 by 40 RGB image as a JPEG file in the app's cache directory, to serve as the
        // gallery's photo.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker's own request is answered with the file's URI, and then the picker's result
        // is handed back to the home screen as the answer to the intent that opened the picker.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(me.home).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent toCrop = shadowOf(me.home).getNextStartedActivity();
        CropResultActivity crop = Robolectric.buildActivity(CropResultActivity.class, toCrop).setup().get();
        crop.findViewById(R.id.btnCropDone).performClick();
        // The crop screen's result goes back to the home screen, which then saves the picture.
        shadowOf(me.home).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The stored picture name must end in ".jpg" before the session is compared with it.
        Ui.until("picture uploaded", () -> Store.s(asha(), "user_profile_pic").endsWith(".jpg"));
        // The session's USER_PROFILE value must equal the stored picture name exactly.
        Ui.until("session updated", () -> Store.s(asha(), "user_profile_pic").equals(me.session.getKeyValueString(VariableBag.USER_PROFILE)));
    }

    /** The photo sheet of "Take photo" offers the gallery too: its photo reaches the crop screen and is kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the real file, as a device does
    public void photoSheetGalleryPhotoIsKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        me.profile.getView().findViewById(R.id.newProfileFragImgChangeProfile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Ui.until("photo sheet", () -> me.profile.getChildFragmentManager().findFragmentByTag("Photo") != null
                && me.profile.getChildFragmentManager().findFragmentByTag("Photo").getView() != null);
        me.profile.getChildFragmentManager().findFragmentByTag("Photo").getView().findViewById(R.id.addPhotoTvGallery).performClick();

        // the device's gallery answers with a photo
        Intent toGallery = shadowOf(me.home).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.jpg");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Here the gallery answers the home screen directly; no picker screen sits in between.
        shadowOf(me.home).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent toCrop = shadowOf(me.home).getNextStartedActivity();
        CropResultActivity crop = Robolectric.buildActivity(CropResultActivity.class, toCrop).setup().get();
        // The crop screen must still be running after setup, so it has accepted the decoded photo.
        assertFalse(crop.isFinishing());
        crop.findViewById(R.id.btnCropDone).performClick();
        shadowOf(me.home).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        Ui.until("picture uploaded", () -> Store.s(asha(), "user_profile_pic").endsWith(".jpg"));
    }

    /**
     * Scans the spinner items in order and returns the first whose String.valueOf text equals
     * bloodGroup; "O+" gives its position. If no item matches, it throws an AssertionError naming
     * the missing group, which fails the test.
     */
    private static int indexOf(BasicInfoFragment basic, String bloodGroup) {
        for (int i = 0; i < basic.basicInfoFragSpinBloodType.getCount(); i++) {
            if (bloodGroup.equals(String.valueOf(basic.basicInfoFragSpinBloodType.getItemAtPosition(i)))) return i;
        }
        throw new AssertionError("no blood group " + bloodGroup);
    }
}
