/*
 * Shows one unit's bills for a given month and year, with paid and due totals. onCreateView binds
 * the views and builds preferenceManager and the REST client. onViewCreated wires swipe-to-refresh
 * and registers the launcher for the bill-calculation screen. onResume, a swipe and a RESULT_OK
 * return all call init. init fetches the list off the main thread and hands the outcome to
 * BillDetailFragmentRunnable, which fills the list through BillsAdapter and
 * BillDetailClickListener. The bound views and preferenceManager have package or public access
 * because those helper classes read them directly.
 */
package com.zalnoro.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("NotifyDataSetChanged")
public class BillDetailFragment extends Fragment {

    @BindView(R.id.BillDetailFragmentListOfBill)
    public RecyclerView ListOfBill;
    @BindView(R.id.BillDetailFragmentDue)
    public TextView Tvdue;
    @BindView(R.id.BillDetailFragmentBillPaid)
    public TextView Tvpaid;
    @BindView(R.id.BillDetailFragmentreferesh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.BillDetailFragmenttxt_NoData)
    public TextView Nodata;
    @BindView(R.id.BillDetailFragmentllBottom)
    public LinearLayout llBottom;
    @BindView(R.id.BillDetailFragmentlinLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.BillDetailFragmentimgIcon)
    public ImageView imgIcon;
    @BindView(R.id.BillDetailFragmentlin_ps_load)
    public LinearLayout lin_ps_load;

    /**
     * Built in onCreateView, so init depends on the view having been created first.
     */
    private RestCall call;
    /**
     * Package-private so the runnable and the click listener can read localized strings from it.
     * It is null until onCreateView runs.
     */
    PreferenceManager preferenceManager;
    /**
     * Sent with each getBillList request, together with month. Both are set only by the
     * two-argument constructor.
     */
    private String year;
    private String month;
    /**
     * The click listener launches CalculateBillUnitActivity through this launcher. Only a
     * RESULT_OK result triggers a reload.
     */
    public ActivityResultLauncher<Intent> waitResultForBill;

    public BillDetailFragment(String year, String month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Returns empty extras, so view models built with the default factory receive no fragment
     * arguments or application from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Leaves year and month unset.
     */
    public BillDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_detail, container, false);
        // Fills every @BindView field. The Nodata and imgIcon calls below depend on this running
        // first.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        Nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // Each service call carries the base URL, API key and user id from preferences, plus a
        // password computed by Tools.getCurrentPassword from society id, user id and mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }


    @Override
    public void onResume() {
        // Loading here means the list is fetched again every time the fragment resumes, including
        // on return from another screen.
        super.onResume();
        init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until BillDetailFragmentRunnable clears it in either its
                // error branch or its response branch.
                swipeRefreshLayout.setRefreshing(true);
                init();
            }
        });
        Tools.log("##", preferenceManager.getUnitId());
        // Registration happens here, during view creation and before the fragment is started,
        // which the result API requires.
        waitResultForBill = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled or back-pressed return leaves the list unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    reFresh();
                }
            }
        });
    }

    public void reFresh() {
        init();
    }

    /**
     * Hides the list and the empty view and shows the loader before the request, so the screen
     * never shows stale rows during a load.
     */
    public void init() {
        ListOfBill.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        lin_ps_load.setVisibility(View.VISIBLE);

        // Sends the "getBillNew" action with unit, society, month, year and language. The request
        // runs on the IO scheduler and its callbacks arrive on the main thread.
        call.getBillList("getBillNew", preferenceManager.getUnitId(), preferenceManager.getSocietyId(), month, year, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BillResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Skips UI work when the fragment is not visible, so requireActivity is only
                // called while the fragment is on screen.
                if (isVisible()) {
                    // classId 0 selects the fragment's error branch.
                    requireActivity().runOnUiThread(new BillDetailFragmentRunnable(BillDetailFragment.this, e, 0));
                }
            }

            @Override
            public void onNext(BillResponse billResponse) {

                // If the fragment is hidden, the response is dropped and the loader stays as init
                // left it until the next load.
                if (isVisible()) {
                    // classId 1 selects the fragment's response branch.
                    requireActivity().runOnUiThread(new BillDetailFragmentRunnable(BillDetailFragment.this, billResponse, 1));
                }
            }
        });
    }
}
