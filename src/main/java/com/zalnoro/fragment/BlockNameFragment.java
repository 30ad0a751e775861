/*
 * Shows one block name as a selectable capsule, with the id and name supplied through the
 * two-argument constructor. onCreateView writes the name into the text view. changeView switches
 * between a primary-colour card with white text when selected and a white capsule with black text
 * otherwise. changeView uses the bound views and the activity, so it needs the view created and
 * the fragment attached first.
 */
package com.zalnoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

import org.jetbrains.annotations.NotNull;

public class BlockNameFragment extends Fragment {

    @BindView(R.id.tvBlockName)
    public FincasysTextView tvBlockName;
    @BindView(R.id.frmView)
    public FrameLayout frmView;

    /**
     * Set only by the two-argument constructor, and the no-argument one leaves both null.
     */
    public String blockId, blockName;

    /**
     * The fragment framework calls this public no-argument constructor when it recreates the
     * fragment.
     */
    public BlockNameFragment() {
        // Required empty public constructor
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_block_name, container, false);
        ButterKnife.bind(this, rootView);

        tvBlockName.setText(blockName);
        return rootView;
    }

    public void changeView(boolean isSelected) {
        if (isSelected) {
            frmView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.card_bg_primary_color));
            tvBlockName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            frmView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.capsule_shape_white));
            tvBlockName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    /**
     * Keeps the values only in fields, not in the fragment's argument bundle.
     */
    public BlockNameFragment(String id, String name) {
        this.blockId = id;
        this.blockName = name;
    }
}
