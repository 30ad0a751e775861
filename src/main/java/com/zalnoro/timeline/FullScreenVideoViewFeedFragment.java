/*
 * Plays a video from a URL in a full-screen dialog that has a transparent background and no title,
 * and ties playback to the fragment lifecycle. onCreateView inflates the layout, takes the URL
 * from the constructor or from saved state, sets it as the ScalableVideoView source and prepares
 * it. Once the video is ready it starts fit-centered at full volume. onSaveInstanceState stores
 * the URL under the "url" key that onCreateView reads back. onPause, onDetach, onDestroy and the
 * back button pause the view, and onResume starts it again.
 */
package com.zalnoro.timeline;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.scalablevideoview.ScalableType;
import com.zalnoro.scalablevideoview.ScalableVideoView;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.Objects;

public class FullScreenVideoViewFeedFragment extends DialogFragment {
    public String url;
    public ScalableVideoView scale_vi;
    public ImageView ivBack;

    public FullScreenVideoViewFeedFragment() {
    }

    /**
     * Only this constructor sets url. The no-argument constructor leaves it null; a dialog that
     * the system recreates with it takes url back from its saved state.
     */
    public FullScreenVideoViewFeedFragment(String url) {
        this.url = url;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window attributes can take the enter and exit
        // animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, so it is done as soon
        // as the dialog is created.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_video_feed_view, container, false);
        scale_vi =  view.findViewById(R.id.scale_vied);
        ivBack =  view.findViewById(R.id.ivBack);
        // Saved state is read only when the constructor gave no URL, and it uses the same "url"
        // key that onSaveInstanceState writes.
        if (url == null && savedInstanceState != null)
            url = savedInstanceState.getString("url");
        // If setting the source or preparing throws, the stack trace is printed and the view is
        // still returned, so the dialog opens without playback.
        try {
            scale_vi.setDataSource(url);
            // This callback runs only once the player is prepared, so the scaling, start and
            // volume are applied to a ready player.
            scale_vi.prepare(player -> {
                scale_vi.setScalableType(ScalableType.FIT_CENTER);
                scale_vi.start();
                scale_vi.setVolume(1, 1);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scale_vi stays null until onCreateView runs, which is why every lifecycle method checks
        // it before pausing or starting.
        if(scale_vi!=null)
            scale_vi.pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(scale_vi!=null)
            scale_vi.pause();
    }

    @Override
    public void onPause() {
        if(scale_vi!=null)
            scale_vi.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(scale_vi!=null)
            scale_vi.start();

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both axes, together with the transparent background, lets the video
            // layout cover the whole screen instead of sitting in a framed dialog box.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Back pauses the video before dismissing, so the sound stops at the moment of the
                // tap.
                if(scale_vi!=null)
                    scale_vi.pause();
                dismiss();
            }
        });
    }

}
