/*
 * Shows each discussion comment in a recycled row and, on every bind, builds that comment's
 * replies as extra rows inside it. Labels come from PreferenceManager's string keys. Ownership is
 * decided by comparing the registered user id with each comment's or reply's user id. Taps are not
 * handled here but forwarded, with the comment, the reply or their indexes, to the
 * DiscussionCommentInterface given to setupInterface, which must happen before the first tap.
 */
package com.zalnoro.discussion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.DiscussionResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.List;

/**
 * The comments of a discussion, each with its replies. The member's own comments and replies can
 * be deleted, others' comments reported; any comment can be replied to, and attachments opened.
 */
public class DiscussionCommentAdapter extends RecyclerView.Adapter<DiscussionCommentAdapter.CommentHolder> {

    /** What the details screen does for a tapped action. */
    public interface DiscussionCommentInterface {
        /**
         * pos is the comment's adapter position at bind time. url is the attachment string as
         * stored; it is not blank, because bindFile hides the link in that case.
         */
        void clickViewfile(int pos, String url);

        void clickSubCommetViewfile(int pos, String url);

        void clickReply(DiscussionResponse.Comment comment);

        void clickDelete(DiscussionResponse.Comment comment);

        void clickReport(String id);

        /**
         * pos is the parent comment's position and c is the reply's index in its sub-comment list,
         * both as they were when the row was bound.
         */
        void clickDeleteSub(int pos, int c, DiscussionResponse.SubComment comment);
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so the caller's list is used
     * live; after changing it, the caller must notify the adapter.
     */
    public List<DiscussionResponse.Comment> comment;
    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * Null until setupInterface runs; every click lambda dereferences it, so a tap before that
     * throws NullPointerException.
     */
    private DiscussionCommentInterface commentInterface;

    public DiscussionCommentAdapter(Context context, List<DiscussionResponse.Comment> comment) {
        this.context = context;
        this.comment = comment;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setupInterface(DiscussionCommentInterface commentInterface) {
        this.commentInterface = commentInterface;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        DiscussionResponse.Comment item = comment.get(position);
        // own decides which of delete and report appear; exactly one of the two is visible for
        // each comment.
        boolean own = preferenceManager.getRegisteredUserId().equals(item.getUserId());
        holder.tvBy.setText(item.getUserName());
        holder.tvDate.setText(item.getCreatedDate());
        holder.tvComment.setText(item.getCommentMessaage());
        holder.tvReply.setText(preferenceManager.getJSONKeyStringObject("reply"));
        holder.tvDelete.setText(preferenceManager.getJSONKeyStringObject("delete"));
        holder.tvReport.setText(preferenceManager.getJSONKeyStringObject("report"));
        holder.tvDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        holder.tvReport.setVisibility(own ? View.GONE : View.VISIBLE);
        // bindFile sets visibility on every bind, which recycled rows need. For an attachment of "
        // " the trimmed text is empty, so the link is hidden.
        bindFile(holder.tvFile, item.getCommentAttachment(), v -> commentInterface.clickViewfile(position, item.getCommentAttachment()));
        holder.tvReply.setOnClickListener(v -> commentInterface.clickReply(item));
        holder.tvDelete.setOnClickListener(v -> commentInterface.clickDelete(item));
        holder.tvReport.setOnClickListener(v -> commentInterface.clickReport(item.getCommentId()));
        // Holders are recycled, so reply rows left from the previous comment are cleared first;
        // without this they would pile up under the new one.
        holder.linReplies.removeAllViews();
        if (item.getSubComments() != null) {
            // A null reply list shows no replies. Otherwise one row is inflated per reply on every
            // bind; for example, three replies give three new rows each time the comment is bound.
            for (int c = 0; c < item.getSubComments().size(); c++) {
                DiscussionResponse.SubComment reply = item.getSubComments().get(c);
                View row = LayoutInflater.from(context).inflate(R.layout.item_discussion_reply, holder.linReplies, false);
                ((TextView) row.findViewById(R.id.tvReplyBy)).setText(reply.getUserName());
                ((TextView) row.findViewById(R.id.tvReplyText)).setText(reply.getCommentMessaage());
                TextView tvReplyDelete = row.findViewById(R.id.tvReplyDelete);
                tvReplyDelete.setText(preferenceManager.getJSONKeyStringObject("delete"));
                tvReplyDelete.setVisibility(preferenceManager.getRegisteredUserId().equals(reply.getUserId()) ? View.VISIBLE : View.GONE);
                // Copy of c, because the lambda below may capture only an effectively final
                // variable; capturing c itself would not compile.
                int replyIndex = c;
                tvReplyDelete.setOnClickListener(v -> commentInterface.clickDeleteSub(position, replyIndex, reply));
                bindFile(row.findViewById(R.id.tvReplyFile), reply.getCommentAttachment(),
                        v -> commentInterface.clickSubCommetViewfile(position, reply.getCommentAttachment()));
                holder.linReplies.addView(row);
            }
        }
    }

    private void bindFile(TextView tvFile, String url, View.OnClickListener open) {
        if (url == null || url.trim().isEmpty()) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText(preferenceManager.getJSONKeyStringObject("view_file"));
            tvFile.setOnClickListener(open);
        }
    }

    @Override
    public int getItemCount() {
        return comment.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView tvBy;
        final TextView tvDate;
        final TextView tvComment;
        final TextView tvFile;
        final TextView tvReply;
        final TextView tvDelete;
        final TextView tvReport;
        final LinearLayout linReplies;

        CommentHolder(@NonNull View itemView) {
            super(itemView);
            tvBy = itemView.findViewById(R.id.tvCommentBy);
            tvDate = itemView.findViewById(R.id.tvCommentDate);
            tvComment = itemView.findViewById(R.id.tvCommentText);
            tvFile = itemView.findViewById(R.id.tvCommentFile);
            tvReply = itemView.findViewById(R.id.tvCommentReply);
            tvDelete = itemView.findViewById(R.id.tvCommentDelete);
            tvReport = itemView.findViewById(R.id.tvCommentReport);
            linReplies = itemView.findViewById(R.id.linReplies);
        }
    }
}
