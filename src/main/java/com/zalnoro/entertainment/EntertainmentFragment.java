/*
 * Shows a titled menu with two entries, Housie and the KBG quiz, and each entry opens its own
 * activity when tapped. The labels are looked up by key through
 * PreferenceManager.getJSONKeyStringObject.
 */
package com.zalnoro.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnoro.KBG.KBGListNewActivity;
import com.zalnoro.R;
import com.zalnoro.housie.HosieInfoPageActivity;
import com.zalnoro.utils.PreferenceManager;

/**
 * The games of the home menu's entertainment entry (menu key "EntertainmentFragment"): Housie and
 * the KBG quiz.
 */
public class EntertainmentFragment extends Fragment {

    public String title;

    /** Used by the system when it recreates the fragment; the title comes back from the arguments. */
    public EntertainmentFragment() {
    }

    /**
     * Keeps the title both in the field and in the arguments bundle, so a copy that the system
     * rebuilds with the empty constructor can still recover it.
     */
    public EntertainmentFragment(String title) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entertainment, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The field is null after such a rebuild, and the arguments are read only in that case; a
        // missing bundle leaves the title null.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        ((TextView) view.findViewById(R.id.tvEntertainmentTitle)).setText(title);
        TextView housie = view.findViewById(R.id.tvHousie);
        TextView kbg = view.findViewById(R.id.tvKbg);
        housie.setText(preferenceManager.getJSONKeyStringObject("housie"));
        kbg.setText(preferenceManager.getJSONKeyStringObject("kbg_quiz"));
        // getActivity is read at tap time, so the intent uses whichever activity hosts the
        // fragment at that moment.
        housie.setOnClickListener(v -> startActivity(new Intent(getActivity(), HosieInfoPageActivity.class)));
        kbg.setOnClickListener(v -> startActivity(new Intent(getActivity(), KBGListNewActivity.class)));
        return view;
    }
}
