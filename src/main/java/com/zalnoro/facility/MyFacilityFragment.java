/*
 * Shows the user's facility bookings in a swipe-refreshable list, with a progress bar and a
 * no-data panel as the other two states. onCreateView binds the views and the preference store.
 * onViewCreated builds the REST service, sets up the list and paints any cached response. onResume
 * then fetches fresh data through initCode, whose RxJava callbacks hop back to the UI thread; a
 * successful response is saved to preferences and handed to initView, which fills or updates the
 * MyFacilityAdapter. onPause cancels the pending request, and tapping a booking opens its invoice
 * in a dialog.
 */
package com.zalnoro.facility;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.Booking;
import com.zalnoro.networkResponce.MyFacilityResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class MyFacilityFragment extends Fragment
{
    // These view fields are filled by ButterKnife.bind in onCreateView and are null before that
    // call.
    @BindView(R.id.recy_Myfacility_list)
    public RecyclerView recy_Myfacility_list;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ps_barem)
    public ProgressBar ps_barem;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.TvNoFacilitiesAvailable)
    public TextView TvNoFacilitiesAvailable;
    // Created in onCreateView, so every later lifecycle method and callback that reads preferences
    // relies on onCreateView having run first.
    PreferenceManager preferenceManager;
    private MyFacilityAdapter myFacilityAdapter;

    // Built in onViewCreated and used by initCode, so a request can only start once the view
    // exists; this holds because the fragment lifecycle runs onResume after onViewCreated.
    private RestCall call;
    // Holds the single in-flight request; initCode and onPause unsubscribe it so a stale response
    // cannot reach the views.
    private Subscription subscription;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_facility, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // Loads the no-data icon named in preferences into imgIcon up front, so the empty panel is
        // ready whenever it is made visible.
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen always fetches the
        // bookings again.
        initCode();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Cancels the request while paused; onResume starts a new one, so no response is lost.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Base URL, API key, user id and the value from Tools.getCurrentPassword are read once per
        // view, so preference changes take effect only when the view is next created.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        recy_Myfacility_list.setHasFixedSize(true);
        recy_Myfacility_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe.setOnRefreshListener(this::startRefreshing);

        // Starts in the loading state until either the cache or the network decides what to show.
        ps_barem.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        recy_Myfacility_list.setVisibility(View.GONE);

        // Show the cached bookings until the network response arrives
        try
        {
            MyFacilityResponse allfacil = preferenceManager.getObject("myFacilityResponse", MyFacilityResponse.class);
            // An absent or empty cached list is ignored, so the spinner keeps running instead of
            // an empty list flashing up.
            if (allfacil!=null && allfacil.getBooking()!=null && allfacil.getBooking().size() > 0)
            {
                initView(allfacil);
            }
        }
        catch (Exception e)
        {
            // A cache that cannot be read is only logged; the network request in onResume still
            // runs.
            e.printStackTrace();
        }
    }

    private void initCode()
    {
        Tools.log("##", preferenceManager.getUnitId());
        Tools.log("##", preferenceManager.getRegisteredUserId());
        final Observable<MyFacilityResponse> responseObservable =
                call.getMyFacility("getFacility", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId()).toObservable();
        // Drops any earlier request first, so a swipe refresh during a pending load lets only the
        // newest response reach the views.
        if (subscription != null)
            subscription.unsubscribe();
        // Network work runs on the io scheduler and results arrive on a new background thread,
        // which is why both callbacks post their view changes through runOnUiThread.
        subscription = responseObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber<MyFacilityResponse>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(final Throwable e)
            {
                final FragmentActivity activity = getActivity();
                // The fragment may be hidden or detached when the error arrives; isVisible is
                // checked here and again inside the posted block, because the state can change
                // before that block runs.
                if (isVisible() && activity != null)
                {
                    activity.runOnUiThread(() ->
                    {
                        if (!isVisible()) return;
                        // The toast and the no-data text are looked up by key through
                        // preferenceManager rather than hard-coded.
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        ps_barem.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        Tools.log("retrofitCall", "onError: " + e.getMessage());
                        TvNoFacilitiesAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                        recy_Myfacility_list.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void onNext(final MyFacilityResponse response)
            {
                final FragmentActivity activity = getActivity();
                if (isVisible() && activity != null)
                {
                    activity.runOnUiThread(() ->
                    {
                        if (!isVisible()) return;
                        Gson gson = new Gson();
                        String jsonElement = gson.toJson(response);
                        // The response is cached even when its status is not 200; onViewCreated
                        // replays it later only if it contains bookings.
                        preferenceManager.setObject("myFacilityResponse", response);
                        // Status is compared as text: "200" fills the list, while any other value,
                        // such as "404", shows the no-data panel.
                        if (response.getStatus().equalsIgnoreCase("200"))
                        {
                            initView(response);
                        }
                        else
                        {
                            ps_barem.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            TvNoFacilitiesAvailable.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            recy_Myfacility_list.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
    // The first call for each view creates the adapter. Later calls reuse it, so a refresh swaps the data
    // without replacing the adapter.
    void initView(MyFacilityResponse allfacil) {

        ps_barem.setVisibility(View.GONE);

        linLayNoData.setVisibility(View.GONE);
        recy_Myfacility_list.setVisibility(View.VISIBLE);

        // Reuses the adapter only while it is still attached to the current RecyclerView; a
        // recreated view has a new RecyclerView with no adapter, so a fresh one is made.
        if (myFacilityAdapter != null && recy_Myfacility_list.getAdapter() == myFacilityAdapter) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recy_Myfacility_list.getLayoutManager();
            myFacilityAdapter.Updatedata(allfacil);
            if (layoutManager != null)
                try {
                    // Scrolling back to the first visible row after Updatedata keeps the user at
                    // the same place; any failure here is only logged.
                    recy_Myfacility_list.scrollToPosition(layoutManager.findFirstVisibleItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else {
            myFacilityAdapter = new MyFacilityAdapter(getActivity(), allfacil);
            recy_Myfacility_list.setAdapter(myFacilityAdapter);
        }
        // Registered after both branches, so the tap callback points at showInvoice whether the
        // adapter is new or reused.
        myFacilityAdapter.setUpInterFace(this::showInvoice);
    }

    private void showInvoice(Booking booking)
    {
        // Each tap builds a new dialog from the booking's invoice URL and shows it in the child
        // fragment manager under the tag "invoiceDialog".
        InvoiceFragment invoiceFragment = new InvoiceFragment(booking.getInvoiceUrl()) ;
        invoiceFragment.show(getChildFragmentManager(), "invoiceDialog");
    }

    private void stopRefreshing()
    {
        swipe.setRefreshing(false);
    }

    private void startRefreshing()
    {
        swipe.setRefreshing(true);
        initCode();
        // The refresh spinner is cleared after a fixed 2500 ms, whether or not initCode's response
        // has arrived by then.
        new Handler().postDelayed(this::stopRefreshing, 2500);
    }
}
