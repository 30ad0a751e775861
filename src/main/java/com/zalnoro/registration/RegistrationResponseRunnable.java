/*
 * Turns network replies for the registration screens into view updates, with one Runnable class
 * covering every reply type; classId picks the branch. Each branch casts the stored subscriber to
 * the type whose activity or fragment it updates, and casts the stored value to that reply's
 * response class or to a Throwable. The branches cover the block-list screen, the block settings
 * that configure the member registration form, floor lists, the result of the registration submit,
 * and the floor/unit filter fragment. Because every branch reads or writes views, run() must
 * execute on the UI thread.
 */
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
public final class RegistrationResponseRunnable
        implements
        Runnable {
    /**
     * Values 0 to 6 have their own branches in run(), and 1 runs handleSuccessfulBlockResponse.
     * Any other value, including 7 or a negative number, falls to the default branch, which
     * handles the filter fragment's reply.
     */
    public final int classId;
    public final Subscriber subscriber;
    /**
     * Holds a response object or a Throwable, depending on classId. Cases 2, 4 and 6 read it as a
     * Throwable and call getMessage() on it; the other cases read it as a response whose status is
     * checked.
     */
    public final Serializable value;

    public RegistrationResponseRunnable(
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

        // The response is stored on the activity before its status is checked, so the activity
        // keeps it even when the status is not "200" and the screen closes.
        owner.activity.MainblockResponce = response;
        new Gson().toJson(response);

        // Only status "200" (compared case-insensitively) configures the form. Any other status
        // stops loading, finishes the activity and toasts the server message. A null status throws
        // NullPointerException here.
        if (response.getStatus().equalsIgnoreCase("200")) {
            // The UPI list is written to preferences only when it has entries. A null or empty
            // list skips the write.
            if (response.getUpiList() != null && response.getUpiList().size() > 0) {
                owner.activity.preferenceManager.setArrayListModelAppPackName("upiList", response.getUpiList());
            }

            // The refer-type spinner is rebuilt only when the reply carries at least one refer
            // type; otherwise referTypeLists and the spinner are left as they were.
            if (response.getReferTypeList() != null && response.getReferTypeList().size() > 0) {
                owner.activity.referTypeLists = response.getReferTypeList();
                owner.activity.setReferSpinner();
            }

            // hide_company_name null or "0" makes the company field visible, starred and required.
            // "1" hides it, and "2" shows it without a star; in both cases it is not required. Any
            // other non-zero value, such as "3", leaves visibility and companyNameRequired
            // unchanged.
            if (response.getHide_company_name() != null && !response.getHide_company_name().equalsIgnoreCase("0")) {
                if (response.getHide_company_name().equalsIgnoreCase("1")) {
                    owner.activity.registrationActivityLin_company_name.setVisibility(View.GONE);
                    owner.activity.companyNameRequired = false;
                } else if (response.getHide_company_name().equalsIgnoreCase("2")) {
                    owner.activity.registrationActivityLin_company_name.setVisibility(View.VISIBLE);
                    owner.activity.registrationActivityEt_company_name
                            .setHint(owner.activity.getLangData("company_name_cum"));
                    owner.activity.companyNameRequired = false;
                }
            } else {
                owner.activity.registrationActivityLin_company_name.setVisibility(View.VISIBLE);
                owner.activity.registrationActivityEt_company_name
                        .setHint(owner.activity.getLangData("company_name_cum") + "*");
                owner.activity.companyNameRequired = true;
            }

            // The pincode row is hidden for a null or "0" flag. "1" shows it with a starred hint,
            // and any other value, for example "2", shows it with a plain hint.
            if (response.getZipcode_at_registration_time() != null
                    && !response.getZipcode_at_registration_time().equalsIgnoreCase("0")) {
                owner.activity.lyt_pincode.setVisibility(View.VISIBLE);
                if (response.getZipcode_at_registration_time().equalsIgnoreCase("1")) {
                    owner.activity.registrationActivityEt_pincode
                            .setHint(owner.activity.getLangData("pincode") + "*");
                } else {
                    owner.activity.registrationActivityEt_pincode
                            .setHint(owner.activity.getLangData("pincode"));
                }
            } else {
                owner.activity.lyt_pincode.setVisibility(View.GONE);
            }

            // A null flag hides the old-member card and title, just as "0" does. Any other value
            // copies the flag to the activity, shows the card and labels it from preferences, and
            // links the find-number text from getHyperlink_find_number.
            if (response.getHave_you_registred_member() != null) {
                owner.activity.have_you_registred_member = response.getHave_you_registred_member();
                if (response.getHave_you_registred_member().equalsIgnoreCase("0")) {
                    owner.activity.card_have_you_registred_member.setVisibility(View.GONE);
                    owner.activity.TvOldMembershipNumberTitle.setVisibility(View.GONE);
                } else {
                    owner.activity.card_have_you_registred_member.setVisibility(View.VISIBLE);
                    owner.activity.TvOldMembershipNumberTitle.setVisibility(View.VISIBLE);
                    owner.activity.TvOldMembershipNumberTitle.setText(
                            owner.activity.preferenceManager.getJSONKeyStringObject(
                                    "have_you_registred_member"));
                    owner.activity.Etv_old_membership_number.setHint(
                            owner.activity.preferenceManager.getJSONKeyStringObject("old_membership_number")
                                    + "*");
                    owner.activity.rb_yes.setText(
                            owner.activity.preferenceManager.getJSONKeyStringObject("yes"));
                    owner.activity.rb_no.setText(
                            owner.activity.preferenceManager.getJSONKeyStringObject("no"));
                    owner.activity.hyper_linkTextView(
                            owner.activity.hyper_link,
                            response.getHyperlink_find_number());
                }
            } else {
                owner.activity.card_have_you_registred_member.setVisibility(View.GONE);
                owner.activity.TvOldMembershipNumberTitle.setVisibility(View.GONE);
            }

            // The checked-change listener is attached whatever the card's visibility, so it is in
            // place if the card is shown.
            owner.activity.rb_group_old_member.setOnCheckedChangeListener(
                    new OldMemberCheckedListener(owner));
            owner.activity.otp_on_text = response.getOtp_on_text();
            owner.activity.otp_on_call = response.getOtp_on_call();
            owner.activity.isFirebase = response.isIs_firebase();

            // The optional field settings are read only when sanad_date_required is present.
            // Without it, or when anything inside the try throws, the same six fields fall back to
            // "" for the company name and "0" for the rest.
            if (response.getSanad_date_required() != null) {
                try {
                    if (response.getCurrency() != null) {
                        owner.activity.preferenceManager.setKeyValueString(
                                VariableBag.CURRENCY,
                                response.getCurrency());
                    }

                    // When guest users are allowed ("1") and open_member_registration is not "1",
                    // the type chooser is shown and the member form is hidden. Every other
                    // combination hides the chooser and branches on otp_at_registration_time. "0"
                    // shows the member form directly; "1" shows only the mobile field; "2" shows
                    // only the email field; any other value shows both. A null OTP flag throws,
                    // and the catch below handles it.
                    if (response.getGuest_user_allow() != null) {
                        if (response.getGuest_user_allow().equalsIgnoreCase("1")) {
                            if (owner.activity.open_member_registration.equalsIgnoreCase("1")) {
                                owner.activity.lyt_choose_type.setVisibility(View.GONE);
                                if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                                    owner.activity.lyt_otp.setVisibility(View.VISIBLE);
                                    if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                        owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                        owner.activity.lyt_first_email.setVisibility(View.GONE);
                                    } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                        owner.activity.lyt_first_mobile.setVisibility(View.GONE);
                                        owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                                    } else {
                                        owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                        owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    owner.activity.scroll_main_member.setVisibility(View.VISIBLE);
                                }
                            } else {
                                owner.activity.lyt_choose_type.setVisibility(View.VISIBLE);
                                owner.activity.scroll_main_member.setVisibility(View.GONE);
                            }
                        } else {
                            owner.activity.lyt_choose_type.setVisibility(View.GONE);
                            if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                                owner.activity.lyt_otp.setVisibility(View.VISIBLE);
                                if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                    owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                    owner.activity.lyt_first_email.setVisibility(View.GONE);
                                } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                    owner.activity.lyt_first_mobile.setVisibility(View.GONE);
                                    owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                                } else {
                                    owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                    owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                                }
                            } else {
                                owner.activity.scroll_main_member.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        owner.activity.lyt_choose_type.setVisibility(View.GONE);
                        if (!response.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                            owner.activity.lyt_otp.setVisibility(View.VISIBLE);
                            if (response.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                                owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                owner.activity.lyt_first_email.setVisibility(View.GONE);
                            } else if (response.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                                owner.activity.lyt_first_mobile.setVisibility(View.GONE);
                                owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                            } else {
                                owner.activity.lyt_first_mobile.setVisibility(View.VISIBLE);
                                owner.activity.lyt_first_email.setVisibility(View.VISIBLE);
                            }
                        } else {
                            owner.activity.scroll_main_member.setVisibility(View.VISIBLE);
                        }
                    }

                    // From here on, equalsIgnoreCase is called on values copied from the response.
                    // A null copy throws NullPointerException, which sends control to the catch
                    // and leaves later views untouched.
                    owner.activity.default_company_name = response.getDefault_company_name();
                    owner.activity.advocate_code_required = response.getAdvocate_code_required();
                    owner.activity.sanad_date_required = response.getSanad_date_required();
                    owner.activity.profile_photo_required = response.getProfile_photo_required();
                    owner.activity.joining_date_require = response.getMembership_joining_date_require();
                    owner.activity.JoingDatedoc = response.getMembership_joining_proof_required();

                    // A proof flag of "1" stars the attachment label; "0", "2" and any other value
                    // use the plain label.
                    if (owner.activity.JoingDatedoc.equalsIgnoreCase("1")) {
                        owner.activity.AttOwnership_proof.setText(
                                owner.activity.getLangData("attach_rent_agreement") + "*");
                    } else {
                        owner.activity.AttOwnership_proof.setText(
                                owner.activity.getLangData("attach_rent_agreement"));
                    }

                    owner.activity.membership_number_auto_generate =
                            response.getMembership_number_auto_generate();
                    owner.activity.middle_name_action = response.getMiddle_name_action();

                    // middle_name_action: "0" shows the field with a plain hint, "1" hides it, and
                    // "2" shows it with a starred hint. Any other value leaves the views as they
                    // were.
                    if (owner.activity.middle_name_action.equalsIgnoreCase("0")) {
                        owner.activity.lytMiddleName.setVisibility(View.VISIBLE);
                        owner.activity.viewMiddleName.setVisibility(View.VISIBLE);
                        owner.activity.registrationActivityEt_middle_name.setHint(
                                owner.activity.getLangData("middle_name"));
                    } else if (owner.activity.middle_name_action.equalsIgnoreCase("1")) {
                        owner.activity.lytMiddleName.setVisibility(View.GONE);
                        owner.activity.viewMiddleName.setVisibility(View.GONE);
                    } else if (owner.activity.middle_name_action.equalsIgnoreCase("2")) {
                        owner.activity.lytMiddleName.setVisibility(View.VISIBLE);
                        owner.activity.viewMiddleName.setVisibility(View.VISIBLE);
                        owner.activity.registrationActivityEt_middle_name.setHint(
                                owner.activity.getLangData("middle_name") + "*");
                    }

                    // membership_number_auto_generate: "0" hides the number row, "1" shows it with
                    // a plain hint, and "2" shows it with a starred hint.
                    if (owner.activity.membership_number_auto_generate.equalsIgnoreCase("0")) {
                        owner.activity.Lin_membership_number.setVisibility(View.GONE);
                    } else if (owner.activity.membership_number_auto_generate.equalsIgnoreCase("1")) {
                        owner.activity.Lin_membership_number.setVisibility(View.VISIBLE);
                        owner.activity.registrationActivityEt_company_number.setHint(
                                owner.activity.getLangData("membership_number"));
                    } else if (owner.activity.membership_number_auto_generate.equalsIgnoreCase("2")) {
                        owner.activity.Lin_membership_number.setVisibility(View.VISIBLE);
                        owner.activity.registrationActivityEt_company_number.setHint(
                                owner.activity.getLangData("membership_number") + "*");
                    }

                    // A non-empty default company name is pre-filled into the company field; an
                    // empty string leaves the field as it is.
                    if (!owner.activity.default_company_name.equalsIgnoreCase("")) {
                        owner.activity.registrationActivityEt_company_name.setText(
                                owner.activity.default_company_name);
                    }

                    if (owner.activity.advocate_code_required.equalsIgnoreCase("1")) {
                        owner.activity.registrationActivityLin_advocate_code.setVisibility(View.VISIBLE);
                    } else {
                        owner.activity.registrationActivityLin_advocate_code.setVisibility(View.GONE);
                    }

                    if (owner.activity.sanad_date_required.equalsIgnoreCase("1")) {
                        owner.activity.registrationActivityLin_sanad_date.setVisibility(View.VISIBLE);
                    } else {
                        owner.activity.registrationActivityLin_sanad_date.setVisibility(View.GONE);
                    }

                    if (owner.activity.joining_date_require.equalsIgnoreCase("1")) {
                        owner.activity.registrationActivityLin_joining_date.setVisibility(View.VISIBLE);
                    } else {
                        owner.activity.registrationActivityLin_joining_date.setVisibility(View.GONE);
                    }

                    // The ownership-proof section is visible for "1" and "2" and hidden for "0".
                    // Other values leave its visibility unchanged.
                    if (owner.activity.JoingDatedoc.equalsIgnoreCase("1")) {
                        owner.activity.lytOwnershipProof.setVisibility(View.VISIBLE);
                    } else if (owner.activity.JoingDatedoc.equalsIgnoreCase("0")) {
                        owner.activity.lytOwnershipProof.setVisibility(View.GONE);
                    } else if (owner.activity.JoingDatedoc.equalsIgnoreCase("2")) {
                        owner.activity.lytOwnershipProof.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.activity.default_company_name = "";
                    owner.activity.advocate_code_required = "0";
                    owner.activity.sanad_date_required = "0";
                    owner.activity.profile_photo_required = "0";
                    owner.activity.joining_date_require = "0";
                    owner.activity.JoingDatedoc = "0";
                }
            } else {
                owner.activity.default_company_name = "";
                owner.activity.advocate_code_required = "0";
                owner.activity.sanad_date_required = "0";
                owner.activity.profile_photo_required = "0";
                owner.activity.joining_date_require = "0";
                owner.activity.JoingDatedoc = "0";
            }

            // Member plans are set up only when association_type is "1" and
            // payment_at_registration_time is "0". The association check comes first, so a null
            // association_type skips the block before the payment flag is read.
            if (response.getAssociation_type() != null
                    && response.getAssociation_type().equalsIgnoreCase("1")
                    && response.getPayment_at_registration_time().equalsIgnoreCase("0")) {
                owner.activity.associationType = "1";
                if (response.getMember_category() != null) {
                    // The array is filled in member_category order, so spinner position i shows
                    // the name of category i. Example: categories [A, B] give positions 0 → A and
                    // 1 → B.
                    String[] categories = new String[response.getMember_category().size()];
                    for (int i = 0; i < response.getMember_category().size(); i++) {
                        categories[i] = response.getMember_category().get(i).getCategory_name();
                    }
                    Tools.setSpinnerValue(
                            owner.activity,
                            owner.activity.spinner_plan_category,
                            categories);

                    owner.activity.spinner_plan_category.setOnItemSelectedListener(
                            new MemberCategorySelectedListener(owner, response));

                    // With exactly one category, its plans are requested at once and the category
                    // picker is hidden. With several, position 0 is selected and the picker is
                    // shown, so the selection listener receives the choice.
                    if (response.getMember_category().size() == 1) {
                        owner.activity.GetMemberPlan(
                                response.getMember_category().get(0).getMember_category_id());
                        owner.activity.lyt_pay_plan.setVisibility(View.VISIBLE);
                        owner.activity.lyt_plan_category.setVisibility(View.GONE);
                    } else {
                        owner.activity.spinner_plan_category.setSelection(0);
                        owner.activity.lyt_pay_plan.setVisibility(View.VISIBLE);
                        owner.activity.lyt_plan_category.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The document section is shown when a maximum count is present and the required flag
            // is not "0". KYCRequired is true only for "1". Example: flag "2" shows the section
            // but does not make documents required.
            if (response.getMax_registration_document_count() != null
                    && !response.getRegistration_document_required().equalsIgnoreCase("0")) {
                owner.activity.KYCRequired = response.getRegistration_document_required().equalsIgnoreCase("1");
                owner.activity.llFile.setVisibility(View.VISIBLE);
                if (response.getMax_registration_document_count() != null) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric count. One
                    // empty AddFileModel is added as the first slot before checkCondition and
                    // setRecyclerData run, and both calls come after registartionCount is set.
                    owner.activity.registartionCount = Integer.parseInt(
                            response.getMax_registration_document_count());
                    owner.activity.addFileModel.add(new AddFileModel("", "", "", null, null));
                    owner.activity.checkCondition();
                    owner.activity.setRecyclerData();
                }
            } else {
                owner.activity.KYCRequired = false;
                owner.activity.llFile.setVisibility(View.GONE);
            }

            // With exactly one block, the block picker is hidden and floors are requested for that
            // block. The other branch indexes the list, so it needs a non-empty block list: a null
            // list or an empty one throws.
            if (response.getBlock() != null && response.getBlock().size() == 1) {
                owner.activity.registrationActivityLin_block.setVisibility(View.GONE);
                owner.activity.blockId = response.getBlock().get(0).getBlockId();
                owner.activity.tv_block_value.setText(response.getBlock().get(0).getBlockName());
                owner.activity.registrationActivityEt_owner_house.setText(
                        response.getBlock().get(0).getBlockName());
                owner.activity.lin_blockView.setVisibility(View.GONE);
                owner.activity.getFloorUnitData(owner.activity.blockId);
            } else {
                owner.activity.tools.stopLoading();
                owner.activity.registrationActivityLin_block.setVisibility(View.VISIBLE);
                owner.activity.blocks = response.getBlock();
                // the block tapped on the block list (blockId), else the first
                int chosen = 0;
                // The loop keeps the last index whose id equals the activity's current blockId.
                // Example: ids [3, 7, 9] with blockId "7" give chosen 1; with no match, chosen
                // stays 0, the first block.
                for (int i = 0; i < response.getBlock().size(); i++) {
                    if (response.getBlock().get(i).getBlockId().equals(owner.activity.blockId)) chosen = i;
                }
                owner.activity.TempBlockId = response.getBlock().get(chosen).getBlockId();
                owner.activity.TempBlockName = response.getBlock().get(chosen).getBlockName();
                owner.activity.blockId = response.getBlock().get(chosen).getBlockId();
                owner.activity.tv_block_value.setText(response.getBlock().get(chosen).getBlockName());
                owner.activity.getFloorUnitData(owner.activity.blockId);

                // Each entry repeats the block name for both text arguments and carries the block
                // id; the list backs the picker dialog opened from tv_block_value.
                ArrayList<LocationHelper> blocksList = new ArrayList();
                for (int i = 0; i < response.getBlock().size(); i++) {
                    blocksList.add(new LocationHelper(
                            response.getBlock().get(i).getBlockName(),
                            response.getBlock().get(i).getBlockName(),
                            response.getBlock().get(i).getBlockId()));
                }

                // Id 1 of PrimaryUserRegistrationClickListener, written out: its
                // other id names a handler the screen no longer has, so that file stays out.
                owner.activity.tv_block_value.setOnClickListener(
                        v -> owner.activity.showDialogBlock(blocksList));
            }

            // The business-type card follows the reply's boolean: visible when true, hidden when
            // false.
            owner.activity.showProfessionalType = response.isShowProfessionalType();
            if (owner.activity.showProfessionalType) {
                owner.activity.cardBusinessType.setVisibility(View.VISIBLE);
            } else {
                owner.activity.cardBusinessType.setVisibility(View.GONE);
            }

            // The click listener for the business-type picker is set only when categories exist.
            // With none, tv_btype_value keeps any listener it already had.
            if (response.getProfessionalTypeCategories() != null
                    && response.getProfessionalTypeCategories().size() > 0) {
                owner.activity.professionalTypeCategoriesLists = response.getProfessionalTypeCategories();
                ArrayList<LocationHelper> localityLists = new ArrayList();
                for (int i = 0; i < owner.activity.professionalTypeCategoriesLists.size(); i++) {
                    localityLists.add(new LocationHelper(
                            owner.activity.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeName(),
                            owner.activity.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeName(),
                            owner.activity.professionalTypeCategoriesLists.get(i)
                                    .getProfessionalTypeId()));
                }
                owner.activity.tv_btype_value.setOnClickListener(
                        new BCatClickListener(owner, localityLists));
            }
        } else {
            owner.activity.tools.stopLoading();
            owner.activity.finish();
            Tools.toast(owner.activity, response.getMessage(), 1);
        }
    }

    @Override
    public final void run() {
        // Each case casts subscriber and value to its own types.
        switch (this.classId) {
            // Handles the block-list reply on the select-block screen.
            case 0: {
                SelectBlockSubscriber owner = (SelectBlockSubscriber) this.subscriber;
                BlockResponse response = (BlockResponse) this.value;
                new Gson().toJson(response);

                if (response.getStatus().equalsIgnoreCase("200")) {
                    // With exactly one block, the list step is skipped:
                    // PrimaryUserRegistrationActivity opens with floorId and unitId "0", and this
                    // screen finishes so Back does not return to it. A null or multi-entry list
                    // takes the list branch instead.
                    if (response.getBlock() != null && response.getBlock().size() == 1) {
                        owner.activity.strData = response.getBlock().get(0).getBlockId();
                        owner.activity.blockId1 = response.getBlock().get(0).getBlockId();
                        owner.activity.blockName1 = response.getBlock().get(0).getBlockName();

                        Intent intent = new Intent(
                                owner.activity,
                                PrimaryUserRegistrationActivity.class);
                        intent.putExtra("BlockNo", owner.activity.strData);
                        intent.putExtra("blockId", owner.activity.blockId1);
                        intent.putExtra("blockName", owner.activity.blockName1);
                        intent.putExtra("floorId", "0");
                        intent.putExtra("unitId", "0");
                        intent.putExtra("isFamily", false);
                        intent.putExtra("societyId", owner.activity.societyId);
                        intent.putExtra("type", owner.activity.type);
                        intent.putExtra("from", owner.activity.from);
                        intent.putExtra("baseUrl", owner.activity.baseUrl);
                        intent.putExtra("apiKey", owner.activity.apiKey);
                        intent.putExtra("isAddMore", owner.activity.isAddMore);
                        intent.putExtra("isAddMoreUnit", owner.activity.isAddMoreUnit);
                        intent.putExtra("isSociety", owner.activity.isSociety);
                        intent.putExtra("societyAddress", owner.activity.societyAddress);
                        // This extra is filled from societyAddress, the same field used for the
                        // "societyAddress" extra.
                        intent.putExtra(
                                "open_member_registration",
                                owner.activity.societyAddress);
                        owner.activity.startActivity(intent);
                        owner.activity.finish();
                    } else {
                        owner.activity.selectBlockActivityPs_bar.setVisibility(View.GONE);
                        owner.activity.selectBlockActivitySelectblockrecycler.setVisibility(View.VISIBLE);
                        owner.activity.selectBlockActivityTv_no_data.setVisibility(View.GONE);
                        // A GridLayoutManager with span count 1 lays the blocks out in a single
                        // column. The adapter receives the whole response.
                        owner.activity.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);

                        GridLayoutManager lLayout = new GridLayoutManager(
                                owner.activity,
                                1);
                        owner.activity.selectBlockActivitySelectblockrecycler.setLayoutManager(lLayout);

                        owner.activity.selectBlockAdapter = new SelectBlockAdapter(
                                owner.activity,
                                response);
                        owner.activity.selectBlockActivitySelectblockrecycler.setAdapter(
                                owner.activity.selectBlockAdapter);

                        owner.activity.selectBlockAdapter.setUpInterFace(
                                new ClickDispatcher(owner, 4));
                    }
                } else {
                    // Prefixing "" turns a null message into the text "null" instead of passing
                    // null to toast.
                    Tools.toast(owner.activity, "" + response.getMessage(), 1);
                    owner.activity.selectBlockActivityPs_bar.setVisibility(View.GONE);
                    owner.activity.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
                    owner.activity.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                handleSuccessfulBlockResponse();
                break;
            }

            case 2: {
                // Handles a failed floor request: it toasts the no-connection text, logs the
                // error, stops loading and closes the form.
                FloorUnitSubscriber owner = (FloorUnitSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                Tools.toast(
                        owner.activity,
                        owner.activity.getLangData("no_internet_connection"),
                        1);
                Log.e("retrofitCall", "onError: " + e.getMessage());
                owner.activity.tools.stopLoading();
                owner.activity.finish();
                break;
            }

            case 3: {
                FloorUnitSubscriber owner = (FloorUnitSubscriber) this.subscriber;
                FloorUnitResponse response = (FloorUnitResponse) this.value;
                owner.activity.tools.stopLoading();
                new Gson().toJson(response);

                // A non-200 status, a null floor list or an empty floor list each toast the server
                // message and finish the activity.
                if (response.getStatus().equalsIgnoreCase("200")
                        && response.getFloors() != null
                        && response.getFloors().size() > 0) {
                    // With one floor, the floor row is hidden and that floor is applied directly.
                    // With several, the row stays visible and the first floor is preselected.
                    if (response.getFloors().size() == 1) {
                        owner.activity.registrationActivityLin_relation.setVisibility(View.GONE);
                        owner.activity.TempcountryId = response.getFloors().get(0).getFloorId();
                        owner.activity.TempcountryName = response.getFloors().get(0).getFloorName();
                        owner.activity.floorId = response.getFloors().get(0).getFloorId();
                        owner.activity.tv_area_value.setText(response.getFloors().get(0).getFloorName());
                    } else {
                        owner.activity.registrationActivityLin_relation.setVisibility(View.VISIBLE);
                        owner.activity.floors = response.getFloors();
                        ArrayList<LocationHelper> localityLists = new ArrayList();
                        for (int i = 0; i < response.getFloors().size(); i++) {
                            localityLists.add(new LocationHelper(
                                    response.getFloors().get(i).getFloorName(),
                                    response.getFloors().get(i).getFloorName(),
                                    response.getFloors().get(i).getFloorId()));
                        }

                        // Index 0 is used for the temporary selection, for floorId and for the
                        // shown name. Because localityLists is built in floors order, all three
                        // refer to the same floor.
                        owner.activity.TempcountryId = localityLists.get(0).id;
                        owner.activity.TempcountryName = localityLists.get(0).name;
                        owner.activity.floorId = localityLists.get(0).id;
                        owner.activity.tv_area_value.setText(owner.activity.floors.get(0).getFloorName());
                        owner.activity.tv_area_value.setOnClickListener(
                                new AreaClickListener(owner, localityLists));
                    }
                } else {
                    Tools.toast(owner.activity, response.getMessage(), 1);
                    owner.activity.finish();
                }
                break;
            }

            case 4: {
                // On a failed submit, this branch only stops loading and logs the error. No
                // message is shown and the activity stays open.
                RegistrationResultSubscriber owner = (RegistrationResultSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                owner.activity.tools.stopLoading();
                Log.e("retrofitCall", "onError: " + e.getMessage());
                break;
            }

            case 5: {
                RegistrationResultSubscriber owner = (RegistrationResultSubscriber) this.subscriber;
                CommonResponse response = (CommonResponse) this.value;
                new Gson().toJson(response);
                owner.activity.tools.stopLoading();
                // Each part of the reply is null-checked, so a null response or a null status goes
                // to the failure branch instead of throwing.
                if (response != null
                        && response.getStatus() != null
                        && response.getStatus().equalsIgnoreCase("200")) {
                    // After success: an add-more flow just finishes. from "1" returns RESULT_OK to
                    // the caller and finishes. Any other from value shows a non-cancelable dialog
                    // with the server message, whose confirm button is handled by ClickDispatcher.
                    if (!owner.activity.isAddMore) {
                        if (owner.activity.from.equalsIgnoreCase("1")) {
                            Intent intent = new Intent();
                            owner.activity.setResult(Activity.RESULT_OK, intent);
                            owner.activity.finish();
                        } else {
                            FincasysDialog dialog = new FincasysDialog(
                                    owner.activity,
                                    3);
                            dialog.setTitleText(response.getMessage());
                            dialog.setConfirmText(
                                    owner.activity.preferenceManager
                                            .getJSONKeyStringObject("ok"));
                            dialog.setCancelable(false);
                            dialog.setConfirmClickListener(
                                    new ClickDispatcher(owner, 3));
                            dialog.show();
                        }
                    } else {
                        owner.activity.finish();
                    }
                } else {
                    // A null response shows no toast, so the only visible effect is that loading
                    // stops.
                    if (response != null) {
                        Tools.toast(owner.activity, response.getMessage(), 1);
                    }
                }
                break;
            }

            case 6: {
                // Handles a failed floor/unit filter request: it toasts the no-connection text
                // through the fragment's host activity and logs the error.
                FloorUnitFilterSubscriber owner = (FloorUnitFilterSubscriber) this.subscriber;
                Throwable e = (Throwable) this.value;
                Tools.toast(
                        owner.fragment.getActivity(),
                        owner.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                        1);
                Log.e("retrofitCall", "onError: " + e.getMessage());
                break;
            }

            default: {
                FloorUnitFilterSubscriber owner = (FloorUnitFilterSubscriber) this.subscriber;
                FloorUnitResponse response = (FloorUnitResponse) this.value;
                new Gson().toJson(response);

                // On status "200", the progress bar is hidden and the root is shown, and a
                // vertical list is built whose adapter also gets the fragment's isAddMore, type
                // and isAddMoreUnit. Any other status keeps the progress bar visible, hides the
                // root and toasts the message.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    owner.fragment.filterFloorUnitFragPs_bar.setVisibility(View.GONE);
                    owner.fragment.FilterFloorUnitFragLin_root.setVisibility(View.VISIBLE);
                    owner.fragment.filterFloorUnitFragRecyclerview_filterblock.setHasFixedSize(true);
                    owner.fragment.filterFloorUnitFragRecyclerview_filterblock.setLayoutManager(
                            new LinearLayoutManager(owner.fragment.getActivity()));
                    owner.fragment.filterFloorUnitFragRecyclerview_filterblock.setItemAnimator(
                            new DefaultItemAnimator());

                    FilterFoolUnitAdapter adapter = new FilterFoolUnitAdapter(
                            owner.fragment.getActivity(),
                            response,
                            owner.fragment.isAddMore,
                            owner.fragment.type,
                            owner.fragment.isAddMoreUnit);
                    owner.fragment.filterFloorUnitFragRecyclerview_filterblock.setAdapter(adapter);

                    adapter.setUpInterface(
                            new FloorUnitFilterClick(owner));
                } else {
                    owner.fragment.filterFloorUnitFragPs_bar.setVisibility(View.VISIBLE);
                    owner.fragment.FilterFloorUnitFragLin_root.setVisibility(View.GONE);
                    Tools.toast(
                            owner.fragment.getActivity(),
                            "" + response.getMessage(),
                            1);
                }
                break;
            }
        }
    }
}
