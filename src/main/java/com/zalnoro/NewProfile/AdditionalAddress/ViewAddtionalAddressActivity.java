/*
 * Shows the user's additional company addresses as a list fetched from the server, with search,
 * pull-to-refresh, add, edit, delete and share. onCreate builds the REST client from stored
 * preferences and wires the views, and CallAPI then fetches the list; it runs again on resume, on
 * pull-to-refresh and after a delete. Each successful non-empty fetch builds a new
 * AdditionalAddressAdapter whose callbacks open the edit screen, confirm a delete and send it
 * through CallDelete, or compose a share message and hand it to onClickApp. Network results arrive
 * on background threads, so their view changes are posted with runOnUiThread.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AdditionalAddressResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.schedulers.Schedulers;

public class ViewAddtionalAddressActivity extends AppCompatActivity {
    @BindView(R.id.ServiceProviderDetailActivityrecyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;

    @BindView(R.id.ServiceProviderDetailActivityimgClose)
    public ImageView imgClose;

    @BindView(R.id.ServiceProviderDetailActivitytvNodataAvailable)
    public TextView txtNodata;

    @BindView(R.id.ServiceProviderDetailActivityivSearch)
    public ImageView ivSearch;

    @BindView(R.id.ServiceProviderDetailActivityetSearch)
    public EditText etSearch;

    /**
     * Search bar. Only a successful fetch with at least one address makes it visible, and nothing
     * in this class hides it again.
     */
    @BindView(R.id.ServiceProviderDetailActivityrelativeSearchCart)
    public RelativeLayout relativeSearchCart;

    @BindView(R.id.ServiceProviderDetailActivityimgIcon)
    public ImageView ImgNodata;


    /**
     * No-data block. It is shown when a fetch fails, returns a non-success status or returns an
     * empty list, and it is also handed to the adapter's search.
     */
    @BindView(R.id.ServiceProviderDetailActivitylinLayNoData)
    public LinearLayout ServiceProviderDetailActivitylinLayNoData;

    @BindView(R.id.ServiceProviderDetailActivitypullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.ServiceProviderDetailActivitylin_root)
    public LinearLayout ServiceProviderDetailActivitylin_root;

    /**
     * Loading bar. Every fetch result or error hides it, and nothing in this class shows it.
     */
    @BindView(R.id.lin_ps_load)
    public LinearLayout psBar;

    @BindView(R.id.relLayToolBar)
    public RelativeLayout relLayToolBar;

    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;

    @BindView(R.id.tvAdditionalAddressActivityTitle)
    public TextView tvAdditionalAddressActivityTitle;

    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;


    /**
     * API client created once in onCreate. Both CallAPI and CallDelete send their requests through
     * it.
     */
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    /**
     * A fresh dialog is created and stored here on each delete tap.
     */
    FincasysDialog fincasysDialog;
    public Tools tools;
    /**
     * Null until the first successful non-empty fetch, then replaced by a new instance on every
     * such fetch. The search watcher always uses the current one.
     */
    public AdditionalAddressAdapter additionalAddressAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_addtional_address);

        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // The framework action bar is hidden, and the layout's own toolbar serves as the header.
        // Its back arrow just finishes the screen.
        getSupportActionBar().hide();

        // Visible texts are looked up by key in the stored JSON string table, not in resources.
        tvAdditionalAddressActivityTitle.setText(preferenceManager.getJSONKeyStringObject("additional_address_manage"));
        imgBackArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The client gets the base URL, API key and user id, plus a value that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        // All of these are read from preferences at this moment.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        txtNodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(this));

        // Adding opens AdditionalAddressActivity with no extras, while editing passes isEdit and
        // the address. onResume reloads the list when the user comes back.
        fab_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(ViewAddtionalAddressActivity.this, AdditionalAddressActivity.class);
                startActivity(intent);
            }
        });

        CallAPI();

        // Pull-to-refresh repeats the same fetch. The refresh spinner is stopped in both the
        // success and the error callback.
        pullToRefresh.setOnRefreshListener(() -> CallAPI());

        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists after a non-empty successful fetch, so typing before
                // then leaves the list untouched.
                if (additionalAddressAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    additionalAddressAdapter.search(s, ServiceProviderDetailActivitylinLayNoData,
                            recyclerServiceProvider);
                }
                // The close icon hides once the search text is empty, as after the clear below.
                if (s.length() < 1)
                    imgClose.setVisibility(View.GONE);

            }
        });

        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text fires onTextChanged with an empty string. That runs the
                // adapter's search with it and hides the icon there as well.
                etSearch.getText().clear();
                imgClose.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the home (Up) menu item by closing the screen; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    /**
     * Runs after onCreate and again whenever the user returns, for example from the add or edit
     * screen. This refetch is what makes changes made there appear in the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        CallAPI();
    }

    /**
     * Fetches the addresses for the stored unit, user, society and language. The subscriber is a
     * raw rx.Subscriber, so onNext receives an Object that is cast to AdditionalAddressResponse.
     * Results are observed on the io scheduler, off the main thread, which is why each branch
     * posts its view changes with runOnUiThread.
     */
    final void CallAPI() {

        restCall.getCompanyAddress("getCompanyAddress", preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId()).
                observeOn(Schedulers.io()).
                subscribeOn(Schedulers.newThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the list and shows the no-data block. It keeps the
                        // current adapter and leaves the search bar as it was.
                        runOnUiThread(new Runnable() {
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

                    @Override
                    public void onNext(Object o) {

                        AdditionalAddressResponse response = (AdditionalAddressResponse) o;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefresh.setRefreshing(false);
                                psBar.setVisibility(View.GONE);

                                // Only a success status with at least one entry shows the list. A
                                // success with zero addresses falls into the else branch like any
                                // other status: the no-data block appears, the recycler is hidden
                                // and the previous adapter stays attached.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && response.getList().size() > 0) {
                                    relativeSearchCart.setVisibility(View.VISIBLE);
                                    ServiceProviderDetailActivitylinLayNoData.setVisibility(View.GONE);
                                    recyclerServiceProvider.setVisibility(View.VISIBLE);
                                    ServiceProviderDetailActivitylin_root.setVisibility(View.VISIBLE);

                                    // A new adapter is built from the fetched list on every
                                    // success, and its click callbacks are attached right after it
                                    // is set.
                                    additionalAddressAdapter = new AdditionalAddressAdapter(response.getList(), ViewAddtionalAddressActivity.this);
                                    recyclerServiceProvider.setAdapter(additionalAddressAdapter);
                                    additionalAddressAdapter.SetUpClick(new AdditionalAddressAdapter.ViewClick() {
                                        @Override
                                        public void EditData(AdditionalAddressResponse.AdditionalAddress address) {
                                            // The edit screen receives the address as a
                                            // Serializable under additionalAddress, together with
                                            // the isEdit flag set to true.
                                            Intent intent = new Intent(ViewAddtionalAddressActivity.this, AdditionalAddressActivity.class);
                                            Bundle b = new Bundle();
                                            b.putSerializable("additionalAddress", address);
                                            intent.putExtra("isEdit", true);
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void DeleteData(AdditionalAddressResponse.AdditionalAddress address) {
                                            // The dialog is made non-cancelable below, so its
                                            // buttons decide the outcome. Cancel only dismisses
                                            // it; confirm dismisses it and then sends the delete
                                            // for this address.
                                            fincasysDialog = new FincasysDialog(ViewAddtionalAddressActivity.this, 4);
                                            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
                                            fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                            fincasysDialog.setCancelable(false);
                                            fincasysDialog.setCancelClickListener(dialog -> dialog.dismiss());
                                            fincasysDialog.setConfirmClickListener(dialog -> {
                                                dialog.dismiss();
                                                CallDelete(address);

                                            });
                                            fincasysDialog.show();

                                        }

                                        @Override
                                        public void ShareData(AdditionalAddressResponse.AdditionalAddress address) {

                                            // Camera and storage permissions are requested through
                                            // Permissions.check. The message is built and shared
                                            // only inside onGranted, the one callback handled
                                            // here.
                                            Permissions.check(ViewAddtionalAddressActivity.this, new String[]{Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    getString(R.string.camera_storege_per), null, new PermissionHandler() {
                                                        @Override
                                                        public void onGranted() {

                                                            // A missing link leaves the end of the message
                                                            // empty.
                                                            String extras =  address.getDirectionLink() != null ? address.getDirectionLink() : "";

                                                            // The message lists the user name, company name,
                                                            // location title, address and phone, each on its own
                                                            // line, then a blank line and the direction link.
                                                            // With no link, the text ends in two line breaks.
                                                            String whatsappMessage = "";
                                                            whatsappMessage += "Name : "+preferenceManager.getUserName()+"\nCompany : "+preferenceManager.getCompanyName()+"\nLocation title : "+address.getAdditionalCompanyTitle();
                                                            whatsappMessage += "\nAddress : " + address.getAdditionalCompanyAddress();
                                                            whatsappMessage += "\nMobile No: " + address.getAdditionalCompanyPhone();
                                                            whatsappMessage += "\n\n"+extras;

                                                            String shareMessage = whatsappMessage;

                                                            // A non-blank stored logo URL routes the share
                                                            // through the image path, loading the logo first. A
                                                            // blank one shares the text alone.
                                                            if (preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim() != null && preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim().length() > 0) {
                                                                // the logo is fetched off the UI thread
                                                                new Thread(() -> {
                                                                    try {
                                                                        // submit().get() blocks until the image is decoded,
                                                                        // and Glide rejects get() on the main thread. Any
                                                                        // failure here falls back to sharing the text
                                                                        // alone.
                                                                        Bitmap bitmap = Glide.with(ViewAddtionalAddressActivity.this).asBitmap().
                                                                                load(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim()).submit().get();

                                                                        onClickApp(bitmap, shareMessage);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        e.getLocalizedMessage();
                                                                        // The text-only fallback is posted to the main
                                                                        // thread before onClickApp starts the share.
                                                                        runOnUiThread(() -> onClickApp(null, shareMessage));
                                                                    }
                                                                }).start();
                                                            } else {
                                                                onClickApp(null, shareMessage);
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                } else {
                                    recyclerServiceProvider.setVisibility(View.GONE);
                                    ServiceProviderDetailActivitylin_root.setVisibility(View.VISIBLE);
                                    ServiceProviderDetailActivitylinLayNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Deletes one address by its id after the user confirms. The loading overlay from tools is
     * shown first and stopped in onError or onNext. onNext casts the result to CommonResponse and
     * refetches the list whatever it holds, so the screen shows the server's current set.
     */
    final void CallDelete(AdditionalAddressResponse.AdditionalAddress additionalAddress) {
        tools.showLoading();

        restCall.deleteCompanyAddress("deleteCompanyAddress", preferenceManager.getUnitId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getSocietyId(),
                        additionalAddress.getAdditionalCompanyAddressId(),
                        preferenceManager.getLanguageId()).
                observeOn(Schedulers.io()).
                subscribeOn(Schedulers.newThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the overlay stops and the list stays as it was, with no
                        // refetch.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });

                    }

                    @Override
                    public void onNext(Object o) {

                        CommonResponse response = (CommonResponse) o;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                CallAPI();

                            }
                        });
                    }
                });


    }


    /**
     * Shares the text in link. When a bitmap is given, it is attached as a PNG through a content
     * URI; otherwise the text goes through Shareable alone.
     */
    public void onClickApp(Bitmap bitmap, String link) {
        // Installs a VM policy built with no checks enabled, replacing whatever StrictMode VM
        // policy was active for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        if(bitmap != null) {
            try {
                File file = new File(this.getExternalCacheDir(), "images");
                // mkdirs returns false when the folder already exists, which is normal after the
                // first share. Its result only decides whether the log line is written.
                if (file.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }
                // Each share writes to the same file name, overwriting the previous image. This
                // path and imagePath below name the same file, and the URI is built from
                // imagePath.
                String filename = file + "/" + getString(R.string.app_name) + ".png";
                FileOutputStream out = new FileOutputStream(filename);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();


                File imagePath = new File(file, getString(R.string.app_name) + ".png");

                // FileProvider turns the cache file into a content URI under the app's provider
                // authority. The receiving app reads the file through the read grant added to the
                // intent, not through a file path.
                Uri contentUri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                    // The MIME type is taken from the content resolver for this URI, so it comes
                    // from the provider.
                    shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
            } catch (IOException e) {
                // A write failure is only printed, and nothing is shared in that case.
                e.printStackTrace();
            }
        }else {

            Shareable shareable = new Shareable.Builder(this)
                    .message(link)
                    .socialChannel(0)
                    .build();
            shareable.share();
        }

    }


}
