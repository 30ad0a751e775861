/*
 * Lists the member's khata customers from the server and lets the member add one through a dialog.
 * The REST service is built once in onCreateView from the stored base URL, API key and user id,
 * plus the value Tools.getCurrentPassword gives for the society id, user id and stored mobile
 * number. onResume then calls loadCustomers each time the fragment comes back, which replaces the
 * adapter on success or shows the no-data text. A successful add dismisses the dialog and runs the
 * same load, so the new customer appears without leaving the screen.
 */
package com.zalnoro.finBook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Khata book home (menu key KhataBookFragment): the member's customers, reloaded on every resume.
 * A tap opens the customer's passbook (KhataBookDetailActivity); the add button adds a customer.
 */
public class KhataBookFragment extends Fragment {

    /**
     * Set in onCreateView and used by the load, the add dialog and their callbacks, all of which
     * run after it.
     */
    PreferenceManager preferenceManager;
    RestCall call;
    Tools tools;
    RecyclerView recyCustomers;
    TextView tvNoData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khata_book, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyCustomers = view.findViewById(R.id.khataBookRecyCustomers);
        recyCustomers.setLayoutManager(new LinearLayoutManager(requireActivity()));
        tvNoData = view.findViewById(R.id.khataBookTvNoData);
        Button btnAdd = view.findViewById(R.id.khataBookBtnAddCustomer);
        // Button labels and messages come from the stored language strings by key, not from
        // resources.
        btnAdd.setText(preferenceManager.getJSONKeyStringObject("add_customer"));
        btnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addCustomer();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the passbook screen fetches the list again;
        // the first load also comes from here, since onResume follows onCreateView.
        loadCustomers();
    }

    private void loadCustomers() {
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // views can be touched.
        call.getKhataCustomerList("getCustomer", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KhataCustomerListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reply can arrive after the fragment has been removed; isAdded keeps
                        // it from using a missing activity. On error the list keeps whatever it
                        // showed before.
                        if (isAdded()) {
                            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        }
                    }

                    @Override
                    public void onNext(KhataCustomerListResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        List<KhataCustomerListResponse.Customer> customers = response.getCustomer();
                        // The list shows only for a success status with a non-null, non-empty
                        // list; any other status or an empty list hides it and shows the no-data
                        // text. Each success builds a new adapter over the returned list.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && customers != null && !customers.isEmpty()) {
                            recyCustomers.setAdapter(new CustomerAdapter(customers));
                            recyCustomers.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            recyCustomers.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        }
                    }
                });
    }

    /** The same customer form the passbook screen edits with; name and a number of 8+ digits are required. */
    private void addCustomer() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_customer);
        EditText etName = dialog.findViewById(R.id.et_name);
        EditText etNumber = dialog.findViewById(R.id.et_number);
        EditText etAddress = dialog.findViewById(R.id.et_address);
        // The browsecall view in the shared layout is hidden in this dialog.
        dialog.findViewById(R.id.browsecall).setVisibility(View.GONE);
        ((TextInputLayout) dialog.findViewById(R.id.addCustomerDialogTilCustName)).setHint(preferenceManager.getJSONKeyStringObject("customer_name") + "*");
        ((TextInputLayout) dialog.findViewById(R.id.addCustomerDialogTilMobileNo)).setHint(preferenceManager.getJSONKeyStringObject("mobile_no_visitor_dialog") + "*");
        ((TextInputLayout) dialog.findViewById(R.id.addCustomerDialogTilAddress)).setHint(preferenceManager.getJSONKeyStringObject("address"));
        Button btnCancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Cancel only dismisses; nothing is sent.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        Button btnAdd = dialog.findViewById(R.id.btn_emergency_add);
        btnAdd.setText(preferenceManager.getJSONKeyStringObject("add_customer"));
        btnAdd.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: an empty name, then a number
            // shorter than 8 characters, so "1234567" is rejected and "12345678" passes. Address
            // may be empty.
            if (etName.length() < 1) {
                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_customer_name"), VariableBag.ERROR);
            } else if (etNumber.length() < 8) {
                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
            } else {
                // The loader is stopped in both onNext and onError, so every reply closes it.
                tools.showLoading();
                // The three fields are sent as typed, without trimming; the address is sent even
                // when empty.
                call.addKhataCustomer("addCustomer", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                                preferenceManager.getUnitId(), etName.getText().toString(), etNumber.getText().toString(),
                                etAddress.getText().toString(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                tools.stopLoading();
                                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }

                            @Override
                            public void onNext(CommonResponse response) {
                                tools.stopLoading();
                                // On success the dialog closes and the list reloads from the
                                // server; on a failure status the dialog stays open with the typed
                                // values and the server's message is shown.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    dialog.dismiss();
                                    loadCustomers();
                                } else {
                                    Tools.toast(getActivity(), response.getMessage(), VariableBag.ERROR);
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * An inner (non-static) class, so a row tap can use the fragment's getActivity and
     * startActivity.
     */
    class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerHolder> {
        final List<KhataCustomerListResponse.Customer> customers;

        CustomerAdapter(List<KhataCustomerListResponse.Customer> customers) {
            this.customers = customers;
        }

        @NonNull
        @Override
        public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CustomerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_khata_customer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CustomerHolder holder, int position) {
            KhataCustomerListResponse.Customer customer = customers.get(position);
            holder.tvName.setText(customer.getCustomerName());
            holder.tvMobile.setText(customer.getCustomerMobile());
            // customer is this row's own entry, captured at each bind, so a tap opens the customer
            // of the row tapped.
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getActivity(), KhataBookDetailActivity.class);
                    // The passbook screen receives the whole customer object under the key
                    // "customer".
                    intent.putExtra("customer", customer);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Never empty here, since the adapter is only built from a non-empty list.
            return customers.size();
        }

        class CustomerHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvMobile;

            CustomerHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.itemKhataCustomerTvName);
                tvMobile = itemView.findViewById(R.id.itemKhataCustomerTvMobile);
            }
        }
    }
}
