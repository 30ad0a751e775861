/*
 * Loads the society's facilities once the view exists and shows them as rows of photo, name and
 * charge. Otherwise it shows a no-data panel carrying either the empty text or the
 * connection-error text. The request is signed with stored ids, run on the io scheduler and
 * answered on the main thread. The inner adapter is not static, so its rows call the fragment's
 * open, which starts FacilityDetails with the facility's id, name and description as extras.
 */
package com.zalnoro.facility;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.FacilityResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page 0 of FacilityFragment: the society's facilities (getFacility). A tap opens FacilityDetails.
 */
public class AllFacilityFragment extends Fragment {

    /**
     * Bound in onCreateView, then toggled by the network callbacks and by showEmpty.
     */
    private PreferenceManager preferenceManager;
    private RecyclerView recyFacility;
    private LinearLayout linLayNoData;
    private TextView tvNoData;
    private ProgressBar progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_facility, container, false);
        preferenceManager = new PreferenceManager(requireContext());
        recyFacility = view.findViewById(R.id.recy_facility_list);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        tvNoData = view.findViewById(R.id.tv_no_data);
        progress = view.findViewById(R.id.progress);
        recyFacility.setLayoutManager(new LinearLayoutManager(getContext()));
        // The no-data icon is loaded from the stored image reference up front, so the empty panel
        // is ready however the load ends.
        Tools.displayImage(getContext(), view.findViewById(R.id.imgIcon), preferenceManager.getNoDataIcon());
        return view;
    }

    /**
     * Loading here rather than in onResume fetches once per view creation, so resuming the
     * fragment does not reload the list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.getFacilityList("getFacility", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors touch the views only while the fragment is attached; the empty
                        // panel then shows the connection message in place of the list.
                        if (isAdded()) showEmpty(preferenceManager.getJSONKeyStringObject("no_internet_connection"));
                    }

                    @Override
                    public void onNext(FacilityResponse response) {
                        if (!isAdded()) return;
                        // A list is shown only when the status equals SUCCESS_CODE and the list is
                        // non-null and non-empty. A success with zero facilities falls through to
                        // the same panel as a failure status, with the no_data text.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getFacility() != null
                                && !response.getFacility().isEmpty()) {
                            progress.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.GONE);
                            recyFacility.setVisibility(View.VISIBLE);
                            recyFacility.setAdapter(new FacilityAdapter(response.getFacility()));
                        } else {
                            showEmpty(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    /**
     * Hides both the progress bar and the list before showing the panel, so the message never sits
     * beside stale rows.
     */
    private void showEmpty(String text) {
        progress.setVisibility(View.GONE);
        recyFacility.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(text);
    }

    /**
     * Only the id, name and description are passed as extras; nothing else from the row reaches
     * the details screen.
     */
    private void open(FacilityResponse.Facility facility) {
        Intent intent = new Intent(getActivity(), FacilityDetails.class);
        intent.putExtra("facility_id", facility.getFacilityId());
        intent.putExtra("facility_name", facility.getFacilityName());
        intent.putExtra("facility_description", facility.getFacilityDescription());
        startActivity(intent);
    }

    /** One row a facility: photo, name and charge. */
    private class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.Holder> {

        private final List<FacilityResponse.Facility> facilities;

        FacilityAdapter(List<FacilityResponse.Facility> facilities) {
            this.facilities = facilities;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FacilityResponse.Facility facility = facilities.get(position);
            holder.name.setText(facility.getFacilityName());
            holder.amount.setText(facility.getFacilityAmountView());
            // The banner is loaded through Tools with the fragment's context, which the inner
            // class reaches through the outer instance.
            Tools.displayImageBanner(getContext(), holder.photo, facility.getFacilityPhoto());
            // The click captures the facility bound at this moment, so a recycled holder opens
            // whichever facility it was last bound to.
            holder.itemView.setOnClickListener(v -> open(facility));
        }

        @Override
        public int getItemCount() {
            return facilities.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView photo;
            final TextView name;
            final TextView amount;

            Holder(View view) {
                super(view);
                photo = view.findViewById(R.id.iv_facility_photo);
                name = view.findViewById(R.id.tv_facility_name);
                amount = view.findViewById(R.id.tv_facility_amount);
            }
        }
    }
}
