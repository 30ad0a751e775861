/*
 * Shows the likes of a feed item as a list in a full-screen dialog and opens a member's profile
 * when an entry is picked. The list comes in through the constructor. onViewCreated binds the
 * views with ButterKnife, sets the title from PreferenceManager's "liked_list" key, sets up a
 * vertical list with dividers and passes the likes to a LikeListAdapter. The adapter's listener
 * returns a member id, which is sent to NewMemberDetailsActivity as an extra.
 */
package com.zalnoro.timeline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.LikeListAdapter;
import com.zalnoro.memberProfile.NewMemberDetailsActivity;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.List;
import java.util.Objects;

public class LikeListFragment extends DialogFragment {

    @BindView(R.id.TvLikeListTitle)
    public TextView TvLikeListTitle;
    @BindView(R.id.recyclerLikeList)
    public RecyclerView recyclerLikeList;

    /**
     * This list is not written to instance state, so a fragment that the system recreates gets
     * null here.
     */
    private List<NewsFeedResponse.Like> likeList;
    public PreferenceManager preferenceManager;

    public LikeListFragment() {
    }

    /**
     * Only this constructor sets likeList. The no-argument constructor leaves it null, and the
     * dialog then closes itself instead of showing the list.
     */
    public LikeListFragment(List<NewsFeedResponse.Like> likeList) {
        this.likeList=likeList;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window can take the animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_like_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: the title and list fields stay null until bind assigns them.
        ButterKnife.bind(this, view);
        preferenceManager=new PreferenceManager(Objects.requireNonNull(getActivity()));
        // The title text is a stored string under the "liked_list" key, not a layout resource.
        TvLikeListTitle.setText(preferenceManager.getJSONKeyStringObject("liked_list"));
        // This tells RecyclerView that changes to the items do not change the list's own size, so
        // it can skip relayout when items change.
        recyclerLikeList.setHasFixedSize(true);
        recyclerLikeList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLikeList.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL));
        // The early return keeps a null list away from the adapter. The list setup above has
        // already run, even when the dialog closes at once.
        if (likeList == null) {
            dismiss();
            return;
        }
        LikeListAdapter commentSheetAdapter = new LikeListAdapter(likeList, getContext());
        recyclerLikeList.setAdapter(commentSheetAdapter);
        commentSheetAdapter.setUpListner(memberId -> {
            Intent i = new Intent(getActivity(), NewMemberDetailsActivity.class);
            // The extra key is spelled "recidentId", and the receiving activity has to read it
            // with exactly that spelling.
            i.putExtra("recidentId", memberId);
            startActivity(i);
        });
    }
    /**
     * The binding class attaches this handler to the imgBack view. It only closes the dialog.
     */
    @OnClick(R.id.imgBack)
    public void imgBack() {
        dismiss();
    }
}
