package com.zalnoro.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

/**
 * Shows one image full screen over the current screen, with a close button and, for attachments,
 * a download button.
 */
public class ImageViewFragment extends DialogFragment {

    private String imageUrl;
    private boolean isLocalFile;
    private boolean showDownload;
    private boolean isRound;

    /** Used by the system when it recreates the dialog; the values come back from the arguments. */
    public ImageViewFragment() {
    }

    /**
     * @param imageUrl    the image's address, or its path when isLocalFile
     * @param isLocalFile the image is a file on this device
     */
    public ImageViewFragment(String imageUrl, boolean isLocalFile) {
        this(imageUrl, isLocalFile, false, false);
    }

    /** @param showDownload offers to download the image (attachments, documents) */
    public ImageViewFragment(String imageUrl, boolean isLocalFile, boolean showDownload) {
        this(imageUrl, isLocalFile, showDownload, false);
    }

    /** @param isRound shows the image cut to a circle, as profile photos are */
    public ImageViewFragment(String imageUrl, boolean isLocalFile, boolean showDownload, boolean isRound) {
        this.imageUrl = imageUrl;
        this.isLocalFile = isLocalFile;
        this.showDownload = showDownload;
        this.isRound = isRound;
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putBoolean("isLocalFile", isLocalFile);
        args.putBoolean("showDownload", showDownload);
        args.putBoolean("isRound", isRound);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        if (imageUrl == null && getArguments() != null) {
            imageUrl = getArguments().getString("imageUrl");
            isLocalFile = getArguments().getBoolean("isLocalFile");
            showDownload = getArguments().getBoolean("showDownload");
            isRound = getArguments().getBoolean("isRound");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        RequestBuilder<Drawable> request = isLocalFile ? Glide.with(this).load(new File(imageUrl)) : Glide.with(this).load(imageUrl);
        if (isRound) {
            request = request.circleCrop();
        }
        request.into((ImageView) view.findViewById(R.id.ivFullImage));
        view.findViewById(R.id.ivFullImageClose).setOnClickListener(v -> dismiss());
        View download = view.findViewById(R.id.ivFullImageDownload);
        download.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> Tools.startDownloading(requireContext(), imageUrl));
        return view;
    }
}
