/*
 * Shows the signed-in user's vehicles in a searchable list and lets them add, edit, view or delete
 * entries through a shared `RestCall` client. `onCreateView` builds that client and registers the
 * QR scanner launcher, so it must run before any request or scan. `initCode` fetches the list on
 * every `onResume` and swipe refresh, and then rebuilds the adapter. Adding a vehicle runs in a
 * fixed order: a permission check, then the QR scan, then `CheckQRcode`, then the add screen.
 * Deleting goes through a confirm dialog and `VehicleDelete`, which reloads the list through
 * `initCode` on success.
 */
package com.zalnoro.vehicle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.spsEditText.QrCodeActivity;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Every network callback arrives on a worker thread because of
 * `observeOn(Schedulers.newThread())`, so each one hands its view work to the UI thread before
 * touching views.
 */
public class MyVehicleFragment extends Fragment {


    @BindView(R.id.Re_MyVehicle)
    public RecyclerView Re_MyVehicle;
    @BindView(R.id.nodata)
    public TextView Nodata;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.fab_add_vehicle)
    public FloatingActionButton fab_add_vehicle;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;


    /**
     * Stays null until the first load that returns at least one vehicle, so search typing does
     * nothing to the list before then.
     */
    public VehicleAdapter vehicleAdapter;
    /**
     * Built once in `onCreateView` and shared by the list, QR check and delete requests.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    FincasysDialog fincasysDialog;

    public Tools tools;
    /**
     * Holds the raw string from the last scan; `CheckQRcode` reads it, so it must be set first.
     */
    public String generate_number = "";
    /**
     * Set only from a successful QR check and forwarded to the add screen.
     */
    public String qrcode_id = "";
    /**
     * Extra key under which the scanner result is read in the launcher callback.
     */
    public static String ResultQrCode = "ResultQrCode";
    /**
     * Registered in `onCreateView`, which runs before the fragment starts, as the Activity Result
     * API requires.
     */
    public ActivityResultLauncher<Intent> waitResultFor;

    public MyVehicleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_vehicle, container, false);
        ButterKnife.bind(this, view);
        tools = new Tools(getActivity());
        Re_MyVehicle.setLayoutManager(new LinearLayoutManager(getActivity()));
        preferenceManager = new PreferenceManager(requireActivity());
        // Every request carries the base URL, API key, user id and a password from
        // `Tools.getCurrentPassword`, derived from the society id, user id and stored mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Re_MyVehicle.setLayoutManager(new LinearLayoutManager(getActivity()));

        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_by_vehicle_number"));
        // Each keystroke passes the full current text to the adapter filter, which also toggles
        // the no-data panel and the list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    vehicleAdapter.search(s, linLayNoData, Re_MyVehicle);
                }
                // The close icon hides once the search text is empty.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The listener reads `waitResultFor` only at click time, after the assignment further down
        // has run.
        fab_add_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera plus storage read and write are requested together; the scanner opens
                // only from `onGranted`, so a denial leaves the screen unchanged.
                Permissions.check(getContext(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(getContext(), QrCodeActivity.class);
                                waitResultFor.launch(intent);
                            }
                        });
            }
        });

        waitResultFor = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled scan or a null data intent is ignored silently; only an OK
                    // result without the expected extra shows the rescan toast.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent mData = result.getData();
                        if (mData != null) {
                            if (mData.hasExtra(ResultQrCode)) {
                                // The scanned text must be stored before `CheckQRcode` runs,
                                // because that request sends `generate_number`.
                                generate_number = result.getData().getStringExtra(ResultQrCode);
                                CheckQRcode();
                            } else {
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("scan_again_with_valid_QR_code"), 1);
                            }

                        }
                    }
                });
        return view;
    }

    /**
     * Clearing the text fires the search watcher with an empty string, which resets the adapter
     * filter and hides this icon.
     */
    @OnClick({R.id.imgClose})
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    /**
     * Asks the server whether the scanned code can be linked to a new vehicle, and opens the add
     * screen only when it can.
     */
    private void CheckQRcode() {
        call.checkQrCode("checkQrCode", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), generate_number, preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.newThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // `getActivity()` is captured once and null-checked, because the reply may
                        // arrive after the fragment has detached.
                        CommonResponse response = (CommonResponse) o;
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, the add screen gets only the server-issued QR id; on
                                // failure, the server's message is shown as a toast.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                    qrcode_id = response.getQrcode_id();
                                    Intent intent = new Intent(activity, AddEditVehicleActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("qrcode_id", qrcode_id);
                                    intent.putExtras(bundle);
                                    activity.startActivity(intent);
                                } else {
                                    Toast.makeText(activity, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the list refreshes after returning from the add, edit or QR flows,
        // without any result handling.
        initCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is turned off in initCode's onNext or onError once the request ends.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            initCode();
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_by_vehicle_number"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    vehicleAdapter.search(s, linLayNoData, Re_MyVehicle);
                }
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any scroll state change hides the keyboard, so a search field in focus does not cover
        // the list while scrolling.
        Re_MyVehicle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }

        });
        // Sets the no-data text up front, so the empty panel has a label even before any request
        // finishes.
        Nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));

    }


    /**
     * Fetches the vehicle list and rebuilds the screen from it; it is called from `onResume`, from
     * swipe refresh and after a successful delete.
     */
    void initCode() {
        Tools.log("##", preferenceManager.getKeyValueString("userType"));
        call.getMyVehicleList("getMyVehicleList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.newThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Views are updated only while the fragment is visible; otherwise the
                        // loader and refresh spinner are left as they were.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                Tools.log("##", e.getMessage());
                                Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                Log.e("error", "onError: " + e.fillInStackTrace());
                                Nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));

                            });
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        VehicleResponse response = (VehicleResponse) o;
                        // The fragment must be visible here too, since `requireActivity()` and the
                        // bound views are used inside.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                Gson gson = new Gson();
                                String json = gson.toJson(response);
                                // The list is shown only when all three checks pass: the response
                                // is non-null, the status matches `SUCCESS_CODE` ignoring case,
                                // and the list has at least one item. For example, a success
                                // status with three vehicles gives three rows and a visible search
                                // bar, while a success status with zero vehicles falls to the
                                // no-data branch.
                                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)
                                        && response.getList().size() > 0) {
                                    Re_MyVehicle.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    // A fresh adapter is built on every load, so any earlier
                                    // filter state is dropped along with the old rows.
                                    vehicleAdapter = new VehicleAdapter(getActivity(), response.getList());
                                    Re_MyVehicle.setAdapter(vehicleAdapter);
                                    linLayNoData.setVisibility(View.GONE);
                                    Re_MyVehicle.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    // The search text is cleared to match the unfiltered new
                                    // adapter; the close icon and keyboard are hidden with it.
                                    etSearch.getText().clear();
                                    imgClose.setVisibility(View.GONE);
                                    Tools.hideSoftKeyboard(requireActivity());
                                    // The row actions are wired after the adapter is attached, and
                                    // each one acts on the row's own `VehicleList` item.
                                    vehicleAdapter.SetUpInterface(new VehicleAdapter.VehicleClick() {
                                        @Override
                                        public void EditData(VehicleResponse.VehicleList vehicleList) {
                                            Intent intent = new Intent(getActivity(), AddEditVehicleActivity.class);
                                            Bundle bundle = new Bundle();
                                            // Passing the whole item lets the edit screen prefill
                                            // its fields, and the empty `qrcode_id` marks it as an
                                            // edit rather than a new QR-linked add.
                                            bundle.putSerializable("vehicleList", vehicleList);
                                            bundle.putString("qrcode_id", "");
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }

                                        @Override
                                        public void ViewQRCode(VehicleResponse.VehicleList vehicleList) {
                                            // Shows the QR image in a child dialog; the photo
                                            // action below reuses the same tag, `"dialogPop"`.
                                            new ImageViewFragment(vehicleList.getVehicle_qr_code(), false).
                                                    show(getChildFragmentManager(), "dialogPop");
                                        }

                                        @Override
                                        public void ViewVehiclePhoto(VehicleResponse.VehicleList vehicleList) {
                                            new ImageViewFragment(vehicleList.getVehiclePhoto(), false).
                                                    show(getChildFragmentManager(), "dialogPop");
                                        }

                                        @Override
                                        public void DeleteData(VehicleResponse.VehicleList vehicleList) {
                                            fincasysDialog = new FincasysDialog(requireContext(), 4);
                                            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                                            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                            // The dialog cannot be cancelled by outside taps or
                                            // back, so it closes only through its two buttons.
                                            fincasysDialog.setCancelable(false);
                                            fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                                            fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                                                @Override
                                                public void onClick(FincasysDialog fincasysDialog) {
                                                    fincasysDialog.dismiss();
                                                    // The dialog is dismissed before the request starts,
                                                    // and both the vehicle id and its QR id are sent so
                                                    // the server can remove the pair.
                                                    VehicleDelete(vehicleList.getVehicleId(), vehicleList.getQrcode_id());
                                                }
                                            });

                                            fincasysDialog.show();
                                        }
                                    });
                                } else {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    Re_MyVehicle.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                    Nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                }
                            });
                        }

                    }
                });

    }

    /**
     * Shows a blocking loader while the delete runs; the loader is stopped in either callback, but
     * only if the fragment is still visible.
     */
    public void VehicleDelete(String vehicleId, String qrcode_id) {
        tools.showLoading();
        call.deleteVehicle("deleteVehicle", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), vehicleId, qrcode_id, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                            });
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                // Only a success status triggers a reload through `initCode`; any
                                // other status just closes the loader with no message.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    initCode();
                                }
                            });
                        }
                    }
                });

    }

}
