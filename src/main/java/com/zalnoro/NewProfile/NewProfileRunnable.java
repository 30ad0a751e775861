/*
 * Runs the UI work that follows several profile network calls; kind picks the branch and first and
 * second supply its inputs. Kind 0 applies updated user info. Kinds 1 and 2 handle success and
 * failure of contact verification. Kind 3 follows a tenant action, and kind 4 and the default case
 * apply a new profile picture. For kinds 1 to 4 and the default, first is a subscriber whose outer
 * field is the fragment to update, and second is the response or the error. Each of those branches
 * stops the fragment's loading indicator. The response branches cache results in the preference
 * manager before updating views.
 */
package com.zalnoro.NewProfile;

import android.view.View;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.ProfilePicResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

public final class NewProfileRunnable implements Runnable {

    /**
     * first and second are cast to the types that kind's branch expects. A mismatched pair
     * therefore throws ClassCastException only when run executes, not when the object is built.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public NewProfileRunnable(int kind, Object first, Object second) {
        this.kind = kind; this.first = first; this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 hands the fragment and the string in second straight to the static
                // handler; loading state is not touched here.
                NewProfileFragment.onUserInfoUpdated((NewProfileFragment) first, (String) second);
                return;
            case 1: {
                ContactInfoFragment fragment = ((ContactInfoVerifySubscriber) first).outer;
                LoginResponse response = (LoginResponse) second;
                // Kind 1: the OTP verification replied. Loading stops and the OTP dialog is closed
                // and its button re-enabled before the status is read, so both outcomes leave the
                // button usable.
                fragment.tools.stopLoading();
                new Gson().toJson(response);
                if (fragment.payBillDialogFragment != null) {
                    fragment.payBillDialogFragment.dismiss();
                    fragment.payBillDialogFragment.isVerifyClick = false;
                    fragment.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                    fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                }
                // Success needs the status to equal SUCCESS_CODE exactly, case-sensitive, unlike
                // kinds 3 and 4, which ignore case. A null response skips both branches, so no
                // message appears.
                if (response != null && response.getStatus() != null
                        && response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    // The whole response is stored under its society id as the key, and the login
                    // session is marked. Each profile field is then copied to its own key, so
                    // other screens can read single values.
                    fragment.preferenceManager.setObject(response.getSocietyId(), response);
                    fragment.preferenceManager.setLoginSession();
                    fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE,
                            response.getLabelMemberType());
                    fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT,
                            response.getLabelSettingApartment());
                    fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT,
                            response.getLabelSettingResident());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS,
                            response.getMemberStatus());
                    fragment.preferenceManager.setUserGender(response.getGender());
                    fragment.preferenceManager.setRegisteredUserId(response.getUserId());
                    // The chat user id is the society id and mobile joined with no separator;
                    // society 12 and mobile 9876543210 give 129876543210.
                    fragment.preferenceManager.setChatUserId(response.getSocietyId() + response.getUserMobile());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_TYPE, response.getUserType());
                    // The date of birth is written only when present, so a response without one
                    // leaves any earlier stored value in place.
                    if (response.getMemberDateOfBirth() != null) {
                        fragment.preferenceManager.setKeyValueString(VariableBag.USER_DOB,
                                response.getMemberDateOfBirth());
                    }
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE,
                            response.getUserProfilePic());
                    fragment.preferenceManager.setKeyValueString(VariableBag.FIRST_NAME,
                            response.getUserFirstName());
                    fragment.preferenceManager.setKeyValueString(VariableBag.LAST_NAME, response.getUserLastName());
                    // The full name is first name, a space and last name; Ana and Roy give Ana
                    // Roy.
                    fragment.preferenceManager.setKeyValueString(VariableBag.FULL_NAME,
                            response.getUserFirstName() + " " + response.getUserLastName());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, response.getUserEmail());
                    // Concatenating with an empty string stores text even when the blood group is
                    // not a String.
                    fragment.preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP,
                            "" + response.getBloodGroup());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_Mobile, response.getUserMobile());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE,
                            response.getAltMobile());
                    fragment.preferenceManager.setKeyValueString(VariableBag.Country_Code,
                            response.getCountryCode());
                    fragment.preferenceManager.setKeyValueString(VariableBag.Country_Code_Alt,
                            response.getCountryCodeAlt());
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE,
                            response.getPublicMobile());
                    fragment.preferenceManager.setUserFullName(VariableBag.FULL_NAME, response.getUserFullName());
                    // Both privacy flags are the inverse of the public flag. Public mobile 1, in
                    // any case, stores false, and any other value stores true.
                    fragment.preferenceManager.setKeyValueBoolean(VariableBag.USER_Mobile_Privacy,
                            !response.getPublicMobile().equalsIgnoreCase("1"));
                    fragment.preferenceManager.setKeyValueBoolean("privecy",
                            !response.getPublicMobile().equalsIgnoreCase("1"));
                    // Visitor approval is stored as true only when the value is 1, ignoring case.
                    fragment.preferenceManager.setKeyValueBoolean("visitor_approved",
                            response.getVisitorApproved().equalsIgnoreCase("1"));
                    fragment.preferenceManager.setKeyValueString("society_address", response.getSocietyAddress());
                    fragment.preferenceManager.setKeyValueString("society_latitude", response.getSocietyLatitude());
                    fragment.preferenceManager.setKeyValueString("society_longitude",
                            response.getSocietyLongitude());
                    fragment.preferenceManager.setSocietyId(response.getSocietyId());
                    // The society id is also stored as the current society, under the literal key
                    // currentSociety.
                    fragment.preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
                    fragment.preferenceManager.setSocietyName(response.getSocietyName());
                    fragment.preferenceManager.setSocietyCity(response.getCityName());
                    fragment.preferenceManager.setBlockId(response.getBlockId());
                    fragment.preferenceManager.setFloorId(response.getFloorId());
                    fragment.preferenceManager.setUnitId(response.getUnitId());
                    fragment.preferenceManager.setUserGender(response.getGender());
                    fragment.preferenceManager.setRegisteredUserId(response.getUserId());
                    fragment.preferenceManager.setKeyValueString("userType", response.getUserType());
                    if (response.getMemberDateOfBirth() != null) {
                        fragment.preferenceManager.setKeyValueString("dob", response.getMemberDateOfBirth());
                    }
                    // The unit_status key receives the unit name, while UNIT_STATUS below receives
                    // the unit status; the two keys hold different fields.
                    fragment.preferenceManager.setKeyValueString("unit_status", response.getUnitName());
                    fragment.preferenceManager.setBlockId(response.getBlockId());
                    fragment.preferenceManager.setFloorId(response.getFloorId());
                    fragment.preferenceManager.setUnitId(response.getUnitId());
                    fragment.preferenceManager.setKeyValueString(VariableBag.UNIT_STATUS, response.getUnitStatus());
                    fragment.preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, response.getBlockName());
                    fragment.preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, response.getUnitName());
                    fragment.preferenceManager.setKeyValueString(VariableBag.FLOOR_NAME, response.getFloorName());
                    // The block label joins the block and floor names with a hyphen, so block A
                    // and floor 3 give A-3.
                    String blockUnitName = response.getBlockName() + "-" + response.getFloorName();
                    fragment.preferenceManager.setBlockUnitName(blockUnitName);
                    fragment.preferenceManager.setBaseUrl(response.getBaseUrl());
                    // Family members and emergency numbers are cached as objects under their own
                    // keys.
                    fragment.preferenceManager.setObject("familyMembar", response.getMember());
                    fragment.preferenceManager.setObject("emergencyNum", response.getEmergency());
                    Tools.toast(fragment.requireActivity(), response.getMessage(), 2);
                    // The social links are stored only when all three are non-null. If any one is
                    // missing, none of the three keys changes.
                    if (response.getFacebook() != null && response.getInstagram() != null
                            && response.getLinkedin() != null) {
                        fragment.preferenceManager.setKeyValueString("fbLink", response.getFacebook());
                        fragment.preferenceManager.setKeyValueString("instaLink", response.getInstagram());
                        fragment.preferenceManager.setKeyValueString("linkdin", response.getLinkedin());
                    }
                    // Reports a completed update to the listener with both flags true;
                    // onUpdateClick must be set before the call returns.
                    fragment.onUpdateClick.onUpdate(true, true);
                } else if (response != null) {
                    // On a failed status, the fragment's verify flag is cleared and the OTP button
                    // is enabled again so the user can resubmit. The server message is shown with
                    // toast type 1, the type the other failure paths here also use.
                    fragment.isVerifyClick = false;
                    fragment.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                    fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                    Tools.toast(fragment.requireActivity(), response.getMessage(), 1);
                }
                return;
            }
            case 2: {
                // Kind 2: the verification call threw. The no-internet message is shown whatever
                // the error was, the error is logged, and both verify flags and the OTP button are
                // reset so another attempt can be made.
                ContactInfoFragment fragment = ((ContactInfoVerifySubscriber) first).outer;
                Throwable e = (Throwable) second;
                fragment.tools.stopLoading();
                Tools.toast(fragment.requireActivity(),
                        fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                // A throwable without a message is logged by its description instead, so the
                // message passed to requireNonNull is never null.
                String message = Objects.toString(e.getMessage(), e.toString());
                Objects.requireNonNull(message);
                Tools.log("##", message);
                fragment.payBillDialogFragment.isVerifyClick = false;
                fragment.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                fragment.isVerifyClick = false;
                return;
            }
            case 3: {
                // Kind 3: a tenant action returned. If the status matches SUCCESS_CODE, ignoring
                // case, the tenant list is reloaded; otherwise the server message is shown.
                NewProfileFragment fragment = ((TenantActionSubscriber) first).outer;
                CommonResponse response = (CommonResponse) second;
                new Gson().toJson(response);
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    fragment.getTenantMembers();
                } else {
                    Tools.toast(fragment.requireActivity(), response.getMessage(), 1);
                }
                // Loading is stopped only after either outcome, unlike the other kinds, which stop
                // it first.
                fragment.tools.stopLoading();
                return;
            }
            case 4: {
                // Kind 4: the profile picture was updated. The new URL is saved first because the
                // view logic below reads it back from preferences, not from the response.
                NewProfileFragment fragment = ((ProfilePicUpdateSubscriber) first).outer;
                ProfilePicResponse response = (ProfilePicResponse) second;
                fragment.tools.stopLoading();
                new Gson().toJson(response);
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE,
                            response.getUserProfilePic());
                    ((DashBoardActivity) fragment.requireActivity()).adminPicUpdate(response.getUserProfilePic());
                    // A stored URL containing user.png is treated as the default avatar: the
                    // initials container shows ShortName and the image view is hidden. Any other
                    // URL is loaded into the image view.
                    if (fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).contains("user.png")) {
                        fragment.rlt_char.setVisibility(View.VISIBLE);
                        fragment.newProfileFragIvProfile.setVisibility(View.GONE);
                        fragment.txtChar.setText(fragment.preferenceManager.getKeyValueString(VariableBag.ShortName));
                    } else {
                        fragment.rlt_char.setVisibility(View.GONE);
                        fragment.newProfileFragIvProfile.setVisibility(View.VISIBLE);
                        Tools.displayImageProfile(fragment.requireActivity(), fragment.newProfileFragIvProfile,
                                fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    }
                    // After the views change, the dashboard reloads units with false. The host
                    // activity must be a DashBoardActivity, or these casts throw.
                    Tools.log("###", "run: " + response.getUserProfilePic());
                    ((DashBoardActivity) fragment.requireActivity()).getMyUnits(false);
                    // Prefixing with an empty string makes a null message show as the text null
                    // rather than passing null to the toast.
                    Tools.toast(fragment.requireActivity(), "" + response.getMessage(), VariableBag.SUCCESS);
                } else {
                    Tools.toast(fragment.requireActivity(), "" + response.getMessage(), VariableBag.ERROR);
                }
                return;
            }
            default: {
                // Default kind: handled like kind 4 but for a ProfilePicResultSubscriber. The
                // dashboard picture is updated after the local views rather than before, and
                // nothing is logged.
                NewProfileFragment fragment = ((ProfilePicResultSubscriber) first).outer;
                ProfilePicResponse response = (ProfilePicResponse) second;
                fragment.tools.stopLoading();
                new Gson().toJson(response);
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE,
                            response.getUserProfilePic());
                    // The same default-avatar test as kind 4 chooses between the initials
                    // container and the loaded image.
                    if (fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).contains("user.png")) {
                        fragment.rlt_char.setVisibility(View.VISIBLE);
                        fragment.newProfileFragIvProfile.setVisibility(View.GONE);
                        fragment.txtChar.setText(fragment.preferenceManager.getKeyValueString(VariableBag.ShortName));
                    } else {
                        fragment.rlt_char.setVisibility(View.GONE);
                        fragment.newProfileFragIvProfile.setVisibility(View.VISIBLE);
                        Tools.displayImageProfile(fragment.requireActivity(), fragment.newProfileFragIvProfile,
                                fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
                    }
                    ((DashBoardActivity) fragment.requireActivity()).adminPicUpdate(response.getUserProfilePic());
                    ((DashBoardActivity) fragment.requireActivity()).getMyUnits(false);
                    Tools.toast(fragment.requireActivity(), "" + response.getMessage(), VariableBag.SUCCESS);
                } else {
                    Tools.toast(fragment.requireActivity(), "" + response.getMessage(), VariableBag.ERROR);
                }
            }
        }
    }
}
