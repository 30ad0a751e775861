/*
 * Shows a banner's advertisement in a dialog: the banner image, a close control, and call and web
 * rows. The call row is visible only when the banner has a phone number, and the web row only when
 * it has a URL. The video row of the layout is always hidden.
 */
package com.zalnoro.property.fragment;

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
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.Tools;

/**
 * The advertisement behind a tapped banner of the property home: the banner with a call and a web
 * link, each shown only when the banner has that value.
 */
public class PropertyAdvertismentDailogFragment extends DialogFragment {

    /**
     * Supplies the image name, phone number and URL. It is read when the view is created and again
     * on each tap.
     */
    private final PropertyHomeActivityResponse.Slider slider;

    public PropertyAdvertismentDailogFragment(PropertyHomeActivityResponse.Slider slider) {
        this.slider = slider;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advertisment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the banner image loader with the dialog's context.
        Tools.displayImageBanner(getContext(), (ImageView) view.findViewById(R.id.imageAdvertise), slider.getSliderImageName());
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        // This dialog never offers video, so the row is hidden whatever the banner holds.
        view.findViewById(R.id.lin_video).setVisibility(View.GONE);
        View linCall = view.findViewById(R.id.lin_call);
        View linWeb = view.findViewById(R.id.lin_web);
        // Visibility follows present(). A GONE row receives no taps, so the trim() in the listener
        // below only runs on a value that passed that check.
        linCall.setVisibility(present(slider.getPageMobile()) ? View.VISIBLE : View.GONE);
        // Dials the trimmed number, so spaces around it do not reach the dialer.
        linCall.setOnClickListener(v -> Tools.callDialer(getActivity(), slider.getPageMobile().trim()));
        linWeb.setVisibility(present(slider.getPageUrl()) ? View.VISIBLE : View.GONE);
        // Opens the trimmed URL with ACTION_VIEW, leaving it to the system to pick an app that
        // handles it.
        linWeb.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getPageUrl().trim()))));
    }

    /**
     * True only for a non-null value with at least one non-whitespace character. For example, "  "
     * gives false and " 98 " gives true.
     */
    private static boolean present(String value) {
        return value != null && value.trim().length() > 0;
    }
}
