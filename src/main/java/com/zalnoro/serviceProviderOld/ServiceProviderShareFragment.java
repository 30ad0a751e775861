/*
 * Shows one service provider's details in a full-screen, transparent dialog and lets the user
 * share them as an image plus a text summary. The provider comes in through the constructor.
 * onCreateView inflates the layout and binds the views, then onViewCreated dismisses the dialog if
 * no provider is set, or wires the back and share buttons and fills the views through setData.
 * Pressing share asks for storage permissions, renders linView to a bitmap, and saveBitmap writes
 * it as a JPEG to the file held in imagePath. shareResult then sends that file through a chooser.
 * imagePath is the state passed from saveBitmap to shareResult, so a share always follows a save.
 */
package com.zalnoro.serviceProviderOld;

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
import androidx.lifecycle.viewmodel.CreationExtras;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@SuppressLint({})
public class ServiceProviderShareFragment extends DialogFragment {

    // Root of the area that is captured as the shared image; everything inside it appears in the
    // picture.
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
    // Holds the open status text; it is only set when a non-blank timing is present.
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
    @BindView(R.id.sp_review_catName)
    public FincasysTextView sp_review_catName;

    @BindView(R.id.fab_back)
    public FloatingActionButton fabBack;
    @BindView(R.id.fab_share)
    public FloatingActionButton fabShare;

    public PreferenceManager preferenceManager;
    // Stays null when the no-argument constructor is used, for example when the system recreates
    // the fragment; onViewCreated checks for this before any view is filled.
    public ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;
    // Set by saveBitmap to the file just written and read by shareResult to build the stream URI.
    private File imagePath;

    public ServiceProviderShareFragment(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        this.localServiceProvider = localServiceProvider;
    }

    // Leaves localServiceProvider null, so onViewCreated dismisses the dialog straight away.
    public ServiceProviderShareFragment() {
    }


    // Draws the view at its current laid-out size, so the view must already be measured. Any
    // exception, such as the one createBitmap throws for a zero width or height, is caught and
    // turns into null, which the caller treats as "nothing to save".
    private Bitmap getBitmapFromView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            final Drawable bgDrawable = view.getBackground();
            // The background is painted first and the view is drawn over it; with no background
            // the canvas is filled white, so the JPEG gets a white backdrop instead of transparent
            // pixels.
            if (bgDrawable != null) bgDrawable.draw(canvas);
            else canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @SuppressLint({})
    private void setData() {
        Tools.displayImage(requireActivity(), spImg, localServiceProvider.getServiceProviderUserImage());
        spName.setText(localServiceProvider.getServiceProviderName());

        // Only the exact value "1", ignoring case, shows the verified tick; any other string hides
        // it.
        if (localServiceProvider.getIsKyc().equalsIgnoreCase("1")) {
            spTick.setVisibility(View.VISIBLE);
        } else {
            spTick.setVisibility(View.GONE);
        }

        spAvRating.setText(localServiceProvider.getAverageRating());
        // Joins the total with a space and the localized "ratings" label read from preferences; a
        // total of 12 gives "12 " followed by that label.
        spReviewCount.setText(localServiceProvider.getTotalRatings() + " " + preferenceManager.getJSONKeyStringObject("ratings"));
        // The average rating must be numeric text, because it is parsed to a float for the stars;
        // "4.5" fills four and a half stars.
        spRate.setRating(Float.parseFloat(localServiceProvider.getAverageRating()));

        spAddress.setText(localServiceProvider.getServiceProviderAddress());

        if (localServiceProvider.getTiming() != null && localServiceProvider.getTiming().trim().length() > 0) {
            linTime.setVisibility(View.VISIBLE);
            spTime.setText(localServiceProvider.getTiming());
            sp_open.setText(localServiceProvider.getOpenStatus());
        } else

        {
            linTime.setVisibility(View.GONE);
        }

        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 0) {
            linEmail.setVisibility(View.VISIBLE);
            spEmail.setText(localServiceProvider.getServiceProviderEmail());
        } else

        {
            linEmail.setVisibility(View.GONE);
        }

        spMobile.setText(new StringBuilder("").append(localServiceProvider.getServiceProviderPhoneView()).toString());

        if (localServiceProvider.getServiceProviderDesc() != null && localServiceProvider.getServiceProviderDesc().trim().length() > 0) {
            spDesc.setText(localServiceProvider.getServiceProviderDesc());
            linDesc.setVisibility(View.VISIBLE);
        } else {
            linDesc.setVisibility(View.GONE);

        }

        if (localServiceProvider.getServiceProviderWebsite() != null && localServiceProvider.getServiceProviderWebsite().trim().length() > 0) {
            linWeb.setVisibility(View.VISIBLE);
            spWeb.setText(localServiceProvider.getServiceProviderWebsite());
        } else
            linWeb.setVisibility(View.GONE);

        sp_review_catName.setText("" + localServiceProvider.getServiceProviderCategoryName());

    }

    private void shareResult() {
        // Installs a VmPolicy with nothing enabled, which clears any VM detections set earlier for
        // the process before the file URI is handed out.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Information:");
        // The text summary always lists name, email, mobile and address in that order, each on its
        // own line, even when the email is empty.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                new StringBuilder("\nName : ")
                        .append(localServiceProvider.getServiceProviderName())
                        .append("\nEmail : ")
                        .append(localServiceProvider.getServiceProviderEmail())
                        .append("\nMobile : ")
                        .append(localServiceProvider.getServiceProviderPhoneView())
                        .append("\nAddress : ")
                        .append(localServiceProvider.getServiceProviderAddress()).toString());

        // On Android 7 (N) and later the file is exposed as a content URI through the FileProvider
        // with this authority; older versions get a plain file URI.
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                        requireActivity(), "com.zalnoro.droidninja.filepicker.provider", imagePath) : Uri.fromFile(imagePath));
        // Lets the app chosen in the chooser read the content URI without holding storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    // ViewModels created through this fragment's default factory receive empty creation extras.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View v = inflater.inflate(R.layout.fragment_service_provider_share, container, false);

        // Fills every @BindView field through the generated _ViewBinding class; this must happen
        // before onViewCreated uses any of the views.
        ButterKnife.bind(this, v);

        return v;
    }

    // Makes the dialog window fill the screen and gives it a transparent background, so only the
    // layout's own drawing is visible. getDialog is null when the fragment is not shown as a
    // dialog, and then nothing is changed.
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning before setData means setData and the share path never run without a provider.
        if (localServiceProvider == null) {
            dismiss();
            return;
        }
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Must exist before setData, which reads the ratings label from it.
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
                // Asks for both storage permissions and shows the rationale string if needed. Only
                // the granted case is handled, so a denial simply leaves the dialog as it is.
                Permissions.check(requireActivity() /*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per) /*rationale*/, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        // Captures linView as it is currently laid out; if capture fails, nothing
                        // is saved or shared.
                        Bitmap bitmap = getBitmapFromView(linView);
                        if (bitmap != null) {
                            saveBitmap(bitmap);
                        }
                    }
                });
            }
        });

        // Runs last, after the early return and after preferenceManager is created, both of which
        // it depends on.
        setData();

    }

    // Writes the bitmap as a JPEG at full quality to a new output file. shareResult runs only
    // when the write succeeded.
    public void saveBitmap(Bitmap bitmap) {
        // Asks for a new output file on every save and replaces imagePath, so shareResult always
        // sends the most recent capture.
        imagePath = Tools.getOutputMediaFile(requireActivity());

        // try-with-resources closes the stream before shareResult runs, so the receiving app reads
        // a complete file.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
            return;
        }
        shareResult();
    }
}
