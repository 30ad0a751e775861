/*
 * Loads the team's contact list when the view is created and sends the feedback form when the
 * member asks. onCreateView finds the views and builds the REST client from the stored base URL,
 * API key and user id, plus a password derived from society id, user id and mobile. onViewCreated
 * depends on those fields already being set: it labels the views from stored translation keys and
 * starts the team request. Both requests run on an IO thread and deliver their results on the main
 * thread, so the subscribers update views directly.
 */
package com.zalnoro.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FincasysTeamResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Contact the app team: the team's contacts for the member's country (a tap on one dials it) and a
 * feedback form (subject and message) sent with the member's name, e-mail and mobile.
 */
public class ContactsFincasysFragment extends Fragment {

    /**
     * Source of stored session values and of translated texts looked up by key.
     */
    private PreferenceManager preferenceManager;
    private RestCall call;
    private RecyclerView recyTeam;
    private EditText etSubject;
    private EditText etMessage;
    /**
     * This instance drives the loading indicator; static helpers of the same class handle toasts,
     * logging and dialing.
     */
    private Tools tools;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_team, container, false);
        recyTeam = view.findViewById(R.id.recy_team);
        etSubject = view.findViewById(R.id.et_subject);
        etMessage = view.findViewById(R.id.et_feed);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // Built once here because both the team request and the feedback form use this client.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvFeedbackTitle)).setText(preferenceManager.getJSONKeyStringObject("send_feedback"));
        etSubject.setHint(preferenceManager.getJSONKeyStringObject("subject"));
        etMessage.setHint(preferenceManager.getJSONKeyStringObject("write_here"));
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        btnSubmit.setOnClickListener(v -> sendFeedback());
        recyTeam.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The team list is requested by the member's country code and country id, not by society.
        call.getTeamDetails("getTeamDetails", preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getCountryID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FincasysTeamResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged; the list stays empty and the member sees
                        // no message.
                        Tools.log("ContactsTeam", String.valueOf(e));
                    }

                    @Override
                    public void onNext(FincasysTeamResponse response) {
                        // isAdded skips a reply that arrives after the fragment has left its
                        // activity; any status other than the success code leaves the list
                        // unchanged.
                        if (isAdded() && response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            recyTeam.setAdapter(new TeamAdapter(response.getTeam()));
                        }
                    }
                });
    }

    /**
     * Validates the form and then posts it as a multipart request; the loading indicator is shown
     * before the call and hidden in both onNext and onError.
     */
    private void sendFeedback() {
        // Both fields need at least one non-space character; whitespace-only input counts as empty
        // and shows the "please_enter_message" toast with type 1.
        if (etSubject.getText().toString().trim().isEmpty() || etMessage.getText().toString().trim().isEmpty()) {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("please_enter_message"), 1);
            return;
        }
        tools.showLoading();
        // Each part is a text/plain body; the eleventh argument is passed as null, the platform
        // part reads like "android 13", and the subject and message are sent trimmed.
        call.send_feedback(text("send_feedback"), text(preferenceManager.getSocietyId()), text(preferenceManager.getUserName()),
                        text(preferenceManager.getKeyValueString("email")), text(preferenceManager.getKeyValueString(VariableBag.USER_Mobile)),
                        text(preferenceManager.getKeyValueString(VariableBag.Country_Code)), text(etSubject.getText().toString().trim()),
                        text(etMessage.getText().toString().trim()), text("android " + Build.VERSION.RELEASE), text("1"), null,
                        text(preferenceManager.getLanguageId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // Any failure, not only a lost connection, shows the
                        // "no_internet_connection" text.
                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        // On success the server's message is shown with toast type 2 and both
                        // fields are cleared; otherwise the message is shown with type 1 and the
                        // input is kept so the member can send again.
                        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(getActivity(), response.getMessage(), 2);
                            etSubject.setText("");
                            etMessage.setText("");
                        } else {
                            Tools.toast(getActivity(), response.getMessage(), 1);
                        }
                    }
                });
    }

    /**
     * Wraps one string as a text/plain part for the multipart call.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Lists team members using the committee-member row layout; tapping a row dials that member's
     * mobile.
     */
    private class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamHolder> {
        private final List<FincasysTeamResponse.Team> team;

        TeamAdapter(List<FincasysTeamResponse.Team> team) {
            this.team = team;
        }

        @NonNull
        @Override
        public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_committee_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TeamHolder holder, int position) {
            FincasysTeamResponse.Team member = team.get(position);
            // Name and designation share one line: a team name "Help Desk" with designation
            // "Support" shows as "Help Desk (Support)".
            holder.tvName.setText(member.getTeamName() + " (" + member.getDesignation() + ")");
            holder.tvMobile.setText(member.getMobile());
            holder.tvEmail.setText(member.getEmail());
            holder.itemView.setOnClickListener(v -> Tools.callDialer(requireActivity(), member.getMobile()));
        }

        @Override
        public int getItemCount() {
            // A null team list counts as zero rows.
            return team == null ? 0 : team.size();
        }

        class TeamHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvMobile;
            final TextView tvEmail;

            /**
             * The e-mail goes into the layout's tvMemberEmail view.
             */
            TeamHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvMemberName);
                tvMobile = itemView.findViewById(R.id.tvMemberMobile);
                tvEmail = itemView.findViewById(R.id.tvMemberEmail);
            }
        }
    }
}
