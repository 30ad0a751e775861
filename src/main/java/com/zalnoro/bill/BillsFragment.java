/*
 * Builds a two-tab bills screen. Tab 0 fills a RecyclerView with the unit's maintenance bills
 * fetched from the server, and tab 1 shows a child BillDetailFragment inside a frame. showTab
 * swaps visibility between the list and the frame, and starts a fetch only when the maintenance
 * tab appears with no adapter yet. onResume fetches again on every resume. loadMaintenance runs on
 * the io scheduler and answers on the main thread. It sets a fresh adapter when the answer is a
 * success with rows, and otherwise shows a no-data text while the list is visible.
 */
package com.zalnoro.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.Maintenance.MaintenanceInvoice;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.MaintenanceResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bills menu (menu key BillsFragment): a maintenance tab (the unit's maintenance bills; a tap
 * opens MaintenanceInvoice) and a bills tab (BillDetailFragment). selectedTab picks the tab shown
 * first (0 maintenance, 1 bills).
 */
public class BillsFragment extends Fragment {

    /**
     * Index of the tab shown first. showTab treats any value other than 0 as the bills side.
     * getTabAt returns null outside 0..1, so such a value selects no tab.
     */
    private final int selectedTab;
    PreferenceManager preferenceManager;
    RestCall call;
    RecyclerView recyMaintenance;
    TextView tvNoData;
    View frameBills;

    public BillsFragment(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * The framework recreates fragments through the public no-arg constructor, so a restored
     * instance always starts on tab 0.
     */
    public BillsFragment() {
        this(0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        // One client serves every loadMaintenance call. Its password is derived from the society
        // id, the user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyMaintenance = view.findViewById(R.id.billsRecyMaintenance);
        recyMaintenance.setLayoutManager(new LinearLayoutManager(requireActivity()));
        tvNoData = view.findViewById(R.id.billsTvNoData);
        frameBills = view.findViewById(R.id.billsFrameBills);

        TabLayout tabLayout = view.findViewById(R.id.billsTabLayout);
        // The order of addTab fixes position 0 as maintenance and 1 as bills, which showTab
        // depends on.
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("maintenance")));
        tabLayout.addTab(tabLayout.newTab().setText(preferenceManager.getJSONKeyStringObject("bills")));
        // The first added tab is already selected before this listener exists. Calling select() on
        // it later counts as a reselect, which is ignored here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The child fragment is added up front whatever the starting tab; showTab only hides or
        // shows its frame.
        getChildFragmentManager().beginTransaction().replace(R.id.billsFrameBills, new BillDetailFragment(null, null)).commit();
        TabLayout.Tab first = tabLayout.getTabAt(selectedTab);
        if (first != null) {
            first.select();
        }
        // This explicit call covers selectedTab 0, where select() fires no onTabSelected. For tab
        // 1 it repeats the listener's work, which is harmless.
        showTab(selectedTab);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, right after onCreateView. It reloads the list on
        // return from MaintenanceInvoice.
        loadMaintenance();
    }

    private void showTab(int position) {
        boolean maintenance = position == 0;
        recyMaintenance.setVisibility(maintenance ? View.VISIBLE : View.GONE);
        // The no-data text is cleared on each switch and only comes back through a load answer.
        tvNoData.setVisibility(View.GONE);
        frameBills.setVisibility(maintenance ? View.GONE : View.VISIBLE);
        // The adapter is set only by a successful, non-empty answer. After an empty answer it
        // stays null, so the next switch to tab 0 asks again.
        if (maintenance && recyMaintenance.getAdapter() == null) {
            loadMaintenance();
        }
    }

    private void loadMaintenance() {
        // The subscription is not kept, so callbacks can arrive after the fragment is detached.
        // Both handlers check isAdded before touching views or resources.
        call.getMaintenanceList("getMaintenanceNew", preferenceManager.getUnitId(), null, preferenceManager.getSocietyId(), null,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaintenanceResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            // Every failure, whatever its cause, is reported with the no-internet
                            // message.
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(MaintenanceResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        List<MaintenanceResponse.Maintenance> list = response.getMaintenance();
                        // Each qualifying answer replaces the adapter with a new one over the
                        // returned list.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && list != null && !list.isEmpty()) {
                            recyMaintenance.setAdapter(new MaintenanceAdapter(list));
                        } else if (recyMaintenance.getVisibility() == View.VISIBLE) {
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    /**
     * An inner class, so it reads the fragment's preferenceManager and calls the fragment's
     * requireContext and startActivity.
     */
    class MaintenanceAdapter extends RecyclerView.Adapter<MaintenanceAdapter.MaintenanceHolder> {
        final List<MaintenanceResponse.Maintenance> list;

        MaintenanceAdapter(List<MaintenanceResponse.Maintenance> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MaintenanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MaintenanceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MaintenanceHolder holder, int position) {
            MaintenanceResponse.Maintenance maintenance = list.get(position);
            holder.tvName.setText(maintenance.getMaintenanceName());
            holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenance.getMaintenanceAmount());
            // Status "1" maps to paid, "2" to partial, and anything else, including null, to
            // unpaid.
            holder.tvStatus.setText(preferenceManager.getJSONKeyStringObject("1".equals(maintenance.getMaintenanceStatus()) ? "paid"
                    : "2".equals(maintenance.getMaintenanceStatus()) ? "partial" : "unpaid"));
            // The null background clears the pink one from a recycled row that last showed a
            // partial bill.
            holder.tvStatus.setBackground("2".equals(maintenance.getMaintenanceStatus())
                    ? ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_pink_lite) : null);
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getActivity(), MaintenanceInvoice.class);
                    intent.putExtra("maintenanceData", maintenance);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list is never null here, because loadMaintenance builds this adapter only from a
            // non-empty list.
            return list.size();
        }

        class MaintenanceHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvAmount;
            final TextView tvStatus;

            MaintenanceHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.itemMaintenanceTvName);
                tvAmount = itemView.findViewById(R.id.itemMaintenanceTvAmount);
                tvStatus = itemView.findViewById(R.id.itemMaintenanceTvStatus);
            }
        }
    }
}
