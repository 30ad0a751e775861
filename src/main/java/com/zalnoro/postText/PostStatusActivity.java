package com.zalnoro.postText;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A text status for the timeline (the post dialog's "add text"): the member writes on a coloured
 * card, and done turns the card into a picture whose path the post dialog takes on resume
 * (VariableBag.POST_TEXT_STATUS_PATH).
 */
public class PostStatusActivity extends AppCompatActivity {

    private View card;
    private EditText et_status;
    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_status);
        preferenceManager = new PreferenceManager(this);
        card = findViewById(R.id.card_status);
        et_status = findViewById(R.id.et_status);
        et_status.setHint(preferenceManager.getJSONKeyStringObject("write_something"));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.iv_done).setOnClickListener(v -> done());
    }

    private void done() {
        if (et_status.getText().toString().trim().isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_write_something"), VariableBag.ERROR);
            return;
        }
        et_status.setCursorVisible(false);
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        File file = Tools.getOutputMediaFile(this);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            VariableBag.POST_TEXT_STATUS_PATH = file.getAbsolutePath();
            // in the gallery until the post is up (UploadFeed then removes it from the media store)
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            Tools.log("PostStatus", e.getMessage());
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("something_went_wrong"), VariableBag.ERROR);
            et_status.setCursorVisible(true);
            return;
        }
        finish();
    }
}
