/*
 * Loads the discussions the member may see from the server and shows them in a list, or a no-data
 * panel when there are none. onCreateView builds the REST service once from stored credentials.
 * loadDiscussions reuses that service on every resume, every swipe refresh and after each
 * successful delete. Every result reaches the main thread and goes through show, which stops the
 * spinner, hides the loading panel and switches between the list and the empty panel. The inner
 * adapter binds the rows, offers delete only on rows whose user id matches the registered user,
 * and sends the tapped discussion to the details screen as an extra.
 */
package com.zalnoro.discussion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DiscussionResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The discussion forum: the discussions this member may see (getDiscussionFast). A tap opens the
 * discussion with its comments, the add button starts a new one, and the member's own discussions
 * can be deleted. The list reloads when the screen comes back.
 */
public class DiscussionFragment extends Fragment {

    /**
     * A new DiscussionAdapter is set on every non-empty load; an existing adapter is never updated
     * in place.
     */
    private RecyclerView recyDiscussion;
    /**
     * Pull-to-refresh; show turns its spinner off after every load, whether it succeeded or
     * failed.
     */
    private SwipeRefreshLayout swipe;
    /**
     * Loading panel; show hides it, and nothing in this class makes it visible again.
     */
    private LinearLayout linPsLoad;
    private LinearLayout linLayNoData;
    private PreferenceManager preferenceManager;
    /**
     * Built in onCreateView; loadDiscussions and delete both use it, so neither may run before the
     * view exists.
     */
    private RestCall call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discussion, container, false);
        recyDiscussion = view.findViewById(R.id.recy_discussion);
        swipe = view.findViewById(R.id.swipe);
        linPsLoad = view.findViewById(R.id.lin_ps_load);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        preferenceManager = new PreferenceManager(requireActivity());
        // The password argument comes from Tools.getCurrentPassword, which takes the society id,
        // the user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tools.displayImage(getContext(), view.findViewById(R.id.imgIcon), preferenceManager.getNoDataIcon());
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
        recyDiscussion.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // A swipe sends the same request as onResume; there is no separate cache or paging.
        swipe.setOnRefreshListener(this::loadDiscussions);
        view.findViewById(R.id.fab_add).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // No result is awaited here; the new discussion shows up because onResume reloads
                // when this screen returns.
                startActivity(new Intent(requireActivity(), AddDiscussionActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the screens this one opens.
        loadDiscussions();
    }

    private void loadDiscussions() {
        // Sends the society, block, floor and user ids, two empty strings, the user type, country
        // code, mobile and language. The call runs on the IO scheduler and delivers to the main
        // thread, so show can touch views directly.
        call.getDiscussion("getDiscussionFast", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(),
                        preferenceManager.getRegisteredUserId(), "", "", preferenceManager.getKeyValueString(VariableBag.USER_TYPE),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscussionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is shown as an empty list, so the no-data panel
                        // replaces stale rows.
                        show(null);
                        // The toast needs an attached activity; show makes its own isAdded check.
                        if (isAdded()) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        }
                    }

                    @Override
                    public void onNext(DiscussionResponse response) {
                        // Any status other than the success code counts as no data: the empty
                        // panel appears, but no toast is shown.
                        show(response.getStatus().equals(VariableBag.SUCCESS_CODE) ? response.getDiscussion() : null);
                    }
                });
    }

    private void show(List<DiscussionResponse.Discussion> discussions) {
        // The response can arrive after the fragment has been detached; its views then belong to a
        // gone screen, so the update is dropped.
        if (!isAdded()) {
            return;
        }
        swipe.setRefreshing(false);
        linPsLoad.setVisibility(View.GONE);
        // A null list and an empty list are treated alike: the no-data panel is shown and the list
        // is hidden.
        boolean empty = discussions == null || discussions.isEmpty();
        linLayNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyDiscussion.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // On an empty result the previous adapter stays attached; the list is only hidden.
            recyDiscussion.setAdapter(new DiscussionAdapter(discussions));
        }
    }

    private void delete(DiscussionResponse.Discussion discussion) {
        FincasysDialog dialog = new FincasysDialog(requireActivity(), 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        // The delete request starts only after the user confirms; cancel just dismisses the
        // dialog.
        dialog.setConfirmClickListener(confirmed -> {
            confirmed.dismiss();
            // The discussion is identified by its forum id, sent together with the society and
            // user ids.
            call.deleteDiscussion("deleteDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                            discussion.getDiscussionForumId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        }

                        @Override
                        public void onNext(CommonResponse response) {
                            // The server's message is toasted in either case, with style 2 on
                            // success and 1 otherwise. Only on success is the list reloaded, which
                            // makes the removed row disappear.
                            boolean deleted = response.getStatus().equals(VariableBag.SUCCESS_CODE);
                            Tools.toast(getActivity(), response.getMessage(), deleted ? 2 : 1);
                            if (deleted) {
                                loadDiscussions();
                            }
                        }
                    });
        });
        dialog.show();
    }

    /**
     * Binds one row per discussion from the list it is given; each load replaces the whole
     * adapter.
     */
    private class DiscussionAdapter extends RecyclerView.Adapter<DiscussionAdapter.DiscussionHolder> {
        private final List<DiscussionResponse.Discussion> discussions;

        DiscussionAdapter(List<DiscussionResponse.Discussion> discussions) {
            this.discussions = discussions;
        }

        @NonNull
        @Override
        public DiscussionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DiscussionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DiscussionHolder holder, int position) {
            DiscussionResponse.Discussion discussion = discussions.get(position);
            holder.tvTitle.setText(discussion.getDiscussionForumTitle());
            holder.tvBy.setText(discussion.getCreatedBy());
            holder.tvDate.setText(discussion.getCreatedDate());
            holder.tvDelete.setText(preferenceManager.getJSONKeyStringObject("delete"));
            // Delete is shown only when the stored registered user id equals the discussion's user
            // id, compared as strings.
            holder.tvDelete.setVisibility(preferenceManager.getRegisteredUserId().equals(discussion.getUserId()) ? View.VISIBLE : View.GONE);
            holder.tvDelete.setOnClickListener(v -> delete(discussion));
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(requireActivity(), DiscussionDetailsActivity.class);
                    // The whole discussion object goes into the "discussion" extra, so its type
                    // must be storable in an Intent.
                    intent.putExtra("discussion", discussion);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return discussions.size();
        }

        /**
         * Keeps the four text views of item_discussion, so binding does not look them up again.
         */
        class DiscussionHolder extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            final TextView tvBy;
            final TextView tvDate;
            final TextView tvDelete;

            DiscussionHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvDisTitle);
                tvBy = itemView.findViewById(R.id.tvDisBy);
                tvDate = itemView.findViewById(R.id.tvDisDate);
                tvDelete = itemView.findViewById(R.id.tvDisDelete);
            }
        }
    }
}
