package com.zalnoro.selectsociety;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.addMoreSociety.AddMoreFilterActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.Tools;

/**
 * The country, state and city filter of the society selection. It is AddMoreFilterActivity (same
 * layout, fields and pickers); only Next differs: it opens SelectSocietyActivity with the three
 * ids. FilterActivity_ViewBinding binds the views and Next, so the three pickers are wired here.
 */
public class FilterActivity extends AddMoreFilterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Delegate.filterActivity = this;
        filterActivityLinCountry.setOnClickListener(v -> lin_country());
        filterActivityLinState.setOnClickListener(v -> lin_state());
        filterActivityLinCity.setOnClickListener(v -> lin_city());
    }

    @Override
    public void click() {
        if (countryId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_country"), 1);
        } else if (stateId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"), 1);
        } else if (cityId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"), 1);
        } else {
            Intent i = new Intent(this, SelectSocietyActivity.class);
            i.putExtra("countryId", countryId);
            i.putExtra("stateId", stateId);
            i.putExtra("cityId", cityId);
            i.putExtra("isFromSetting", false);
            startActivity(i);
        }
    }
}
