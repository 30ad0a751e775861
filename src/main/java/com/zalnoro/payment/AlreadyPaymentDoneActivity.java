/*
 * onCreate binds the views with ButterKnife, builds an authenticated RestCall and reads the
 * required payload. It then labels the form with strings looked up by key in PreferenceManager and
 * prefills the amount. The payment-type spinner shows or hides the cheque and bank sections, the
 * date field opens a picker, and tapping the image starts ClickImageActivity, whose result is kept
 * in fileStr. save checks the amount, the minimum, the date and the cheque number in that order,
 * stopping at the first failure, then posts every field plus an optional compressed photo as
 * multipart parts. The reply is handled on the UI thread: success clears fileStr and closes the
 * screen, while a server refusal shows a dialog and keeps the form.
 */
package com.zalnoro.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Reports a payment made outside the app (cash, cheque, bank transfer) for a maintenance bill,
 * another bill or a penalty, as the "paymentPayload" (AlreadyPaymentDonePayload) describes it.
 * The report goes to payment_request_controller.php (addRequest) for the committee to confirm;
 * until then the bill screens show the request and offer to cancel it.
 */
public class AlreadyPaymentDoneActivity extends AppCompatActivity {

    @BindView(R.id.tvTransactionAmount)
    public TextView tvTransactionAmount;
    @BindView(R.id.tvTransactionDate)
    public TextView tvTransactionDate;
    @BindView(R.id.tvTransactionRemark)
    public TextView tvTransactionRemark;
    @BindView(R.id.tvSelectTransactionPhoto)
    public TextView tvSelectTransactionPhoto;
    @BindView(R.id.tvMinimumAmountText)
    public TextView tvMinimumAmountText;
    @BindView(R.id.tvBankName)
    public TextView tvBankName;
    @BindView(R.id.tvChequeNo)
    public TextView tvChequeNo;
    @BindView(R.id.edtBankName)
    public EditText edtBankName;
    @BindView(R.id.edtTransactionAmount)
    public EditText edtTransactionAmount;
    @BindView(R.id.edtTransactionDate)
    public EditText edtTransactionDate;
    @BindView(R.id.edtTransactionRemark)
    public EditText edtTransactionRemark;
    @BindView(R.id.edtChequeNo)
    public EditText edtChequeNo;
    @BindView(R.id.spinnerTransactionType)
    public Spinner spinnerTransactionType;
    @BindView(R.id.btnSavePaymentDetails)
    public Button btnSavePaymentDetails;
    @BindView(R.id.imgTransactionPhoto)
    public PorterShapeImageView imgTransactionPhoto;
    @BindView(R.id.llBank)
    public LinearLayout llBank;
    @BindView(R.id.llCheque)
    public LinearLayout llCheque;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Built once in onCreate from the base URL, API key, user id and a password that
     * Tools.getCurrentPassword derives from the society id, user id and mobile. save uses it for
     * every submit.
     */
    public RestCall call;
    /** The picked receipt photo, sent with the report; cleared once the report is saved. */
    public String fileStr;
    /**
     * Required: onCreate dereferences it at once, so starting without the "paymentPayload" extra
     * fails. It supplies the title, the amount rules and the ids sent with the report.
     */
    AlreadyPaymentDonePayload payload;
    /**
     * Spinner labels in position order. save sends the label at the selected position as the
     * payment type, and both the listener and save give positions 0 and 1 fixed meanings, so the
     * array's order must match.
     */
    String[] paymentTypes;
    /**
     * Registered in onCreate, as the result API requires before the activity starts, and launched
     * from imgTransactionPhoto.
     */
    ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_payment_done);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        payload = (AlreadyPaymentDonePayload) getIntent().getSerializableExtra("paymentPayload");
        // The paidFor text serves as both the screen title and the paid-for field in the request.
        toolBar.setTitle(payload.getPaidFor());
        toolBar.setNavigationOnClickListener(v -> finish());

        tvTransactionAmount.setText(preferenceManager.getJSONKeyStringObject("amount"));
        tvTransactionDate.setText(preferenceManager.getJSONKeyStringObject("payment_date"));
        tvTransactionRemark.setText(preferenceManager.getJSONKeyStringObject("remark"));
        tvSelectTransactionPhoto.setText(preferenceManager.getJSONKeyStringObject("select_payment_receipt"));
        tvBankName.setText(preferenceManager.getJSONKeyStringObject("bank_name"));
        tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("cheque_number"));
        btnSavePaymentDetails.setText(preferenceManager.getJSONKeyStringObject("submit"));

        // Prefilled as text; save later sends whatever text the field holds, not the parsed
        // number.
        edtTransactionAmount.setText(payload.getTransactionAmount());
        // Only a bill that accepts a custom amount lets the member change it (down to the minimum).
        edtTransactionAmount.setEnabled(payload.isCustomAmount());
        // The hint appears only for a custom-amount bill with a non-empty minimum. It reads label,
        // " : ", the currency text, a space and the minimum, so a minimum of 500 ends in the
        // currency and 500. save reuses this exact text as its error.
        if (payload.isCustomAmount() && payload.getMinimumAmount() != null && payload.getMinimumAmount().length() > 0) {
            tvMinimumAmountText.setVisibility(View.VISIBLE);
            tvMinimumAmountText.setText(preferenceManager.getJSONKeyStringObject("minimum_amount") + " : "
                    + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + payload.getMinimumAmount());
        } else {
            tvMinimumAmountText.setVisibility(View.GONE);
        }

        // Cash needs nothing more, a cheque its bank and number, a transfer its bank.
        paymentTypes = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("already_paid_payment_types"));
        Tools.setSpinnerValue(this, spinnerTransactionType, paymentTypes);
        spinnerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 alone shows the cheque section, and every position except 0 shows the
                // bank section. Hiding a section does not clear its fields, and save sends both
                // the bank and cheque fields whatever the type.
                llCheque.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                llBank.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Not focusable, so a tap opens the date dialog instead of the keyboard, and the text
        // changes only through the dialog's callback.
        edtTransactionDate.setFocusable(false);
        edtTransactionDate.setOnClickListener(v -> new DateSelectDialogFragment("", true, false,
                date -> edtTransactionDate.setText(date)).show(getSupportFragmentManager(), "date"));
        btnSavePaymentDetails.setOnClickListener(v -> save());

        // Only an OK result with data replaces the photo; a cancelled pick keeps the earlier
        // fileStr and image.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The picked path comes back in the "onPhotoTaken" extra; it is shown at once and
                // kept for save.
                fileStr = result.getData().getStringExtra("onPhotoTaken");
                Tools.displayImage(this, imgTransactionPhoto, fileStr);
            }
        });
    }

    /**
     * Bound by ButterKnife.bind in onCreate. Passes picCount 1 and isGallery true to
     * ClickImageActivity and gets the answer through waitResultForPhoto.
     */
    @OnClick(R.id.imgTransactionPhoto)
    public void imgTransactionPhoto() {
        Intent intent = new Intent(this, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        waitResultForPhoto.launch(intent);
    }

    /**
     * Stops at the first failed check, marking the field or showing a toast, and sends the request
     * only when every check passes.
     */
    void save() {
        String amount = edtTransactionAmount.getText().toString().trim();
        float value;
        try {
            // Empty or unparsable text counts as 0, so "abc", "" and "0" all fail the next check,
            // while "250.5" passes.
            value = amount.isEmpty() ? 0 : Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            edtTransactionAmount.setError(preferenceManager.getJSONKeyStringObject("enter_valid_amount"));
            return;
        }
        // Same condition as the hint in onCreate. With a minimum of "500", an entered 450 is
        // rejected with the hint text, while 500 passes because only a lower value fails.
        if (payload.isCustomAmount() && payload.getMinimumAmount() != null && payload.getMinimumAmount().length() > 0
                && value < Float.parseFloat(payload.getMinimumAmount())) {
            edtTransactionAmount.setError(tvMinimumAmountText.getText());
            return;
        }
        if (edtTransactionDate.getText().length() == 0) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_payment_date"), VariableBag.ERROR);
            return;
        }
        // The spinner position picks the type; position 1 needs a cheque number and shows the
        // cheque_number label as the error.
        int type = spinnerTransactionType.getSelectedItemPosition();
        if (type == 1 && edtChequeNo.getText().toString().trim().isEmpty()) {
            edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("cheque_number"));
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // Stays null when no photo was picked and is then passed as null. Otherwise a compressed
        // copy of the image is sent under the form field "attachment".
        MultipartBody.Part attachment = null;
        if (fileStr != null) {
            File file = new File(Tools.compressImage(this, fileStr));
            attachment = MultipartBody.Part.createFormData("attachment", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // The loader is stopped in both callbacks, each time after switching to the UI thread.
        tools.showLoading();
        // Every field is a plain-text part of the same type, so their order must match the
        // parameters of RestCall.addAlreadyPaidPayment exactly; a swap would still compile. The
        // amount goes as the trimmed text typed, the type as the selected label, and the payload
        // ids as given. Callbacks are observed on a new thread rather than the main one, which is
        // why both wrap their work in runOnUiThread.
        call.addAlreadyPaidPayment(RequestBody.create(text, "addRequest"), RequestBody.create(text, preferenceManager.getSocietyId()),
                        RequestBody.create(text, preferenceManager.getUnitId()), RequestBody.create(text, preferenceManager.getRegisteredUserId()),
                        RequestBody.create(text, preferenceManager.getKeyValueString(VariableBag.FULL_NAME)),
                        RequestBody.create(text, preferenceManager.getKeyValueString(VariableBag.USER_TYPE)),
                        RequestBody.create(text, payload.getPaidFor()), RequestBody.create(text, amount),
                        RequestBody.create(text, edtTransactionDate.getText().toString()),
                        RequestBody.create(text, paymentTypes[type]), RequestBody.create(text, edtTransactionRemark.getText().toString()),
                        RequestBody.create(text, payload.getRequestType()), RequestBody.create(text, payload.getMaintenanceId()),
                        RequestBody.create(text, payload.getReceivedMaintenanceId()), RequestBody.create(text, payload.getBillMasterId()),
                        RequestBody.create(text, payload.getReceivedBillId()), RequestBody.create(text, payload.getPenaltyId()),
                        RequestBody.create(text, payload.getBalanceSheetId()), RequestBody.create(text, edtBankName.getText().toString()),
                        RequestBody.create(text, edtChequeNo.getText().toString()), attachment)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whatever its cause, shows the no_internet_connection text,
                        // stops the loader and closes the screen, so the entered details are lost.
                        runOnUiThread(() -> {
                            Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.INFO);
                            tools.stopLoading();
                            finish();
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // Status is compared with VariableBag.SUCCESS_CODE, ignoring case. Any
                            // other value shows the server's message in a dialog that only its OK
                            // button closes, and the form stays open for another try.
                            if (!commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                FincasysDialog dialog = new FincasysDialog(AlreadyPaymentDoneActivity.this, FincasysDialog.WARNING_TYPE);
                                dialog.setTitleText(commonResponse.getMessage());
                                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                dialog.setConfirmClickListener(FincasysDialog::dismiss);
                                dialog.setCancelable(false);
                                dialog.show();
                                return;
                            }
                            // Only a saved report clears the photo and closes the screen, after a
                            // toast with the server's message.
                            fileStr = null;
                            Tools.toast(AlreadyPaymentDoneActivity.this, commonResponse.getMessage(), 2);
                            finish();
                        });
                    }
                });
    }
}
