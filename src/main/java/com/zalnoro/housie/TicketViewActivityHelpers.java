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
    public static AlertDialog.Builder setResponseMessage(CommonResponse commonResponse, AlertDialog.Builder builder, boolean isCancelable) {
        // isCancelable decides whether the back key can cancel the dialog.
        return builder.setMessage(commonResponse.getMessage()).setCancelable(isCancelable);
    }

    public static void setSwitchLabelOn(PreferenceManager preferenceManager, String jsonKey, LabeledSwitch labeledSwitch) {
        labeledSwitch.setLabelOn(preferenceManager.getJSONKeyStringObject(jsonKey).toUpperCase());
    }

    public static void setSwitchLabelOff(PreferenceManager preferenceManager, String jsonKey, LabeledSwitch labeledSwitch) {
        labeledSwitch.setLabelOff(preferenceManager.getJSONKeyStringObject(jsonKey).toUpperCase());
    }

    /**
     * The hint is whatever sb already holds, then the looked-up text, then suffix. The caller's
     * builder is changed in place.
     */
    public static void setLookedUpHint(PreferenceManager preferenceManager, String jsonKey, StringBuilder sb, String suffix, EditText editText) {
        sb.append(preferenceManager.getJSONKeyStringObject(jsonKey));
        sb.append(suffix);
        editText.setHint(sb.toString());
    }

    public static void setLookedUpHint(PreferenceManager preferenceManager, String jsonKey, StringBuilder sb, String suffix, FincasysEditText fincasysEditText) {
        sb.append(preferenceManager.getJSONKeyStringObject(jsonKey));
        sb.append(suffix);
        fincasysEditText.setHint(sb.toString());
    }

    public static int addTextLength(String text, int extraLength) {
        // String.valueOf turns null into "null", so a null text counts as 4 characters; addTextLength(null, 2)
        // returns 6.
        return String.valueOf(text).length() + extraLength;
    }

    public static Event createErrorEvent(String errorMessage) {
        return new ErrorEvent(errorMessage).getEvent();
    }

    public static Event createFeeDisplayEvent(boolean isDisplayed) {
        return new FeeDisplayResponseEvent(isDisplayed).getEvent();
    }

    public static void appendAndSetText(StringBuilder sb, int number, TextView textView) {
        sb.append(number);
        textView.setText(sb.toString());
    }

    public static boolean trimmedTextEquals(TextView textView, String expected) {
        // Compares with the trimmed text, so "  abc " equals "abc". expected must not be null.
        return expected.equals(textView.getText().toString().trim());
    }

    public static CollectionReference getSocietyCollection(PreferenceManager preferenceManager, CollectionReference collectionReference, String collectionName) {
        // The path is collection, then society id, then collectionName, so results are limited to the current
        // society.
        return collectionReference.document(preferenceManager.getSocietyId()).collection(collectionName);
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean documentFileContains(DDMDocumentResponse.DDMList dDMList, String lowerCasePart) {
        // Only the file name is lower-cased, so lowerCasePart must already be lower case: ".pdf" matches
        // "A.PDF" but ".PDF" never matches. The same holds for the other contains helpers below.
        return dDMList.getDocumentFile().toLowerCase().contains(lowerCasePart);
    }

    public static String joinWithFile(String prefix, File file, String suffix) {
        return prefix + file + suffix;
    }

    public static boolean discussionFileContains(DiscussionResponse.Discussion discussion, String lowerCasePart) {
        return discussion.getDiscussion_file().toLowerCase().contains(lowerCasePart);
    }

    public static boolean documentFileContains(DocumentResponse.List2 list, String lowerCasePart) {
        return list.getDocumentFile().toLowerCase().contains(lowerCasePart);
    }

    public static boolean noticeAttachmentContains(NoticeBoardResponse.Notice notice, String lowerCasePart) {
        return notice.getNoticeAttachment().toLowerCase().contains(lowerCasePart);
    }

    public static RequestBody createTextBody(FincasysEditText fincasysEditText, MediaType mediaType) {
        // The body is the field's text as typed, not trimmed.
        return RequestBody.create(mediaType, fincasysEditText.getText().toString());
    }

    public static boolean docUrlContains(ViewAccessCardDetails.IdProofDoc idProofDoc, String lowerCasePart) {
        return idProofDoc.getDocUrl().toLowerCase().contains(lowerCasePart);
    }

    public static boolean pollAttachmentContains(VotingListResponse.Voting voting, String lowerCasePart) {
        return voting.getPollAttachment().toLowerCase().contains(lowerCasePart);
    }

    public static void setBackgroundColorRes(int colorRes, RelativeLayout relativeLayout) {
        // The colour is resolved through the application instance, so colorRes must be a colour resource
        // id.
        relativeLayout.setBackgroundColor(ContextCompat.getColor(AppLevel.getInstance(), colorRes));
    }

    public static boolean chargeResponseCodeEquals(RequeryResponse requeryResponse, String expectedCode) {
        // Exact, case-sensitive match on the charge response code.
        return requeryResponse.getData().getChargeResponseCode().equals(expectedCode);
    }

    public static void addFailureListener(int classId, Task task) {
        task.addOnFailureListener(new FireChatViewActivityFailureListener(classId));
    }

    public static boolean containsLowerCased(CharSequence charSequence, String text) {
        // Only the search text is lower-cased, so text must already be lower case: "Ab" matches
        // "xabx" but not "xAbx".
        return text.contains(charSequence.toString().toLowerCase());
    }

    public static int sumThenScale(int first, int second, int multiplier, int addend) {
        // For example, sumThenScale(1, 2, 3, 4) = (1 + 2) * 3 + 4 = 13.
        return (first + second) * multiplier + addend;
    }

    public static void setDefaultsAndSound(NotificationCompat.Builder builder, int defaults, int ringtoneType) {
        // defaults is a NotificationCompat defaults flag set, and ringtoneType a RingtoneManager type passed to
        // getDefaultUri.
        builder.setDefaults(defaults);
        builder.setSound(RingtoneManager.getDefaultUri(ringtoneType));
    }

    public static void startFromDashboard(DashBoardActivity dashBoardActivity, Class cls) {
        // Starts cls from the dashboard with no extras or flags.
        dashBoardActivity.startActivity(new Intent(dashBoardActivity, (Class<?>) cls));
    }

    public static void setChatDateText(ChatResponse.Chat chat, StringBuilder sb, String suffix, TextView textView) {
        sb.append(chat.getMsgDateView());
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    public void onSchedule(Exception exc) {
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
    }
}
