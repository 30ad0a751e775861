/*
 * Shows member search results in a RecyclerView, with each row showing title, optional
 * designation, subtitle with an icon, and a photo or initials. The initials replace the photo when
 * the picture URL contains "user.png". A tap calls `click` and a long press calls `clickLong` on a
 * NewChatInterface set through `setUpInterface`. `upDateData` swaps the list and redraws all rows.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class SearchMemberAdapter extends RecyclerView.Adapter<SearchMemberAdapter.MyChatNewHolder> {

    private final Context context;
    private List<MemberListResponse.Member> list;
    /**
     * Null until `setUpInterface`; the tap listener calls it unchecked, so it must be set before
     * rows can be tapped, while the long press checks for null.
     */
    private SearchMemberAdapter.NewChatInterface newChatInterface;


    public SearchMemberAdapter(Context context, List<MemberListResponse.Member> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    @NonNull
    @Override
    public MyChatNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_search_view, parent, false);
        return new MyChatNewHolder(v);
    }

    public void setUpInterface(SearchMemberAdapter.NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    public void upDateData(List<MemberListResponse.Member> list) {
        // Replaces the list reference, and `notifyDataSetChanged` rebinds every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull MyChatNewHolder holder, final int position) {
        // Prefixing "" turns the value into a String, so a null title is shown as the text "null".
        holder.tv_username.setTextWithMarquee("" + list.get(position).getTitle());
        // Only null hides the designation with GONE; an empty string leaves an empty visible view.
        if (list.get(position).getUserDesignation() != null) {
            holder.tv_userDesig.setVisibility(View.VISIBLE);
            holder.tv_userDesig.setTextWithMarquee("" + list.get(position).getUserDesignation());
        } else {
            holder.tv_userDesig.setVisibility(View.GONE);
        }
        holder.tv_block_number.setTextWithMarquee("" + list.get(position).getSub_title());
        // default avatar: show the initials instead of the picture
        if (list.get(position).getUserProfilePic().contains("user.png")) {
            // Both branches set both visibilities, so a recycled row shows exactly one of picture
            // or initials.
            holder.cir_user_pic.setVisibility(View.GONE);
            holder.rlt_char.setVisibility(View.VISIBLE);
            // Initials come from `getShort_name`, not derived from the title.
            holder.txtChar.setText(list.get(position).getShort_name());
        } else {
            holder.cir_user_pic.setVisibility(View.VISIBLE);
            holder.rlt_char.setVisibility(View.GONE);
            Tools.displayImageURL(context, holder.cir_user_pic, list.get(position).getUserProfilePic());
        }
        // The subtitle icon is loaded for every row, whichever avatar branch ran.
        Tools.displayImageOriginal(context, holder.iv_icon, list.get(position).getSub_title_icon());


        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Uses the `position` captured at bind time.
                newChatInterface.click(list.get(position));
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (newChatInterface != null) newChatInterface.clickLong(list.get(position));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public interface NewChatInterface {
        void click(MemberListResponse.Member model);

        void clickLong(MemberListResponse.Member model);

    }


    /**
     * Inner (non-static) holder whose annotated fields ButterKnife.bind fills in the constructor.
     */
    public class MyChatNewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_block_number)
        public FincasysTextView tv_block_number;

        @BindView(R.id.tv_username)
        public FincasysTextView tv_username;

        @BindView(R.id.tv_userDesig)
        public FincasysTextView tv_userDesig;

        @BindView(R.id.cir_user_pic)
        public CircularImageView cir_user_pic;

        @BindView(R.id.iv_icon)
        public ImageView iv_icon;

        @BindView(R.id.rlt_char)
        public RelativeLayout rlt_char;

        @BindView(R.id.txtChar)
        public FincasysTextView txtChar;

        public MyChatNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
