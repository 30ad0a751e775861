/*
 * Fills a RecyclerView with one inflated row per game in the given list. Row labels come from the
 * PreferenceManager, and game details come from each entry. Each bind sets the row's text, sponsor
 * image and visibility, then wires three taps. The sponsor image opens the sponsor link in an
 * outside app, the play label opens KBGNewActivity, and the result label opens KBGResultActivity.
 * Both activities receive the game under the "game" extra. Rows alternate between two backgrounds
 * by position.
 */
package com.zalnoro.KBG;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.KBGGameListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.io.Serializable;
import java.util.List;

public class GameListAdpter extends RecyclerView.Adapter<GameListAdpter.ViewHolder> {
    private final Context context;
    /**
     * Read by position on every bind and every click, and its size is what getItemCount reports.
     */
    private final List<KBGGameListResponse.Game> gameList;
    private RecyclerView parentRecycler;
    private WingSelectInterface wingSelectInterface;
    public PreferenceManager preferenceManager;

    @SuppressLint({""})
    public void changeView(LinearLayout card) {
        card.setBackground(ContextCompat.getDrawable(context, R.drawable.game_play_back));
    }

    @SuppressLint({""})
    public void changeView2(LinearLayout card) {
        card.setBackground(ContextCompat.getDrawable(context, R.drawable.game_play_back_two));
    }

    public GameListAdpter(Context context, List<KBGGameListResponse.Game> gameList) {
        this.context = context;
        this.gameList = gameList;

        // Created once here and shared by every bind, which reads the row labels from it by key.
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_kbg_game_list_hr, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the callback and replaces any previous one.
     */
    public void setUpInterface(WingSelectInterface wingSelectInterface) {
        this.wingSelectInterface = wingSelectInterface;

    }

    @SuppressLint({""})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // These labels come from stored JSON keys rather than from the game, so every row shows
        // the same four labels. The sponsor label gets " : " appended, so a stored value X shows
        // as "X : ".
        holder.tvCategory.setText(preferenceManager.getJSONKeyStringObject("category"));
        holder.tvSponsor.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("sponsor")).append(" : ").toString());
        holder.ivPlayGame.setText(preferenceManager.getJSONKeyStringObject("play"));
        holder.tvResult.setText(preferenceManager.getJSONKeyStringObject("result"));

        holder.tvGameName.setText(Tools.capitalize(gameList.get(position).getKbgGameName()));
        holder.tvGameCategory.setText(gameList.get(position).getCategoryName());
        holder.tvSponsorName.setText(gameList.get(position).getKbgGameSponsorName());
        Tools.displayImageBanner(context, holder.ivSponsorImage, gameList.get(position).getSponsorImage());

        // Both branches set visibility, so a recycled row never keeps the sponsor block from an
        // earlier item. A sponsor name of null, "" or "   " hides the block.
        if (gameList.get(position).getKbgGameSponsorName() != null && !gameList.get(position).getKbgGameSponsorName().trim().isEmpty()) {
            holder.llSponsor.setVisibility(View.VISIBLE);
        } else {
            holder.llSponsor.setVisibility(View.GONE);
        }

        holder.ivSponsorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL needs more than four characters, so "http" alone is ignored. If
                // resolveActivity returns null, no installed app can open the link, and skipping
                // startActivity avoids an ActivityNotFoundException.
                if (gameList.get(position).getSponsorUrl() != null && gameList.get(position).getSponsorUrl().length() > 4) {
                    Uri uri = Uri.parse(gameList.get(position).getSponsorUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.ivPlayGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The game object must implement Serializable at runtime, or this cast throws
                // ClassCastException when the label is tapped.
                bundle.putSerializable("game", (Serializable) gameList.get(position));
                Intent intent = new Intent(context, KBGNewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.tvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("game", (Serializable) gameList.get(position));
                Intent intent = new Intent(context, KBGResultActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

// Positions 0, 2, 4 use game_play_back and positions 1, 3, 5 use game_play_back_two. Setting a
// background on every bind keeps a recycled row from showing the wrong shade.
if (position % 2 == 0){
    changeView(holder.lin_chane_back);
}else {
    changeView2(holder.lin_chane_back);
}

    }


    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through GameListAdpter$ViewHolder_ViewBinding, so the fields are null until that call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSponsorImage)
        public ImageView ivSponsorImage;
        @BindView(R.id.tvSponsor)
        public TextView tvSponsor;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        @BindView(R.id.ivPlayGame)
        public TextView ivPlayGame;
        @BindView(R.id.llSponsor)
        public LinearLayout llSponsor;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvGameCategory)
        public TextView tvGameCategory;
        @BindView(R.id.tvSponsorName)
        public TextView tvSponsorName;
        @BindView(R.id.tvResult)
        public TextView tvResult;
        @BindView(R.id.lin_chane_back)
        public LinearLayout lin_chane_back;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public int getPositionView() {
            return getPosition();
        }
    }

    public interface WingSelectInterface {
        void click(String patna, String s, int pos, ViewHolder holder);
    }
}
