/*
 * Full-screen dialog where the user writes a comment on a discussion or a reply to an existing
 * comment, optionally attaches one photo or file, and posts it as a multipart request. The
 * discussion id, the isComment flag and the parent comment id travel in the argument bundle and
 * are restored in onCreate; isComment picks the title and decides which of the two request methods
 * bt_submit calls. Photos come back as paths and become a multipart part only at submit time,
 * while picked files arrive as a ready part through VariableBag.partsFilePick. An emoji panel is
 * built from a list cached in preferences and fetched once from the server when the cache is
 * empty. After a server response the host activity, cast to DiscussionDetailsActivity, reloads
 * through initCode and the dialog closes.
 */
package com.zalnoro.discussion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.AddReplyCommentResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"NotifyDataSetChanged", "NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class AddCommentFragment extends DialogFragment {


    // Pages of emoji categories from EmojiFragmentPagerAdapter; initEmojiView links them to
    // tabLayoutSticker.
    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;
    // Container of the emoji panel; the keyboard icon, a tap on the text field and the back key
    // change its visibility.
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    // Its tag records the panel state: "0" while the emoji icon shows and the panel is closed, "1"
    // while the keyboard icon shows and the panel is open.
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;

    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.bt_cancel)
    public Button bt_cancel;
    @BindView(R.id.bt_submit)
    public Button bt_submit;


    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    @BindView(R.id.et_comment)
    public EditText et_comment;
    // Obtained in onCreateView and used to hide or force the soft keyboard around the emoji panel
    // and on close.
    public InputMethodManager imm;
    @BindView(R.id.ivRemoveImage)
    public ImageView ivRemoveImage;
    @BindView(R.id.ivShowPhoto)
    public ShapeableImageView ivShowPhoto;
    @BindView(R.id.tvAddPhoto)
    public ImageView tvAddPhoto;


    // Attachment preview; it and linImageChoose are switched together so only one of them is
    // visible.
    @BindView(R.id.linImageShow)
    public LinearLayout linImageShow;

    @BindView(R.id.linImageChoose)
    public LinearLayout linImageChoose;
    // Made visible again when a request fails, so the comment controls can be used for another
    // attempt.
    @BindView(R.id.lin_com)
    public RelativeLayout lin_com;

    // Client built in onCreateView with the stored base URL, API key and user id; the two request
    // methods post through it.
    private RestCall call;

    private Tools tools;
    private String discussionForumId;
    private boolean isComment;
    private String commentId;
    // Paths returned by the photo flow; openImageChooser clears it before each launch and only the
    // first entry is uploaded.
    private final List<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForFile;
    // Path of the file picked through PickFileActivity; it only chooses the preview icon, because
    // the upload part comes from VariableBag.partsFilePick.
    private List<String> filePathstempFile = new ArrayList<>();
    // Attachment part passed to both requests; the file picker sets it directly, a photo fills it
    // at submit time, and ivRemoveImage resets it to null.
    public MultipartBody.Part fileToUploadfile = null;

    PreferenceManager preferenceManager;


    // Values go both into the fields and into the argument bundle, so they survive when the
    // framework re-creates the dialog with the no-argument constructor.
    public AddCommentFragment(String discussionForumId, boolean isComment, String commentId) {
        this.discussionForumId = discussionForumId;
        this.isComment = isComment;
        this.commentId = commentId;
        Bundle args = new Bundle();
        args.putString("discussionForumId", discussionForumId);
        args.putBoolean("isComment", isComment);
        args.putString("commentId", commentId);
        setArguments(args);

    }

    // The framework re-creates a fragment through this no-argument constructor; onCreate then
    // takes discussionForumId, isComment and commentId back from the arguments.
    public AddCommentFragment() {
    }

    // Posts a top-level comment. A part already set by the file picker takes priority, so a stored
    // photo path is used only when no part exists yet.
    @SuppressLint("SdCardPath")
    private void callAddDiscussionComment() {
        if (fileToUploadfile == null) {
            if (filePathstemp != null && filePathstemp.size() > 0) {

                try {

                    // A builder with nothing enabled yields a VM policy with no checks, and that
                    // policy replaces the process-wide one.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());


                    // Only the first stored path is used, even if the list holds more than one
                    // entry.
                    File file = new File(filePathstemp.get(0));
                    // create RequestBody instance from file
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);


                    // MultipartBody.Part is used to send also the actual file name
                    fileToUploadfile = MultipartBody.Part.createFormData("comment_attachment", file.getName(), requestFile);

                } catch (Exception e) {
                    // On failure fileToUploadfile stays null and the comment is still posted, only
                    // without the attachment.
                    Toast.makeText(requireContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }

            }
        }
        // Each text field goes out as its own text/plain part, next to the optional file part.
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"),
                "addDiscussionComment");
        RequestBody Chu_id = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getSocietyId());
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getRegisteredUserId());
        RequestBody discussion = RequestBody.create(MediaType.parse("text/plain"),
                discussionForumId);
        RequestBody discussion_comment = RequestBody.create(MediaType.parse("text/plain"),
                et_comment.getText().toString());

        // Left empty because a top-level comment has no parent comment.
        RequestBody discussion_comment_id = RequestBody.create(MediaType.parse("text/plain"),
                "");
        // The user name and designation are joined as "name (designation)", so designation
        // "Manager" gives "name (Manager)".
        RequestBody commented_by = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getUserName() +
                        " (" + preferenceManager.getKeyValueString(VariableBag.Designation) + ")");

        RequestBody userType = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getKeyValueString("userType"));
        RequestBody cca_country_code = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getKeyValueString(VariableBag.Country_Code));
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getKeyValueString("mobile"));
        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getLanguageId());

        rx.Single<CommonResponse> call_why = call.addDiscussionComment(method,
                Chu_id,
                uid,
                discussion,
                discussion_comment,
                discussion_comment_id,
                commented_by, userType, cca_country_code, mobile, fileToUploadfile, language_id);

        // The request runs on the IO scheduler and results come back on the main thread, where the
        // callbacks touch views.
        call_why.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // UI work is skipped once the dialog is no longer visible. The dialog is not
                // dismissed here, so the typed text stays for another attempt.
                if (isVisible()) {
                    tools.stopLoading();

                    lin_com.setVisibility(View.VISIBLE);
                    Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                            VariableBag.ERROR);

                }

            }

            // The host list reloads before the visibility check, so it refreshes even when the
            // dialog is hidden; requireActivity throws if the fragment is already detached.
            @Override
            public void onNext(CommonResponse response) {
                ((DiscussionDetailsActivity) requireActivity()).initCode();
                if (isVisible()) {
                    tools.stopLoading();

                    String json = new Gson().toJson(response);

                    // On success only the keyboard is hidden; a failure shows the server message.
                    // Both cases end in the dismiss below.
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                        Tools.hideSoftKeyboard(requireActivity(), et_comment);

                    } else {

                        Tools.toast(requireActivity(), response.getMessage(), VariableBag.ERROR);
                    }

                }

                // Runs whatever the status and whether or not the dialog is visible.
                dismiss();
            }
        });
    }

    // Posts a reply to commentId. It builds the attachment the same way as
    // callAddDiscussionComment, but sends no userType, country code or mobile parts.
    private void callAddReplyDisscussionComment() {
        if (fileToUploadfile == null) {
            if (filePathstemp != null && filePathstemp.size() > 0) {

                try {

                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());


                    File file = new File(filePathstemp.get(0));
                    // create RequestBody instance from file
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);


                    // MultipartBody.Part is used to send also the actual file name
                    fileToUploadfile = MultipartBody.Part.createFormData("comment_attachment", file.getName(), requestFile);

                } catch (Exception e) {
                    Toast.makeText(requireContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }

            }
        }


        RequestBody method = RequestBody.create(MediaType.parse("text/plain"),
                "addReplyComment");
        RequestBody Chu_id = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getSocietyId());
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getRegisteredUserId());
        RequestBody discussion = RequestBody.create(MediaType.parse("text/plain"),
                discussionForumId);
        RequestBody discussion_comment = RequestBody.create(MediaType.parse("text/plain"),
                et_comment.getText().toString());

        // Identifies the parent comment that this reply belongs to.
        RequestBody discussion_comment_id = RequestBody.create(MediaType.parse("text/plain"),
                commentId);

        RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getLanguageId());

        RequestBody commented_by = RequestBody.create(MediaType.parse("text/plain"),
                preferenceManager.getUserName() +
                        " (" + preferenceManager.getKeyValueString(VariableBag.Designation) + ")");

        rx.Single<AddReplyCommentResponse> call_why = call.addReplyComment(method,
                Chu_id,
                uid,
                discussion,
                discussion_comment,
                discussion_comment_id,
                commented_by, fileToUploadfile, language_id);

        call_why.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<AddReplyCommentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (isVisible()) {
                    tools.stopLoading();
                    lin_com.setVisibility(View.VISIBLE);
                    Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);

                }

            }

            @Override
            public void onNext(AddReplyCommentResponse r) {
                ((DiscussionDetailsActivity) requireActivity()).initCode();
                if (isVisible()) {
                    tools.stopLoading();
                    String json = new Gson().toJson(r);


                    // A failure shows the server message; a success shows nothing before the
                    // dismiss below.
                    if (!r.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.toast(requireActivity(), r.getMessage(), Toast.LENGTH_LONG);
                    }


                }
                dismiss();
            }
        });
    }

    // Picks a preview icon for the picked file from its first path and switches the view from
    // chooser to preview. filePathstempFile becomes a new one-element list holding that path.
    @SuppressLint({"Range", "CheckResult", "SetTextI18n"})
    private void filterOnlyImgAndPdf(List<String> filePath_main) {


        ArrayList<String> list_removed = new ArrayList<>();

        list_removed.clear();
        list_removed.add(filePath_main.get(0));

        if (list_removed.size() > 0) {

            filePathstempFile = list_removed;
            // The tests are substring matches on the lowercased path, tried in this order, so
            // ".docx" is caught by ".doc" and ".pptx" by ".ppt". For example "Budget.XLSX" becomes
            // "budget.xlsx", contains ".xls" and gets the spreadsheet icon. A path matching none
            // of them gets the generic document icon.
            if (filePathstempFile.get(0).toLowerCase().contains(".pdf")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pdf));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".doc") ||
                    filePathstempFile.get(0).toLowerCase().contains(".docx")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.doc));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".ppt") || filePathstempFile.get(0).toLowerCase().contains(".pptx")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ppt));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".xls")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_xls));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".jpg") || filePathstempFile.get(0).toLowerCase().contains(".jpeg")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.jpg));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".png")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.png));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".zip")) {
                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.zip));
            } else {

                ivShowPhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.document_new));

            }
            linImageShow.setVisibility(View.VISIBLE);
            linImageChoose.setVisibility(View.GONE);
        } else {
            Tools.toast(requireContext(), preferenceManager.getJSONKeyStringObject("discussion_file_error"), Toast.LENGTH_LONG);
        }
    }

    // After re-creation through the no-argument constructor the fields are empty, so they are read
    // back from the arguments. Only discussionForumId is checked to decide whether that is needed.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (discussionForumId == null && getArguments() != null) {
            discussionForumId = getArguments().getString("discussionForumId");
            isComment = getArguments().getBoolean("isComment");
            commentId = getArguments().getString("commentId");
        }
        // Applies the full-screen dialog theme; onStart also stretches the window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    // Returns the shared empty CreationExtras instead of the defaults, so a ViewModel factory
    // reached through this fragment gets no extras from it.
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @SuppressLint("IntentReset")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything else, because initEmojiView and the later setup use the
        // bound fields.
        View v = inflater.inflate(R.layout.fragment_add_comment, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        Tools.hideSoftKeyboard(requireActivity());
        // A static reference lets other classes reach this instance.
        Delegate.addCommentFragment = this;
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The user client is authenticated with the stored API key and user id, plus a value that
        // Tools.getCurrentPassword derives from the society id, user id and mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Comes last because it needs preferenceManager and the bound pager, tabs and text field.
        initEmojiView();





        return v;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A top-level comment and a reply differ only in the title; hint and button labels are
        // shared localized strings read by key.
        if (isComment) {
            tvTitle.setText(preferenceManager.getJSONKeyStringObject("add_comment"));


        } else {

            tvTitle.setText(preferenceManager.getJSONKeyStringObject("reply_on_comment"));
        }
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_comment_edit_text"));
        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("add"));


        // Both launchers must be registered before openImageChooser can launch them. A photo
        // result adds the path from the "onPhotoTaken" extra and shows it in the preview.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), //here u can use any define contract as u want...
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String filePath = data.getStringExtra("onPhotoTaken");
                            filePathstemp.add(filePath);
                            if (filePathstemp.size() > 0) {
                                linImageShow.setVisibility(View.VISIBLE);
                                Tools.displayShapeableImageViewBanner(requireContext(), ivShowPhoto, filePathstemp.get(0));
                                linImageChoose.setVisibility(View.GONE);
                            }
                        }
                    }
                }
        );

        // The upload part is taken from the static VariableBag.partsFilePick, which
        // openImageChooser nulls before launching, so an earlier pick is not reused. The
        // "filePath" extra only picks the icon.
        waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), //here u can use any define contract as u want...
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            linImageShow.setVisibility(View.VISIBLE);
                            linImageChoose.setVisibility(View.GONE);
                            fileToUploadfile = VariableBag.partsFilePick;
                            // only the newly picked file is shown
                            filePathstempFile.clear();
                            filePathstempFile.add(data.getStringExtra("filePath"));
                            filterOnlyImgAndPdf(filePathstempFile);
                        }
                    }
                }
        );


    }

    // With a cached, non-empty list it sets up the pager, tabs and panel toggling. Otherwise it
    // calls getEmojies, which saves the list and calls back into this method. Any exception is
    // printed and swallowed.
    @SuppressLint("NotifyDataSetChanged")
    final void initEmojiView() {
        try {
            List<EmojiHelper> emojiHelpers = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
            if (emojiHelpers != null && emojiHelpers.size() > 0) {
                EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(getChildFragmentManager(), emojiHelpers, false, false, false, true);
                viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
                tabLayoutSticker.setupWithViewPager(viewPagerSticker);
                et_comment.clearFocus();
                // A tap on the text field sets the icon and tag back to the emoji state ("0") but
                // leaves the panel's visibility as it is.
                et_comment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                });


                iv_keyboard_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With tag "0" the keyboard is hidden and the panel opened. With "1" the
                        // panel is closed, the field takes focus and the keyboard is forced back.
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

                    }
                });


            } else {
                getEmojies();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Back is always consumed. While the emoji panel is open, it only closes the panel and
        // resets the icon; otherwise it closes the dialog.
        Objects.requireNonNull(getDialog()).setOnKeyListener((DialogInterface.OnKeyListener) (dialog, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (rel_emojikey.getVisibility() == View.VISIBLE) {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    iv_keyboard_icon.setTag("0");
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                } else {
                    dismiss();
                }
                return true;
            }
            return false;
        });

    }

    // Hides the keyboard while the host activity is still reachable, before the fragment finishes
    // detaching.
    @Override
    public void onDetach() {

        Tools.hideSoftKeyboard(requireActivity());
        super.onDetach();

    }

    // Runs once the dialog exists, sizing its window to match the screen in both directions with a
    // transparent background, so only the layout's own drawing shows.
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }


    // Hides the keyboard first so it does not stay open over the activity after the dialog closes.
    @OnClick(R.id.bt_cancel)
    public void bt_cancel() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }


    // Text that is empty or only whitespace is rejected with a toast, so an attachment alone
    // cannot be sent. The loader started here is stopped in the request callbacks only while the
    // dialog is visible.
    @OnClick(R.id.bt_submit)
    public void bt_submit() {

        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        if (!et_comment.getText().toString().trim().isEmpty()) {
            tools.showLoading();
            if (isComment) {

                callAddDiscussionComment();
            } else {
                callAddReplyDisscussionComment();
            }
        } else {
            Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("add_comment"), VariableBag.ERROR);
        }
    }

    // Replaces the current selection with the emoji, or inserts it at the cursor. With "hello" and
    // the cursor at 5, start and end are both 5 and the emoji is appended. A backwards selection
    // from 4 to 1 is normalised to 1..4. A missing selection (-1) is clamped to 0, so the emoji
    // goes to the start.
    @SuppressLint("SetTextI18n")
    public void setEmoji(String emoji) {
        int start = Math.max(et_comment.getSelectionStart(), 0);
        int end = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(start, end), Math.max(start, end),
                emoji, 0, emoji.length());
    }

    // Sends a delete key-down event, so the EditText applies its own backspace handling, for
    // example removing the character before the cursor.
    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

    }

    // Uses a separate client built from VariableBag.COMMON_URL and VariableBag.MAIN_KEY rather
    // than the user's credentials. Results arrive on a new thread, so each callback moves to the
    // UI thread and is skipped when no activity is attached.
    public void getEmojies() {
        RestCall service = RestClient.createService(
                RestCall.class,
                VariableBag.COMMON_URL
                , VariableBag.MAIN_KEY);
        rx.Single<EmojiResponse> santamariaService = service.getEmoji("getEmoji");
        santamariaService.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new rx.Observer<EmojiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("###", "onError: " + e.getLocalizedMessage());

                            }
                        });


                    }

                    @Override
                    public void onNext(EmojiResponse response) {
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String json = new Gson().toJson(response);
                                ArrayList<EmojiHelper> mainList = new ArrayList<>();
                                // Groups the categories by name, collects each group into a list
                                // and wraps it in an EmojiHelper, so entries in categories A, A, B
                                // give two helpers: A with two items and B with one. The source is
                                // an in-memory list, so mainList is filled before it is saved.
                                Observable.from(response.getEmojiCategory())
                                        .groupBy(emojiCategory -> emojiCategory.getCategory())
                                        .subscribe(
                                                list -> list.toList().map(emojiDataMod -> new EmojiHelper(list.getKey(), emojiDataMod)).subscribe(mainList::add)
                                        );
                                preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", mainList);
                                // Calls back into initEmojiView, which now finds the saved list
                                // and builds the panel.
                                initEmojiView();

                            }
                        });


                    }
                });
    }

    // Shows a chooser for camera, gallery, file or cancel. The tapped label is compared again with
    // the localized strings, so if two keys share the same text the earlier branch wins.
    private void openImageChooser() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("choose_from_file"), preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder alertD = new AlertDialog.Builder(requireContext());

        alertD.setTitle(Html.fromHtml("<font color='#96c43d'>" + preferenceManager.getJSONKeyStringObject("select_photos") + "</font>"));

        alertD.setItems(options, (dialog, item) -> {

            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // Camera and gallery both open ClickImageActivity for one picture, differing only
                // in the isGallery flag. The previous photo paths are cleared first, and launching
                // waits for the listed permissions to be granted.
                Permissions.check(requireContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent =
                                new Intent(requireContext(), ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForPhoto.launch(intent);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(requireContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        dialog.dismiss();
                        filePathstemp.clear();
                        Intent intent =
                                new Intent(requireContext(), ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", true);
                        waitResultForPhoto.launch(intent);

                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                // Needs only the storage permissions. The static part is nulled before
                // PickFileActivity opens, so waitResultForFile reads only what this pick produces;
                // "comment_attachment" matches the part name used for photos.
                Permissions.check(requireContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        VariableBag.partsFilePick = null;

                        Intent intent = new Intent(requireContext(), PickFileActivity.class);
                        intent.putExtra("partValue", "comment_attachment");
                        waitResultForFile.launch(intent);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        alertD.show();
    }

    @OnClick(R.id.linImageChoose)
    public void linImageChoose() {
        openImageChooser();
    }

    // Drops both the built part and the photo paths, so the next submit sends no attachment, and
    // shows the chooser again.
    @SuppressLint("SdCardPath")
    @OnClick(R.id.ivRemoveImage)
    public void ivRemoveImage() {
        fileToUploadfile = null;
        filePathstemp.clear();
        linImageShow.setVisibility(View.GONE);
        linImageChoose.setVisibility(View.VISIBLE);
    }

    // Closes the dialog the same way as the cancel button, hiding the keyboard first.
    @OnClick(R.id.imgBack)
    public void imgBack() {
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

}
