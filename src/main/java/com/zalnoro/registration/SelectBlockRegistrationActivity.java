/*
 * Shows the block list that comes before the member registration form. onViewReady reads the
 * society, connection and flow flags from the launching intent and, when extras are present, calls
 * initCode to request the society's blocks and hand the reply to SelectBlockSubscriber. Handling
 * that reply either fills this screen's list or, for a single block, opens
 * PrimaryUserRegistrationActivity directly. setUpData opens the same form for a chosen floor and
 * unit, forwarding the stored values, then closes this screen.
 */
package com.zalnoro.registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.networkResponce.FloorUnitResponse;
import com.zalnoro.utils.Tools;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class SelectBlockRegistrationActivity extends BaseActivityClass {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.selectBlockActivitySelectblockrecycler)
    public RecyclerView selectBlockActivitySelectblockrecycler;
    @BindView(R.id.selectBlockActivityPs_bar)
    @SuppressLint({})
    public ProgressBar selectBlockActivityPs_bar;
    @BindView(R.id.selectBlockActivityTv_no_data)
    @SuppressLint({})
    public TextView selectBlockActivityTv_no_data;


    // Values copied from the intent extras and forwarded unchanged to the registration form. type
    // and userType are both read from the "type" extra.
    public String societyId, type, from, baseUrl, apiKey;
    public String userType;
    SelectBlockAdapter selectBlockAdapter;
    public String strData = " ";
    // The field starts as true, but onViewReady reads it with a default of false, so an intent
    // without "isSociety" sets it to false.
    boolean isSociety = true;
    public String societyIdStr;
    public String societyAddress;
    // Set by the single-block reply path and forwarded as the blockId and blockName extras by
    // setUpData.
    public String blockId1, blockName1;
    boolean isAddMoreUnit = false;
    boolean isAddMore = false;
    @Override
    public int getContentView() {
        return R.layout.activity_select_block;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);
        // setSupportActionBar runs first, so the action bar exists when requireNonNull checks it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("select") + " " + preferenceManager.getJSONKeyStringObject("block"));

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested, and the screen keeps its layout's initial state.
        if (extras != null) {
            societyId = extras.getString("societyId");
            userType = extras.getString("type");
            from = extras.getString("from");
            baseUrl = extras.getString("baseUrl");
            apiKey = extras.getString("apiKey");
            societyAddress = extras.getString("societyAddress", "");
            isAddMore = extras.getBoolean("isAddMore", false);
            isAddMoreUnit = extras.getBoolean("isAddMoreUnit", false);
            isSociety = extras.getBoolean("isSociety", false);
            societyIdStr = extras.getString("societyId");
            selectBlockActivityPs_bar.setVisibility(View.VISIBLE);
            selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
            selectBlockActivityTv_no_data.setVisibility(View.GONE);
            baseUrl = extras.getString("baseUrl");
            apiKey = extras.getString("apiKey");
            type = extras.getString("type");
            initCode();
        }
    }

    private void initCode() {
        selectBlockActivityPs_bar.setVisibility(View.VISIBLE);
        selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
        // The call passes the method name "getBlocks", the platform "android", the society id and
        // the language id. Results are observed on a new thread rather than the main thread, so
        // the subscriber must move any view updates onto the UI thread.
        getCallSocietyWithCustomValue(baseUrl, apiKey).getBlockList("getBlocks", "android", societyIdStr, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                // The reply handlers are the shared Runnables SelectBlockSubscriber posts (the
                // anonymous subscriber they cast to had a compiler name).
                .subscribe(new SelectBlockSubscriber(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow hides the soft keyboard before finishing; the superclass still receives
        // the event.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(SelectBlockRegistrationActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // The BlockId argument is sent as "BlockNo", while blockId and blockName come from the stored
    // fields. unitData goes through a Bundle as a Serializable, and finish() removes this screen
    // from the back stack.
    public void setUpData(String BlockId, String FloorId, String UnitId, FloorUnitResponse.Unit unitData) {
        Intent intent = new Intent(SelectBlockRegistrationActivity.this, PrimaryUserRegistrationActivity.class);
        intent.putExtra("BlockNo", BlockId);
        intent.putExtra("blockId", blockId1);
        intent.putExtra("blockName", blockName1);
        intent.putExtra("floorId", FloorId);
        intent.putExtra("unitId", UnitId);
        intent.putExtra("isFamily", false);
        intent.putExtra("societyId", societyId);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("apiKey", apiKey);
        intent.putExtra("isAddMore", isAddMore);
        intent.putExtra("isAddMoreUnit", isAddMoreUnit);
        intent.putExtra("isSociety", isSociety);
        intent.putExtra("societyAddress", societyAddress);
        intent.putExtra("open_member_registration", societyAddress);
        Bundle bundle = new Bundle();
        bundle.putSerializable("unitData", unitData);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void setUpDataFamily(String BlockId, String FloorId, String UnitId, FloorUnitResponse.Unit unitData) {
    }

    public void setUpDataTenantOnly(String BlockId, String FloorId, String UnitId, FloorUnitResponse.Unit unitData) {
    }

    public void setUpDataOwnerFamily(String BlockId, String FloorId, String UnitId, FloorUnitResponse.Unit unitData) {
    }


}
