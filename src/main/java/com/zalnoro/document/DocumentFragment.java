/*
 * Shows the user's document types as a two-column grid loaded from the server, with a search box
 * that filters the grid through the adapter and a button that opens the add-document screen.
 * onCreateView binds the views and builds the REST client from stored preferences. onViewCreated
 * sets the loading state, the listeners and the result launcher. onResume then calls initCode,
 * which runs the request off the main thread and switches back to the UI thread to show either the
 * grid or the no-data panel. Pull-to-refresh and the return from the add screen reuse initCode, so
 * every reload takes one path and shares documentTypeAdapter and isAddDoc.
 */
package com.zalnoro.document;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.DocumentTypeResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class DocumentFragment extends Fragment {

    // Null until the first successful load, and the search watcher does nothing while it is null;
    // later loads into the same RecyclerView pass data to it through UpdateData.
    DocumentTypeAdapter documentTypeAdapter;
    // is_add_doc from the latest successful load.
    private String isAddDoc;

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

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;

    @BindView(R.id.fab_doc)
    public FloatingActionButton fab_doc;

    PreferenceManager preferenceManager;
    // Built once per view in onCreateView from the stored base URL, API key and user id, plus a
    // password that Tools derives from the society id, user id and mobile number.
    private RestCall call;
    private Tools tools;
    // Any result from AddDocumentActivity, whatever its result code, reloads the grid through
    // initCode.
    public ActivityResultLauncher<Intent> waitResult;


    // Binds the annotated fields first, because every later line and callback reads them, then
    // creates the preferences, REST client and Tools helper that onViewCreated and initCode rely
    // on.
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_document, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(requireActivity());
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(getActivity());
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return v;
    }


    // Reloads on every resume, so coming back from ViewDocumentsActivity also refreshes the grid;
    // the search text is then emptied and the close icon hidden so no stale filter is left
    // showing.
    @Override
    public void onResume() {
        super.onResume();
        initCode();
        etSearch.getText().clear();
        imgClose.setVisibility(GONE);
    }

    @OnClick(R.id.fab_doc)
    public void fab_doc() {
        // Only when both storage permissions are granted is AddDocumentActivity started, and it
        // goes through waitResult so that its return triggers a reload.
        Permissions.check(getActivity(), new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                waitResult.launch(new Intent(getActivity(), AddDocumentActivity.class));
            }
        });
    }

    @OnClick(R.id.imgClose)
    public void imgClose() {
        // Emptying the field makes the text watcher rerun the adapter search with an empty query,
        // which undoes the filter.
        etSearch.getText().clear();
        imgClose.setVisibility(GONE);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the progress panel shows until the first response from initCode picks either the
        // grid or the no-data panel.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(GONE);
        recy_doc.setVisibility(GONE);
        relativeSearchCart.setVisibility(GONE);

        // The hint and the empty text are localized strings read from preferences by key.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));

        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            // The spinner is cleared on a fixed 2500 ms timer rather than from the request
            // callbacks, so a slow response can arrive after it has gone.
            new Handler().postDelayed(() -> swipe.setRefreshing(false), 2500);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load typing neither filters nor shows the close
                // icon; after it, each change shows the icon and passes the text, the no-data
                // panel and the grid to the adapter's search.
                if (documentTypeAdapter != null) {
                    imgClose.setVisibility(VISIBLE);
                    documentTypeAdapter.search(s, linLayNoData, recy_doc);
                }
                // hide the clear button when the search box is empty
                if (s.length() < 1) {
                    imgClose.setVisibility(GONE);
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
                // Any change in scroll state hides the soft keyboard, for example when the user
                // starts dragging the grid after typing a search.
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });

        waitResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> initCode());
    }

    // Requests document types for the stored user id, user type, society and language. The call
    // runs on an IO thread and its callbacks arrive on a new background thread, so every view
    // change is posted back with runOnUiThread. Callbacks that arrive while the fragment is not
    // visible are dropped, so nothing touches the views after the user has left.
    public void initCode() {
        call.getDocType("getDocType", preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure replaces the grid and search bar with the no-data panel and the
                // generic no-data text, and shows a toast.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        lin_ps_load.setVisibility(GONE);
                        linLayNoData.setVisibility(VISIBLE);
                        recy_doc.setVisibility(GONE);
                        relativeSearchCart.setVisibility(GONE);
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        Log.e("error", "onError: " + e);
                    });
                }
            }

            @Override
            public void onNext(Object o) {
                DocumentTypeResponse response = (DocumentTypeResponse) o;
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        String json = new Gson().toJson(response);
                        // A status of "200", compared ignoring case, shows the grid; any other
                        // status shows the no-data panel.
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            lin_ps_load.setVisibility(GONE);
                            linLayNoData.setVisibility(GONE);
                            recy_doc.setVisibility(VISIBLE);
                            relativeSearchCart.setVisibility(VISIBLE);
                            recy_doc.setHasFixedSize(true);
                            // A new two-column GridLayoutManager is set on every successful load.
                            recy_doc.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            isAddDoc = response.getIs_add_doc();
                            // The add button shows only when is_add_doc equals "true" ignoring
                            // case; for example "TRUE" shows it, while "false" or "1" hides it.
                            if (response.getIs_add_doc().equalsIgnoreCase("true")) {
                                fab_doc.setVisibility(VISIBLE);
                            } else {
                                fab_doc.setVisibility(GONE);
                            }
                            // The existing adapter is reused on reloads of the same view, so the
                            // listener below is attached only once per view.
                            if (documentTypeAdapter != null && recy_doc.getAdapter() == documentTypeAdapter) {
                                documentTypeAdapter.UpdateData(response);
                            } else {
                                documentTypeAdapter = new DocumentTypeAdapter(getActivity(), response, preferenceManager.getRegisteredUserId());
                                recy_doc.setAdapter(documentTypeAdapter);
                                documentTypeAdapter.setInterface(new DocumentTypeAdapter.DocInterface() {
                                    @Override
                                    public void openDoc(DocumentTypeResponse.DocumentType documentType, View v) {
                                        Intent intent = new Intent(getActivity(), ViewDocumentsActivity.class);
                                        intent.putExtra("document_type_id", documentType.getDocumentTypeId());
                                        intent.putExtra("document_type_name", documentType.getDocumentTypeName());
                                        // The listener takes is_add_doc from the latest
                                        // successful load.
                                        intent.putExtra("is_add_doc", isAddDoc);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void remove(DocumentTypeResponse.DocumentType documentType) {
                                    }
                                });
                            }

                            // Setting empty text fires the watcher, which runs the adapter search
                            // with an empty query so the new data starts unfiltered.
                            etSearch.setText("");
                            imgClose.setVisibility(GONE);
                        } else {
                            // On a non-200 status the add button is shown whatever is_add_doc
                            // says, and isAddDoc keeps the value from the last successful load.
                            fab_doc.setVisibility(VISIBLE);
                            tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            lin_ps_load.setVisibility(GONE);
                            linLayNoData.setVisibility(VISIBLE);
                            recy_doc.setVisibility(GONE);
                            relativeSearchCart.setVisibility(GONE);
                        }
                    });

                }
            }
        });
    }

}
