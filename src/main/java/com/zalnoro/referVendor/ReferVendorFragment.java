/*
 * Shows the user's list of referred vendors, lets them filter it by search text, opens a separate
 * activity to add or edit an entry, and deletes entries after a confirmation dialog. onCreateView
 * binds the views, builds the REST service from stored preferences and wires the add button,
 * pull-to-refresh and search box. CallAPI fetches the list and, on the UI thread, either installs
 * a new ReferVendorAdapter or shows the empty state. The adapter reports edit and delete taps back
 * through ClickData; a confirmed delete runs CallDelete, which reloads the list through CallAPI
 * when it succeeds.
 */
package com.zalnoro.referVendor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ReferListResponce;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ReferVendorFragment  extends Fragment {
    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.ServiceProviderDetailActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderDetailActivityrecyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderDetailActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.lin_ps_load)
    public LinearLayout psBar;
    /**
     * Created in onCreateView; CallAPI and CallDelete both use it, so neither may run before
     * onCreateView.
     */
    public RestCall restCall;
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Stays null until a fetch returns at least one item, and is reset to null when a fetch comes
     * back empty or unsuccessful; the search watcher checks for null so that typing does nothing
     * while no list is loaded.
     */
    public ReferVendorAdapter referVendorAdapter;

    @BindView(R.id.ServiceProviderDetailActivitytvNodataAvailable)
    public TextView txtNodata;
    @BindView(R.id.ServiceProviderDetailActivityimgIcon)
    public ImageView ImgNodata;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;
    @BindView(R.id.ServiceProviderDetailActivitylin_root)
    public LinearLayout ServiceProviderDetailActivitylin_root;
    @BindView(R.id.ServiceProviderDetailActivitylinLayNoData)
    public LinearLayout ServiceProviderDetailActivitylinLayNoData;

    /**
     * Holds only the most recent delete dialog, so the confirm handler can dismiss it before the
     * delete request starts.
     */
    FincasysDialog fincasysDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_refer_vendor, container, false);
        // Binding must happen right after inflation, because every statement below reads the bound
        // view fields.
        ButterKnife.bind(this, v);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(getActivity());
        // The service carries the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, the user id and the stored mobile
        // number.
        restCall= RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Tools.displayImage(getContext(), ImgNodata, preferenceManager.getNoDataIcon());
        txtNodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The add button opens AddReferVendorActivity with no extras, whereas ClickEdit passes a
        // refer and an isEdit flag to the same activity.
        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getActivity(), AddReferVendorActivity.class));
            }
        });
        CallAPI();

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the text runs the search watcher with an empty string, which hides the
                // close icon and resets any filter before the list reloads.
                etSearch.setText("");
                recyclerServiceProvider.setVisibility(View.GONE);
                CallAPI();
            }
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon is shown on every text change while a list exists; the length
                // check below then hides it again when the text is empty. For example, deleting
                // the last letter gives a length of 0, so the icon ends up hidden.
                if (referVendorAdapter!=null) {
                    imgClose.setVisibility(View.VISIBLE);
                    referVendorAdapter.search(s, ServiceProviderDetailActivitylinLayNoData, recyclerServiceProvider);
                }

                // The close icon hides once the search text is empty.
                if (s.length() < 1)
                    imgClose.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return v;
    }

    /**
     * Clearing the text also triggers the watcher, which reruns the search with an empty string
     * before the icon and keyboard are hidden here.
     */
    @OnClick(R.id.ServiceProviderDetailActivityimgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one and any return from the add or edit screen, hides
        // the list and the empty state and shows the progress bar until CallAPI's callback sets
        // the final state.
        ServiceProviderDetailActivitylin_root.setVisibility(View.GONE);
        ServiceProviderDetailActivitylinLayNoData.setVisibility(View.GONE);
        recyclerServiceProvider.setVisibility(View.GONE);
        psBar.setVisibility(View.VISIBLE);
        CallAPI();
        // Clearing after CallAPI only resets the search box; the new list arrives later, in the
        // callback.
        etSearch.setText("");
    }

    /**
     * Callbacks arrive on an io thread, so each view change is posted through runOnUiThread;
     * results that arrive while the fragment is not visible are dropped.
     */
    final void CallAPI() {
        restCall.getReferList("getReferList",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                "0", preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ReferListResponce>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // On failure the empty-state layout is shown, the same as for an empty
                        // result.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pullToRefresh.setRefreshing(false);
                                    psBar.setVisibility(View.GONE);
                                    recyclerServiceProvider.setVisibility(View.GONE);
                                    ServiceProviderDetailActivitylin_root.setVisibility(View.VISIBLE);
                                    ServiceProviderDetailActivitylinLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public final void onNext(ReferListResponce responce) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pullToRefresh.setRefreshing(false);
                                    psBar.setVisibility(View.GONE);
                                    // Both conditions must hold to show the list. For example, a
                                    // success status with 0 items takes the else branch and shows
                                    // the empty state.
                                    if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && responce.getReferList().size() > 0) {
                                        relativeSearchCart.setVisibility(View.VISIBLE);
                                        ServiceProviderDetailActivitylinLayNoData.setVisibility(View.GONE);
                                        recyclerServiceProvider.setVisibility(View.VISIBLE);
                                        ServiceProviderDetailActivitylin_root.setVisibility(View.VISIBLE);
                                        // A new adapter replaces the old one on every successful
                                        // fetch, so any filter applied to the previous adapter is
                                        // lost; the search box is cleared to match.
                                        referVendorAdapter = new ReferVendorAdapter(getContext(), responce.getReferList());
                                        recyclerServiceProvider.setAdapter(referVendorAdapter);
                                        // Registers the handlers the adapter calls when a row's
                                        // edit or delete control is tapped.
                                        referVendorAdapter.SetUp(new ReferVendorAdapter.ClickData() {
                                            @Override
                                            public void ClickDelete(ReferListResponce.Refer refer) {
                                                fincasysDialog = new FincasysDialog(requireContext(), 4);
                                                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                                                fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                                // The dialog is set as not cancelable, so the user
                                                // answers through the Cancel or Delete buttons.
                                                fincasysDialog.setCancelable(false);
                                                fincasysDialog.setCancelClickListener(((sweetAlertDialog) -> {
                                                }));
                                                // CallDelete runs only from the confirm button.
                                                fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                                                    fincasysDialog.dismiss();
                                                    CallDelete(refer);
                                                });

                                                fincasysDialog.show();
                                            }

                                            @Override
                                            public void ClickEdit(ReferListResponce.Refer refer) {
                                                // The selected refer travels as a Serializable extra
                                                // under "refer", alongside an "isEdit" flag set to
                                                // true.
                                                Intent in = new Intent(requireActivity(), AddReferVendorActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("refer", refer);
                                                in.putExtra("isEdit", true);
                                                in.putExtras(bundle);
                                                getActivity().startActivity(in);
                                            }
                                        });
                                    } else {
                                        recyclerServiceProvider.setVisibility(View.GONE);
                                        // Clearing the adapter turns the search watcher into a
                                        // no-op until a later fetch returns items.
                                        referVendorAdapter = null;
                                        ServiceProviderDetailActivitylin_root.setVisibility(View.VISIBLE);
                                        ServiceProviderDetailActivitylinLayNoData.setVisibility(View.VISIBLE);
                                    }


                                }
                            });
                        }
                    }
                });
    }
    /**
     * Shows a loading indicator, sends the delete request for the refer's id, and reloads the list
     * when a response arrives.
     */
    final void CallDelete(ReferListResponce.Refer refer) {
        tools.showLoading();
        restCall.deleteReferance("deleteReferance",
                preferenceManager.getSocietyId(),
                refer.getReferId(),
                preferenceManager.getRegisteredUserId(),
                "0", preferenceManager.getLanguageId())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ReferListResponce>() {
                    @Override
                    public final void onCompleted() {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // On failure the loading indicator is removed and the list stays as it
                        // was.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });
                        }
                    }

                    @Override
                    public final void onNext(ReferListResponce responce) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any response reaches here, whatever its status, and the list
                                    // is then reloaded from the server instead of removing the row
                                    // locally.
                                    tools.stopLoading();
                                    recyclerServiceProvider.setVisibility(View.GONE);
                                    psBar.setVisibility(View.VISIBLE);
                                    CallAPI();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns empty creation extras, so view-model factories get nothing from this fragment, such
     * as its arguments.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
