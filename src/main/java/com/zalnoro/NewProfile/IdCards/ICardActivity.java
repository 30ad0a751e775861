package com.zalnoro.NewProfile.IdCards;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalnoro.R;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;

/**
 * An identity card (i-card) of a member (extra "member", a NewMemberResponse.Member, and
 * "blockName"): photo, name, unit, mobile, the society and the QR code, plus what the card type
 * prints (company, designation, blood group, membership number, advocate code, company logo).
 * Share sends the card as a picture. The five card screens differ only by what they print.
 */
abstract class ICardActivity extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public NewMemberResponse.Member member;
    public LinearLayout iCardLinCard;

    /** Whether the card prints the company part (name, designation, email, address, phone, site). */
    abstract boolean company();

    /** Whether the card prints the member's own details (blood group, membership number, advocate code). */
    abstract boolean personal();

    /** Whether the card carries the company logo. */
    abstract boolean logo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_icard);
        preferenceManager = new PreferenceManager(this);
        member = (NewMemberResponse.Member) getIntent().getSerializableExtra("member");
        iCardLinCard = findViewById(R.id.iCardLinCard);
        ((TextView) findViewById(R.id.iCardTvTitle)).setText(preferenceManager.getJSONKeyStringObject("i_card"));
        ((TextView) findViewById(R.id.iCardTvSociety)).setText(preferenceManager.getSocietyName());
        ((TextView) findViewById(R.id.iCardTvName)).setText(member.getUserFirstName() + " " + member.getUserLastName());
        ((TextView) findViewById(R.id.iCardTvBlock)).setText(getIntent().getStringExtra("blockName"));
        ((TextView) findViewById(R.id.iCardTvMobile)).setText(member.getUserMobile());
        Tools.displayImageProfile(this, findViewById(R.id.iCardIvProfile), member.getUserProfilePic());
        Tools.displayImage(this, findViewById(R.id.iCardIvQrCode), member.getIcardQrCode());
        line(R.id.iCardTvCompany, company() ? member.getCompanyName() : null);
        line(R.id.iCardTvDesignation, company() ? member.getDesignation() : null);
        line(R.id.iCardTvCompanyEmail, company() ? member.getCompany_email() : null);
        line(R.id.iCardTvCompanyAddress, company() ? member.getCompanyAddress() : null);
        line(R.id.iCardTvCompanyNumber, company() ? member.getCompanyContactNumber() : null);
        line(R.id.iCardTvCompanyWebsite, company() ? member.getCompanyWebsite() : null);
        line(R.id.iCardTvBloodGroup, personal() ? label("blood_group", member.getBloodGroup()) : null);
        line(R.id.iCardTvMembershipNumber, personal() ? label("membership_number", member.getMembership_number()) : null);
        line(R.id.iCardTvAdvocateCode, personal() ? label("advocate_code", member.getAdvocate_code()) : null);
        ImageView logo = findViewById(R.id.iCardIvLogo);
        if (logo() && member.getCompanyLogo() != null && !member.getCompanyLogo().isEmpty()) {
            Tools.displayImage(this, logo, member.getCompanyLogo());
        } else {
            logo.setVisibility(View.GONE);
        }
        TextView share = findViewById(R.id.iCardTvShare);
        share.setText(preferenceManager.getJSONKeyStringObject("share"));
        share.setOnClickListener(v -> share());
        findViewById(R.id.iCardIvBack).setOnClickListener(v -> finish());
    }

    private String label(String key, String value) {
        return value == null || value.isEmpty() ? null : preferenceManager.getJSONKeyStringObject(key) + ": " + value;
    }

    private void line(int id, String text) {
        TextView view = findViewById(id);
        if (text == null || text.trim().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /** The card as a PNG in the cache, offered to other apps. */
    public void share() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(iCardLinCard.getWidth(), 1), Math.max(iCardLinCard.getHeight(), 1), Bitmap.Config.ARGB_8888);
            iCardLinCard.draw(new Canvas(bitmap));
            File file = new File(getCacheDir(), "icard_" + member.getUserId() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(this, VariableBag.FILE_PROVIDER_AUTHORITY, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, preferenceManager.getJSONKeyStringObject("share")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
