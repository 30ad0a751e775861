package com.zalnoro.chat.adaptor;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of emojis per category for the emoji keyboards of chat, group chat, feed comments, the
 * feed post dialog and comment dialogs. A tapped emoji goes to the host's setEmoji(String): the
 * chat screens host the pager in their activity (group chat flag, or no flag); the feed comment,
 * feed post and comment dialogs (the last flag) host it in their own child fragment manager.
 */
public class EmojiFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<EmojiHelper> emojiHelpers;
    private final boolean hostIsFragment;

    public EmojiFragmentPagerAdapter(FragmentManager fragmentManager, List<EmojiHelper> emojiHelpers, boolean isGroupChat,
                                     boolean isFeedComment, boolean isUploadFeed, boolean isComment) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.emojiHelpers = emojiHelpers;
        this.hostIsFragment = isFeedComment || isUploadFeed || isComment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ArrayList<String> emojis = new ArrayList<>();
        for (EmojiResponse.EmojiCategory emoji : emojiHelpers.get(position).getEmojiList()) {
            emojis.add(emoji.getEmoji());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("emojis", emojis);
        args.putBoolean("hostIsFragment", hostIsFragment);
        EmojiPage page = new EmojiPage();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return emojiHelpers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return emojiHelpers.get(position).getCategoryName();
    }

    /** A grid of one category's emojis. */
    public static class EmojiPage extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<String> emojis = requireArguments().getStringArrayList("emojis");
            RecyclerView grid = new RecyclerView(requireContext());
            grid.setLayoutManager(new GridLayoutManager(requireContext(), 8));
            grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(24);
                    return new RecyclerView.ViewHolder(cell) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    TextView cell = (TextView) holder.itemView;
                    cell.setText(emojis.get(position));
                    cell.setOnClickListener(v -> deliver(emojis.get(holder.getAdapterPosition())));
                }

                @Override
                public int getItemCount() {
                    return emojis.size();
                }
            });
            return grid;
        }

        /** Calls setEmoji(String) on the screen that hosts the keyboard. */
        private void deliver(String emoji) {
            Object host = requireArguments().getBoolean("hostIsFragment") ? getParentFragment() : getActivity();
            try {
                host.getClass().getMethod("setEmoji", String.class).invoke(host, emoji);
            } catch (ReflectiveOperationException e) {
                Tools.log("EmojiPage", String.valueOf(e));
            }
        }
    }
}
