/*
 * Shows a housing society's details, its committee members and its contact rows, and lets the user
 * dial, browse, email, view images, save a member as a contact or share the society's address.
 * onViewCreated first reads a cached BuildingDetailsResponse from preferences, then initCode
 * fetches a fresh one in the background. The callbacks hop to the UI thread, store the result in
 * oldbuildingDetailsResponse and preferences, and call initView, which fills the views and wires
 * every click listener. Each listener reads oldbuildingDetailsResponse when tapped, so it acts on
 * the latest response. Sharing loads a logo bitmap with Glide on a worker thread and passes it
 * with the address text to onClickApp.
 */
package com.zalnoro.associationDetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.gallery.GalleryViewActivity;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.BuildingDetailsResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class BuildingDetailsFragment extends Fragment {

    // Every @BindView field is null until ButterKnife.bind runs in onCreateView, so no method that
    // touches views may run before that.
    @BindView(R.id.building_details_fragment_recy_authority)
    public RecyclerView recyclerView;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.building_details_fragment_tv_builder_name)
    public TextView tv_builder_name;
    @BindView(R.id.building_details_fragment_tv_build_address)
    public TextView tv_build_address;
    @BindView(R.id.building_details_fragment_tv_builder_mobile)
    public TextView tv_builder_mobile;
    @BindView(R.id.building_details_fragment_tv_builder_address)
    public TextView tv_builder_address;
    @BindView(R.id.building_details_fragment_tv_no_of_block)
    public TextView tv_no_of_block;
    @BindView(R.id.building_details_fragment_tv_no_of_unit)
    public TextView tv_no_of_unit;
    @BindView(R.id.building_details_fragment_tv_no_of_population)
    public TextView tv_no_of_population;
    @BindView(R.id.building_details_fragment_tv_no_of_staff)
    public TextView tv_no_of_staff;
    @BindView(R.id.building_details_fragment_tv_no_of_car)
    public TextView tv_no_of_car;
    @BindView(R.id.building_details_fragment_tv_no_of_bike)
    public TextView tv_no_of_bike;
    @BindView(R.id.building_details_fragment_tv_build_website)
    public TextView building_details_fragment_tv_build_website;
    @BindView(R.id.building_details_fragment_tv_build_email)
    public TextView building_details_fragment_tv_build_email;
    @BindView(R.id.building_details_fragment_tv_build_number)
    public TextView building_details_fragment_tv_build_number;
    @BindView(R.id.lin_building_details_fragment_website)
    public LinearLayout lin_building_details_fragment_website;
    @BindView(R.id.lin_building_details_fragment_email)
    public LinearLayout lin_building_details_fragment_email;
    @BindView(R.id.lin_building_details_fragment_number)
    public LinearLayout lin_building_details_fragment_number;
    @BindView(R.id.building_details_fragment_tv_appart_based)
    public TextView tv_appart_based;
    @BindView(R.id.building_details_fragment_tv_appart_name)
    public TextView tv_appart_name;
    // Shown by initView only when the response has a non-empty logo; hidden otherwise.
    @BindView(R.id.cir_logo)
    public CircleImageView cir_logo;

    // initView is the only code that hides the progress bar and shows this container, so the
    // screen stays on the progress bar until a success response (fresh or cached) has been
    // rendered.
    @BindView(R.id.building_details_fragment_main_container)
    public NestedScrollView main_container;
    @BindView(R.id.building_details_fragment_progress_bar)
    public LinearLayout progressBar;

    @BindView(R.id.building_details_fragment_iv_share_address)
    public ImageView iv_share_address;

    @BindView(R.id.building_details_fragment_building_img)
    public ImageView building_img;

    @BindView(R.id.building_details_fragment_tv_bilding_info)
    public TextView tv_bilding_info;


    // These label views get localized text from preferenceManager.getJSONKeyStringObject in
    // onViewCreated, not from the response.
    @BindView(R.id.building_details_fragment_tvName)
    public TextView building_details_fragment_tvName;
    @BindView(R.id.building_details_fragment_tvMobileNo)
    public TextView building_details_fragment_tvMobileNo;
    @BindView(R.id.building_details_fragment_tvnumber)
    public TextView building_details_fragment_tvnumber;
    @BindView(R.id.building_details_fragment_tvemail)
    public TextView building_details_fragment_tvemail;
    @BindView(R.id.building_details_fragment_tvwebsite)
    public TextView building_details_fragment_tvwebsite;
    @BindView(R.id.building_details_fragment_tvAdress)
    public TextView building_details_fragment_tvAdress;
    @BindView(R.id.building_details_fragment_tvBuilderView)
    public TextView building_details_fragment_tvBuilderView;
    @BindView(R.id.building_details_fragment_tvAuthoritiesView)
    public TextView building_details_fragment_tvAuthoritiesView;
    @BindView(R.id.building_details_fragment_tvStatisticalView)
    public TextView building_details_fragment_tvStatisticalView;
    @BindView(R.id.building_details_fragment_tvBlockName)
    public TextView building_details_fragment_tvBlockName;
    @BindView(R.id.building_details_fragment_tvPopulationView)
    public TextView building_details_fragment_tvPopulationView;
    @BindView(R.id.building_details_fragment_tvUnitName)
    public TextView building_details_fragment_tvUnitName;
    @BindView(R.id.building_details_fragment_tvStaffView)
    public TextView building_details_fragment_tvStaffView;
    @BindView(R.id.building_details_fragment_tvCarParkingName)
    public TextView building_details_fragment_tvCarParkingName;
    @BindView(R.id.building_details_fragment_tvBikeParkingName)
    public TextView building_details_fragment_tvBikeParkingName;
    @BindView(R.id.building_details_fragment_society_info)
    public TextView building_details_fragment_society_info;
    @BindView(R.id.building_details_fragment_tvaddress)
    public TextView building_details_fragment_tvaddress;
    @BindView(R.id.building_details_fragment_tvpopulation)
    public TextView building_details_fragment_tvpopulation;
    @BindView(R.id.nodata)
    public TextView nodata;


    // Created on the first initView that has committee members; later calls reuse it through
    // upDate instead of replacing the adapter.
    private CommitieMemberAdapter commitieMemberAdapter;
    public PreferenceManager preferenceManager;
    public RestCall call;
    // The last response known to the fragment: the cached copy read in onViewCreated, then each
    // fresh network response. initView and all its listeners read this field, and it stays null if
    // the cache read fails and no response arrives.
    public BuildingDetailsResponse oldbuildingDetailsResponse = null;
    // Each of these three holds either "" or a "\n\nLabel: value" piece that initView appends to
    // the share text.
    private String webSite = "";
    private String Email = "";
    private String Number = "";
    // The full share text built by initView; it stays null until initView has run.
    private String address;

    // Forwards straight to createVCardFile; no permission is checked in this method.
    private void checkStoragePermission(BuildingDetailsResponse buildingDetailsResponse, int pos) {
        createVCardFile(buildingDetailsResponse, pos);
    }

    // Opens the contacts app's insert screen prefilled with the name, mobile and email of the
    // committee member at pos, with the phone marked as a work number. No file is written. An
    // out-of-range pos, or no app that handles the intent, throws inside the try and is only
    // printed.
    private void createVCardFile(BuildingDetailsResponse buildingDetailsResponse, int pos) {
        try {
            Intent shareIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
            shareIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            shareIntent.putExtra(ContactsContract.Intents.Insert.NAME, buildingDetailsResponse.getCommitie().get(pos).getAdmin_name());
            shareIntent.putExtra(ContactsContract.Intents.Insert.PHONE, buildingDetailsResponse.getCommitie().get(pos).getAdmin_mobile());
            shareIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, buildingDetailsResponse.getCommitie().get(pos).getAdmin_email());
            shareIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The service is built from the stored base URL, API key and user id. The password comes from
    // Tools.getCurrentPassword over the society id, the user id and the stored mobile number.
    private void initCode() {
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl()
                , preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Asks for the "buildingDetails" action for the stored society and language.
        rx.Single<BuildingDetailsResponse> call1 = call.getBuildingDeatils("buildingDetails"
                , preferenceManager.getSocietyId(), preferenceManager.getLanguageId());
        // observeOn(newThread) delivers the callbacks off the main thread, which is why each
        // callback posts its view work through runOnUiThread.
        call1.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<BuildingDetailsResponse>() {
                    // Nothing is needed here, since onNext or onError carries the single result.
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // If the fragment is no longer added, the error is dropped silently.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                public final void run() {
                                    // The same "no internet" toast is shown for any error,
                                    // whatever its cause.
                                    Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                    Tools.log("retrofitCall", "onError: " + e.getLocalizedMessage());
                                    // Falls back to the cached response, but only when its status
                                    // equals SUCCESS_CODE. Otherwise the progress bar stays up.
                                    if (oldbuildingDetailsResponse != null && VariableBag.SUCCESS_CODE.equals(oldbuildingDetailsResponse.getStatus())) {
                                        initView();
                                    }
                                }

                            });
                        }
                    }

                    @Override
                    public final void onNext(BuildingDetailsResponse buildingDetailsResponse) {
                        // Once the fragment is removed, the response is neither shown nor cached.
                        // (isVisible() is false while the fragment is still being shown.)
                        if (isAdded()) {
                            requireActivity().runOnUiThread(new Runnable() {
                                public final void run() {
                                    new Gson().toJson(buildingDetailsResponse);
                                    // Persisting the response lets a later opening of this screen
                                    // fall back to it when the request fails.
                                    preferenceManager.setObject("buildingDetailsResponse", buildingDetailsResponse);
                                    // The field must be set before initView, which reads nothing
                                    // but this field.
                                    oldbuildingDetailsResponse = buildingDetailsResponse;
                                    if (buildingDetailsResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                        initView();
                                    } else {
                                        // On a non-success status the no-data layout and a toast
                                        // with the server message are shown; the progress bar and
                                        // main container are left as they were.
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        Tools.toast(requireActivity(), buildingDetailsResponse.getMessage(), 3);
                                    }
                                }

                            });
                        }
                    }
                });
    }


    @SuppressLint({})
    final void initView() {

        progressBar.setVisibility(View.GONE);
        main_container.setVisibility(View.VISIBLE);
        tv_appart_name.setText("" + oldbuildingDetailsResponse.getSocietyName());
        // The banner takes the cover photo when it is non-null and non-empty, and the society logo
        // otherwise; for example, a cover photo of "" shows the logo.
        if (oldbuildingDetailsResponse.getCover_photo() != null && oldbuildingDetailsResponse.getCover_photo().length() > 0) {
            Tools.displayImage(getActivity(), building_img, oldbuildingDetailsResponse.getCover_photo());
            building_img.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ImageViewFragment fragment = new ImageViewFragment(oldbuildingDetailsResponse.getCover_photo() ,false);
                    fragment.show(getChildFragmentManager(), "dialogPop");
                }
            });
        } else {
            Tools.displayImage(getActivity(), building_img, oldbuildingDetailsResponse.getSocieaty_logo());
            building_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageViewFragment fragment = new ImageViewFragment(oldbuildingDetailsResponse.getSocieaty_logo(), false);
                    fragment.show(getChildFragmentManager(), "dialogPop");
                }
            });
        }
        if (oldbuildingDetailsResponse.getSocieaty_logo() != null && oldbuildingDetailsResponse.getSocieaty_logo().length() > 0) {
            Tools.displayImage(getActivity(), cir_logo, oldbuildingDetailsResponse.getSocieaty_logo());
            cir_logo.setVisibility(View.VISIBLE);
            cir_logo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ImageViewFragment fragment = new ImageViewFragment(oldbuildingDetailsResponse.getSocieaty_logo(),false);
                    fragment.show(getChildFragmentManager(), "dialogPop");
                }
            });
        } else {
            cir_logo.setVisibility(View.GONE);
        }
        // This replaces the listeners set on building_img above. A tap on the banner therefore
        // opens the gallery with the image shown there: the cover photo, or else the society logo.
        building_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<NewsFeedResponse.FeedImg> list = new ArrayList<>();
                NewsFeedResponse.FeedImg feedImges = new NewsFeedResponse.FeedImg();
                // Picks the same image as the banner: a non-empty cover photo wins, and otherwise
                // the logo is used, even when that logo is null or empty.
                feedImges.setFeedImg(oldbuildingDetailsResponse.getCover_photo() != null && oldbuildingDetailsResponse.getCover_photo().length() > 0 ? oldbuildingDetailsResponse.getCover_photo() : oldbuildingDetailsResponse.getSocieaty_logo());
                list.add(feedImges);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGallery", false);
                // A one-item list is passed with isGallery false, so the gallery screen gets just
                // this one image.
                bundle.putSerializable("images", list);
                Intent intent = new Intent(requireActivity(), GalleryViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The website, email and phone rows are each hidden when the value is null or empty. These
        // checks don't trim, while the share text below does, so a value made only of spaces shows
        // a row but is left out of the shared text.
        if (oldbuildingDetailsResponse.getAssociationWebsite() != null && oldbuildingDetailsResponse.getAssociationWebsite().length() > 0) {
            lin_building_details_fragment_website.setVisibility(View.VISIBLE);
            building_details_fragment_tv_build_website.setText("" + oldbuildingDetailsResponse.getAssociationWebsite());
        } else {
            lin_building_details_fragment_website.setVisibility(View.GONE);
        }

        if (oldbuildingDetailsResponse.getAssociationEmail() != null && oldbuildingDetailsResponse.getAssociationEmail().length() > 0) {
            building_details_fragment_tv_build_email.setText("" + oldbuildingDetailsResponse.getAssociationEmail());
            lin_building_details_fragment_email.setVisibility(View.VISIBLE);
        } else {
            lin_building_details_fragment_email.setVisibility(View.GONE);
        }

        if (oldbuildingDetailsResponse.getAssociationPhoneNumber() != null && oldbuildingDetailsResponse.getAssociationPhoneNumber().length() > 0) {
            building_details_fragment_tv_build_number.setText("" + oldbuildingDetailsResponse.getAssociationPhoneNumber());
            lin_building_details_fragment_number.setVisibility(View.VISIBLE);
        } else {
            lin_building_details_fragment_number.setVisibility(View.GONE);
        }
        tv_builder_name.setText(oldbuildingDetailsResponse.getBuilderName());
        tv_build_address.setText("" + oldbuildingDetailsResponse.getSocietyAddress());
        tv_builder_mobile.setText("" + oldbuildingDetailsResponse.getBuilderMobile());
        tv_builder_address.setText("" + oldbuildingDetailsResponse.getBuilderAddress());
        tv_no_of_block.setText("" + oldbuildingDetailsResponse.getNoOfBlocks());
        tv_no_of_unit.setText("" + oldbuildingDetailsResponse.getNoOfUnits());
        tv_no_of_population.setText("" + oldbuildingDetailsResponse.getNoOfPopulation());
        tv_no_of_staff.setText("" + oldbuildingDetailsResponse.getNoOfStaff());


        // Parking is shown as allocated over capacity; for example, 12 allocated cars out of 40
        // spaces shows "12/40".
        tv_no_of_car.setText(oldbuildingDetailsResponse.getCar_allocate() + "/" + oldbuildingDetailsResponse.getCar_capcity());
        tv_no_of_bike.setText(oldbuildingDetailsResponse.getBike_allocate() + "/" + oldbuildingDetailsResponse.getBike_capcity());


        tv_builder_mobile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Uses the builder's mobile as stored, without the country code that the share
                // text adds.
                Tools.callDialer(requireActivity(), oldbuildingDetailsResponse.getBuilderMobile());

            }
        });

        // Stays "" unless a latitude is present. The longitude is appended as it is, giving a maps
        // query of the form "lat,lng" after two leading spaces.
        String geolocation = "";

        if (oldbuildingDetailsResponse.getSocietyLatitude() != null && oldbuildingDetailsResponse.getSocietyLatitude().length() > 0) {
            geolocation = "  https://maps.google.com/?q=" + oldbuildingDetailsResponse.getSocietyLatitude() + "," + oldbuildingDetailsResponse.getSocietyLongitude();
        }
        // Number, Email and webSite are fields starting as "". Each is reset here and assigned
        // only when the value is non-blank.
        Number = "";
        Email = "";
        webSite = "";
        if (oldbuildingDetailsResponse.getAssociationPhoneNumber() != null && oldbuildingDetailsResponse.getAssociationPhoneNumber().trim().length() > 0) {
            // The stored country code is joined to the number with no separator; for example, "+1"
            // and "5550100" give "Mobile No: +15550100".
            Number = "\n\nMobile No: " + preferenceManager.getKeyValueString(VariableBag.Country_Code) + oldbuildingDetailsResponse.getAssociationPhoneNumber();
        }

        if (oldbuildingDetailsResponse.getAssociationEmail() != null && oldbuildingDetailsResponse.getAssociationEmail().trim().length() > 0) {
            Email = "\n\nEmail: " + oldbuildingDetailsResponse.getAssociationEmail();
        }
        if (oldbuildingDetailsResponse.getAssociationWebsite() != null && oldbuildingDetailsResponse.getAssociationWebsite().trim().length() > 0) {
            webSite = "\n\nWebSite: " + oldbuildingDetailsResponse.getAssociationWebsite();
        }

        // Layout: localized society-name label and name, a blank line, localized address label and
        // address, then the phone, website and email pieces in that order, a newline and the maps
        // link if any. The "Mobile No", "WebSite" and "Email" labels are fixed English text.
        address = preferenceManager.getJSONKeyStringObject("society_name") + " : " + oldbuildingDetailsResponse.getSocietyName() + "\n\n"
                + preferenceManager.getJSONKeyStringObject("address") + " : " + oldbuildingDetailsResponse.getSocietyAddress() + Number + webSite + Email + "\n" + geolocation;

        if (oldbuildingDetailsResponse.getSocietyBased() != null && oldbuildingDetailsResponse.getSocietyBased().trim().length() > 0) {
            tv_appart_based.setVisibility(View.VISIBLE);
            tv_appart_based.setText(oldbuildingDetailsResponse.getSocietyBased());
        } else {
            tv_appart_based.setVisibility(View.GONE);
        }


        // Name and logo from every rendered response are also stored in preferences.
        preferenceManager.setSocietyName(oldbuildingDetailsResponse.getSocietyName());
        preferenceManager.setSocietyLogo(oldbuildingDetailsResponse.getSocieaty_logo());
        // A null or empty committee list shows the no-data layout instead of the list.
        if (oldbuildingDetailsResponse.getCommitie() != null && oldbuildingDetailsResponse.getCommitie().size() > 0) {
            linLayNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (commitieMemberAdapter != null) {
                commitieMemberAdapter.upDate(oldbuildingDetailsResponse);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                commitieMemberAdapter = new CommitieMemberAdapter(requireActivity(), oldbuildingDetailsResponse);
                recyclerView.setAdapter(commitieMemberAdapter);
                // Item taps arrive as list positions and lead to the contact-insert screen for
                // that member.
                commitieMemberAdapter.setOnClickListener(this::onCommitteeItemClick);
            }
        } else {
            linLayNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


        // Image source for sharing: the society logo if present, else the company logo stored in
        // preferences, else none, in which case only the text is shared.
        iv_share_address.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (oldbuildingDetailsResponse.getSocieaty_logo() != null && oldbuildingDetailsResponse.getSocieaty_logo().length() > 0) {
                    // Capturing the address at tap time gives the worker thread a fixed text even
                    // if initView rebuilds the field meanwhile.
                    String finalAddress = address;
                    // Load the logo off the main thread, then share it with the address text
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // submit().get() blocks until Glide has the bitmap, so it must run
                                // on this worker thread. onClickApp is then called from this same
                                // thread.
                                Bitmap bitmap = Glide.with(getActivity()).asBitmap()
                                        .load(oldbuildingDetailsResponse.getSocieaty_logo()).submit().get();
                                onClickApp(bitmap, finalAddress);
                            } catch (Exception e) {
                                // If the logo fails to load, the error is logged and the text
                                // alone is shared.
                                e.printStackTrace();
                                onClickApp(null, finalAddress);
                            }
                        }
                    });
                    thread.start();
                } else if (preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim() != null && preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim().length()>0) {
                    String finalAddress = address;
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = Glide.with(getActivity()).asBitmap()
                                        .load(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim()).submit().get();
                                onClickApp(bitmap, finalAddress);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onClickApp(null, finalAddress);
                            }
                        }
                    });
                    thread.start();
                } else {
                    // No image, so onClickApp goes straight to the text-only share, on the UI
                    // thread.
                    onClickApp(null, address);
                }
            }
        });

        lin_building_details_fragment_number.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still places the call. The number
                // carries no country code here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + oldbuildingDetailsResponse.getAssociationPhoneNumber()));
                startActivity(intent);
            }
        });

        lin_building_details_fragment_website.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Uri webpage;
                try {
                    String website = oldbuildingDetailsResponse.getAssociationWebsite().trim();
                    if (Uri.parse(website).getScheme() == null) {
                        website = "http://" + website;
                    }
                    webpage = Uri.parse(website);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(myIntent);
                } catch (Exception e) {
                    // A null website or no app able to open the URI is caught here and only
                    // printed.
                    e.printStackTrace();
                }

            }
        });

        lin_building_details_fragment_email.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{oldbuildingDetailsResponse.getAssociationEmail()});
                // Lets the user choose the mail app; the chooser gets an empty title.
                startActivity(Intent.createChooser(emailIntent, ""));
            }
        });
    }

    // Adapter click callback; pos indexes the committee list of oldbuildingDetailsResponse.
    private void onCommitteeItemClick(int pos) {
        checkStoragePermission(oldbuildingDetailsResponse, pos);
    }

    // Returns the empty CreationExtras instead of the default extras the fragment would build.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // With a bitmap, writes it as a PNG and shares it as a content URI together with the address
    // text. With a null bitmap, shares only the text through Shareable.
    public void onClickApp(Bitmap bitmap, String address) {

        // Installs an empty VM policy, which turns off all VM-level StrictMode detections for the
        // whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        if (bitmap != null) {
            Uri uri = null;

            try {
                // Images go into an "images" folder under the app's external cache directory.
                // mkdirs returns false when the folder already exists, and then only the log line
                // is skipped.
                File file = new File(getActivity().getExternalCacheDir(), "images");
                if (file.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }

                // The file name is the app name plus ".png", so every share overwrites the
                // previous image.
                FileOutputStream fOut = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.close();
                // Builds the same path again as a File for FileProvider, which only returns a URI
                // for paths set up for this authority.
                File imagePath = new File(file, getString(R.string.app_name) + ".png");
                uri = FileProvider.getUriForFile(requireActivity(), VariableBag.FILE_PROVIDER_AUTHORITY, imagePath);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is taken from the content resolver for the provider URI.
                    intent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, address);
                    startActivity(Intent.createChooser(intent, "Choose an app"));

                }
            } catch (IOException e) {
                // If writing the image fails, the error is only printed and nothing is shared.
                e.printStackTrace();
            }
        } else {
            new Shareable.Builder(getActivity())
                    .message(address)
                    .socialChannel(0)
                    .build()
                    .share();
        }

    }

    // Must run before onViewCreated: it binds the views and creates preferenceManager, which every
    // later step uses.
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_details, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A failed cache read only prints the error. The cached object is not drawn here; it
            // is used later only as the fallback in onError.
            oldbuildingDetailsResponse = preferenceManager.getObject("buildingDetailsResponse", BuildingDetailsResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs in the background and its results are posted to the UI thread, so the
        // label texts below are set during this same main-thread pass before any response is
        // drawn.
        initCode();
        // Each label reads its localized text by key; "population" fills two different views.
        nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        building_details_fragment_tvaddress.setText(preferenceManager.getJSONKeyStringObject("addresses"));
        building_details_fragment_tvName.setText(preferenceManager.getJSONKeyStringObject("name"));
        building_details_fragment_tvMobileNo.setText(preferenceManager.getJSONKeyStringObject("mobile_no"));
        building_details_fragment_tvnumber.setText(preferenceManager.getJSONKeyStringObject("phone"));
        building_details_fragment_tvwebsite.setText(preferenceManager.getJSONKeyStringObject("website"));
        building_details_fragment_tvemail.setText(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        building_details_fragment_tvAdress.setText(preferenceManager.getJSONKeyStringObject("address"));
        building_details_fragment_tvBuilderView.setText(preferenceManager.getJSONKeyStringObject("builder_details"));
        building_details_fragment_tvAuthoritiesView.setText(preferenceManager.getJSONKeyStringObject("building_authorities"));
        building_details_fragment_tvStatisticalView.setText(preferenceManager.getJSONKeyStringObject("statistical_details"));
        building_details_fragment_tvBlockName.setText(preferenceManager.getJSONKeyStringObject("blocks"));
        building_details_fragment_tvPopulationView.setText(preferenceManager.getJSONKeyStringObject("population"));
        building_details_fragment_tvUnitName.setText(preferenceManager.getJSONKeyStringObject("units"));
        building_details_fragment_tvStaffView.setText(preferenceManager.getJSONKeyStringObject("resources"));
        building_details_fragment_tvCarParkingName.setText(preferenceManager.getJSONKeyStringObject("parking_cars"));
        building_details_fragment_tvBikeParkingName.setText(preferenceManager.getJSONKeyStringObject("parking_bikes"));
        building_details_fragment_society_info.setText(preferenceManager.getJSONKeyStringObject("society_info"));
        building_details_fragment_tvpopulation.setText(preferenceManager.getJSONKeyStringObject("population"));

    }

}
