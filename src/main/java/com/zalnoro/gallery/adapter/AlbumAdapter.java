/*
 * Shows album tiles and narrows them by a text match on the upload date. albums holds the full
 * list and shownAlbums the visible one: the constructor and updateData point both at the same
 * list, search rebuilds shownAlbums from albums, and binding and counting read only shownAlbums.
 * Each search starts again from the full list, so searches do not narrow one another, and a blank
 * query restores everything.
 */
package com.zalnoro.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.gallery.GalleryImageListActivity;
import com.zalnoro.networkResponce.GalleryResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Album tiles: cover, title, upload date and photo count. A tap opens the album's images
 * (GalleryImageListActivity with "albumId" and "title").
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {

    private final Context context;
    /**
     * The full list that every search filters. It is the caller's list object itself, held by
     * reference.
     */
    private List<GalleryResponse.Event> albums;
    /**
     * The list that is bound and counted. It is the same object as albums until a search replaces
     * it with a new filtered list.
     */
    private List<GalleryResponse.Event> shownAlbums;

    public AlbumAdapter(Context context, List<GalleryResponse.Event> albums) {
        this.context = context;
        this.albums = albums;
        this.shownAlbums = albums;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<GalleryResponse.Event> albums) {
        // Resetting both lists drops any active filter, so a refresh always shows every album
        // until the next search.
        this.albums = albums;
        this.shownAlbums = albums;
        notifyDataSetChanged();
    }

    /**
     * Keeps the albums whose upload date holds the text (a month label such as "Jan 2025"),
     * ignoring case; blank text shows all.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        // A single space, which the month listener sends when its date cannot be parsed, trims to
        // "" and so matches every album. toLowerCase uses the default locale.
        String query = text.toString().trim().toLowerCase();
        List<GalleryResponse.Event> found = new ArrayList<>();
        for (GalleryResponse.Event album : albums) {
            // The match is a substring test on the date text. For example, an upload date reading
            // "12 Jan 2025" lowercases to "12 jan 2025", which contains the query "jan 2025".
            if (query.isEmpty() || album.getUploadDate().toLowerCase().contains(query)) {
                found.add(album);
            }
        }
        shownAlbums = found;
        // Exactly one of the list and the no-data layout ends up visible.
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        // The position indexes the filtered list, not albums, so it matches the count from
        // getItemCount.
        GalleryResponse.Event album = shownAlbums.get(position);
        Tools.displayImage(context, holder.ivCover, album.getAlbumCover());
        holder.tvTitle.setText(album.getEventTitle());
        holder.tvDate.setText(album.getUploadDate());
        // An album with a null gallery shows a count of 0 instead of failing.
        holder.tvCount.setText(String.valueOf(album.getGallery() == null ? 0 : album.getGallery().size()));
        // The listener is set again on every bind and captures this bind's album, so a recycled
        // row opens the album it now shows.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, GalleryImageListActivity.class);
                intent.putExtra("albumId", album.getGalleryAlbumId());
                intent.putExtra("title", album.getEventTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownAlbums == null ? 0 : shownAlbums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvDate;
        final TextView tvCount;

        AlbumHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivAlbumCover);
            tvTitle = itemView.findViewById(R.id.tvAlbumTitle);
            tvDate = itemView.findViewById(R.id.tvAlbumDate);
            tvCount = itemView.findViewById(R.id.tvAlbumCount);
        }
    }
}
