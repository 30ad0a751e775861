/*
 * Loads the documents of one document type from the REST service and shows them in a searchable,
 * pull-to-refresh list, where each entry can be opened or deleted. onCreate binds the views,
 * builds the service proxy from stored preferences, reads the type id, title and add flag from the
 * intent extras, wires the listeners and then calls initCode. initCode is the one reload routine;
 * swipe refresh, a successful delete and the return from AddDocumentActivity all run it again.
 * Each successful load installs a new DocumentAdapter, whose DocInterface callbacks choose how to
 * open a file and send a read record through callDocViewApi. Responses arrive on background
 * threads, so every view change in the callbacks is posted back with runOnUiThread.
 */
package com.zalnoro.document;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The annotated view fields are filled by ViewDocumentsActivity_ViewBinding when ButterKnife.bind
 * runs in onCreate, and they stay null before that call.
 */
public class ViewDocumentsActivity extends AppCompatActivity {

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
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Registered in onCreate. Its callback calls initCode whatever result AddDocumentActivity
     * returns, so the list reloads after every return from that screen.
     */
    public ActivityResultLauncher<Intent> waitResult;
    PreferenceManager preferenceManager;
    /**
     * Service proxy from RestClient.createService, built in onCreate from the stored base URL, API
     * key, user id and a password from Tools.getCurrentPassword. The getDocNew, deleteDoc and
     * readDoc calls all go through it.
     */
    RestCall call;
    /**
     * Null until the first successful load, and the search watcher checks for that. Every later
     * successful load replaces it with a new instance.
     */
    public DocumentAdapter documentAdapter;
    Tools tools;

    /**
     * These defaults last only while the intent carries no extras. document_type_id is sent as the
     * type filter in getDocNew.
     */
    public String document_type_id = "0", document_type_name = "", is_add_doc = "false";

    /**
     * Storage read and write permissions are requested first. AddDocumentActivity opens only from
     * onGranted, and it is started through waitResult so the list reloads when it returns.
     */
    @OnClick({R.id.fab_doc})
    public void fab_doc() {

        Permissions.check(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(ViewDocumentsActivity.this, AddDocumentActivity.class);
                waitResult.launch(intent);
            }
        });

    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen. Every
     * other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_documents);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        preferenceManager = new PreferenceManager(this);
        // The proxy must exist before initCode runs below, because initCode and the delete and
        // read calls all use call.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        // The screen starts in a loading state: the spinner shows while the list, search bar and
        // empty view stay hidden until initCode gets an answer.
        lin_ps_load.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_doc.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);

        // Hint and empty text are read from the JSON strings stored in preferences under these
        // keys.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_document"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_documents_found"));
        Tools.displayImage(this, imgIcon, preferenceManager.getNoDataIcon());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            document_type_id = extras.getString("document_type_id");
            document_type_name = extras.getString("document_type_name");
            is_add_doc = extras.getString("is_add_doc");
            getSupportActionBar().setTitle(document_type_name);

            // Only this combination shows the add button. For example, id "0" with "true" shows
            // it, while id "5" with "true", or id "0" with "false", hides it.
            if (document_type_id.equalsIgnoreCase("0") && is_add_doc.equalsIgnoreCase("true")) {
                fab_doc.setVisibility(View.VISIBLE);
            } else {
                fab_doc.setVisibility(View.GONE);
            }

        }

        // A pull reloads through initCode. The spinner is stopped either by a successful response
        // or by the 2500 ms timer in onRefresh.
        swipe.setOnRefreshListener(this::onRefresh);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typing only toggles the
                // close icon. Once an adapter exists, DocumentAdapter.search receives the text
                // together with the empty view and the list.
                if (documentAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    documentAdapter.search(s, linLayNoData, recy_doc);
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

        // Any change in scroll state hides the soft keyboard.
        recy_doc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(ViewDocumentsActivity.this, rel_root);
            }
        });

        initCode();

        // The launcher is registered inside onCreate, as the activity result API requires
        // registration before the activity is started.
        waitResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            initCode();

        });

    }


    /**
     * onNext also stops the spinner, but onError leaves it running. The delayed stopRefreshing
     * therefore ends it after 2500 ms either way.
     */
    private void onRefresh() {
        swipe.setRefreshing(true);
        initCode();
        (new Handler()).postDelayed(this::stopRefreshing, 2500);
    }

    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    /**
     * Requests the documents of document_type_id for the stored user, user type, society and
     * language. Results are observed on a new thread, so each callback hops to the UI thread. Each
     * call also resets the close icon's listener, which empties etSearch; that empty text reaches
     * the text watcher and hides the icon.
     */
    public void initCode() {

        call.getDocNew("getDocNew", document_type_id, preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DocumentResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the empty view is shown and the search bar and list are
                        // hidden.
                        ViewDocumentsActivity.this.runOnUiThread(() -> {

                            lin_ps_load.setVisibility(View.GONE);
                            relativeSearchCart.setVisibility(View.GONE);
                            recy_doc.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onNext(DocumentResponse response) {

                        ViewDocumentsActivity.this.runOnUiThread(() -> {

                            lin_ps_load.setVisibility(View.GONE);
                            swipe.setRefreshing(false);
                            // A "200" whose status is not "1" shows the empty view, like any other
                            // code.
                            if (response.code.equals("200")) {

                                if (response.status.equalsIgnoreCase("1")) {
                                    final String[] sectionName = null;
                                    swipe.setRefreshing(false);
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    recy_doc.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                    // Each successful load builds a new adapter over
                                    // response.getDocuments() and sets it on recy_doc, replacing
                                    // the previous one.
                                    documentAdapter = new DocumentAdapter(ViewDocumentsActivity.this, sectionName, response.getDocuments(), new DocumentAdapter.DocInterface() {
                                        @Override
                                        public void openDoc(DocumentResponse.List2 list, View view) {
                                            // The tapped view is disabled so it cannot be opened
                                            // twice at once. The delayed post at the end of
                                            // openDoc enables it again after 1500 ms.
                                            view.setEnabled(false);
                                            tools.showLoading();
                                            // The branch is chosen by substring tests on the
                                            // lower-cased file URL, in this order: images, Office
                                            // formats, text, then everything else. For example,
                                            // ".../Plan.PNG" lowercases to contain "png" and opens
                                            // in ImageViewFragment, and any URL containing "jpg"
                                            // anywhere also takes this first branch.
                                            if (list.getDocumentFile().toLowerCase().contains("jpg") || list.getDocumentFile().toLowerCase().contains("jpeg") || list.getDocumentFile().toLowerCase().contains("png")) {
                                                ImageViewFragment myDialogFragment = new ImageViewFragment(list.getDocumentFile(), false, true);
                                                myDialogFragment.show(getSupportFragmentManager(), "dialogPop");
                                            } else if (list.getDocumentFile().toLowerCase().contains(".doc") || list.getDocumentFile().toLowerCase().contains(".docx") || list.getDocumentFile().toLowerCase().contains(".ppt") || list.getDocumentFile().toLowerCase().contains(".pptx") || list.getDocumentFile().toLowerCase().contains(".xls") || list.getDocumentFile().toLowerCase().contains(".xlsx") || list.getDocumentFile().toLowerCase().contains(".xlsx") || list.getDocumentFile().toLowerCase().contains(".xlsx")) {
                                                // Office files are shown through the online Office viewer
                                                String fullWebUrl = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(list.getDocumentFile()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                                                // The web view receives the iframe HTML as WEBURL
                                                // with ISWEBSITE false, and the raw file URL as the
                                                // download address.
                                                openFile(list.getDocumentFile(), list.getDucumentName(), fullWebUrl, false);
                                            } else if (list.getDocumentFile().toLowerCase().contains(".txt")) {
                                                // Text files pass the file URL itself as WEBURL,
                                                // with ISWEBSITE true.
                                                openFile(list.getDocumentFile(), list.getDucumentName(), list.getDocumentFile(), true);
                                            } else {

                                                // Every other file goes to an external ACTION_VIEW
                                                // app. PDFs get an explicit "application/pdf" type,
                                                // and other files set only the data URI.
                                                try {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    Uri data = Uri.parse(list.getDocumentFile());
                                                    if (list.getDocumentFile().toLowerCase().contains(".pdf")) {
                                                        intent.setDataAndType(data, "application/pdf");
                                                    } else {
                                                        intent.setData(data);
                                                    }
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                } catch (Exception e) {

                                                    e.printStackTrace();

                                                    // If the first start throws, for example because no
                                                    // app matches, it is retried with a plain
                                                    // ACTION_VIEW and no type or flag. If that also
                                                    // fails, the app_not_installed toast is shown.
                                                    try {
                                                        Uri u = Uri.parse(list.getDocumentFile());
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        intent.setData(u);
                                                        startActivity(intent);
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                        Tools.toast(ViewDocumentsActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                                                    }


                                                }

                                            }
                                            // The loading indicator stops right after the open is
                                            // dispatched. The read record is sent for every
                                            // branch, including one whose open attempts both
                                            // failed.
                                            tools.stopLoading();
                                            callDocViewApi(list);

                                            new Handler().postDelayed(() -> {
                                                view.setEnabled(true);
                                            }, 1500);

                                        }

                                        @Override
                                        public void remove(DocumentResponse.List2 list) {

                                            FincasysDialog dialog = new FincasysDialog(ViewDocumentsActivity.this, 4);
                                            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete_document"));
                                            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                            dialog.setCancelable(false);
                                            dialog.setCancelClickListener(FincasysDialog::dismiss);
                                            // On confirm the dialog is closed, loading is shown,
                                            // and deleteDoc is sent with the document's id.
                                            dialog.setConfirmClickListener(dialog1 -> {

                                                dialog1.dismiss();
                                                tools.showLoading();
                                                call.deletDoc("deleteDoc", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), list.getDocumentId(), preferenceManager.getLanguageId())
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.newThread())
                                                        .subscribe(new Subscriber<CommonResponse>() {
                                                            @Override
                                                            public void onCompleted() {

                                                            }

                                                            // Every delete failure is reported with the
                                                            // no_internet_connection text.
                                                            @Override
                                                            public void onError(Throwable e) {
                                                                ViewDocumentsActivity.this.runOnUiThread(() -> {
                                                                    tools.stopLoading();
                                                                    Tools.toast(ViewDocumentsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                                                });
                                                            }

                                                            @Override
                                                            public void onNext(CommonResponse commonResponse) {
                                                                ViewDocumentsActivity.this.runOnUiThread(() -> {
                                                                    tools.stopLoading();
                                                                    // Code "200" with status "1" toasts the message with
                                                                    // flag 0 and reloads the list. Any other status
                                                                    // toasts it with flag 1. A code other than "200"
                                                                    // only stops the loading indicator.
                                                                    if (commonResponse.code.equals("200")) {
                                                                        if (commonResponse.status.equalsIgnoreCase("1")) {
                                                                            Tools.toast(ViewDocumentsActivity.this, commonResponse.message, 0);
                                                                            initCode();
                                                                        } else {
                                                                            Tools.toast(ViewDocumentsActivity.this, commonResponse.message, 1);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                            });
                                            dialog.show();
                                        }
                                    });
                                    recy_doc.setAdapter(documentAdapter);
                                } else {
                                    relativeSearchCart.setVisibility(View.GONE);
                                    recy_doc.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            } else {

                                relativeSearchCart.setVisibility(View.GONE);
                                recy_doc.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);

                            }
                        });
                    }
                });

        imgClose.setOnClickListener(view -> etSearch.setText(""));


    }

    /**
     * Sends readDoc for the opened document from inside an AsyncTaskCoroutine. Every subscriber
     * callback is empty, so the result and any error are ignored and the screen does not change.
     */
    final void callDocViewApi(DocumentResponse.List2 list) {
        (new AsyncTaskCoroutine() {
            public void onPreExecute() {
            }

            @Nullable
            public Object doInBackground(@NotNull Object[] params) {
                ViewDocumentsActivity.this.call.readDoc("readDoc", ViewDocumentsActivity.this.preferenceManager.getSocietyId(), ViewDocumentsActivity.this.preferenceManager.getRegisteredUserId(), ViewDocumentsActivity.this.preferenceManager.getUnitId(), list.getDocumentId(), ViewDocumentsActivity.this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe((new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    public void onError(@NotNull Throwable e) {
                    }

                    public void onNext(@NotNull Object response) {
                    }
                }));
                return null;
            }

            public void onPostExecute(@Nullable Object result) {
            }
        }).execute(new Integer[0]);
    }

    /**
     * Opens WebViewActivity. The first argument becomes DOWNLOADURL, the second DOCNAME and the
     * third WEBURL. Callers pass iframe HTML with aBoolean false and a plain file URL with true,
     * and aBoolean is sent as ISWEBSITE.
     */
    public void openFile(String opdArModel, String reportType, String s, Boolean aBoolean) {
        Intent intent = new Intent(ViewDocumentsActivity.this, WebViewActivity.class);
        intent.putExtra("WEBURL", s);
        intent.putExtra("ISWEBSITE", aBoolean);
        intent.putExtra("DOCNAME", reportType);
        intent.putExtra("DOWNLOADURL", opdArModel);
        startActivity(intent);
    }


}
