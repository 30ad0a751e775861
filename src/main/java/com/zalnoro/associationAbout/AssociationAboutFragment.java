/*
 * Shows the society's association "about" entries, fetched over the network and listed through
 * AssociationAboutAdapter. onCreateView binds the views, sets up the list and the no-data message,
 * then calls callAPI. callAPI shows the progress bar, builds a RestCall from stored preferences
 * and subscribes to the request. Each reply callback moves to the UI thread and replaces the
 * progress bar with either the list or the no-data layout. Tapping a hyperlink row opens a
 * browser, and tapping an image row opens an image dialog.
 */
package com.zalnoro.associationAbout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AssociationAboutResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AssociationAboutFragment extends Fragment {
    /**
     * ButterKnife.bind fills these fields in onCreateView, and they are null before that.
     */
    @BindView(R.id.recy_about)
    public RecyclerView recy_about;
    @BindView(R.id.building_details_fragment_progress_bar)
    public LinearLayout building_details_fragment_progress_bar;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.nodata)
    public TextView nodata;

    /**
     * A new adapter replaces this one on every successful reply that has entries.
     */
    public AssociationAboutAdapter associationAboutAdapter;
    public PreferenceManager preferenceManager;
    public RestCall call;

    public AssociationAboutFragment() {

    }

    /**
     * Supplies no creation extras to view model factories that ask this fragment for defaults.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association_about, container, false);
        // Binding has to come first because every later line here uses the bound views.
        ButterKnife.bind(this, view);
        // Created here rather than in onCreate. callAPI reads the base URL, API key, user id and
        // society id from it.
        preferenceManager = new PreferenceManager(getActivity());
        recy_about.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recy_about.setLayoutManager(linearLayoutManager);
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The request starts on every view creation, so coming back from the back stack fetches
        // the list again.
        callAPI();
        return view;
    }


    private void callAPI() {
        // Starts in a loading state in which only the progress bar is visible until a reply
        // arrives.
        building_details_fragment_progress_bar.setVisibility(View.VISIBLE);
        recy_about.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        // The service gets the base URL, the API key, the user id and a password value that
        // Tools.getCurrentPassword derives from the society id, the user id and the stored mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Work runs on the io scheduler and results arrive on a new thread rather than the main
        // thread. That is why each callback posts its view changes through runOnUiThread.
        call.getAssociationAbout("getAssociationAbout", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Updates are dropped once the fragment is removed (not isVisible: the reply
                        // may come while it is being shown). Added, getActivity is not null here.
                        if (isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    building_details_fragment_progress_bar.setVisibility(View.GONE);
                                    recy_about.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }


                    }

                    @Override
                    public void onNext(Object myResponse) {
                        // The raw Subscriber passes an Object, so the reply is cast here, and any
                        // other type would throw.
                        AssociationAboutResponse response = (AssociationAboutResponse) myResponse;
                        if (isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    // A non-success status, a null list and an empty list all end
                                    // in the same no-data state. The list is shown only for a
                                    // success status with at least one entry.
                                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        if (response.getAssociationAbout() != null && response.getAssociationAbout().size() > 0) {
                                            building_details_fragment_progress_bar.setVisibility(View.GONE);
                                            recy_about.setVisibility(View.VISIBLE);
                                            linLayNoData.setVisibility(View.GONE);
                                            // The adapter receives the response's list directly,
                                            // and gets its click listener through SetUp just after
                                            // it is attached.
                                            associationAboutAdapter = new AssociationAboutAdapter(getContext(), response.getAssociationAbout());
                                            recy_about.setAdapter(associationAboutAdapter);
                                            associationAboutAdapter.SetUp(new AssociationAboutAdapter.OnClickListener() {
                                                @Override
                                                public void ClickHyperLink(AssociationAboutResponse.AssociationAbout associationAbout) {
                                                    // The adapter calls back only from type "2" rows and
                                                    // from its fallback image rows. So the else branch
                                                    // handles image taps and shows the link as an image
                                                    // in a dialog.
                                                    if(associationAbout.getAssociationAboutType().equalsIgnoreCase("2")){
                                                        // The hyperlink field is parsed as a URI and passed
                                                        // to ACTION_VIEW, so the system picks an app that
                                                        // can open it.
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(associationAbout.getAboutHyperLink()));
                                                        startActivity(browserIntent);
                                                    }else{
                                                        new ImageViewFragment(associationAbout.getAboutHyperLink(), false).show(getChildFragmentManager(), "dialogPop");
                                                    }
                                                }
                                            });
                                        } else {
                                            building_details_fragment_progress_bar.setVisibility(View.GONE);
                                            recy_about.setVisibility(View.GONE);
                                            linLayNoData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        building_details_fragment_progress_bar.setVisibility(View.GONE);
                                        recy_about.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }

                    }
                });
    }
}
