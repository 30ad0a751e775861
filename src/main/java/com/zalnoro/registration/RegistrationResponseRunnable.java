package com.zalnoro.registration;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.adapter.FilterFoolUnitAdapter;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Subscriber;

/**
 * One Runnable serves several callbacks. classId picks the branch, and with it the types that subscriber
 * and value are cast to. A pair that does not match the branch throws ClassCastException.
 * The subscriber and listener types cast to here had compiler names (SelectBlockRegistrationActivity$1,
 * PrimaryUserRegistrationActivity$25/$28/$32 and their $N listeners, PrimaryUserRegistrationActivity$2$$ExternalSyntheticLambda0,
 * RegistrationFilterFloorUnitFragment$1) that source cannot name; they are named classes of this package now.
 */
public final /* synthetic */ class RegistrationResponseRunnable
        implements
        Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Subscriber subscriber;
    public final /* synthetic */ Serializable value;

    public /* synthetic */ RegistrationResponseRunnable(
            Subscriber subscriber,
            Serializable value,
            int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.value = value;
    }

    /**
     * Applies a block response's registration settings to the PrimaryUserRegistrationActivity
     * form. subscriber must be a BlockDataSubscriber and value a BlockResponse with a non-null status.
     */
    private final void handleSuccessfulBlockResponse() {
        final BlockDataSubscriber owner = (BlockDataSubscriber) this.subscriber;
        final BlockResponse response = (BlockResponse) this.value;

        owner.this$0.MainblockResponce = response;
        // The JSON result is discarded, so this line changes no state.
        new Gson().toJson(response);

        // Any status other than "200" stops loading, closes the form and toasts the server
        // message.
        if (response.getStatus().equalsIgnoreCase("200")) {
            if (response.getUpiList() != null && response.getUpiList().size() > 0) {
                owner.this$0.preferenceManager.setArrayListModelAppPackName("upiList", response.getUpiList());
            }

            if (response.getReferTypeList() != null && response.getReferTypeList().size() > 0) {
                owner.this$0.referTypeLists = response.getReferTypeList();
                owner.this$0.setReferSpinner();
            }

            // A null value or "0" shows the company name as required, with an asterisk. "1" hides
            // it, "2" shows it as optional, and any other value leaves visibility and
            // companyNameRequired as they were.
            if (response.getHide_company_name() != null && !response.getHide_company_name().equalsIgnoreCase("0")) {
                if (response.getHide_company_name().equalsIgnoreCase("1")) {
                    owner.this$0.registrationActivityLin_company_name.setVisibility(View.GONE);
                    owner.this$0.companyNameRequired = false;
                } else if (response.getHide_company_name().equalsIgnoreCase("2")) {
                    owner.this$0.registrationActivityLin_company_name.setVisibility(View.VISIBLE);
                    owner.this$0.registrationActivityEt_company_name
                            .setHint(owner.this$0.getLangData("company_name_cum"));
                    owner.this$0.companyNameRequired = false;
                }
            } else {
                owner.this$0.registrationActivityLin_company_name.setVisibility(View.VISIBLE);
                owner.this$0.registrationActivityEt_company_name
                        .setHint(owner.this$0.getLangData("company_name_cum") + "*");
                owner.this$0.companyNameRequired = true;
            }

            // A null value or "0" hides the pincode field. "1" marks it with an asterisk, and any
            // other value shows it without one.
            if (response.getZipcode_at_registration_time() != null
                    && !response.getZipcode_at_registration_time().equalsIgnoreCase("0")) {
                owner.this$0.lyt_pincode.setVisibility(View.VISIBLE);
                if (response.getZipcode_at_registration_time().equalsIgnoreCase("1")) {
                    owner.this$0.registrationActivityEt_pincode
                            .setHint(owner.this$0.getLangData("pincode") + "*");
                } else {
                    owner.this$0.registrationActivityEt_pincode
                            .setHint(owner.this$0.getLangData("pincode"));
                }
            } else {
                owner.this$0.lyt_pincode.setVisibility(View.GONE);
            }

            // A null value hides the old-membership card without touching
            // have_you_registred_member.
            if (response.getHave_you_registred_member() != null) {
                owner.this$0.have_you_registred_member = response.getHave_you_registred_member();
                if (response.getHave_you_registred_member().equalsIgnoreCase("0")) {
                    owner.this$0.card_have_you_registred_member.setVisibility(View.GONE);
                    owner.this$0.TvOldMembershipNumberTitle.setVisibility(View.GONE);
                } else {
                    owner.this$0.card_have_you_registred_member.setVisibility(View.VISIBLE);
                    owner.this$0.TvOldMembershipNumberTitle.setVisibility(View.VISIBLE);
                    owner.this$0.TvOldMembershipNumberTitle.setText(
                            owner.this$0.preferenceManager.getJSONKeyStringObject(
                                    "have_you_registred_member"));
                    owner.this$0.Etv_old_membership_number.setHint(
                            owner.this$0.preferenceManager.getJSONKeyStringObject("old_membership_number")
                                    + "*");
                    owner.this$0.rb_yes.setText(
                            owner.this$0.preferenceManager.getJSONKeyStringObject("yes"));
                    owner.this$0.rb_no.setText(
                            owner.this$0.preferenceManager.getJSONKeyStringObject("no"));
                    owner.this$0.hyper_linkTextView(
                            owner.this$0.hyper_link,
                            response.getHyperlink_find_number());
                }
            } else {
                owner.this$0.card_have_you_registred_member.setVisibility(View.GONE);
                owner.this$0.TvOldMembershipNumberTitle.setVisibility(View.GONE);
            }

            // The listener is attached even when the card is hidden.
            owner.this$0.rb_group_old_member.setOnCheckedChangeListener(
                    new OldMemberCheckedListener(owner));
            owner.this$0.otp_on_text = response.getOtp_on_text();
            owner.this$0.otp_on_call = response.getOtp_on_call();
            owner.this$0.isFirebase = response.isIs_firebase();

            // The settings below apply only when sanad_date_required is non-null. Otherwise, or
            // when anything inside throws, the six fields fall back to "" and "0".
            if (response.getSanad_date_required() != null) {
                // A null flag read with equalsIgnoreCase throws NullPointerException and lands in
                // the catch. Views changed before the throw keep their new state, and the fields
                // assigned later keep their old values until reset.
                try {
                    if (response.getCurrency() != null) {
                        owner.this$0.preferenceManager.setKeyValueString(
                                VariableBag.CURRENCY,
                                response.getCurrency());
                    }

                    if (response.getGuest_user_allow() != null) {
                        // Guest registration combined with open_member_registration "1" goes
                        // straight to the OTP or main form. Guest registration alone shows the
                        // type chooser and hides the main form.
                        if (response.getGuest_user_allow().equalsIgnoreCase("1")) {
                            // open_member_registration must be non-null here, or the whole block
                            // falls to the catch.
                            if (owner.this$0.open_member_registration.equalsIgnoreCase("1")) {
                                owner.this$0.lyt_choose_type.setVisibility(View.GONE);
                                // The same rule recurs in all three branches. "0" skips OTP and
                                // shows the main form, "1" asks for mobile only, "2" asks for
                                // email only, and any other value asks for both.
                                if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                                    owner.this$0.lyt_otp.setVisibility(View.VISIBLE);
                                    if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                        owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                        owner.this$0.lyt_first_email.setVisibility(View.GONE);
                                    } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                        owner.this$0.lyt_first_mobile.setVisibility(View.GONE);
                                        owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                                    } else {
                                        owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                        owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    owner.this$0.scroll_main_member.setVisibility(View.VISIBLE);
                                }
                            } else {
                                owner.this$0.lyt_choose_type.setVisibility(View.VISIBLE);
                                owner.this$0.scroll_main_member.setVisibility(View.GONE);
                            }
                        } else {
                            owner.this$0.lyt_choose_type.setVisibility(View.GONE);
                            if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                                owner.this$0.lyt_otp.setVisibility(View.VISIBLE);
                                if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                    owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                    owner.this$0.lyt_first_email.setVisibility(View.GONE);
                                } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                    owner.this$0.lyt_first_mobile.setVisibility(View.GONE);
                                    owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                                } else {
                                    owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                    owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                                }
                            } else {
                                owner.this$0.scroll_main_member.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        owner.this$0.lyt_choose_type.setVisibility(View.GONE);
                        if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                            owner.this$0.lyt_otp.setVisibility(View.VISIBLE);
                            if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                owner.this$0.lyt_first_email.setVisibility(View.GONE);
                            } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                owner.this$0.lyt_first_mobile.setVisibility(View.GONE);
                                owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                            } else {
                                owner.this$0.lyt_first_mobile.setVisibility(View.VISIBLE);
                                owner.this$0.lyt_first_email.setVisibility(View.VISIBLE);
                            }
                        } else {
                            owner.this$0.scroll_main_member.setVisibility(View.VISIBLE);
                        }
                    }

                    // These fields are read after the visibility logic, so an exception above
                    // leaves them at the catch defaults.
                    owner.this$0.default_company_name = response.getDefault_company_name();
                    owner.this$0.advocate_code_required = response.getAdvocate_code_required();
                    owner.this$0.sanad_date_required = response.getSanad_date_required();
                    owner.this$0.profile_photo_required = response.getProfile_photo_required();
                    owner.this$0.joining_date_require = response.getMembership_joining_date_require();
                    owner.this$0.JoingDatedoc = response.getMembership_joining_proof_required();

                    // "1" adds an asterisk to the proof label. "0" and "2" show it without one,
                    // and the lines below decide whether the section is visible.
                    if (owner.this$0.JoingDatedoc.equalsIgnoreCase("1")) {
                        owner.this$0.AttOwnership_proof.setText(
                                owner.this$0.getLangData("attach_rent_agreement") + "*");
                    } else {
                        owner.this$0.AttOwnership_proof.setText(
                                owner.this$0.getLangData("attach_rent_agreement"));
                    }

                    owner.this$0.membership_number_auto_generate =
                            response.getMembership_number_auto_generate();
                    owner.this$0.middle_name_action = response.getMiddle_name_action();

                    // "0" shows the middle name as optional, "1" hides it and "2" marks it
                    // required. Other values keep the previous state.
                    if (owner.this$0.middle_name_action.equalsIgnoreCase("0")) {
                        owner.this$0.lytMiddleName.setVisibility(View.VISIBLE);
                        owner.this$0.viewMiddleName.setVisibility(View.VISIBLE);
                        owner.this$0.registrationActivityEt_middle_name.setHint(
                                owner.this$0.getLangData("middle_name"));
                    } else if (owner.this$0.middle_name_action.equalsIgnoreCase("1")) {
                        owner.this$0.lytMiddleName.setVisibility(View.GONE);
                        owner.this$0.viewMiddleName.setVisibility(View.GONE);
                    } else if (owner.this$0.middle_name_action.equalsIgnoreCase("2")) {
                        owner.this$0.lytMiddleName.setVisibility(View.VISIBLE);
                        owner.this$0.viewMiddleName.setVisibility(View.VISIBLE);
                        owner.this$0.registrationActivityEt_middle_name.setHint(
                                owner.this$0.getLangData("middle_name") + "*");
                    }

                    // "0" hides the membership number, "1" shows it as optional and "2" marks it
                    // required.
                    if (owner.this$0.membership_number_auto_generate.equalsIgnoreCase("0")) {
                        owner.this$0.Lin_membership_number.setVisibility(View.GONE);
                    } else if (owner.this$0.membership_number_auto_generate.equalsIgnoreCase("1")) {
                        owner.this$0.Lin_membership_number.setVisibility(View.VISIBLE);
                        owner.this$0.registrationActivityEt_company_number.setHint(
                                owner.this$0.getLangData("membership_number"));
                    } else if (owner.this$0.membership_number_auto_generate.equalsIgnoreCase("2")) {
                        owner.this$0.Lin_membership_number.setVisibility(View.VISIBLE);
                        owner.this$0.registrationActivityEt_company_number.setHint(
                                owner.this$0.getLangData("membership_number") + "*");
                    }

                    // An empty default leaves any existing company name text untouched.
                    if (!owner.this$0.default_company_name.equalsIgnoreCase("")) {
                        owner.this$0.registrationActivityEt_company_name.setText(
                                owner.this$0.default_company_name);
                    }

                    if (owner.this$0.advocate_code_required.equalsIgnoreCase("1")) {
                        owner.this$0.registrationActivityLin_advocate_code.setVisibility(View.VISIBLE);
                    } else {
                        owner.this$0.registrationActivityLin_advocate_code.setVisibility(View.GONE);
                    }

                    if (owner.this$0.sanad_date_required.equalsIgnoreCase("1")) {
                        owner.this$0.registrationActivityLin_sanad_date.setVisibility(View.VISIBLE);
                    } else {
                        owner.this$0.registrationActivityLin_sanad_date.setVisibility(View.GONE);
                    }

                    if (owner.this$0.joining_date_require.equalsIgnoreCase("1")) {
                        owner.this$0.registrationActivityLin_joining_date.setVisibility(View.VISIBLE);
                    } else {
                        owner.this$0.registrationActivityLin_joining_date.setVisibility(View.GONE);
                    }

                    // "1" and "2" both show the proof section, and only "1" gets the asterisk set
                    // above. Other values leave it unchanged.
                    if (owner.this$0.JoingDatedoc.equalsIgnoreCase("1")) {
                        owner.this$0.lytOwnershipProof.setVisibility(View.VISIBLE);
                    } else if (owner.this$0.JoingDatedoc.equalsIgnoreCase("0")) {
                        owner.this$0.lytOwnershipProof.setVisibility(View.GONE);
                    } else if (owner.this$0.JoingDatedoc.equalsIgnoreCase("2")) {
                        owner.this$0.lytOwnershipProof.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.this$0.default_company_name = "";
                    owner.this$0.advocate_code_required = "0";
                    owner.this$0.sanad_date_required = "0";
                    owner.this$0.profile_photo_required = "0";
                    owner.this$0.joining_date_require = "0";
                    owner.this$0.JoingDatedoc = "0";
                }
            } else {
                owner.this$0.default_company_name = "";
                owner.this$0.advocate_code_required = "0";
                owner.this$0.sanad_date_required = "0";
                owner.this$0.profile_photo_required = "0";
                owner.this$0.joining_date_require = "0";
                owner.this$0.JoingDatedoc = "0";
            }

            // The plan picker appears only when association type is "1" and payment at
            // registration is "0". The payment flag must be non-null when the association type is
            // "1".
            if (response.getAssociation_type() != null
                    && response.getAssociation_type().equalsIgnoreCase("1")
                    && response.getPayment_at_registration_time().equalsIgnoreCase("0")) {
                owner.this$0.associationType = "1";
                if (response.getMember_category() != null) {
                    // The spinner entries follow the category list order, so spinner position i
                    // maps to getMember_category().get(i).
                    String[] categories = new String[response.getMember_category().size()];
                    for (int i = 0; i < response.getMember_category().size(); i++) {
                        categories[i] = response.getMember_category().get(i).getCategory_name();
                    }
                    Tools.setSpinnerValue(
                            owner.this$0,
                            owner.this$0.spinner_plan_category,
                            categories);

                    owner.this$0.spinner_plan_category.setOnItemSelectedListener(
                            new MemberCategorySelectedListener(owner, response));

                    // With one category, its plans load at once and the category picker is hidden.
                    // With zero or several categories, the first spinner entry is selected and
                    // both sections are shown.
                    if (response.getMember_category().size() == 1) {
                        owner.this$0.GetMemberPlan(
                                response.getMember_category().get(0).getMember_category_id());
                        owner.this$0.lyt_pay_plan.setVisibility(View.VISIBLE);
                        owner.this$0.lyt_plan_category.setVisibility(View.GONE);
                    } else {
                        owner.this$0.spinner_plan_category.setSelection(0);
                        owner.this$0.lyt_pay_plan.setVisibility(View.VISIBLE);
                        owner.this$0.lyt_plan_category.setVisibility(View.VISIBLE);
                    }
                }
            }

            // registration_document_required must be non-null whenever the count is. "1" makes
            // documents required, and any other non-"0" value shows the file section as optional.
            if (response.getMax_registration_document_count() != null
                    && !response.getRegistration_document_required().equalsIgnoreCase("0")) {
                owner.this$0.KYCRequired = response.getRegistration_document_required().equalsIgnoreCase("1");
                owner.this$0.llFile.setVisibility(View.VISIBLE);
                if (response.getMax_registration_document_count() != null) {
                    // The count must be a decimal string, for example "3" gives 3. A non-numeric
                    // value throws NumberFormatException, which is not caught here.
                    owner.this$0.registartionCount = Integer.parseInt(
                            response.getMax_registration_document_count());
                    // Seeds a single empty row so the file list starts with one slot.
                    owner.this$0.addFileModel.add(new AddFileModel("", "", "", null, null));
                    owner.this$0.checkCondition();
                    owner.this$0.setRecyclerData();
                }
            } else {
                owner.this$0.KYCRequired = false;
                owner.this$0.llFile.setVisibility(View.GONE);
            }

            // With exactly one block, the block picker is hidden and floors for that block load
            // immediately. The else branch reads entry 0, so it expects a non-null, non-empty
            // list.
            if (response.getBlock() != null && response.getBlock().size() == 1) {
                owner.this$0.registrationActivityLin_block.setVisibility(View.GONE);
                owner.this$0.blockId = response.getBlock().get(0).getBlockId();
                owner.this$0.tv_block_value.setText(response.getBlock().get(0).getBlockName());
                owner.this$0.registrationActivityEt_owner_house.setText(
                        response.getBlock().get(0).getBlockName());
                owner.this$0.lin_blockView.setVisibility(View.GONE);
                owner.this$0.getFloorUnitData(owner.this$0.blockId);
            } else {
                // Only this branch stops the loading indicator here.
                owner.this$0.tools.stopLoading();
                owner.this$0.registrationActivityLin_block.setVisibility(View.VISIBLE);
                owner.this$0.blocks = response.getBlock();
                // the block tapped on the block list (blockId), else the first
                int chosen = 0;
                for (int i = 0; i < response.getBlock().size(); i++) {
                    if (response.getBlock().get(i).getBlockId().equals(owner.this$0.blockId)) chosen = i;
                }
                owner.this$0.TempBlockId = response.getBlock().get(chosen).getBlockId();
                owner.this$0.TempBlockName = response.getBlock().get(chosen).getBlockName();
                owner.this$0.blockId = response.getBlock().get(chosen).getBlockId();
                owner.this$0.tv_block_value.setText(response.getBlock().get(chosen).getBlockName());
                owner.this$0.getFloorUnitData(owner.this$0.blockId);

                ArrayList<LocationHelper> blocksList = new ArrayList();
                for (int i = 0; i < response.getBlock().size(); i++) {
                    // Each picker entry uses the block name both as display text and as search
                    // text, with the block id last.
                    blocksList.add(new LocationHelper(
                            response.getBlock().get(i).getBlockName(),
                            response.getBlock().get(i).getBlockName(),
                            response.getBlock().get(i).getBlockId()));
                }

                // Id 1 of PrimaryUserRegistrationActivity$$ExternalSyntheticLambda6, written out: its
                // other id names a handler the screen no longer has, so that file stays out.
                owner.this$0.tv_block_value.setOnClickListener(
                        v -> owner.this$0.showDialogBlock(blocksList));
            }

            owner.this$0.showProfessionalType = response.isShowProfessionalType();
            if (owner.this$0.showProfessionalType) {
                owner.this$0.cardBusinessType.setVisibility(View.VISIBLE);
            } else {
                owner.this$0.cardBusinessType.setVisibility(View.GONE);
            }

            if (response.getProfessionalTypeCategories() != null
                    && response.getProfessionalTypeCategories().size() > 0) {
                // The picker is wired only for a non-empty list. When the list is empty,
                // tv_btype_value keeps whatever listener it had.
                owner.this$0.professionalTypeCategoriesLists = response.getProfessionalTypeCategories();
                ArrayList<LocationHelper> localityLists = new ArrayList();
                for (int i = 0; i < owner.this$0.professionalTypeCategoriesLists.size(); i++) {
                    localityLists.add(new LocationHelper(
                            owner.this$0.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeName(),
                            owner.this$0.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeName(),
                            owner.this$0.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeId()));
                }
                owner.this$0.tv_btype_value.setOnClickListener(
                        new BCatClickListener(owner, localityLists));
            }
        } else {
            owner.this$0.tools.stopLoading();
            owner.this$0.finish();
            Tools.toast(owner.this$0, response.getMessage(), 1);
        }
    }

    @Override
    public final void run() {
        // Each case casts subscriber and value to its own types.
        switch (this.classId) {
            case 0: {
                SelectBlockSubscriber owner = (SelectBlockSubscriber) this.subscriber;
                BlockResponse response = (BlockResponse) this.value;
                new Gson().toJson(response);

                // getStatus must be non-null, since any other status shows the message and the
                // no-data text.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    // With exactly one block there is nothing to choose, so floor and unit are
                    // sent as "0" and the list is skipped.
                    if (response.getBlock() != null && response.getBlock().size() == 1) {
                        owner.this$0.strData = response.getBlock().get(0).getBlockId();
                        owner.this$0.blockId1 = response.getBlock().get(0).getBlockId();
                        owner.this$0.blockName1 = response.getBlock().get(0).getBlockName();

                        Intent intent = new Intent(
                                owner.this$0,
                                PrimaryUserRegistrationActivity.class);
                        intent.putExtra("BlockNo", owner.this$0.strData);
                        intent.putExtra("blockId", owner.this$0.blockId1);
                        intent.putExtra("blockName", owner.this$0.blockName1);
                        intent.putExtra("floorId", "0");
                        intent.putExtra("unitId", "0");
                        intent.putExtra("isFamily", false);
                        intent.putExtra("societyId", owner.this$0.societyId);
                        intent.putExtra("type", owner.this$0.type);
                        intent.putExtra("from", owner.this$0.from);
                        intent.putExtra("baseUrl", owner.this$0.baseUrl);
                        intent.putExtra("apiKey", owner.this$0.apiKey);
                        intent.putExtra("isAddMore", owner.this$0.isAddMore);
                        intent.putExtra("isAddMoreUnit", owner.this$0.isAddMoreUnit);
                        intent.putExtra("isSociety", owner.this$0.isSociety);
                        intent.putExtra("societyAddress", owner.this$0.societyAddress);
                        intent.putExtra(
                                "open_member_registration",
                                owner.this$0.societyAddress);
                        owner.this$0.startActivity(intent);
                        // Finishing here keeps Back from returning to a list that was never shown.
                        owner.this$0.finish();
                    } else {
                        owner.this$0.selectBlockActivityPs_bar.setVisibility(View.GONE);
                        owner.this$0.selectBlockActivitySelectblockrecycler.setVisibility(View.VISIBLE);
                        owner.this$0.selectBlockActivityTv_no_data.setVisibility(View.GONE);
                        owner.this$0.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);

                        // A span of 1 lays the blocks out in a single column.
                        GridLayoutManager lLayout = new GridLayoutManager(
                                owner.this$0,
                                1);
                        owner.this$0.selectBlockActivitySelectblockrecycler.setLayoutManager(lLayout);

                        owner.this$0.selectBlockAdapter = new SelectBlockAdapter(
                                owner.this$0,
                                response);
                        owner.this$0.selectBlockActivitySelectblockrecycler.setAdapter(
                                owner.this$0.selectBlockAdapter);

                        owner.this$0.selectBlockAdapter.setUpInterFace(
                                new ClickDispatcher(owner, 4));
                    }
                } else {
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // throwing.
                    Tools.toast(owner.this$0, "" + response.getMessage(), 1);
                    owner.this$0.selectBlockActivityPs_bar.setVisibility(View.GONE);
                    owner.this$0.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
                    owner.this$0.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                handleSuccessfulBlockResponse();
                break;
            }

            // A network error on this request toasts, stops loading and closes the form.
            case 2: {
                FloorUnitSubscriber owner = (FloorUnitSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                Tools.toast(
                        owner.this$0,
                        owner.this$0.getLangData("no_internet_connection"),
                        1);
                Log.e("retrofitCall", "onError: " + e.getMessage());
                owner.this$0.tools.stopLoading();
                owner.this$0.finish();
                break;
            }

            // The status must be "200" and the floor list non-empty. Otherwise the form toasts and
            // closes.
            case 3: {
                FloorUnitSubscriber owner = (FloorUnitSubscriber) this.subscriber;
                FloorUnitResponse response = (FloorUnitResponse) this.value;
                owner.this$0.tools.stopLoading();
                new Gson().toJson(response);

                if (response.getStatus().equalsIgnoreCase("200")
                        && response.getFloors() != null
                        && response.getFloors().size() > 0) {
                    // With a single floor, the floor picker is hidden and that floor is used.
                    if (response.getFloors().size() == 1) {
                        owner.this$0.registrationActivityLin_relation.setVisibility(View.GONE);
                        owner.this$0.TempcountryId = response.getFloors().get(0).getFloorId();
                        owner.this$0.TempcountryName = response.getFloors().get(0).getFloorName();
                        owner.this$0.floorId = response.getFloors().get(0).getFloorId();
                        owner.this$0.tv_area_value.setText(response.getFloors().get(0).getFloorName());
                    } else {
                        owner.this$0.registrationActivityLin_relation.setVisibility(View.VISIBLE);
                        owner.this$0.floors = response.getFloors();
                        ArrayList<LocationHelper> localityLists = new ArrayList();
                        for (int i = 0; i < response.getFloors().size(); i++) {
                            localityLists.add(new LocationHelper(
                                    response.getFloors().get(i).getFloorName(),
                                    response.getFloors().get(i).getFloorName(),
                                    response.getFloors().get(i).getFloorId()));
                        }

                        // TempcountryId, TempcountryName and floorId all start at the first floor,
                        // and the picker can change them afterwards.
                        owner.this$0.TempcountryId = localityLists.get(0).id;
                        owner.this$0.TempcountryName = localityLists.get(0).name;
                        owner.this$0.floorId = localityLists.get(0).id;
                        owner.this$0.tv_area_value.setText(owner.this$0.floors.get(0).getFloorName());
                        owner.this$0.tv_area_value.setOnClickListener(
                                new AreaClickListener(owner, localityLists));
                    }
                } else {
                    Tools.toast(owner.this$0, response.getMessage(), 1);
                    owner.this$0.finish();
                }
                break;
            }

            // This error only stops loading and logs. No message reaches the user.
            case 4: {
                RegistrationResultSubscriber owner = (RegistrationResultSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                owner.this$0.tools.stopLoading();
                Log.e("retrofitCall", "onError: " + e.getMessage());
                break;
            }

            case 5: {
                RegistrationResultSubscriber owner = (RegistrationResultSubscriber) this.subscriber;
                CommonResponse response = (CommonResponse) this.value;
                new Gson().toJson(response);
                owner.this$0.tools.stopLoading();
                // Each step is null-checked, so a missing response or status just stops loading.
                if (response != null
                        && response.getStatus() != null
                        && response.getStatus().equalsIgnoreCase("200")) {
                    // isAddMore closes the form without a result or dialog. Otherwise from must be
                    // non-null.
                    if (!owner.this$0.isAddMore) {
                        if (owner.this$0.from.equalsIgnoreCase("1")) {
                            Intent intent = new Intent();
                            // -1 equals Activity.RESULT_OK, and it is returned to the caller when
                            // from is "1".
                            owner.this$0.setResult(Activity.RESULT_OK, intent);
                            owner.this$0.finish();
                        } else {
                            FincasysDialog dialog = new FincasysDialog(
                                    owner.this$0,
                                    3);
                            dialog.setTitleText(response.getMessage());
                            dialog.setConfirmText(
                                    owner.this$0.preferenceManager
                                            .getJSONKeyStringObject("ok"));
                            // The dialog can only be left through its confirm button.
                            dialog.setCancelable(false);
                            dialog.setConfirmClickListener(
                                    new ClickDispatcher(owner, 3));
                            dialog.show();
                        }
                    } else {
                        owner.this$0.finish();
                    }
                } else {
                    if (response != null) {
                        Tools.toast(owner.this$0, response.getMessage(), 1);
                    }
                }
                break;
            }

            // A fragment network error shows a toast and logs, leaving the progress bar as it is.
            case 6: {
                FloorUnitFilterSubscriber owner = (FloorUnitFilterSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                Tools.toast(
                        owner.this$0.getActivity(),
                        owner.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1);
                Log.e("retrofitCall", "onError: " + e.getMessage());
                break;
            }

            // Every classId outside 0 to 6 lands here and is treated as a fragment floor and unit
            // result.
            default: {
                FloorUnitFilterSubscriber owner = (FloorUnitFilterSubscriber) this.subscriber;
                FloorUnitResponse response = (FloorUnitResponse) this.value;
                new Gson().toJson(response);

                if (response.getStatus().equalsIgnoreCase("200")) {
                    owner.this$0.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
                    owner.this$0.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
                    owner.this$0.filterFloorUnitFragRecyclerview_filterblock.setHasFixedSize(true);
                    owner.this$0.filterFloorUnitFragRecyclerview_filterblock.setLayoutManager(
                            new LinearLayoutManager(owner.this$0.getActivity()));
                    owner.this$0.filterFloorUnitFragRecyclerview_filterblock.setItemAnimator(
                            new DefaultItemAnimator());

                    FilterFoolUnitAdapter adapter = new FilterFoolUnitAdapter(
                            owner.this$0.getActivity(),
                            response,
                            owner.this$0.isAddMore,
                            owner.this$0.type,
                            owner.this$0.isAddMoreUnit);
                    owner.this$0.filterFloorUnitFragRecyclerview_filterblock.setAdapter(adapter);

                    adapter.setUpInterface(
                            new FloorUnitFilterClick(owner));
                } else {
                    // On failure the progress bar stays visible and the content is hidden.
                    owner.this$0.filterFloorUnitFragPs_bar.setVisibility(View.VISIBLE);
                    owner.this$0.FilterFloorUnitFragLin_root.setVisibility(View.GONE);
                    Tools.toast(
                            owner.this$0.getActivity(),
                            "" + response.getMessage(),
                            1);
                }
                break;
            }
        }
    }
}
