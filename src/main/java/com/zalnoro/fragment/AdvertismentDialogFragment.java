/*
 * Shows one slider banner in a dialog and lets the member act on it. The banner comes in through
 * the constructor and is also saved as a serializable argument, so onViewCreated can read it back
 * after the system recreates the dialog with the empty constructor. Every button handler then
 * reads that single field when it is tapped.
 */
package com.zalnoro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;

/**
 * Advertisement of a tapped slider banner: the banner image with call, web and video actions,
 * each shown only when the banner has that value.
 */
public class AdvertismentDialogFragment extends DialogFragment {

    /**
     * Set by the constructor, or after recreation from the "slider" argument in onViewCreated; the
     * click handlers read it at tap time, not at bind time.
     */
    private SliderResponse.Slider slider;

    /** Used by the system when it recreates the dialog; the banner comes back from the arguments. */
    public AdvertismentDialogFragment() {
    }

    public AdvertismentDialogFragment(SliderResponse.Slider slider) {
        this.slider = slider;
        Bundle args = new Bundle();
        // The key "slider" must match the one read in onViewCreated, and putSerializable needs the
        // banner type to be Serializable.
        args.putSerializable("slider", slider);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advertisment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is null only when the empty constructor ran, so the saved argument is used in
        // that case.
        if (slider == null && getArguments() != null) {
            slider = (SliderResponse.Slider) getArguments().getSerializable("slider");
        }
        Tools.displayImageBanner(getContext(), (ImageView) view.findViewById(R.id.imageAdvertise), slider.getSliderImageName());
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        View linCall = view.findViewById(R.id.lin_call);
        View linWeb = view.findViewById(R.id.lin_web);
        View linVideo = view.findViewById(R.id.lin_video);
        // A blank or whitespace-only value counts as missing and hides its row; the handlers pass
        // the trimmed value on.
        linCall.setVisibility(present(slider.getPage_mobile()) ? View.VISIBLE : View.GONE);
        linCall.setOnClickListener(v -> Tools.callDialer(getActivity(), slider.getPage_mobile().trim()));
        linWeb.setVisibility(present(slider.getPage_url()) ? View.VISIBLE : View.GONE);
        linWeb.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getPage_url().trim()))));
        linVideo.setVisibility(present(slider.getYoutubeUrl()) ? View.VISIBLE : View.GONE);
        linVideo.setOnClickListener(v -> {
            // The video screen gets the trimmed value under the "youtube_id" extra.
            Intent intent = new Intent(getActivity(), YoutubeIframeActivity.class);
            intent.putExtra("youtube_id", slider.getYoutubeUrl().trim());
            startActivity(intent);
        });
    }

    /**
     * True only for a non-null value with at least one non-space character: null, "" and "   "
     * give false, while " x " gives true.
     */
    private static boolean present(String value) {
        return value != null && value.trim().length() > 0;
    }
}
