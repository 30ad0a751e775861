/*
 * Shows one ledger customer's transactions and lets the user add entries with up to four bill
 * photos, set a due date, edit or delete the customer, call them and send payment reminders.
 * onCreate reads the customer from the launching intent, builds the REST client, registers three
 * result launchers and calls initCode. initCode fetches the transaction list and is run again
 * after every change: an added transaction, an edited customer, a changed entry on the detail
 * screen, or pull-to-refresh. The two add-transaction dialogs share the pending photo list
 * filePathstemp and the lin_camera and recy_bill_image fields, which the photo-picker result fills
 * in. The edit dialog likewise shares et_emergency_name and et_number with the contact-picker
 * result. Every request runs on the io scheduler and delivers its result on the main thread, where
 * the loading and panel views are switched.
 */
package com.zalnoro.finBook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.networkResponce.KhataTransactionResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Expects a Serializable "customer" extra. Every dialog and request below reads and writes that
 * single Customer object, so a name, mobile, address or due-date change made here shows up in
 * later dialogs without a reload.
 */
@SuppressLint("all")
public class KhataBookDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.recykhataBook)
    public RecyclerView recykhataBook;
    /**
     * Supplies ids, the base URL, the currency symbol and localized strings through
     * getJSONKeyStringObject. It is created in onCreate before setData runs, because setData reads
     * labels from it.
     */
    public PreferenceManager preferenceManager;
    @BindView(R.id.khataBookDetailTvNoDataAvailable)
    public TextView khataBookDetailTvNoDataAvailable;
    @BindView(R.id.rel_nodata)
    public RelativeLayout rel_nodata;
    /**
     * Bottom bar holding the payment and credit buttons. A failed status keeps it visible so a
     * customer with no transactions can still get a first entry.
     */
    @BindView(R.id.linLayBottom)
    public RelativeLayout rel_LayBottom;
    @BindView(R.id.rel_option)
    public RelativeLayout rel_option;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    /**
     * Due-amount panel. It is shown only after a successful fetch and hidden again when the server
     * reports a non-success status.
     */
    @BindView(R.id.lin_due)
    public LinearLayout lin_due;
    /**
     * Authenticated service used by every request in this class. onCreate builds it before the
     * first initCode call, and any code path that issues a request must come after that point.
     */
    RestCall call;
    /**
     * showLoading and stopLoading bracket single requests. Each onError and onNext path below
     * calls stopLoading, so the loader never outlives its request.
     */
    Tools tools;
    @BindView(R.id.linearAcceptPayment)
    public LinearLayout linearAcceptPayment;
    @BindView(R.id.linearGiveCredit)
    public LinearLayout linearGiveCredit;
    boolean isNewIntent = true;

    @BindView(R.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;

    @BindView(R.id.tv_due_date)
    public TextView tv_due_date;


    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.lin_bottom_option)
    public LinearLayout lin_bottom_option;

    /**
     * The customer passed in the launching intent. It is assigned only when extras exist, yet
     * nearly every method dereferences it, so the screen depends on that extra being present.
     */
    KhataCustomerListResponse.Customer customer;

    @BindView(R.id.tv_request_payment)
    public TextView tv_request_payment;
    /**
     * Points at the add-photo view of whichever transaction dialog was opened last. Both dialogs
     * reassign it, and addMoreImage and the photo result callback use it. It is always set before
     * a photo result can arrive, because the picker is only reachable through this view.
     */
    private LinearLayout lin_camera;
    /**
     * Photo grid of the most recently opened transaction dialog. Like lin_camera, it is reassigned
     * on each dialog open and filled by the waitResultForPhoto callback.
     */
    private RecyclerView recy_bill_image;

    /**
     * Bill photos picked for the next transaction, capped at 4. Both transaction dialogs share
     * this list, which a successful add or the dialog's cancel clears.
     */
    private final List<UpdateImageHelper> filePathstemp = new ArrayList<>();
    /**
     * Holds the number from the latest contact pick. Because it is a field, a picked contact
     * without a phone leaves the previous value in place before it is filtered to digits.
     */
    private String ContactNumber;
    /**
     * Name and mobile fields of the edit dialog. editCustomerProfile assigns them, the
     * contact-picker callback fills them, and saveCustomer validates and sends them.
     */
    private EditText et_emergency_name, et_number;
    /**
     * Balance text from the last successful fetch, which may contain grouping commas, e.g.
     * "1,250.00". relaMessage strips the commas before parsing, and both reminder dialogs receive
     * the raw text.
     */
    private String getDueAmount;
    /**
     * Mirrors response.isDue() from the last successful fetch. It starts true, but before any
     * fetch getDueAmount is still null, so the message button shows the no-due toast.
     */
    private boolean isDue = true;
    /**
     * Reminder text returned with the transaction list. It is handed unchanged to both payment
     * reminder dialog paths.
     */
    String sendReminderMsg;
    @BindView(R.id.TvCredit)
    public TextView TvCredit;

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.tv_amount_due)
    public TextView tv_amount_due;
    @BindView(R.id.tv_amount_due1)
    public TextView tv_amount_due1;
    @BindView(R.id.tv_amount_msg)
    public TextView tv_amount_msg;
    @BindView(R.id.tv_amount_msg1)
    public TextView tv_amount_msg1;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.advance)
    public LinearLayout advance;
    @BindView(R.id.TvDebit)
    public TextView TvDebit;
    @BindView(R.id.relaCall)
    public RelativeLayout relaCall;
    @BindView(R.id.relaMessage)
    public RelativeLayout relaMessage;

    /**
     * Launched from onContactPermissionGranted once the contacts permission is granted. It is
     * registered in onCreate because activity result launchers must be registered before the
     * activity starts.
     */
    public ActivityResultLauncher<Intent> waitResultForContact;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_khata_book);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar so the home arrow reaches onOptionsItemSelected.
        // requireNonNull fails fast if no action bar was set.
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        preferenceManager = new PreferenceManager(this);
        // Needs both the bound views and preferenceManager, so it has to run after
        // ButterKnife.bind and the PreferenceManager constructor.
        setData();
        tools = new Tools(KhataBookDetailActivity.this);
        // The client is built from the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        isNewIntent = true;

        Tools.displayImage(this, imgIcon, preferenceManager.getNoDataIcon());

        // Start state: only the loader is visible. The initCode callbacks decide which panels
        // appear once the server answers.
        rel_nodata.setVisibility(View.GONE);
        recykhataBook.setVisibility(View.GONE);
        rel_LayBottom.setVisibility(View.GONE);
        rel_option.setVisibility(View.GONE);
        lin_due.setVisibility(View.GONE);
        lin_ps_load.setVisibility(View.VISIBLE);

        // Without extras nothing loads and customer stays null. The listeners registered below
        // would then dereference null when used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customer = (KhataCustomerListResponse.Customer) bundle.getSerializable("customer");
            tv_title.setText(customer.getCustomerName());
            recykhataBook.setLayoutManager(new LinearLayoutManager(this));
            recykhataBook.setHasFixedSize(true);

            // Pull-to-refresh reruns the fetch. The spinner is cleared by a 2500 ms timer rather
            // than by the response, so it stops after 2.5 s whether or not the request has
            // finished.
            swipe.setOnRefreshListener(() -> {
                initCode();
                swipe.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(this::stopRefreshing, 2500);
            });

            // First load of the transaction list.
            initCode();
            // A due date counts as set only when it is longer than two characters. A shorter
            // value, such as the single space setDateText stores after a parse failure, shows the
            // "set due date" prompt instead.
            if (customer.getDue_date() != null && customer.getDue_date().length() > 2){
                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + customer.getDue_date());

            } else {
                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("set_due_date"));
            }
        }

        iv_edit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                editCustomerProfile();
            }
        });

        iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteCustomerProfile();
            }
        });
        // Contact-picker result from the edit dialog's browse button. It fills that dialog's name
        // and number fields from the chosen contact.
        waitResultForContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                Uri contactUri = data.getData();
                                // Queries the returned contact URI for all columns. Only the first
                                // row is read, for display name, id and the has-phone flag.
                                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                                if (cursor.moveToFirst()) {
                                    @SuppressLint("Range")
                                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                    @SuppressLint("Range")
                                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                                    @SuppressLint("Range")
                                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                    // HAS_PHONE_NUMBER is "1" when the contact has at least one
                                    // number. Only then is the phone table queried by CONTACT_ID,
                                    // and the first row's "data1" column, which holds the number
                                    // in phone rows, is taken.
                                    if (hasPhone.equalsIgnoreCase("1")) {
                                        Cursor phones = getContentResolver().query
                                                (ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                        phones.moveToFirst();
                                        ContactNumber = phones.getString(phones.getColumnIndex("data1"));
                                        phones.close();
                                    }
                                    // String.matches requires the whole name to match, so only a
                                    // one-letter name takes this branch. Every other name has its
                                    // digits removed, e.g. "Shop 24" becomes "Shop ".
                                    if (name.matches("[a-zA-Z]")) {
                                        et_emergency_name.setText(name);
                                    } else {
                                        et_emergency_name.setText(name.replaceAll("\\d", ""));
                                    }
                                    // Keeps only digits before the number is written into the edit
                                    // dialog, so formatted numbers arrive as plain digit strings.
                                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                                    et_number.setText(ContactNumber.trim());
                                }
                                cursor.close();
                            }

                        }
                    }
                }
        );

        // Result from ClickImageActivity, which returns the selected file paths under "listPic".
        // The paths are appended to filePathstemp up to the four-photo limit.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // When four photos are already pending, the result is dropped with
                                // a toast and the grid is left unchanged.
                                if (filePathstemp.size() < 4) {
                                    ArrayList<String> listSelectedImage =
                                            new ArrayList<>(data.getStringArrayListExtra("listPic"));
                                    // Adds paths until the list reaches four. For example, with 2
                                    // pending and 3 returned, m=0 and m=1 are added, then at m=2
                                    // the size is 4, so the toast shows and the loop stops.
                                    for (int m = 0; m < listSelectedImage.size() && m < 4; m++) {
                                        if (filePathstemp.size() >= 4) {
                                            Tools.toast(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("only_upload_4_images"), 1);
                                            break;
                                        }
                                        filePathstemp.add(new UpdateImageHelper(listSelectedImage.get(m), true));
                                    }
                                    // Three-column staggered grid. It is set again on every result
                                    // because recy_bill_image may belong to a newly opened dialog.
                                    recy_bill_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                    recy_bill_image.setHasFixedSize(true);
                                    recy_bill_image.setVisibility(View.VISIBLE);
                                    // Hides the add-photo view once four photos are pending.
                                    addMoreImage();
                                    // A new adapter is built over the shared list on each result.
                                    // Its delete callback edits filePathstemp directly, so
                                    // removals also change what gets uploaded.
                                    AddTransectionImageAdapter galleryAdapter = new AddTransectionImageAdapter(KhataBookDetailActivity.this, filePathstemp, true);
                                    galleryAdapter.setUpInterFace(new AddTransectionImageAdapter.Clickdelete() {
                                        @SuppressLint("all")
                                        @Override
                                        public void click(String path, int pos, boolean isGallery) {
                                            // Removes by adapter position and redraws. When the
                                            // list becomes empty, the grid is hidden and the
                                            // add-photo view returns; addMoreImage then re-applies
                                            // the under-four rule.
                                            filePathstemp.remove(pos);
                                            galleryAdapter.notifyDataSetChanged();
                                            if (filePathstemp.size() < 1) {
                                                recy_bill_image.setVisibility(View.GONE);
                                                lin_camera.setVisibility(View.VISIBLE);
                                            }
                                            addMoreImage();
                                        }

                                        @Override
                                        public void clickImage(String path, int position, boolean isGallery) {
                                            // Tapping a photo opens a full-size preview of that
                                            // path.
                                            new ImageViewFragment(path, false).show(getSupportFragmentManager(), "dialogPop");
                                        }
                                    });
                                    recy_bill_image.setAdapter(galleryAdapter);
                                } else {
                                    Tools.toast(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("only_upload_4_images"), 1);
                                }
                            }

                        }
                    }
                }
        );
        // Reloads the list only when the transaction detail screen returns RESULT_OK with a data
        // intent. Backing out without a result leaves the current list as it is.
        waitResultForBack = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                initCode();
                            }
                        }
                    }
                }
        );
    }

    public ActivityResultLauncher<Intent> waitResultForBack;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Shows the add-photo view while fewer than four photos are pending: three pending keeps it
     * visible, four hides it. lin_camera must already point at an open dialog's view.
     */
    private void addMoreImage() {
        if (filePathstemp.size() < 4) {
            lin_camera.setVisibility(View.VISIBLE);
        } else {
            lin_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the customer's transactions and rebuilds the list, balance panels and due-date text
     * from the response. It also installs the due-date click listener, replacing any earlier one
     * each time it runs.
     */
    private void initCode() {
        // Refreshes the title from the shared customer, so a name saved in the edit dialog appears
        // on the reload that follows.
        tv_title.setText(customer.getCustomerName());

        call.getKataCustomerTransaction("getTransaction", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the no-data panel appears only if no list is
                        // showing yet, so a failed refresh keeps the transactions already on
                        // screen.
                        Log.d("retrofitCall", "onError: " + e);
                        khataBookDetailTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        lin_ps_load.setVisibility(View.GONE);
                        if (recykhataBook.getVisibility() != View.VISIBLE) {
                            rel_nodata.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("all")
                    @Override
                    public void onNext(Object object) {
                        KhataTransactionResponse response = (KhataTransactionResponse) object;
                        new Gson().toJson(response);
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // Stores the server's due date in the shared customer, so the next tap
                            // on the due-date text preselects it in the date picker.
                            if (response.getDueDate() != null && response.getDueDate().length() > 2){
                                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + response.getDueDate());
                                customer.setDue_date(response.getDueDate());
                            } else {
                                tv_due_date.setText(preferenceManager.getJSONKeyStringObject("set_due_date"));
                            }
                            sendReminderMsg = response.getPaymentReminderMsg();
                            rel_nodata.setVisibility(View.GONE);
                            recykhataBook.setVisibility(View.VISIBLE);
                            rel_LayBottom.setVisibility(View.VISIBLE);
                            lin_due.setVisibility(View.VISIBLE);
                            rel_option.setVisibility(View.VISIBLE);
                            lin_ps_load.setVisibility(View.GONE);
                            // A new adapter is built on every fetch. Its item click opens the
                            // detail screen through waitResultForBack, so a change made there
                            // triggers a reload.
                            List<KhataTransactionResponse.Tansaction> datavisitor;
                            datavisitor = response.getTansaction();
                            KhatabBookTransectionAdapter adapter = new KhatabBookTransectionAdapter(KhataBookDetailActivity.this, datavisitor);
                            recykhataBook.setAdapter(adapter);
                            adapter.setUpInterface(new KhatabBookTransectionAdapter.Click() {
                                @Override
                                public void click(KhataTransactionResponse.Tansaction tansaction) {
                                    Intent intent = new Intent(KhataBookDetailActivity.this, KhataBookTransectionDetailsActivity.class);
                                    intent.putExtra(VariableBag.DATA, tansaction);
                                    intent.putExtra(VariableBag.CUSTOMER, customer);
                                    waitResultForBack.launch(intent);
                                }
                            });
                            // Scrolls to the last item so the newest entries are in view after a
                            // load.
                            recykhataBook.scrollToPosition(adapter.getItemCount() - 1);
                            // The card and advance layouts each show their own copy of the server
                            // message and balance; only one is visible, depending on isDue.
                            tv_amount_msg.setText(response.getViewMsg() + " : ");
                            tv_amount_msg1.setText(response.getViewMsg());
                            getDueAmount = response.getDueBlanace();
                            tv_amount_due.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + response.getDueBlanace());
                            tv_amount_due1.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + response.getDueBlanace());
                            // When money is due, the due card and bottom options are shown and
                            // isDue enables the message button. Otherwise the advance layout shows
                            // the balance and the reminder options are hidden.
                            if (response.isDue()) {
                                isDue = true;
                                lin_bottom_option.setVisibility(View.VISIBLE);
                                tv_amount_due.setGravity(Gravity.LEFT);
                                card.setVisibility(View.VISIBLE);
                                advance.setVisibility(View.GONE);
                            } else {
                                isDue = false;
                                card.setVisibility(View.GONE);
                                advance.setVisibility(View.VISIBLE);
                                tv_amount_due.setGravity(Gravity.RIGHT);
                                lin_bottom_option.setVisibility(View.GONE);
                            }
                        } else {
                            // On a non-success status the no-data panel is shown, but the bottom
                            // bar and option row stay visible so a transaction can still be added.
                            rel_nodata.setVisibility(View.VISIBLE);
                            khataBookDetailTvNoDataAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            recykhataBook.setVisibility(View.GONE);
                            rel_LayBottom.setVisibility(View.VISIBLE);
                            rel_option.setVisibility(View.VISIBLE);
                            lin_ps_load.setVisibility(View.GONE);
                            lin_due.setVisibility(View.GONE);
                        }
                    }
                });

        // Tapping the due date opens a date picker. The picked date is sent to the server with the
        // "setDueDate" action, and only a success response updates the text through setDateText.
        tv_due_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (customer.getDue_date() != null && customer.getDue_date().length() > 2){
                    // The stored due date is in "dd MMM yyyy" form, while the picker takes
                    // "yyyy-MM-dd", so it is converted to preselect the current value.
                    String date = Tools.getFormattedDateYMD(customer.getDue_date(), "dd MMM yyyy",
                            "yyyy-MM-dd");
                    DateSelectDialogFragment datePicker = new DateSelectDialogFragment(date, false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                        @Override
                        public void onDateSelect(String date) {
                            tools.showLoading();
                            // Sends the picked date as the picker returned it. setDateText then
                            // parses it as "yyyy-MM-dd", so the picker is expected to return that
                            // form.
                            call.setKhataCustomerDueDate("setDueDate", date, preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            tools.stopLoading();
                                            Log.d("retrofitCall", "onError: " + e);
                                        }

                                        @Override
                                        public void onNext(Object object) {
                                            CommonResponse response = (CommonResponse) object;
                                            Log.d("retrofitCall", "onNext: " + response);
                                            tools.stopLoading();
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                setDateText(date);
                                                Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                            } else {
                                                Tools.toast(KhataBookDetailActivity.this,
                                                        "" + response.getMessage(), 3);
                                            }
                                        }
                                    });
                        }
                    });
                    datePicker.show(getSupportFragmentManager(), "Select Date");
                } else {
                    // With no valid due date, the picker opens with an empty initial date. The
                    // rest of the flow matches the branch above.
                    DateSelectDialogFragment datePicker = new DateSelectDialogFragment("", false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                        @Override
                        public void onDateSelect(String date) {
                            tools.showLoading();
                            call.setKhataCustomerDueDate("setDueDate", date, preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            tools.stopLoading();
                                            Log.d("retrofitCall", "onError: " + e);
                                        }

                                        @Override
                                        public void onNext(Object object) {
                                            CommonResponse response = (CommonResponse) object;
                                            Log.d("retrofitCall", "onNext: " + response);
                                            tools.stopLoading();
                                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                                setDateText(date);
                                                Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                            } else {
                                                Tools.toast(KhataBookDetailActivity.this,
                                                        "" + response.getMessage(), 3);
                                            }
                                        }
                                    });
                        }
                    });
                    datePicker.show(getSupportFragmentManager(), "Select Date");
                }
            }
        });


    }

    /**
     * Called by the 2500 ms timer that pull-to-refresh posts.
     */
    private void stopRefreshing() {
        swipe.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow hides the keyboard and closes the screen; other items go on to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the transaction dialog whose add button carries the "give_credit" label and sends
     * transaction id "0". Apart from that id and label it matches linearGiveCredit.
     */
    @OnClick(R.id.linearAcceptPayment)
    @SuppressLint("all")
    public void linearAcceptPayment() {
        Dialog dialog = new Dialog(KhataBookDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the layout's own background is drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close the dialog. It closes through cancel, which also
        // clears pending photos, or after a successful add.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer_credit);

        Button btn_emergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_address = dialog.findViewById(R.id.et_address);
        Button btn_emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_remark = dialog.findViewById(R.id.et_remark);
        TextInputLayout TilAmount = dialog.findViewById(R.id.TilAmount);
        TextInputLayout TilRemark = dialog.findViewById(R.id.TilRemark);
        TilAmount.setHint(preferenceManager.getJSONKeyStringObject("amount_khatabook") + "*");
        TilRemark.setHint(preferenceManager.getJSONKeyStringObject("remark"));
        btn_emergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));

        // Rebinds the shared photo views to this dialog, so a later photo result fills this
        // dialog's grid.
        lin_camera = dialog.findViewById(R.id.lin_camera);
        recy_bill_image = dialog.findViewById(R.id.recy_bill_image);

        et_address.setLongClickable(false);
        lin_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        et_name.setText(customer.getCustomerName());
        // TYPE_NULL stops the soft keyboard from editing the field, so the customer name is
        // display-only.
        et_name.setInputType(InputType.TYPE_NULL);
        btn_emergency_add.setText(preferenceManager.getJSONKeyStringObject("give_credit"));
        btn_emergency_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.hideSoftKeyboard(KhataBookDetailActivity.this, dialog.getWindow().getDecorView());
                // Clears pending photos on cancel, so the next dialog does not start with this
                // dialog's selection.
                filePathstemp.clear();
                dialog.dismiss();
            }
        });
        // Allows at most one decimal point. Once the text contains ".", the key listener accepts
        // digits only; if the dot is deleted, "." is accepted again. For example, after "12." a
        // second "." is rejected.
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    et_address.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    et_address.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_emergency_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount passes only if Tools.getOnlyStrings returns a non-null, empty result,
                // and the text is non-empty, not just ".", and parses above zero. So "0" fails and
                // "12.5" passes.
                if (Tools.getOnlyStrings(et_address.getText().toString()) != null && Tools.getOnlyStrings(et_address.getText().toString()).length() < 1) {
                    if (et_address.getText().toString().length() > 0 && !et_address.getText().toString().equalsIgnoreCase(".") && Float.parseFloat(et_address.getText().toString()) > 0) {
                        // Each form field is sent as its own multipart part along with the photos.
                        // The action is "addTransaction".
                        RequestBody reqAction = RequestBody.create(MediaType.parse("multipart/form-data"), "addTransaction");
                        RequestBody reqSId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
                        RequestBody reqUserId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
                        RequestBody reqUnitId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
                        RequestBody reqTransactionAmount = RequestBody.create(MediaType.parse("multipart/form-data"), et_address.getText().toString());
                        RequestBody reqRemark = RequestBody.create(MediaType.parse("multipart/form-data"), et_remark.getText().toString());
                        // Transaction id "0" is what sets this dialog apart from linearGiveCredit,
                        // which sends "1".
                        RequestBody reqTransactionId = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
                        RequestBody reqCustomerId = RequestBody.create(MediaType.parse("multipart/form-data"), customer.getFinbookCustomerId());
                        RequestBody reqLangId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
                        tools.showLoading();

                        // Photos are sent as bill_photo[0] up to bill_photo[3], each compressed by
                        // prepareFilePart first.
                        ArrayList<MultipartBody.Part> imgList = new ArrayList<>();
                        for (int m = 0; m < filePathstemp.size(); m++) {
                            imgList.add(prepareFilePart("bill_photo[" + m + "]", filePathstemp.get(m).getUrl()));
                        }

                        call.addCustomerTransaction(reqAction, reqSId, reqUserId, reqUnitId, reqCustomerId, reqTransactionAmount,
                                        reqTransactionId, reqRemark, imgList, reqLangId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a failed request the dialog stays open with its
                                        // amount, remark and photos, so the add can be retried.
                                        Log.d("retrofitCall", "onError: " + e);
                                        tools.stopLoading();
                                    }

                                    @Override
                                    public void onNext(Object object) {
                                        CommonResponse response = (CommonResponse) object;
                                        tools.stopLoading();
                                        new Gson().toJson(response);
                                        // On success the pending photos are cleared, the dialog
                                        // closes and the list reloads to show the new balance. A
                                        // failure status keeps the dialog open and shows the
                                        // server message.
                                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            filePathstemp.clear();
                                            Tools.toast(KhataBookDetailActivity.this,
                                                    "" + response.getMessage(), 2);
                                            dialog.dismiss();
                                            initCode();
                                        } else {
                                            Tools.toast(KhataBookDetailActivity.this,
                                                    "" + response.getMessage(), 1);
                                        }
                                    }
                                });

                    } else {
                        et_address.requestFocus();
                        Tools.toast(KhataBookDetailActivity.this, "" + preferenceManager.getJSONKeyStringObject("enter_valid_amount"), 1);
                    }
                } else {
                    et_address.requestFocus();
                    Tools.toast(KhataBookDetailActivity.this, "" + preferenceManager.getJSONKeyStringObject("enter_valid_amount"), 1);
                }
            }
        });
        // Shows the dialog only if it is not already showing.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Opens the transaction dialog whose add button carries the "accept_payment" label and sends
     * transaction id "1". Validation, photos and reload follow the same steps as
     * linearAcceptPayment.
     */
    @OnClick(R.id.linearGiveCredit)
    @SuppressLint("all")
    public void linearGiveCredit() {
        Dialog dialog = new Dialog(KhataBookDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer_credit);

        Button btn_emergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_address = dialog.findViewById(R.id.et_address);
        Button btn_emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_remark = dialog.findViewById(R.id.et_remark);
        TextInputLayout TilAmount = dialog.findViewById(R.id.TilAmount);
        TextInputLayout TilRemark = dialog.findViewById(R.id.TilRemark);
        // Rebinds the shared photo views to this dialog before the add-photo listener is installed
        // below.
        recy_bill_image = dialog.findViewById(R.id.recy_bill_image);
        lin_camera = dialog.findViewById(R.id.lin_camera);

        et_address.setLongClickable(false);
        TilAmount.setHint(preferenceManager.getJSONKeyStringObject("amount_khatabook") + "*");
        TilRemark.setHint(preferenceManager.getJSONKeyStringObject("remark"));
        btn_emergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Same one-decimal-point rule as in linearAcceptPayment: once a "." is present, only
        // digits are accepted.
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    et_address.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    et_address.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_name.setText(customer.getCustomerName());
        et_name.setInputType(InputType.TYPE_NULL);
        btn_emergency_add.setText(preferenceManager.getJSONKeyStringObject("accept_payment"));
        btn_emergency_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.hideSoftKeyboard(KhataBookDetailActivity.this, dialog.getWindow().getDecorView());
                // Clears the shared pending photos on cancel, so they are not uploaded with a
                // later transaction.
                filePathstemp.clear();
                dialog.dismiss();
            }
        });

        lin_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });

        btn_emergency_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same amount checks as linearAcceptPayment: empty input, a lone "." and values
                // not above zero all show the invalid-amount toast.
                if (Tools.getOnlyStrings(et_address.getText().toString()) != null && Tools.getOnlyStrings(et_address.getText().toString()).length() < 1) {
                    if (et_address.getText().toString().length() > 0 && !et_address.getText().toString().equalsIgnoreCase(".") && Float.parseFloat(et_address.getText().toString()) > 0) {
                        RequestBody reqAction = RequestBody.create(MediaType.parse("multipart/form-data"), "addTransaction");
                        RequestBody reqSId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getSocietyId());
                        RequestBody reqUserId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getRegisteredUserId());
                        RequestBody reqUnitId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getUnitId());
                        RequestBody reqTransactionAmount = RequestBody.create(MediaType.parse("multipart/form-data"), et_address.getText().toString());
                        RequestBody reqRemark = RequestBody.create(MediaType.parse("multipart/form-data"), et_remark.getText().toString());
                        // Transaction id "1" is the only request field that differs from the
                        // linearAcceptPayment dialog.
                        RequestBody reqTransactionId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                        RequestBody reqCustomerId = RequestBody.create(MediaType.parse("multipart/form-data"), customer.getFinbookCustomerId());
                        RequestBody reqLangId = RequestBody.create(MediaType.parse("multipart/form-data"), preferenceManager.getLanguageId());
                        tools.showLoading();
                        // Every pending photo, at most four, is compressed and added as a
                        // bill_photo[index] part.
                        ArrayList<MultipartBody.Part> imgList = new ArrayList<>();
                        for (int m = 0; m < filePathstemp.size(); m++) {
                            imgList.add(prepareFilePart("bill_photo[" + m + "]", filePathstemp.get(m).getUrl()));
                        }
                        call.addCustomerTransaction(reqAction, reqSId, reqUserId, reqUnitId, reqCustomerId, reqTransactionAmount,
                                        reqTransactionId, reqRemark, imgList, reqLangId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        tools.stopLoading();
                                        Log.d("retrofitCall", "onError: " + e);
                                    }

                                    @Override
                                    public void onNext(Object object) {
                                        CommonResponse response = (CommonResponse) object;
                                        tools.stopLoading();
                                        new Gson().toJson(response);
                                        // Success clears photos, closes the dialog and refetches.
                                        // Otherwise the server message shows and the entries stay
                                        // for a retry.
                                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                            filePathstemp.clear();
                                            Tools.toast(KhataBookDetailActivity.this,
                                                    "" + response.getMessage(), 2);
                                            dialog.dismiss();
                                            initCode();
                                        } else {
                                            Tools.toast(KhataBookDetailActivity.this,
                                                    "" + response.getMessage(), 1);
                                        }
                                    }
                                });

                    } else {
                        et_address.requestFocus();
                        Tools.toast(KhataBookDetailActivity.this, "" + preferenceManager.getJSONKeyStringObject("enter_valid_amount"), 1);
                    }
                } else {
                    et_address.requestFocus();
                    Tools.toast(KhataBookDetailActivity.this, "" + preferenceManager.getJSONKeyStringObject("enter_valid_amount"), 1);
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Offers camera, gallery or cancel. The first two open ClickImageActivity after their
     * permission checks, and the result arrives in waitResultForPhoto.
     */
    private void openImageChooser() {
        // An empty VM policy turns off StrictMode's VM checks for the process before file-based
        // camera or gallery screens are opened.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] sequences = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(sequences, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The chosen item is identified by comparing its text with the same localized
                // strings used to build the list.
                if (sequences[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                    Permissions.check(KhataBookDetailActivity.this/*context*/, android.Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            // Camera capture asks for the camera permission first, then the
                            // storage permissions, and only then launches the capture screen.
                            Permissions.check(KhataBookDetailActivity.this/*context*/, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    Intent nextScreen = new Intent(KhataBookDetailActivity.this, ClickImageActivity.class);
                                    // picCount tells the picker how many photos may still be
                                    // added, e.g. 4 - 1 = 3 when one photo is already pending.
                                    nextScreen.putExtra("picCount", (4 - filePathstemp.size()));
                                    nextScreen.putExtra("isGallery", false);
                                    waitResultForPhoto.launch(nextScreen);
                                }
                            });
                        }
                    });
                } else if (sequences[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                    // The gallery needs only the storage permissions before the picker opens in
                    // gallery mode.
                    Permissions.check(KhataBookDetailActivity.this/*context*/, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            Intent nextScreen = new Intent(KhataBookDetailActivity.this, ClickImageActivity.class);
                            nextScreen.putExtra("picCount", (4 - filePathstemp.size()));
                            nextScreen.putExtra("isGallery", true);
                            waitResultForPhoto.launch(nextScreen);
                        }
                    });

                } else if (sequences[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @OnClick(R.id.relaCall)
    public void relaCall() {
        // Hands the customer's stored mobile number to the dialer helper.
        Tools.callDialer(this, customer.getCustomerMobile());
    }

    @OnClick(R.id.relaMessage)
    public void relaMessage() {
        // A reminder opens only when the last fetch reported money due and the balance, with
        // commas stripped, is above zero; "1,250.00" parses to 1250.0. Otherwise the no-due toast
        // shows.
        if (isDue && getDueAmount != null && Float.parseFloat(getDueAmount.replace(",", "")) > 0)
            new PaymentReminderDialogFragment(customer, getDueAmount,
                    sendReminderMsg, true).show(getSupportFragmentManager(), "Dialog");
        else
            Tools.toast(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_due_amount"), VariableBag.ERROR);
    }

    /**
     * Asks for confirmation, then sends "deleteCustomer". Success closes this screen, since the
     * customer and their transactions no longer exist on the server.
     */
    private void deleteCustomerProfile() {
        FincasysDialog dialog = new FincasysDialog(this, 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("delete_customer"));
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("all_transaction_of_this_customer_will_also_be_deleted"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Cancel only closes the confirmation and sends nothing.
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
            @Override
            public void onClick(FincasysDialog dialog) {
                tools.showLoading();
                call.deleteKhataCustomer("deleteCustomer", preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("retrofitCall", "onError: " + e);
                                tools.stopLoading();
                            }

                            @Override
                            public void onNext(Object object) {
                                CommonResponse response = (CommonResponse) object;
                                Log.d("retrofitCall", "onNext: " + response);
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                    // Closes the screen on success, returning to whatever launched
                                    // it.
                                    finish();
                                } else {
                                    Tools.toast(KhataBookDetailActivity.this,
                                            "" + response.getMessage(), 3);
                                }
                            }
                        });
                // The confirmation closes as soon as the request is sent; the loader covers the
                // wait, and a failure status is reported by toast.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the edit dialog prefilled from the shared customer. Its name and number views go into
     * fields so the contact picker can overwrite them.
     */
    private void editCustomerProfile() {
        Dialog dialog = new Dialog(KhataBookDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_customer);

        et_emergency_name = dialog.findViewById(R.id.et_name);
        et_number = dialog.findViewById(R.id.et_number);
        ImageView ll_browse_emergency_call = dialog.findViewById(R.id.browsecall);
        Button btn_emergency_cancel = dialog.findViewById(R.id.btn_cemergency_ancel);
        EditText et_address = dialog.findViewById(R.id.et_address);
        Button btn_emergency_add = dialog.findViewById(R.id.btn_emergency_add);
        TextInputLayout addCustomerDialogTilCustName = dialog.findViewById(R.id.addCustomerDialogTilCustName);
        TextInputLayout addCustomerDialogTilMobileNo = dialog.findViewById(R.id.addCustomerDialogTilMobileNo);
        TextInputLayout addCustomerDialogTilAddress = dialog.findViewById(R.id.addCustomerDialogTilAddress);
        addCustomerDialogTilCustName.setHint(preferenceManager.getJSONKeyStringObject("customer_name") + "*");
        addCustomerDialogTilMobileNo.setHint(preferenceManager.getJSONKeyStringObject("mobile_no_visitor_dialog") + "*");
        addCustomerDialogTilAddress.setHint(preferenceManager.getJSONKeyStringObject("address"));
        btn_emergency_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));

        et_emergency_name.setText(customer.getCustomerName());
        et_number.setText(customer.getCustomerMobile());
        et_address.setText(customer.getCustomerAddress());
        btn_emergency_add.setText(preferenceManager.getJSONKeyStringObject("update"));

        // The browse icon explains why contacts access is needed, then runs the permission check
        // and opens the contact picker.
        ll_browse_emergency_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog();
            }
        });

        // Save passes this dialog's address field and the dialog itself, so saveCustomer can read
        // the address and close the dialog.
        btn_emergency_add.setOnClickListener(view -> saveCustomer(et_address, dialog, view));

        btn_emergency_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.hideSoftKeyboard(KhataBookDetailActivity.this, dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the flag each time the screen returns to the foreground.
        isNewIntent = true;
    }

    /**
     * Requires a non-empty name and a mobile of more than seven characters; "9876543" (seven) is
     * rejected. The address is sent as typed, even when empty.
     */
    private void saveCustomer(EditText et_address, Dialog dialog, View view) {
        if (et_emergency_name != null && et_emergency_name.length() > 0) {
            // length() counts the characters currently in the field, so eight characters is the
            // shortest mobile accepted.
            if (et_number != null && et_number.length() > 7) {
                tools.showLoading();
                call.editKhataCustomer("editCustomer", preferenceManager.getSocietyId(),
                                preferenceManager.getRegisteredUserId(), customer.getFinbookCustomerId(),
                                et_emergency_name.getText().toString(), et_number.getText().toString(),
                                et_address.getText().toString(),
                                preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                tools.stopLoading();
                                Log.d("retrofitCall", "onError: " + e);
                            }

                            @Override
                            public void onNext(Object object) {
                                CommonResponse response = (CommonResponse) object;
                                Log.d("retrofitCall", "onNext: " + response);
                                tools.stopLoading();
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    Tools.hideSoftKeyboard(KhataBookDetailActivity.this);
                                    // The shared customer is updated only after the server
                                    // confirms, so a failed edit leaves the stored values
                                    // unchanged.
                                    customer.setCustomerAddress(et_address.getText().toString());
                                    customer.setCustomerName(et_emergency_name.getText().toString());
                                    customer.setCustomerMobile(et_number.getText().toString());

                                    // Sets the action bar title. initCode then sets tv_title from
                                    // the updated customer and reloads the list.
                                    Objects.requireNonNull(getSupportActionBar()).setTitle(et_emergency_name.getText().toString());
                                    initCode();
                                    Tools.toast(KhataBookDetailActivity.this,
                                            "" + response.getMessage(), VariableBag.SUCCESS);
                                } else {
                                    Tools.toast(KhataBookDetailActivity.this,
                                            "" + response.getMessage(), VariableBag.ERROR);
                                }
                            }
                        });
                // The dialog closes right after the request is sent, before the response arrives;
                // the outcome is shown by toast.
                dialog.dismiss();
            } else {
                Tools.toast(KhataBookDetailActivity.this,
                        preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
            }
        } else {
            Tools.toast(KhataBookDetailActivity.this,
                    preferenceManager.getJSONKeyStringObject("please_enter_customer_name"), VariableBag.ERROR);
        }
    }

    /**
     * Shows an explanation first. The runtime contacts permission is requested only after the user
     * confirms.
     */
    private void permissionDialog() {
        FincasysDialog dialog = new FincasysDialog(this, 0);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("fincasys_needs_contacts"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setCancelable(false);
        dialog.setConfirmClickListener((dialogInterface) -> {
            onContactPermissionGranted(dialog, dialogInterface);
        });
        dialog.show();
    }

    /**
     * Closes the explanation, then requests READ_CONTACTS. Granted opens the system contact
     * picker, whose result is handled by waitResultForContact; denied shows a toast and nothing is
     * picked.
     */
    private void onContactPermissionGranted(FincasysDialog dialog, FincasysDialog dialogInterface) {
        dialog.dismiss();
        Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_CONTACTS}, getString(R.string.contact_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                waitResultForContact.launch(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Tools.toast(KhataBookDetailActivity.this, preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
            }
        });
    }

    /**
     * Compresses the image at path and sends the file Tools.compressImage returns. The part uses
     * the given field name, e.g. "bill_photo[0]", and that file's name.
     */
    private MultipartBody.Part prepareFilePart(String id, String path) {
        File file = new File(Tools.compressImage(KhataBookDetailActivity.this, path));
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(id, file.getName(), fileBody);
    }

    /**
     * Converts a "yyyy-MM-dd" date from the picker into "dd MMM yyyy", stores it on the shared
     * customer and shows it.
     */
    @SuppressLint("all")
    public void setDateText(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, the stored due date becomes a single space. Its length of 1 fails the
        // greater-than-two check, so the next tap opens the picker with no preselected date.
        String getDate = " ";
        try {
            Date date1 = currentDate.parse(date);
            if (date1 != null) {
                getDate = dateFormat.format(date1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        customer.setDue_date(getDate);
        tv_due_date.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : " + customer.getDue_date());
    }





    /**
     * Opens the reminder dialog with the last fetched balance and message without checking the
     * amount, unlike relaMessage, and passes false where relaMessage passes true.
     */
    @OnClick(R.id.tv_request_payment)
    public void tv_request_payment() {
        new PaymentReminderDialogFragment(customer, getDueAmount,
                sendReminderMsg, false).show(getSupportFragmentManager(), "Dialog");
    }

    /**
     * Fills the static labels from localized strings; onCreate calls it once after binding.
     */
    private void setData() {
        tv_request_payment.setText(preferenceManager.getJSONKeyStringObject("payment_request"));
        TvCredit.setText(preferenceManager.getJSONKeyStringObject("credit"));
        TvDebit.setText(preferenceManager.getJSONKeyStringObject("debit"));
    }
}
