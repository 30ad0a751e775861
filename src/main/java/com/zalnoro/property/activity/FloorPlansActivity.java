/*
 * Reads the plan list and the first plan's image list from the intent. It shows the images in a
 * vertical list, with one tab per plan above it. The adapter reads the images field in every call,
 * so selecting a tab replaces that field with the chosen plan's images and tells the adapter to
 * redraw. Each row loads its picture and opens it in an ImageViewFragment on tap. The plan list is
 * required: without the "floor plan" extra the tab loop throws a NullPointerException.
 */
package com.zalnoro.property.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The floor plans of a property ("floor plan"), one tab each, with the images of the chosen plan;
 * it opens on the first plan's images ("floor images"). A tap shows an image full size.
 */
public class FloorPlansActivity extends AppCompatActivity {

    public List<PropertyDetailsResponse.FloorPlan> floorPlans;
    /**
     * Starts empty so the list has zero rows when the intent carries no first-plan images.
     */
    public List<String> images = new ArrayList<>();
    public RecyclerView rvFloorImages;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_plans);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        ((TextView) findViewById(R.id.txtTitle)).setText(preferenceManager.getJSONKeyStringObject("view_floor_plan"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Both extras are cast unchecked; a list of another element type fails only when a row or
        // tab reads an element.
        floorPlans = (List<PropertyDetailsResponse.FloorPlan>) getIntent().getSerializableExtra("floor plan");
        List<String> first = (List<String>) getIntent().getSerializableExtra("floor images");
        if (first != null) {
            images = first;
        }
        rvFloorImages = findViewById(R.id.rvFloorImages);
        rvFloorImages.setLayoutManager(new LinearLayoutManager(this));
        rvFloorImages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous holder is enough because the image view is looked up at bind time
                // instead of being cached in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_gallery, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.ivGalleryImage);
                String image = images.get(position);
                Tools.displayImageBanner(FloorPlansActivity.this, imageView, image);
                // The listener captures this row's image, so a recycled row opens the image it now
                // shows.
                imageView.setOnClickListener(v -> new ImageViewFragment(image, false).show(getSupportFragmentManager(), "image"));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });

        TabLayout tabFloorPlans = findViewById(R.id.tabFloorPlans);
        // Tabs are added in plan order, so a tab's position is the plan's index used on selection.
        // The listener is registered after this loop, so the first tab's automatic selection does
        // not fire it, and the opening images come from the "floor images" extra.
        for (PropertyDetailsResponse.FloorPlan floorPlan : floorPlans) {
            tabFloorPlans.addTab(tabFloorPlans.newTab().setText(floorPlan.getFloorPlanName()));
        }
        tabFloorPlans.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<String> planImages = floorPlans.get(tab.getPosition()).getFloorImages();
                // A plan with null images shows an empty list instead of failing in getItemCount.
                images = planImages == null ? new ArrayList<>() : planImages;
                rvFloorImages.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the shown tab again does nothing, as the list already holds its images.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
