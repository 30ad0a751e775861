package com.zalnoro.activity;

import com.zalnoro.adapter.HomeMenuAdapter;
import com.zalnoro.adapter.ImageSliderInfiniteAdapter;
import com.zalnoro.fragment.AdvertismentDialogFragment;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.utils.FincasysDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One class implements several callback interfaces. target holds the captured object, and each method
 * casts it to the type its own caller supplied. Only onClick looks at classId. A target of the
 * wrong type throws ClassCastException.
 */
public final class MyActivityCallbackListener implements FincasysDialog.FincasysDialogListener, ImageSliderInfiniteAdapter.PagerClickInterface, TabLayoutMediator.TabConfigurationStrategy, HomeMenuAdapter.MenuClickInterFace {
    // Selects which captured callback runs in onClick.
    public final int classId;
    public final Object target;

    /**
     * Arguments are (target, id). This is the reverse of the constructors in the Runnable classes,
     * which take the id first.
     */
    public MyActivityCallbackListener(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public final void click(int i, SliderResponse.Slider slider) {
        SliderSubscriber sliderSubscriber = (SliderSubscriber) this.target;
        // A null slider item is ignored, so a click opens the advertisement dialog only for a real
        // entry.
        if (slider != null) {
            new AdvertismentDialogFragment(slider).show(sliderSubscriber.owner.getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void clickMenu(String menuTitle, String menuKey, int i, String menuIcon, String menuLink, HomeMenuResponse.Appmenu appmenu) {
        ((DashBoardPermissions) this.target).owner.checkCall(i, menuTitle, menuKey, menuIcon, menuLink, appmenu);
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        switch (this.classId) {
            // Id 0 expects target to be a MyActivity and routes the confirm click to the clear-all
            // request. Every other id expects target to be a FincasysDialog.
            case 0:
                MyActivity.clearActivityConfirmed((MyActivity) this.target, fincasysDialog);
                return;
            default:
                DashBoardActivity.dismissDialog((FincasysDialog) this.target, fincasysDialog);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Each tab shows the title at its position.
        tab.setText(((String[]) this.target)[i]);
    }
}
