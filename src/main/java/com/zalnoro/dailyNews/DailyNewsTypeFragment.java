/*
 * Loads the daily-news categories from a REST endpoint and shows them in a two-column grid with a
 * local search box, a swipe-to-refresh gesture and a no-data panel. onCreateView inflates and
 * binds the layout and builds the RestCall service from values kept in PreferenceManager.
 * onViewCreated shows the loading state, wires the refresh, search and scroll listeners, then
 * starts the first load through initCode. initCode's callbacks switch the screen between three
 * states: loader, grid with search bar, or no-data panel. The documentTypeAdapter field is shared
 * between the load callback, which creates or refills it, and the search watcher, which filters
 * through it. Tapping a category opens ViewDailyNewsActivity for it.
 */
package com.zalnoro.dailyNews;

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
import com.zalnoro.document.DocumentTypeAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.DocumentTypeResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DailyNewsTypeFragment  extends Fragment {
    /**
     * Stays null until the first response with status 200, so typing in the search box before then
     * filters nothing.
     */
    DocumentTypeAdapter documentTypeAdapter;
    @BindView(R.id.tv_no_data)  public TextView tv_no_data;
    @BindView(R.id.imgIcon)  public ImageView imgIcon;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.recy_doc)
    public RecyclerView recy_doc;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Its result callback reloads the categories whatever result code comes back.
     */
    public ActivityResultLauncher<Intent> waitResult;
    @BindView(R.id.etSearch)
    public EditText etSearch;

    /**
     * Clearing the text also fires the search watcher, which reruns the adapter's filter with an
     * empty query when the adapter exists.
     */
    @OnClick(R.id.imgClose)
    public void imgClose(){
        etSearch.getText().clear();
        imgClose.setVisibility(View.GONE);
    }
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    PreferenceManager preferenceManager;
    private Tools tools;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    private RestCall call;
    @NotNull
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container,
            @Nullable android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= inflater.inflate(R.layout.fragment_daily_news_type, container, false);
        // Must run before any @BindView field is touched; every view field below and in
        // onViewCreated depends on it.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // The password derived from society id, user id and mobile number goes with the base URL,
        // API key and user id into the service that every request in initCode uses.
        String currentpswd = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), currentpswd);
        tools=new Tools(getActivity());
        // The no-data icon is set once per view; the panel that holds it is shown or hidden later
        // by the load callbacks.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Start in the loading state; the response callbacks in initCode are what reveal the grid
        // or the no-data panel.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        // Hint and empty-state texts are localized strings looked up by key from preferences.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));
        // The spinner is turned off after a fixed 2500 ms, not when the request finishes, so it
        // can stop before or after the new data arrives.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(() -> swipe.setRefreshing(false), 2500);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter receives the no-data panel and the grid so its search can toggle
                // them itself, for example showing the panel when no category matches.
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
        // Any scroll state change, such as the start of a drag, hides the keyboard so it does not
        // cover the grid.
        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
        // The first load is started here, so every new view of the fragment fetches fresh data.
        initCode();
        waitResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    initCode();
                }
        );
    }
    /**
     * Fetches the categories. Callbacks arrive on a new background thread, so all view work goes
     * through runOnUiThread. Results that arrive once the fragment is no longer added are dropped,
     * which also keeps requireActivity from being called without an activity.
     */
    public void initCode() {
        // The request carries the method name plus user id, user type, society id and language id;
        // the network work runs on the io scheduler.
        call.getDailyNewsType("getDailyNewsType",
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    // Nothing to do here; every screen state is set in onNext or onError.
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // When the fragment is no longer added, the error is discarded without a toast
                        // or log.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                lin_ps_load.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                                recy_doc.setVisibility(View.GONE);
                                relativeSearchCart.setVisibility(View.GONE);
                                // Any failure, not only a lost connection, shows the
                                // no_internet_connection text and logs the message.
                                Tools.toast(getActivity(), (new StringBuilder()).append("").append(preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), 1);
                                Log.e("error", (new StringBuilder()).append("onError: ").append(e.getMessage()).toString());
                            });
                        }
                    }

                    @Override
                    public final void onNext(Object result) {
                        // The raw Subscriber hands results over as Object, so the cast relies on
                        // the service emitting DocumentTypeResponse; it runs before the isAdded
                        // check, on the callback thread.
                        DocumentTypeResponse catResponse = (DocumentTypeResponse) result;
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                Gson gson = new Gson();
                                String json = gson.toJson(catResponse);
                                // The status is compared as text ignoring case: "200" shows the
                                // grid, while any other value, such as "404", falls through to the
                                // no-data panel.
                                if ((catResponse.getStatus()).equalsIgnoreCase("200"))  {
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    recy_doc.setVisibility(View.VISIBLE);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    // The layout manager is replaced on every successful load,
                                    // always with two columns.
                                    recy_doc.setHasFixedSize(true);
                                    recy_doc.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                                    // The adapter is created and wired once per view, then reused.
                                    // Later loads only replace its data, so the click interface is
                                    // set a single time per view.
                                    if (documentTypeAdapter != null && recy_doc.getAdapter() == documentTypeAdapter) {
                                        documentTypeAdapter.UpdateData(catResponse);
                                    } else {
                                        documentTypeAdapter = new DocumentTypeAdapter(getActivity(), catResponse, preferenceManager.getRegisteredUserId());
                                        recy_doc.setAdapter(documentTypeAdapter);
                                        documentTypeAdapter.setInterface(new DocumentTypeAdapter.DocInterface() {
                                            @Override
                                            public void remove(DocumentTypeResponse.DocumentType category) {

                                            }
                                            @Override
                                            public void openDoc(DocumentTypeResponse.DocumentType category,View v) {
                                                // The selected category's id and name travel to
                                                // ViewDailyNewsActivity as the extras
                                                // document_type_id and document_type_name.
                                                Intent intent = new Intent(getActivity(), ViewDailyNewsActivity.class);
                                                intent.putExtra("document_type_id",category.getDocumentTypeId() );
                                                intent.putExtra("document_type_name",category.getDocumentTypeName() );
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // Resetting the query goes through the search watcher: with
                                    // the adapter set it shows the close icon and filters the new
                                    // data with an empty query, then the empty length hides the
                                    // icon again.
                                    etSearch.setText("");
                                    imgClose.setVisibility(View.GONE);
                                }
                                else {
                                    // A non-200 status gets the same no-data screen as a failed
                                    // request, but without the toast or log entry.
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    recy_doc.setVisibility(View.GONE);
                                    relativeSearchCart.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });

    }



}
