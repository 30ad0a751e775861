/*
 * Lists today's birthdays, each with a profile photo, full name and company name. A tap reports
 * the position, the entry and whether the entry's user id equals the signed-in id given at
 * creation. The list is fixed at construction; with no update method, a new list needs a new
 * adapter.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * Strip of today's birthdays on the home. A tap tells whether the birthday is the member's own.
 */
public class HappyBirthdayAdapter extends RecyclerView.Adapter<HappyBirthdayAdapter.BirthdayHolder> {

    private final Context context;
    private final List<SliderResponse.Birthdays> list;
    /**
     * Compared with each entry's user id at tap time to set isOwnBirthday.
     */
    private final String myUserId;
    private OnAdapterItemClick onAdapterItemClick;

    public HappyBirthdayAdapter(Context context, List<SliderResponse.Birthdays> list, String myUserId) {
        this.context = context;
        this.list = list;
        this.myUserId = myUserId;
    }

    public void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    @NonNull
    @Override
    public BirthdayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the home member row layout, filling its name and subtitle.
        return new BirthdayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BirthdayHolder holder, int position) {
        SliderResponse.Birthdays birthdays = list.get(position);
        holder.tv_name.setText(birthdays.getUser_full_name());
        holder.tv_sub_title.setText(birthdays.getCompany_name());
        Tools.displayImageProfileCir(context, holder.iv_photo, birthdays.getUser_profile_pic());
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps are ignored until setOnAdapterItemClick is called, and the position is read
                // at tap time.
                if (onAdapterItemClick != null) {
                    // The entry's user id must not be null, since equals is called on it; with
                    // myUserId "12", only an entry with id "12" reports true.
                    onAdapterItemClick.onItemClick(holder.getAdapterPosition(), birthdays, birthdays.getUser_id().equals(myUserId));
                }
            }
        });
    }

    public interface OnAdapterItemClick {
        void onItemClick(int position, SliderResponse.Birthdays birthdays, boolean isOwnBirthday);
    }

    static class BirthdayHolder extends RecyclerView.ViewHolder {
        final ImageView iv_photo;
        final TextView tv_name;
        final TextView tv_sub_title;

        BirthdayHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
