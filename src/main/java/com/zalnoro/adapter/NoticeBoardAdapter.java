/*
 * Lists notices in a RecyclerView, with loading placeholders and text search. A null entry in the
 * list becomes a spinner row; every other entry shows its title, time, HTML description and an
 * optional attachment. The attachment's icon and open action follow the extension found in its
 * path. allnotice holds the full data and searchnotice the rows on screen: they are the same list
 * until search builds a filtered copy, and delete relies on that identity. Card and description
 * taps go to the listener set with setListener, while attachment taps open an image dialog or an
 * external viewer.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.NoticeBoardResponse.Notice;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class NoticeBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    public Context context;
    public FragmentManager fragmentManager;
    public PreferenceManager preferenceManager;
    public NoticeboardListener onLoadMoreListener;
    /**
     * Full data set, which search filters from.
     */
    private List<Notice> allnotice;
    /**
     * Rows currently shown; every position-based method reads this list, not allnotice.
     */
    private List<Notice> searchnotice;

    public NoticeBoardAdapter(Context context, List<Notice> allnotice, FragmentManager fragmentManager1) {
        this.allnotice = allnotice;
        // Both fields start as the same object, so a reference check in delete tells whether a
        // filter is active.
        this.searchnotice = allnotice;
        this.context = context;
        this.fragmentManager = fragmentManager1;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return searchnotice == null ? 0 : searchnotice.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are placeholders: for example, [n1, n2, null] shows two notices and then a
        // spinner row.
        return searchnotice.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the work to do; a loading row only needs its bar set to
        // indeterminate.
        if (holder instanceof NoticeBoardAdapter.myHolder) {
            viewMoreDetails((NoticeBoardAdapter.myHolder) holder, position);
        } else if (holder instanceof NoticeBoardAdapter.LoadingViewHolder) {
            ((NoticeBoardAdapter.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_board, parent, false);
            return new myHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        // getItemViewType yields only the two handled types, so this line is reached only for an
        // unexpected type.
        return null;

    }

    @SuppressLint("SetTextI18n")
    private void viewMoreDetails(NoticeBoardAdapter.myHolder holder, int pos) {
        // The handler captures the bind-time pos and reads searchnotice at that index when tapped.
        holder.carddata.setOnClickListener(view -> {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(searchnotice.get(pos), pos);
            }
        });

        // API 24 and later need the flag-taking fromHtml; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.web_notice.setText(Html.fromHtml(searchnotice.get(pos).getNoticeDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.web_notice.setText(Html.fromHtml(searchnotice.get(pos).getNoticeDescription()));
        }

        // Concatenating with "" turns a null time into the text "null".
        holder.tv_time.setText(searchnotice.get(pos).getNoticeTime() + "");
        // The label is read from stored JSON under the key "view_more".
        holder.tv_view_more.setText(preferenceManager.getJSONKeyStringObject("view_more"));
        holder.tv_title.setText(searchnotice.get(pos).getNoticeTitle() + "");
        // Rows are recycled, so both branches set typeface and colour. Read notices are normal and
        // grey, unread ones bold in the primary colour.
        if (searchnotice.get(pos).isReadStatus()) {
            holder.tv_title.setTypeface(null, Typeface.NORMAL);
            holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.grey_60));
        } else {
            holder.tv_title.setTypeface(null, Typeface.BOLD);
            holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        holder.web_notice.setOnClickListener(view -> {
            if (onLoadMoreListener != null)
                onLoadMoreListener.onLoadMore(searchnotice.get(pos), pos);
        });

        // The attachment row shows only when the trimmed path has more than two characters: "" or
        // "  " hides it, while "a.pdf" shows it.
        if (searchnotice.get(pos).getNoticeAttachment() != null &&
                searchnotice.get(pos).getNoticeAttachment().trim().length() > 2) {
            holder.llAttachment.setVisibility(View.VISIBLE);
        } else {
            holder.llAttachment.setVisibility(View.GONE);
        }
        // The first matching substring picks the icon, and the match is case-sensitive. "x.docx"
        // is already caught by ".doc", "x.xlsx" by ".xls", and "FILE.PDF" falls through to the
        // generic document icon.
        if (searchnotice.get(pos).getNoticeAttachment() == null) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".pdf")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".doc")
                || searchnotice.get(pos).getNoticeAttachment().contains(".docx")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".ppt")
                || searchnotice.get(pos).getNoticeAttachment().contains(".pptx")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".xls") ||
                searchnotice.get(pos).getNoticeAttachment().contains(".xlsx") ||
                searchnotice.get(pos).getNoticeAttachment().contains(".csv")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".jpg") ||
                searchnotice.get(pos).getNoticeAttachment().contains(".jpeg")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".png")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (searchnotice.get(pos).getNoticeAttachment().contains(".zip")) {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else {
            holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }
        // This check is lower-cased and has no dots, so "photo.PNG" opens in the image dialog even
        // though its icon above is the generic one. Non-image paths go to openFile.
        holder.viewAttachment.setOnClickListener(view -> {
            String path = searchnotice.get(pos).getNoticeAttachment();
            if (path.toLowerCase().contains("jpg") ||
                    path.toLowerCase().contains("jpeg") ||
                    path.toLowerCase().contains("png")) {
                ImageViewFragment image = new ImageViewFragment(path, false,true);
                image.show(fragmentManager, "dialogPop");
            } else {
                openFile(path);
            }
        });
    }

    /**
     * Removes from the shown list. When a filter is active, the same Notice is also removed from
     * allnotice by equality, so clearing the search does not bring it back.
     */
    public void delete(int pos) {
        Tools.log("Position : ", pos + "");
        Notice removed = searchnotice.remove(pos);
        if (searchnotice != allnotice) {
            allnotice.remove(removed);
        }
        notifyItemRemoved(pos);
        // Rebinds the rows after pos, so their click handlers capture their new indices.
        notifyItemRangeChanged(pos, searchnotice.size());
    }

    public void openFile(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (url.contains(".doc") || url.contains(".docx")) {
                intent.setDataAndType(uri, "application/msword");
            } else if (url.contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.contains(".xls") || url.contains(".xlsx") || url.contains(".csv")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (url.contains(".zip")) {
                intent.setDataAndType(uri, "application/zip");
            } else if (url.contains(".rar")) {
                intent.setDataAndType(uri, "application/x-rar-compressed");
            } else if (url.contains(".rtf")) {
                intent.setDataAndType(uri, "application/rtf");
            } else if (url.contains(".wav") || url.contains(".mp3")) {
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (url.contains(".gif")) {
                intent.setDataAndType(uri, "image/gif");
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.contains(".txt")) {
                intent.setDataAndType(uri, "text/plain");
            } else if (url.contains(".3gp") || url.contains(".mpg") ||
                    url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                intent.setDataAndType(uri, "video/*");
            } else {
                intent.setDataAndType(uri, "*/*");
            }
            // NEW_TASK lets startActivity run from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(context, "No any document viewer found", 1);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence s, LinearLayout llNoData, RecyclerView rcMember) {
        try {
            String input = s.toString().trim();
            if (input.isEmpty()) {
                searchnotice = allnotice;
                rcMember.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            } else {
                boolean found = false;
                List<Notice> filteredList = new ArrayList<>();
                for (Notice notice : allnotice) {
                    if (notice != null && ((notice.getNoticeTitle() != null && notice.getNoticeTitle().toLowerCase().contains(input.toLowerCase())) ||
                            (notice.getNoticeDescription() != null && notice.getNoticeDescription().toLowerCase().contains(input.toLowerCase())))) {
                        found = true;
                        filteredList.add(notice);
                    }
                }
                if (found) {
                    searchnotice = filteredList;
                    rcMember.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    rcMember.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            // Runs for both branches so the shown rows follow the new searchnotice.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(NoticeboardListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<Notice> list) {
        // Both references point to the new list again, which drops any active filter.
        this.allnotice = list;
        this.searchnotice = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateDataPos(List<Notice> list, int pos) {
        this.allnotice = list;
        this.searchnotice = list;
        notifyItemChanged(pos);
    }

    public interface NoticeboardListener {
        void onLoadMore(Notice notice, int pos);
    }

    @SuppressLint("NonConstantResourceId")
    public static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carddata)
        public CardView carddata;
        @BindView(R.id.web_notice)
        public FincasysTextView web_notice;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.llAttachment)
        public LinearLayout llAttachment;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.viewAttachment)
        public TextView viewAttachment;
        @BindView(R.id.imgAttachment)
        public ImageView imgAttachment;
        @BindView(R.id.tv_view_more)
        public FincasysTextView tv_view_more;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spinner row used for null entries; its bar is found by id once, when the holder is created.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
