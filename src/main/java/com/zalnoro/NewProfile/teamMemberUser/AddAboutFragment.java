/*
 * Shows a full-screen dialog where a team member edits the "about" text of their professional
 * profile and sends it to the server. On creation it binds the views, reads settings and
 * credentials from PreferenceManager, builds the REST client, and sets up an emoji panel that is
 * either built from the cached emoji list or filled after fetching and caching that list.
 * Submitting posts the text, then tells the host TeamUserProfessionalInfoActivity to reload its
 * data and closes the dialog. The emoji panel and the soft keyboard take turns, tracked by the
 * "0"/"1" tag on the toggle icon.
 */
package com.zalnoro.NewProfile.teamMemberUser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AddAboutFragment extends DialogFragment {

    @BindView(R.id.et_comment)
    public EditText et_comment;
    @BindView(R.id.lin_com)
    public RelativeLayout lin_com;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    public InputMethodManager imm;
    @BindView(R.id.bt_cancel)
    public Button bt_cancel;
    @BindView(R.id.bt_submit)
    public Button bt_submit;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    // Text to prefill the editor with; it stays null when the no-argument constructor is used.
    private String oldAbout;
    private RestCall call;
    private Tools tools;
    PreferenceManager preferenceManager;

    // The framework re-creates fragments through this no-argument form, so a re-created dialog
    // starts with no prefilled text.
    public AddAboutFragment() {

    }
    public AddAboutFragment(String oldAbout) {
        this.oldAbout = oldAbout;
    }


    // Needs preferenceManager, imm and the bound views, so it runs only after onCreateView has set
    // them. With a cached non-empty list it builds one tab per emoji category; otherwise it
    // fetches the list, and getEmojies calls back here once the list is stored.
    void initEmojiView() {
        try {

            List<EmojiHelper> emojiHelperList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
            if (emojiHelperList != null && emojiHelperList.size() > 0) {
                viewPagerSticker.setAdapter(new EmojiFragmentPagerAdapter(getChildFragmentManager(), emojiHelperList, false, false, false, true));
                tabLayoutSticker.setupWithViewPager(viewPagerSticker);
                et_comment.clearFocus();
                // Tapping the editor puts the toggle back into keyboard mode (tag "0"), since the
                // keyboard then takes over from the emoji panel.
                et_comment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                });
                iv_keyboard_icon.setOnClickListener(v -> {
                    // Tag "0" means the keyboard is active: the tap hides the keyboard and opens
                    // the emoji panel, setting tag "1". Any other tag closes the panel and forces
                    // the keyboard open on the editor again.
                    if (iv_keyboard_icon.getTag().equals("0")) {
                        iv_keyboard_icon.setTag("1");
                        iv_keyboard_icon.setImageResource(R.drawable.keyboard);
                        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                        rel_emojikey.setVisibility(View.VISIBLE);

                    } else {
                        rel_emojikey.setVisibility(View.GONE);
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                        et_comment.requestFocus();
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        rel_emojikey.setVisibility(View.GONE);
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    }
                });
            } else {
                getEmojies();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Any failure, whatever its cause, ends the spinner and shows the localized no-internet
    // message. Success ends the spinner, asks the host activity to reload its data and closes the
    // dialog; the host must be a TeamUserProfessionalInfoActivity, or the cast throws.
    private void saveDescAbout(String message) {
        // Sends the society, user, unit and language ids from preferences along with the text. The
        // call runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks can touch views.
        call.setTeamAbout("setTeamAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), message,
                        preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(requireActivity(), "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse response = (CommonResponse) o;
                        tools.stopLoading();
                        ((TeamUserProfessionalInfoActivity)requireActivity()).initData();
                        dismiss();
                    }
                });
    }

    @OnClick(R.id.bt_cancel)
    public void bt_cancel() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    // The text is sent exactly as typed, so an empty editor sends an empty string. The spinner
    // started here is stopped by either callback in saveDescAbout.
    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        tools.showLoading();
        saveDescAbout(et_comment.getText().toString());
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Gives ViewModel factories no extra creation data, such as arguments or saved state.
        return CreationExtras.Empty.INSTANCE;
    }

    // Uses its own client, built from VariableBag's common URL and key instead of the per-user
    // client in call. Results arrive on a new thread, so each callback switches to the UI thread,
    // and it returns early if the fragment has already left its activity.
    public void getEmojies() {
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getEmoji("getEmoji").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            Log.d("###", "onError: " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        EmojiResponse response = (EmojiResponse) o;
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            new Gson().toJson(response);
                            List<EmojiHelper> emojiHelperList = new ArrayList<>();
                            // Groups the entries by category name, one EmojiHelper per name in
                            // order of first appearance. For example, categories "Smileys",
                            // "Smileys", "Animals" give two helpers, the first holding two
                            // entries. The source is a synchronous list, so every group is full
                            // before the list is stored.
                            Observable.from(response.getEmojiCategory()).groupBy(
                                    emotionsMasterModel -> {
                                        // group emojis by their category
                                        return emotionsMasterModel.getCategoryName();
                                    }).subscribe(emotionsMasterModelStringGroupedObservable -> {
                                        List<EmojiResponse.EmojiCategory> emotionsMaasterModel = new ArrayList<>();
                                        emotionsMasterModelStringGroupedObservable.subscribe(emotionsMaasterModel::add);
                                        emojiHelperList.add(new EmojiHelper(emotionsMasterModelStringGroupedObservable.getKey(), emotionsMaasterModel));
                                    }
                            );
                            preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelperList);
                            // The empty check stops an endless fetch-and-retry loop when the
                            // server returns no emojis.
                            if (!emojiHelperList.isEmpty()) initEmojiView();
                        });
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before anything below, because initEmojiView and the click
        // handlers read the bound fields.
        View v = inflater.inflate(R.layout.fragment_add_comment, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        Tools.hideSoftKeyboard(requireActivity());
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Per-user client built from the stored base URL, API key and user id, plus a password
        // that Tools derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        initEmojiView();
        return v;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach, while the activity is still attached and requireActivity
        // cannot throw.
        Tools.hideSoftKeyboard(requireActivity());

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        // The back key opens no new screen. While the emoji panel is visible it only closes the
        // panel, and otherwise it dismisses. It acts on key up only; key down is consumed.
        Objects.requireNonNull(dialog).setOnKeyListener((dialog1, keyCode, event) -> {
            // Any other key returns false so the dialog keeps its default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() != KeyEvent.ACTION_UP) return true;
                if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    iv_keyboard_icon.setTag("0");
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                } else {
                    dismiss();
                }

                return true;
            } else return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Stretches the window to the full screen and clears its background on every start, so
        // only the layout's own background shows.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends only a key-down DEL, which the editor treats as one backspace: it removes the
        // character before the cursor or the selected text.
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, because the style is applied when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Sets the window's enter and exit animations; getDialog is non-null here because
        // showsDialog is on by default.
        Objects.requireNonNull(dialog).getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;
        // All labels come from the localized strings in preferences, looked up by key.
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("more_about_profession"));
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("add"));

        // Blank old text such as "   " is not copied in, so the hint stays visible.
        if(oldAbout != null && oldAbout.trim().length() > 0){
            et_comment.setText(oldAbout);
        }

    }

    // Called from outside this class with the chosen emoji text, inserting it at the cursor or
    // replacing the selection.
    @SuppressLint({})
    public void setEmoji(String text) {
        // Clamping to 0 turns a missing selection (-1) into an insert at the start.
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        // Ordering the ends supports selections made backwards, e.g. start 5 and end 2 replace
        // characters 2 to 5.
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        et_comment.getText().replace(min, max, text, 0, text.length());
    }

}
