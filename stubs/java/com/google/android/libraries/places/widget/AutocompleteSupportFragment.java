// Stand-in for the Places SDK fragment
// com.google.android.libraries.places.widget.AutocompleteSupportFragment. Places is an outside
// service, so there are no suggestions: the fragment is a text field, and the text typed there,
// once confirmed with the keyboard's action key, is reported as the selected place (name and
// address, no coordinates).
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private EditText input;
    private CharSequence hint;
    private CharSequence text;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setText(text);
        input.setOnEditorActionListener((v, actionId, event) -> {
            String typed = v.getText().toString().trim();
            if (listener != null && !typed.isEmpty()) {
                listener.onPlaceSelected(new Place(typed, typed, null));
            }
            return true;
        });
        return input;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (input != null) {
            input.setText(text);
        }
    }

    public void setTypeFilter(TypeFilter filter) {
    }

    public void setCountries(String... countries) {
    }

    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
