/*
 * Lets the user pick one document (a photo, up to four gallery images or a file) and posts it with
 * a title and type through the addDoc call. The chooser in llAdd sets isDocConvertPDF and launches
 * one of three result launchers registered in onCreate. Each result handler passes paths to
 * filterOnlyImgAndPdf, which keeps allowed extensions in filePathstemp and, for camera and gallery
 * picks, merges the images into one PDF that replaces them. btn_upload then sends the first entry
 * of filePathstemp, reusing the multipart part a handler left in parts when there is one.
 */
package com.zalnoro.document;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.pdfConvert.ImageToPDFOptions;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in filePathstemp (current selection), parts (prepared upload part or null)
 * and isDocConvertPDF (which source was chosen last); the result handlers and btn_upload read and
 * write them on the main thread.
 */
@SuppressLint({"all"})
public class AddDocumentActivity extends AppCompatActivity {

    @BindView(R.id.btn_cancel)
    @SuppressLint({"all"})
    public Button btnCancel;
    @BindView(R.id.btn_upload)
    @SuppressLint({"all"})
    public Button btnUpload;
    @BindView(R.id.img_doc_icon)
    public ImageView img_doc_icon;
    @BindView(R.id.et_title)
    @SuppressLint({"all"})
    public FincasysEditText et_title;
    @BindView(R.id.spinnerType)
    public AppCompatSpinner spinnerType;
    @BindView(R.id.iv_add_images)
    @SuppressLint({"all"})
    public ImageView ivAddImages;
    @BindView(R.id.recy_selected_img)
    @SuppressLint({"all"})
    public RecyclerView recySelectedImg;
    @BindView(R.id.llAdd)
    @SuppressLint({"all"})
    public LinearLayout llAdd;
    @BindView(R.id.tvDocName)
    @SuppressLint({"all"})
    public TextView tvDocName;
    @BindView(R.id.llTop)
    @SuppressLint({"all"})
    public LinearLayout llTop;
    @BindView(R.id.llBottom)
    @SuppressLint({"all"})
    public LinearLayout llBottom;
    @BindView(R.id.toolBar)
    @SuppressLint({"all"})
    public Toolbar toolBar;
    @BindView(R.id.tvSelectDocument)
    @SuppressLint({"all"})
    public TextView tvSelectDocument;
    @BindView(R.id.tvTitleDocumentType)
    @SuppressLint({"all"})
    public TextView tvTitleDocumentType;
    // Current selection. filterOnlyImgAndPdf may replace it with a new list object, which
    // onFileResult detects by reference comparison; btn_upload sends only its first entry.
    private ArrayList<String> filePathstemp = new ArrayList<>();
    // Scratch list refilled by each result handler just before filtering; it is not the selection
    // itself.
    private final ArrayList<String> filePaths = new ArrayList<>();
    public PreferenceManager preferenceManager;
    public RestCall call;
    // Prepared upload part; null means btn_upload builds it from filePathstemp.get(0). Photo and
    // gallery results reset it so a new pick is not shadowed by an older part.
    public MultipartBody.Part parts;
    private Tools tools;
    // Server value for the document type; starts as the first doc_type entry and then follows the
    // spinner.
    public String strType;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForGallery;



    // Turns each image path in filePathstemp into one page of a new PDF and, on success, leaves
    // that PDF's path as the only entry. Pages take the size of their decoded bitmap, so a
    // 1080x1920 image gives a 1080x1920 page with the image drawn at the origin covering it. On a
    // decode or write failure it shows a toast and returns with filePathstemp still holding the
    // image paths.
    private void createPDFWithMultipleImage()
    {
        // Null when the pdf folder cannot be created; the method then does nothing and the images
        // stay selected.
        File outputFile = getOutputFile();
        if (outputFile != null)
        {
            PdfDocument document = new PdfDocument();
            try (OutputStream fOut = new FileOutputStream(outputFile))
            {


                for (int i = 0; i < filePathstemp.size(); i++)
                {
                    // Decodes the copy returned by Tools.compressImage, not the original path; a
                    // null bitmap aborts the whole PDF through the catch block.
                    Bitmap bitmap = BitmapFactory.decodeFile(Tools.compressImage(this, filePathstemp.get(i)));
                    if (bitmap == null)
                    {
                        throw new IOException("Image could not be decoded");
                    }
                    // Page numbers start at 1, so the third image becomes page 3.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                            bitmap.getHeight(),
                            i + 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    // The blue fill is painted first and then covered by a bitmap of the same size
                    // as the page, so it shows only where the bitmap is transparent.
                    Paint paint = new Paint();
                    paint.setColor(Color.BLUE);
                    canvas.drawPaint(paint);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    // Recycled once its page is finished, so one decoded bitmap is held at a time.
                    bitmap.recycle();
                }

                // The try-with-resources closes the output stream before the finally block closes
                // the document.
                document.writeTo(fOut);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Tools.toast(AddDocumentActivity.this, preferenceManager.getJSONKeyStringObject("converting_images_into_pdf"), 2);
                return;
            }
            finally
            {
                // Runs after success and failure alike, so the document is closed even after the
                // early return in the catch.
                document.close();
            }

            // Clears the same list object in place and adds the PDF path, so the selection becomes
            // exactly one .pdf entry.
            filePathstemp.clear();
            String fileSuffixPath =outputFile.getAbsolutePath();
            filePathstemp.add(fileSuffixPath);


            if (filePathstemp != null) {

                for (int i = 0; i < filePathstemp.size(); i++)
                {

                    // The label gets the last path segment, the generated PDF_ file name, and
                    // since getOutputFile always ends the name with .pdf the PDF icon is chosen.
                    String filename[] = filePathstemp.get(i).split("/");
                    tvDocName.setText(filename[filename.length - 1]);
                    if (filename[filename.length - 1].toLowerCase().contains(".pdf"))
                    {
                        img_doc_icon.setImageDrawable(ContextCompat.getDrawable(AddDocumentActivity.this,R.drawable.pdf));
                    } else
                    {
                        img_doc_icon.setImageDrawable(ContextCompat.getDrawable(AddDocumentActivity.this,R.drawable.document_new));
                    }
                }
            }
        }
    }

    // Single entry point into conversion, called by filterOnlyImgAndPdf when images must be
    // merged.
    private void createPdf()
    {
        createPDFWithMultipleImage();
    }

    // Set in the llAdd dialog before each picker launches: true for camera and gallery, whose
    // images are merged into a PDF, false for the file picker, whose file is kept as is.
    private boolean isDocConvertPDF = false;

    // Keeps paths whose text from the last dot is an allowed document or image extension, compared
    // case-insensitively, stores them in filePathstemp, then either updates the name and icon or
    // starts PDF conversion. Null, empty and dot-less paths are dropped; if nothing survives, a
    // toast is shown and the previous selection, label and parts stay untouched.
    private void filterOnlyImgAndPdf(List<String> paths)
    {

        ArrayList<String> filterPath = new ArrayList<>();

        for (int i = 0; i < paths.size(); i++)
        {
            String path = paths.get(i);
            if (path != null && path.length() > 0)
            {
                if (path.contains("."))
                {
                    // The extension runs from the last dot to the end, so /a/scan.JPG gives .JPG,
                    // which matches, while /dir.v2/file gives .v2/file, which does not.
                    String extention = path.substring(path.lastIndexOf("."));

                    if (extention.equalsIgnoreCase(".png") || extention.equalsIgnoreCase(".jpg") || extention.equalsIgnoreCase(".jpeg")
                            || extention.equalsIgnoreCase(".pdf") || extention.equalsIgnoreCase(".PDF") || extention.equalsIgnoreCase(".doc")
                            || extention.equalsIgnoreCase(".docx")
                            || extention.equalsIgnoreCase(".txt")
                            || extention.equalsIgnoreCase(".csv")
                            || extention.equalsIgnoreCase(".xls")
                            || extention.equalsIgnoreCase(".xlsx")
                            || extention.equalsIgnoreCase(".ppt")
                            || extention.equalsIgnoreCase(".pptx") )
                    {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ");
                        filterPath.add(paths.get(i));
                    }
                }
            }
        }

        int size = filterPath.size();

        if (filterPath.size() > 0)
        {
            // Under six matches the filtered list becomes the selection object; with six or more,
            // indices 0 to 5 are appended to the existing list.
            if (filterPath.size() < 6)
            {
                filePathstemp = filterPath;
            } else
            {
                for (int i = 0; i <= 5; i++)
                {
                    filePathstemp.add(filterPath.get(i));
                }
            }

            // For a kept file only the name and icon change; with several entries the loop leaves
            // the last one showing.
            if (!isDocConvertPDF)
            {
                if (filePathstemp != null)
                {

                    for (int i = 0; i < filePathstemp.size(); i++)
                    {

                        String filename[] = filePathstemp.get(i).split("/");
                        tvDocName.setText(filename[filename.length - 1]);
                        // Tests run in order on the lowercased name using contains, so report.docx
                        // hits the .doc test and gets the doc icon, slides.pptx gets the same
                        // icon, photo.jpeg the jpg one, and notes.txt or data.csv fall through to
                        // the generic icon.
                        if (filename[filename.length - 1].toLowerCase().contains(".pdf"))
                        {
                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.pdf));

                        } else if (filename[filename.length - 1].toLowerCase().contains(".doc") || filename[filename.length - 1].toLowerCase().contains(".docx"))
                        {
                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.doc));

                        }
                        else if (filename[filename.length - 1].toLowerCase().contains(".ppt") || filename[filename.length - 1].toLowerCase().contains(".pptx"))
                        {
                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.doc));

                        }
                        else if (filename[filename.length - 1].toLowerCase().contains(".jpg") || filename[filename.length - 1].toLowerCase().contains(".jpeg"))
                        {
                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.jpg));

                        }
                        else if (filename[filename.length - 1].toLowerCase().contains(".png"))
                        {

                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.png));

                        }
                        else if (filename[filename.length - 1].toLowerCase().contains(".zip") )
                        {

                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.zip));

                        }
                        else
                            {
                            img_doc_icon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.document_new));
                         }
                    }
                }
            }


            // Conversion runs after filePathstemp is set because createPDFWithMultipleImage reads
            // those paths and then overwrites them with the PDF.
            if (isDocConvertPDF)
            {
                createPdf();
            }

        } else
        {
            Tools.toast(AddDocumentActivity.this, "This file format is not allowed", 1);
        }
    }

    public ImageToPDFOptions mPdfOptions;
    public String mHomePath;

    // Builds the path for a new PDF in a pdf folder under Tools.getDefaultPath; the file itself is
    // created later by the FileOutputStream.
    private File getOutputFile()
    {
        File pdfFolder = new File(Tools.getDefaultPath(this),"pdf");
        if (!pdfFolder.exists())
        {
            // mkdir creates only the last level, so a missing parent folder makes this return
            // null.
            if (!pdfFolder.mkdir())
            {
                return null;
            }
        }

        // Locale.US keeps the timestamp in ASCII digits whatever the device locale; names follow
        // PDF_yyyyMMdd_HHmmss.pdf.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String pdfName = "PDF_" + timestamp + ".pdf";
        return new File(pdfFolder, pdfName);
    }

    // Binds views, creates the REST service, localizes labels, fills the type spinner and
    // registers the three result launchers, which must be registered before the activity starts
    // because llAdd launches them later.
    @SuppressLint({"all"})
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_document);
        ButterKnife.bind(AddDocumentActivity.this);
        setSupportActionBar(toolBar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tools = new Tools(this);

        preferenceManager = new PreferenceManager(this);
        // The service carries the base URL, API key, user id and a password that
        // Tools.getCurrentPassword derives from society id, user id and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        mHomePath = Tools.getDefaultPath(this);
        mPdfOptions = new ImageToPDFOptions();



        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("upload_document"));
        tvTitleDocumentType.setText(preferenceManager.getJSONKeyStringObject("document_type") + " " + "*");

        tvSelectDocument.setText(preferenceManager.getJSONKeyStringObject("select_document"));
        et_title.setHint(preferenceManager.getJSONKeyStringObject("add_document_title"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btnUpload.setText(preferenceManager.getJSONKeyStringObject("upload"));

        String[] strDocType = Tools.getStringArray(preferenceManager.
                getJSONKeyArrayObject("doc_type"));
        Tools.setSpinnerValue(this,spinnerType,strDocType);

        // Default type until the spinner reports a selection.
        strType=strDocType[0];
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection sets the type and overwrites the title with the type name, spaces
                // turned into underscores, so Rent Agreement becomes Rent_Agreement.
                strType=spinnerType.getSelectedItem().toString();
                et_title.setText(""+spinnerType.getSelectedItem().toString().replace(" ","_"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {  }
        });

        // ------------------- WAIT FOR STARTACTIVITY FOR RESULT ----------------

        this.waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->  {
                    // Each launcher only forwards to its own handler, keeping camera and gallery
                    // results apart although both start ClickImageActivity.
                    onPhotoResult(result);
                });

        this.waitResultForGallery = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->  {
                    onGalleryResult(result);
                });

        this.waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->  {
                    onFileResult(result);
                });
    }

    // The home button hides the keyboard and finishes; the item still goes on to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(AddDocumentActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.llAdd)
    public void llAdd() {
        // Replaces the process VM policy with one built from an empty builder, so no VM checks set
        // earlier stay active.
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("choose_from_file"), preferenceManager.getJSONKeyStringObject("cancel")};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AddDocumentActivity.this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The tapped item is matched by comparing its localized text with the same preference keys
        // used to build the array, so the branches rely on those texts being distinct.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {

                // Each branch launches its picker only from onGranted; if permission is refused,
                // nothing changes.
                Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        isDocConvertPDF = true;
                        Intent intent = new Intent(AddDocumentActivity.this, ClickImageActivity.class);
                        // Camera asks for one picture and gallery below for up to four; both set
                        // isDocConvertPDF so the result is merged into a PDF.
                        int totalPic = 1;
                        intent.putExtra("picCount", totalPic);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {

                Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        dialog.dismiss();
                        isDocConvertPDF = true;
                        Intent intent = new Intent(AddDocumentActivity.this, ClickImageActivity.class); // ClickImageActivity
                        int totalPic = 4;
                        intent.putExtra("picCount", totalPic);
                        intent.putExtra("isGallery", true);
                        waitResultForGallery.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {

                Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        isDocConvertPDF = false;
                        // Cleared before launch so onFileResult does not take a part left from an
                        // earlier pick.
                        VariableBag.partsFilePick = null;
                        Intent intent= new Intent(AddDocumentActivity.this, PickFileActivity.class);
                        // doc_file is also the form field name btn_upload uses for the part it
                        // builds.
                        intent.putExtra("partValue","doc_file");
                        waitResultForFile.launch(intent);
                    }
                });
            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @OnClick(R.id.btn_cancel)
    public void btn_cancel() {
        finish();
    }

    // Checks selection and title, then posts the first selected file with society, user, unit,
    // title, type and language as multipart fields. The request runs on an IO thread and the
    // response is handled on the main thread, where the loader is hidden.
    @OnClick(R.id.btn_upload)
    public void btn_upload() {
        if (filePathstemp.size() > 0) {
            // The trimmed title needs at least two characters, so A is rejected and AB accepted.
            if (et_title.getText().toString().trim().length() > 1) {
                // Builds the part only when no handler left one; an existing part is reused, for
                // example after a failed upload.
                if (parts == null) {
                    File file1 = new File(filePathstemp.get(0));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    parts = MultipartBody.Part.createFormData("doc_file", file1.getName(), requestFile);
                }

                // Each text field is its own text/plain part; appUName carries the fixed value
                // addDoc.
                RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody title = RequestBody.create(MediaType.parse("text/plain"), et_title.getText().toString());
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody registerUserId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), strType);
                RequestBody appUName = RequestBody.create(MediaType.parse("text/plain"), "addDoc");
                RequestBody language_id= RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                tools.showLoading();

                call.addDoc(appUName,societyId,registerUserId,uid,title,parts,type,language_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            public final void onCompleted() {
                            }

                            // Any failure, not only a missing connection, shows the no-connection
                            // message.
                            public final void onError(Throwable throwable) {
                                Tools.toast(AddDocumentActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);

                                throwable.getMessage();
                                tools.stopLoading();
                            }

                            public final void onNext(Object obj) {

                                // Status 200 closes the screen with RESULT_OK; any other status
                                // shows the server message, and a null body only stops the loader.
                                CommonResponse body = (CommonResponse) obj;


                                tools.stopLoading();
                                new Gson().toJson(body);
                                if (body != null && body.getStatus().equals("200")) {
                                    Intent intent = new Intent();

                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else if (body == null) {
                                } else {
                                    Tools.toast(AddDocumentActivity.this, "" + body.getMessage(), 1);
                                }
                            }
                        });
            } else
                Tools.toast(AddDocumentActivity.this, preferenceManager.getJSONKeyStringObject("please_add_document_title"), 1);
        } else
            Tools.toast(AddDocumentActivity.this, preferenceManager.getJSONKeyStringObject("please_select_document"), 1);
    }








    // ---------------- RESULTS
    private void onPhotoResult(ActivityResult result) {
        // Cancelled or empty results are ignored; otherwise the photo path under onPhotoTaken
        // becomes the only candidate and parts is cleared so the upload uses the new PDF.
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                String mCurrentPhotoPath = result.getData().getStringExtra("onPhotoTaken");
                parts = null;

                filePaths.clear();
                filePaths.add(mCurrentPhotoPath);
                filterOnlyImgAndPdf(filePaths);


            }
        }
    }

    private void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                parts = null;
                filePaths.clear();
                // The list under listPic holds the gallery picks, merged into one PDF when they
                // pass the filter.
                filePaths.addAll(result.getData().getStringArrayListExtra("listPic"));
                filterOnlyImgAndPdf(filePaths);
            }}
    }

    // Unlike the other handlers it does not clear parts up front; parts changes only when the
    // filter accepts the file.
    private void onFileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {

                filePaths.clear();
                filePaths.add(result.getData().getStringExtra("filePath"));
                // Keeps the old list reference to tell whether the filter replaced the selection.
                ArrayList<String> previousPaths = filePathstemp;
                filterOnlyImgAndPdf(filePaths);
                // A single accepted path always makes the filter assign a new list, so a different
                // reference means the file was kept; a rejected file leaves the selection and
                // parts as they were.
                if (filePathstemp != previousPaths)
                {
                    // Takes whatever part the picker left in VariableBag.partsFilePick; if it is
                    // still null, btn_upload builds the part from the path.
                    parts = VariableBag.partsFilePick;
                }
            }}
    }
}
