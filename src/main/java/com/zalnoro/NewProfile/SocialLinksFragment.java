/*
 * Shows a full-screen dialog where the user edits Facebook, Instagram and LinkedIn links,
 * prefilled from values stored in PreferenceManager. The update button sends the stored profile
 * fields plus the three edited links through EditProfileCalls. On a success status it stores the
 * new links, tells the registered onUpdateClick listener and closes. onViewCreated sets up the
 * state the other methods share: the bound views, preferenceManager and tools must exist before
 * setData and initData run.
 */
package com.zalnoro.NewProfile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"UseCompatLoadingForDrawables", "UseCompatTextViewDrawableXml"})
public class SocialLinksFragment extends DialogFragment {

    // Set by SocialLinksFragment_ViewBinding when ButterKnife.bind runs in onViewCreated, so they
    // are null before that call.
    @BindView(R.id.socialLinksFragmentEtFacebookLink) public EditText socialLinksFragmentEtFacebookLink;
    @BindView(R.id.socialLinksFragmentEtInstagramLink) public EditText socialLinksFragmentEtInstagramLink;
    @BindView(R.id.socialLinksFragmentEtLinkedInLink) public EditText socialLinksFragmentEtLinkedInLink;
    @BindView(R.id.socialLinksFragmentTvCancel) public TextView socialLinksFragmentTvCancel;
    @BindView(R.id.socialLinksFragmentTvUpdate) public TextView socialLinksFragmentTvUpdate;
    @BindView(R.id.socialLinksFragmentLlBtnUpdate) public LinearLayout socialLinksFragmentLlBtnUpdate;

    // Called without a null check after a successful update, so setOnUpdateListeners has to be
    // called before the user can press update.
    private onUpdateClick onUpdateClick;
    public Tools tools;
    public PreferenceManager preferenceManager;

    public void setOnUpdateListeners(onUpdateClick onUpdateClick) {
        this.onUpdateClick = onUpdateClick;
    }

    // onUpdate is only called with true, after the server reports success and the links are saved
    // locally.
    public interface onUpdateClick {
        void onUpdate(boolean isTag);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // No extras are supplied to ViewModel factories created for this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested here, before the dialog's content is set, for the
        // dialog to show without a title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_social_links, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

            // A transparent window background lets the layout's own background show, not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Throws if the fragment is not shown as a dialog, which stops the line below from failing
        // on a null dialog.
        Objects.requireNonNull(dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Binding must happen first, because setData and initData write straight into the bound
        // views.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // setData needs preferenceManager, which is created on the line above.
        setData();
        // The instance is not kept; the update click later uses EditProfileCalls' static methods.
        new EditProfileCalls(requireActivity());
        tools = new Tools(requireActivity());

        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {

        // A stored value is shown only if it is longer than two characters. For example, "ab"
        // leaves the field empty with its hint, while "abc" is filled in.
        if (preferenceManager.getKeyValueString("fbLink").length() > 2) {
            socialLinksFragmentEtFacebookLink.setText(preferenceManager.getKeyValueString("fbLink"));
        }
        if (preferenceManager.getKeyValueString("instaLink").length() > 2) {
            socialLinksFragmentEtInstagramLink.setText(preferenceManager.getKeyValueString("instaLink"));
        }
        if (preferenceManager.getKeyValueString("linkdin").length() > 2) {
            socialLinksFragmentEtLinkedInLink.setText(preferenceManager.getKeyValueString("linkdin"));
        }


        socialLinksFragmentLlBtnUpdate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                tools.showLoading();
                // Every profile field comes from the stored values except the three links, which
                // take the fields' current text. Two arguments are always sent as empty strings.
                EditProfileCalls.callEditProfile(preferenceManager.getKeyValueString("fullName"),
                        preferenceManager.getKeyValueString("firstName"),
                        preferenceManager.getKeyValueString(VariableBag.MIDDLE_NAME),
                        preferenceManager.getKeyValueString("lastName"),
                        preferenceManager.getKeyValueString("dob"),
                        preferenceManager.getUserGender(),
                        preferenceManager.getKeyValueString("email"),
                        preferenceManager.getKeyValueString("mobile"),
                        "",
                        preferenceManager.getKeyValueString("altMobile"),
                        preferenceManager.getKeyValueString("bloodGroup"),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt),
                        "",
                        preferenceManager.getKeyValueString("userType"),
                        preferenceManager.getKeyValueString("owner_mobile"),
                        socialLinksFragmentEtFacebookLink.getText().toString(),
                        socialLinksFragmentEtInstagramLink.getText().toString(),
                        socialLinksFragmentEtLinkedInLink.getText().toString());

                EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
                    @Override
                    public <GenericClass> GenericClass data(Object data) {
                        // The response is cast directly to CommonResponse, so the data must be of
                        // that type.
                        CommonResponse commonResponse = (CommonResponse) data;
                        tools.stopLoading();
                        // The status is compared to SUCCESS_CODE ignoring case. Any other status
                        // shows the server's message and leaves the dialog open with the stored
                        // links unchanged.
                        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(getContext(), "" + commonResponse.getMessage(), 2);
                            // Links are saved only after the server accepts them, so the next
                            // prefill in initData shows the accepted values.
                            preferenceManager.setKeyValueString("fbLink", "" + socialLinksFragmentEtFacebookLink.getText().toString());
                            preferenceManager.setKeyValueString("instaLink", "" + socialLinksFragmentEtInstagramLink.getText().toString());
                            preferenceManager.setKeyValueString("linkdin", "" + socialLinksFragmentEtLinkedInLink.getText().toString());

                            // The listener is told before dismiss(), while the fragment is still
                            // attached.
                            onUpdateClick.onUpdate(true);
                            dismiss();
                        } else
                            Tools.toast(getContext(), "" + commonResponse.getMessage(), 1);
                        // The callback produces no value.
                        return null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is stopped on error as well as on success, so it
                        // does not stay on screen after a failed request.
                        tools.stopLoading();
                        Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), 1);
                    }
                });
            }
        });
    }

    //    Language implementation
    private void setData() {
        // Hints and button labels come from localized strings looked up by key in
        // preferenceManager.
        socialLinksFragmentEtFacebookLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));
        socialLinksFragmentEtInstagramLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));
        socialLinksFragmentEtLinkedInLink.setHint(preferenceManager.getJSONKeyStringObject("enter_link_here"));

        socialLinksFragmentTvCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        socialLinksFragmentTvUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));

    }

    // This handler is attached to the cancel container by SocialLinksFragment_ViewBinding, not in
    // initData.
    @OnClick(R.id.socialLinksFragmentLlBtnCancel)
    public void socialLinksFragmentLlBtnCancel() {
        dismiss();
    }
}
