/*
 * Builds the chat attachment sheet. newInstance stores the audio and location flags in the
 * fragment arguments. onCreateView then inflates the layout, labels the six rows from
 * PreferenceManager strings, wires each row through item, and finally hides the audio or location
 * row according to those flags. A click goes to whichever of the two listeners is set. Both
 * listeners are read when the click happens, so setClickListener or setup may be called after
 * show.
 */
package com.zalnoro.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The attachment sheet of the chat screens: camera, gallery, audio (when asked for), document,
 * location and contact. The choice goes to the ItemClickListener as the item's id (0 gallery,
 * 1 audio, 2 document, 3 contact, 4 location, 5 camera) and to the BottomMenuInterface as its
 * menu position (0 camera, 1 gallery, 2 document, 3 location, 4 contact).
 */
public class BottomSheetMenuPickFragment extends BottomSheetDialogFragment {
    /**
     * Tag the chat screens pass to show, so the sheet can be found again in the fragment manager.
     */
    public static final String TAG = "BottomSheetMenuPickFragment";
    /**
     * Argument keys read back in onCreateView through requireArguments, which throws when no
     * arguments were set, so the sheet should be created through newInstance.
     */
    private static final String SHOW_AUDIO = "showAudio";
    private static final String SHOW_LOCATION = "showLocation";

    /**
     * Both listeners are optional: item checks each for null on every click, and either or both
     * may stay unset.
     */
    private ItemClickListener clickListener;
    private BottomMenuInterface menuInterface;

    /**
     * Default sheet: the audio row is hidden and the location row is shown.
     */
    public static BottomSheetMenuPickFragment newInstance() {
        return newInstance(false, true);
    }

    /**
     * Only the audio row is chosen by the caller; the location row stays shown.
     */
    public static BottomSheetMenuPickFragment newInstance(boolean showAudio) {
        return newInstance(showAudio, true);
    }

    public static BottomSheetMenuPickFragment newInstance(boolean showAudio, boolean showLocation) {
        BottomSheetMenuPickFragment fragment = new BottomSheetMenuPickFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_AUDIO, showAudio);
        args.putBoolean(SHOW_LOCATION, showLocation);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setup(BottomMenuInterface menuInterface) {
        this.menuInterface = menuInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_menu_pick, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The last two numbers are the listener id and the menu position from the class comment.
        // Audio passes -1 as its position, so a click on it reaches only the ItemClickListener.
        item(view, R.id.tvPickCamera, preferenceManager.getJSONKeyStringObject("camera"), 5, 0);
        item(view, R.id.tvPickGallery, preferenceManager.getJSONKeyStringObject("gallery"), 0, 1);
        item(view, R.id.tvPickAudio, preferenceManager.getJSONKeyStringObject("audio"), 1, -1);
        item(view, R.id.tvPickDocument, preferenceManager.getJSONKeyStringObject("document"), 2, 2);
        item(view, R.id.tvPickLocation, preferenceManager.getJSONKeyStringObject("location"), 4, 3);
        item(view, R.id.tvPickContact, preferenceManager.getJSONKeyStringObject("contact"), 3, 4);
        // Visibility is set after wiring, and a GONE row takes no clicks, so a hidden row's
        // listener never fires.
        view.findViewById(R.id.tvPickAudio).setVisibility(requireArguments().getBoolean(SHOW_AUDIO) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvPickLocation).setVisibility(requireArguments().getBoolean(SHOW_LOCATION) ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Sets the row's label and a click listener that reports id and position to whichever
     * listeners are set at the moment of the click.
     */
    private void item(View view, int viewId, String title, long id, int position) {
        TextView item = view.findViewById(viewId);
        item.setText(title);
        item.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClickItemSelected(id);
            // A negative position means the row has no menu position, so BottomMenuInterface is
            // skipped for it.
            if (menuInterface != null && position >= 0) menuInterface.click(position);
        });
    }

    /**
     * Receives the item id for every visible row, audio included.
     */
    public interface ItemClickListener {
        void onClickItemSelected(long id);
    }

    /**
     * Receives the menu position 0 to 4; the audio row never reaches it.
     */
    public interface BottomMenuInterface {
        void click(int position);
    }
}
