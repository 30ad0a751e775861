/*
 * Shows the member's renewal status and available renewal plans, fetched from the server whenever
 * the fragment resumes or the user pulls to refresh. onCreateView binds the views and fills the
 * static labels from PreferenceManager's JSON strings. CallApi builds an authenticated RestCall
 * service, shows the loader and requests plan details on an IO thread. Results arrive on a new
 * background thread, so each handler moves to the UI thread and checks that the fragment is still
 * visible before touching views. A success status lists packages in a RenewAdapter whose Pay Now
 * callback opens PaymentFetchDataActivity; any other status shows the current package, transaction
 * date and an invoice button.
 */
package com.zalnoro.RenewPaymentHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.RenewPlanDetailsResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RenewPaymentHistoryFragment extends Fragment {
    @BindView(R.id.txt_pacakage_name)
    public FincasysTextView txt_pacakage_name;
    @BindView(R.id.txt_pacakage_name_data)
    public FincasysTextView txt_pacakage_name_data;
    @BindView(R.id.txt_pacakage_amount)
    public FincasysTextView txt_pacakage_amount;
    @BindView(R.id.txt_pacakage_amount_data)
    public FincasysTextView txt_pacakage_amount_data;
    @BindView(R.id.txt_trasaction_date)
    public FincasysTextView txt_trasaction_date;
    @BindView(R.id.txt_trasaction_date_data)
    public FincasysTextView txt_trasaction_date_data;
    @BindView(R.id.btnInvoice)
    public Button btnInvoice;
    @BindView(R.id.Re_Payment)
    public RecyclerView Re_Payment;
    @BindView(R.id.payment_info_status)
    public FincasysTextView payment_info_status;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.txt_sanad_date)
    public FincasysTextView txt_sanad_date;
    @BindView(R.id.txt_sanad_date_data)
    public FincasysTextView txt_sanad_date_data;
    @BindView(R.id.lyt_sanad_date)
    public LinearLayout lyt_sanad_date;
    @BindView(R.id.txt_register_date)
    public FincasysTextView txt_register_date;
    @BindView(R.id.txt_rigester_date_data)
    public FincasysTextView txt_rigester_date_data;
    @BindView(R.id.ly_transaction)
    public LinearLayout ly_transaction;
    @BindView(R.id.txt_expire_date)
    public FincasysTextView txt_expire_date;
    @BindView(R.id.txt_expire_date_data)
    public FincasysTextView txt_expire_date_data;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.lyt_membership)
    public LinearLayout lyt_membership;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView; CallApi reads the base URL, keys and ids from it, so CallApi
     * depends on onCreateView having run first.
     */
    public PreferenceManager preferenceManager;
    /**
     * Replaced by a new adapter on every successful response instead of being updated in place.
     */
    public RenewAdapter renewAdapter;


    public RenewPaymentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragment_renew_payment_history,
                container, false);

        // Must come before the label setup below, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        preferenceManager = new PreferenceManager(getContext());
        txt_expire_date.setText(preferenceManager.getJSONKeyStringObject("membership_expire_date"));
        txt_register_date.setText(preferenceManager.getJSONKeyStringObject("membership_joining_date"));
        txt_sanad_date.setText(preferenceManager.getJSONKeyStringObject("sanad_date"));
        txt_trasaction_date.setText(preferenceManager.getJSONKeyStringObject("trasaction_date"));
        txt_pacakage_name.setText(preferenceManager.getJSONKeyStringObject("package_name"));
        txt_pacakage_amount.setText(preferenceManager.getJSONKeyStringObject("package_amount"));
        btnInvoice.setText(preferenceManager.getJSONKeyStringObject("invoice"));
        // Pull-to-refresh reruns the same request; the spinner is stopped in both the onNext and
        // onError handlers.
        swipeRefreshLayout.setOnRefreshListener(this::CallApi);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the data each time the fragment returns to the foreground,
        // including after coming back from the payment screen it opens.
        CallApi();
    }

    private void CallApi() {
        // The service is rebuilt on each call from the base URL, API key and user id, plus a
        // password that Tools.getCurrentPassword derives from the society id, user id and stored
        // mobile number.
        RestCall restService = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Tools.log("##", preferenceManager.getKeyValueString("userType"));
        // The loader is shown before the request and hidden again in onError and in both status
        // branches of onNext.
        lin_ps_load.setVisibility(View.VISIBLE);
        // The first argument names the server action; the others identify the user, unit, society
        // and language.
        restService.getRenewPlanDetails("getRenewPlanDetails",
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<RenewPlanDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                }
                    @Override
                    public void onError(Throwable e) {
                        FragmentActivity activity = getActivity();
                        // Skips the update when the fragment is hidden or detached, so a late
                        // failure does not touch views that are gone.
                        if (isVisible() && activity != null) {
                            activity.runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                lin_ps_load.setVisibility(View.GONE);
                                // A failure shows the no-data view and hides the list; the
                                // membership fields keep whatever they showed before.
                                linLayNoData.setVisibility(View.VISIBLE);
                                Re_Payment.setVisibility(View.GONE);
                            });

                        }
                    }
                    @Override
                    public void onNext(RenewPlanDetailsResponse renewPlanDetailsResponse) {
                        FragmentActivity activity = getActivity();
                        if (isVisible() && activity != null) {
                            activity.runOnUiThread(() -> {
                                // Checked again inside the runnable because the fragment can stop
                                // being visible between posting and running.
                                if (isVisible()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    // Compared case-insensitively with VariableBag.SUCCESS_CODE;
                                    // any other status goes to the current-package branch.
                                    if (renewPlanDetailsResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        lyt_membership.setVisibility(View.VISIBLE);
                                        // Concatenating with "" lets a null date be set as text,
                                        // where it appears as "null".
                                        txt_expire_date_data.setText("" + renewPlanDetailsResponse.getMembershipExpireDate());
                                        txt_rigester_date_data.setText("" + renewPlanDetailsResponse.getMembershipJoiningDate());
                                        // The sanad row is shown only for a non-null, non-empty
                                        // date and is never hidden in this class, so once shown it
                                        // stays visible until the view is recreated.
                                        if (renewPlanDetailsResponse.getSanadDate() != null && !renewPlanDetailsResponse.getSanadDate().equalsIgnoreCase("")) {
                                            lyt_sanad_date.setVisibility(View.VISIBLE);
                                            txt_sanad_date_data.setText("" + renewPlanDetailsResponse.getSanadDate());
                                        }
                                        // A new layout manager and adapter on each success replace
                                        // the previous list content entirely.
                                        Re_Payment.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        renewAdapter = new RenewAdapter(getContext(), renewPlanDetailsResponse.getPackage(), renewPlanDetailsResponse.getIsPackageExpire());
                                        Re_Payment.setAdapter(renewAdapter);
                                        lin_ps_load.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.GONE);
                                        Re_Payment.setVisibility(View.VISIBLE);
                                        // Maps the tapped package onto a PaymentPayload: the
                                        // package name fills the three name and description
                                        // fields, and the package amount fills the three amount
                                        // fields.
                                        renewAdapter.SetUpInterface(pacakage -> {
                                            Intent intent = new Intent(getActivity(), PaymentFetchDataActivity.class);
                                            PaymentPayload paymentPayload = new PaymentPayload();
                                            paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN);
                                            paymentPayload.setPaymentForName("" + pacakage.getPackageName());
                                            paymentPayload.setFacilityName("" + pacakage.getPackageName());
                                            paymentPayload.setPaymentDesc(Tools.capitalize(pacakage.getPackageName()));
                                            paymentPayload.setPaymentAmount(pacakage.getPackageAmount());
                                            paymentPayload.setPaymentTransactionsAmount(pacakage.getPackageAmount());
                                            paymentPayload.setPaymentFor("Package");
                                            paymentPayload.setPacakgeId(pacakage.getPackageId());
                                            paymentPayload.setPacakgeAmount(pacakage.getPackageAmount());
                                            paymentPayload.setPaymentBalanceSheetId(pacakage.getBalancesheetId());
                                            Bundle bundle = new Bundle();
                                            // The payload travels as a Serializable in the
                                            // intent's extras under the key "paymentPayload".
                                            bundle.putSerializable("paymentPayload", paymentPayload);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        });

                                    } else {
                                        lin_ps_load.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        Re_Payment.setVisibility(View.GONE);
                                        // The transaction row is hidden only for an empty date
                                        // string; equalsIgnoreCase is called on the value, so this
                                        // branch needs a non-null transaction date.
                                        if (renewPlanDetailsResponse.getTransaction_date().equalsIgnoreCase("")) {
                                            ly_transaction.setVisibility(View.GONE);
                                        } else {
                                            ly_transaction.setVisibility(View.VISIBLE);
                                        }
                                        lyt_membership.setVisibility(View.VISIBLE);
                                        txt_expire_date_data.setText("" + renewPlanDetailsResponse.getMembershipExpireDate());
                                        txt_rigester_date_data.setText("" + renewPlanDetailsResponse.getMembershipJoiningDate());
                                        if (renewPlanDetailsResponse.getSanadDate() != null && !renewPlanDetailsResponse.getSanadDate().equalsIgnoreCase("")) {
                                            lyt_sanad_date.setVisibility(View.VISIBLE);
                                            txt_sanad_date_data.setText("" + renewPlanDetailsResponse.getSanadDate());
                                        }
                                        // The server's message becomes the status text explaining
                                        // why no plans are listed.
                                        payment_info_status.setText(renewPlanDetailsResponse.getMessage());
                                        txt_pacakage_name_data.setText(renewPlanDetailsResponse.getPacakage_name());
                                        txt_pacakage_amount_data.setText(renewPlanDetailsResponse.getPackage_amount());
                                        txt_trasaction_date_data.setText(renewPlanDetailsResponse.getTransaction_date());
                                        // The listener is set again on every non-success response,
                                        // so the invoice dialog always uses the link from the
                                        // latest response.
                                        btnInvoice.setOnClickListener(new OnSingleClickListener() {
                                            @Override
                                            public void onSingleClick(View v) {
                                                // Shown through the child fragment manager, so the
                                                // dialog's lifecycle is tied to this fragment.
                                                new InvoiceFragment(renewPlanDetailsResponse.getInvoice_link()).show(getChildFragmentManager(), "invoiceDialog");
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Returns the empty extras, so ViewModel factories that rely on this fragment's defaults get
     * none of the keys a Fragment normally supplies, such as the Application or the arguments
     * Bundle.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
