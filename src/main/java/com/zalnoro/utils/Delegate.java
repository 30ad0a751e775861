package com.zalnoro.utils;

import android.net.Uri;

import com.zalnoro.NewProfile.businessCard.BusinessCardActivity;
import com.zalnoro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.zalnoro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.chat.ChatMainActivity;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.ChatViewGroupActivity;
import com.zalnoro.fireChat.FireChatGroupViewActivity;
import com.zalnoro.fireChat.FireChatViewActivity;
import com.zalnoro.activity.SOSAlertActivity;
import com.zalnoro.facility.FacilityDetails;
import com.zalnoro.guestEventBooking.GuestEventDetailsActivity;
import com.zalnoro.guestEventBooking.GuestMyEventPassActivity;
import com.zalnoro.restaurant.order.OrderHistoryActivity;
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
import com.zalnoro.events.EventDetailsActivity;
import com.zalnoro.events.EventPaymentActivity;
import com.zalnoro.events.MyEventPassActivity;
import com.zalnoro.timeline.FeedCommentSheetFragment;
import com.zalnoro.timeline.NewsFeedActivity;
import com.zalnoro.timeline.NewsFeedFragment;
import com.zalnoro.timeline.UploadFeedDialogFragment;
import com.zalnoro.timeline.fragment.TimelineUserFragment;

/**
 * Screens that other classes (pushes, payments, child screens) reach while they are open. Each
 * screen sets itself here when it opens and clears itself when it is destroyed.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
    // the SOS alert while it is open (an SOS push opens it only when it is not)
    public static SOSAlertActivity sosAlertActivity;
    public static FacilityDetails facilityDetails;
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
    // the chat screens a push refreshes while they are open
    public static ChatMainActivity chatMainActivity;
    public static ChatViewActivity chatWebView;
    public static ChatViewGroupActivity chatWebViewgroup;
    public static FireChatViewActivity fireChatViewActivity;
    public static FireChatGroupViewActivity fireChatGroupViewActivity;
    // the Firebase chat's date bar, which its message lists set while binding
    public static android.widget.TextView tv_block_date;
    public static EventDetailsActivity eventDetailsActivity;
    public static EventPaymentActivity eventPaymentActivity;
    public static MyEventPassActivity myEventPassActivity;
    public static GuestEventDetailsActivity guestEventDetailsActivity;
    public static GuestMyEventPassActivity guestMyEventPassActivity;
    public static OrderHistoryActivity orderHistoryActivity;
    // the timeline screens and the comment and post dialogs open over them
    public static NewsFeedActivity newsFeedActivity;
    public static TimelineUserFragment timelineUserFragment;
    public static NewsFeedFragment newsFeedFragment;
    public static FeedCommentSheetFragment feedCommentSheetFragment;
    public static UploadFeedDialogFragment uploadFeedDialogFragment;
}
