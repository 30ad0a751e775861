/*
 * Shows one access card request in detail: it reads a card id, an edit flag and an optional card
 * record from the launching intent, fetches the full record over the network, and fills labels,
 * values, a document strip and a vehicle list. The edit flag decides which actions appear: with
 * it, a change-request button that reopens the record in the add/edit screen; without it, approve
 * and reject buttons. Approving asks for confirmation and posts a status change, closing the
 * screen on success, while rejecting opens a dialog fragment with the same card. Network results
 * arrive on a background thread, so each UI update is posted back with runOnUiThread.
 */
package com.zalnoro.accesscard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.AccessCardResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ViewAccessCardDetails;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Uses tools, preferenceManager and getCallSociety, which this class does not declare; onViewReady
 * is the entry point and must set access_card_id and is_edit before SetData starts the fetch.
 */
public class ViewAccessCardDetailsActivity extends BaseActivityClass {
    /**
     * Holds the launching intent's extras; null when the activity was started without any.
     */
    public Bundle bundle;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Id sent with the ViewAccessCard request; stays null if the intent carried no "access_id"
     * extra.
     */
    public String access_card_id;
    /**
     * Each txt label field gets a translated caption in SetData, while its matching Value field is
     * filled from the fetched record in ViewAPICall.
     */
    @BindView(R.id.User_profile)
    public ImageView User_profile;
    @BindView(R.id.txtFirstName)
    public FincasysTextView txtFirstName;
    @BindView(R.id.txtMiddleName)
    public FincasysTextView txtMiddleName;
    @BindView(R.id.txtFirstNameValue)
    public FincasysTextView txtFirstNameValue;
    @BindView(R.id.txtMiddleNameValue)
    public FincasysTextView txtMiddleNameValue;
    @BindView(R.id.txtLastName)
    public FincasysTextView txtLastName;
    @BindView(R.id.txtLastNameValue)
    public FincasysTextView txtLastNameValue;
    @BindView(R.id.txtEmgContactName)
    public FincasysTextView txtEmgContactName;
    @BindView(R.id.txtEmgContactNameValue)
    public FincasysTextView txtEmgContactNameValue;
    @BindView(R.id.txtContactNumber)
    public FincasysTextView txtContactNumber;
    @BindView(R.id.txtContactNumberValue)
    public FincasysTextView txtContactNumberValue;
    @BindView(R.id.txtPersonalEmail)
    public FincasysTextView txtPersonalEmail;
    @BindView(R.id.txtPersonalEmailValue)
    public FincasysTextView txtPersonalEmailValue;
    @BindView(R.id.txtDepartment)
    public FincasysTextView txtDepartment;
    @BindView(R.id.txtDepartmentValue)
    public FincasysTextView txtDepartmentValue;
    @BindView(R.id.txtDesignation)
    public FincasysTextView txtDesignation;
    @BindView(R.id.txtDesignationValue)
    public FincasysTextView txtDesignationValue;
    @BindView(R.id.txtWorkLocation)
    public FincasysTextView txtWorkLocation;
    @BindView(R.id.txtWorkLocationValue)
    public FincasysTextView txtWorkLocationValue;
    @BindView(R.id.txtGovIdProof)
    public FincasysTextView txtGovIdProof;
    @BindView(R.id.ListDoc)
    public RecyclerView ListDoc;
    @BindView(R.id.txtVehicleInfo)
    public FincasysTextView txtVehicleInfo;
    @BindView(R.id.listVehicle)
    public RecyclerView listVehicle;
    @BindView(R.id.btnAddEdit)
    public Button btnAddEdit;
    @BindView(R.id.lytApproveReject)
    public LinearLayout lytApproveReject;
    /**
     * Read from the "is_edit" extra; true selects the change-request layout, false, which is also
     * the value when there are no extras, selects approve and reject.
     */
    public boolean is_edit = false;
    @BindView(R.id.btnReject)
    public Button btnReject;
    @BindView(R.id.btnApprove)
    public Button btnApprove;
    @BindView(R.id.txtNotes)
    public FincasysTextView txtNotes;
    /**
     * Last record returned by ViewAPICall, stored even when its status is not success, so code
     * reading it checks the status again.
     */
    public ViewAccessCardDetails MainviewAccessCardDetails;
    /**
     * Card passed in by the launcher; approve and reject both use it, and approve sends nothing
     * while it is null.
     */
    public AccessCardResponse.AccessCard accessCard;

    /**
     * Layout resource for this screen, holding every view bound by the annotations above.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_view_access_card_details;
    }

    /**
     * Sends a status change for the given card using its access card id and approval id, shows a
     * loader until the reply, and closes the screen when the server reports success.
     */
    void CallApprove(AccessCardResponse.AccessCard card) {
        tools.showLoading();
        // Passes the fixed status value "1" and an empty text argument, together with the society
        // id, user id, user name and language id from preferences.
        getCallSociety().ChangeAccessCardStatus("ChangeAccessCardStatus", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), card.getAccess_card_id(),
                card.getAccessCardApprovalId(), "1",
                "", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // observeOn(Schedulers.newThread()) runs these callbacks off the main
                        // thread, so the loader and toast must be posted to the UI thread.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // Any error from the call, not only a lost connection, ends with the
                            // same translated no-internet message.
                            Toast.makeText(ViewAccessCardDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onNext(Object t) {
                        // The subscriber is untyped and receives Object, so the reply is cast to
                        // CommonResponse before its status and message are read.
                        CommonResponse commonResponse = (CommonResponse) t;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // The server message is shown for success and failure alike; only a
                            // success status closes the screen, so after a failed approve the user
                            // stays here and can try again.
                            Toast.makeText(ViewAccessCardDetailsActivity.this, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                ClosePage();
                            }
                        });
                    }
                });
    }

    /**
     * Sets translated captions, starts the record fetch, then wires the buttons; the fetch result
     * is posted to the UI thread, so it is handled only after this method has returned and the
     * listeners are in place.
     */
    private void SetData() {
        txtFirstName.setText(preferenceManager.getJSONKeyStringObject("first_name"));
        txtMiddleName.setText(preferenceManager.getJSONKeyStringObject("middle_name"));
        txtLastName.setText(preferenceManager.getJSONKeyStringObject("last_name"));
        txtEmgContactName.setText(preferenceManager.getJSONKeyStringObject("sos_person_name"));
        txtContactNumber.setText(preferenceManager.getJSONKeyStringObject("sos_mobile_number"));
        txtPersonalEmail.setText(preferenceManager.getJSONKeyStringObject("email_id"));
        txtDesignation.setText(preferenceManager.getJSONKeyStringObject("designation"));
        txtDepartment.setText(preferenceManager.getJSONKeyStringObject("department"));
        txtWorkLocation.setText(preferenceManager.getJSONKeyStringObject("work_location"));
        txtGovIdProof.setText(preferenceManager.getJSONKeyStringObject("gov_id_proof"));
        txtVehicleInfo.setText(preferenceManager.getJSONKeyStringObject("vehicles"));
        // Vertical list for vehicles; the adapter is attached later in ViewAPICall once the record
        // is known.
        listVehicle.setLayoutManager(new LinearLayoutManager(this));

        btnAddEdit.setText(preferenceManager.getJSONKeyStringObject("change_request"));
        btnApprove.setText(preferenceManager.getJSONKeyStringObject("approve"));
        btnReject.setText(preferenceManager.getJSONKeyStringObject("reject"));
        ViewAPICall();


        // A view keeps a single click listener, so this empty one is replaced by the reject
        // listener assigned further down.
        btnReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        btnApprove.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FincasysDialog dialog = new FincasysDialog(ViewAccessCardDetailsActivity.this, 5);
                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_approve"));
                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("approve"));
                // Not cancelable, so the user has to choose one of the two dialog buttons.
                dialog.setCancelable(false);

                dialog.setCancelClickListener(Dialog::dismiss);
                // Dismisses first, then approves only when a card was passed in; with no
                // "access_card" extra confirming does nothing else.
                dialog.setConfirmClickListener(view -> {
                    dialog.dismiss();
                    if (accessCard != null) {
                        CallApprove(accessCard);
                    }
                });
                dialog.show();
            }
        });
        btnReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Hands the same card and the flag true to the dialog fragment; accessCard is
                // passed as is, even when null.
                DialogFragment dialogFragment = new AddEditAccessCardDialogFragment(accessCard, true);
                dialogFragment.setCancelable(true);
                dialogFragment.show(ft, "PayBillDialogFragment");
            }
        });
        btnAddEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Ignores taps until a record has loaded with a success status, so taps during
                // loading or after a failed fetch do nothing.
                if (MainviewAccessCardDetails != null) {
                    if (MainviewAccessCardDetails.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Intent intent = new Intent(ViewAccessCardDetailsActivity.this, AddEditAccessCardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_edit", true);
                        // Sends the whole record with is_edit true; finish() then removes this
                        // screen from the back stack, so leaving the edit screen does not return
                        // to this record.
                        bundle.putSerializable("viewAccessCardDetails", MainviewAccessCardDetails);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }


                }


            }
        });

    }

    /**
     * Fetches the record for access_card_id, stores it, chooses which action views are visible
     * from is_edit and the record's fields, then fills values, documents, vehicles and the photo.
     */
    private void ViewAPICall() {
        tools.showLoading();
        getCallSociety().ViewAccessCard("ViewAccessCard", access_card_id, preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ViewAccessCardDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                Toast.makeText(ViewAccessCardDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onNext(ViewAccessCardDetails viewAccessCardDetails) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                // Stored before the status check, so MainviewAccessCardDetails may
                                // hold a failed response.
                                MainviewAccessCardDetails = viewAccessCardDetails;
                                if (viewAccessCardDetails.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    // Example: is_edit true, main access id "7", status "2" hides
                                    // approve and reject, shows the change-request button, and
                                    // shows the notes text when the request message is not empty.
                                    if (is_edit) {
                                        // Both branches apply the same button rule, where status
                                        // "4" or "5" hides the change-request button and any other
                                        // value shows it; only the branch for ids other than "0"
                                        // also handles the notes text.
                                        if (MainviewAccessCardDetails.getMain_access_id().equalsIgnoreCase("0")) {
                                            lytApproveReject.setVisibility(View.GONE);
                                            if (MainviewAccessCardDetails.getAccess_card_status().equalsIgnoreCase("4")) {
                                                btnAddEdit.setVisibility(View.GONE);

                                            } else if (MainviewAccessCardDetails.getAccess_card_status().equalsIgnoreCase("5")) {
                                                btnAddEdit.setVisibility(View.GONE);

                                            } else {
                                                btnAddEdit.setVisibility(View.VISIBLE);

                                            }
                                        } else {
                                            lytApproveReject.setVisibility(View.GONE);
                                            if (MainviewAccessCardDetails.getAccess_card_status().equalsIgnoreCase("4")) {
                                                btnAddEdit.setVisibility(View.GONE);

                                            } else if (MainviewAccessCardDetails.getAccess_card_status().equalsIgnoreCase("5")) {
                                                btnAddEdit.setVisibility(View.GONE);

                                            } else {
                                                btnAddEdit.setVisibility(View.VISIBLE);

                                            }
                                             // Notes appear only for a non-empty request message;
                                             // an empty one hides the view.
                                             if (!MainviewAccessCardDetails.getRequest_status_message().equalsIgnoreCase("")) {
                                                 txtNotes.setVisibility(View.VISIBLE);
                                                 txtNotes.setText(MainviewAccessCardDetails.getRequest_status_message());
                                             } else {
                                                 txtNotes.setVisibility(View.GONE);
                                             }


                                        }

                                    } else {
                                        // Without the edit flag approve and reject are shown and
                                        // the change-request button is hidden, whatever the
                                        // record's status.
                                        lytApproveReject.setVisibility(View.VISIBLE);
                                        btnAddEdit.setVisibility(View.GONE);

                                    }

                                    txtFirstNameValue.setText(viewAccessCardDetails.getFirstName());
                                    txtMiddleNameValue.setText(viewAccessCardDetails.getMiddleName());
                                    txtLastNameValue.setText(viewAccessCardDetails.getLastName());
                                    txtEmgContactNameValue.setText(viewAccessCardDetails.getEmergencyContactName());
                                    // Joins country code and number with one space, so "44" and
                                    // "12345" display as "44 12345".
                                    txtContactNumberValue.setText(viewAccessCardDetails.getEmergencyContactCountryCode() + " " + viewAccessCardDetails.getEmergencyContactNumber());
                                    txtPersonalEmailValue.setText(viewAccessCardDetails.getPersonal_email());
                                    txtDepartmentValue.setText(viewAccessCardDetails.getDepartment());
                                    txtDesignationValue.setText(viewAccessCardDetails.getDesignation());
                                    txtWorkLocationValue.setText(viewAccessCardDetails.getWorkLocation());

                                    // A null or empty document list leaves ListDoc without a
                                    // layout manager or adapter.
                                    if (viewAccessCardDetails.getIdProofDoc() != null) {
                                        if (viewAccessCardDetails.getIdProofDoc().size() > 0) {
                                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(ViewAccessCardDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                            ListDoc.setLayoutManager(layoutManager1);
                                            ViewDocAdapter viewDocAdapter = new ViewDocAdapter(ViewAccessCardDetailsActivity.this, viewAccessCardDetails.getIdProofDoc());
                                            ListDoc.setAdapter(viewDocAdapter);
                                            viewDocAdapter.SetpUp(new ViewDocAdapter.ViewDocClick() {
                                                @Override
                                                public void DataOpen(ViewAccessCardDetails.IdProofDoc idProofDoc) {
                                                    // Branches are tried in order and the first match
                                                    // wins; each test is a substring match anywhere in
                                                    // the URL, so ".../scan.png" opens the image
                                                    // fragment and "plan.docx" matches ".doc" in the
                                                    // second branch.
                                                    if (idProofDoc.getDocUrl().contains("jpg") ||
                                                            idProofDoc.getDocUrl().contains("jpeg") ||
                                                            idProofDoc.getDocUrl().contains("png")) {
                                                        (new ImageViewFragment(idProofDoc.getDocUrl(), false, true)).show(getSupportFragmentManager(), "dialogPop");
                                                    } else if (idProofDoc.getDocUrl().contains(".doc") ||
                                                            idProofDoc.getDocUrl().contains(".docx") ||
                                                            idProofDoc.getDocUrl().contains(".ppt") ||
                                                            idProofDoc.getDocUrl().contains(".pptx") ||
                                                            idProofDoc.getDocUrl().contains(".xls") ||
                                                            idProofDoc.getDocUrl().contains(".xlsx") ||
                                                            idProofDoc.getDocUrl().contains(".xlsx") ||
                                                            idProofDoc.getDocUrl().contains(".xlsx")) {
                                                        // Office files are wrapped in an HTML iframe that
                                                        // embeds an online document viewer with the
                                                        // URL-encoded document link, and this markup goes to
                                                        // openFile with ISWEBSITE false.
                                                        String url = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(idProofDoc.getDocUrl()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                                                        openFile(idProofDoc.getDocUrl(), idProofDoc.getDocName(), url, false);
                                                    } else if (idProofDoc.getDocUrl().contains(".txt")) {
                                                        // Text files pass their own URL as the page to load,
                                                        // with ISWEBSITE true.
                                                        openFile(idProofDoc.getDocUrl(), idProofDoc.getDocName(), idProofDoc.getDocUrl(), true);
                                                    } else {
                                                        try {
                                                            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                                                            Uri uri = Uri.parse(idProofDoc.getDocUrl());
                                                            // Everything else goes to an external app; the
                                                            // ".pdf" test lowercases the URL first, unlike the
                                                            // earlier tests, and sets the PDF MIME type.
                                                            if (idProofDoc.getDocUrl().toLowerCase().contains(".pdf")) {
                                                                urlIntent.setDataAndType(uri, "application/pdf");
                                                            } else {
                                                                urlIntent.setData(uri);
                                                            }
                                                            // FLAG_ACTIVITY_NEW_TASK starts the viewer as a new
                                                            // task.
                                                            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(urlIntent);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            // If the first launch throws, it retries with only
                                                            // the URI and no MIME type or flag; if that also
                                                            // fails, a long toast reports that no app is
                                                            // installed.
                                                            try {
                                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                                i.setData(Uri.parse(idProofDoc.getDocUrl()));
                                                                startActivity(i);
                                                            } catch (Exception i) {
                                                                i.printStackTrace();
                                                                Tools.toast(ViewAccessCardDetailsActivity.this, preferenceManager.getJSONKeyStringObject("app_not_installed"), Toast.LENGTH_LONG);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }


                                    // The heading and list are shown only when at least one
                                    // vehicle is present; otherwise both are hidden.
                                    if (viewAccessCardDetails.getVehicle() != null && viewAccessCardDetails.getVehicle().size() > 0) {
                                        txtVehicleInfo.setVisibility(View.VISIBLE);
                                        listVehicle.setVisibility(View.VISIBLE);
                                        ViewVehicleAdapter vehicleAdapter = new ViewVehicleAdapter(ViewAccessCardDetailsActivity.this, viewAccessCardDetails.getVehicle());
                                        listVehicle.setAdapter(vehicleAdapter);
                                    } else {
                                        txtVehicleInfo.setVisibility(View.GONE);
                                        listVehicle.setVisibility(View.GONE);
                                    }
                                    // The applicant photo is loaded last, after the text and lists
                                    // are filled.
                                    Tools.displayImage(ViewAccessCardDetailsActivity.this, User_profile, viewAccessCardDetails.getApplicantPhoto());
                                } else {
                                    // On a non-success status only the server message is toasted,
                                    // and the action views keep their layout defaults; the "" +
                                    // turns a null message into the text null.
                                    Toast.makeText(ViewAccessCardDetailsActivity.this, "" + viewAccessCardDetails.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                });
    }

    /**
     * Closes the screen; CallApprove calls it after a successful approve.
     */
    public void ClosePage() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the base implementation is still
        // called afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar, reads the extras, then calls SetData, which starts the network fetch.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull throws if no action bar exists after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("view_access_card"));


        // Extras must be read before SetData because ViewAPICall sends access_card_id and its
        // result handler reads is_edit.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            access_card_id = bundle.getString("access_id");
            is_edit = bundle.getBoolean("is_edit");
            accessCard = (AccessCardResponse.AccessCard) bundle.getSerializable("access_card");


        }
        SetData();
    }


    /**
     * Starts WebViewActivity with JSURL as the page to load, viewURL as the download link, subject
     * as the document name and ISWEBSITE as given.
     */
    public void openFile(String viewURL, String subject, String JSURL, Boolean
            ISWEBSITE) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEBURL", JSURL);
        intent.putExtra("ISWEBSITE", ISWEBSITE);
        intent.putExtra("DOCNAME", subject);
        intent.putExtra("DOWNLOADURL", viewURL);
        startActivity(intent);
    }
}
