/*
 * Takes the current meter reading for one metered bill received in the intent. It previews the
 * units used and their cost while the member types, optionally captures one meter photo, and posts
 * everything as a multipart request. units() is the single check behind both the preview and the
 * submit button. The request's callbacks run on a new background thread and are passed to
 * BillDetailFragmentRunnable on the UI thread, with a code that tells a failure from a response.
 */
package com.zalnoro.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Meter reading for a metered bill (opened from BillDetailFragment with the "bill" extra): the
 * member enters the current reading (and may attach a photo of the meter); the units used
 * (current less previous) and their cost are shown, and addBillUnit records them. The answer is
 * handled by BillDetailFragmentRunnable (ids 2 and 3).
 */
public class CalculateBillUnitActivity extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public Tools tools;
    RestCall call;
    BillResponse.Bill bill;
    String meterPhoto;
    ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_bill_unit);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Every line below dereferences bill, so the activity needs the "bill" extra.
        bill = (BillResponse.Bill) getIntent().getSerializableExtra("bill");

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(bill.getBillName());
        toolbar.setNavigationOnClickListener(v -> finish());
        // A missing previous reading counts as "0": with previous "" and current "120", 120 units
        // are used. A non-numeric previous value makes units() return -1 for any input.
        String previous = bill.getPreviousUnit() == null || bill.getPreviousUnit().isEmpty() ? "0" : bill.getPreviousUnit();
        ((TextView) findViewById(R.id.calculateUnitTvPrevious)).setText(preferenceManager.getJSONKeyStringObject("previous_reading") + " : " + previous);
        ((TextView) findViewById(R.id.calculateUnitTvPrice)).setText(preferenceManager.getJSONKeyStringObject("price_per_unit") + " : "
                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + bill.getUnitPrice());
        TextView tvUsed = findViewById(R.id.calculateUnitTvUsed);
        EditText etCurrent = findViewById(R.id.calculateUnitEtCurrent);
        etCurrent.setHint(preferenceManager.getJSONKeyStringObject("current_reading"));
        etCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every keystroke. A result of -1 blanks the line. Otherwise the
                // line shows units and cost, each passed through Tools.round with 2. For example,
                // previous 100, current 112.5 and unit price "4" give 12.5 units costing 50.
                double used = units(s.toString(), previous);
                tvUsed.setText(used < 0 ? "" : preferenceManager.getJSONKeyStringObject("units_used") + " : " + Tools.round((float) used, 2)
                        + "  " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " "
                        + Tools.round((float) (used * Double.parseDouble(bill.getUnitPrice())), 2));
            }
        });
        ImageView ivPhoto = findViewById(R.id.calculateUnitIvPhoto);
        // Opens ClickImageActivity with picCount 1 and isGallery false. waitResultForPhoto is
        // assigned below but is read only when the image is tapped, after onCreate has finished.
        ivPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            waitResultForPhoto.launch(intent);
        });
        // The result API requires registration before the activity starts, so this must stay in
        // onCreate.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // A cancelled capture keeps any earlier photo and its preview.
                meterPhoto = result.getData().getStringExtra("onPhotoTaken");
                Tools.displayImage(this, ivPhoto, meterPhoto);
            }
        });
        Button btnSubmit = findViewById(R.id.calculateUnitBtnSubmit);
        btnSubmit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        btnSubmit.setOnClickListener(v -> {
            // Validated again from the field instead of trusting the preview. An equal reading
            // gives 0 units and is accepted. String.valueOf turns 12 units into "12.0".
            double used = units(etCurrent.getText().toString(), previous);
            if (used < 0) {
                etCurrent.setError(preferenceManager.getJSONKeyStringObject("enter_valid_reading"));
            } else {
                submit(previous, etCurrent.getText().toString().trim(), String.valueOf(used));
            }
        });
    }

    /** Units used, or -1 when the reading is not a number at least as high as the previous one. */
    static double units(String current, String previous) {
        try {
            // "95" after "100" gives -1, "100" after "100" gives 0, and "abc" gives -1 through the
            // catch.
            double used = Double.parseDouble(current.trim()) - Double.parseDouble(previous);
            return used < 0 ? -1 : used;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    void submit(String previous, String current, String used) {
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part photo = null;
        // The photo is optional. When one exists, it is compressed through Tools.compressImage and
        // sent as the bill_image part.
        if (meterPhoto != null) {
            File file = new File(Tools.compressImage(this, meterPhoto));
            photo = MultipartBody.Part.createFormData("bill_image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        tools.showLoading();
        // The request body parts are positional, sent as text/plain: the action name addBillUnit,
        // the receive-bill id, the units used, society, full name, user, unit, bill name, previous
        // and current readings, the photo and the language.
        call.getBillLists(RequestBody.create(text, "addBillUnit"), RequestBody.create(text, bill.getReceiveBillId()), RequestBody.create(text, used),
                        RequestBody.create(text, preferenceManager.getSocietyId()), RequestBody.create(text, preferenceManager.getKeyValueString(VariableBag.FULL_NAME)),
                        RequestBody.create(text, preferenceManager.getRegisteredUserId()), RequestBody.create(text, preferenceManager.getUnitId()),
                        RequestBody.create(text, bill.getBillName()), RequestBody.create(text, previous), RequestBody.create(text, current),
                        photo, RequestBody.create(text, preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new BillDetailFragmentRunnable(CalculateBillUnitActivity.this, e, 2));
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        runOnUiThread(new BillDetailFragmentRunnable(CalculateBillUnitActivity.this, commonResponse, 3));
                    }
                });
    }
}
