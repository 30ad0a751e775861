/*
 * Sets the title and back button and hosts a GeoTagClusterFragment in view_geo_tag under the tag
 * "MY_FRAGMENT_GEO". On first creation a new fragment is added. On recreation the framework
 * restores the fragment without this public field, so otherUserId is set again from the intent.
 */
package com.zalnoro.geoTag;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

/**
 * The geo-tag screen: one member's place ("otherUserId", titled "otherUserName") or, without
 * those extras, every geo-tagged member of the society.
 */
public class GeoTagActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_tag);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // The title is the member's name when it is given, otherwise the localized "geo_tag" text.
        String name = getIntent().getStringExtra("otherUserName");
        ((TextView) findViewById(R.id.tv_title)).setText(name != null ? name : preferenceManager.getJSONKeyStringObject("geo_tag"));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            GeoTagClusterFragment fragment = new GeoTagClusterFragment();
            String otherUserId = getIntent().getStringExtra("otherUserId");
            // A missing extra becomes "", which the fragment sends as no member filter.
            fragment.otherUserId = otherUserId != null ? otherUserId : "";
            getSupportFragmentManager().beginTransaction().replace(R.id.view_geo_tag, fragment, "MY_FRAGMENT_GEO").commit();
        } else {
            // The tag lookup finds the same fragment that was added under that tag on first
            // creation.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT_GEO");
            if (restored instanceof GeoTagClusterFragment) {
                String otherUserId = getIntent().getStringExtra("otherUserId");
                ((GeoTagClusterFragment) restored).otherUserId = otherUserId != null ? otherUserId : "";
            }
        }
    }
}
