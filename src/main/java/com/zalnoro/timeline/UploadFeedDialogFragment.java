/*
 * Shows a full-screen dialog for writing a new timeline post or editing an existing one, with
 * optional images or a video, and hands the result to an UploadPostInterface on submit. All
 * attachments live in filePathstemp, and fType records what kind of post it is: 0 is text only, 1
 * is images and 2 is video. The constructor arguments seed the dialog, and onViewCreated turns
 * them into list entries. Later attachments arrive through the picker listener in openPicker, the
 * two result launchers, or a path left in VariableBag that onResume reads. After each change a new
 * AddPostImageAdapter is built over the same list, and its delete callback drops fType back to 0
 * once the list is empty. A sticker and emoji pager is filled from cached preferences or loaded
 * from the server.
 */
package com.zalnoro.timeline;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.galleryimagepicker.RedBookPresenter;
import com.ajit.pingplacepicker.galleryimagepicker.activity.crop.MultiImageCropActivity;
import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;
import com.ajit.pingplacepicker.galleryimagepicker.bean.PickerError;
import com.ajit.pingplacepicker.galleryimagepicker.bean.selectconfig.CropSelectConfig;
import com.ajit.pingplacepicker.galleryimagepicker.builder.CropPickerBuilder;
import com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener;
import com.ajit.pingplacepicker.galleryimagepicker.data.PickerActivityCallBack;
import com.ajit.pingplacepicker.galleryimagepicker.helper.PickerErrorExecutor;
import com.ajit.pingplacepicker.galleryimagepicker.helper.launcher.PLauncher;
import com.ajit.pingplacepicker.galleryimagepicker.presenter.IPickerPresenter;
import com.ajit.pingplacepicker.galleryimagepicker.utils.PViewSizeUtils;
import com.zalnoro.R;
import com.zalnoro.adapter.AddPostImageAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.chat.adaptor.EmojiFragmentPagerAdapter;
import com.zalnoro.cropProfile.CropResultActivity;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.networkResponce.NewsFeedResponse;
import com.zalnoro.postText.PostStatusActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Its view fields are bound by ButterKnife in onCreateView, so none of them may be used before
 * that call has run.
 */
public class UploadFeedDialogFragment extends DialogFragment {

    @BindView(R.id.et_post)
    public EditText et_post;

    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;

    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;

    @BindView(R.id.tv_user_name)
    public FincasysTextView tv_user_name;

    @BindView(R.id.tv_user_unit_name)
    public TextView tv_user_unit_name;

    @BindView(R.id.recy_img)
    public RecyclerView recyclerView;

    @BindView(R.id.bt_cancel)
    public Button bt_cancel;
    @BindView(R.id.bt_submit)
    public Button bt_submit;

    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.iv_add_text)
    public ImageView iv_add_text;
    @BindView(R.id.iv_add_media)
    public ImageView iv_add_media;

    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;

    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;

    @BindView(R.id.viewPagerSticker)
    public ViewPager viewPagerSticker;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Paths passed in by the caller. They are only read in onViewCreated, where each becomes a new
     * local attachment.
     */
    private List<String> filePaths;
    private String postText;
    /**
     * Attachment list shared with every adapter built here. Adapters remove items from it by
     * position through their delete callback. The second UpdateImageHelper argument is true for
     * newly picked local files and false for images already on the server when editing.
     */
    private List<UpdateImageHelper> filePathstemp = new ArrayList<>();
    /**
     * Set through setUpInterface. While it is null, submit does nothing at all: no toast and no
     * dismiss.
     */
    private UploadPostInterface uploadPostInterface;
    public InputMethodManager imm;
    /**
     * True when creating a post. False, together with a non-null newsfeeds, puts the dialog into
     * edit mode.
     */
    public boolean isFirst;
    public NewsFeedResponse.Newsfeed newsfeeds;
    /**
     * When no paths are given and this is 1, postText is copied into the text field, so postText
     * must be non-null in that case.
     */
    private int vInt;
    /**
     * Post kind sent with the submit callback. It also decides whether empty text is allowed.
     */
    private int fType = 0;
    /**
     * Set while a video is attached. It is passed to each adapter and to the submit callback.
     */
    public boolean isVideoSelection = false;
    PreferenceManager preferenceManager;
    /**
     * Both launchers are registered in onViewCreated. The photo launcher's callback starts this
     * crop launcher for any result that is not an .mp4.
     */
    public ActivityResultLauncher<Intent> waitResultForCrop;
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    /**
     * Used when the framework recreates the fragment. Paths, text and newsfeeds then stay null and
     * isFirst stays false.
     */
    public UploadFeedDialogFragment() {
    }

    /**
     * Only stores the arguments. Nothing is shown until onViewCreated reads them.
     */
    public UploadFeedDialogFragment(List<String> paths, String postText, int vInt, boolean isFirst, NewsFeedResponse.Newsfeed newsfeeds) {
        this.filePaths = paths;
        this.vInt = vInt;
        this.postText = postText;
        this.isFirst = isFirst;
        this.newsfeeds = newsfeeds;
    }

    public UploadFeedDialogFragment(List<String> paths, String postText, int vInt, boolean isFirst, NewsFeedResponse.Newsfeed newsfeeds, int dummy) {
        this.filePaths = paths;
        this.vInt = vInt;
        this.postText = postText;
        this.isFirst = isFirst;
        this.newsfeeds = newsfeeds;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created. onStart then stretches the
        // window to match its parent in both directions.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        // imm is set in onCreateView. The keyboard is hidden before dismissing so it does not stay
        // up over the screen underneath.
        imm.hideSoftInputFromWindow(et_post.getWindowToken(), 0);
        this.dismiss();
    }

    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        Tools.hideSoftKeyboard(requireActivity());
        if (uploadPostInterface != null) {
            // Precedence groups this as (text non-blank AND fType 0) OR fType 1 OR fType 2. A
            // text-only post needs non-blank text, but media posts may be empty. For example,
            // fType 1 with an empty field still posts, while fType 0 with only spaces shows the
            // toast.
            if ((et_post.getText().toString().trim().length()) > 0 && fType == 0 || fType == 1 || fType == 2) {
                // Passes the live attachment list and the untrimmed text. The dialog closes only
                // after the callback returns.
                uploadPostInterface.post(fType, filePathstemp, et_post.getText().toString(), isFirst, newsfeeds, isVideoSelection);
                this.dismiss();
            } else {
                Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
            }
        }
    }


    @OnClick(R.id.bt_cancel)
    public void bt_cancel() {
        imm.hideSoftInputFromWindow(et_post.getWindowToken(), 0);
        this.dismiss();
    }

    /**
     * Must be called before the user submits, or the submit button has no effect.
     */
    public void setUpInterface(UploadPostInterface uploadPostInterface) {
        this.uploadPostInterface = uploadPostInterface;
    }

    @OnClick(R.id.iv_add_media)
    public void iv_add_media() {
        // On Android 13 and later it asks for the media-read permissions; older versions ask for
        // storage read/write instead. Both branches request the camera too, and the picker opens
        // only once all of them are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Permissions.check(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    openPicker();
                }
            });
        else {
            Permissions.check(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    openPicker();
                }
            });
        }
    }

    @OnClick(R.id.iv_add_text)
    public void iv_add_text() {
        // Opens the separate text-status screen. onResume adopts any path then found in
        // VariableBag.POST_TEXT_STATUS_PATH when this dialog comes back into view.
        Intent intent = new Intent(getContext(), PostStatusActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends a single key-down DEL event, so the field deletes the character before the cursor,
        // or the selection, just as the keyboard would.
        et_post.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras instance instead of the default one, so view-model factories
        // that read this fragment's extras find no entries.
        return CreationExtras.Empty.INSTANCE;
    }


    /**
     * Receives the finished post. type is fType, paths is the attachment list, and isfirst
     * together with newsfeeds tells creating from editing.
     */
    public interface UploadPostInterface {
        void post(int type, List<UpdateImageHelper> paths, String text, boolean isfirst, NewsFeedResponse.Newsfeed newsfeeds, boolean isVideo);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_upload_feed_dialog, container, false);
        ButterKnife.bind(this, v);
        preferenceManager = new PreferenceManager(requireActivity());
        Tools.hideSoftKeyboard(requireActivity());
        // Clears any leftover path from an earlier screen so onResume does not attach it to this
        // new post.
        VariableBag.POST_TEXT_STATUS_PATH = null;
        // Publishes this instance through a static Delegate field that other classes can read to
        // reach this dialog.
        Delegate.uploadFeedDialogFragment = this;
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // imm must be assigned before this point, because the back, cancel and emoji handlers all
        // use it.
        Tools.hideSoftKeyboard(requireActivity(), et_post);
        et_post.setHint(preferenceManager.getJSONKeyStringObject("write_something"));
        bt_cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        bt_submit.setText(preferenceManager.getJSONKeyStringObject("Post_post_timeline_fragment"));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // The window exists once the view is created, so getDialog is expected non-null here.
        // requireNonNull makes a missing dialog fail at this point rather than later.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Tools.hideSoftKeyboard(requireActivity());
        Tools.displayImageURL(requireActivity(), cir_user_pic, preferenceManager.getKeyValueString("userProfile"));
        tv_user_name.setTextWithMarquee(preferenceManager.getUserName());
        tv_user_unit_name.setText(preferenceManager.getKeyValueString(VariableBag.Company_Name));
        et_post.setHorizontallyScrolling(false);

        // Picks one of three starting states: new post with preselected files, restored text when
        // vInt is 1, or an existing feed being edited. Edit mode below can still override the
        // buttons and title.
        if (filePaths != null && filePaths.size() > 0) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setHasFixedSize(true);
            recyclerView.setVisibility(View.VISIBLE);
            // Paths given by the caller are always treated as images, even if one of them is a
            // video file.
            fType = 1;
            for (String imgPath : filePaths) {
                filePathstemp.add(new UpdateImageHelper(imgPath, true));

            }
            AddPostImageAdapter addPostImageAdapter = new AddPostImageAdapter(requireActivity(), filePathstemp, isFirst, isVideoSelection);
            // Deleting the last item brings back both add buttons, hides the grid and resets fType
            // to 0.
            addPostImageAdapter.setUpInterFace((filePath, position) -> {
                filePathstemp.remove(position);
                addPostImageAdapter.notifyDataSetChanged();
                if (filePathstemp.size() < 1) {
                    iv_add_text.setVisibility(View.VISIBLE);
                    iv_add_media.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    fType = 0;
                }
            });
            iv_add_media.setVisibility(View.GONE);
            recyclerView.setAdapter(addPostImageAdapter);
            iv_add_text.setVisibility(View.GONE);
            // The text is trimmed before it is shown, but only when it is non-empty.
            if (postText != null && postText.length() > 0) {
                et_post.setText(postText.trim());
            }
        } else {
            if (vInt == 1) {
                iv_add_media.setVisibility(View.VISIBLE);
                iv_add_text.setVisibility(View.VISIBLE);
                et_post.setText(postText.trim());
            }
        }

        // isFirst only changes the title and button labels. Edit mode hides the add buttons, so an
        // edited post keeps only its remaining server images.
        if (isFirst) {
            bt_submit.setText(preferenceManager.getJSONKeyStringObject("Post_post_timeline_fragment"));
            tvTitle.setText(preferenceManager.getJSONKeyStringObject("add_post"));
        } else {
            if (newsfeeds != null) {
                iv_add_media.setVisibility(View.GONE);
                iv_add_text.setVisibility(View.GONE);
                tvTitle.setText(preferenceManager.getJSONKeyStringObject("edit_post"));
                bt_submit.setText(preferenceManager.getJSONKeyStringObject("update"));
                if (newsfeeds.getFeedMsg() != null && newsfeeds.getFeedMsg().length() > 0) {
                    et_post.setText("" + newsfeeds.getFeedMsg());
                    // Places the cursor after the existing message so typing continues at its end.
                    et_post.setSelection(et_post.getText().length());
                }

                // getFeedImg must be non-null here. Entries whose path ends in '/' are skipped:
                // for example, 'img/feed/' is dropped while 'img/feed/a.jpg' is kept with the
                // existing-file flag false.
                if (newsfeeds.getFeedImg().size() > 0) {
                    for (int i = 0; i < newsfeeds.getFeedImg().size(); i++) {
                        String fPath = newsfeeds.getFeedImg().get(i).getFeedImg();
                        String charAt = fPath.substring(fPath.length() - 1);
                        if (!charAt.equalsIgnoreCase("/")) {
                            filePathstemp.add(new UpdateImageHelper(fPath, false));
                            Tools.log("### f path", "" + filePathstemp);
                        }
                    }
                    // If every entry was skipped, fType stays 0 and the grid stays hidden.
                    if (filePathstemp.size() > 0) {
                        fType = 1;
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        iv_add_media.setVisibility(View.GONE);
                        AddPostImageAdapter addPostImageAdapter = new AddPostImageAdapter(requireActivity(), filePathstemp, isFirst, isVideoSelection);
                        recyclerView.setAdapter(addPostImageAdapter);
                        addPostImageAdapter.setUpInterFace((filePath, position) -> {
                            filePathstemp.remove(position);
                            addPostImageAdapter.notifyDataSetChanged();
                            if (filePathstemp.size() < 1) {
                                iv_add_text.setVisibility(View.VISIBLE);
                                iv_add_media.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                fType = 0;
                            }
                        });
                    }
                }
            }
        }

        // Must run after preferenceManager is set in onCreateView, because it reads the cached
        // emoji list from there.
        initEmojiView();

        // Registration happens here, during view creation and before the fragment starts. Both
        // launchers are null until this line and the next registration have run.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // Any path containing '.mp4' is handled as a video; everything else is
                            // sent to the crop screen.
                            String file_path = data.getStringExtra("onPhotoTaken");
                            if (file_path.contains(".mp4")) {
                                try {
                                    // Bytes are divided by 1024 with integer division to get KB,
                                    // then by 1024.0 to get MB. For example, 3,500,000 bytes gives
                                    // 3417 KB, which is about 3.34 MB, so the file is rejected. A
                                    // 3,000,000-byte file gives about 2.86 MB and is accepted.
                                    int sizeInMb = Integer.parseInt(String.valueOf((new File(file_path).length() / 1024)));
                                    double fileSizeinMB = (double) sizeInMb / 1024;
                                    // Formats to two decimals using the default locale, only for
                                    // the message text.
                                    String parseToMB = String.format("%.2f", fileSizeinMB);
                                    // The limit is strictly more than 3 MB, so a file of exactly
                                    // 3.00 MB passes.
                                    if (fileSizeinMB > 3) {
                                        Toast.makeText(getActivity(), "Please select video file less than 3 MB your current file size is " + parseToMB + " MB", Toast.LENGTH_LONG).show();
                                    } else {
                                        isVideoSelection = true;
                                        fType = 2;
                                        Bitmap bMap = null;
                                        // If no frame can be read, the video is still attached,
                                        // but with a null thumbnail path.
                                        try {
                                            bMap = retrieveVideoFrameFromVideo(file_path);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                        if (bMap != null) {
                                            // The fourth argument is the path of the thumbnail
                                            // JPEG written by saveBitmap.
                                            filePathstemp.add(new UpdateImageHelper(file_path, true, "", saveBitmap(bMap).getPath()));
                                        } else {
                                            filePathstemp.add(new UpdateImageHelper(file_path, true, "", null));
                                        }
                                        setImageVideo();
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(requireActivity(), CropResultActivity.class);
                                intent.putExtra("urlPic", file_path);
                                // waitResultForCrop is assigned after this lambda is created, but
                                // the lambda only runs later, once a result arrives, so the field
                                // is set by then.
                                waitResultForCrop.launch(intent);
                            }
                        }
                    }
                });

        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // Each crop result adds one more local image to whatever is already
                            // attached, and fType becomes 1.
                            String file_path = data.getStringExtra("img");
                            filePathstemp.add(new UpdateImageHelper(file_path, true));
                            fType = 1;
                            setImageVideo();
                        }
                    }
                });
    }

    /**
     * Rebuilds the adapter over filePathstemp and syncs the buttons and grid with its size. It is
     * called after each single addition from the launchers.
     */
    public void setImageVideo() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        AddPostImageAdapter addPostImageAdapter = new AddPostImageAdapter(getActivity(), filePathstemp, isFirst, isVideoSelection);
        // Unlike the callbacks in onViewCreated, this one re-hides the media button whenever items
        // remain after a delete.
        addPostImageAdapter.setUpInterFace((filePath, position) -> {
            filePathstemp.remove(position);
            addPostImageAdapter.notifyDataSetChanged();
            if (filePathstemp.size() < 1) {
                fType = 0;
                recyclerView.setVisibility(View.GONE);
                iv_add_media.setVisibility(View.VISIBLE);
                iv_add_text.setVisibility(View.VISIBLE);
            } else {
                iv_add_media.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(addPostImageAdapter);
        if (filePathstemp.size() < 1) {
            fType = 0;
            iv_add_media.setVisibility(View.VISIBLE);
            iv_add_text.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            iv_add_text.setVisibility(View.GONE);
            iv_add_media.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // When the emoji panel is showing, back hides it and resets the icon to tag "0". Otherwise
        // back dismisses the dialog. The back key is always consumed, and every other key passes
        // through.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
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

        // Replaces the whole attachment list with a new one holding only the returned image, so
        // earlier attachments are dropped. The static path is then cleared so it is used only
        // once.
        if (VariableBag.POST_TEXT_STATUS_PATH != null && VariableBag.POST_TEXT_STATUS_PATH.trim().length() > 0) {
            filePathstemp = new ArrayList<>();
            iv_add_media.setVisibility(View.GONE);
            iv_add_text.setVisibility(View.GONE);
            fType = 1;
            filePathstemp.add(new UpdateImageHelper(VariableBag.POST_TEXT_STATUS_PATH, true, "", ""));
            VariableBag.POST_TEXT_STATUS_PATH = null;

            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setHasFixedSize(true);
            // The adapter is given the new list; adapters built earlier still point at the old
            // list and are replaced by this setAdapter.
            AddPostImageAdapter addPostImageAdapter = new AddPostImageAdapter(requireActivity(), filePathstemp, isFirst, isVideoSelection);
            addPostImageAdapter.setUpInterFace((filePath, position) -> {
                filePathstemp.remove(position);
                addPostImageAdapter.notifyDataSetChanged();
                if (filePathstemp.size() < 1) {
                    fType = 0;
                    iv_add_media.setVisibility(View.VISIBLE);
                    iv_add_text.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    iv_add_media.setVisibility(View.GONE);
                    iv_add_text.setVisibility(View.GONE);
                }
            });
            recyclerView.setAdapter(addPostImageAdapter);
            if (filePathstemp.size() < 1) {
                fType = 0;
                iv_add_media.setVisibility(View.VISIBLE);
                iv_add_text.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                iv_add_media.setVisibility(View.GONE);
                iv_add_text.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart because the dialog window only takes layout changes once
            // it exists; this makes the dialog fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }

    }

    /**
     * Sets up a crop picker that allows up to five items, shows a camera tile and uses four
     * columns. Results reach the listener defined below.
     */
    public void openPicker() {
        Tools.hideSoftKeyboard(requireActivity());

        // Replaces the process-wide VM policy with one that has no checks enabled, so VM-level
        // StrictMode detections stop for the whole process from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        RedBookPresenter redBookPresenter = new RedBookPresenter();
        final CropPickerBuilder builder = new CropPickerBuilder(redBookPresenter);
        builder.selectConfig.setMaxCount(5);
        builder.selectConfig.setShowCamera(true);
        builder.selectConfig.setColumnCount(4);

        // Only MP4 video and JPEG or PNG images can be chosen.
        Set<MimeType> imageTypes = MimeType.of(MimeType.MP4, MimeType.JPEG, MimeType.PNG);
        if (imageTypes != null && imageTypes.size() != 0) {
            builder.selectConfig.setMimeTypes(imageTypes);
        }
        builder.selectConfig.setAssignGapState(true);

        builder.setFirstImageItemSize();
        builder.setFirstImageItemSize();
        // Limits video to a single pick lasting 3 to 60 seconds; the durations are given in
        // milliseconds.
        builder.selectConfig.setVideoSinglePick(true);
        builder.selectConfig.setMaxVideoDuration(60000L);
        builder.selectConfig.setMinVideoDuration(3000L);

        FragmentActivity activity = requireActivity();
        OnImagePickCompleteListener listener = list -> {
            // Permits all operations on the calling thread, so the frame extraction and the JPEG
            // write that follow are not flagged.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // Reset on every pick and set again if any picked item is a video.
            isVideoSelection = false;
            if (list != null && list.size() > 0) {
                iv_add_text.setVisibility(View.GONE);
            }
            if (list != null) {
                // Items are added to any attachments already present. fType follows the last item:
                // a pick of [video, image] ends with fType 1 while isVideoSelection stays true.
                for (ImageItem data : list) {
                    if (data.isVideo()) {
                        isVideoSelection = true;
                        fType = 2;
                        Bitmap bMap = null;
                        try {
                            bMap = retriveVideoFrameFromVideo(data.getPath());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (bMap != null) {
                            filePathstemp.add(new UpdateImageHelper(data.getPath(), true, "", saveBitmap(bMap).getPath()));
                        } else {
                            filePathstemp.add(new UpdateImageHelper(data.getPath(), true, "", null));
                        }

                    } else {
                        fType = 1;
                        // Images are stored by their cropped path, not the original gallery path.
                        filePathstemp.add(new UpdateImageHelper(data.getCropUrl(), true, "", ""));
                    }
                }
            }

            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setHasFixedSize(true);

            AddPostImageAdapter addPostImageAdapter = new AddPostImageAdapter(requireActivity(), filePathstemp, isFirst, isVideoSelection);
            recyclerView.setAdapter(addPostImageAdapter);
            addPostImageAdapter.setUpInterFace((filePath, position) -> {
                filePathstemp.remove(position);
                addPostImageAdapter.notifyDataSetChanged();
                if (filePathstemp.size() < 1) {
                    fType = 0;
                    recyclerView.setVisibility(View.GONE);
                    iv_add_media.setVisibility(View.VISIBLE);
                    iv_add_text.setVisibility(View.VISIBLE);
                } else {
                    iv_add_media.setVisibility(View.GONE);
                    iv_add_text.setVisibility(View.GONE);
                }

            });
            // A pick that returns nothing leaves the list as it was, so this branch only resets
            // the buttons when the list was already empty.
            if (filePathstemp.size() < 1) {
                fType = 0;
                iv_add_media.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                iv_add_text.setVisibility(View.VISIBLE);
            } else {
                iv_add_media.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                iv_add_text.setVisibility(View.GONE);
            }
        };

        builder.checkVideoAndImage();
        // Opens the picker screen only when at least one MIME type remains after
        // checkVideoAndImage. Otherwise the listener gets the empty-types error and a tip is
        // shown.
        if (builder.selectConfig.getMimeTypes() != null && builder.selectConfig.getMimeTypes().size() != 0) {
            IPickerPresenter presenter = builder.presenter;
            CropSelectConfig selectConfig = builder.selectConfig;
            // ignore a second tap in quick succession
            if (!PViewSizeUtils.onDoubleClick()) {
                Intent intent = new Intent(activity, MultiImageCropActivity.class);
                // Presenter and config are passed as Serializable extras, so both objects must
                // implement Serializable at runtime or the casts throw.
                intent.putExtra("ICropPickerBindPresenter", (Serializable) presenter);
                intent.putExtra("selectConfig", (Serializable) selectConfig);
                // The picker's result is routed back to listener through PickerActivityCallBack.
                new PLauncher(activity).startActivityForResult(intent, new PickerActivityCallBack(listener));
            }
        } else {
            PickerErrorExecutor.executeError(listener, PickerError.MIMETYPES_EMPTY.getCode());
            builder.presenter.tip(activity, activity.getString(com.ajit.pingplacepicker.R.string.picker_str_tip_mimeTypes_empty));
        }

    }

    /**
     * Reads the frame closest to 1 microsecond into the video. The retriever is released in
     * finally whether or not reading succeeds. Any exception is rethrown as a Throwable whose
     * message includes the cause. The bitmap can still be null if no frame is available.
     */
    public static android.graphics.Bitmap retrieveVideoFrameFromVideo(String videoPath) throws Throwable {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        android.graphics.Bitmap bitmap = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever
                    .getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable(
                    "Exception in retriveVideoFrameFromVideo(String videoPath)"
                            + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Same extraction as retrieveVideoFrameFromVideo. The picker listener calls this one, while
     * the camera result path calls the other.
     */
    public static android.graphics.Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        android.graphics.Bitmap bitmap = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever
                    .getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable(
                    "Exception in retriveVideoFrameFromVideo(String videoPath)"
                            + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a file supplied by Tools.getOutputMediaFile.
     * Any exception is logged and the same File is still returned, so callers always get a path.
     */
    public File saveBitmap(@NotNull Bitmap finalBitmap) {
        File file = Tools.getOutputMediaFile(requireActivity());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
        }
        return file;
    }


    /**
     * Uses the cached sticker list when it is present. Otherwise it fetches from the server, and
     * the fetch calls this method again after storing the list. Until that happens, the keyboard
     * icon and the text field get no click handlers here. Exceptions are only printed.
     */
    final void initEmojiView() {
        try {
            List<EmojiHelper> arrayListModelEmojiHelper = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
            if (arrayListModelEmojiHelper == null || arrayListModelEmojiHelper.size() <= 0) {
                getEmojies();
            } else {
                // Builds the sticker pager from the cached list and links the tabs to it.
                EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(getChildFragmentManager(), arrayListModelEmojiHelper, false, false, true, false);
                viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
                tabLayoutSticker.setupWithViewPager(viewPagerSticker);
                et_post.clearFocus();

                // Tapping the text field resets the icon to the emoji state, tag "0". It does not
                // hide the panel.
                et_post.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        iv_keyboard_icon.setTag("0");
                    }
                });

                iv_keyboard_icon.setOnClickListener(v -> {
                    onEmojiIconClick(v);
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tag "0" means the panel is hidden and the icon shows the emoji image; tag "1" means the
     * panel is shown. Switching to the panel hides the keyboard first. Switching back hides the
     * panel, refocuses the field and toggles the soft keyboard.
     */
    private void onEmojiIconClick(View view) {
        if (iv_keyboard_icon.getTag().equals("0")) {
            iv_keyboard_icon.setTag("1");
            iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            imm.hideSoftInputFromWindow(et_post.getWindowToken(), 0);
            rel_emojikey.setVisibility(View.VISIBLE);
        } else {
            rel_emojikey.setVisibility(View.GONE);
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
            iv_keyboard_icon.setTag("0");

            et_post.requestFocus();
            imm.toggleSoftInput(2, 0);
            rel_emojikey.setVisibility(View.GONE);
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
        }
    }

    /**
     * Replaces the current selection with the emoji, or inserts it at the cursor when start equals
     * end. Negative selection values are clamped to 0, and start and end are ordered first. For
     * example, a backward selection 5..2 replaces characters 2 to 5.
     */
    public void setEmoji(String emoji) {
        int start = Math.max(et_post.getSelectionStart(), 0);
        int end = Math.max(et_post.getSelectionEnd(), 0);
        et_post.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0,
                emoji.length());
    }

    public void getEmojies() {
        // The request runs on an IO thread and its callbacks run on a new thread. Each callback
        // therefore moves back to the UI thread before touching views or logging.
        RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<EmojiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only logs, and only while the fragment is still attached to an activity.
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    Tools.log("errorserver", e.getMessage());
                });
            }

            @Override
            public void onNext(EmojiResponse emojiResponse) {
                // Results that arrive after the dialog is hidden are dropped, so nothing is stored
                // and the pager is not built.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        Tools.setServerError(emojiResponse.getResCode());
                        if (Tools.checkError(emojiResponse.getResCode(), emojiResponse.getResMessage(), emojiResponse.getEmoji().getMsg())) {
                            // Stores the converted list under the same key initEmojiView reads.
                            // Running initEmojiView again then takes the cached branch and wires
                            // up the pager.
                            preferenceManager.setArrayListEmojiHelper("emojiHelperList", new EmojiHelper().getEmoji(emojiResponse.getEmoji().getData()));
                            initEmojiView();
                        } else {
                            Tools.log("error==>", "" + emojiResponse.getResMessage());
                        }
                    });
                }
            }
        });
    }

}
