/*
 * Shows a bottom sheet that loads the list of buy-sell plans from the REST service and lets the
 * user pick one to pay for. onCreateView binds the views, builds the REST client from stored
 * preferences, sets the titles and starts the request. Results arrive on a new background thread
 * and are posted to the UI thread, where a two-column grid is filled. Each tap builds a
 * PaymentPayload and opens PaymentFetchDataActivity. The subscription field is shared by
 * GetAllPlan and onDestroyView, which cancels a pending request, and onStart sizes the sheet from
 * the screen height.
 */
package com.zalnoro.buysell.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.buysell.adapter.BuySellPlanAdapter;
import com.zalnoro.buysell.response.BuySellPlanResponse;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class BuySellPaymentPlanFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvPlan)
    public RecyclerView rvPlan;
    @BindView(R.id.lyt_loading)
    public LinearLayout lyt_loading;
    @BindView(R.id.tvMainTitle)
    public FincasysTextView tvMainTitle;
    @BindView(R.id.tvSubTitle)
    public FincasysTextView tvSubTitle;
    /**
     * Created in onCreateView just before GetAllPlan uses it, so GetAllPlan must not run before
     * the view is created.
     */
    private RestCall restCall;
    /**
     * Kept so onDestroyView can cancel the request; GetAllPlan replaces it on each call.
     */
    private Subscription subscription;
    public PreferenceManager preferenceManager;
    /**
     * Rebuilt on every response that has at least one plan; the tap callback is attached after it
     * is set on the list.
     */
    public BuySellPlanAdapter buySellPlanAdapter;

    public BuySellPaymentPlanFragment() {
        // Required empty public constructor
    }
    /**
     * Returns empty extras instead of the defaults, so view-model factories asked through this
     * fragment get none of the fragment's arguments or owners.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the theme for the bottom sheet fragment
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buy_sell_payment_plan, container, false);
        // Binding must come before the titles are set and before GetAllPlan, since both use the
        // bound views.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is configured with the base URL, API key, user id and a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Titles are looked up by key through the preference manager rather than from string
        // resources.
        tvMainTitle.setText(preferenceManager.getJSONKeyStringObject("buy_sell_plan_title"));
        tvSubTitle.setText(preferenceManager.getJSONKeyStringObject("buy_sell_plan_sub_title"));
        GetAllPlan();
        return view;
    }

    private void GetAllPlan() {
        // Sends the fixed action name with the society, block, floor, unit, user and language ids
        // from preferences, and converts the result to an Rx Observable.
        Observable<BuySellPlanResponse> call = restCall.getBuySellPlanList("getBuySellPlanList",
                preferenceManager.getSocietyId(),preferenceManager.getBlockId()
                ,preferenceManager.getFloorId(),preferenceManager.getUnitId(),preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId()).toObservable();
        // Network work runs on the io scheduler and callbacks on a fresh thread, so every view
        // change below is wrapped in runOnUiThread.
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).
                subscribe(new Subscriber<BuySellPlanResponse>() {
                    // Nothing happens on completion; the UI is updated only in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }


                    // On failure the loading layout is hidden and a message is shown.
                    @Override
                    public void onError(Throwable e) {
                        getActivity().runOnUiThread(() -> {
                            lyt_loading.setVisibility(View.GONE);
                            Toast.makeText(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onNext(BuySellPlanResponse response) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty plan list goes to the else branch, which leaves
                                // the loading layout visible and only shows the server message as
                                // a toast.
                                if(response.getBuySellPlan()!=null&&response.getBuySellPlan().size() > 0){
                                    lyt_loading.setVisibility(View.GONE);
                                    rvPlan.setVisibility(View.VISIBLE);
                                    // Plans are laid out two per row.
                                    rvPlan.setLayoutManager(new GridLayoutManager(getContext(), 2));
                                    buySellPlanAdapter=new BuySellPlanAdapter(getContext(),response.getBuySellPlan());
                                    rvPlan.setAdapter(buySellPlanAdapter);
                                    // The callback receives the tapped plan; its amount fills the
                                    // payment, transaction and package amounts alike, and its id
                                    // is sent as the package id.
                                    buySellPlanAdapter.SetUpInterface(buySellPlan -> {
                                        Intent intent=new Intent(getActivity(), PaymentFetchDataActivity.class);
                                        PaymentPayload paymentPayload=new PaymentPayload();
                                        paymentPayload.setPaymentTypeFor(VariableBag.BUY_SELL_PLAN);
                                        // Appending "" turns a null plan name into the text "null"
                                        // instead of passing null.
                                        paymentPayload.setPaymentForName(buySellPlan.getPlanName()+"");
                                        paymentPayload.setFacilityName(buySellPlan.getPlanName()+"");
                                        paymentPayload.setPaymentDesc(Tools.capitalize(buySellPlan.getPlanDescription()));
                                        paymentPayload.setPaymentAmount(buySellPlan.getPlanAmount());
                                        paymentPayload.setPaymentTransactionsAmount(buySellPlan.getPlanAmount());
                                        paymentPayload.setPaymentFor("Buysell Plan");
                                        paymentPayload.setPacakgeId(buySellPlan.getBuySellPlanId());
                                        paymentPayload.setPacakgeAmount(buySellPlan.getPlanAmount());
                                        paymentPayload.setPaymentBalanceSheetId(buySellPlan.getBalancesheet_id());
                                        // The payload travels as a Serializable extra under the
                                        // key "paymentPayload".
                                        Bundle bundle=new Bundle();
                                        bundle.putSerializable("paymentPayload",paymentPayload);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    });
                                }
                                else{
                                    // Prefixing "" turns a null message into the text "null" so
                                    // makeText always gets a string.
                                    Toast.makeText(getContext(),""+response.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight so its callbacks do not run after the view is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Set the height of the bottom sheet view
        Dialog dialog = getDialog();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        // Example: a 1600 px tall display gives 1600 / 1.6 = 1000 px; the division is done in
        // double and truncated by the int cast.
        int height = display.getHeight();
        display.getWidth();
        if (dialog != null) {
            // design_bottom_sheet is the container the Material bottom sheet dialog places the
            // content in.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = (int) (height / 1.6);
        }

        View view = getView();
        // Posted so it runs after layout, when the content's parent is the CoordinatorLayout child
        // that carries the BottomSheetBehavior; setting the peek height to the same value makes
        // the sheet open at that full height.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight((int) (height / 1.6));
        });
    }

}
