/*
 * Builds one row per picked file in linPickedFiles and, on send, splits the files by extension and
 * passes them to the hosting chat activity. The captions list is filled in the same order as
 * images, one EditText per file, so index i links file i to its caption box. Pictures go out in
 * one postImagesToServer call. Other files are grouped by type and sent with one postDocToServer
 * call per type, after which the dialog closes. isGroup decides which activity class the host is
 * cast to.
 */
package com.zalnoro.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.ChatViewGroupActivity;
import com.zalnoro.chat.adaptor.ChatImageHelper;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview of the files picked for a chat before they are sent: each image with a caption box,
 * other files by name. Send hands them to the one-to-one or the group chat screen: images as
 * images, other files as documents, audio or video by their extension.
 */
public class ChatImagesFragment extends DialogFragment {
    /**
     * This list is read both when rows are built and when send is pressed, and its order must stay
     * the same between the two.
     */
    private final List<ChatImageHelper> images;
    private final boolean isGroup;

    public ChatImagesFragment(List<ChatImageHelper> images, boolean isGroup) {
        this.images = images;
        this.isGroup = isGroup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_images, container, false);
        LinearLayout linPickedFiles = view.findViewById(R.id.linPickedFiles);
        List<EditText> captions = new ArrayList<>();
        for (ChatImageHelper image : images) {
            View row = inflater.inflate(R.layout.item_chat_image, linPickedFiles, false);
            ImageView ivPickedImage = row.findViewById(R.id.ivPickedImage);
            TextView tvPickedName = row.findViewById(R.id.tvPickedName);
            EditText etImageCaption = row.findViewById(R.id.etImageCaption);
            // Only the last path segment is shown, such as "report.pdf" for
            // "/storage/docs/report.pdf".
            tvPickedName.setText(new File(image.getImgPath()).getName());
            if (isImage(image.getImgPath())) {
                Tools.displayImage(requireContext(), ivPickedImage, image.getImgPath());
            } else {
                ivPickedImage.setVisibility(View.GONE);
                // Non-image rows hide the caption box but still add it to captions below, keeping
                // that list's indexes aligned with images.
                etImageCaption.setVisibility(View.GONE);
            }
            captions.add(etImageCaption);
            linPickedFiles.addView(row);
        }
        view.findViewById(R.id.ivCloseImages).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ivSendImages).setOnClickListener(v -> {
            List<ChatImageHelper> pictures = new ArrayList<>();
            List<String> files = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                ChatImageHelper image = images.get(i);
                if (isImage(image.getImgPath())) {
                    // The trimmed caption is written onto the ChatImageHelper itself before it is
                    // passed on.
                    image.setImgeMsg(captions.get(i).getText().toString().trim());
                    pictures.add(image);
                } else {
                    files.add(image.getImgPath());
                }
            }
            if (!pictures.isEmpty()) {
                // The host activity must be a ChatViewGroupActivity when isGroup is true and a
                // ChatViewActivity otherwise, or the cast throws ClassCastException.
                if (isGroup) ((ChatViewGroupActivity) requireActivity()).postImagesToServer(pictures);
                else ((ChatViewActivity) requireActivity()).postImagesToServer(pictures);
            }
            if (!files.isEmpty()) {
                // LinkedHashMap keeps types in first-seen order. For a.pdf, b.mp3 and c.docx, the
                // first call sends a.pdf and c.docx under MSG_TYPE_FILE, then b.mp3 under
                // MSG_TYPE_AUDIO.
                Map<String, List<String>> byType = new LinkedHashMap<>();
                for (String file : files) {
                    String type = fileType(file);
                    if (!byType.containsKey(type)) byType.put(type, new ArrayList<>());
                    byType.get(type).add(file);
                }
                for (Map.Entry<String, List<String>> entry : byType.entrySet()) {
                    if (isGroup) ((ChatViewGroupActivity) requireActivity()).postDocToServer(entry.getValue(), entry.getKey(), VariableBag.partsFilePick);
                    else ((ChatViewActivity) requireActivity()).postDocToServer(entry.getValue(), entry.getKey(), VariableBag.partsFilePick);
                }
            }
            // The dialog closes whether or not anything was sent.
            dismiss();
        });
        return view;
    }

    /**
     * Only the lowercased extension is checked, so "IMG.JPG" counts as an image and the file's
     * content is never read.
     */
    private static boolean isImage(String path) {
        String name = path.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp");
    }

    private static String fileType(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".m4a") || name.endsWith(".aac") || name.endsWith(".ogg"))
            return VariableBag.MSG_TYPE_AUDIO;
        if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".avi"))
            return VariableBag.MSG_TYPE_VIDEO;
        // Any extension not listed for audio or video, or no extension at all, is sent as a
        // general file.
        return VariableBag.MSG_TYPE_FILE;
    }
}
