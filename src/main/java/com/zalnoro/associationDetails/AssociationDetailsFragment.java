/*
 * Shows an association's details screen: it fetches committee details from the server, fills the
 * header images, address and contact rows and committee member lists, and lets the user share the
 * address or save a member as a contact. onCreateView binds the views and preferences, then
 * initCode sends the request; a successful reply is stored in oldbuildingDetailsResponse and
 * rendered by initView. The committee type strip calls filterData to rebuild the member list, and
 * a member tap goes to createVCardFile. The share button loads a logo bitmap on a worker thread
 * and passes it to onClickApp, which sends image plus text or text alone. The stored reply and the
 * address string are shared between rendering and every click handler, so those handlers only work
 * after initView has run.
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
import com.zalnoro.networkResponce.AssociationDetailsResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AssociationDetailsFragment extends Fragment {

    @BindView(R.id.building_details_fragment_tvAuthoritiesView)
    public TextView building_details_fragment_tvAuthoritiesView;
    @BindView(R.id.building_details_fragment_building_img)
    public ImageView building_img;
    @BindView(R.id.cir_logo)
    public CircleImageView cir_logo;
    @BindView(R.id.building_details_fragment_recy_authority)
    public RecyclerView recyclerView;
    @BindView(R.id.recy_commiteeMember)
    public RecyclerView recy_commiteeMember;
    @BindView(R.id.building_details_fragment_main_container)
    public NestedScrollView main_container;
    @BindView(R.id.building_details_fragment_tv_appart_name)
    public TextView tv_appart_name;
    @BindView(R.id.building_details_fragment_tv_build_address)
    public TextView tv_build_address;
    @BindView(R.id.building_details_fragment_tv_build_website)
    public TextView building_details_fragment_tv_build_website;
    @BindView(R.id.building_details_fragment_tv_build_number)
    public TextView building_details_fragment_tv_build_number;
    @BindView(R.id.building_details_fragment_tv_build_email)
    public TextView building_details_fragment_tv_build_email;
    @BindView(R.id.lin_building_details_fragment_website)
    public LinearLayout lin_building_details_fragment_website;
    @BindView(R.id.lin_building_details_fragment_email)
    public LinearLayout lin_building_details_fragment_email;
    @BindView(R.id.lin_building_details_fragment_number)
    public LinearLayout lin_building_details_fragment_number;
    @BindView(R.id.building_details_fragment_iv_share_address)
    public ImageView iv_share_address;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    /**
     * Share text assembled by initView; the share button reads it at the moment of the click.
     */
    public String address;
    /**
     * Latest server reply, set on the main thread in onNext before initView runs; every renderer
     * and click handler reads from it.
     */
    public AssociationDetailsResponse oldbuildingDetailsResponse;

    /**
     * Optional parts of the share text, each carrying its own blank line and label; they stay
     * empty when the reply lacks that value, so that part adds nothing to the text.
     */
    private String webSite = "", Email = "", Number = "";
    @BindView(R.id.nodata)
    public TextView nodata;

    @BindView(R.id.building_details_fragment_tvnumber)
    public TextView building_details_fragment_tvnumber;
    @BindView(R.id.building_details_fragment_tvaddress)
    public TextView building_details_fragment_tvaddress;
    @BindView(R.id.building_details_fragment_tvemail)
    public TextView building_details_fragment_tvemail;
    @BindView(R.id.building_details_fragment_tvwebsite)
    public TextView building_details_fragment_tvwebsite;
    public List<AssociationDetailsResponse.CommitteeType> committeeTypes = new ArrayList<>();

    public PreferenceManager preferenceManager;
    @BindView(R.id.building_details_fragment_progress_bar)
    public LinearLayout progressBar;

    public RestCall call;

    /**
     * Opens the system new-contact screen filled with the member's name, mobile (tagged as a work
     * phone) and email; no file is written. Any failure, such as no app handling the insert
     * action, is caught and only printed.
     */
    private void createVCardFile(AssociationDetailsResponse.Commitie commitie){
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, commitie.getAdminName());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, commitie.getAdminMobile());
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, commitie.getAdminEmail());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

            startActivity(intent);


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the REST service from the stored base URL, API key, user id and a value
     * Tools.getCurrentPassword derives from society id, user id and stored mobile, then requests
     * committee details for the stored society and language.
     */
    private void initCode() {


        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        call.getCommitteeDetails("getCommitteeDetails", preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<AssociationDetailsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request swaps the spinner for the no-data panel; nothing is
                        // retried.
                        if (isVisible()) {
                            getActivity().runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.VISIBLE);
                            });
                        }
                    }

                    @Override
                    public void onNext(AssociationDetailsResponse response) {
                        // isAdded, not isVisible: the reply may come while the screen is being shown.
                        if (isAdded()) {
                            getActivity().runOnUiThread(() -> {
                                oldbuildingDetailsResponse = response;

                                // Any status other than the success code (compared
                                // case-insensitively) shows the no-data panel and hides the
                                // committee type strip instead of rendering.
                                if (oldbuildingDetailsResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    initView();
                                } else {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            });
                        }
                    }
                });
    }

    /**
     * Fills every view from oldbuildingDetailsResponse, builds the share text and wires the click
     * handlers; it must run on the main thread after the reply is stored.
     */
    @SuppressLint("SetTextI18n")
    void initView() {
        progressBar.setVisibility(View.GONE);
        main_container.setVisibility(View.VISIBLE);
        tv_appart_name.setText(oldbuildingDetailsResponse.getSocietyName()+"");
        String lat_log = "";
        // The map link is added only when a latitude is present; the longitude is appended as it
        // comes.
        if (oldbuildingDetailsResponse.getSocietyLatitude() != null
                && oldbuildingDetailsResponse.getSocietyLatitude().length() > 0) {
            lat_log = "  https://maps.google.com/?q=" + oldbuildingDetailsResponse.getSocietyLatitude() +","+oldbuildingDetailsResponse.getSocietyLongitude();
        }

        if (oldbuildingDetailsResponse.getAssociationPhoneNumber() != null
                && oldbuildingDetailsResponse.getAssociationPhoneNumber().trim().length() > 0) {
            // The phone gets the stored country code in front, e.g. code "+91" and number "98765"
            // give "Mobile No: +9198765".
            Number = "\n\nMobile No: " +preferenceManager.getKeyValueString(VariableBag.Country_Code) +
                    oldbuildingDetailsResponse.getAssociationPhoneNumber();
        }

        if (oldbuildingDetailsResponse.getAssociationEmail() != null
                && oldbuildingDetailsResponse.getAssociationEmail().trim().length() > 0) {
            Email = "\n\nEmail: " + oldbuildingDetailsResponse.getAssociationEmail();
        }

        if (oldbuildingDetailsResponse.getAssociationWebsite() != null
                && oldbuildingDetailsResponse.getAssociationWebsite().trim().length() > 0) {
            webSite = "\n\nWebSite: " + oldbuildingDetailsResponse.getAssociationWebsite();
        }
        // Labels come from localized preference strings. Example: name "Green Court", address "12
        // Main St", a phone and a latitude give the name label line, a blank line, the address
        // label line, the phone line, then a newline and the map link. Optional parts always
        // follow phone, website, email order.
        address = preferenceManager.getJSONKeyStringObject("society_name") + " : "
                + oldbuildingDetailsResponse.getSocietyName()
                + "\n\n"
                + preferenceManager.getJSONKeyStringObject("address") + " : "
                + oldbuildingDetailsResponse.getSocietyAddress()
                + Number + webSite + Email+"\n"+lat_log ;


        // The header shows the cover photo when present, otherwise the logo, and the viewer dialog
        // set here opens the same image.
        if (oldbuildingDetailsResponse.getCoverPhoto() != null
                && oldbuildingDetailsResponse.getCoverPhoto().length() > 0) {
            Tools.displayImage(getActivity(), building_img, oldbuildingDetailsResponse.getCoverPhoto());
            building_img.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                ImageViewFragment imageViewFragment = new ImageViewFragment(oldbuildingDetailsResponse.getCoverPhoto(), false);
                imageViewFragment.show(getChildFragmentManager(), "dialogPop");
                }
            });
        } else {
            Tools.displayImage(getActivity(), building_img, oldbuildingDetailsResponse.getSocieatyLogo());
            building_img.setOnClickListener(v -> {
                ImageViewFragment imageViewFragment = new ImageViewFragment(oldbuildingDetailsResponse.getSocieatyLogo(), false);
                imageViewFragment.show(getChildFragmentManager(), "dialogPop");
            });
        }
        // The round logo is hidden entirely when the reply has no logo.
        if (oldbuildingDetailsResponse.getSocieatyLogo() != null &&
                oldbuildingDetailsResponse.getSocieatyLogo().length() > 0) {
            Tools.displayImage(getActivity(), cir_logo, oldbuildingDetailsResponse.getSocieatyLogo());
            cir_logo.setVisibility(View.VISIBLE);
            cir_logo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ImageViewFragment imageViewFragment = new ImageViewFragment(oldbuildingDetailsResponse.getSocieatyLogo(), false);
                    imageViewFragment.show(getChildFragmentManager(), "dialogPop");
                }
            });
        } else {
            cir_logo.setVisibility(View.GONE);
        }
        // This listener replaces the one assigned above, so a tap on the header image opens
        // GalleryViewActivity with a one-item list holding the cover photo, or the logo when there
        // is no cover.
        building_img.setOnClickListener(v -> {
            ArrayList<NewsFeedResponse.FeedImg> images = new ArrayList<>();
            String url = "";
            if (oldbuildingDetailsResponse.getCoverPhoto() != null
                    && oldbuildingDetailsResponse.getCoverPhoto().length() > 0) {
                url = oldbuildingDetailsResponse.getCoverPhoto();
            }else{
                url = oldbuildingDetailsResponse.getSocieatyLogo();
            }
            NewsFeedResponse.FeedImg feedImg = new NewsFeedResponse.FeedImg();
            feedImg.setFeedImg(url);
            images.add(feedImg);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGallery", false);
            // The list travels as a Serializable extra under "images", with "isGallery" set to
            // false.
            bundle.putSerializable("images", images);
            Intent intent=new Intent(this.requireActivity(), GalleryViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        });
        tv_build_address.setText(oldbuildingDetailsResponse.getSocietyAddress()+"");
        // Unlike the share text checks, these don't trim, so a value of only spaces still shows
        // its row.
        if (oldbuildingDetailsResponse.getAssociationWebsite() != null
                && oldbuildingDetailsResponse.getAssociationWebsite().length() > 0) {
            lin_building_details_fragment_website.setVisibility(View.VISIBLE);
            building_details_fragment_tv_build_website.setText(oldbuildingDetailsResponse.getAssociationWebsite() + "");
            building_details_fragment_tv_build_website.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    String website = oldbuildingDetailsResponse.getAssociationWebsite().trim();
                    if (Uri.parse(website).getScheme() == null) {
                        website = "http://" + website;
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                    startActivity(browserIntent);
                }
            });
        } else {
            lin_building_details_fragment_website.setVisibility(View.GONE);
        }
        if (oldbuildingDetailsResponse.getAssociationEmail() != null
                && oldbuildingDetailsResponse.getAssociationEmail().length() > 0) {
            building_details_fragment_tv_build_email.setText(oldbuildingDetailsResponse.getAssociationEmail() + "");
            oldbuildingDetailsResponse.getAssociationEmail();
            lin_building_details_fragment_email.setVisibility(View.VISIBLE);
        } else {
            lin_building_details_fragment_email.setVisibility(View.GONE);
        }
        if (oldbuildingDetailsResponse.getAssociationPhoneNumber() != null
                && oldbuildingDetailsResponse.getAssociationPhoneNumber().length() > 0) {
            building_details_fragment_tv_build_number.setText(oldbuildingDetailsResponse.getAssociationPhoneNumber() + "");
            lin_building_details_fragment_number.setVisibility(View.VISIBLE);
        } else {
            lin_building_details_fragment_number.setVisibility(View.GONE);
        }

        // Sharing picks its image in this order: the society logo, then the stored company logo,
        // then no image.
        iv_share_address.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (oldbuildingDetailsResponse.getSocieatyLogo() != null
                        && oldbuildingDetailsResponse.getSocieatyLogo().length() > 0) {
                    // The text is captured at click time, before the worker thread starts.
                    final String data=address;
                    // Glide's submit().get() blocks until the bitmap has loaded, so it runs on a
                    // separate thread; a failed load throws, is only printed, and nothing is
                    // shared.
                    new Thread(() -> {
                        Bitmap b = null;
                        try {
                            b = Glide.with(getActivity()).asBitmap()
                                    .load(oldbuildingDetailsResponse.getSocieatyLogo()).submit().get();
                            onClickApp(b,data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();

                }else if (preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim() != null
                        && preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim().length() > 0) {
                        final String data=address;
                    new Thread(() -> {
                        Bitmap b = null;
                        try {
                            b = Glide.with(getActivity()).asBitmap()
                                    .load(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim()).submit().get();
                            onClickApp(b,data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    // With no logo at all, sharing goes straight to the text-only path.
                    onClickApp(null, address);

                }

            }
        });

        if (oldbuildingDetailsResponse.getCommitteeType() != null
                && oldbuildingDetailsResponse.getCommitteeType().size() > 0
                ) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With a single type there is nothing to choose, so the strip is hidden, but that
            // type's members are still listed.
            if (oldbuildingDetailsResponse.getCommitteeType() != null
                    && oldbuildingDetailsResponse.getCommitteeType().size() == 1) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Clearing every flag before marking the first type active leaves exactly one
            // highlighted entry in the strip.
            for (int i = 0; i < oldbuildingDetailsResponse.getCommitteeType().size(); i++) {
                oldbuildingDetailsResponse.getCommitteeType().get(i).setActive(false);
            }
            oldbuildingDetailsResponse.getCommitteeType().get(0).setActive(true);
            filterData(oldbuildingDetailsResponse.getCommitteeType().get(0).getCommitteeTypeId());
            AssociationCategoryAdapter categoryAdapte = new AssociationCategoryAdapter(
                    getContext(), oldbuildingDetailsResponse.getCommitteeType());
            recyclerView.setAdapter(categoryAdapte);
            // Tapping a type rebuilds the member list for that type's id.
            categoryAdapte.SetUpClick(committeeTypes1 -> filterData(committeeTypes1.getCommitteeTypeId()));
        } else {
            // With no committee types, no members are listed and the no-data panel is shown.
            linLayNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans all members and keeps those whose type id matches case-insensitively; each call
     * replaces the layout manager and adapter, and no match leaves an empty list.
     */
    public void filterData(String committeeTypeId) {
        ArrayList<AssociationDetailsResponse.Commitie> filterList = new ArrayList<>();
        for (int i = 0; i < oldbuildingDetailsResponse.getCommitie().size(); i++) {
            if (oldbuildingDetailsResponse.getCommitie().get(i).getCommitteeTypeId().equalsIgnoreCase(committeeTypeId)) {
                filterList.add(oldbuildingDetailsResponse.getCommitie().get(i));
            }
        }
        recy_commiteeMember.setLayoutManager(new LinearLayoutManager(requireActivity()));
        AssociationCommitteeMemberAdapter adapter = new AssociationCommitteeMemberAdapter(requireActivity(), filterList);
        recy_commiteeMember.setAdapter(adapter);
        // Tapping a member opens the prefilled new-contact screen.
        adapter.setOnClickListener(commitie -> createVCardFile(commitie));
    }

    /**
     * Reports an empty set of creation extras, so ViewModel factories using the default provider
     * receive none from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Shares content with the bitmap attached as a PNG when one is given, or as text only through
     * Shareable when bitmap is null.
     */
    public void onClickApp(Bitmap bitmap, String content) {
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no checks enabled, replacing any active one before the file is
        // written and shared.
        StrictMode.setVmPolicy(policyBuilder.build());
        if (bitmap!=null) {
            try {
                File cachePath = new File(getActivity().getExternalCacheDir(), "images");
                // mkdirs returns false when the folder already exists, so the log marks only the
                // first creation.
                if (cachePath.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }
                try (FileOutputStream stream = new FileOutputStream(cachePath + "/" + getString(R.string.app_name) + ".png")) { // overwrites this image every time
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                File file = new File(cachePath, getString(R.string.app_name) + ".png");
                // The FileProvider authority must be declared with a path covering the external
                // cache "images" folder, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(requireActivity(), VariableBag.FILE_PROVIDER_AUTHORITY, file);
                if (uri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the chosen app open the content URI without any storage
                    // permission.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type comes from the provider, which maps the .png name to an image
                    // type.
                    shareIntent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            // The text-only path hands the message to Shareable.
            new Shareable.Builder(getActivity())
                    .message(content)
                    .socialChannel(0)
                    .build().share();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_association_details, container, false);
        ButterKnife.bind(this, view);
        // Must exist before initCode, which reads the base URL, key, ids and language from it.
        preferenceManager = new PreferenceManager(getContext());

        // These labels come from the stored translation strings rather than from resources.
        nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        building_details_fragment_tvaddress.setText(preferenceManager.getJSONKeyStringObject("addresses"));
        building_details_fragment_tvnumber.setText(preferenceManager.getJSONKeyStringObject("phone"));
        building_details_fragment_tvwebsite.setText(preferenceManager.getJSONKeyStringObject("website"));
        building_details_fragment_tvemail.setText(preferenceManager.getJSONKeyStringObject("email_id"));

        building_details_fragment_tvAuthoritiesView.setText(preferenceManager.getJSONKeyStringObject("building_authorities"));

        // The request goes out on every view creation, and its reply renders into the views bound
        // just above.
        initCode();
        return view;
    }
}
