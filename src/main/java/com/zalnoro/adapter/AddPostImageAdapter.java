/*
 * Lists the photos, or a video's cover, picked for a new post, loading each picture through
 * Tools.displayImage. Each row's remove button calls the RemoveInterFace given to setUpInterFace
 * with the item and its current position. The adapter keeps the caller's list and never changes
 * it, so the caller removes the item and then notifies.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.io.File;
import java.util.List;

/**
 * The photos (or the video, by its cover picture) chosen for a post, each with a remove button
 * that reports the file and its position.
 */
public class AddPostImageAdapter extends RecyclerView.Adapter<AddPostImageAdapter.ImageHolder> {

    private final Context context;
    private final List<UpdateImageHelper> list;
    private final boolean isVideo;
    private RemoveInterFace removeInterFace;

    public AddPostImageAdapter(Context context, List<UpdateImageHelper> list, boolean isFirst, boolean isVideo) {
        this.context = context;
        this.list = list;
        this.isVideo = isVideo;
    }

    public interface RemoveInterFace {
        void remove(UpdateImageHelper filePath, int position);
    }

    public void setUpInterFace(RemoveInterFace removeInterFace) {
        this.removeInterFace = removeInterFace;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_add_post_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        UpdateImageHelper helper = list.get(position);
        // For a video with a non-empty cover photo the cover is shown; a photo, or a video whose
        // cover is null or empty, shows its url instead.
        String shown = isVideo && helper.getCoverPhoto() != null && helper.getCoverPhoto().length() > 0 ? helper.getCoverPhoto() : helper.getUrl();
        // Local picks (isUri) are passed as a File built from the path, remote ones as the plain
        // string.
        Tools.displayImage(context, holder.iv_post, helper.isUri() ? new File(shown) : shown);
        holder.iv_remove.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read at tap time, so it stays right after earlier rows were
                // removed; taps before setUpInterFace do nothing.
                if (removeInterFace != null) removeInterFace.remove(helper, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView iv_post;
        final ImageView iv_remove;

        ImageHolder(View view) {
            super(view);
            iv_post = view.findViewById(R.id.iv_post);
            iv_remove = view.findViewById(R.id.iv_remove);
        }
    }
}
