/*
 * Builds three lists of rows when the screen opens: societies from the stored id and name lists,
 * units from the stored unit reply and, for a primary member only, family members fetched from the
 * server. Each row is a text view inflated from one layout, marked with a check when it is the
 * current society or unit; current rows get no tap handler. Society switches and logout are handed
 * to the home screen held in Delegate.dashBoardActivity, and this screen closes even when that
 * reference is null. De-registration and a new primary member are server calls that share one
 * reply handler.
 */
package com.zalnoro.familyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.addMoreSociety.AddMoreFilterActivity;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.registration.SelectBlockRegistrationActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's accounts: the societies logged in to (a tap makes one current, "add society" logs
 * in to another), the member's units in this society (a tap on another unit de-registers it from
 * the member after a confirmation, "add unit" registers one more) and the family members of the
 * unit, any of whom can be made the primary member. A change on the server ends with RESULT_OK,
 * which makes the profile or the home fetch the units again. Logout leaves every society the member
 * logged in to. A member who is not the unit's primary member sees the societies, the units, the
 * add entries and logout only.
 */
public class SwitchPrimaryAccountActivity extends BaseActivityClass {

    /**
     * Row containers. Only the member list is cleared before it is filled, since societies and
     * units are filled once.
     */
    public LinearLayout switchAccountLinSocieties, switchAccountLinUnits, switchAccountLinMembers;
    public TextView switchAccountTvNoMembers;
    /** Making another member primary and de-registering a unit are the primary member's alone. */
    boolean primary;

    @Override
    public int getContentView() {
        return R.layout.activity_switch_primary_account;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        switchAccountLinSocieties = findViewById(R.id.switchAccountLinSocieties);
        switchAccountLinUnits = findViewById(R.id.switchAccountLinUnits);
        switchAccountLinMembers = findViewById(R.id.switchAccountLinMembers);
        switchAccountTvNoMembers = findViewById(R.id.switchAccountTvNoMembers);
        // Read once when the screen opens; it decides whether members are fetched and whether
        // other units can be tapped.
        primary = VariableBag.PRIMARY_ACCOUNT.equals(preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS));
        ((TextView) findViewById(R.id.switchAccountTvTitle)).setText(preferenceManager.getJSONKeyStringObject("family_members_primary_switch"));
        ((TextView) findViewById(R.id.switchAccountTvSocietyTitle)).setText(preferenceManager.getJSONKeyStringObject("my_societies"));
        ((TextView) findViewById(R.id.switchAccountTvUnitTitle)).setText(preferenceManager.getJSONKeyStringObject("my_units"));
        ((TextView) findViewById(R.id.switchAccountTvMemberTitle)).setText(preferenceManager.getJSONKeyStringObject("change_primary_member"));
        switchAccountTvNoMembers.setText(preferenceManager.getJSONKeyStringObject("no_members_available"));
        TextView addSociety = findViewById(R.id.switchAccountTvAddSociety);
        TextView addUnit = findViewById(R.id.switchAccountTvAddUnit);
        addSociety.setText(preferenceManager.getJSONKeyStringObject("add_society"));
        addUnit.setText(preferenceManager.getJSONKeyStringObject("add_unit"));
        findViewById(R.id.switchAccountIvBack).setOnClickListener(v -> finish());
        addSociety.setOnClickListener(v -> startActivity(new Intent(this, AddMoreFilterActivity.class)));
        // The extras mark this as adding a unit (isAddMoreUnit true, isAddMore and isSociety
        // false) to the current society, with the stored user type, base URL and API key.
        addUnit.setOnClickListener(v -> {
            Intent i = new Intent(this, SelectBlockRegistrationActivity.class);
            i.putExtra("societyId", preferenceManager.getSocietyId());
            i.putExtra("type", preferenceManager.getKeyValueString("userType"));
            i.putExtra("from", "1");
            i.putExtra("isAddMore", false);
            i.putExtra("isAddMoreUnit", true);
            i.putExtra("baseUrl", preferenceManager.getBaseUrl());
            i.putExtra("apiKey", preferenceManager.getApiKey());
            i.putExtra("isSociety", false);
            startActivity(i);
        });
        TextView logout = findViewById(R.id.switchAccountTvLogout);
        logout.setText(preferenceManager.getJSONKeyStringObject("logout"));
        logout.setOnClickListener(v -> confirmLogout());
        // Societies and units come from stored preferences and show at once; only the member list
        // waits on the network.
        showSocieties();
        showUnits();
        if (primary) {
            getMembers();
        } else {
            // A non-primary member gets no member request, so the member headings and empty text
            // are hidden rather than left blank.
            findViewById(R.id.switchAccountTvTitle).setVisibility(View.GONE);
            findViewById(R.id.switchAccountTvMemberTitle).setVisibility(View.GONE);
            switchAccountTvNoMembers.setVisibility(View.GONE);
        }
    }

    private TextView row(LinearLayout parent, String text, boolean current) {
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_switch_account, parent, false);
        row.setText(current ? text + " \u2713" : text);
        parent.addView(row);
        return row;
    }

    private void showSocieties() {
        // ids and names are parallel lists by index.
        ArrayList<String> ids = preferenceManager.getArrayList("societyIds");
        ArrayList<String> names = preferenceManager.getArrayList("societyNames");
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            boolean current = id.equals(preferenceManager.getSocietyId());
            // A society without a name at its index shows its id instead; e.g. with three ids and
            // two names, the third row shows its id.
            TextView row = row(switchAccountLinSocieties, i < names.size() ? names.get(i) : id, current);
            // The current society has no tap handler, so tapping its row does nothing.
            if (!current) {
                // id is captured per row. The home screen switches to it, and this screen closes
                // even when no home screen is registered, in which case nothing changes.
                row.setOnClickListener(v -> {
                    if (Delegate.dashBoardActivity != null) {
                        Delegate.dashBoardActivity.changeSociety(id);
                    }
                    finish();
                });
            }
        }
    }

    /** Logs the member out of every society (the home's logout chain), then the app starts again. */
    private void confirmLogout() {
        FincasysDialog dialog = new FincasysDialog(this, 0);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_you_want_to_logout"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("logout"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(d -> {
            d.dismiss();
            ArrayList<String> ids = preferenceManager.getArrayList("societyIds");
            // With no stored society list, only the current society is logged out.
            if (ids.isEmpty()) {
                ids.add(preferenceManager.getSocietyId());
            }
            if (Delegate.dashBoardActivity != null) {
                // indexSociety is set to the last position before the list goes to
                // logoutFromAllSociety; e.g. three ids give an index of 2.
                Delegate.dashBoardActivity.indexSociety = ids.size() - 1;
                Delegate.dashBoardActivity.logoutFromAllSociety(ids);
            }
            // The screen closes whether or not a home screen was there to log out.
            finish();
        });
        dialog.show();
    }

    private void showUnits() {
        MyUnitResponse units = preferenceManager.getObject("myUnitResponse", MyUnitResponse.class);
        // Without a stored unit reply, or with no unit list in it, the unit section stays empty.
        if (units == null || units.getUnits() == null) {
            return;
        }
        for (MyUnitResponse.Unit unit : units.getUnits()) {
            // The unit id is turned into text to compare with the stored current unit id; e.g.
            // unit 42 matches "42".
            boolean current = String.valueOf(unit.getUnitId()).equals(preferenceManager.getUnitId());
            TextView row = row(switchAccountLinUnits, unit.getBlockName() + "-" + unit.getUnitName() + " (" + unit.getSocietyName() + ")", current);
            // Only a primary member can de-register, and the current unit has no handler, so for
            // other members no unit row reacts to a tap.
            if (!current && primary) {
                row.setOnClickListener(v -> confirmDeRegister(unit));
            }
        }
    }

    private void confirmDeRegister(MyUnitResponse.Unit unit) {
        FincasysDialog dialog = new FincasysDialog(this, 4);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_de_register_unit"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("de_register"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(d -> {
            d.dismiss();
            tools.showLoading();
            // Sends the society, the unit and that unit row's user id together with the logged-in
            // user's id.
            getCallSociety().deRegisterUnit("deRegisterUnit", preferenceManager.getSocietyId(), unit.getUnitId(),
                            preferenceManager.getRegisteredUserId(), unit.getUserId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeSubscriber());
        });
        dialog.show();
    }

    private void getMembers() {
        getCallSociety().getOtherFamilyMember("getOtherFamilyMmeber", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        "", preferenceManager.getKeyValueString(VariableBag.USER_TYPE), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FamilyMemberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(SwitchPrimaryAccountActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FamilyMemberResponse response) {
                        // Rows are cleared first, so a repeated reply does not add the members
                        // twice.
                        switchAccountLinMembers.removeAllViews();
                        // A null reply, a failure status or a missing or empty list shows the "no
                        // members" text instead of rows.
                        boolean any = response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus())
                                && response.getMember() != null && !response.getMember().isEmpty();
                        switchAccountTvNoMembers.setVisibility(any ? View.GONE : View.VISIBLE);
                        if (!any) {
                            return;
                        }
                        for (FamilyMemberResponse.Member member : response.getMember()) {
                            String name = member.getUserFirstName() + " " + member.getUserLastName();
                            // member and name are captured per row, so each confirmation names and
                            // sends its own member.
                            row(switchAccountLinMembers, name, false).setOnClickListener(v -> confirmPrimary(member, name));
                        }
                    }
                });
    }

    private void confirmPrimary(FamilyMemberResponse.Member member, String name) {
        FincasysDialog dialog = new FincasysDialog(this, 3);
        // The title is the translated prompt and the member's name, joined by a space.
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("make_primary_member") + " " + name);
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(d -> {
            d.dismiss();
            tools.showLoading();
            // Sends the current society, unit, user id and user name with the chosen member's user
            // id.
            getCallSociety().changePrimaryMember("setNewPrimaryMember", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                            preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(), member.getUserId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeSubscriber());
        });
        dialog.show();
    }

    /** Reply of a de-registration or a primary member change: done, the profile fetches the units again. */
    private class ChangeSubscriber extends Subscriber<CommonResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The loading view shown before the request is hidden on error too, and the screen
            // stays open.
            tools.stopLoading();
            Tools.toast(SwitchPrimaryAccountActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }

        @Override
        public void onNext(CommonResponse response) {
            tools.stopLoading();
            // Only the success code closes with RESULT_OK. Any other status keeps the screen and
            // its lists as they were and shows the server message.
            if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                Tools.toast(SwitchPrimaryAccountActivity.this, response.getMessage(), VariableBag.SUCCESS);
                setResult(RESULT_OK);
                finish();
            } else {
                Tools.toast(SwitchPrimaryAccountActivity.this, response.getMessage(), VariableBag.ERROR);
            }
        }
    }
}
