/*
 * Reads the stored "quick_reminder" value as a string array at construction and shows those texts
 * in a RecyclerView popup filtered by the typed text. onQuery passes the whole list to the adapter
 * for an empty query, or otherwise a new list of the texts that contain the query ignoring case,
 * and then refreshes the adapter. The adapter reuses the family member row layout, hides its
 * image, and forwards a tapped text to dispatchClick. onQuery relies on instantiateAdapter having
 * set the adapter field first.
 */
package com.zalnoro.autoCompleteEditText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This presenter renders a list of stored quick reminder texts filtered by the query.
 */

public class ReminderPresenter extends RecyclerViewPresenter<String> {

    public Adapter adapter;
    public PreferenceManager preferenceManager;
    public List<String> memberResponce = null;


    public ReminderPresenter(@NonNull Context context) {
        super(context);
        preferenceManager = new PreferenceManager(context);
        String temp = preferenceManager.getJSONKeyArrayObject("quick_reminder");
        // Arrays.asList gives a fixed-size list backed by the array, and onQuery only reads it.
        memberResponce = Arrays.asList(Tools.getStringArray(temp));
    }

    @NonNull
    @Override
    public PopupDimensions getPopupDimensions() {
        PopupDimensions dimensions = new PopupDimensions();
        // A fixed width of 600 replaces the default WRAP_CONTENT; the maximum sizes keep their
        // Integer.MAX_VALUE defaults.
        dimensions.width = 600;
        dimensions.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return dimensions;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter instantiateAdapter() {
        adapter = new Adapter();
        return adapter;
    }

    @Override
    public void onQuery(@Nullable CharSequence query) {
        // With no stored reminders, the adapter keeps its previous data and nothing is refreshed.
        if (memberResponce != null && memberResponce.size() > 0) {
            List<String> reminderList = memberResponce;
            if (TextUtils.isEmpty(query)) {
                // An empty or null query shows every reminder, using the stored list itself.
                adapter.setData(reminderList);
            } else {
                // Matching is a case-insensitive substring test: the query "call" keeps both "Call
                // mom" and "Recall bill".
                query = query.toString().toLowerCase();
                ArrayList<String> filterArrayList = new ArrayList<>();
                // The loop variable shadows the field and holds one reminder text at a time.
                for (String memberResponce : reminderList) {
                    if (memberResponce.toLowerCase().contains(query)) {
                        filterArrayList.add(memberResponce);
                    }
                }
                adapter.setData(filterArrayList);
                int count = filterArrayList.size();
            }
            // A full refresh follows either branch, because setData does not notify.
            adapter.notifyDataSetChanged();
        }
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<String> data;

        private boolean isEmpty() {
            // Null data counts as empty, so the list shows 0 rows before the first query.
            return data == null || data.isEmpty();
        }

        @Override
        public int getItemCount() {
            return isEmpty() ? 0 : data.size();
        }

        /**
         * Only stores the reference; callers must notify the adapter afterwards.
         */
        public void setData(@Nullable List<String> data) {
            this.data = data;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final ReminderPresenter.Adapter.Holder holder, int position) {

            // Get the associated data from the data set
            holder.itemView.setVisibility(View.VISIBLE);
            holder.fullname.setText(data.get(position));
            // Reminder rows have no profile picture, so the image view of the shared row layout is
            // removed from the layout.
            holder.cir_image_view_profile.setVisibility(View.GONE);

            // Dispatch click. User has to handle how to process the data.
            // You also have access to the view used in this adapter.
            holder.root.setOnClickListener((v) -> dispatchClick(data.get(position)));
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the same row layout as the family presenter, with attachToRoot false
            // because RecyclerView attaches the row.
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.family_member_linear_row, parent, false));
        }

        public class Holder extends RecyclerView.ViewHolder {

            private View root;
            private TextView fullname;
            private CircleImageView cir_image_view_profile;

            public Holder(View itemView) {
                super(itemView);
                root = itemView;
                fullname = itemView.findViewById(R.id.tv_user_name_family);
                cir_image_view_profile = root.findViewById(R.id.cir_image_view_profile);
            }
        }
    }
}
