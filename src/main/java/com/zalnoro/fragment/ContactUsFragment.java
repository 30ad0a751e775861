/*
 * Lets the user phone a fixed number or send a typed feedback message to the server. Tapping the
 * call view passes a number to the dialer. Tapping submit checks the text length and the stored
 * email, then posts the name, mobile, email, message and language id. The request runs on an io
 * thread and its result comes back on the main thread. There a toast shows the server message or a
 * connection error, and the text box is cleared only on success.
 */
package com.zalnoro.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsFragment extends Fragment {

    @BindView(R.id.et_feed)
    public EditText et_feed;
    /**
     * Created in onCreateView before binding, and btn_submit reads it, so clicks rely on the view
     * having been created.
     */
    public PreferenceManager preferenceManager;

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        preferenceManager = new PreferenceManager(requireActivity());
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.LinCall)
    public void LinCall() {
        // Opens the dialer through Tools with a fixed number instead of one read from preferences.
        Tools.callDialer(getActivity(), "5550100000");
    }

    @OnClick(R.id.btn_submit)
    public void btn_submit() {
        // A trimmed length of 4 or more passes both checks. For example, "  hi  " trims to 2
        // characters and is rejected.
        if (!et_feed.getText().toString().trim().isEmpty() && et_feed.getText().toString().trim().length() >= 4) {
            // Submission is stopped only when the stored email equals a single space.
            if (!preferenceManager.getKeyValueString("email").equalsIgnoreCase(" ")) {
                String currentPassword = Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
                RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                        preferenceManager.getRegisteredUserId(), currentPassword);
                // The raw text from the box is sent, not the trimmed copy used for validation.
                call.sendFeed(preferenceManager.getUserName(), preferenceManager.getKeyValueString("mobile"),
                                preferenceManager.getKeyValueString("email"), et_feed.getText().toString(),
                                preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommonResponse>() {
                            @Override
                            public final void onCompleted() {
                            }

                            @Override
                            public final void onError(Throwable e) {
                                // Every failure shows the stored connection-error text and logs
                                // the exception message.
                                Tools.toast(getActivity(), "" +
                                        preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                                Log.e("retrofitCall", "onError: " + e.getMessage());
                            }

                            @Override
                            public final void onNext(CommonResponse response) {
                                Log.e("retrofitCall", "onNext: " + response);
                                Tools.toast(getActivity(), "" + response.getMessage(), 2);
                                // Clearing only on success keeps the typed text after a failure so
                                // it can be sent again.
                                et_feed.getText().clear();
                            }
                        });


            } else {
                Tools.toast(getActivity(), "Add email in your viewProfile for submit feed back", 1);
            }
        } else {
            Tools.toast(getActivity(), "Enter feed back minimum 10 character", 1);
        }
    }
}
