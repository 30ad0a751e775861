/*
 * Shows the user's access cards in a list that can be searched. On each resume it hides the
 * content, shows a progress bar and asks the server for the card list through a RestCall built
 * from stored preferences. Back on the UI thread it shows either the list with a search bar or a
 * no-data panel. Typing in the search box filters the current adapter, the close icon clears that
 * text, pull-to-refresh clears it and reloads, and the add button opens the add/edit card screen
 * in add mode. Network callbacks arrive off the UI thread and touch views only inside
 * runOnUiThread.
 */
package com.zalnoro.accesscard;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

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
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class MyCardFragment extends Fragment {

    @BindView(R.id.AccessCardActivityivSearch)
    public ImageView ivSearch;
    @BindView(R.id.AccessCardActivityetSearch)
    public EditText etSearch;
    @BindView(R.id.AccessCardActivityimgClose)
    public ImageView imgClose;
    @BindView(R.id.AccessCardActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.AccessCardActivityrecyclerServiceProvider)
    public RecyclerView recyclerAccessCard;
    @BindView(R.id.AccessCardActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.lin_ps_load)
    public LinearLayout psBar;
    @BindView(R.id.AccessCardActivitytvNodataAvailable)
    public TextView txtNodata;
    @BindView(R.id.AccessCardActivityimgIcon)
    public ImageView ImgNodata;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;
    @BindView(R.id.AccessCardActivitylin_root)
    public LinearLayout AccessCardActivitylin_root;
    @BindView(R.id.AccessCardActivitylinLayNoData)
    public LinearLayout AccessCardActivitylinLayNoData;
    // Stays null until the first load that returns at least one card, and is rebuilt on every such
    // load, which is why the search watcher checks it before filtering.
    public AccessCardAdapter accessCardAdapter;
    public Tools tools;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public AddEditAccessCardDialogFragment addEditAccessCardDialogFragment;
    private FincasysDialog fincasysDialog;

    // The framework needs a public no-argument constructor to recreate the fragment after a
    // configuration change or process death.
    public MyCardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_requested_access_card, viewGroup, false);
        // Binding has to come first, because every later line in this method reads bound view
        // fields.
        ButterKnife.bind(this, view);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // The client is built from the base URL, API key, user id and a value from
        // Tools.getCurrentPassword, which is computed from society id, user id and stored mobile
        // number. It is made once per view, so preference changes apply only on the next
        // onCreateView.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Tools.displayImage(getContext(), ImgNodata, preferenceManager.getNoDataIcon());
        txtNodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclerAccessCard.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh empties the search first so the new list is not shown filtered by old text;
        // GetAccessCardList stops the refreshing spinner when its reply or error arrives.
        pullToRefresh.setOnRefreshListener(() -> {
            etSearch.setText("");
            GetAccessCardList();
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter to filter. The adapter's
                // search also receives the no-data panel and the list views.
                if (accessCardAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    accessCardAdapter.search(s, AccessCardActivitylinLayNoData, recyclerAccessCard);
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
        return view;
    }

    @OnClick(R.id.AccessCardActivityimgClose)
    public void imgClose() {
        // Clearing the Editable fires onTextChanged with empty text, which runs the adapter search
        // with an empty query.
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    @OnClick(R.id.fab_add)
    public void fab_add() {
        // Passes is_edit as false to open the screen in add mode; the list reloads when this
        // fragment resumes after that screen closes.
        Intent intent = new Intent(getActivity(), AddEditAccessCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Deletes one card on the server by its access_card_id and shows the Tools loading indicator
    // until a reply or error arrives. On a success status it toasts the server message and reloads
    // the whole list. Any other status, or an error, only stops the indicator.
    private void CallDelete(AccessCardResponse.AccessCard accessCard) {
        tools.showLoading();
        // The request runs on the io scheduler and results arrive on a new thread, so each
        // callback moves to the UI thread before it touches views.
        restCall.DeleteAccessCard("DeleteAccessCard", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), accessCard.getAccess_card_id(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        tools.stopLoading();
                    }
                });
            }

            @Override
            public final void onNext(Object o) {
                final CommonResponse response = (CommonResponse) o;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        tools.stopLoading();
                        // The status check ignores case when it compares against
                        // VariableBag.SUCCESS_CODE.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                            GetAccessCardList();
                        }
                    }
                });
            }
        });
    }

    // Reloads the list: it hides the root, the no-data panel and the list, shows the progress bar,
    // then requests cards for the stored society, user, unit, user type, member status and
    // language. Each callback checks isVisible() first, so a reply that arrives after the fragment
    // is hidden leaves every view as it was, the progress bar included.
    public void GetAccessCardList() {
        AccessCardActivitylin_root.setVisibility(View.GONE);
        AccessCardActivitylinLayNoData.setVisibility(View.GONE);
        recyclerAccessCard.setVisibility(View.GONE);
        psBar.setVisibility(View.VISIBLE);

        // Results are delivered on an io thread, which is why each callback below posts its view
        // work with runOnUiThread.
        restCall.GetMyAccessCardList("GetMyAccessCardList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS), preferenceManager.getLanguageId()).observeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                // isVisible() is true only while the fragment is added, so getActivity() is
                // non-null at the moment the check passes.
                if (isVisible()) {
                    getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        pullToRefresh.setRefreshing(false);
                                                        psBar.setVisibility(View.GONE);
                                                        relativeSearchCart.setVisibility(View.GONE);
                                                        recyclerAccessCard.setVisibility(View.GONE);
                                                        AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                                        AccessCardActivitylinLayNoData.setVisibility(View.VISIBLE);
                                                        // Joining with an empty string turns a null
                                                        // throwable message into the text "null" for the
                                                        // toast.
                                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                    );
                }
            }

            @Override
            public final void onNext(Object o) {
                final AccessCardResponse response = (AccessCardResponse) o;
                if (MyCardFragment.this.isVisible()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            pullToRefresh.setRefreshing(false);
                            psBar.setVisibility(View.GONE);
                            // The list is shown only when the status is a success and there is at
                            // least one card. A success with zero cards, or any other status,
                            // falls through to the no-data panel.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && response.getAccessCards().size() > 0) {
                                relativeSearchCart.setVisibility(View.VISIBLE);
                                AccessCardActivitylinLayNoData.setVisibility(View.GONE);
                                recyclerAccessCard.setVisibility(View.VISIBLE);
                                AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                // A new adapter replaces the previous one on each load, so a
                                // filter applied to the old adapter is not carried over.
                                accessCardAdapter = new AccessCardAdapter(getContext(), response.getAccessCards());
                                recyclerAccessCard.setAdapter(accessCardAdapter);
                                accessCardAdapter.SetUp(new AccessCardAdapter.ClickData() {
                                });
                            } else {
                                relativeSearchCart.setVisibility(View.GONE);
                                recyclerAccessCard.setVisibility(View.GONE);
                                AccessCardActivitylin_root.setVisibility(View.VISIBLE);
                                AccessCardActivitylinLayNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the add screen returns. The search
        // text is cleared right after the request starts and before its reply, so an existing
        // adapter is searched with empty text.
        GetAccessCardList();
        etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the add/edit dialog if it is showing, so it does not outlive the fragment.
        if (addEditAccessCardDialogFragment != null && addEditAccessCardDialogFragment.isVisible()) {
            addEditAccessCardDialogFragment.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView runs before onDetach, so this check normally dismisses the dialog before
        // the one in onDetach is reached.
        if (addEditAccessCardDialogFragment != null && addEditAccessCardDialogFragment.isVisible()) {
            addEditAccessCardDialogFragment.dismiss();
        }
    }

}
