package com.zalnoro.utils;

import android.net.Uri;

import com.zalnoro.NewProfile.businessCard.BusinessCardActivity;
import com.zalnoro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.zalnoro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.housie.TicketViewActivity;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.language.ChooseLanguageActivity;
import com.zalnoro.registration.RegistrationChooseUserTypeActivity;
import com.zalnoro.selectsociety.FilterActivity;
import com.zalnoro.selectsociety.SelectSocietyActivity;
import com.zalnoro.settings.SettingsActivity;
import com.zalnoro.discussion.AddCommentFragment;
import com.zalnoro.compaint.ComplainDetailsActivity;
import com.zalnoro.compaint.EditComplainActivity;

/**
 * Screens that other classes (pushes, payments, child screens) reach while they are open. Each
 * screen sets itself here when it opens and clears itself when it is destroyed.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
    public static PropertyDetailsActivity propertyDetailsActivity;
    public static TicketViewActivity ticketViewActivity;
    // the start screens a finished login or registration closes
    public static SelectSocietyActivity selectSocietyActivity;
    public static FilterActivity filterActivity;
    public static ChooseLanguageActivity chooseLanguageActivity;
    public static RegistrationChooseUserTypeActivity chooseUserTypeActivity;
    public static SettingsActivity settingsActivity;
    public static BusinessCardActivity businessCardActivity;
    public static PrimaryUserProfessionalInfoActivity primaryUserProfessionalInfoActivity;
    public static TeamUserProfessionalInfoActivity teamUserProfessionalInfoActivity;
    // the picture the business card screen is sharing
    public static Uri mImageUri;
    public static AddCommentFragment addCommentFragment;
    public static ComplainDetailsActivity complainDetailsActivity;
    public static EditComplainActivity editComplainActivity;
}
