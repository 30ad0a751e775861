/*
 * Shows the member list inside a sheet sized to a fraction of the display height. onStart sets the
 * sheet's height and, once the view is laid out, its peek height. onViewCreated wires the views,
 * the adapter and a text watcher, then loads the list with an empty term. Every search goes
 * through getMembers, which cancels the previous request so that only the newest reply can refill
 * the shared members list that MemberAdapter reads.
 */
package com.zalnoro.refer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MemberListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom sheet for choosing the member who referred a registration: the society's members
 * (getReferMemberList), searched by name as the text changes. A tap hands the member to the
 * listener and closes the sheet.
 */
public class ReferUserListBottomFragment extends BottomSheetDialogFragment {

    /**
     * Callback for the chosen member; pos is the adapter position at the moment of the tap.
     */
    public interface OnMemberClick {
        void onMemberClick(int pos, MemberListResponse.Member member);
    }

    /**
     * Set through setOnMemberClickListener before the sheet is shown. While it is null, a tap only
     * closes the sheet.
     */
    private OnMemberClick onMemberClick;
    private PreferenceManager preferenceManager;
    private RecyclerView rvMember;
    private ProgressBar psBar;
    private TextView tvNoData;
    /**
     * Owned by this fragment and read directly by MemberAdapter. Each reply clears and refills it
     * in place, so the adapter never needs a new list.
     */
    private final List<MemberListResponse.Member> members = new ArrayList<>();
    /**
     * Holds the latest request. Unsubscribing it before starting a new one stops an older, slower
     * reply from overwriting newer results.
     */
    private Subscription memberSubscription;

    public void setOnMemberClickListener(OnMemberClick onMemberClick) {
        this.onMemberClick = onMemberClick;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refer_user_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation") int height = display.getHeight();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The sheet height is the display height divided by 1.6 and truncated: 1920 px gives
            // 1200, and 2340 gives 1462.
            bottomSheet.getLayoutParams().height = (int) (height / 1.6);
        }
        View view = getView();
        // This is posted because the parent CoordinatorLayout and its behavior are only in place
        // after the view is attached and laid out.
        view.post(() -> setSheetPeekHeight(height, view));
    }

    // Sets the sheet's peek height once the view is laid out (posted in onStart; also named by
    // PayPackageFragmentStartPostRunnable, id 2).
    public static void setSheetPeekHeight(int height, View view) {
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
        behavior.setPeekHeight((int) (height / 1.6));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceManager = new PreferenceManager(requireActivity());
        EditText etSearch = view.findViewById(R.id.referUserEtSearch);
        rvMember = view.findViewById(R.id.referUserRvMember);
        psBar = view.findViewById(R.id.referUserPsBar);
        tvNoData = view.findViewById(R.id.referUserTvNoData);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_member_or_friend"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data_found"));
        rvMember.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvMember.setAdapter(new MemberAdapter());
        // Each edit sends a request with the trimmed text, so "ab " and "ab" ask for the same
        // name, and getMembers keeps only the last request.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getMembers(s.toString().trim());
            }
        });
        getMembers("");
    }

    /**
     * Fetches the members matching name for the stored user, society and language, then replaces
     * the list with the reply.
     */
    private void getMembers(String name) {
        // Shown here and hidden again in both onError and onNext; onCompleted leaves it alone.
        psBar.setVisibility(View.VISIBLE);
        if (memberSubscription != null) memberSubscription.unsubscribe();
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch views.
        memberSubscription = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey())
                .getReferMemberList("getReferMemberList", preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(),
                        name, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reply can arrive after the sheet is gone. Without this check,
                        // getContext and the views would be used on a detached fragment.
                        if (!isAdded()) return;
                        psBar.setVisibility(View.GONE);
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(MemberListResponse response) {
                        if (!isAdded()) return;
                        psBar.setVisibility(View.GONE);
                        members.clear();
                        // Calling equals on the constant tolerates a null status. A null reply, a
                        // wrong status or a null member list leaves the list empty, which shows
                        // the no-data text.
                        if (response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getMember() != null) {
                            members.addAll(response.getMember());
                        }
                        tvNoData.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                        // Refreshes the whole list, since its contents were replaced rather than
                        // edited.
                        rvMember.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * An inner class, not a static one, so it reads the fragment's members list and listener
     * directly.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberHolder> {
        @NonNull
        @Override
        public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refer_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
            MemberListResponse.Member member = members.get(position);
            holder.tvName.setText(member.getUserFullName());
            // Block and unit are joined with a hyphen: block A and unit 101 show as A-101.
            holder.tvDetail.setText(member.getBlockName() + "-" + member.getUnitName());
            Tools.displayImageProfile(requireActivity(), holder.ivProfile, member.getUserProfilePic());
            holder.itemView.setOnClickListener(v -> {
                if (onMemberClick != null) {
                    // The member is the one bound to this row, while the position is read at the
                    // moment of the tap.
                    onMemberClick.onMemberClick(holder.getAdapterPosition(), member);
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }

    /**
     * Holds the three views, looked up once per inflated row and reused across binds.
     */
    private static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvName;
        final TextView tvDetail;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.referMemberIvProfile);
            tvName = itemView.findViewById(R.id.referMemberTvName);
            tvDetail = itemView.findViewById(R.id.referMemberTvDetail);
        }
    }
}
