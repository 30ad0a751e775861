/*
 * Turns a live Firestore query of ChatData messages into chat bubbles in a RecyclerView, with ten
 * row kinds chosen by who sent each message and whether it is text, image, file, contact or
 * location. getItemViewType maps a message to a code from 0 to 9, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder, replacing the content of
 * messages the current user deleted with a notice. Highlighting follows the list handed to
 * setSelectedIds, while taps, long presses, unread incoming messages, contact adds, data changes
 * and query errors go out through the ChatInterFace given to setUp. File messages are kept as
 * local copies under the app's external files directory and are fetched with PRDownloader while
 * binding when missing. The downloading set and the chat id stored as each row's tag keep late
 * download callbacks from starting twice or filling a row that now shows another message.
 */
package com.zalnoro.fireChat.adapter;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.fireChat.model.ChatData;
import com.zalnoro.utils.Delegate;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Rows come from the FirebaseUI base class, so getItem and the model handed to onBindViewHolder
 * always reflect the latest query snapshot, and the list stays empty until the base class is
 * listening to its options.
 */
public class ChatDataAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {
    /**
     * One shared PrettyTime formats every bubble's timestamp as relative text, such as a few
     * minutes ago, measured at the moment of binding; a row keeps that text until it is bound
     * again.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Supplies the current user's chat id, compared case-insensitively with msgBy to pick the
     * sender side of a bubble and with msgDelete to spot messages this user deleted.
     */
    public PreferenceManager preferenceManager;
    /**
     * Null until setUp is called; every call site checks for null, so taps, reads and errors that
     * happen before then are simply dropped.
     */
    ChatInterFace chatInterFace;
    /**
     * Messages to highlight. setSelectedIds stores the caller's list object itself, so the
     * removals made while binding deleted messages change that same list; contains and remove
     * depend on ChatData.equals.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();
    /**
     * Names of the documents being downloaded, so a row bound again meanwhile starts no second
     * download of the same file.
     */
    private final Set<String> downloading = new HashSet<>();

    /**
     * The options carry the query and how snapshots become ChatData; the preference manager is
     * built from the application instance, so it does not depend on any screen's lifetime.
     */
    public ChatDataAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
    }

    /**
     * Even codes are the current user's own messages and odd codes everyone else's, in the order
     * text, image, file, contact, location; for example an image sent by this user gives 2 and the
     * same image from the other side gives 3. A type matching none of the five constants falls
     * back to plain text, 0 or 1, and all comparisons ignore case.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT)) {
                return 0;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE)) {
                return 2;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE)) {
                return 4;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                return 6;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
                return 8;
            } else return 0;
        } else {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT)) {
                return 1;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE)) {
                return 3;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE)) {
                return 5;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT)) {
                return 7;
            } else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION)) {
                return 9;
            } else return 1;
        }
    }

    /**
     * Each code from getItemViewType has its own branch pairing a layout with the holder that
     * binds it, and code, layout and holder class must be changed together, because
     * onBindViewHolder picks its branch by holder class and each holder looks up its views by id
     * in that layout.
     */
    @Override
    @NonNull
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
        // Reached only for a code outside 0 to 9, which getItemViewType never returns.
        return null;
    }

    /**
     * The base class calls this after it has applied a batch of snapshot changes, so the
     * listener's dataChanged sees the updated item list and count.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (chatInterFace != null) {
            chatInterFace.dataChanged();
        }

    }

    /**
     * Replaces the selection with the caller's list and rebinds every row, because each bind is
     * where a row's background is set to the overlay or back to transparent.
     */
    public void setSelectedIds(List<ChatData> selectedIds) {
        this.selectedMessage = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Registers the single listener for all callbacks; calling it again replaces the previous
     * listener.
     */
    public void setUp(ChatInterFace chatInterFace) {
        this.chatInterFace = chatInterFace;
    }

    /**
     * Binds one message by testing the holder's concrete class, which follows from the code
     * getItemViewType gave. Every branch first handles a message whose msgDelete is this user's
     * id, then the normal look, and because holders are recycled between messages of the same kind
     * the branches reset the visibility, text, background and listeners an earlier message may
     * have changed.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatData model) {
        // The row keeps the id of the message it shows, so a download finishing later fills the
        // row only while it still shows that message.
        holder.itemView.setTag(model.getChatId());

        // Delegate.tv_block_date is one shared static view outside the row; each bind overwrites
        // it, so it shows the date of whichever message was bound last, as two-digit day,
        // two-digit month and four-digit year separated by dashes. A message without a timestamp
        // leaves the view as it was.
        if (Delegate.tv_block_date != null) {
            if (model.getTimeStamp() != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Delegate.tv_block_date.setText("" + formatter.format(model.getTimeStamp()));
                Delegate.tv_block_date.setVisibility(View.VISIBLE);
            }
        }

        if (holder instanceof MyTextHolderChat) {

            MyTextHolderChat myTextHolderChat = (MyTextHolderChat) holder;

            // A message counts as deleted here only when msgDelete holds this user's id; a null
            // msgDelete or another user's id shows the message normally. The deleted state hides
            // the time and ticks, drops the highlight and long press, and takes the message out of
            // the selection.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myTextHolderChat.tv_msg_chat.setContent("You deleted this message");
                myTextHolderChat.tv_time_chat.setVisibility(View.GONE);
                myTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                myTextHolderChat.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myTextHolderChat.rootView);
                myTextHolderChat.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                // The no-op click replaces the listener a recycled holder may still carry; the
                // long-click listener was cleared above.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                // The time may have been hidden while this holder last showed a deleted message,
                // so it is made visible again here.
                myTextHolderChat.tv_time_chat.setVisibility(View.VISIBLE);

                // Selected messages get a dark overlay; every other row is set back to transparent
                // so a recycled holder does not keep a previous message's highlight.
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myTextHolderChat.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myTextHolderChat.rootView);
                }

                myTextHolderChat.tv_msg_chat.setContent(model.getMsgData());
                // The reply card is always hidden and its click does nothing, so no reply preview
                // appears in a text bubble.
                myTextHolderChat.cardReplyView.setVisibility(View.GONE);
                myTextHolderChat.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // The relative time is computed from the stored timestamp each time the row is
                // bound.
                myTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Status picks the ticks: MSG_SENDED shows one tick, MSG_READED shows two, and any
                // other status shows neither, so a status outside these two constants leaves the
                // bubble with no tick at all.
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

                // A tap on the row hands the message to the listener's onClick.
                myTextHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // A long press asks the listener to delete the message; returning false leaves the
                // press unconsumed, so Android can still deliver the click above when the finger
                // lifts.
                myTextHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherTextHolderChat) {
            OtherTextHolderChat otherTextHolderChat = (OtherTextHolderChat) holder;

            // Incoming text holders never receive a long-click listener in either state, so only
            // the click listener needs replacing when the message is deleted.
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
            } else {
                // Same reset of the time as on the sender side, for a holder that last showed a
                // deleted message.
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
                    public void onClick(View view) {

                    }
                });

                // Incoming bubbles show the relative time but never any tick, whatever the stored
                // status.
                otherTextHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                otherTextHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherTextHolderChat.imgDoubleTick.setVisibility(View.GONE);

                // While an incoming message is still MSG_SENDED, every bind reports it through
                // readData; binding changes no status itself, so the report repeats on each rebind
                // until the stored status changes in the query.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }

            }

        } else if (holder instanceof MyImageHolderChat) {
            MyImageHolderChat myImageHolderChat = (MyImageHolderChat) holder;

            // The caption view carries the deleted notice, so it is forced visible while the
            // image, progress bar, time and ticks are hidden.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myImageHolderChat.tv_msg_chat.setContent("You deleted this message");
                myImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                myImageHolderChat.tv_time_chat.setVisibility(View.GONE);
                myImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                myImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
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

                // A caption is shown only when msgData has non-blank text; null, empty or
                // spaces-only data hides it, so a message whose data is three spaces shows the
                // picture alone.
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

                // The progress bar is always hidden for image bubbles; fetching and showing the
                // picture from msgImg is left to Tools.displayImage.
                myImageHolderChat.ps_bar.setVisibility(View.GONE);
                myImageHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), myImageHolderChat.iv_img_chat, model.getMsgImg());

                // A tap on the picture goes to onImageClick, while a tap anywhere else on the row
                // goes to onClick below.
                myImageHolderChat.iv_img_chat.setOnClickListener(view -> lambdaMyImageClick(model, view));

                myImageHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                myImageHolderChat.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherImageHolderChat) {
            OtherImageHolderChat otherImageHolderChat = (OtherImageHolderChat) holder;
            // Incoming image rows reset the background only here; the normal branch below never
            // applies the selection overlay to them.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherImageHolderChat.tv_msg_chat.setContent("You deleted this message");
                otherImageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                otherImageHolderChat.tv_time_chat.setVisibility(View.GONE);
                otherImageHolderChat.imgSingleTick.setVisibility(View.GONE);
                otherImageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                otherImageHolderChat.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherImageHolderChat.rootView);
                selectedMessage.remove(model);
                otherImageHolderChat.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Time and picture are made visible again, since the deleted state hides both on a
                // recycled holder.
                otherImageHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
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

                // Picture taps go to onImageClick as on the sender side; no row click or long
                // press is set in this state, so a recycled holder keeps the no-op click from a
                // deleted message if it had one.
                otherImageHolderChat.iv_img_chat.setOnClickListener(view -> lambdaOtherImageClick(model, view));


                // Same read reporting as incoming text: each bind while the status is MSG_SENDED
                // calls readData again.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        } else if (holder instanceof MyDocHolderView) {
            MyDocHolderView myDocHolderView = (MyDocHolderView) holder;

            // The deleted notice replaces the caption, and the file icon and progress bar are
            // hidden; the download area keeps whatever visibility it had.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myDocHolderView.tv_msg_chat.setContent("You deleted this message");
                myDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                myDocHolderView.tv_time_chat.setVisibility(View.GONE);
                myDocHolderView.imgSingleTick.setVisibility(View.GONE);
                myDocHolderView.imgDoubleTick.setVisibility(View.GONE);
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
                // From here the sender's file row follows the same caption, highlight and tick
                // rules as the image row, then decides between showing a local copy and
                // downloading one.
                myDocHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myDocHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myDocHolderView.rootView);
                }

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

                // An empty VmPolicy.Builder builds a policy with no checks, and setVmPolicy
                // applies it to the whole process, replacing any VM policy set elsewhere; this
                // runs on every bind of a file row.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // The extension is taken from the file URL in msgImg and appended to the chat id
                // to name the local copy.
                String ext = Tools.getUrlExtenssion(model.getMsgImg());

                // Each message maps to one local file named by its chat id plus extension, for
                // example chat id abc with extension .pdf gives abc.pdf in the Document folder, so
                // a finished download is found again by later binds of either row kind.
                File extrnalfiledownload = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/Document/" + model.getChatId() + ext.trim());

                // With the file present the row shows the document icon, file name and size, and a
                // tap on the icon sends the local path to onDocClick.
                if (extrnalfiledownload.exists()) {
                    myDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), myDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    myDocHolderView.lin_to_download.setVisibility(View.GONE);
                    myDocHolderView.iv_img_chat.setOnClickListener(view -> lambdaMyDocClick(extrnalfiledownload, view));
                    // Size is shown in whole kilobytes by integer division, so 2600 bytes shows as
                    // 2 KB and anything under 1024 bytes as 0 KB.
                    long file_size = extrnalfiledownload.length() / 1024;
                    myDocHolderView.tv_file_name.setText(extrnalfiledownload.getName());
                    myDocHolderView.tv_file_size.setText(file_size + " KB");

                } else {
                    // Missing file: the download area shows a progress bar in place of the
                    // download button, and stays that way until a completed download switches the
                    // row or a later bind finds the file.
                    myDocHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    myDocHolderView.iv_download.setVisibility(View.GONE);
                    myDocHolderView.ps_bar.setVisibility(View.VISIBLE);

                    // The download name uses the extension as returned, while the existence checks
                    // use it trimmed.
                    String name = model.getChatId() + ext;

                    // Only the app folder is created here; the Document folder inside it is handed
                    // to PRDownloader as the target directory.
                    File file = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String path = file.getPath() + File.separator + "Document/";

                    StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder1.build());
                    // The download starts from inside onBindViewHolder, unless one of this file
                    // is still running. The empty start, pause, cancel and progress listeners
                    // leave the progress bar showing until completion.
                    if (downloading.add(name)) PRDownloader.download(model.getMsgImg(), path, name).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    }).setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    }).setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                        }
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            // Existence is checked again after completion, so the row only
                            // switches to the downloaded look when the file is really there, and
                            // only while it still shows this message. A row bound to another
                            // message meanwhile is left alone, and the list is bound again to show
                            // the file wherever this message is now.
                            downloading.remove(name);
                            File extrnalfiledownload = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/Document/" + model.getChatId() + ext.trim());

                            // The tag compared here is the chat id written at the top of
                            // onBindViewHolder, which changes as soon as this holder is bound to
                            // another message.
                            if (extrnalfiledownload.exists() && model.getChatId().equals(myDocHolderView.itemView.getTag())) {
                                myDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                Tools.displayImageOriginal(AppLevel.getInstance(), myDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                myDocHolderView.lin_to_download.setVisibility(View.GONE);
                                // From now on a tap on the icon opens the downloaded local file.
                                myDocHolderView.iv_img_chat.setOnClickListener(view -> lambdaMyDocClick(extrnalfiledownload, view));
                                long file_size = extrnalfiledownload.length() / 1024;
                                myDocHolderView.tv_file_name.setText(extrnalfiledownload.getName());
                                myDocHolderView.tv_file_size.setText(file_size + " KB");
                            } else if (extrnalfiledownload.exists()) {
                                // notifyDataSetChanged rebinds every row, and whichever row now
                                // shows this message takes the file-exists path above.
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On failure the row keeps the download area and progress bar visible,
                            // the server message is logged, and the next bind tries again.
                            downloading.remove(name);
                            Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                        }
                    });

                }


                // A tap on the row hands the message to onClick, separate from the icon tap that
                // opens the file.
                myDocHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });

                // Long press deletes as in the other sender rows; returning false leaves the press
                // unconsumed.
                myDocHolderView.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherDocHolderView) {
            OtherDocHolderView otherDocHolderView = (OtherDocHolderView) holder;
            // Besides the notice, the file icon, time and ticks are hidden; the download area and
            // progress bar keep whatever visibility they had.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherDocHolderView.tv_msg_chat.setContent("You deleted this message");
                // The text is forced visible, because the non-deleted path can leave it GONE when
                // there is no caption.
                otherDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherDocHolderView.tv_time_chat.setVisibility(View.GONE);
                otherDocHolderView.imgSingleTick.setVisibility(View.GONE);
                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherDocHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherDocHolderView.rootView);
                selectedMessage.remove(model);
                otherDocHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Time and file icon are shown again after a possible deleted state; incoming file
                // rows never get the selection overlay.
                otherDocHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    otherDocHolderView.tv_msg_chat.setContent(model.getMsgData());
                    otherDocHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    otherDocHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                // Same process-wide empty VM policy as in the sender's file row.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                String ext = Tools.getUrlExtenssion(model.getMsgImg());

                // Same local path as the sender's file row, so a copy fetched for one chat id
                // serves both row kinds.
                File extrnalfiledownload = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/Document/" + model.getChatId() + ext.trim());

                // With the file present the icon, name and size are filled, and the icon listener
                // set here opens the local path.
                if (extrnalfiledownload.exists()) {
                    otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), otherDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));

                    otherDocHolderView.lin_to_download.setVisibility(View.GONE);
                    otherDocHolderView.iv_img_chat.setOnClickListener(view -> lambdaOtherDocClick(extrnalfiledownload, view));

                    long file_size = extrnalfiledownload.length() / 1024;
                    otherDocHolderView.tv_file_name.setText(extrnalfiledownload.getName());
                    otherDocHolderView.tv_file_size.setText(file_size + " KB");

                } else {
                    // The shared downloading set guards both file row kinds, so a sender row and
                    // an incoming row bound for the same chat id and extension start one download
                    // between them.
                    otherDocHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    otherDocHolderView.iv_download.setVisibility(View.GONE);
                    otherDocHolderView.ps_bar.setVisibility(View.VISIBLE);

                    String name = model.getChatId() + ext;

                    File file = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String path = file.getPath() + File.separator + "Document/";

                    StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder1.build());
                    // Same download call and listeners as the sender's file row; only the row
                    // updated on completion differs.
                    if (downloading.add(name)) PRDownloader.download(model.getMsgImg(), path, name).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    }).setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    }).setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                        }
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            // Completion follows the same rule as the sender's file row, checked
                            // against this holder's tag.
                            downloading.remove(name);
                            File extrnalfiledownload = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Brightmoor/Document/" + model.getChatId() + ext.trim());

                            if (extrnalfiledownload.exists() && model.getChatId().equals(otherDocHolderView.itemView.getTag())) {
                                otherDocHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                Tools.displayImageOriginal(AppLevel.getInstance(), otherDocHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                otherDocHolderView.lin_to_download.setVisibility(View.GONE);
                                otherDocHolderView.iv_img_chat.setOnClickListener(view -> lambdaOtherDocClick(extrnalfiledownload, view));
                                long file_size = extrnalfiledownload.length() / 1024;
                                otherDocHolderView.tv_file_name.setText(extrnalfiledownload.getName());
                                otherDocHolderView.tv_file_size.setText(file_size + " KB");
                            } else if (extrnalfiledownload.exists()) {
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A failure frees the name so the next bind of this row can try again,
                            // and only the server message is logged.
                            downloading.remove(name);
                            Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                        }
                    });

                }
                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherDocHolderView.imgDoubleTick.setVisibility(View.GONE);
                // Set after the download block, this listener replaces any icon listener set
                // above, so in this state a tap on the icon passes the remote URL from msgImg to
                // onDocClick rather than the local path; a download completing later while the row
                // still shows this message sets the local-path listener again.
                otherDocHolderView.iv_img_chat.setOnClickListener(view -> lambdaDocUrlClick(model, view));
                // Incoming file rows show the relative time but no ticks, and they never call
                // readData.
                otherDocHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
            }
        } else if (holder instanceof MyContactHolderView) {
            MyContactHolderView myContactHolderView = (MyContactHolderView) holder;
            // Contact bubbles use plain TextViews, so the notice goes through setText; the number
            // and add-contact views are hidden as well as time and ticks.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myContactHolderView.tv_msg_chat.setText("You deleted this message");
                myContactHolderView.tv_msg_number.setVisibility(View.GONE);
                myContactHolderView.tv_add_contact.setVisibility(View.GONE);
                myContactHolderView.tv_time_chat.setVisibility(View.GONE);
                myContactHolderView.imgSingleTick.setVisibility(View.GONE);
                myContactHolderView.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, myContactHolderView.rootView);
                myContactHolderView.rootView.setOnLongClickListener(null);
                selectedMessage.remove(model);
                myContactHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // All four views are made visible first, undoing a deleted state left on a
                // recycled holder.
                myContactHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                myContactHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                myContactHolderView.tv_msg_number.setVisibility(View.VISIBLE);
                myContactHolderView.tv_add_contact.setVisibility(View.VISIBLE);

                // Contact messages are stored as "name@number"
                if (model.getMsgData().contains("@")) {
                    // The limit of 2 splits only at the first @, so data Home@12@34 gives the name
                    // Home and the number 12@34. Data without any @ skips this block, leaving the
                    // name and number views with text from the holder's previous bind or the
                    // layout.
                    String[] name_number = model.getMsgData().split("@", 2);
                    myContactHolderView.tv_msg_chat.setText("" + name_number[0]);
                    // The user's own contact bubbles hide the add button once the data parses;
                    // without an @ it stays visible.
                    myContactHolderView.tv_add_contact.setVisibility(View.GONE);
                    myContactHolderView.tv_msg_number.setText("" + name_number[1]);
                    myContactHolderView.cardReplyView.setVisibility(View.GONE);
                }

                // Same selection overlay rule as the other sender rows.
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myContactHolderView.rootView);

                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myContactHolderView.rootView);

                }

                myContactHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Ticks follow the same status rule as own text messages.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    myContactHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    myContactHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    myContactHolderView.imgSingleTick.setVisibility(View.GONE);
                    myContactHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    myContactHolderView.imgSingleTick.setVisibility(View.GONE);
                    myContactHolderView.imgDoubleTick.setVisibility(View.GONE);
                }

                // A tap on the row hands the message to onClick.
                myContactHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // Long press asks the listener to delete, left unconsumed as in the other sender
                // rows.
                myContactHolderView.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherContactHolderView) {
            OtherContactHolderView otherContactHolderView = (OtherContactHolderView) holder;
            // Incoming contact rows get no long press in either state, so only the click is
            // replaced when the message is deleted.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherContactHolderView.tv_msg_chat.setText("You deleted this message");
                otherContactHolderView.tv_msg_number.setVisibility(View.GONE);
                otherContactHolderView.tv_add_contact.setVisibility(View.GONE);
                otherContactHolderView.tv_time_chat.setVisibility(View.GONE);
                otherContactHolderView.imgSingleTick.setVisibility(View.GONE);
                otherContactHolderView.imgDoubleTick.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherContactHolderView.rootView);
                selectedMessage.remove(model);
                otherContactHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                // Add-contact starts hidden and is shown only after the data parses into a name
                // and number.
                otherContactHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                otherContactHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherContactHolderView.tv_msg_number.setVisibility(View.VISIBLE);
                otherContactHolderView.tv_add_contact.setVisibility(View.GONE);

                if (model.getMsgData().contains("@")) {
                    String[] name_number = model.getMsgData().split("@", 2);
                    otherContactHolderView.tv_msg_chat.setText("" + name_number[0]);
                    otherContactHolderView.tv_add_contact.setVisibility(View.VISIBLE);
                    otherContactHolderView.tv_msg_number.setText("" + name_number[1]);
                    otherContactHolderView.cardReplyView.setVisibility(View.GONE);

                    // Only incoming contacts offer ContactAdd, and the whole message is passed
                    // rather than the parsed name and number.
                    otherContactHolderView.tv_add_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatInterFace != null) {
                                chatInterFace.ContactAdd(model);
                            }
                        }
                    });
                }

                // Incoming contact rows do take the selection overlay, unlike incoming image and
                // file rows.
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, otherContactHolderView.rootView);

                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, otherContactHolderView.rootView);

                }


                // Incoming contacts show the relative time but no ticks and never call readData.
                otherContactHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                otherContactHolderView.imgSingleTick.setVisibility(View.GONE);
                otherContactHolderView.imgDoubleTick.setVisibility(View.GONE);

            }
        } else if (holder instanceof MyLocationHolderView) {
            MyLocationHolderView myLocationHolderView = (MyLocationHolderView) holder;
            // The caption view carries the deleted notice and is forced visible, while the map
            // image, time and ticks are hidden.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                myLocationHolderView.tv_msg_chat.setContent("You deleted this message");
                myLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                myLocationHolderView.tv_time_chat.setVisibility(View.GONE);
                myLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                myLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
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
                myLocationHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    setLayoutBackgroundColor(R.color.overlay_dark_30, myLocationHolderView.rootView);
                } else {
                    setLayoutBackgroundColor(android.R.color.transparent, myLocationHolderView.rootView);
                }

                // msgData is only an optional caption here, shown when it has non-blank text.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    myLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                    myLocationHolderView.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    myLocationHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                myLocationHolderView.ps_bar.setVisibility(View.GONE);
                myLocationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                // The preview image is built from location_lat_long by Tools.viewImageFromLatLong,
                // not from msgImg.
                Tools.viewImageFromLatLong(AppLevel.getInstance(), myLocationHolderView.iv_img_chat, model.getLocation_lat_long());

                myLocationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Ticks follow the same status rule as own text messages.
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

                // A tap on the row hands the message to onClick; the map image itself has no
                // listener.
                myLocationHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // Long press deletes as in the other sender rows, left unconsumed.
                myLocationHolderView.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof OtherLocationHolderView) {
            OtherLocationHolderView otherLocationHolderView = (OtherLocationHolderView) holder;
            // As with other incoming rows, only the click is replaced when the message is deleted,
            // since no long press is ever set.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                otherLocationHolderView.tv_msg_chat.setContent("You deleted this message");
                otherLocationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                otherLocationHolderView.tv_time_chat.setVisibility(View.GONE);
                otherLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                otherLocationHolderView.imgDoubleTick.setVisibility(View.GONE);
                otherLocationHolderView.iv_img_chat.setVisibility(View.GONE);
                setLayoutBackgroundColor(android.R.color.transparent, otherLocationHolderView.rootView);
                selectedMessage.remove(model);
                otherLocationHolderView.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Incoming location rows take the selection overlay, and the time is restored
                // after a possible deleted state.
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
                // The map image is shown again and rebuilt from location_lat_long on every bind.
                otherLocationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AppLevel.getInstance(), otherLocationHolderView.iv_img_chat, model.getLocation_lat_long());

                otherLocationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                otherLocationHolderView.imgSingleTick.setVisibility(View.GONE);
                otherLocationHolderView.imgDoubleTick.setVisibility(View.GONE);

                // Same read reporting as incoming text and images: each bind while the status is
                // MSG_SENDED calls readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        }

    }

    // Sets the background of a message row from a color resource
    private void setLayoutBackgroundColor(int colorRes, View view) {
        // The resource id is resolved to an actual color through the view's context first, because
        // setBackgroundColor expects a color value, not a resource id.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * The click helpers take the tapped view but use only the model or file, forwarding to the
     * listener when one is set.
     */
    @SuppressLint("NonConstantResourceId")
    private void lambdaMyImageClick(ChatData model, View view) {
        if (chatInterFace != null) {
            chatInterFace.onImageClick(model);
        }

    }

    @SuppressLint("NonConstantResourceId")
    private void lambdaOtherImageClick(ChatData model, View view) {
        if (chatInterFace != null) {
            chatInterFace.onImageClick(model);
        }
    }

    /**
     * Hands the local path of a downloaded file to onDocClick.
     */
    @SuppressLint("NonConstantResourceId")
    private void lambdaMyDocClick(File extrnalfiledownload, View view) {
        if (chatInterFace != null) {
            chatInterFace.onDocClick(extrnalfiledownload.getPath());
        }

    }

    @SuppressLint("NonConstantResourceId")
    private void lambdaOtherDocClick(File extrnalfiledownload, View view) {
        if (chatInterFace != null) {
            chatInterFace.onDocClick(extrnalfiledownload.getPath());
        }

    }

    /**
     * Hands the remote URL stored in msgImg to onDocClick, so the listener receives both local
     * paths and URLs from this adapter.
     */
    @SuppressLint("NonConstantResourceId")
    private void lambdaDocUrlClick(ChatData model, View view) {
        if (chatInterFace != null) {
            chatInterFace.onDocClick(model.getMsgImg());
        }
    }

    /**
     * Returns document_new for any file name, so every file bubble shows the same icon whatever
     * its extension.
     */
    private int getDocTypeImage(String fileName) {
        int resourceId;
        resourceId = R.drawable.document_new;
        return resourceId;
    }

    /**
     * FirebaseUI calls this when the query listener fails. A short toast shows the error text,
     * where the empty-string prefix turns a null message into the text null, and then the
     * listener's error callback runs.
     */
    @Override
    public void onError(@NonNull FirebaseFirestoreException e) {
        super.onError(e);
        Toast.makeText(AppLevel.getInstance(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

        if (chatInterFace != null) {
            chatInterFace.error();
        }
    }

    /**
     * Events this adapter reports to the screen that owns it through setUp; the adapter only calls
     * these methods and acts on no result from them.
     */
    public interface ChatInterFace {
        /**
         * Tap on the row of any of the user's own messages that is not deleted.
         */
        void onClick(ChatData chatData);

        /**
         * Tap on the add button of an incoming contact bubble whose data contains an @.
         */
        void ContactAdd(ChatData chatData);

        /**
         * Long press on any of the user's own messages that is not deleted.
         */
        void deleteChat(ChatData chatData);

        /**
         * Bind of an incoming text, image or location message whose status is still MSG_SENDED,
         * repeated on every such bind.
         */
        void readData(ChatData chatData);

        /**
         * Each data change from the query, after the base adapter has applied it.
         */
        void dataChanged();

        /**
         * Query failure, called after the toast.
         */
        void error();

        /**
         * Tap on the picture in an image bubble from either side.
         */
        void onImageClick(ChatData lastChatData);

        /**
         * Tap on a file icon; receives a local path for a downloaded file or, for an incoming row
         * in the state set at the end of binding, the remote URL.
         */
        void onDocClick(String path);
    }

    /**
     * Holder for the user's own text bubble; the message uses SeeMoreTextView, filled through
     * setContent rather than setText.
     */
    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;


        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            // bind fills every annotated field from the inflated view, so it must run here before
            // onBindViewHolder reads any field, and each id must exist in the layout chosen in
            // onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming text bubbles; it has the same views as the sender's holder, and the
     * adapter keeps its ticks hidden.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            // Fields are filled here, once per holder, and reused for every message the holder
            // later shows.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the user's image bubble; tv_msg_chat holds the optional caption or the deleted
     * notice.
     */
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;

        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here; the image itself is loaded again on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming image bubbles; it has no progress bar, unlike the sender's image holder.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the user's file bubble; lin_to_download groups the download controls and is
     * hidden once a local copy exists, while tv_file_name and tv_file_size are filled only then.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.iv_download)
        public ImageView iv_download;


        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            // The download callback keeps a reference to this holder, so it uses the holder's item
            // tag to tell whether the fields still belong to the same message.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming file bubbles, with the same views as the sender's file holder.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;


        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the user's contact bubble; the name is a plain TextView, and tv_msg_number shows
     * the part of the data after the first @.
     */
    public static class MyContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;


        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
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
     * Holder for incoming contact bubbles; tv_add_contact is the button that triggers ContactAdd.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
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
     * Holder for the user's location bubble; iv_img_chat shows the preview built from the stored
     * coordinates.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for incoming location bubbles; like the other incoming holders it has no progress
     * bar, and its ticks stay hidden.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;

        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
