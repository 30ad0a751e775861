/*
 * Shows one passbook entry from the intent extras and lets the member add bill photos, delete one
 * photo or delete the whole entry through the REST service. The entry and its customer arrive as
 * serialized extras, and the entry's bill photos are copied into photos, which the grid adapter
 * draws and deletePhoto shrinks. Adding a photo goes through an option dialog, ClickImageActivity
 * and waitResultForPhoto to uploadPhotos; deleting the entry goes through confirmDelete to
 * deleteTransaction. Every server call ends in a ChangeSubscriber, which sets RESULT_OK on success
 * and closes the screen after an upload or an entry delete, but not after a photo delete.
 */
package com.zalnoro.finBook;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.networkResponce.KhataTransactionResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One khata passbook entry (opened from KhataBookDetailActivity): amount, date, remark and bill
 * photos. The member can add bill photos, delete a photo or delete the entry; any change returns
 * RESULT_OK so the passbook reloads.
 */
public class KhataBookTransectionDetailsActivity extends AppCompatActivity {

    PreferenceManager preferenceManager;
    Tools tools;
    RestCall call;
    /**
     * The entry shown: its passbook id goes to deleteTransaction and uploadPhotos, and
     * uploadPhotos also resends its remark.
     */
    KhataTransactionResponse.Tansaction tansaction;
    /**
     * The entry's customer: its name titles the toolbar and its id is sent with each of the three
     * server calls.
     */
    KhataCustomerListResponse.Customer customer;
    /**
     * Bill photos in the order the entry lists them; the adapter draws this same list, and
     * deletePhoto removes from it by index, so positions in the grid and in this list must stay in
     * step.
     */
    final List<UpdateImageHelper> photos = new ArrayList<>();
    AddTransectionImageAdapter photoAdapter;
    /**
     * Receives the pictures from ClickImageActivity; it is registered in onCreate because the
     * Activity Result API requires registration before the activity starts.
     */
    ActivityResultLauncher<Intent> waitResultForPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khata_book_transection_details);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Authenticated client built from the stored base URL, API key and user id, plus a
        // password that Tools.getCurrentPassword derives from the society id, user id and mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Both extras are required: the toolbar title and the text views below dereference them
        // without null checks.
        tansaction = (KhataTransactionResponse.Tansaction) getIntent().getSerializableExtra(VariableBag.DATA);
        customer = (KhataCustomerListResponse.Customer) getIntent().getSerializableExtra(VariableBag.CUSTOMER);

        // The title is the customer's name, and back navigation just finishes, keeping any result
        // already set; below, the type label shows 'credit' only for amount type "0" and 'debit'
        // for any other value, null included.
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(customer.getCustomerName());
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.khataDetailsTvAmount)).setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + tansaction.getAmount());
        ((TextView) findViewById(R.id.khataDetailsTvType)).setText(preferenceManager.getJSONKeyStringObject("0".equals(tansaction.getAmountType()) ? "credit" : "debit"));
        ((TextView) findViewById(R.id.khataDetailsTvDate)).setText(tansaction.getCreatedDate());
        ((TextView) findViewById(R.id.khataDetailsTvRemark)).setText(tansaction.getRemark());

        // An entry without bill photos leaves the list empty; each photo keeps its server id so
        // deletePhoto can name it in the request.
        if (tansaction.getBillPhoto() != null) {
            for (KhataTransactionResponse.BillPhoto photo : tansaction.getBillPhoto()) {
                photos.add(new UpdateImageHelper(photo.getBillPhoto(), false, photo.getFinbookBillPhotoId(), ""));
            }
        }
        RecyclerView recyPhotos = findViewById(R.id.khataDetailsRecyPhotos);
        // Three photos per grid row.
        recyPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new AddTransectionImageAdapter(this, photos, false);
        // Delete taps go to deletePhoto with the tapped position; image taps open the full picture
        // in ImageViewFragment.
        photoAdapter.setUpInterFace(new AddTransectionImageAdapter.Clickdelete() {
            @Override
            public void click(String path, int pos, boolean isGallery) {
                deletePhoto(pos);
            }

            @Override
            public void clickImage(String path, int position, boolean isGallery) {
                new ImageViewFragment(path, false).show(getSupportFragmentManager(), "dialogPop");
            }
        });
        recyPhotos.setAdapter(photoAdapter);

        Button btnAddPhoto = findViewById(R.id.khataDetailsBtnAddPhoto);
        btnAddPhoto.setText(preferenceManager.getJSONKeyStringObject("add_bill_photo"));
        // The options are ordered take photo, gallery, cancel, and pickPhotoSource relies on that
        // order through the item index.
        btnAddPhoto.setOnClickListener(v -> {
            CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                    preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                    preferenceManager.getJSONKeyStringObject("cancel")};
            new AlertDialog.Builder(this)
                    .setTitle(preferenceManager.getJSONKeyStringObject("select_option"))
                    .setItems(options, new KhataBookDetailPhotoOptionListener(this, options, 0))
                    .show();
        });
        Button btnDelete = findViewById(R.id.khataDetailsBtnDelete);
        btnDelete.setText(preferenceManager.getJSONKeyStringObject("delete"));
        btnDelete.setOnClickListener(new KhataBookDetailDeleteClickListener(this, 0));

        // Only a successful result with a non-empty "listPic" list starts an upload; backing out
        // of the picker does nothing.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                ArrayList<String> picked = result.getData().getStringArrayListExtra("listPic");
                if (picked != null && !picked.isEmpty()) {
                    uploadPhotos(picked);
                }
            }
        });
    }

    /** The delete button (KhataBookDetailDeleteClickListener): asks, then deletes the entry. */
    public static void confirmDelete(KhataBookTransectionDetailsActivity activity, View view) {
        FincasysDialog dialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);
        dialog.setTitleText(activity.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        dialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelText(activity.preferenceManager.getJSONKeyStringObject("cancel"));
        // Cancel only dismisses; no request is sent.
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(d -> {
            d.dismiss();
            activity.deleteTransaction();
        });
        dialog.show();
    }

    /** The photo source picked in the add-photo list (KhataBookDetailPhotoOptionListener). */
    public static void pickPhotoSource(KhataBookTransectionDetailsActivity activity, CharSequence[] options, DialogInterface dialog, int item) {
        dialog.dismiss();
        // Item 0 opens ClickImageActivity for the camera and item 1 for the gallery (isGallery
        // true), both with picCount 4; item 2, cancel, only dismisses.
        if (item < 2) {
            Intent intent = new Intent(activity, ClickImageActivity.class);
            intent.putExtra("picCount", 4);
            intent.putExtra("isGallery", item == 1);
            activity.waitResultForPhoto.launch(intent);
        }
    }

    void deleteTransaction() {
        // The request runs on the io scheduler and its answer arrives on the main thread, where
        // ChangeSubscriber touches views; closeOnSuccess is true because the entry no longer
        // exists.
        tools.showLoading();
        call.deleteTransaction("deleteTransaction", preferenceManager.getSocietyId(), tansaction.getFinbookPassbookId(), "1",
                        customer.getFinbookCustomerId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeSubscriber(true));
    }

    void deletePhoto(int pos) {
        tools.showLoading();
        // pos indexes photos, so it must be the tapped photo's current position; that photo's
        // server id is read before the request starts.
        call.deleteKhataBillImage("deleteBillPhoto", preferenceManager.getSocietyId(), customer.getFinbookCustomerId(),
                        photos.get(pos).getId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeSubscriber(false) {
                    // The photo leaves the local list only on a success status, before the base
                    // handler toasts and sets RESULT_OK; the screen stays open so further photos
                    // can be managed.
                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            photos.remove(pos);
                            photoAdapter.notifyDataSetChanged();
                        }
                        super.onNext(response);
                    }
                });
    }

    void uploadPhotos(List<String> paths) {
        // Every text field and every file part uses the multipart/form-data media type.
        MediaType text = MediaType.parse("multipart/form-data");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            // Each picture is compressed first, and the compressed file is what gets uploaded;
            // parts are named by index, so two pictures become bill_photo[0] and bill_photo[1].
            File file = new File(Tools.compressImage(this, paths.get(i)));
            parts.add(MultipartBody.Part.createFormData("bill_photo[" + i + "]", file.getName(), RequestBody.create(text, file)));
        }
        tools.showLoading();
        // The entry's existing remark goes along with the new photos; success closes the screen,
        // so the new photos are never added to the local list here.
        call.customerTransactionUpdate(RequestBody.create(text, "updateBillPhoto"), RequestBody.create(text, preferenceManager.getSocietyId()),
                        RequestBody.create(text, preferenceManager.getRegisteredUserId()), RequestBody.create(text, preferenceManager.getUnitId()),
                        RequestBody.create(text, customer.getFinbookCustomerId()), RequestBody.create(text, tansaction.getFinbookPassbookId()),
                        RequestBody.create(text, tansaction.getRemark()), parts, RequestBody.create(text, preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeSubscriber(true));
    }

    /** Shows the answer; a successful change marks the passbook for reloading, and closes when asked. */
    class ChangeSubscriber extends Subscriber<CommonResponse> {
        /**
         * true for the entry delete and the photo upload, false for the single photo delete.
         */
        final boolean closeOnSuccess;

        ChangeSubscriber(boolean closeOnSuccess) {
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Any failure, whatever its cause, stops the loading indicator and shows the
            // no-internet message; no result is set.
            tools.stopLoading();
            Tools.toast(KhataBookTransectionDetailsActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }

        @Override
        public void onNext(CommonResponse response) {
            tools.stopLoading();
            // The status is compared with SUCCESS_CODE ignoring case, and the server's message is
            // toasted either way, styled as success or error.
            boolean success = response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE);
            Tools.toast(KhataBookTransectionDetailsActivity.this, response.getMessage(), success ? VariableBag.SUCCESS : VariableBag.ERROR);
            if (success) {
                // RESULT_OK stays set after a photo delete, so leaving the screen later still
                // tells the caller to reload.
                setResult(RESULT_OK, new Intent());
                if (closeOnSuccess) {
                    finish();
                }
            }
        }
    }
}
