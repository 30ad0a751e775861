/*
 * Lets the user choose owner or tenant before picking a block, then passes the choice on to
 * SelectBlockRegistrationActivity. Launch extras such as society id, base URL and API key are read
 * in onViewReady and forwarded unchanged along with the type. Each card tap sets type to the
 * string 0 for owner or 1 for tenant and restyles both cards, so only the tapped card is
 * highlighted. While it is alive, the instance is published through
 * Delegate.chooseUserTypeActivity.
 */
package com.zalnoro.registration;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

public class RegistrationChooseUserTypeActivity extends BaseActivityClass {
    @BindView(R.id.chooseUserActivityBtnNext)
    public Button chooseUserActivityBtnNext;
    @BindView(R.id.chooseUserActivityImgOwner)
    public ImageView chooseUserActivityImgOwner;
    @BindView(R.id.chooseUserActivityImgSelectOwner)
    public ImageView chooseUserActivityImgSelectOwner;
    @BindView(R.id.chooseUserActivityImgSelectTenant)
    public ImageView chooseUserActivityImgSelectTenant;
    @BindView(R.id.chooseUserActivityImgTenant)
    public ImageView chooseUserActivityImgTenant;
    @BindView(R.id.chooseUserActivityOwner)
    public RelativeLayout chooseUserActivityOwner;
    @BindView(R.id.chooseUserActivityRented)
    public RelativeLayout chooseUserActivityRented;
    @BindView(R.id.chooseUserActivityTvOwner)
    public TextView chooseUserActivityTvOwner;
    @BindView(R.id.chooseUserActivityTvSelectType)
    public TextView chooseUserActivityTvSelectType;
    @BindView(R.id.chooseUserActivityTvTenant)
    public TextView chooseUserActivityTvTenant;

    /**
     * Launch extras kept for forwarding to the block screen; the String ones stay null when no
     * extras bundle arrives.
     */
    public String societyId;
    public String baseUrl;
    public String apiKey;
    public boolean isAddMore = false;
    public boolean isAddMoreUnit = false;
    public boolean isSociety = true;
    /**
     * Owner is the default type (0) until the tenant card is tapped; a from value of 1 makes the
     * Next button close this screen.
     */
    public String type = "0";
    public String from = "0";
    public String societyAddress;

    @Override
    public int getContentView() {
        return R.layout.activity_choose_user_type;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Publishes this screen through a static Delegate field.
        Delegate.chooseUserTypeActivity = this;
        Tools.setSystemBarColor(this, R.color.colorPrimary);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            societyId = extras.getString("societyId");
            baseUrl = extras.getString("baseUrl");
            apiKey = extras.getString("apiKey");
            isAddMore = extras.getBoolean("isAddMore", false);
            isAddMoreUnit = extras.getBoolean("isAddMoreUnit", false);
            // The fallback here is false, although the field starts as true, so a launch with
            // extras but no isSociety flag forwards false.
            isSociety = extras.getBoolean("isSociety", false);
            societyAddress = extras.getString("societyAddress","");
            from = extras.getString("from","0");
        }else
            finish();

        setData();

        chooseUserActivityBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each launch extra is forwarded along with the chosen type, so the block screen
                // gets the same society and API details.
                Intent intent = new Intent(RegistrationChooseUserTypeActivity.this, SelectBlockRegistrationActivity.class);
                intent.putExtra("societyId", societyId);
                intent.putExtra("type", type);
                intent.putExtra("from", from);
                intent.putExtra("baseUrl", baseUrl);
                intent.putExtra("apiKey", apiKey);
                intent.putExtra("isAddMore", isAddMore);
                intent.putExtra("isSociety", isSociety);
                intent.putExtra("isAddMoreUnit", isAddMoreUnit);
                intent.putExtra("societyAddress", societyAddress);
                startActivity(intent);
                // The chooser stays on the back stack for a normal registration, but closes when
                // adding more or when from is 1.
                if (isAddMore || from.equalsIgnoreCase("1"))
                    finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The identity check leaves the reference alone if another instance has since replaced it.
        if (Delegate.chooseUserTypeActivity == this)
            Delegate.chooseUserTypeActivity = null;
        super.onDestroy();
    }

    private void setData() {
        // Labels come from the language JSON held by preferenceManager, not from layout strings.
        chooseUserActivityTvSelectType.setText(preferenceManager.getJSONKeyStringObject("select_type"));
        chooseUserActivityTvOwner.setText(preferenceManager.getJSONKeyStringObject("owner"));
        chooseUserActivityTvTenant.setText(preferenceManager.getJSONKeyStringObject("tenant"));
        chooseUserActivityBtnNext.setText(preferenceManager.getJSONKeyStringObject("next"));
    }

    @OnClick(R.id.chooseUserActivityOwner)
    public void chooseUserActivityOwner() {

        // Highlights the owner card with the bordered background, primary tint and check icon, and
        // greys out the tenant card.
        type = "0";
        chooseUserActivityOwner.setBackgroundResource(R.drawable.bg_border_select_user_type_login);
        chooseUserActivityImgOwner.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvOwner.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        chooseUserActivityImgSelectOwner.setImageResource(R.drawable.ic_checked_primary);
        chooseUserActivityRented.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chooseUserActivityImgTenant.setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvTenant.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        chooseUserActivityImgSelectTenant.setImageResource(R.drawable.circle_grey_40);
    }

    @OnClick(R.id.chooseUserActivityRented)
    public void chooseUserActivityRented() {
        // Mirrors the owner handler: the tenant card gets the highlight, and the owner card goes
        // back to a white background with a grey tint and an empty circle.
        type = "1";
        chooseUserActivityOwner.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        chooseUserActivityImgOwner.setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvOwner.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        chooseUserActivityImgSelectOwner.setImageResource(R.drawable.circle_grey_40);
        chooseUserActivityRented.setBackgroundResource(R.drawable.bg_border_select_user_type_login);
        chooseUserActivityImgTenant.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        chooseUserActivityTvTenant.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        chooseUserActivityImgSelectTenant.setImageResource(R.drawable.ic_checked_primary);
    }

}
