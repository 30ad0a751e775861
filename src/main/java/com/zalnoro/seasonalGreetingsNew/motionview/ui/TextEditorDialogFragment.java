/*
 * Shows a single EditText filled with the text given to getInstance and sends the whole new text
 * to the hosting activity after each change. The starting text travels in the arguments bundle, so
 * a recreated fragment still has it. The hosting activity must implement OnTextLayerCallback, or
 * the first edit fails on the cast.
 */
package com.zalnoro.seasonalGreetingsNew.motionview.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Edits a card's text in place: each change goes to the activity, which implements
 * OnTextLayerCallback.
 */
public class TextEditorDialogFragment extends DialogFragment {

    public interface OnTextLayerCallback {
        void textChanged(String text);
    }

    /**
     * Use this rather than the constructor, so the text is in the arguments onCreateView reads.
     */
    public static TextEditorDialogFragment getInstance(String text) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText editText = new EditText(getActivity());
        editText.setText(getArguments().getString("text"));
        // The watcher is added after setText, so filling in the starting text is not reported
        // back.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((OnTextLayerCallback) getActivity()).textChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return editText;
    }
}
