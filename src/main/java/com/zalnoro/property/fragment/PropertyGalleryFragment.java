/*
 * Lists a property's photo strings in a two-column grid, or shows a no-data message when the list
 * is null or empty. The list comes from the constructor and is also serialized into the arguments.
 * onCreateView reads it back from there only when the field is still null, as after the system
 * recreates the tab with the no-argument constructor. An anonymous adapter reads that same field
 * for its count and for each cell's image, and a tap opens ImageViewFragment for that string.
 */
package com.zalnoro.property.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.databinding.FragmentGalleryBinding;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Gallery tab of a property: its photos in two columns; a tap shows the photo full size.
 */
public class PropertyGalleryFragment extends Fragment {

    public List<String> gallery;
    public FragmentGalleryBinding binding;

    public PropertyGalleryFragment(List<String> gallery) {
        this.gallery = gallery;
        Bundle args = new Bundle();
        // The cast needs a Serializable list, as an ArrayList is; any other list type makes it
        // throw ClassCastException.
        args.putSerializable("gallery", (Serializable) gallery);
        setArguments(args);
    }

    /**
     * Used by the system when it recreates the tab; the gallery comes back from the arguments.
     */
    public PropertyGalleryFragment() {
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        if (gallery == null && getArguments() != null) {
            gallery = (List<String>) getArguments().getSerializable("gallery");
        }
        // Null and empty take the same path: the grid is hidden and the message shows the text
        // stored under no_data_available.
        if (gallery == null || gallery.isEmpty()) {
            binding.rvGallery.setVisibility(View.GONE);
            binding.txtNoGallery.setVisibility(View.VISIBLE);
            binding.txtNoGallery.setText(new PreferenceManager(requireContext()).getJSONKeyStringObject("no_data_available"));
        } else {
            // With two columns, seven photos fill four rows and the last row holds one.
            binding.rvGallery.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.rvGallery.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // ViewHolder is abstract, hence the empty anonymous subclass. The image view
                    // is looked up again on each bind.
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_gallery, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ImageView imageView = holder.itemView.findViewById(R.id.ivGalleryImage);
                    Tools.displayImageBanner(getContext(), imageView, gallery.get(position));
                    // The position is captured at bind time. The dialog goes through the child
                    // fragment manager, so it belongs to this tab.
                    imageView.setOnClickListener(v -> new ImageViewFragment(gallery.get(position), false).show(getChildFragmentManager(), "image"));
                }

                @Override
                public int getItemCount() {
                    return gallery.size();
                }
            });
        }
        return binding.getRoot();
    }
}
