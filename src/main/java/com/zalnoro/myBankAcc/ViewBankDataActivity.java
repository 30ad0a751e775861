/*
 * Shows the stored details of one bank account on a read-only screen. onCreate inflates the
 * layout, binds the views with ButterKnife and installs the toolbar as the action bar with an up
 * arrow. It then fills the caption views from localized strings in PreferenceManager before it
 * reads a serialized BankAccResponse.ListData from the launching intent under the key "bItem".
 * Each value view shows the account's field, or the localized "no_data_avilable" text when that
 * field is empty, and the UPI QR image is shown only when a value exists. Pressing up hides the
 * soft keyboard and finishes the activity.
 */
package com.zalnoro.myBankAcc;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.Objects;

public class ViewBankDataActivity extends AppCompatActivity {

    /**
     * Fields come in pairs: a caption view ending in "View" or named after a label key, which
     * setData fills, and a value view, which onCreate fills from bItem.
     */
    @BindView(R.id.tv_holder_name_view)
    public FincasysTextView tvHolderNameView;
    @BindView(R.id.tv_holder_name)
    public FincasysTextView tvHolderName;
    @BindView(R.id.tv_holder_number_view)
    public FincasysTextView tvHolderNumberView;
    @BindView(R.id.tv_holder_number)
    public FincasysTextView tvHolderNumber;
    @BindView(R.id.tv_holder_acType_view)
    public FincasysTextView tvHolderAcTypeView;
    @BindView(R.id.tv_holder_acType)
    public FincasysTextView tvHolderAcType;
    @BindView(R.id.tv_holder_bName_view)
    public FincasysTextView tvHolderBNameView;
    @BindView(R.id.tv_holder_bName)
    public FincasysTextView tvHolderBName;
    @BindView(R.id.tv_holder_bBranch_view)
    public FincasysTextView tvHolderBBranchView;
    @BindView(R.id.tv_holder_bBranch)
    public FincasysTextView tvHolderBBranch;
    @BindView(R.id.tv_holder_bIFSC_view)
    public FincasysTextView tvHolderBIFSCView;
    @BindView(R.id.tv_holder_bIFSC)
    public FincasysTextView tvHolderBIFSC;
    @BindView(R.id.tv_holder_bSwift_view)
    public FincasysTextView tvHolderBSwiftView;
    @BindView(R.id.tv_holder_bSwift)
    public FincasysTextView tvHolderBSwift;
    @BindView(R.id.tv_holder_remark_view)
    public FincasysTextView tvHolderRemarkView;
    @BindView(R.id.tv_holder_remark)
    public FincasysTextView tvHolderRemark;
    /**
     * Set to GONE when the account has no QR value, so it takes no layout space.
     */
    @BindView(R.id.img_qrcode)
    public ImageView img_qrcode;
    @BindView(R.id.tv_gst_number)
    public FincasysTextView tv_gst_number;
    @BindView(R.id.tv_gst_number_data)
    public FincasysTextView tv_gst_number_data;

    @BindView(R.id.ic_back)
    public ImageView ic_back;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Created in onCreate before setData runs, because setData reads every caption from it.
     */
    public PreferenceManager preferenceManager;
    /**
     * The account shown by this screen; it stays null when the intent has no extras or no "bItem"
     * entry, and then only the captions are filled.
     */
    public BankAccResponse.ListData bItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bank_data);

        // Must follow setContentView so the ids resolve, and must come before setSupportActionBar,
        // which would otherwise receive a null toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        // requireNonNull turns a missing action bar into an immediate NullPointerException, before
        // the next line uses it again.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("bank_account_details"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Captions are filled whether or not any account data arrives.
        setData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast throws ClassCastException if the extra holds a different Serializable type.
            bItem = (BankAccResponse.ListData) bundle.getSerializable("bItem");

            if (bItem != null) {

                // For each text field, an empty string shows the localized placeholder; otherwise
                // concatenation with "" passes the value's string form to setText, so an account
                // type of Savings shows as Savings.
                if (bItem.getAccountHolder().equals("")) {
                    tvHolderName.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderName.setText("" + bItem.getAccountHolder());
                }

                if (bItem.getAccountNumber().equals("")) {
                    tvHolderNumber.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderNumber.setText("" + bItem.getAccountNumber());
                }

                if (bItem.getAccountType().equals("")) {
                    tvHolderAcType.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderAcType.setText("" + bItem.getAccountType());
                }

                if (bItem.getBankName().equals("")) {
                    tvHolderBName.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBName.setText("" + bItem.getBankName());
                }

                if (bItem.getBankBranch().equals("")) {
                    tvHolderBBranch.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBBranch.setText("" + bItem.getBankBranch());
                }

                if (bItem.getIfscCode().equals("")) {
                    tvHolderBIFSC.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBIFSC.setText("" + bItem.getIfscCode());
                }

                if (bItem.getSwiftCode().equals("")) {
                    tvHolderBSwift.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBSwift.setText("" + bItem.getSwiftCode());
                }

                if (bItem.getSwiftCode().equals("")) {
                    tvHolderBSwift.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderBSwift.setText("" + bItem.getSwiftCode());
                }

                if (bItem.getOtherRemark().equals("")) {
                    tvHolderRemark.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tvHolderRemark.setText("" + bItem.getOtherRemark());
                }

                // Null and empty both mean no QR code; equalsIgnoreCase against "" is just an
                // emptiness test.
                if (bItem.getUpiQrCode() != null && !bItem.getUpiQrCode().equalsIgnoreCase("")) {
                    img_qrcode.setVisibility(View.VISIBLE);
                    // The view is made visible first so the image loaded by
                    // Tools.displayImageBanner from the stored value can be seen.
                    Tools.displayImageBanner(ViewBankDataActivity.this, img_qrcode, bItem.getUpiQrCode());
                } else {
                    img_qrcode.setVisibility(View.GONE);
                }

                // This value view pairs with the caption that setData fills from the "tax_number"
                // key.
                if (bItem.getGstNumber().equals("")) {
                    tv_gst_number_data.setText(preferenceManager.getJSONKeyStringObject("no_data_avilable"));
                } else {
                    tv_gst_number_data.setText("" + bItem.getGstNumber());
                }

            }
        }

    }

    private void setData() {
        // Each caption is a localized string looked up by key in PreferenceManager, so the labels
        // follow whatever strings that manager holds.
        tvHolderNameView.setText(preferenceManager.getJSONKeyStringObject("account_holder_name"));
        tvHolderNumberView.setText(preferenceManager.getJSONKeyStringObject("account_number"));
        tvHolderAcTypeView.setText(preferenceManager.getJSONKeyStringObject("account_type"));
        tvHolderBNameView.setText(preferenceManager.getJSONKeyStringObject("bank_name"));
        tvHolderBBranchView.setText(preferenceManager.getJSONKeyStringObject("bank_branch"));
        tvHolderBIFSCView.setText(preferenceManager.getJSONKeyStringObject("ifsc_code"));
        tvHolderBSwiftView.setText(preferenceManager.getJSONKeyStringObject("swift_code"));
        tv_gst_number.setText(preferenceManager.getJSONKeyStringObject("tax_number"));
        tvHolderRemarkView.setText(preferenceManager.getJSONKeyStringObject("other_remark"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled here; any other item goes straight to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The keyboard is hidden before finishing so it is not left open once this screen
            // closes.
            Tools.hideSoftKeyboard(ViewBankDataActivity.this);
            finish();
        }
        // Also reached after finish(), so the returned value always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

}
