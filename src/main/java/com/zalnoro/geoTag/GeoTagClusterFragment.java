/*
 * Fetches the geo-tagged members from the "getgeoTag" endpoint each time the view is created and
 * lists them. The filter values are sent only when isFilter is true; otherwise those slots go out
 * as "". The response arrives on a new background thread and is posted to the UI thread only while
 * the fragment is attached. A failure and a non-success status both end in the no-data view.
 * Tapping a row opens the member's coordinates through a geo: intent.
 */
package com.zalnoro.geoTag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.GeoTagMembersResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import im.delight.android.location.SimpleLocation;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The members whose home is geo-tagged, with their distance from the user: all of them, those of
 * the filter (block, floor, radius, blood group, profession) or one member (otherUserId). A tap
 * shows the member's place in the device's map app.
 */
public class GeoTagClusterFragment extends Fragment {

    /**
     * The filter fields default to "", which means no filter, and are read only when isFilter is
     * true.
     */
    private String blockId = "";
    private String floorId = "";
    private String radius = "";
    private String bloodGroup = "";
    private String professionalType = "";
    private boolean isFilter;
    /**
     * The location is given by the filter constructor or created on the first load.
     */
    private SimpleLocation location;
    /** The one member to show; "" shows every tagged member. */
    public String otherUserId = "";
    private RecyclerView recyclerView;
    private LinearLayout linLayNoData;
    private PreferenceManager preferenceManager;

    /**
     * This is the constructor the framework uses when it recreates the fragment; isFilter stays
     * false, so the filter fields are ignored.
     */
    public GeoTagClusterFragment() {
    }

    public GeoTagClusterFragment(Boolean isFilter) {
        this.isFilter = isFilter;
    }

    public GeoTagClusterFragment(String blockId, String floorId, String radius, String s4, String s5, String s6, String s7, String s8, String s9, String s10,
                                 Boolean isFilter, SimpleLocation location, String bloodGroup, String professionalType) {
        // A "-1" block or floor is treated as no choice. For example, blockId "-1" sends "", while
        // "12" is sent as is.
        this.blockId = "-1".equals(blockId) ? "" : blockId;
        this.floorId = "-1".equals(floorId) ? "" : floorId;
        this.radius = radius;
        this.isFilter = isFilter;
        this.location = location;
        this.bloodGroup = bloodGroup;
        this.professionalType = professionalType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geo_tag_cluster, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        recyclerView = view.findViewById(R.id.recy_geo_tag);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The request runs on every view creation, so returning to the fragment loads the list
        // again.
        getGeoMembers();
        return view;
    }

    private void getGeoMembers() {
        // The location is created only when no caller supplied one.
        if (location == null) {
            location = new SimpleLocation(requireContext());
        }
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey());
        // The arguments go in the endpoint's fixed order. Latitude and longitude are turned into
        // strings by concatenation. The two literal "" slots are always empty, whatever the
        // filter.
        call.getGeoMembersTag("getgeoTag", preferenceManager.getSocietyId(), "" + location.getLatitude(), "" + location.getLongitude(),
                        isFilter ? blockId : "", isFilter ? floorId : "", isFilter ? radius : "", "", "", preferenceManager.getRegisteredUserId(),
                        otherUserId, isFilter ? bloodGroup : "", isFilter ? professionalType : "", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<GeoTagMembersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded guards requireActivity, which throws once the fragment is
                        // detached. A failure shows the no-data view.
                        if (isAdded()) requireActivity().runOnUiThread(() -> showMembers(null));
                    }

                    @Override
                    public void onNext(GeoTagMembersResponse response) {
                        if (isAdded()) requireActivity().runOnUiThread(() -> showMembers(
                                VariableBag.SUCCESS_CODE.equals(response.getStatus()) ? response.getMember() : null));
                    }
                });
    }

    private void showMembers(List<GeoTagMembersResponse.Member> members) {
        boolean empty = members == null || members.isEmpty();
        linLayNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // On an empty result any earlier adapter stays attached, but the list is hidden.
        if (empty) return;
        // A fresh adapter is built on each load; it holds the members list it was given.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geo_tag_member, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GeoTagMembersResponse.Member member = members.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_user_name)).setText(member.getUserFullName());
                ((TextView) holder.itemView.findViewById(R.id.tv_unit_name)).setText(member.getUnitName());
                ((TextView) holder.itemView.findViewById(R.id.tv_distance)).setText(member.getRadiusDistance() + " m");
                holder.itemView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // For example, latitude 12.5 and longitude 77.1 with the name "A B" give
                        // "geo:12.5,77.1?q=12.5,77.1(A%20B)". The name is URI-encoded.
                        String latLong = member.getPlotLattitude() + "," + member.getPlotLongitude();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLong + "?q=" + latLong + "(" + Uri.encode(member.getUserFullName()) + ")")));
                        } catch (Exception e) {
                            Tools.toast(requireContext(), preferenceManager.getJSONKeyStringObject("not_available"), VariableBag.ERROR);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return members.size();
            }
        });
    }
}
