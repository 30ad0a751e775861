/*
 * Fetches the plan list on every resume and rebuilds a two-page ViewPager2 with tabs from the
 * response. onCreate only sets fixed texts. onResume calls getPlanDetails, which builds a REST
 * service, runs the call on io and switches to the UI thread before touching views. showPlans
 * creates fresh fragments for the on-sale and purchased lists, swaps the pager adapter, attaches a
 * new tab mediator and returns to the page that was open.
 */
package com.zalnoro.property.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalnoro.R;
import com.zalnoro.databinding.ActivityPropertyPlansBinding;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.property.fragment.PropertyAllPlansFragment;
import com.zalnoro.property.fragment.PropertyMyPlanFragment;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The point plans of the property module in two tabs: the plans on sale (bought through the
 * payment screen) and the plans the builder bought. It reloads on every resume, so a finished
 * purchase shows up on return.
 */
public class PropertyPlansActivity extends AppCompatActivity {

    public ActivityPropertyPlansBinding binding;
    public PreferenceManager preferenceManager;
    /**
     * Kept so the old mediator can be detached before a new one attaches to the same tabs and
     * pager on a reload.
     */
    private TabLayoutMediator tabMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_plans);
        preferenceManager = new PreferenceManager(this);
        binding.txtTitle.setText(preferenceManager.getJSONKeyStringObject("buy_plan"));
        binding.txtNoData.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first load as well.
        getPlanDetails();
    }

    public void getPlanDetails() {
        binding.progress.setVisibility(View.VISIBLE);
        // A member status of "0" sends the registered user id; any other status sends the stored
        // parent id.
        String userId = preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0") ? preferenceManager.getRegisteredUserId() : preferenceManager.getKeyValueString(VariableBag.PARENT_ID);
        // A new service is created for each request from the stored base URL and key.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), VariableBag.MAIN_KEY)
                .GetPlanDetails("getPlanList", preferenceManager.getSocietyId(), userId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<GetPlanDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            binding.progress.setVisibility(View.GONE);
                            // On failure the no-data panel is shown, but a pager filled by an
                            // earlier load keeps its pages.
                            binding.lnNoData.setVisibility(View.VISIBLE);
                            Tools.toast(PropertyPlansActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(GetPlanDetailsResponse response) {
                        runOnUiThread(() -> {
                            binding.progress.setVisibility(View.GONE);
                            // Only a status equal to SUCCESS_CODE (case ignored) builds the tabs;
                            // any other status shows the server's message instead.
                            if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                                binding.lnNoData.setVisibility(View.GONE);
                                showPlans(response);
                            } else {
                                binding.lnNoData.setVisibility(View.VISIBLE);
                                Tools.toast(PropertyPlansActivity.this, response.getMessage(), VariableBag.ERROR);
                            }
                        });
                    }
                });
    }

    private void showPlans(GetPlanDetailsResponse response) {
        // Null lists in the response become empty lists, so each fragment always gets a list.
        PropertyAllPlansFragment allPlans = new PropertyAllPlansFragment(response.getPlans() == null ? new ArrayList<>() : response.getPlans());
        PropertyMyPlanFragment myPlans = new PropertyMyPlanFragment(response.getMyPlan() == null ? new ArrayList<>() : response.getMyPlan());
        // Read before the adapter swap and applied at the end. A user who was on page 1, my plan,
        // stays there after a reload.
        int current = binding.vpPlans.getCurrentItem();
        // A new adapter on each load; it returns the two fragment instances built above, one per
        // position.
        binding.vpPlans.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? allPlans : myPlans;
            }

            @Override
            public int getItemCount() {
                // Always two pages: position 0 is all plans and 1 is my plan, the same order the
                // tab titles below use.
                return 2;
            }
        });
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(binding.tabPlans, binding.vpPlans, (tab, position) ->
                tab.setText(preferenceManager.getJSONKeyStringObject(position == 0 ? "all_plans" : "my_plan")));
        tabMediator.attach();
        // The false argument switches to the page without a scroll animation.
        binding.vpPlans.setCurrentItem(current, false);
    }
}
