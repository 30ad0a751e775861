/*
 * Shows the document types of one app menu as a two-column grid, loaded from the REST service and
 * filtered locally through a search box. onCreateView binds the views and builds the preference
 * store and REST client that initCode needs, so initCode must not run before it. onViewCreated
 * puts the screen into its loading state, wires the swipe-to-refresh, search and scroll listeners,
 * then calls initCode. initCode subscribes to the getDDMType request off the main thread and hops
 * back to the UI thread to switch between the loading, list and no-data panels. Tapping a type
 * opens ViewDdmDocumentActivity with that type's id and name.
 */
package com.zalnoro.ddm_menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.DDMTypeResponse;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DdmTypeFragment extends Fragment {

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recy_doc)
    public RecyclerView recy_doc;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    public HomeMenuResponse.Appmenu appmenu;
    /**
     * Menu id sent with every getDDMType request; it stays null when the no-argument constructor
     * is used.
     */
    public String appmenuId;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    /**
     * Launcher whose callback reloads the list through initCode whatever the result code is.
     */
    public ActivityResultLauncher<Intent> waitResult;
    /**
     * Kept across loads so later successful responses update the existing adapter instead of
     * replacing it; the search watcher uses it only once it is non-null.
     */
    DDMTypeAdapter documentTypeAdapter;
    PreferenceManager preferenceManager;

    private Tools tools;
    /**
     * Built in onCreateView from the stored base URL, API key, user id and a derived password;
     * initCode dereferences it without a check.
     */
    private RestCall call;


    /**
     * Empty constructor the framework needs to recreate the fragment; appmenu and appmenuId then
     * stay null.
     */
    public DdmTypeFragment() {
    }

    public DdmTypeFragment(String title, String appmenuId) {
        this.appmenuId = appmenuId;
    }

    /**
     * Takes the menu id from the given menu entry, so a null entry throws here.
     */
    public DdmTypeFragment(HomeMenuResponse.Appmenu appmenu) {
        this.appmenu = appmenu;
        this.appmenuId = appmenu.getAppMenuId();
    }


    /**
     * Clearing the text fires the search watcher with an empty string, which runs the adapter
     * search with no filter text; the icon is then hidden.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    /**
     * Posted 2.5 seconds after a pull-to-refresh, so the spinner stops on that timer whether or
     * not the request has answered.
     */
    private Runnable stopLoading = () -> hideRefresh();
    private void hideRefresh() {
        swipe.setRefreshing(false);
    }

    
    /**
     * Requests document types for the stored society, user and language plus this fragment's menu
     * id. The subscriber observes on a new background thread, so every view change is posted
     * through runOnUiThread. Each answer ends in one of two states: a visible list with the search
     * bar, or the no-data panel with the list and search bar hidden.
     */
    public void initCode() {

        call.getDDMType("getDDMType", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), appmenuId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DDMTypeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors that arrive once the fragment is no longer added are dropped, so no
                        // view or activity is touched.
                        if (!isAdded()) return;
                        requireActivity().runOnUiThread(() -> {
                            // A failed request shows the generic no-data text, replacing the "no
                            // documents found" text set in onViewCreated, and also shows a
                            // no-internet toast.
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            lin_ps_load.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            recy_doc.setVisibility(View.GONE);
                            relativeSearchCart.setVisibility(View.GONE);
                            Tools.toast(getActivity(),
                                    "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                    Toast.LENGTH_LONG);
                            Log.d("error", "onError: " + throwable.getMessage());
                        });
                    }

                    @Override
                    public void onNext(DDMTypeResponse responseBody) {
                        // Responses that arrive once the fragment is no longer added are dropped
                        // without updating the list.
                        if (!isAdded()) return;
                        requireActivity().runOnUiThread(() -> {

                            Gson gson = new Gson();
                            String jsonText = gson.toJson(responseBody);

                            // Only the status "200" counts as success, compared without regard to
                            // case; any other status shows the no-data panel.
                            if (responseBody.getStatus().equalsIgnoreCase("200")) {

                                lin_ps_load.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.GONE);
                                recy_doc.setVisibility(View.VISIBLE);
                                relativeSearchCart.setVisibility(View.VISIBLE);
                                recy_doc.setHasFixedSize(true);
                                // A new two-column GridLayoutManager is set on every successful
                                // load, refreshes included.
                                recy_doc.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                                // The adapter is created once per view and then reused, so the
                                // item click interface is attached only on the first successful
                                // load of each view.
                                if (documentTypeAdapter != null && recy_doc.getAdapter() == documentTypeAdapter) {
                                    documentTypeAdapter.UpdateData(responseBody);
                                } else {
                                    documentTypeAdapter = new DDMTypeAdapter(getActivity(), responseBody, preferenceManager.getRegisteredUserId());
                                    recy_doc.setAdapter(documentTypeAdapter);
                                    documentTypeAdapter.setInterface(new DDMTypeAdapter.DocInterface() {
                                        @Override
                                        public void remove(DDMTypeResponse.DdmType ddmType) {

                                        }

                                        @Override
                                        public void openDoc(DDMTypeResponse.DdmType ddmType, View v) {

                                            // The type id travels as ddm_id and its display name
                                            // as document_type_name; the activity is started
                                            // directly, not through waitResult, so returning from
                                            // it does not reload the list.
                                            Intent in = new Intent (getActivity(), ViewDdmDocumentActivity.class);
                                            in.putExtra("ddm_id",ddmType.getDdmId());
                                            in.putExtra("document_type_name",ddmType.getDdmName());
                                            startActivity(in);

                                        }
                                    });
                                }

                                // Clearing the search after each load fires the watcher, which
                                // runs the adapter search with empty text against the data just
                                // loaded.
                                etSearch.setText("");
                                imgClose.setVisibility(View.GONE);

                            } else {
                                // Same end state as the error path, minus the toast.
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                lin_ps_load.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                recy_doc.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ddm_type, container, false);
        // Fills the annotated view fields through DdmTypeFragment_ViewBinding; every later view
        // access depends on this call.
        ButterKnife.bind(this, v);

        // Created here rather than in onCreate, so the preference store and REST client are
        // rebuilt with each new view.
        preferenceManager = new PreferenceManager(requireActivity());
        call = RestClient.createService(
                RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)
                )
        );

        tools = new Tools(getActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading state: spinner shown, with the list, search bar and no-data panel hidden until
        // initCode answers.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));

        // A refresh reissues the request, and the spinner is stopped by the delayed stopLoading
        // runnable, not by the response.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(stopLoading, 2500);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typing only reaches the
                // empty-text check below.
                if (documentTypeAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    documentTypeAdapter.search(s, linLayNoData, recy_doc);
                }
                // The close icon is hidden only once the field holds no text.
                if (s.length() < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, settling to idle included, hides the soft keyboard.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);

            }
        });

        initCode();

        // Each returned result reloads the list, whatever its result code.
        waitResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> initCode());
    }



    /**
     * Hands empty creation extras, instead of the fragment's default ones, to any view model
     * factory that asks for them.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
