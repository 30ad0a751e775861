/*
 * Builds the attachment bottom sheet. newInstance stores two flags in the arguments. onCreateView
 * inflates the sheet, titles each of six items from PreferenceManager's JSON string lookup and
 * wires it to report its fixed position. It then hides the audio and video items whose flags are
 * false. setup must be called for taps to reach anyone, and because the listener lives only in a
 * field, it is not restored with the arguments when the fragment is recreated.
 */
package com.zalnoro.fireChat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

/**
 * The attachment sheet of the Firebase chat screens. Its choices reach the AttachmentInterface
 * set with setup as positions: 0 camera, 1 document, 2 location, 3 contact, and, when asked for,
 * 4 audio and 5 video.
 */
public class AttachmentPickFragment extends BottomSheetDialogFragment {
    private static final String SHOW_AUDIO = "showAudio";
    private static final String SHOW_VIDEO = "showVideo";
    private AttachmentInterface attachmentInterface;

    /**
     * Use this rather than the constructor: the flags travel in the arguments bundle, which the
     * framework keeps across recreation, and onCreateView reads them with requireArguments, which
     * throws when no arguments were set.
     */
    public static AttachmentPickFragment newInstance(boolean showAudio, boolean showVideo) {
        AttachmentPickFragment fragment = new AttachmentPickFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_AUDIO, showAudio);
        args.putBoolean(SHOW_VIDEO, showVideo);
        fragment.setArguments(args);
        return fragment;
    }

    public void setup(AttachmentInterface attachmentInterface) {
        this.attachmentInterface = attachmentInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_menu_pick, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // Each title is looked up by key in the stored JSON of labels, so the sheet shows whatever
        // text that store holds.
        item(view, R.id.tvPickCamera, preferenceManager.getJSONKeyStringObject("camera"), 0);
        item(view, R.id.tvPickDocument, preferenceManager.getJSONKeyStringObject("document"), 1);
        item(view, R.id.tvPickLocation, preferenceManager.getJSONKeyStringObject("location"), 2);
        item(view, R.id.tvPickContact, preferenceManager.getJSONKeyStringObject("contact"), 3);
        item(view, R.id.tvPickAudio, preferenceManager.getJSONKeyStringObject("audio"), 4);
        // The gallery view carries the video choice at position 5.
        item(view, R.id.tvPickGallery, preferenceManager.getJSONKeyStringObject("video"), 5);
        // Hidden items still get titles and listeners; visibility alone decides what the user can
        // tap.
        view.findViewById(R.id.tvPickAudio).setVisibility(requireArguments().getBoolean(SHOW_AUDIO) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvPickGallery).setVisibility(requireArguments().getBoolean(SHOW_VIDEO) ? View.VISIBLE : View.GONE);
        return view;
    }

    private void item(View view, int viewId, String title, int position) {
        TextView item = view.findViewById(viewId);
        item.setText(title);
        item.setOnClickListener(v -> {
            // A tap before setup is dropped, and nothing here dismisses the sheet.
            if (attachmentInterface != null) attachmentInterface.click(position);
        });
    }

    public interface AttachmentInterface {
        void click(int position);
    }
}
