/*
 * Shows one expo taken from the starting intent and lets the visitor register interest in it. The
 * expo is read once in onCreate and every view is filled from it. After that, the only change is
 * the visibility of the Interested button: the backend flag sets it at start and
 * VisitorDetailFragment's callback sets it afterwards.
 */
package com.zalnoro.property.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zalnoro.R;
import com.zalnoro.databinding.ActivityPropertyExpoDetailsBinding;
import com.zalnoro.property.fragment.VisitorDetailFragment;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

/**
 * One upcoming expo from the property home ("expoData"): banner, dates, venue and description.
 * "Interested" registers the visitor's interest through VisitorDetailFragment (name and number,
 * checked by OTP); once it is recorded, or when the backend already holds it, the button goes.
 */
public class PropertyExpoDetailsActivity extends AppCompatActivity {

    public ActivityPropertyExpoDetailsBinding binding;
    public PreferenceManager preferenceManager;
    public PropertyHomeActivityResponse.Expo expo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_expo_details);
        preferenceManager = new PreferenceManager(this);
        // Precondition: the starting intent carries the expo under "expoData". The lines below use
        // it without a null check.
        expo = (PropertyHomeActivityResponse.Expo) getIntent().getSerializableExtra("expoData");

        Tools.displayImageBanner(this, binding.ivExpoImage, expo.getPropertyExpoImage());
        binding.txtExpoName.setText(expo.getPropertyExpoName());
        // Both dates are shown as the backend sends them, joined as "start - end".
        binding.txtExpoDate.setText(expo.getExpoStartDate() + " - " + expo.getExpoEndDate());
        binding.txtExpoAddress.setText(expo.getPropertyExpoAddress());
        binding.txtExpoDescription.setText(expo.getPropertyExpoDescription());
        binding.btnInterested.setText(preferenceManager.getJSONKeyStringObject("interested"));
        binding.btnInterested.setVisibility(expo.isInterestDone() ? View.GONE : View.VISIBLE);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnInterested.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new dialog is made on each tap, tied to this expo's id.
                VisitorDetailFragment visitorDetailFragment = new VisitorDetailFragment(expo.getPropertyExpoId(), false);
                // The dialog reports back a flag: true hides the button, false shows it again.
                visitorDetailFragment.setUpInterface(hide -> binding.btnInterested.setVisibility(hide ? View.GONE : View.VISIBLE));
                // The callback is set before show(), so it is already in place when the dialog
                // reports.
                visitorDetailFragment.show(getSupportFragmentManager(), "expoInterest");
            }
        });
    }
}
