/*
 * Fetches the society's emergency numbers once the view is created and keeps them in numbers, the
 * single list that search, the list view and the call dialog all read. Results arrive on a new
 * thread, so each callback first checks that the fragment is attached and then posts its work to
 * the main thread. show rebuilds the adapter from numbers filtered by the lowercased query, both
 * after the load and on every change to the search text. Until the load ends, only the progress
 * bar is visible.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EmergencyResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The society's emergency numbers (getEmergencyNumber) with a search by name or category. A tap on
 * a number dials it; the call button offers the whole list to pick one to dial.
 */
public class EmergencyNumberFragment extends Fragment {

    /**
     * Assigned by the ButterKnife.bind call in onCreateView.
     */
    @BindView(R.id.tvNoData)
    public TextView NoData;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.linLayData)
    public LinearLayout linLayData;
    @BindView(R.id.ps_bar)
    public ProgressBar progressBar;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    private RecyclerView recyEmergency;
    private PreferenceManager preferenceManager;
    /**
     * Starts empty, so search and the call dialog see no numbers until a successful reply replaces
     * the list.
     */
    private List<EmergencyResponse.Emergency> numbers = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_number, container, false);
        ButterKnife.bind(this, view);
        recyEmergency = view.findViewById(R.id.recy_emergency);
        preferenceManager = new PreferenceManager(requireActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        NoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        recyEmergency.setLayoutManager(new LinearLayoutManager(requireActivity()));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the raw length, so spaces alone show it, even though the
                // trimmed query is empty and matches every number.
                imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                show(s.toString().trim().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the progress bar shows until a reply or an error calls show.
        progressBar.setVisibility(View.VISIBLE);
        linLayData.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The request carries the society, user, unit and language ids.
        call.getEmergencyList("getEmergencyNumber", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EmergencyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            // On error, show("") hides the progress bar and, with numbers still
                            // empty, shows the no-data panel.
                            requireActivity().runOnUiThread(() -> show(""));
                        }
                    }

                    @Override
                    public void onNext(EmergencyResponse response) {
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                // A non-success status or a null list keeps the previous numbers.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getEmergency() != null) {
                                    numbers = response.getEmergency();
                                }
                                // The list is shown unfiltered even if search text was already
                                // typed; the next text change applies the filter.
                                show("");
                            });
                        }
                    }
                });
    }

    /** Shows the numbers whose name or category holds the query. */
    private void show(String query) {
        // A query "fire" keeps a number named "Fire Brigade" or one whose category contains
        // "fire"; "" keeps all of them, since every string contains "".
        progressBar.setVisibility(View.GONE);
        List<EmergencyResponse.Emergency> found = new ArrayList<>();
        for (EmergencyResponse.Emergency number : numbers) {
            if (number.getName().toLowerCase().contains(query) || number.getCategory().toLowerCase().contains(query)) {
                found.add(number);
            }
        }
        // The search bar hides only when there are no numbers at all, so a search with no hits
        // still shows the bar above the no-data panel.
        relativeSearchCart.setVisibility(numbers.isEmpty() ? View.GONE : View.VISIBLE);
        linLayData.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        linLayNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set each time rather than updating the old one.
        recyEmergency.setAdapter(new NumberAdapter(found));
    }

    @OnClick(R.id.imgClose)
    public void imgClose() {
        // Clearing the text fires onTextChanged, which shows the full list again.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    @OnClick(R.id.FabCall)
    public void openCallDialog() {
        // Works on the full list, not on the current search result.
        if (numbers.isEmpty()) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_data"), 1);
            return;
        }
        String[] names = new String[numbers.size()];
        for (int i = 0; i < names.length; i++) {
            // Each entry reads "<name> (<mobile>)", in the same order as numbers.
            names[i] = numbers.get(i).getName() + " (" + numbers.get(i).getMobile() + ")";
        }
        new AlertDialog.Builder(requireActivity())
                .setTitle(preferenceManager.getJSONKeyStringObject("emergency_numbers"))
                .setItems(names, (dialog, which) -> Tools.callDialer(requireActivity(), numbers.get(which).getMobile()))
                .show();
    }

    /**
     * Rows reuse the committee-member layout; its tvMemberEmail view shows the category here.
     */
    private class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberHolder> {
        private final List<EmergencyResponse.Emergency> shown;

        NumberAdapter(List<EmergencyResponse.Emergency> shown) {
            this.shown = shown;
        }

        @NonNull
        @Override
        public NumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NumberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_committee_member, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull NumberHolder holder, int position) {
            EmergencyResponse.Emergency number = shown.get(position);
            holder.tvName.setText(number.getName());
            holder.tvMobile.setText(number.getMobile());
            holder.tvCategory.setText(number.getCategory());
            // Tapping a row dials that number's mobile.
            holder.itemView.setOnClickListener(v -> Tools.callDialer(requireActivity(), number.getMobile()));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class NumberHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvMobile;
            final TextView tvCategory;

            NumberHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvMemberName);
                tvMobile = itemView.findViewById(R.id.tvMemberMobile);
                tvCategory = itemView.findViewById(R.id.tvMemberEmail);
            }
        }
    }
}
