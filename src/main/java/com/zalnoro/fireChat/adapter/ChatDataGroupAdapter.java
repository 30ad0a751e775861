/*
 * Shows a group chat's Firestore messages in a RecyclerView, with a separate row layout for each
 * pair of message kind and side. getItemViewType reads the sender and type of each ChatData to
 * pick a number from 0 to 9, onCreateViewHolder inflates the matching layout into one of ten
 * holder classes, and onBindViewHolder fills that holder from the message. The current user's id,
 * read from PreferenceManager on every bind, decides whether a row is the user's own and whether a
 * message counts as deleted by that user. The host registers a ChatInterFace through setUp and
 * receives taps, long presses, read reports, data changes and errors through it, while
 * setSelectedIds hands in the list of highlighted messages. Document rows look for a local copy
 * under external storage and download it with PRDownloader when missing, using the row tag and the
 * downloading set so that late results do not land in reused rows or start twice.
 */
package com.zalnoro.fireChat.adapter;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.fireChat.model.ChatData;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.SeeMoreTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * The Firestore adapter keeps its item list in step with the query given in the options and calls
 * getItemViewType, onCreateViewHolder and onBindViewHolder for each message shown. The fields
 * below hold state shared by all rows: the time formatter, the preference reader, the selection,
 * the host callbacks and the names of documents being downloaded.
 */
public class ChatDataGroupAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {
    /**
     * Turns each message timestamp into text relative to the current time, such as "3 minutes
     * ago"; one formatter serves all rows.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Read on every bind for the current chat user's id, which decides own rows versus other rows
     * and whether a message was deleted by this user.
     */
    public PreferenceManager preferenceManager = new PreferenceManager(AppLevel.getInstance());
    /**
     * Messages currently selected by the host; bound rows found in this list get a dark overlay.
     * Membership goes through List.contains and so through ChatData.equals, and binding a message
     * deleted by the user removes it from this list.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();
    /**
     * Host callbacks, null until setUp runs. Each use below checks for null, so rows bound before
     * setUp simply forward nothing.
     */
    ChatInterFace chatInterFace;
    /**
     * Names of the documents being downloaded, so a row bound again meanwhile starts no second
     * download of the same file.
     */
    private final Set<String> downloading = new HashSet<>();

    /**
     * The options carry the Firestore query and how snapshots become ChatData; the adapter adds no
     * setup of its own beyond the superclass.
     */
    public ChatDataGroupAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
    }

    /**
     * Encodes sender side and message kind in one number: the user's own messages get even numbers
     * and other people's the next odd one, so text is 0/1, image 2/3, file 4/5, contact 6/7 and
     * location 8/9. For example, an image sent by someone else gives 3 and is later drawn by
     * OtherImageHolderChat. The item is fetched from the adapter again for each comparison.
     */
    @Override
    public int getItemViewType(int position) {
        // A message counts as the user's own when its sender id equals the stored chat user id,
        // ignoring case; the type comparisons below also ignore case.
        if (getItem(position).getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 0;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 2;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 4;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 6;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 8;
            // A type that matches none of the five kinds is drawn as an own text row.
            return 0;
        } else {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 1;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 3;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 5;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 7;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 9;
            // A type that matches none of the five kinds is drawn as an incoming text row.
            return 1;
        }
    }

    /**
     * Inflates the layout for the number chosen in getItemViewType, attached to the parent only
     * for measuring, and wraps it in the matching holder, whose constructor binds the child views.
     * getItemViewType only produces 0 to 9; any other value would fall through to the final return
     * and give null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_chat_view, parent, false);
            return new MyTextHolderChat(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_chat_view, parent, false);
            return new OtherTextHolderChat(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_img_chat_view, parent, false);
            return new MyImageHolderChat(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_img_chat_view, parent, false);
            return new OtherImageHolderChat(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_silde_doc_chat_view, parent, false);
            return new MyDocHolderView(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.otther_side_doc_chat_view, parent, false);
            return new OtherDocHolderView(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_right_contact, parent, false);
            return new MyContactHolderView(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_left_contact, parent, false);
            return new OtherContactHolderView(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_right_location, parent, false);
            return new MyLocationHolderView(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chat_bubble_left_location, parent, false);
            return new OtherLocationHolderView(view);
        }
        return null;
    }

    /**
     * Called once the superclass has applied a Firestore snapshot to its list; the host is told
     * after the superclass has finished, so it sees the updated item count.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (chatInterFace != null)
            chatInterFace.dataChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the removals of deleted messages done
     * during bind also change the caller's list. Every row is then rebound so the highlight
     * matches the new selection.
     */
    public void setSelectedIds(List<ChatData> selectedIds) {
        this.selectedMessage = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Registers the callback target. It may come after the first binds, because every use checks
     * for null and later binds pick it up.
     */
    public void setUp(ChatInterFace chatInterFace) {
        this.chatInterFace = chatInterFace;
    }

    /**
     * Fills one holder from one message with a branch per holder class. Each branch first checks
     * whether the current user deleted the message and shows a placeholder if so; otherwise it
     * fills text, time, ticks, selection highlight and listeners. Holders are reused for different
     * messages, so the branches set visibility, background and listeners in both states to keep
     * views from a previous message from showing through.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatData model) {
        // The row keeps the id of the message it shows, so a download finishing later fills the
        // row only while it still shows that message.
        holder.itemView.setTag(model.getChatId());

        // A date label held statically by Delegate, outside this list, gets the date of whichever
        // message was bound last, and only when that label exists and the message has a timestamp.
        if (Delegate.tv_block_date != null && model.getTimeStamp() != null) {
            // The timestamp is printed as day-month-year with dashes, for example "05-03-2023".
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Delegate.tv_block_date.setText("" + df.format(model.getTimeStamp()));
            Delegate.tv_block_date.setVisibility(View.VISIBLE);
        }

        // Own text message.
        if (holder instanceof MyTextHolderChat) {
            MyTextHolderChat myTextHolderChat = (MyTextHolderChat) holder;

            // The deleted state applies only when msgDelete holds the current user's id; a null
            // value or another user's id leaves the message shown normally.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // Transparent background, because the reused row may last have shown a selected
                // message.
                setLayoutBackgroundColor(android.R.color.transparent, myTextHolderChat.rootView);
                // Removing the long-press listener means a deleted message is no longer passed to
                // deleteChat.
                myTextHolderChat.rootView.setOnLongClickListener(null);
                // A deleted message cannot stay selected, so it is dropped from the shared
                // selection list.
                selectedMessage.remove(model);
                // An empty click listener replaces whatever listener the row kept from its
                // previous message, so a tap on the placeholder does nothing.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                // Time is made visible again because the reused row may come from a deleted
                // message that hid it.
                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // Selected rows get the overlay_dark_30 color as background, all others
                // transparent.
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myTextHolderChat.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myTextHolderChat.rootView);
                }
                myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                // The reply card is kept hidden on every normal text row, and its tap does
                // nothing.
                myTextHolderChat.cardReplyView.setVisibility(View.GONE);
                myTextHolderChat.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Tick rule: MSG_SENDED shows a single tick, MSG_READED a double tick, and any
                // other status shows neither.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }

                // A tap on the row hands the message to the host.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.onClick(model);
                    }
                });

                // A long press asks the host to delete. Returning false leaves the event
                // unhandled, so when the finger lifts Android can also deliver the ordinary click
                // to the listener above.
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.deleteChat(model);
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherTextHolderChat) {
            // Incoming text message, which also shows the sender's name above the text.
            OtherTextHolderChat otherTextHolderChat = (OtherTextHolderChat) holder;

            // Same deleted check as for own rows. Incoming rows never get a long-press listener in
            // this adapter, so they cannot be passed to deleteChat.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherTextHolderChat.rootView);
                selectedMessage.remove(model);
                otherTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The sender name is hidden together with the deleted message.
                otherTextHolderChat.tv_msg_from.setVisibility(View.GONE);

            } else {
                otherTextHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                // Joining with an empty string turns a null sender name into the text "null"
                // instead of failing.
                otherTextHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, otherTextHolderChat.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, otherTextHolderChat.rootView);
                }
                otherTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                otherTextHolderChat.cardReplyView.setVisibility(View.GONE);
                otherTextHolderChat.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Incoming rows show no ticks.
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // While an incoming message still has MSG_SENDED status, each bind reports it to
                // the host through readData, so appearing on screen is what triggers the read
                // report. The call repeats on every bind of that message until its status changes.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }

        } else if (holder instanceof MyImageHolderChat) {
            // Own image message, with an optional caption under the picture.
            MyImageHolderChat myImageHolderChat = (MyImageHolderChat) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myImageHolderChat.tv_msg_chat.setContent("You deleted this message");
                // The caption view carries the placeholder, so it is made visible even when the
                // previous message in this row had no caption.
                myImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myImageHolderChat.tv_time_chat.setVisibility(View.GONE);
                myImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                myImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // Spinner and picture are hidden so that only the placeholder text remains.
                myImageHolderChat.ps_bar.setVisibility(View.GONE);
                myImageHolderChat.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myImageHolderChat.rootView);
                myImageHolderChat.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                myImageHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                myImageHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myImageHolderChat.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myImageHolderChat.rootView);
                }

                // A caption shows only when it has characters besides whitespace; null, empty or
                // blank text such as "   ", which trims to length 0, hides the view.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myImageHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    myImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    myImageHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }

                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myImageHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    myImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myImageHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                    myImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                myImageHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Image rows keep the spinner hidden; loading the picture from the msgImg link is
                // left to Tools.displayImage.
                myImageHolderChat.ps_bar.setVisibility(View.GONE);
                myImageHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), myImageHolderChat.iv_img_chat, model.getMsgImg());
                // A tap on the picture goes to onImageClick, while a tap elsewhere on the row goes
                // to onClick.
                myImageHolderChat.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onImageClick(model);
                });

                myImageHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.onClick(model);
                    }
                });

                myImageHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.deleteChat(model);
                        return false;
                    }
                });
            }

        } else if (holder instanceof OtherImageHolderChat) {
            // Incoming image message, with sender name and optional caption.
            OtherImageHolderChat otherImageHolderChat = (OtherImageHolderChat) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherImageHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                otherImageHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherImageHolderChat.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherImageHolderChat.rootView);
                selectedMessage.remove(model);

                // Empty listener so a tap on a deleted message does nothing, whatever the row did
                // before.
                otherImageHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                otherImageHolderChat.tv_msg_from.setVisibility(View.GONE);
            } else {
                otherImageHolderChat.tv_msg_from.setVisibility(View.VISIBLE);
                // Joining with an empty string shows a null sender name as "null" instead of
                // failing.
                otherImageHolderChat.tv_msg_from.setTextWithMarquee("" + model.getSenderName());

                otherImageHolderChat.tv_time_chat.setVisibility(View.VISIBLE);

                // Picture is made visible and loaded from the msgImg link before the caption is
                // filled.
                otherImageHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), otherImageHolderChat.iv_img_chat, model.getMsgImg());

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherImageHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    otherImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    otherImageHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }

                otherImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherImageHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // A tap on the picture hands the message to onImageClick; incoming image rows set
                // no row-level click or long-press listener.
                otherImageHolderChat.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onImageClick(model);
                });


                // Same read report as incoming text: every bind of a message still marked
                // MSG_SENDED calls readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }

        } else if (holder instanceof MyDocHolderView) {
            // Own document message. The row shows a document icon, file name and size once a local
            // copy exists, and a download block with spinner until then.
            MyDocHolderView myDocHolderView = (MyDocHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myDocHolderView.tv_msg_chat.setContent("You deleted this message");
                myDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                myDocHolderView.tv_time_chat.setVisibility(View.GONE);
                myDocHolderView.imgSingleTick.setVisibility(View.GONE);
                myDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                // Spinner and icon are hidden so that only the placeholder remains.
                myDocHolderView.ps_bar.setVisibility(View.GONE);
                myDocHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myDocHolderView.rootView);
                myDocHolderView.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                myDocHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Time is made visible again in case the reused row last showed a deleted message.
                myDocHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myDocHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myDocHolderView.rootView);
                }

                // Caption shown only when it has non-blank text, as for image rows.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myDocHolderView.tv_msg_chat.setContent(model.getMsgData());
                    myDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    myDocHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myDocHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    myDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myDocHolderView.imgSingleTick.setVisibility(View.GONE);
                    myDocHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myDocHolderView.imgSingleTick.setVisibility(View.GONE);
                    myDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                }
                myDocHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                myDocHolderView.ps_bar.setVisibility(View.GONE);
                myDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);

                // A fresh VmPolicy.Builder with nothing enabled builds a policy with no checks,
                // and setVmPolicy applies it to the whole process, not only to this row.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The local copy is named after the message's chat id plus the extension taken
                // from the msgImg link; with chat id abc and extension .pdf the path is the
                // external storage root followed by ChatApp/Document/abc.pdf. The same name is
                // built again for the download target and on completion, so all three must stay in
                // step.
                String fileExtension = Tools.getUrlExtenssion(model.getMsgImg());
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/" + model.getChatId() + fileExtension.trim());
                // An existing file means an earlier bind or download already stored it, so the row
                // switches to the downloaded state at once with no network work.
                if (file.exists()) {
                    myDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    // The icon comes from getDocTypeImage, loaded through
                    // Tools.displayImageOriginal.
                    Tools.displayImageOriginal(AppLevel.getInstance(), myDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    // The download block is hidden once the file is on the device.
                    myDocHolderView.lin_to_download.setVisibility(View.GONE);
                    // A tap on the icon passes the local file path to the host.
                    myDocHolderView.iv_img_chat.setOnClickListener(v -> {
                        if (chatInterFace != null)
                            chatInterFace.onDocClick(file.getPath());
                    });

                    // Size is shown in whole kilobytes by integer division: 2500 bytes gives 2 KB,
                    // and any file under 1024 bytes gives 0 KB.
                    long fileSize = file.length();
                    long fileSizeInKB = fileSize / 1024;

                    // The name shown is the local one, made of chat id and extension.
                    myDocHolderView.tv_file_name.setText(file.getName());
                    myDocHolderView.tv_file_size.setText(fileSizeInKB + " KB");

                } else {
                    // When no local copy exists, the row switches to its download state: progress
                    // spinner shown, download icon hidden. A download then starts for this bind,
                    // unless one of this file is still running.
                    myDocHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    myDocHolderView.iv_download.setVisibility(View.GONE);
                    myDocHolderView.ps_bar.setVisibility(View.VISIBLE);
                    // The download target is kept as a file name and a directory, the two forms
                    // PRDownloader.download takes; the file name is also the key in the
                    // downloading set.
                    String fileNameFull = model.getChatId() + "" + fileExtension;
                    String fileNamePath = Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/";

                    // Same process-wide StrictMode policy as set a few lines above.
                    StrictMode.VmPolicy.Builder builder3 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder3.build());

                    // Set.add returns false when the name is already present, so only the first
                    // bind of a missing file starts PRDownloader while that download runs; the
                    // name is removed again on completion or error.
                    if (downloading.add(fileNameFull)) PRDownloader.download(model.getMsgImg(), fileNamePath, fileNameFull).build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                // Start, pause, cancel and progress events are left empty; the
                                // spinner set above is the only feedback while the file loads.
                                @Override
                                public void onStartOrResume() {
                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {

                                    // The file is rebuilt from the same path parts, and the row is
                                    // switched to its downloaded state only if the file is really
                                    // there. The views written here belong to the holder captured
                                    // when this bind ran, and only while it still shows this
                                    // message; otherwise the list is bound again to show the file
                                    // wherever this message is now.
                                    downloading.remove(fileNameFull);
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/" + model.getChatId() + "" + fileExtension.trim());
                                    // The tag compared here was written at the top of
                                    // onBindViewHolder and is overwritten each time the holder is
                                    // bound again, so a mismatch means the holder now shows
                                    // another message.
                                    if (file.exists() && model.getChatId().equals(myDocHolderView.itemView.getTag())) {
                                        myDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), myDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        myDocHolderView.lin_to_download.setVisibility(View.GONE);

                                        // The listener is set here because, when no file existed
                                        // at bind time, the icon got no path listener.
                                        myDocHolderView.iv_img_chat.setOnClickListener(v -> {
                                            if (chatInterFace != null)
                                                chatInterFace.onDocClick(file.getPath());
                                        });

                                        long fileSize = file.length();
                                        long fileSizeInKB = fileSize / 1024;

                                        myDocHolderView.tv_file_name.setText(file.getName());
                                        myDocHolderView.tv_file_size.setText(fileSizeInKB + " KB");
                                    } else if (file.exists()) {
                                        // When completion is reported but no file is found,
                                        // neither branch runs, and the row keeps its spinner until
                                        // it is next bound, when the missing file starts a new
                                        // download.
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // Errors are only logged, and the name is freed. The row keeps
                                    // its spinner until it is bound again, which starts a new
                                    // download.
                                    downloading.remove(fileNameFull);
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });
                }

                // Row tap and long press behave as on the other own rows; taps on the document
                // icon are handled by the icon's own listener.
                myDocHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.onClick(model);
                    }
                });
                myDocHolderView.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.deleteChat(model);
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherDocHolderView) {
            // Incoming document message: the same local-copy and download logic as own documents,
            // plus the sender name, and no row-level click or long-press listener.
            OtherDocHolderView otherDocHolderView = (OtherDocHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherDocHolderView.tv_msg_chat.setContent("You deleted this message");
                otherDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherDocHolderView.tv_time_chat.setVisibility(View.GONE);
                otherDocHolderView.imgSingleTick.setVisibility(View.GONE);
                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherDocHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherDocHolderView.rootView);
                selectedMessage.remove(model);
                // Empty listener so a tap on a deleted document does nothing, whatever the row did
                // before.
                otherDocHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                otherDocHolderView.tv_msg_from.setVisibility(View.GONE);
            } else {

                otherDocHolderView.tv_msg_from.setVisibility(View.VISIBLE);
                // Joining with an empty string shows a null sender name as "null" instead of
                // failing.
                otherDocHolderView.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherDocHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);

                // Caption shown only when it has non-blank text.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherDocHolderView.tv_msg_chat.setContent(model.getMsgData());
                    otherDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    otherDocHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                // Same process-wide StrictMode policy change as in the own document branch.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                String fileExtension = Tools.getUrlExtenssion(model.getMsgImg());
                // Same naming rule as own documents: chat id plus link extension under
                // ChatApp/Document, so a message's file is found whichever side shows it.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/" + model.getChatId() + fileExtension.trim());

                if (file.exists()) {
                    otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), otherDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));

                    otherDocHolderView.lin_to_download.setVisibility(View.GONE);

                    otherDocHolderView.iv_img_chat.setOnClickListener(v -> {
                        if (chatInterFace != null)
                            chatInterFace.onDocClick(file.getPath());
                    });

                    // Whole kilobytes by integer division; for example 5120 bytes shows as 5 KB.
                    long fileSize = file.length();
                    long fileSizeInKB = fileSize / 1024;

                    otherDocHolderView.tv_file_name.setText(file.getName());
                    otherDocHolderView.tv_file_size.setText(fileSizeInKB + " KB");
                } else {
                    // No local copy: the download block with spinner is shown and the download
                    // icon hidden, as for own documents.
                    otherDocHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    otherDocHolderView.iv_download.setVisibility(View.GONE);
                    otherDocHolderView.ps_bar.setVisibility(View.VISIBLE);


                    String fileNameFull = model.getChatId() + "" + fileExtension;
                    String fileNamePath = Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/";

                    StrictMode.VmPolicy.Builder builder33 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder33.build());

                    // Own and incoming document rows share the downloading set, which is keyed by
                    // file name only, so one message's file is downloaded once at a time whichever
                    // row asks.
                    if (downloading.add(fileNameFull)) PRDownloader.download(model.getMsgImg(), fileNamePath, fileNameFull).build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // The name is freed first so that a later bind can start a new
                                    // download even if the checks below fail.
                                    downloading.remove(fileNameFull);
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ChatApp/Document/" + model.getChatId() + "" + fileExtension.trim());
                                    // This holder is updated only while its tag still equals this
                                    // message's chat id.
                                    if (file.exists() && model.getChatId().equals(otherDocHolderView.itemView.getTag())) {
                                        otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), otherDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));

                                        otherDocHolderView.lin_to_download.setVisibility(View.GONE);

                                        otherDocHolderView.iv_img_chat.setOnClickListener(v -> {
                                            if (chatInterFace != null)
                                                chatInterFace.onDocClick(file.getPath());
                                        });

                                        long fileSize = file.length();
                                        long fileSizeInKB = fileSize / 1024;

                                        otherDocHolderView.tv_file_name.setText(file.getName());
                                        otherDocHolderView.tv_file_size.setText(fileSizeInKB + " KB");
                                    } else if (file.exists()) {
                                        // Rebinding lets whichever row now shows this message find
                                        // the file on disk in its own bind.
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // The name is freed so the next bind retries, and the server's
                                    // error message is only logged.
                                    downloading.remove(fileNameFull);
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                }
                            });
                }

                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);

                otherDocHolderView.iv_img_chat.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onDocClick(model.getMsgImg());
                });
                // Relative time, for example "2 hours ago".
                otherDocHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
            }

        }else if (holder instanceof MyContactHolderView){
            // Own contact message, shown as a name line and a number line.
            MyContactHolderView myContactHolder = (MyContactHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // Contact rows use a plain TextView, so the placeholder goes through setText
                // rather than setContent.
                myContactHolder.tv_msg_chat.setText("You deleted this message");
                // Number line and add-contact button are hidden so that only the placeholder
                // remains.
                myContactHolder.tv_msg_number.setVisibility(View.GONE);
                myContactHolder.tv_add_contact.setVisibility(View.GONE);
                myContactHolder.tv_time_chat.setVisibility(View.GONE);
                myContactHolder.imgSingleTick.setVisibility(View.GONE);
                myContactHolder.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myContactHolder.rootView);
                myContactHolder.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                myContactHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                // All four views are made visible first; the "@" branch below then hides the
                // add-contact button on own rows.
                myContactHolder.tv_time_chat.setVisibility(View.VISIBLE);
                myContactHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                myContactHolder.tv_msg_number.setVisibility(View.VISIBLE);
                myContactHolder.tv_add_contact.setVisibility(View.VISIBLE);
                // Contact messages are stored as "name@number"
                if (model.getMsgData().contains("@")) {
                    // A limit of 2 splits only at the first "@": "Home@12345" gives "Home" and
                    // "12345", while "a@b@c" gives "a" and "b@c", so the second part keeps any
                    // later "@". Both parts always exist because the data contains "@".
                    String[] arrData = model.getMsgData().split("@", 2);

                    myContactHolder.tv_msg_chat.setText("" + arrData[0]);
                    myContactHolder.tv_add_contact.setVisibility(View.GONE);
                    myContactHolder.tv_msg_number.setText("" + arrData[1]);
                    myContactHolder.cardReplyView.setVisibility(View.GONE);
                }

                // Selected rows get the overlay_dark_30 background, all others transparent.
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myContactHolder.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myContactHolder.rootView);
                }

                myContactHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Same tick rule as other own rows: single tick for MSG_SENDED, double for
                // MSG_READED, none otherwise.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myContactHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    myContactHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myContactHolder.imgSingleTick.setVisibility(View.GONE);
                    myContactHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myContactHolder.imgSingleTick.setVisibility(View.GONE);
                    myContactHolder.imgDoubleTick.setVisibility(View.GONE);
                }

                // A tap hands the message to the host; a long press asks the host to delete it
                // and, returning false, can be followed by the click.
                myContactHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.onClick(model);
                    }
                });

                myContactHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.deleteChat(model);
                        return false;
                    }
                });
            }
        }else if (holder instanceof OtherContactHolderView){
            // Incoming contact message, with sender name and an add-contact button.
            OtherContactHolderView otherContactHolderView = (OtherContactHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherContactHolderView.tv_msg_chat.setText("You deleted this message");
                otherContactHolderView.tv_msg_number.setVisibility(View.GONE);
                otherContactHolderView.tv_add_contact.setVisibility(View.GONE);
                otherContactHolderView.tv_time_chat.setVisibility(View.GONE);
                otherContactHolderView.imgSingleTick.setVisibility(View.GONE);
                otherContactHolderView.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherContactHolderView.rootView);
                selectedMessage.remove(model);
                // Empty listener so a tap on a deleted contact does nothing.
                otherContactHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                otherContactHolderView.tv_msg_from.setVisibility(View.GONE);
            } else {

                otherContactHolderView.tv_msg_from.setVisibility(View.VISIBLE);
                // Joining with an empty string shows a null sender name as "null" instead of
                // failing.
                otherContactHolderView.tv_msg_from.setTextWithMarquee("" + model.getSenderName());

                otherContactHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                otherContactHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherContactHolderView.tv_msg_number.setVisibility(View.VISIBLE);
                // The add-contact button starts hidden and is shown only when the data splits into
                // name and number, so it never appears for data without "@".
                otherContactHolderView.tv_add_contact.setVisibility(View.GONE);
                if (model.getMsgData().contains("@")) {
                    String[] arrData = model.getMsgData().split("@", 2);

                    otherContactHolderView.tv_msg_chat.setText("" + arrData[0]);
                    otherContactHolderView.tv_add_contact.setVisibility(View.VISIBLE);
                    otherContactHolderView.tv_msg_number.setText("" + arrData[1]);
                    // The button hands the whole message, not the split name and number, to
                    // ContactAdd.
                    otherContactHolderView.tv_add_contact.setOnClickListener(v -> {
                        if (chatInterFace != null)
                            chatInterFace.ContactAdd(model);
                    });
                    otherContactHolderView.cardReplyView.setVisibility(View.GONE);
                }

                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, otherContactHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, otherContactHolderView.rootView);
                }

                otherContactHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Incoming contact rows show no ticks.
                otherContactHolderView.imgSingleTick.setVisibility(View.GONE);
                otherContactHolderView.imgDoubleTick.setVisibility(View.GONE);
            }
        }else if (holder instanceof MyLocationHolderView){
            // Own location message, showing a picture for the stored coordinates and an optional
            // caption.
            MyLocationHolderView myLocationHolderView = (MyLocationHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myLocationHolderView.tv_msg_chat.setContent("You deleted this message");
                myLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                myLocationHolderView.tv_time_chat.setVisibility(View.GONE);
                myLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                myLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
                // Picture hidden so that only the placeholder remains.
                myLocationHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myLocationHolderView.rootView);
                myLocationHolderView.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                myLocationHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Time is made visible again in case the reused row last showed a deleted message.
                myLocationHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myLocationHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myLocationHolderView.rootView);
                }

                // Caption shown only when it has non-blank text; null, empty or blank text hides
                // it.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                    myLocationHolderView.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    myLocationHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                // The spinner stays hidden; the picture is filled by Tools.viewImageFromLatLong
                // from the message's stored lat-long value.
                myLocationHolderView.ps_bar.setVisibility(View.GONE);
                myLocationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AppLevel.getInstance(), myLocationHolderView.iv_img_chat, model.getLocation_lat_long());

                myLocationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Same tick rule as other own rows: single tick for MSG_SENDED, double for
                // MSG_READED, none otherwise.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myLocationHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    myLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                    myLocationHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                    myLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
                }

                // A tap hands the message to the host; a long press asks the host to delete it.
                myLocationHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.onClick(model);
                    }
                });

                myLocationHolderView.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null)
                            chatInterFace.deleteChat(model);
                        return false;
                    }
                });

            }
        }else if (holder instanceof OtherLocationHolderView){
            // Incoming location message, with sender name, picture and optional caption.
            OtherLocationHolderView otherLocationHolderView = (OtherLocationHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherLocationHolderView.tv_msg_chat.setContent("You deleted this message");
                otherLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherLocationHolderView.tv_time_chat.setVisibility(View.GONE);
                otherLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                otherLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherLocationHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherLocationHolderView.rootView);
                selectedMessage.remove(model);
                // Empty listener so a tap on a deleted location does nothing.
                otherLocationHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                otherLocationHolderView.tv_msg_from.setVisibility(View.GONE);
            } else {
                otherLocationHolderView.tv_msg_from.setVisibility(View.VISIBLE);
                // Joining with an empty string shows a null sender name as "null" instead of
                // failing.
                otherLocationHolderView.tv_msg_from.setTextWithMarquee("" + model.getSenderName());
                otherLocationHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, otherLocationHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, otherLocationHolderView.rootView);
                }

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                    otherLocationHolderView.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    otherLocationHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                // Picture made visible and filled from the stored lat-long value.
                otherLocationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AppLevel.getInstance(), otherLocationHolderView.iv_img_chat, model.getLocation_lat_long());

                otherLocationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));

                otherLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                otherLocationHolderView.imgDoubleTick.setVisibility(View.GONE);

                // Same read report as other incoming rows: every bind of a message still marked
                // MSG_SENDED calls readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }
        }
    }

    // Sets the background of a chat row from a color resource
    private void setLayoutBackgroundColor(int colorRes, View view) {
        // Resolves the color resource to a color through the view's own context and uses it as the
        // row background. Both states are set on every bind because a reused row keeps the
        // background of the message it showed before.
        view.setBackgroundColor(view.getContext().getResources().getColor(colorRes));
    }

    /**
     * Called by the Firestore adapter when its query listener fails. The error's localized message
     * appears in a short toast on the application context, then the host is told.
     */
    @Override
    public void onError(@NonNull FirebaseFirestoreException e) {
        super.onError(e);
        // Joining with an empty string turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(AppLevel.getInstance(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

        if (chatInterFace != null)
            chatInterFace.error();
    }

    /**
     * Callbacks from rows to the host. readData fires when an incoming text, image or location
     * message with MSG_SENDED status is bound; dataChanged after each applied snapshot; error
     * after a query failure; onClick on a row tap; deleteChat on a long press of an own row;
     * onImageClick on a picture tap; onDocClick with a local path or the message link from a
     * document icon; ContactAdd from the add-contact button of an incoming contact.
     */
    public interface ChatInterFace {
        void readData(ChatData chatData);

        void dataChanged();

        void error();

        void onClick(ChatData chatData);

        void deleteChat(ChatData chatData);

        void onImageClick(ChatData chatData);

        void onDocClick(String s);

        void ContactAdd(ChatData chatData);
    }

    /**
     * Views of an own text row. ButterKnife fills each field by its id from the inflated
     * my_silde_chat_view layout when the constructor runs, so the fields are usable only after
     * that call.
     */
    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an incoming text row; here the sender-name field is bound to the view with id
     * tv_msg_from.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_from)
        public FincasysTextView tv_msg_from;

        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an own image row, including the spinner and the picture.
     */
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an incoming image row; the sender-name field is bound to the view with id
     * tv_user_name in this layout.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;


        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an incoming document row: the icon, file name and size for the downloaded state,
     * and the download block, download icon and spinner for the loading state. The sender-name
     * field is bound to id tv_user_name.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;

        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an own document row, the same set as the incoming one without a sender name.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an own location row, picture and spinner included.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an incoming location row; the sender-name field is bound to id tv_user_name.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;

        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an own contact row; the message field is a plain TextView, which is why contact
     * branches call setText.
     */
    public static class MyContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;

        public MyContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of an incoming contact row, with the sender name bound to id tv_user_name and the
     * add-contact button.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;

        public OtherContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Chooses the drawable shown as a document icon; every link gets the same document_new
     * drawable.
     */
    private int getDocTypeImage(String msgImg) {
        return R.drawable.document_new;
    }

}
