/*
 * Shows the registered user's booked events in a list and lets the user cancel one. Each time the
 * view is created or the fragment resumes, initCode builds a REST client from stored credentials
 * and requests the bookings. The result switches the screen between a loader, the list and an
 * empty view. The adapter's cancel callback opens a yes/no dialog; its confirm button calls the
 * cancel endpoint and, on success, runs initCode again to reload. Every request reads its values
 * from PreferenceManager, which onCreateView must create before the other methods run.
 */
package com.zalnoro.guestEventBooking;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuestMyBookedEventFragment extends Fragment {
    @BindView(R.id.MyBookedEventFragment_Re_Event)
    public RecyclerView recy_up_event;
    @BindView(R.id.MyBookedEventFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.MyBookedEventFragment_lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.MyBookedEventFragment_Swipe)
    public SwipeRefreshLayout Swipe;
    @BindView(R.id.MyBookedEventFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.MyBookedEventFragment_tv_no_Event)
    public TextView MyBookedEventFragment_tv_no_Event;

    /**
     * Created in onCreateView; onViewCreated, initCode and the cancel calls all read it, so they
     * depend on onCreateView having run first.
     */
    PreferenceManager preferenceManager;
    /**
     * Shows and stops the blocking loader around the cancel request.
     */
    public Tools tools;

    /**
     * Returns empty extras, so a view-model built through the default factory gets no fragment
     * arguments or other extras from this fragment.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_booked_event, container, false);
        ButterKnife.bind(this, view);
        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // The empty-state text and icon come from stored values, so they are set once per view
        // rather than after each response.
        MyBookedEventFragment_tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_booking_available"));
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, for example on return from another
        // screen.
        initCode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
        Swipe.setOnRefreshListener(this::startRefresh);
        // Starts in the loading state: only the loader shows until the first response or error
        // picks either the list or the empty view.
        lin_ps_load.setVisibility(View.VISIBLE);
        recy_up_event.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        // Resets the stored isEventPayment flag to false when it is set; this screen only clears
        // it and never reads it otherwise.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")) {
            preferenceManager.setKeyValueBoolean("isEventPayment", false);
        }
        initCode();
    }

    /**
     * Fetches the bookings and updates the views. The client is rebuilt on every call from the
     * stored base URL, API key and user id, plus a password derived from society id, user id and
     * mobile, so changed preferences take effect on the next load.
     */
    private void initCode() {
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // The request runs on an io thread and its callbacks arrive on a new background thread,
        // which is why each callback posts its view changes with runOnUiThread.
        restCall.GuestMyEvent("getMyBooking", preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MyEventResponse>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Errors are dropped while the fragment is not visible. Otherwise the loader
                        // and the refresh spinner end, and the empty view shows if no list is shown.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                Swipe.setRefreshing(false);
                                if (recy_up_event.getVisibility() != View.VISIBLE) {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                                Tools.onError(getActivity(), e, false);
                            });
                        }
                    }

                    @Override
                    public void onNext(MyEventResponse registerResponse) {
                        // Skipped when the fragment is not visible, so a late response after
                        // leaving the screen touches no views. The status decides the view:
                        // success shows the list, the invalid code logs the user out, and any
                        // other status toasts the message and shows the empty view.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                lin_ps_load.setVisibility(View.GONE);
                                Swipe.setRefreshing(false);
                                if (registerResponse != null) {
                                    if (registerResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        recy_up_event.setVisibility(View.VISIBLE);
                                        linLayNoData.setVisibility(View.GONE);
                                        // A new adapter is set on each load. Its first callback
                                        // opens the cancel dialog for the tapped event; the second
                                        // only toasts that event's message.
                                        recy_up_event.setAdapter(new MyBookEventGuestAdapter(getActivity(), registerResponse.getMyEventList(),
                                                (event, view, position) -> CancelPassesCall(event),
                                                preferenceManager,
                                                (event, view, position) -> {
                                                    Tools.toast(getActivity(), event.getMessage(), VariableBag.INFO);
                                                }));
                                    } else if (registerResponse.getStatus().equalsIgnoreCase(VariableBag.INVALID_CODE)) {
                                        // The server rejected the session, so the user is logged
                                        // out and the list views are left unchanged.
                                        Tools.logoutUser(getActivity(), preferenceManager, false);
                                    } else {
                                        Tools.toast(getActivity(), registerResponse.getMessage(), VariableBag.INFO);
                                        recy_up_event.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // With no response object, the loader and spinner end, but the
                                    // list and the empty view keep their current visibility.
                                    Tools.displayErrorToastMessage(getActivity());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before cancelling. The dialog is marked non-cancelable, and the no
     * button only dismisses it, so only yes goes on to confirmCancelPasses.
     */
    final void CancelPassesCall(MyEventResponse.MyEvent event) {
        FincasysDialog alertDialog = new FincasysDialog(requireContext(), 4);
        alertDialog.setTitleText(preferenceManager.getJSONKeyStringObject("cancel_passes"));
        alertDialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        alertDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        alertDialog.setCancelable(false);
        alertDialog.setCancelClickListener(dialog -> {
            dialog.dismiss();
        });
        alertDialog.setConfirmClickListener(dialog -> {
            confirmCancelPasses(dialog, event, alertDialog);
        });
        alertDialog.show();
    }

    /**
     * Closes the dialog, shows the blocking loader and sends the cancel request with the event's
     * id and attendance id. Callbacks here are observed on the main thread, so they update the
     * views directly, without runOnUiThread.
     */
    private void confirmCancelPasses(FincasysDialog dialog, MyEventResponse.MyEvent event, FincasysDialog alertDialog) {
        dialog.dismiss();
        tools.showLoading();
        RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        restCall.GuestCancelPasses("cancelAttend", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        event.getEventId(), event.getEvent_attend_id(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // A failure is logged and, while visible, reported to the user.
                        tools.stopLoading();
                        Log.e("retrofitCall", "onError: " + e.getLocalizedMessage());
                        if (isVisible()) {
                            Tools.onError(getActivity(), e, false);
                        }
                    }

                    @Override
                    public final void onNext(CommonResponse commonResponse) {
                        // On success the message is shown and initCode reloads the list, so the
                        // cancelled booking's new state appears. Otherwise the server message
                        // shows as an error and the list stays as it was.
                        if (isVisible()) {
                            tools.stopLoading();
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                Tools.toast(getActivity(), commonResponse.getMessage(), VariableBag.SUCCESS);
                                initCode();
                            } else {
                                Tools.toast(getActivity(), commonResponse.getMessage(), VariableBag.ERROR);
                            }
                        }
                    }
                });
    }

    private void clearRefreshing() {
        Swipe.setRefreshing(false);
    }

    /**
     * Shows the spinner and reloads. A handler on the calling thread's looper hides the spinner
     * after 2500 ms even if the request has not answered; a response or error arriving sooner
     * hides it first.
     */
    private void startRefresh() {
        Swipe.setRefreshing(true);
        initCode();
        new Handler().postDelayed(this::clearRefreshing, 2500);
    }

}
