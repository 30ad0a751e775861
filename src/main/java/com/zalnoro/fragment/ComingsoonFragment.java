/*
 * Displays a fixed placeholder layout with no data, state or listeners, and only inflates and
 * returns its view.
 */
package com.zalnoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;

import org.jetbrains.annotations.NotNull;

public class ComingsoonFragment extends Fragment {


    /**
     * The fragment framework uses this public no-argument constructor when it recreates the
     * fragment.
     */
    public ComingsoonFragment() {
        // Required empty public constructor
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coming_soon, container, false);
        return rootView;
    }
}
