/*
 * Loads a stored FamilyMemberResponse once, at construction, and shows its members in a
 * RecyclerView popup filtered by the typed text. onQuery either hands the full member list to the
 * adapter when the query is empty, or builds a new list of members whose first or last name
 * contains the query ignoring case, and then refreshes the adapter. The adapter binds each
 * member's full name and profile image into a family_member_linear_row and forwards a row tap to
 * dispatchClick. The adapter field is only set in instantiateAdapter, so onQuery depends on that
 * call having happened first.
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
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * This presenter renders a list of stored family members filtered by first or last name.
 */

public class FamilyPresenter extends RecyclerViewPresenter<FamilyMemberResponse.Member> {

    public Adapter adapter;

    public PreferenceManager preferenceManager;
    public FamilyMemberResponse memberResponce = null;

    public FamilyPresenter(@NonNull Context context) {
        super(context);

        // Any exception while reading preferences is only printed; memberResponce then stays null,
        // and onQuery does nothing for every query.
        try {
            preferenceManager = new PreferenceManager(context);
            memberResponce = preferenceManager.getObject(FamilyMemberResponse.class.getName(), FamilyMemberResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public PopupDimensions getPopupDimensions() {
        PopupDimensions dimensions = new PopupDimensions();
        // A fixed width of 600 replaces the default WRAP_CONTENT, while maxWidth and maxHeight
        // keep their Integer.MAX_VALUE defaults.
        dimensions.width = 600;
        dimensions.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return dimensions;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter instantiateAdapter() {
        // The adapter is kept in a field so that onQuery can push filtered data into it.
        adapter = new Adapter();
        return adapter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onQuery(@Nullable CharSequence query) {
        // With no stored members, the adapter keeps whatever data it already had and no refresh is
        // sent.
        if (memberResponce != null && memberResponce.getMember() != null && memberResponce.getMember().size() > 0) {
            List<FamilyMemberResponse.Member> reminderList = memberResponce.getMember();
            if (TextUtils.isEmpty(query)) {
                // A null or empty query shows every member, passing the stored list itself rather
                // than a copy.
                adapter.setData(reminderList);
            } else {
                // The query is lowercased once and each name is lowercased per member, so the
                // match ignores case: "jo" matches both "John Smith" and "Anna Jones", through the
                // last name.
                query = query.toString().toLowerCase();
                ArrayList<FamilyMemberResponse.Member> filterArrayList = new ArrayList<>();
                for (FamilyMemberResponse.Member memberResponce : reminderList) {
                    if (memberResponce.getUserFirstName().toLowerCase().contains(query) || memberResponce.getUserLastName().toLowerCase().contains(query)) {
                        filterArrayList.add(memberResponce);
                    }
                }
                // Each query builds a fresh list, so filtering never changes the stored member
                // list.
                adapter.setData(filterArrayList);
                int count = filterArrayList.size();
            }
            // A full refresh is sent after either branch, because setData does not notify by
            // itself.
            adapter.notifyDataSetChanged();
        }
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<FamilyMemberResponse.Member> data;

        private boolean isEmpty() {
            // Null data counts as empty, so getItemCount returns 0 until the first query sets a
            // list.
            return data == null || data.isEmpty();
        }

        @Override
        public int getItemCount() {
            return isEmpty() ? 0 : data.size();
        }

        /**
         * Only the reference is stored and no change is signalled; callers must call
         * notifyDataSetChanged afterwards.
         */
        public void setData(@Nullable List<FamilyMemberResponse.Member> data) {
            this.data = data;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final FamilyPresenter.Adapter.Holder holder, int position) {
            holder.itemView.setVisibility(View.VISIBLE);


            final FamilyMemberResponse.Member member = data.get(position);
            // First and last name are joined with a single space.
            holder.fullname.setText(member.getUserFirstName() + " " + member.getUserLastName());
            holder.cir_image_view_profile.setVisibility(View.VISIBLE);
            Tools.displayImageProfile(getContext(), holder.cir_image_view_profile, member.getUserProfile());

            // Dispatch click. User has to handle how to process the data.
            // You also have access to the view used in this adapter.

            holder.root.setOnClickListener((v) -> dispatchClick(member));
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.family_member_linear_row, parent, false));
        }

        /**
         * Looks up the row's views once per holder so that binding does not search the layout
         * again.
         */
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
