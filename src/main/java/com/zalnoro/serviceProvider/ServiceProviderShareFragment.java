/*
 * Shows a full-screen dialog card with one local service provider's details, and can share that
 * card as a JPEG image together with a text summary. The provider passed to the constructor fills
 * the bound views in setData once the view exists. A tap on the share button asks for storage
 * permissions, then draws linView into a bitmap. saveBitmap writes the bitmap to the file in
 * imagePath, and shareResult then sends that file through a share chooser, so imagePath must be
 * set before shareResult runs.
 */
package com.zalnoro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@SuppressLint({})
public class ServiceProviderShareFragment extends DialogFragment {


    // Root of the card region; getBitmapFromView draws only this view and its children, so
    // anything outside it is left out of the shared image.
    @BindView(R.id.lin_View)
    public LinearLayout linView;

    @BindView(R.id.sp_img)
    public ImageView spImg;
    @BindView(R.id.sp_name)
    public FincasysTextView spName;
    @BindView(R.id.sp_tick)
    public ImageView spTick;
    @BindView(R.id.sp_av_rating)
    public FincasysTextView spAvRating;
    @BindView(R.id.sp_rate)
    public RatingBar spRate;
    @BindView(R.id.sp_review_count)
    public FincasysTextView spReviewCount;
    @BindView(R.id.sp_address)
    public FincasysTextView spAddress;
    @BindView(R.id.lin_time)
    public LinearLayout linTime;
    @BindView(R.id.sp_time)
    public FincasysTextView spTime;
    @BindView(R.id.sp_open)
    public FincasysTextView sp_open;
    @BindView(R.id.lin_email)
    public LinearLayout linEmail;
    @BindView(R.id.sp_email)
    public FincasysTextView spEmail;
    @BindView(R.id.sp_mobile)
    public FincasysTextView spMobile;
    @BindView(R.id.lin_web)
    public LinearLayout linWeb;
    @BindView(R.id.sp_web)
    public FincasysTextView spWeb;
    @BindView(R.id.lin_desc)
    public LinearLayout linDesc;
    @BindView(R.id.sp_desc)
    public FincasysTextView spDesc;
    @BindView(R.id.fab_back)
    public FloatingActionButton fabBack;
    @BindView(R.id.fab_share)
    public FloatingActionButton fabShare;
    @BindView(R.id.sp_review_catName)
    public FincasysTextView sp_review_catName;


    // Only the one-argument constructor sets this. With the no-argument constructor (the dialog
    // rebuilt after a rotation) it stays null, and the dialog closes when the view is created.
    public ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;
    public PreferenceManager preferenceManager;
    // Written by saveBitmap and read by shareResult; it holds the most recently saved card image.
    private File imagePath;

    // The provider given here is the one source of every value in setData and shareResult.
    public ServiceProviderShareFragment(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        this.localServiceProvider = localServiceProvider;
    }

    public ServiceProviderShareFragment() {
    }

    // Builds an ARGB_8888 bitmap the size of the view's current layout. The background is painted
    // first and the view is drawn on top of it. A view that has not been laid out has width or
    // height 0, which makes createBitmap throw; the catch below then returns null.
    private Bitmap getBitmapFromView(View v) {
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                // With no background drawable, the image gets an opaque white base under the
                // view's content.
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);
            return returnedBitmap;
        } catch (Exception ex) {
            // Any failure returns null, and the share handler then skips saving and sharing.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_service_provider_share, container, false);
        // Fills every @BindView field from rootView through
        // ServiceProviderShareFragment_ViewBinding; onViewCreated and setData rely on these fields
        // being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sizes the dialog window to fill the screen in both directions and makes its window
            // background transparent, so only the inflated layout is visible.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (localServiceProvider == null) {
            dismiss();
            return;
        }
        Dialog dialogXX = Objects.requireNonNull(getDialog());
        // Sets the window's enter and exit animation to R.style.DialogAnimation.
        dialogXX.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Must be created before setData, which reads label strings from it for the review count.
        preferenceManager = new PreferenceManager(requireActivity());
        fabBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        fabShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both storage permissions are requested together, and only onGranted continues.
                // The card is captured at tap time, so it shows the views as they are laid out at
                // that moment.
                Permissions.check(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Replaces the process-wide VM policy with an empty one, which leaves no
                        // VM checks active, including file URI exposure detection.
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        Bitmap bitmap = getBitmapFromView(linView);
                        if (bitmap != null) {
                            saveBitmap(bitmap);
                        }
                    }

                });
            }
        });
        // Runs last, after the listeners are attached and preferenceManager exists.
        setData();
    }


    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void setData() {

        Tools.displayImage(requireActivity(), spImg, localServiceProvider.getServiceProviderUserImage());

        spName.setText(localServiceProvider.getServiceProviderName());

        // Only the exact value "1", in any letter case, shows the tick; any other value hides it.
        if (localServiceProvider.getIsKyc().equalsIgnoreCase("1")) {
            spTick.setVisibility(View.VISIBLE);
        } else {
            spTick.setVisibility(View.GONE);
        }

        spAvRating.setText(localServiceProvider.getAverageRating());
        // The rating count is joined to the text preferenceManager returns for key "ratings"; for
        // example, a count of "12" and a label "Ratings" give "12 Ratings".
        spReviewCount.setText(localServiceProvider.getTotalRatings() + " " + preferenceManager.getJSONKeyStringObject("ratings"));
        // The star bar parses the same average rating text as a float; for example, "4.5" fills
        // four and a half stars.
        spRate.setRating(Float.parseFloat(localServiceProvider.getAverageRating()));

        spAddress.setText(localServiceProvider.getServiceProviderAddress());

        // The timing row is shown only for non-blank timing; the row is hidden completely when
        // timing is blank, so the open status is shown only alongside a timing.
        if (localServiceProvider.getTiming() != null && localServiceProvider.getTiming().trim().length() > 0) {
            linTime.setVisibility(View.VISIBLE);
            spTime.setText(localServiceProvider.getTiming());
            sp_open.setText(localServiceProvider.getOpenStatus());
        } else {
            linTime.setVisibility(View.GONE);
        }

        // The email row is hidden only for null or empty values; unlike the other rows, it does
        // not trim, so a whitespace-only email is still shown.
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 0) {
            linEmail.setVisibility(View.VISIBLE);
            spEmail.setText(localServiceProvider.getServiceProviderEmail());
        } else {
            linEmail.setVisibility(View.GONE);
        }

        // The concatenation turns the value into text; a null phone value shows as "null".
        spMobile.setText("" + "" + localServiceProvider.getServiceProviderPhoneView());
        if (localServiceProvider.getServiceProviderDesc() != null && localServiceProvider.getServiceProviderDesc().trim().length() > 0) {
            spDesc.setText(localServiceProvider.getServiceProviderDesc());
            linDesc.setVisibility(View.VISIBLE);
        } else {
            linDesc.setVisibility(View.GONE);
        }

        if (localServiceProvider.getServiceProviderWebsite() != null && localServiceProvider.getServiceProviderWebsite().trim().length() > 0) {
            linWeb.setVisibility(View.VISIBLE);
            spWeb.setText(localServiceProvider.getServiceProviderWebsite());
        } else {
            linWeb.setVisibility(View.GONE);
        }


        // A null category name likewise shows as "null".
        sp_review_catName.setText(""+localServiceProvider.getServiceProviderCategoryName());
    }

    // Builds an ACTION_SEND intent with the saved image as EXTRA_STREAM and a text summary as
    // EXTRA_TEXT, then opens the system chooser. It depends on imagePath, which saveBitmap sets
    // just before calling it.
    private void shareResult() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Information:");
        String shareBody = "";
        shareBody = shareBody + preferenceManager.getJSONKeyStringObject("company_name") + " : " + localServiceProvider.getServiceProviderName() + "\n";
        // The email, phone and address lines are added only when the value is longer than one
        // character, so a one-character email that setData still shows is left out of the text.
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 1) {
            shareBody = shareBody + preferenceManager.getJSONKeyStringObject("email_id") + " : " + localServiceProvider.getServiceProviderEmail() + "\n";
        }
        if (localServiceProvider.getServiceProviderPhoneView() != null && localServiceProvider.getServiceProviderPhoneView().length() > 1) {
            shareBody = shareBody + preferenceManager.getJSONKeyStringObject("mobile_number") + " : " + localServiceProvider.getServiceProviderPhoneView() + "\n";
        }
        if (localServiceProvider.getServiceProviderAddress() != null && localServiceProvider.getServiceProviderAddress().length() > 1) {
            shareBody = shareBody + preferenceManager.getJSONKeyStringObject("address") + " : " + localServiceProvider.getServiceProviderAddress();
        }
        // The footer always ends the text. For example, with a name "A" and only an address "B",
        // the body is company_name label + " : A\n" + address label + " : B" + "\n " +
        // share_from_app label. The address line has no trailing newline of its own.
        shareBody = shareBody + "\n " + preferenceManager.getJSONKeyStringObject("share_from_app");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Uri uri;
        // From API 24 (N), the file is exposed as a content URI through FileProvider with
        // VariableBag.FILE_PROVIDER_AUTHORITY. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(requireActivity(), VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
        } else {
            uri = Uri.fromFile(imagePath);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    // Writes the bitmap to a new file at JPEG quality 100 and opens the share chooser only when
    // the write succeeds.
    public void saveBitmap(Bitmap bitmapss) {
        // imagePath is replaced before writing, so shareResult always reads the file written by
        // this call.
        imagePath = Tools.getOutputMediaFile(requireActivity());
        try {

            FileOutputStream fos = new FileOutputStream(imagePath);
            // compress returns false when the bitmap could not be encoded. The stream is still
            // flushed and closed before that result is checked.
            boolean written = bitmapss.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                return;
            }

        } catch (Exception e) {

            // Any I/O failure is logged under the tag "GREC" and ends the flow without sharing.
            Tools.log("GREC", e.getMessage());
            return;
        }
        shareResult();
    }


}
