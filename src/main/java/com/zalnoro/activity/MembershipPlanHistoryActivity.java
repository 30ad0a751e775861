/*
 * Screen for membership plan history. getContentView gives the base class the layout to inflate,
 * and four views are bound by annotation. onViewReady only delegates to BaseActivityClass, so the
 * list, empty-state text and icon are not filled in this class.
 */
package com.zalnoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;

public class MembershipPlanHistoryActivity extends BaseActivityClass {

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.noData)
    public TextView textView;
    @BindView(R.id.recyler_history)
    public RecyclerView recyler_history;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);


    }

    public int getContentView() {
        return R.layout.activity_membership_plan_history;
    }
}
