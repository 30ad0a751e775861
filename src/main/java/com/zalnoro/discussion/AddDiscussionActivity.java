/*
 * Android screen that collects a discussion title, description, participant group, block scope, an
 * optional photo and an optional document, then posts them as one multipart request. onViewReady
 * fills the localized labels and both spinners and registers two result launchers. The camera and
 * file click handlers launch pickers through those launchers, and the callbacks fill the shared
 * fields filePathstemp, filePathstempFile and fileToUploadfile. tv_submit validates the text
 * fields, turns that shared state into request parts and subscribes to addDiscussion. The remove
 * handlers clear the same fields so a later submit sends no attachment.
 */
package com.zalnoro.discussion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"SetTextI18n", "CheckResult", "NonConstantResourceId"})
public class AddDiscussionActivity extends BaseActivityClass {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_file)
    public LinearLayout lin_file;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_view)
    public ImageView iv_view;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_view_file)
    public ImageView iv_view_file;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_dis)
    public EditText et_dis;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.spinner_group)
    public AppCompatSpinner spinner_group;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.removeImage)
    public TextView removeImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.removeFile)
    public TextView removeFile;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.cardParticipant)
    public CardView cardParticipant;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_camera)
    public LinearLayout lin_camera;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentImage)
    public TextView tvAddCommentImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentFile)
    public TextView tvAddCommentFile;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentTitle)
    public TextView tvAddCommentTitle;
    @BindView(R.id.et_title)
    public EditText et_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentDesc)
    public TextView tvAddCommentDesc;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentParticipants)
    public TextView tvAddCommentParticipants;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.llRemoveBtns)
    public LinearLayout llRemoveBtns;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_addParticipent)
    public LinearLayout lin_addParticipent;
    @BindView(R.id.spinner_block_floor)
    public AppCompatSpinner spinner_block_floor;
    @BindView(R.id.tvblockFloorTitle)
    public TextView tvblockFloorTitle;

    public String filestr;
    // Paths returned by the photo picker. Only index 0 is shown and uploaded; the list is cleared
    // before each new pick and by removeImage.
    private final List<String> filePathstemp = new ArrayList<>();
    // Not final because filterOnlyImgAndPdf replaces it with a new one-element list.
    private List<String> filePathstempFile = new ArrayList<>();
    // Launched by onImageSourceSelected; its callback reads the picked path from the
    // "onPhotoTaken" extra.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // Launched by lin_file; its callback reads the path from the "filePath" extra and takes the
    // ready-made part from VariableBag.partsFilePick.
    public ActivityResultLauncher<Intent> waitResultForFile;
    // Multipart part for the document. If it is still null at submit while a path is stored,
    // tv_submit builds it from that path under the name "discussion_file". removeFile resets it to
    // null.
    public MultipartBody.Part fileToUploadfile = null;
    // Labels for spinner_block_floor: position 0 is "all" and position 1 is "my_block". tv_submit
    // maps the selected position to post_block_id.
    public String[] stringArray2 = new String[2];
    // Sent as plain-text parts. The block id is "0" when "all" is chosen, and the floor id stays
    // "0" on every path shown here.
    public String post_block_id = "0", post_floor_id = "0";

    @Override
    public int getContentView() {
        return R.layout.activity_add_discussion;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent bundle) {
        super.onViewReady(savedInstanceState, bundle);
        // setSupportActionBar must run first so getSupportActionBar returns the toolbar-backed
        // bar; requireNonNull throws if there is none. The Up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("start_discussion"));

        // Every visible label is looked up by key in the localized string store. The appended "*"
        // marks the required fields that tv_submit checks.
        tvAddCommentImage.setText(preferenceManager.getJSONKeyStringObject("image"));
        tvAddCommentFile.setText(preferenceManager.getJSONKeyStringObject("file"));
        tvAddCommentTitle.setText(preferenceManager.getJSONKeyStringObject("add_comment_title"));
        et_title.setHint((preferenceManager.getJSONKeyStringObject("title_star")) + "*");
        tvAddCommentDesc.setText(preferenceManager.getJSONKeyStringObject("description"));
        et_dis.setHint((preferenceManager.getJSONKeyStringObject("write_details")) + "*");
        tvAddCommentParticipants.setText(preferenceManager.getJSONKeyStringObject("participants")+"*");
        tv_submit.setText(preferenceManager.getJSONKeyStringObject("submit_discussion"));

        // While a touch on the title field is in progress, the parent is asked not to intercept
        // it, so a scrolling parent does not steal drags meant for the field. ACTION_UP hands
        // interception back. The ACTION_MASK strips the pointer-index bits. Returning false lets
        // the EditText still handle the event for focus and cursor placement.
        et_title.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_title) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });


        // Same touch handling as the title field, applied to the description field.
        et_dis.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_dis) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });

        cardParticipant.setVisibility(View.VISIBLE);

        // A MEMBER_STATUS of "0" loads the "discussion" group list; any other value loads
        // "discussion_tenant". tv_submit treats position 0 of either list as no selection.
        if (preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS).equalsIgnoreCase("0")) {
            String[] group_data = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("discussion"));
            Tools.setSpinnerValue(AddDiscussionActivity.this, spinner_group, group_data);
        } else {
            String[] group_data = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("discussion_tenant"));
            Tools.setSpinnerValue(AddDiscussionActivity.this, spinner_group, group_data);
        }
        tvblockFloorTitle.setText(preferenceManager.getJSONKeyStringObject("select_block")+"*");

        stringArray2[0] = preferenceManager.getJSONKeyStringObject("all");
        stringArray2[1] = preferenceManager.getJSONKeyStringObject("my_block");
        Tools.setSpinnerValue(AddDiscussionActivity.this, spinner_block_floor, stringArray2);


        // The list is cleared before each launch, so index 0 is the photo just returned. The
        // preview and remove button appear, and the camera row is hidden until removeImage
        // restores it.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent i = result.getData();
                        if (i != null) {
                            String displayName = i.getStringExtra("onPhotoTaken");
                            filePathstemp.add(displayName);
                            if (filePathstemp.size() > 0) {
                                llRemoveBtns.setVisibility(View.VISIBLE);
                                removeImage.setVisibility(View.VISIBLE);
                                Tools.displayImageBanner(AddDiscussionActivity.this, iv_view, filePathstemp.get(0));
                                iv_view.setVisibility(View.VISIBLE);
                                lin_camera.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // lin_file nulls VariableBag.partsFilePick before launching, so fileToUploadfile is
        // non-null here only if the picker set a new part. The path is also stored, and
        // filterOnlyImgAndPdf then keeps only its first entry and shows a type icon.
        waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            llRemoveBtns.setVisibility(View.VISIBLE);
                            removeFile.setVisibility(View.VISIBLE);
                            fileToUploadfile = VariableBag.partsFilePick;
                            filePathstempFile.add(result.getData().getStringExtra("filePath"));
                            filterOnlyImgAndPdf(filePathstempFile);
                        }
                    }
                });
    }


    // Requests storage permissions. Only on grant does it clear the shared picked part, so an
    // older pick cannot be reused. It then opens the file picker with the part name
    // "discussion_file", the same name tv_submit uses when it builds the part itself.
    @OnClick(R.id.lin_file)
    @SuppressLint({"LocalSuppress", "LocalSuppress"})
    public void lin_file() {
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                VariableBag.partsFilePick = null;
                Intent intent = new Intent(AddDiscussionActivity.this, PickFileActivity.class);
                intent.putExtra("partValue", "discussion_file");
                waitResultForFile.launch(intent);
            }
        });
    }

    // Opens the photo source dialog; permissions are requested only after a source is chosen.
    @OnClick(R.id.lin_camera)
    @SuppressLint({"LocalSuppress", "LocalSuppress"})
    public void lin_camera() {
        openImageChooser();
    }

    @OnClick(R.id.removeImage)
    @SuppressLint({"LocalSuppress", "LocalSuppress"})
    public void removeImage() {
        removeImage.setVisibility(View.GONE);
        filePathstemp.clear();
        lin_camera.setVisibility(View.VISIBLE);
        iv_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.removeFile)
    @SuppressLint({"LocalSuppress", "LocalSuppress"})
    public void removeFile() {
        fileToUploadfile = null;
        filePathstempFile.clear();
        lin_file.setVisibility(View.VISIBLE);
        iv_view_file.setVisibility(View.GONE);
        removeFile.setVisibility(View.GONE);
    }

    private void openImageChooser() {
        // A VM policy built with no detections switches off VM-level StrictMode checks for the
        // process before any picker is launched.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(AddDiscussionActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_photos"));
        // The dialog passes only the clicked index, so the options array is forwarded for
        // onImageSourceSelected to read the label text.
        builder.setItems(options, (dialog, item) -> onImageSourceSelected(options, dialog, item));
        builder.show();
    }

    private void onImageSourceSelected(CharSequence[] options, DialogInterface dialog, int item) {
        // The source is chosen by comparing the clicked label with the same localized strings used
        // to build the dialog. If two labels were equal, the earlier branch would win. Both picker
        // branches ask for camera and storage permissions and differ only in the isGallery extra.
        if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // These steps run only after permission is granted. Clearing the list here
                    // keeps a previous photo from sitting at index 0 when the new result is
                    // appended.
                    dialog.dismiss();
                    filePathstemp.clear();
                    Intent i = new Intent(AddDiscussionActivity.this, ClickImageActivity.class);
                    i.putExtra("picCount", 1);
                    i.putExtra("isGallery", false);
                    waitResultForPhoto.launch(i);
                }
            });
        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    filePathstemp.clear();
                    Intent i = new Intent(AddDiscussionActivity.this, ClickImageActivity.class);
                    i.putExtra("picCount", 1);
                    i.putExtra("isGallery", true);
                    waitResultForPhoto.launch(i);
                }
            });
        } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }


    @OnClick(R.id.tv_submit)
    @SuppressLint({"LocalSuppress", "LocalSuppress"})
    public void tv_submit() {
        // Despite its name, true means the input is valid. Both checks always run so both errors
        // can show; when both fields are empty, focus ends on the description.
        boolean cancel = true;
        if (et_title.getText().toString().trim().length() < 1) {
            et_title.setError(preferenceManager.getJSONKeyStringObject("enter_discussion_title"));
            et_title.requestFocus();
            cancel = false;
        }
        if (et_dis.getText().toString().trim().length() < 1) {
            et_dis.setError(preferenceManager.getJSONKeyStringObject("enter_discussion_description"));
            et_dis.requestFocus();
            cancel = false;
        }

        if (cancel) {
            // Position 0 ("all") sends block "0". Any other position sends the user's own block id
            // from preferences.
            if (spinner_block_floor.getSelectedItemPosition() == 0) {
                post_block_id = "0";
                post_floor_id = "0";
            } else {
                post_block_id = preferenceManager.getBlockId();
                post_floor_id = "0";
            }

            if (spinner_group.getSelectedItemPosition() == 0) {
                Tools.toast(AddDiscussionActivity.this, preferenceManager.getJSONKeyStringObject("select_participate_group"), 0);
                spinner_group.requestFocus();

            } else {
                // Spinner position 0 is the prompt, so the index sent is the position minus one.
                // For example, position 3 is sent as "2".
                String discussion_group = spinner_group.getSelectedItemPosition() - 1 + "";
                // Each exit after this point must stop the loader: the image failure return,
                // onError and onNext.
                tools.showLoading();

                //image
                MultipartBody.Part fileToUpload = null;
                // On any failure while compressing or reading the image, the loader stops, a toast
                // shows the message, and nothing is sent.
                if (filePathstemp.size() > 0) {
                    try {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        // compressImage returns the path of a compressed copy, and that copy's
                        // file name is used as the upload name of the "discussion_photo" part.
                        File uploadFile = new File(Tools.compressImage(this, filePathstemp.get(0)));
                        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
                        fileToUpload = MultipartBody.Part.createFormData("discussion_photo", uploadFile.getName(), photoBody);

                    } catch (Exception e) {
                        e.printStackTrace();
                        tools.stopLoading();
                        Toast.makeText(AddDiscussionActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                //file
                if (filePathstempFile.size() > 0 && fileToUploadfile == null) {
                    try {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        File uploadFile = new File(filePathstempFile.get(0));
                        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
                        fileToUploadfile = MultipartBody.Part.createFormData("discussion_file", uploadFile.getName(), photoBody);

                    } catch (Exception e) {
                        Toast.makeText(AddDiscussionActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                // Every text field is sent as a text/plain part, and the first part names the
                // server action.
                RequestBody reqadddiscussion = RequestBody.create(MediaType.parse("text/plain"), "addDiscussion");
                RequestBody reqtitle = RequestBody.create(MediaType.parse("text/plain"), et_title.getText().toString().trim());
                RequestBody reqdis = RequestBody.create(MediaType.parse("text/plain"), et_dis.getText().toString().trim());
                RequestBody reqdiscussion_group = RequestBody.create(MediaType.parse("text/plain"), discussion_group);
                // Name and designation are joined into one value, for example "Ravi" and "Manager"
                // give "Ravi (Manager)".
                RequestBody reqreg_user_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + " (" + preferenceManager.getKeyValueString(VariableBag.Designation) + ")");
                RequestBody requsertype = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("userType") );
                RequestBody reqsocietyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody reqRegisteredUserId= RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getRegisteredUserId());
                RequestBody reqCountryCode= RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getKeyValueString(VariableBag.Country_Code));
                RequestBody reqMobile= RequestBody.create(MediaType.parse("text/plain"),preferenceManager.getKeyValueString("mobile"));
                RequestBody reqLanguage_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                RequestBody reqBlockId = RequestBody.create(MediaType.parse("text/plain"), post_block_id);
                RequestBody req_post_floor_id = RequestBody.create(MediaType.parse("text/plain"),post_floor_id);

                // The arguments are positional, so their order must match the addDiscussion
                // signature. Either file part may be null when nothing was attached. The network
                // work runs on the io scheduler, and the callbacks run on the main thread, where
                // the view and toast calls belong.
                getCallSociety().addDiscussion(reqadddiscussion,reqsocietyId,reqRegisteredUserId,reqBlockId,req_post_floor_id,reqtitle,reqdis,reqdiscussion_group,reqreg_user_name,requsertype,reqCountryCode,reqMobile,fileToUpload,fileToUploadfile,reqLanguage_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(AddDiscussionActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            finish();
                        } else {
                            Tools.toast(AddDiscussionActivity.this, response.getMessage(), 1);
                        }
                    }
                });
            }
        }
    }


    // Keeps only the first stored path and picks a preview icon from it. No path is rejected here.
    // The caller always adds a path just before the call, so data.get(0) has an entry.
    private void filterOnlyImgAndPdf(List<String> data) {
        ArrayList<String> filterData = new ArrayList<>();
        filterData.clear();

        filterData.add(data.get(0));

        if (filterData.size() > 0) {
            filePathstempFile = filterData;

            // The tests are substring matches on the lowercased path and are tried in order.
            // ".docx", ".pptx" and ".xlsx" therefore match the shorter ".doc", ".ppt" and ".xls"
            // tests. A path like "report.pdf.zip" gets the PDF icon because ".pdf" is tested
            // first. Anything unmatched falls through to the generic document icon.
            if (filePathstempFile.get(0).toLowerCase().contains(".pdf")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pdf));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".doc") || filePathstempFile.get(0).toLowerCase().contains(".docx")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.doc));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".ppt") || filePathstempFile.get(0).toLowerCase().contains(".pptx")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ppt));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".xls")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_xls));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".jpg") || filePathstempFile.get(0).toLowerCase().contains(".jpeg")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.jpg));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".png")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.png));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".zip")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zip));
            } else {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.document_new));
            }


            // The picker row stays hidden until removeFile shows it again, so only one document
            // can be attached at a time.
            iv_view_file.setVisibility(View.VISIBLE);
            lin_file.setVisibility(View.GONE);
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("discussion_file_error"), 1);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up hides the soft keyboard before finishing. The event is still passed to the superclass
        // afterward.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
