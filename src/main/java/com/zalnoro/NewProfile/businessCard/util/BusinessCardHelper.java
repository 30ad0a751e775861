package com.zalnoro.NewProfile.businessCard.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalnoro.NewProfile.businessCard.BusinessCardActivity;
import com.zalnoro.R;
import com.zalnoro.networkResponce.CardResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * Draws the business card preview: the chosen template (its picture as the background) with the
 * member's name, title, phone, company, email, website, address and company logo taken from the
 * form. BusinessCardActivity's static preview views are the template's, so the form's edits show on
 * the card as they are typed. Card images: a picture of a laid-out view, as it is drawn on screen.
 */
public final class BusinessCardHelper {

    /** Told that a template was chosen. */
    public interface ChooseCard {
        void chooseCard();
    }

    private BusinessCardHelper() {
    }

    /** Template position (1-based, as CARD_POSITION keeps it) drawn in the preview area. */
    public static void initializeCardLayout(BusinessCardActivity activity, int position, CardResponse.VisitCard card) {
        activity.activityBusinessCardBrowseCard.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_business_card, activity.activityBusinessCardBrowseCard, false);
        activity.activityBusinessCardBrowseCard.addView(view);
        Tools.displayImage(activity, (ImageView) view.findViewById(R.id.businessCardIvTemplate), card.getCardImage());
        BusinessCardActivity.fullName = view.findViewById(R.id.businessCardTvName);
        BusinessCardActivity.jobTitle = view.findViewById(R.id.businessCardTvJobTitle);
        BusinessCardActivity.phone = view.findViewById(R.id.businessCardTvPhone);
        BusinessCardActivity.company = view.findViewById(R.id.businessCardTvCompany);
        BusinessCardActivity.email = view.findViewById(R.id.businessCardTvEmail);
        BusinessCardActivity.website = view.findViewById(R.id.businessCardTvWebsite);
        BusinessCardActivity.address = view.findViewById(R.id.businessCardTvAddress);
        BusinessCardActivity.logo = view.findViewById(R.id.businessCardIvLogo);
        BusinessCardActivity.iv_email = view.findViewById(R.id.businessCardIvEmail);
        BusinessCardActivity.iv_website = view.findViewById(R.id.businessCardIvWebsite);
        BusinessCardActivity.fullName.setText(activity.activityBusinessCardEtFullName.getText().toString().trim());
        BusinessCardActivity.jobTitle.setText(activity.activityBusinessCardEtJobTitle.getText().toString().trim());
        BusinessCardActivity.phone.setText(activity.activityBusinessCardEtPhone.getText().toString().trim());
        BusinessCardActivity.company.setText(activity.activityBusinessCardEtCompanyName.getText().toString().trim());
        BusinessCardActivity.email.setText(activity.activityBusinessCardEtEmail.getText().toString().trim());
        BusinessCardActivity.website.setText(activity.activityBusinessCardEtCompanyWebsite.getText().toString().trim());
        BusinessCardActivity.address.setText(activity.activityBusinessCardEtCompanyAddress.getText().toString().trim());
        BusinessCardActivity.iv_email.setVisibility(BusinessCardActivity.email.getText().length() > 0 ? View.VISIBLE : View.GONE);
        BusinessCardActivity.iv_website.setVisibility(BusinessCardActivity.website.getText().length() > 0 ? View.VISIBLE : View.GONE);
        Tools.displayImage(activity, BusinessCardActivity.logo, new PreferenceManager(activity).getKeyValueString(VariableBag.Company_Logo));
        BusinessCardActivity.currentLayoutType = position;
        activity.isShareEnable = true;
    }

    /** A picture of a laid-out view, as it is drawn on screen. */
    public static Bitmap getLayoutScreenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
