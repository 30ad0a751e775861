/*
 * Builds a greeting card on top of a chosen background image, lets the user place one text sticker
 * and optionally the company logo on a MotionView canvas, then captures the card layout as a PNG
 * and shares it. onViewReady reads the greeting from the intent extras and starts an Rx request
 * for the profile; the response fills the name and company radio buttons and may tick the logo
 * checkbox, which downloads the logo on a worker thread and posts it onto the canvas. Each radio
 * choice and the add-text button reuse a single TextEntity, created once and then only given new
 * text. Sharing checks storage permission, clears the selection, screenshots linLayMain, writes it
 * to the external cache, and after a delay sends its FileProvider URI to a share chooser.
 */
package com.zalnoro.seasonalGreetingsNew;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.NewProfile.businessCard.util.BusinessCardHelper;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.ProfessionalDetailResponse;
import com.zalnoro.networkResponce.SeasonalGreeatingNewResponse;
import com.zalnoro.seasonalGreetingsNew.motionview.adapter.FontsAdapter;
import com.zalnoro.seasonalGreetingsNew.motionview.ui.TextEditorDialogFragment;
import com.zalnoro.seasonalGreetingsNew.motionview.utils.FontProvider;
import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.Font;
import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.Layer;
import com.zalnoro.seasonalGreetingsNew.motionview.viewmodel.TextLayer;
import com.zalnoro.seasonalGreetingsNew.motionview.widget.MotionView;
import com.zalnoro.seasonalGreetingsNew.motionview.widget.entity.ImageEntity;
import com.zalnoro.seasonalGreetingsNew.motionview.widget.entity.MotionEntity;
import com.zalnoro.seasonalGreetingsNew.motionview.widget.entity.TextEntity;
import com.zalnoro.utils.FileUtils;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen that composes and shares the card, and receives edited text back from
 * TextEditorDialogFragment through textChanged.
 */
@SuppressLint({"NonConstantResourceId", "UnknownNullness"})
public class CreateCardActivity extends BaseActivityClass implements TextEditorDialogFragment.OnTextLayerCallback {

    @BindView(R.id.btnShare)
    public FincasysButton btnShare;
    // Greeting item from the intent extras; it provides the background, the title, the alignment
    // and the hex colour that createTextLayer parses, so it must be set before any text sticker is
    // built.
    public SeasonalGreeatingNewResponse.ImageArray imageArray;
    public String greeting_id;
    @BindView(R.id.img_backgrund)
    public ImageView img_backgrund;
    @BindView(R.id.linLayMain)
    public LinearLayout linLayMain;
    @BindView(R.id.tvTitle)
    public FincasysTextView tvTitle;
    // Content URI of the last saved PNG, written by saveBitmap and read by saveImage; it is set to
    // null when writing the file fails.
    public Uri contentUri;
    public Bitmap resultBitmap;
    public ProfessionalDetailResponse professionalDetailResponse;
    @BindView(R.id.add_text)
    public ImageButton add_text;
    public static final int SELECT_STICKER_REQUEST_CODE = 123;
    private File imagePath;

    @Override
    public int getContentView() {
        return R.layout.activity_create_card;
    }

    @OnClick(R.id.imgBack)
    public void Back() {
        finish();
    }

    @OnClick(R.id.imgHome)
    public void Home() {
        startActivity(new Intent(this, DashBoardActivity.class));
        finishAffinity();
    }


    public MotionView motionView;
    public View textEntityEditPanel;
    private FontProvider fontProvider;

    public String TEXT_SIDE = "left";

    // The one text sticker on the canvas; textLayer stays null until addTextSticker first runs,
    // and that null check is what keeps a second text entity from being added.
    public TextEntity textEntity;
    public TextLayer textLayer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_userName)
    public RadioButton select_userName;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_radio_from_type)
    public RadioGroup select_radio_from_type;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ch_company)
    public CheckBox ch_company;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_userName_company)
    public RadioButton select_userName_company;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.select_compnay_name)
    public RadioButton select_compnay_name;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lyt_edit_company_logo)
    public LinearLayout lyt_edit_company_logo;

    // Colour toggle state: while true the next tap paints the text white and flips it to false,
    // and the tap after that paints it black and flips it back.
    public boolean colorBlk = true;
    // Logo entity added most recently by addSticker; unticking the company checkbox uses it to
    // find the entity to delete.
    public ImageEntity entityLogo;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Bundle extras = getIntent().getExtras();
        // All card setup depends on the extras; without them there is no background, no profile
        // request and no listeners on the text tools or logo checkbox.
        if (extras != null) {

            greeting_id = extras.getString("greeting_id");
            imageArray = (SeasonalGreeatingNewResponse.ImageArray) extras.getSerializable("ImageArray");
            Tools.displayImageBannerNoPlaceHolder(this, img_backgrund, imageArray.getBackgroundImage());
            tvTitle.setText("" + imageArray.getMain_title());
            TEXT_SIDE = imageArray.getImageAlignment();
            imageArray.getMain_title();
            getProfessionalDetails();
            initTextEntitiesListeners();
            // The checkbox is also ticked from code once the profile has a logo, so this listener
            // starts the download then too. Removal works by making the logo the selected entity
            // and then deleting whatever is selected.
            ch_company.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    if (isChecked) {
                        getlogo();
                    } else {
                        if (entityLogo != null) {
                            if (motionView != null) {
                                motionView.selectEntity(entityLogo, false);
                                motionView.deletedSelectedEntity();
                                motionView.invalidate();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        btnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Storage permission is requested before capture. Once it is granted, the entity
                // selection is cleared and the views are redrawn before the layout is captured and
                // shared.
                Permissions.check(CreateCardActivity.this/*context*/, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per)/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        motionView.unselectEntity();
                        motionView.invalidate();
                        linLayMain.performClick();
                        linLayMain.invalidate();
                        shareResult(linLayMain, false);
                    }
                });
            }
        });
        // Must exist before any TextLayer or TextEntity is built, since both read fonts from it.
        fontProvider = new FontProvider(getResources());


        motionView = findViewById(R.id.main_motion_view);
        textEntityEditPanel = findViewById(R.id.main_motion_text_entity_edit_panel);
        motionView.setMotionViewCallback(motionViewCallback);

        // Creates the text sticker on first use, puts placeholder text in it and selects it so the
        // edit tools apply to it.
        add_text.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addTextSticker();
                setTextTextLayout("Enter Name");
                motionView.selectEntity(textEntity, true);//select current entity
            }
        });


    }

    // The download blocks on network I/O, so it runs on a new thread rather than on the UI thread.
    private void getlogo() {
        try {
            Thread thread = new Thread(() -> loadCompanyLogo());
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Only a URL that Tools.isValidUrl accepts is fetched. A stream that does not decode to an
    // image gives a null bitmap, and nothing is added. The connection is closed in finally even
    // when decoding throws. Any failure, including a null profile when the box is ticked before
    // the response arrives, is only printed and leaves the canvas without a logo.
    private void loadCompanyLogo() {
        try {
            if (Tools.isValidUrl(professionalDetailResponse.getCompanyLogo())) {
                URL url = new URL(professionalDetailResponse.getCompanyLogo());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    Bitmap bitmapNew;
                    try (InputStream input = connection.getInputStream()) {
                        bitmapNew = BitmapFactory.decodeStream(input);
                    }
                    // Decoding happens on the worker thread, but the entity must be added to the
                    // view on the UI thread.
                    runOnUiThread(() -> {
                        if (bitmapNew != null) {
                            addSticker(bitmapNew);
                        }
                    });
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    // Only the first call builds and adds the entity; later calls do nothing, so callers then just
    // change its text. It is sized from the current MotionView width and height, so the view must
    // already be laid out.
    public void addTextSticker() {
        if (textLayer == null) {
            textLayer = createTextLayer();
            textEntity = new TextEntity(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
            motionView.addEntityAndPosition(textEntity);

            textEntity.moveToCanvasBottomCenter();

            // redraw
            motionView.invalidate();
        }
    }

    // Besides returning the layer, this also stores it in the textLayer field. Color.parseColor
    // throws for a colour string it cannot parse. The starting font size is 0.075 in the units
    // Font uses.
    @NonNull
    private TextLayer createTextLayer() {
        textLayer = new TextLayer();
        Font font = new Font();
        font.setColor(Color.parseColor(imageArray.getFromNameFontColor()));
        font.setSize(0.075F);
        font.setTypeface(fontProvider.getDefaultFontName());
        textLayer.setFont(font);
        return textLayer;
    }

    // Works on the selected text entity, or on the stored one when nothing text-like is selected.
    // Setting the same text again skips updateEntity and the redraw.
    final void setTextTextLayout(@NonNull String text) {
        textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            if (!text.equals(textLayer.getText())) {
                textLayer.setText(text);
                textEntity.updateEntity();
                motionView.invalidate();
                this.motionView.invalidate();
            }
        }
    }

    // A selected TextEntity takes priority. Otherwise the stored field is returned, which is null
    // until the first sticker exists, so every caller checks for null.
    @Nullable
    private TextEntity currentTextEntity() {
        if (motionView != null && motionView.getSelectedEntity() instanceof TextEntity) {
            return (TextEntity) motionView.getSelectedEntity();
        } else {
            return textEntity;
        }
    }

    private void initTextEntitiesListeners() {

        findViewById(R.id.text_entity_font_size_increase).setOnClickListener(v -> increaseTextEntitySize());
        findViewById(R.id.text_entity_font_size_decrease).setOnClickListener(v -> decreaseTextEntitySize());
        findViewById(R.id.text_entity_color_change).setOnClickListener(v -> changeTextEntityColor());
        findViewById(R.id.text_entity_font_change).setOnClickListener(v -> changeTextEntityFont());
    }

    // Each tap adds 0.008 to the font size, e.g. the starting 0.075 becomes 0.083 after one tap
    // and 0.091 after two; updateEntity then rebuilds the entity for the new size.
    private void increaseTextEntitySize() {
        textEntity = currentTextEntity();
        if (textEntity != null) {
            textEntity.getLayer().getFont().increaseSize(0.008F);
            textEntity.updateEntity();
            motionView.invalidate();
        }
    }

    // Mirror of increase: each tap subtracts 0.008, so 0.075 becomes 0.067; any lower bound is
    // enforced inside Font.
    private void decreaseTextEntitySize() {
        textEntity = currentTextEntity();
        if (textEntity != null) {
            textEntity.getLayer().getFont().decreaseSize(0.008F);
            textEntity.updateEntity();
            motionView.invalidate();
        }
    }

    // The toggle flag changes only when a text entity exists, because of the early return; it is
    // shared by all text, not stored per entity.
    private void changeTextEntityColor() {
        textEntity = currentTextEntity();
        if (textEntity == null) {
            return;
        }
        if (colorBlk) {
            colorBlk = false;
            textEntity = currentTextEntity();
            if (textEntity != null) {
                textEntity.getLayer().getFont().setColor(ContextCompat.getColor(this, R.color.white));
                textEntity.updateEntity();
                motionView.invalidate();
            }
        } else {
            colorBlk = true;
            textEntity = currentTextEntity();
            if (textEntity != null) {
                textEntity.getLayer().getFont().setColor(ContextCompat.getColor(this, R.color.black));
                textEntity.updateEntity();
                motionView.invalidate();
            }
        }

    }

    // The adapter and the click handler use the same fonts list, so the clicked position `which`
    // maps straight to the font name shown in that row.
    private void changeTextEntityFont() {
        List<String> fonts = fontProvider.getFontNames();
        FontsAdapter fontsAdapter = new FontsAdapter(this, fonts, fontProvider);
        new AlertDialog.Builder(this).setTitle(R.string.select_font)
                .setAdapter(fontsAdapter, (dialog, which) -> {
                    TextEntity entity = currentTextEntity();
                    if (entity != null) {
                        entity.getLayer().getFont().setTypeface(fonts.get(which));
                        entity.updateEntity();
                        motionView.invalidate();
                    }
                })
                .show();
    }

    private void clearView() {
        motionView.deletedSelectedEntity();
        motionView.invalidate();
        Toast.makeText(this, "Delete", Toast.LENGTH_SHORT).show();
    }

    // Opens the editor prefilled with the current text; the edited result returns through
    // textChanged.
    private void startTextEntityEditing() {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextEditorDialogFragment fragment = TextEditorDialogFragment.getInstance(textEntity.getLayer().getText());
            fragment.show(getFragmentManager(), TextEditorDialogFragment.class.getName());
        }
    }

    // Same update as setTextTextLayout, but it leaves the textEntity field unchanged and only
    // redraws when the text differs.
    @Override
    public void textChanged(@NonNull final String text) {
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            if (!text.equals(textLayer.getText())) {
                textLayer.setText(text);
                textEntity.updateEntity();
                motionView.invalidate();
            }
        }
    }

    // The work is posted to the MotionView so it runs on the UI thread after any pending layout,
    // when width and height are known. Each call creates a new ImageEntity and entityLogo is
    // pointed at the newest one.
    private void addSticker(Bitmap bitmap) {
        if (motionView != null && bitmap != null) {
            motionView.post(new Runnable() {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void run() {
                    Layer layer = new Layer();
                    try {
                        entityLogo = new ImageEntity(layer, bitmap, motionView.getWidth(), motionView.getHeight());
                        motionView.addEntityAndPosition(entityLogo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // The text edit panel is visible only while a TextEntity is selected; for an image or a null
    // selection it is made INVISIBLE, so it still takes its space in the layout.
    private final MotionView.MotionViewCallback motionViewCallback = new MotionView.MotionViewCallback() {
        @Override
        public void onEntitySelected(@Nullable MotionEntity entity) {
            if (entity instanceof TextEntity) {
                textEntityEditPanel.setVisibility(View.VISIBLE);
            } else {
                textEntityEditPanel.setVisibility(View.INVISIBLE);
            }
        }

        // Fires for any entity, including the logo; editing then targets currentTextEntity, which
        // falls back to the stored text sticker.
        @Override
        public void onEntityDoubleTap(@NonNull MotionEntity entity) {
            startTextEntityEditing();
        }
    };


    // Runs the request on the io scheduler and delivers results on the main thread, since onNext
    // updates views. The loading indicator is stopped in both onError and onNext.
    public void getProfessionalDetails() {
        tools.showLoading();
        getCallSociety().getAbout("getAbout", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessionalDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        e.printStackTrace();
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onNext(final ProfessionalDetailResponse professionalDetailResponse) {
                        tools.stopLoading();
                        new Gson().toJson(professionalDetailResponse);
                        try {
                            // The profile is saved under its class name, and the field is then
                            // filled from what preferenceManager returns for that key rather than
                            // straight from the argument.
                            preferenceManager.setObject(ProfessionalDetailResponse.class.getName(), professionalDetailResponse);
                            CreateCardActivity.this.professionalDetailResponse = preferenceManager.getObject(ProfessionalDetailResponse.class.getName(), ProfessionalDetailResponse.class);
                            select_userName.setText("" + preferenceManager.getUserName());
                            // The two company options are shown only for a non-empty company name.
                            // The label joins the parts with " And ", while the sticker text below
                            // puts them on separate lines.
                            if (professionalDetailResponse.getCompanyName() != null && professionalDetailResponse.getCompanyName().length() > 0) {
                                select_userName_company.setText(preferenceManager.getUserName() + " And " + professionalDetailResponse.getCompanyName());
                                select_userName_company.setVisibility(View.VISIBLE);
                                select_compnay_name.setText("" + professionalDetailResponse.getCompanyName());
                                select_compnay_name.setVisibility(View.VISIBLE);
                            } else {
                                select_userName_company.setVisibility(View.GONE);
                                select_compnay_name.setVisibility(View.GONE);
                            }
                            // All three choices write into the same text entity, so picking
                            // another option replaces the sticker text instead of adding another
                            // sticker.
                            select_userName.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    addTextSticker();
                                    setTextTextLayout("" + preferenceManager.getUserName());
                                    motionView.selectEntity(textEntity, true);//select current entity
                                }
                            });

                            select_userName_company.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    addTextSticker();
                                    setTextTextLayout("" + preferenceManager.getUserName() + "\n" + professionalDetailResponse.getCompanyName());
                                    motionView.selectEntity(textEntity, true);//select current entity
                                }
                            });

                            select_compnay_name.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    addTextSticker();
                                    setTextTextLayout("" + professionalDetailResponse.getCompanyName());
                                    motionView.selectEntity(textEntity, true);//select current entity
                                }
                            });

                            // A non-empty logo string shows the logo section and ticks the
                            // checkbox, which fires its listener and starts the download.
                            if (professionalDetailResponse.getCompanyLogo() != null && professionalDetailResponse.getCompanyLogo().length() > 0) {
                                lyt_edit_company_logo.setVisibility(View.VISIBLE);
                                ch_company.setChecked(true);
                            } else {
                                lyt_edit_company_logo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    // Both bounds are inclusive: for min 100 and max 10000, nextInt(9901) gives 0 to 9900, shifted
    // to 100 to 10000.
    private String getRandomNumber(int min, int max) {
        return "" + (new Random().nextInt(max - min + 1) + min);
    }

    private void shareResult(LinearLayout myLayout, boolean isTimeLine) {
        // File name is the timestamp pattern directly followed by the random digits, with no
        // separator, which makes clashes between quick shares unlikely.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        String date = formatter.format(new Date());
        final String FILE_NAME = date + getRandomNumber(100, 10000);

        resultBitmap = BusinessCardHelper.getLayoutScreenShot(myLayout);
        // Replaces the process VM policy with one that has no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        saveBitmap(resultBitmap, "" + FILE_NAME);
        // Sharing runs 500 ms later through a Handler on the current thread's looper; saveBitmap
        // has already finished by then, because it writes synchronously.
        new Handler().postDelayed(() -> saveImage(isTimeLine), 500);
    }


    // Writes into an "image" folder under the external cache. mkdirs returns false when the folder
    // already exists, which only skips the log. PNG is lossless, so the quality argument of 100
    // does not change the output.
    public void saveBitmap(Bitmap bitmap, String FILE_NAME) {
        File myDir = new File(getExternalCacheDir(), "image");
        if (myDir.mkdirs()) {
            Tools.log("$$$", "created DIR: ");
        }
        String fname = FILE_NAME + ".png";
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(myDir + "/" + fname);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            contentUri = null;
            return;
        } catch (IOException e) {
            e.printStackTrace();
            contentUri = null;
            return;
        }
        File image = new File(myDir, FILE_NAME + ".png");
        // The authority must match a FileProvider declared for this app whose paths cover the
        // cache folder, or getUriForFile throws.
        contentUri = FileProvider.getUriForFile(CreateCardActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, image);
    }

    // A null contentUri, left by a failed save, ends the share without any message.
    public void saveImage(boolean isTimeLine) {
        if (contentUri == null) {
            return;
        }
        if (isTimeLine) {
            ArrayList<String> imagePaths = new ArrayList<>();
            imagePaths.add(FileUtils.getRealPath(this, contentUri));
            contentUri.toString();
            imagePaths.get(0).toString();
        } else {
            // Sends the PNG through a chooser with an image MIME type and then finishes this
            // screen right after the chooser starts.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(share, "Share with"));
            finish();
        }
    }
}
