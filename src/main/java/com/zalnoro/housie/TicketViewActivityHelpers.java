package com.zalnoro.housie;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zalnoro.AppLevel;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.fireChat.FireChatViewActivityFailureListener;
import com.zalnoro.networkResponce.ChatResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DDMDocumentResponse;
import com.zalnoro.networkResponce.DiscussionResponse;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.networkResponce.NoticeBoardResponse;
import com.zalnoro.networkResponce.ViewAccessCardDetails;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.PreferenceManager;
import com.flutterwave.raveandroid.data.events.FeeDisplayResponseEvent;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_presentation.data.events.ErrorEvent;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers used across screens. Of the listener methods, onSchedule ignores its exception
 * and onClick only dismisses the dialog. (The data transport callback interface that onSchedule
 * came from is not implemented: no caller hands this class to the transport library.)
 */
public final class TicketViewActivityHelpers implements FincasysDialog.FincasysDialogListener {
    public static AlertDialog.Builder setResponseMessage(CommonResponse commonResponse, AlertDialog.Builder builder, boolean z) {
        // z decides whether the back key can cancel the dialog.
        return builder.setMessage(commonResponse.getMessage()).setCancelable(z);
    }

    public static void setSwitchLabelOn(PreferenceManager preferenceManager, String str, LabeledSwitch labeledSwitch) {
        labeledSwitch.setLabelOn(preferenceManager.getJSONKeyStringObject(str).toUpperCase());
    }

    public static void setSwitchLabelOff(PreferenceManager preferenceManager, String str, LabeledSwitch labeledSwitch) {
        labeledSwitch.setLabelOff(preferenceManager.getJSONKeyStringObject(str).toUpperCase());
    }

    /**
     * The hint is whatever sb already holds, then the looked-up text, then str2. The caller's
     * builder is changed in place.
     */
    public static void setLookedUpHint(PreferenceManager preferenceManager, String str, StringBuilder sb, String str2, EditText editText) {
        sb.append(preferenceManager.getJSONKeyStringObject(str));
        sb.append(str2);
        editText.setHint(sb.toString());
    }

    public static void setLookedUpHint(PreferenceManager preferenceManager, String str, StringBuilder sb, String str2, FincasysEditText fincasysEditText) {
        sb.append(preferenceManager.getJSONKeyStringObject(str));
        sb.append(str2);
        fincasysEditText.setHint(sb.toString());
    }

    public static int addTextLength(String str, int i) {
        // String.valueOf turns null into "null", so a null str counts as 4 characters; addTextLength(null, 2)
        // returns 6.
        return String.valueOf(str).length() + i;
    }

    public static Event createErrorEvent(String str) {
        return new ErrorEvent(str).getEvent();
    }

    public static Event createFeeDisplayEvent(boolean z) {
        return new FeeDisplayResponseEvent(z).getEvent();
    }

    public static void appendAndSetText(StringBuilder sb, int i, TextView textView) {
        sb.append(i);
        textView.setText(sb.toString());
    }

    public static boolean trimmedTextEquals(TextView textView, String str) {
        // Compares with the trimmed text, so "  abc " equals "abc". str must not be null.
        return str.equals(textView.getText().toString().trim());
    }

    public static CollectionReference getSocietyCollection(PreferenceManager preferenceManager, CollectionReference collectionReference, String str) {
        // The path is collection, then society id, then str, so results are limited to the current
        // society.
        return collectionReference.document(preferenceManager.getSocietyId()).collection(str);
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean documentFileContains(DDMDocumentResponse.DDMList dDMList, String str) {
        // Only the file name is lower-cased, so str must already be lower case: ".pdf" matches
        // "A.PDF" but ".PDF" never matches. The same holds for the other contains helpers below.
        return dDMList.getDocumentFile().toLowerCase().contains(str);
    }

    public static String joinWithFile(String str, File file, String str2) {
        return str + file + str2;
    }

    public static boolean discussionFileContains(DiscussionResponse.Discussion discussion, String str) {
        return discussion.getDiscussion_file().toLowerCase().contains(str);
    }

    public static boolean documentFileContains(DocumentResponse.List2 list, String str) {
        return list.getDocumentFile().toLowerCase().contains(str);
    }

    public static boolean noticeAttachmentContains(NoticeBoardResponse.Notice notice, String str) {
        return notice.getNoticeAttachment().toLowerCase().contains(str);
    }

    public static RequestBody createTextBody(FincasysEditText fincasysEditText, MediaType mediaType) {
        // The body is the field's text as typed, not trimmed.
        return RequestBody.create(mediaType, fincasysEditText.getText().toString());
    }

    public static boolean docUrlContains(ViewAccessCardDetails.IdProofDoc idProofDoc, String str) {
        return idProofDoc.getDocUrl().toLowerCase().contains(str);
    }

    public static boolean pollAttachmentContains(VotingListResponse.Voting voting, String str) {
        return voting.getPollAttachment().toLowerCase().contains(str);
    }

    public static void setBackgroundColorRes(int i, RelativeLayout relativeLayout) {
        // The colour is resolved through the application instance, so i must be a colour resource
        // id.
        relativeLayout.setBackgroundColor(ContextCompat.getColor(AppLevel.getInstance(), i));
    }

    public static boolean chargeResponseCodeEquals(RequeryResponse requeryResponse, String str) {
        // Exact, case-sensitive match on the charge response code.
        return requeryResponse.getData().getChargeResponseCode().equals(str);
    }

    public static void addFailureListener(int i, Task task) {
        task.addOnFailureListener(new FireChatViewActivityFailureListener(i));
    }

    public static boolean containsLowerCased(CharSequence charSequence, String str) {
        // Only the search text is lower-cased, so str must already be lower case: "Ab" matches
        // "xabx" but not "xAbx".
        return str.contains(charSequence.toString().toLowerCase());
    }

    public static int sumThenScale(int i, int i2, int i3, int i4) {
        // For example, sumThenScale(1, 2, 3, 4) = (1 + 2) * 3 + 4 = 13.
        return (i + i2) * i3 + i4;
    }

    public static void setDefaultsAndSound(NotificationCompat.Builder builder, int i, int i2) {
        // i is a NotificationCompat defaults flag set, and i2 a RingtoneManager type passed to
        // getDefaultUri.
        builder.setDefaults(i);
        builder.setSound(RingtoneManager.getDefaultUri(i2));
    }

    public static void startFromDashboard(DashBoardActivity dashBoardActivity, Class cls) {
        // Starts cls from the dashboard with no extras or flags.
        dashBoardActivity.startActivity(new Intent(dashBoardActivity, (Class<?>) cls));
    }

    public static void setChatDateText(ChatResponse.Chat chat, StringBuilder sb, String str, TextView textView) {
        sb.append(chat.getMsgDateView());
        sb.append(str);
        textView.setText(sb.toString());
    }

    public void onSchedule(Exception exc) {
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
    }
}
