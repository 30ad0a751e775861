/*
 * Lets the user add a new vehicle or edit an existing one, with a number, a bike or car type, a
 * vehicle photo and an ownership-proof photo, and submits it as a multipart request. onViewReady
 * reads the intent extras to decide the mode and the QR code id, calls setData to fill the form
 * and wire listeners, and registers two launcher chains. Each chain goes from ClickImageActivity
 * to CropResultActivity and ends with one cropped path in a list. The submit listener validates
 * the form, builds the request parts into fields, and then calls AddAPICall or EditAPICall, which
 * read those fields. Both calls close the screen only when the server reports the success code.
 */
package com.zalnoro.vehicle;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddEditVehicleActivity extends BaseActivityClass
{

    @BindView(R.id.etvVehicleNumber)
    FincasysEditText etvVehicleNumber;

    @BindView(R.id.btnAddClassified)
    Button btnAddClassified;

    @BindView(R.id.txtVehiclePhoto)
    FincasysTextView txtVehiclePhoto;

    @BindView(R.id.txtRcBookPhoto)
    FincasysTextView txtRcBookPhoto;

    @BindView(R.id.txtVehicleType)
    FincasysTextView txtVehicleType;

    @BindView(R.id.imgVehicleImage)
    ImageView imgVehicleImage;

    @BindView(R.id.imgRCBookImage)
    ImageView imgRCBookImage;

    @BindView(R.id.rb_car)
    RadioButton rb_car;

    @BindView(R.id.rb_bike)
    RadioButton rb_bike;

    /**
     * Set by setData from whether vehicleList is present; it decides the validation rules, the
     * request tag and which call the submit button makes.
     */
    boolean isEdit = false;

    /**
     * Only assigned in onViewReady when the qrcode_id extra is empty, and a non-null value is what
     * puts the screen in edit mode.
     */
    VehicleResponse.VehicleList vehicleList;
    Bundle bundle;

    /**
     * VehicleType is "1" for bike and "0" for car, as set by the radio listeners. The default "1"
     * stands until edit mode loads the saved type or a radio button fires its listener.
     */
    String VehiclePhoto= "", VehicleType="1";

    /**
     * Each list holds at most one path. It is cleared when a new pick starts and refilled with the
     * cropped image's path, so a size of zero means no new image was chosen on this screen.
     */
    final List<String> filePathstemp = new ArrayList<>();
    final List<String> rcbookfilePathstemp = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_add_edit_vehicle;
    }

    /**
     * These parts are built by the submit listener and read by AddAPICall and EditAPICall, so they
     * must be assigned before either call runs. vehicleId, qrcodeId, oldpic and oldrcbook are only
     * assigned in edit mode.
     */
    RequestBody societyId,unitId,blockId,floorId,userId,qrcodeId,vehicleId,vehicleType,vehicleNumber,oldpic,oldrcbook,tag,rbqrcode_id,langId;
    MultipartBody.Part newPic,rcbookPic;
    /**
     * Sent as the QR code id when adding; stays empty when the activity starts without extras.
     */
    String qrcode_id = "";

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The toolbar's up arrow hides the keyboard first and then closes the screen without
        // saving anything.
        if (item.getItemId() == android.R.id.home)
        {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        // Binds the annotated views and click methods, which must happen before setData touches
        // any view.
        ButterKnife.bind(this);
        // Throws if the theme provides no action bar, and setData relies on the same bar for its
        // title.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        bundle = new Bundle();
        bundle=getIntent().getExtras();
        // An empty qrcode_id extra means the caller passed a saved vehicle to edit, and that
        // vehicle's own QR code id is reused. A non-empty one means a new vehicle is being added
        // for that QR code. With no extras at all, both branches are skipped and the screen opens
        // in add mode with an empty QR code id.
        if(bundle!=null && bundle.getString("qrcode_id").equalsIgnoreCase(""))
        {
            vehicleList = (VehicleResponse.VehicleList) bundle.getSerializable("vehicleList");
            qrcode_id=vehicleList.getQrcode_id();
        }
        else if(bundle!=null && !bundle.getString("qrcode_id").equalsIgnoreCase(""))
        {
            qrcode_id=bundle.getString("qrcode_id");
        }
        // setData runs only after vehicleList is resolved, because it picks add or edit mode from
        // it.
        setData();

        // The four launchers are registered here, before any image tap can launch them. The photo
        // launcher receives the captured or gallery path under "onPhotoTaken" and forwards it to
        // the crop screen as "urlPic". A cancelled or empty result stops the chain.
        rcbookwaitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {


                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null){
                            String PhotoPath = data.getStringExtra("onPhotoTaken");
                            Intent in = new Intent(this, CropResultActivity.class);
                            in.putExtra("urlPic",PhotoPath );
                            rcbookwaitResultForCrop.launch(in);
                        }
                    }
                });
        rcbookwaitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null){
                            // The crop screen returns the final path under "img". Replacing the
                            // list keeps exactly one entry, which the submit handler later
                            // compresses and uploads as the ownership proof.
                            rcbookfilePathstemp.clear();
                            rcbookfilePathstemp.add(result.getData().getStringExtra("img"));
                            if (rcbookfilePathstemp.size() > 0){
                                Tools.displayImageBanner(this, imgRCBookImage , rcbookfilePathstemp.get(0));
                            }

                        }
                    }
                });

        // Same two-step chain as the ownership-proof one, but it feeds filePathstemp and
        // imgVehicleImage for the vehicle photo.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {


                    if (result.getResultCode() == RESULT_OK) {

                        Intent data = result.getData();
                        if (data != null){

                            String PhotoPath = data.getStringExtra("onPhotoTaken");
                            Intent in = new Intent(this, CropResultActivity.class);
                            in.putExtra("urlPic",PhotoPath );
                            waitResultForCrop.launch(in);
                        }

                    }

                });
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null){
                            filePathstemp.clear();
                            filePathstemp.add(result.getData().getStringExtra("img"));
                            if (filePathstemp.size() > 0){

                                Tools.displayImageBanner(this, imgVehicleImage , filePathstemp.get(0));
                            }


                        }
                    }
                });

    }

    ActivityResultLauncher<Intent> rcbookwaitResultForPhoto,rcbookwaitResultForCrop,waitResultForPhoto,waitResultForCrop;
    /**
     * Fills the form from vehicleList in edit mode or sets the add-mode titles, applies the
     * required markers, and attaches the submit and radio listeners. The radio listeners are
     * attached last, so the setChecked calls in edit mode do not reach them. That is why
     * VehicleType is assigned directly next to those calls.
     */
    public void setData(){
        if (vehicleList != null){
            isEdit = true;
            Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("edit_vehicle_details"));
            // Existing photos are only displayed and the lists stay empty. Unless a new image is
            // picked, the request carries no new file part and passes the old file names instead.
            Tools.displayImage(this, imgVehicleImage , vehicleList.getVehiclePhoto());
            Tools.displayImage(this, imgRCBookImage, vehicleList.getRc_book());


            // Any saved type other than "1", for example "0" or an unknown value, is shown and
            // kept as car.
            if(vehicleList.getVehicleType().equalsIgnoreCase("1"))
            {
                VehicleType="1";
                rb_bike.setChecked(true);
                rb_car.setChecked(false);
            }
            else
            {
                VehicleType="0";
                rb_car.setChecked(true);
                rb_bike.setChecked(false);
            }
            etvVehicleNumber.setText(vehicleList.getVehicleNumber());
            btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("update"));
        } else {
            isEdit = false;
            Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("add_vehicle_details"));
            btnAddClassified.setText(preferenceManager.getJSONKeyStringObject("add"));
        }

        etvVehicleNumber.setHint(preferenceManager.getJSONKeyStringObject("vehicle_number"));
        // A flag value of "1" marks the field as required with a trailing asterisk. The submit
        // handler checks the same flag again.
        if(preferenceManager.getKeyValueString(VariableBag.VEHICLE_PHOTO_REQUIRED).equalsIgnoreCase("1"))
        {
            txtVehiclePhoto.setText(preferenceManager.getJSONKeyStringObject("vehicle_photo") + "*");
        }
        else
        {
            txtVehiclePhoto.setText(preferenceManager.getJSONKeyStringObject("vehicle_photo"));
        }
        if(preferenceManager.getKeyValueString(VariableBag.RC_BOOK_REQUIRED).equalsIgnoreCase("1"))
        {
            txtRcBookPhoto.setText(preferenceManager.getJSONKeyStringObject("vehicle_ownership_proof") + "*");
        }
        else
        {
            txtRcBookPhoto.setText(preferenceManager.getJSONKeyStringObject("vehicle_ownership_proof"));
        }

        txtVehicleType.setText(preferenceManager.getJSONKeyStringObject("vehicle_type"));
        btnAddClassified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty number, then missing
                // vehicle photo, then missing ownership proof. The photo checks apply only when
                // adding, so an edit can be saved with the existing images. For example, with the
                // photo flag "1", the proof flag "0" and no new pictures, adding stops at the
                // photo check while editing goes through.
                if (etvVehicleNumber.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(AddEditVehicleActivity.this, "" + preferenceManager.getJSONKeyStringObject("please_enter_your_vehicle_no"), Toast.LENGTH_SHORT).show();
                } else if (!isEdit && preferenceManager.getKeyValueString(VariableBag.VEHICLE_PHOTO_REQUIRED).equalsIgnoreCase("1") && filePathstemp.size() == 0 ) {
                    Toast.makeText(AddEditVehicleActivity.this, "" + preferenceManager.getJSONKeyStringObject("please_select_your_vehicle_photo"), Toast.LENGTH_SHORT).show();
                } else if (!isEdit && preferenceManager.getKeyValueString(VariableBag.RC_BOOK_REQUIRED).equalsIgnoreCase("1") && rcbookfilePathstemp.size() == 0 ) {
                    Toast.makeText(AddEditVehicleActivity.this, "" + preferenceManager.getJSONKeyStringObject("please_select_your_rcbook_photo"), Toast.LENGTH_SHORT).show();
                } else {

                    // Every text value goes as a plain-text part. The vehicle number is trimmed,
                    // so "  AB12 " is sent as "AB12".
                    societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                    unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                    blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
                    floorId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
                    userId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                    rbqrcode_id = RequestBody.create(MediaType.parse("text/plain"), qrcode_id);
                    langId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                    vehicleType = RequestBody.create(MediaType.parse("text/plain"), VehicleType);
                    vehicleNumber = RequestBody.create(MediaType.parse("text/plain"), etvVehicleNumber.getText().toString().trim());

                    // The picked image is compressed first, and the compressed file is uploaded
                    // under the part name "vehicle_photo". Setting the part back to null when
                    // nothing was picked keeps a file from an earlier submit from being sent
                    // again.
                    if (filePathstemp.size() > 0) {
                        File file = new File(Tools.compressImage(AddEditVehicleActivity.this, filePathstemp.get(0)));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        newPic = MultipartBody.Part.createFormData("vehicle_photo", file.getName(), requestFile);
                    } else
                        newPic = null;

                    // Same handling for the ownership proof, uploaded under the part name
                    // "vehicle_rc_book".
                    if (rcbookfilePathstemp.size() > 0) {
                        File file = new File(Tools.compressImage(AddEditVehicleActivity.this, rcbookfilePathstemp.get(0)));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        rcbookPic = MultipartBody.Part.createFormData("vehicle_rc_book", file.getName(), requestFile);
                    } else
                        rcbookPic = null;

                    // Edit mode adds the vehicle id, its stored QR code id and the old photo names
                    // from vehicleList, and uses the "updateVehicle" tag. Add mode sends only the
                    // "addVehicle" tag with the shared parts.
                    if (isEdit) {
                        tag = RequestBody.create(MediaType.parse("text/plain"), "updateVehicle");
                        vehicleId = RequestBody.create(MediaType.parse("text/plain"), vehicleList.getVehicleId());
                        qrcodeId = RequestBody.create(MediaType.parse("text/plain"), vehicleList.getQrcode_id());
                        oldpic = RequestBody.create(MediaType.parse("text/plain"), vehicleList.getOld_vehicle_photo());
                        oldrcbook = RequestBody.create(MediaType.parse("text/plain"), vehicleList.getOld_rc_book());


                        EditAPICall();
                    } else {
                        tag = RequestBody.create(MediaType.parse("text/plain"), "addVehicle");
                        AddAPICall();
                    }
                }
            }
        });
        // Each button unchecks the other when it becomes checked, so VehicleType follows the last
        // choice. Tapping car sets "0" and clears bike, and tapping bike sets "1" and clears car.
        // Unchecking does nothing.
        rb_bike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if(b)
                {
                    VehicleType="1";
                    rb_car.setChecked(false);
                }
            }
        });

        rb_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if(b)
                {
                    VehicleType="0";
                    rb_bike.setChecked(false);
                }
            }
        });
    }

    /**
     * Shows the loading indicator and sends the add request. The work runs on an I/O thread and
     * the callbacks arrive on a new background thread, so every UI change is posted with
     * runOnUiThread.
     */
    private void AddAPICall()
    {
        tools.showLoading();
        getCallSociety().addVehicle(tag, societyId, unitId, blockId, floorId, userId, rbqrcode_id, vehicleType, vehicleNumber, newPic, rcbookPic, langId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception message and stops the loader,
                        // leaving the form as entered so the user can submit again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddEditVehicleActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                tools.stopLoading();

                            }
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to CommonResponse. Only a status equal to
                        // VariableBag.SUCCESS_CODE, compared ignoring case, closes the screen; any
                        // other status shows the server's message.
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();

                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    finish();
                                }
                                else
                                    {
                                    Toast.makeText(AddEditVehicleActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }
                });
    }
    /**
     * Same flow as AddAPICall, but it calls updateVehicle. That call also takes the vehicle id,
     * the stored QR code id and the old photo and ownership-proof names next to any new files.
     */
    private void EditAPICall()
    {
        tools.showLoading();
        getCallSociety().updateVehicle(tag, societyId, unitId, blockId, floorId, userId, qrcodeId, vehicleId, vehicleType, vehicleNumber, newPic, oldpic, rcbookPic, oldrcbook, langId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddEditVehicleActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                tools.stopLoading();

                            }
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        // As in the add call, a matching success status closes the screen, and
                        // anything else leaves it open with the server's message shown.
                        CommonResponse response = (CommonResponse) o;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();

                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                    finish();
                                }
                                    else {

                                    Toast.makeText(AddEditVehicleActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });


                    }
                });
    }

    /**
     * Tapping the proof image first asks for camera and storage permissions. The source dialog is
     * shown only once they are granted.
     */
    @OnClick(R.id.imgRCBookImage)
    public void ImgRCBookImage(){

        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {

                final CharSequence[] options = { preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel") };
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddEditVehicleActivity.this);
                alertDialog.setTitle(Html.fromHtml("<font color='#96c43d'>" + preferenceManager.getJSONKeyStringObject("select_photos") + "</font>"));
                alertDialog.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The chosen item is matched against the same localized strings used to
                        // build the options, so the tapped label maps back to its action even
                        // though the labels come from preferences.
                        if (options[which].equals(preferenceManager.getJSONKeyStringObject("take_photo"))){

                            dialog.dismiss();

                            // The list is cleared before the picker opens, so the old proof path
                            // is dropped even if the user then backs out. picCount 1 asks for a
                            // single image, and isGallery selects the gallery instead of the
                            // camera.
                            rcbookfilePathstemp.clear();
                            Intent intent = new Intent(AddEditVehicleActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            rcbookwaitResultForPhoto.launch(intent);

                        } else if (options[which].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))){

                            dialog.dismiss();
                            rcbookfilePathstemp.clear();
                            Intent intent = new Intent(AddEditVehicleActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", true);
                            rcbookwaitResultForPhoto.launch(intent);


                        }else if (options[which].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();
                        }
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Same permission check and source dialog as the proof picker, but it feeds filePathstemp
     * through waitResultForPhoto.
     */
    @OnClick(R.id.imgVehicleImage)
    public void imgVehicleImage(){
        Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                final CharSequence[] options = { preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel") };
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddEditVehicleActivity.this);
                alertDialog.setTitle(Html.fromHtml("<font color='#96c43d'>" + preferenceManager.getJSONKeyStringObject("select_photos") + "</font>"));
                alertDialog.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (options[which].equals(preferenceManager.getJSONKeyStringObject("take_photo"))){

                            dialog.dismiss();

                            filePathstemp.clear();
                            Intent intent = new Intent(AddEditVehicleActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultForPhoto.launch(intent);

                        } else if (options[which].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))){

                            dialog.dismiss();
                            filePathstemp.clear();
                            Intent intent = new Intent(AddEditVehicleActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", true);
                            waitResultForPhoto.launch(intent);

                        }else if (options[which].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                            dialog.dismiss();
                        }
                    }
                });
                alertDialog.show();
            }
        });
    }

}
