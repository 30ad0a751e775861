/*
 * Shows a full-screen dialog where a visitor rates a property, writes a review and attaches
 * photos, then posts it all to the server as one multipart request. Picking a photo goes through a
 * permission check, an options dialog and ClickImageActivity, whose results come back through two
 * launchers; each result replaces imageList and rebuilds the grid adapter. The Add button requires
 * a rating above zero, after which addReview sends the text fields, the visitor details stored in
 * PreferenceManager and one file part per image. On a response whose status is "200" the optional
 * Click callback runs and the dialog closes. The property id is also stored in the arguments, so a
 * recreated dialog can read it back.
 */
package com.zalnoro.property.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.property.adapter.ReviewImageAdapter;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PropertyAddReviewsFragment extends DialogFragment {

    /**
     * Fields marked with BindView stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.Business_proof)
    public RelativeLayout Business_proof;

    @BindView(R.id.contactInfoFragmentLlBtnCancel)
    public LinearLayout contactInfoFragmentLlBtnCancel;

    @BindView(R.id.contactInfoFragmentLlBtnAdd)
    public LinearLayout contactInfoFragmentLlBtnAdd;

    @BindView(R.id.etReview)
    public EditText etReview;

    @BindView(R.id.rateBar)
    public RatingBar rateBar;

    @BindView(R.id.recy_BusinessProof)
    public RecyclerView recy_BusinessProof;
    /**
     * Replaced with a new adapter on every photo result, so it always wraps the current imageList.
     */
    private ReviewImageAdapter agreementAdapter;
    public ArrayList<String> selectImageList;
    public Tools tools;
    public ActivityResultLauncher<Intent> waitResultForPhotoCamera;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Paths of the photos to upload, in upload order. Every launcher result replaces the list, and
     * remove clicks shrink it in place.
     */
    public List<String> imageList = new ArrayList<>();
    public String propertyId;
    public PreferenceManager preferenceManager;

    /**
     * Used by the system when it recreates the dialog; propertyId comes back from the arguments.
     */
    public PropertyAddReviewsFragment() {
    }

    /**
     * The id goes both into the field and into the arguments; only the arguments are carried over
     * when the system recreates the dialog.
     */
    public PropertyAddReviewsFragment(String propertyId) {
        this.propertyId = propertyId;
        Bundle args = new Bundle();
        args.putString("propertyId", propertyId);
        setArguments(args);
    }

    /**
     * ViewModel factories reached through this fragment get an empty extras set instead of the
     * default one built from the arguments and saved state.
     */
    @Override
    public @NotNull
    CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the dialog's window exists: the window fills the screen and its
            // background is transparent, so the layout draws its own background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.
                    Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_add_reviews, container, false);
        // A dialog built with the no-argument constructor has no id in its field, so the id is
        // read from the arguments saved by the other constructor.
        if (propertyId == null && getArguments() != null) {
            propertyId = getArguments().getString("propertyId");
        }
        // Must run before any listener is set, since the bound views are null until then.
        ButterKnife.bind(this, view);
        tools = new Tools(getContext());
        preferenceManager = new PreferenceManager(requireContext());

        recy_BusinessProof.setVisibility(View.VISIBLE);
        // Selected photos are shown in a three-column grid.
        recy_BusinessProof.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Business_proof.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                registrationActivityImgChangeProfile();
            }
        });

        contactInfoFragmentLlBtnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        contactInfoFragmentLlBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A rating of zero means nothing was rated, so the request is not sent. A toast
                // duration of 0 equals Toast.LENGTH_SHORT.
                if (rateBar.getRating() <= 0) {
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("rate_this"), 0);
                } else {
                    addReview();
                }

            }
        });

        // Gallery result: the extra "listPic" holds the chosen paths.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Cleared before the result is read, so a new gallery pick replaces earlier
                    // photos, a camera photo included, rather than adding to them.
                    imageList = new ArrayList<>();
                    selectImageList = new ArrayList<>();
                    Intent data = result.getData();
                    if (data != null) {
                        selectImageList = data.getStringArrayListExtra("listPic");
                        if (selectImageList != null && !selectImageList.isEmpty()) {
                            // imageList becomes the same list object as selectImageList, so later
                            // removals change both.
                            imageList = selectImageList;
                        }
                        if (!imageList.isEmpty()) {
                            recy_BusinessProof.setVisibility(View.VISIBLE);
                            agreementAdapter = new ReviewImageAdapter(imageList, requireContext());
                            recy_BusinessProof.setAdapter(agreementAdapter);
                            agreementAdapter.setUpInterface(new ReviewImageAdapter.AgreementInterface() {
                                @Override
                                public void clickRemove(String name) {
                                    // Matches the tapped path against each entry with
                                    // equalsIgnoreCase and removes the entry it finds; the adapter
                                    // gets the shrunken list.
                                    for (int i = 0; i < imageList.size(); i++) {
                                        if (imageList.get(i).equalsIgnoreCase(name)) {
                                            imageList.remove(i);
                                            if (!imageList.isEmpty()) {
                                                recy_BusinessProof.setVisibility(View.VISIBLE);
                                                agreementAdapter.upDateData(imageList);
                                            } else {
                                                // INVISIBLE hides the empty grid but keeps the space
                                                // it takes up in the layout.
                                                recy_BusinessProof.setVisibility(View.INVISIBLE);
                                            }


                                        }
                                    }

                                }
                            });

                        } else {
                            recy_BusinessProof.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        // Camera result: the extra "onPhotoTaken" holds a single path, which becomes the whole
        // list; earlier photos are dropped.
        waitResultForPhotoCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    imageList = new ArrayList<>();
                    Intent data = result.getData();
                    if (data != null) {
                        String imgPath = data.getStringExtra("onPhotoTaken");
                        // A missing or empty path leaves the list empty, and the grid is then
                        // hidden.
                        if (imgPath != null && !imgPath.isEmpty()) {
                            imageList.add(imgPath);
                        }
                        if (!imageList.isEmpty()) {
                            recy_BusinessProof.setVisibility(View.VISIBLE);
                            agreementAdapter = new ReviewImageAdapter(imageList, requireContext());
                            recy_BusinessProof.setAdapter(agreementAdapter);
                            agreementAdapter.setUpInterface(new ReviewImageAdapter.AgreementInterface() {
                                @Override
                                public void clickRemove(String name) {
                                    for (int i = 0; i < imageList.size(); i++) {
                                        if (imageList.get(i).equalsIgnoreCase(name)) {
                                            imageList.remove(i);
                                            if (!imageList.isEmpty()) {
                                                recy_BusinessProof.setVisibility(View.VISIBLE);
                                                agreementAdapter.upDateData(imageList);
                                            } else {
                                                recy_BusinessProof.setVisibility(View.INVISIBLE);
                                            }

                                        }
                                    }

                                }
                            });

                        } else {
                            recy_BusinessProof.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        return view;
    }

    public void registrationActivityImgChangeProfile() {
        // All three permissions are requested in one check; the options dialog opens only after
        // every one is granted.
        List<String> permissions = Arrays.asList(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // The camera_storege_per string is passed to Permissions.check, and onGranted is the only
        // handler overridden here.
        Permissions.check(getContext(), permissions.toArray(new String[permissions.size()])
                , getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        final CharSequence[] options = {getLangData("take_photo"),
                                getLangData("choose_from_gallery"),
                                getLangData("cancel")};

                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setTitle(getLangData("select_option"));
                        builder.setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // The choice is found by comparing the tapped label with the
                                // localized label texts, so the branches follow those texts, not
                                // item positions.
                                if (options[item].equals(getLangData("take_photo"))) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getContext(), ClickImageActivity.class);
                                    // The camera path passes picCount 1 with isGallery false; its
                                    // result arrives in waitResultForPhotoCamera.
                                    intent.putExtra("picCount", 1);
                                    intent.putExtra("isGallery", false);
                                    waitResultForPhotoCamera.launch(intent);
                                } else if (options[item].equals(getLangData("choose_from_gallery"))) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getContext(), ClickImageActivity.class);
                                    intent.putExtra("isGallery", true);
                                    // The gallery path passes picCount 5 with isGallery true; its
                                    // result arrives in waitResultForPhoto.
                                    intent.putExtra("picCount", 5);
                                    waitResultForPhoto.launch(intent);
                                } else if (options[item].equals(getLangData("cancel"))) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.show();
                    }
                });
    }

    /**
     * Looks up a localized string by key through PreferenceManager; used for both the option
     * labels and the comparisons on them.
     */
    final String getLangData(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * Optional host callback, null-checked before use; it runs only after the server accepts the
     * review, just before the dialog closes.
     */
    public Click click;

    public void setUp(Click click) {
        this.click = click;
    }

    public interface Click {
        void click();
    }


    private void addReview() {
        // The loader is stopped in onError or onNext, and only while the dialog is still visible.
        tools.showLoading();
        // A service is created for each call, with the base URL stored in preferences and the
        // app's main key.
        RestCall apiService1 = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), VariableBag.MAIN_KEY);
        RequestBody callingFrom = RequestBody.create(MediaType.parse("text/plain"), "addReview");
        RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());

        // Each text field becomes its own text/plain part; propertyId must be set by this point,
        // from the constructor or from the arguments.
        RequestBody propertyIdBody = RequestBody.create(MediaType.parse("text/plain"), propertyId);
        RequestBody visitorCountryCode = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.VISITOR_COUNTRY_CODE));
        RequestBody visitorMobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.VISITOR_MOBILE_NUMBER));
        RequestBody visitorName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString(VariableBag.VISITOR_NAME));
        // The review text is trimmed and can be empty; only the rating is required.
        RequestBody review = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(etReview.getText().toString().trim()));
        // Sent as the float's string form, for example a rating of 4 stars becomes "4.0" and 3.5
        // stars becomes "3.5".
        RequestBody rating = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(rateBar.getRating()));
        RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

        ArrayList<MultipartBody.Part> partsMedia = new ArrayList<>();
        if (!imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); i++) {
                // Each image gets an indexed part name, so two photos are sent as review_photo[0]
                // and review_photo[1] in imageList order; with no photos the part list is empty.
                MultipartBody.Part part1 = prepareFilePart("review_photo[" + i + "]", imageList.get(i));
                partsMedia.add(part1);
            }
        }

        apiService1.addReview(callingFrom, societyId, propertyIdBody, visitorCountryCode,
                        visitorMobile, visitorName, review, rating, languageId, partsMedia)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // If the dialog is no longer visible, nothing runs, the loader included. A
                        // failure shows no message; it only stops the loader.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(CommonResponse userRegister) {
                        CommonResponse finalUserRegister = userRegister;
                        if (isVisible()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    // The server's message is shown whatever the status, so a
                                    // rejected review still tells the user why.
                                    Tools.toast(getActivity(), finalUserRegister.getMessage(), 0);
                                    // Status is compared as the string "200". Any other value
                                    // leaves the dialog open with the user's input, so they can
                                    // try again.
                                    if ("200".equals(finalUserRegister.getStatus())) {
                                        if (click != null) {
                                            click.click();
                                        }
                                        dismiss();
                                    }
                                }
                            });
                        }

                    }

                });
    }

    /**
     * Builds a file part from a path; the file name sent is the path's last segment, for example
     * "/storage/pics/a.jpg" is sent as "a.jpg". The file is read when the request body is written,
     * not here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

}
