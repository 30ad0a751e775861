/*
 * Supplies the pages of a looping photo pager from a list of facility photos. Each page inflates
 * one shared layout, hides its date label and loads the photo into its image view. The isInfinite
 * flag goes to the looping base adapter unchanged.
 */
package com.zalnoro.facility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnoro.R;
import com.zalnoro.loopingviewpager.LoopingPagerAdapter;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The photo slider of FacilityDetails: one page a facility photo; a tap reports the photo to the
 * listener given with setUpInterface.
 */
public class FacilitySliderInfiniteAdapter extends LoopingPagerAdapter<FacilityFullDetailsResponse.FacilityPhoto> {

    public interface PagerClickInterface {
        void click(int position, FacilityFullDetailsResponse.FacilityPhoto photo);
    }

    private PagerClickInterface pagerClickInterface;

    public FacilitySliderInfiniteAdapter(Context context, List<FacilityFullDetailsResponse.FacilityPhoto> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    /**
     * The listener may be set or replaced at any time; taps read it when they happen, not when the
     * page is bound.
     */
    public void setUpInterface(PagerClickInterface pagerClickInterface) {
        this.pagerClickInterface = pagerClickInterface;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.custom_layout, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        ImageView imageView = convertView.findViewById(R.id.imageView);
        // The shared page layout carries a date label that photo pages do not use, so it is hidden
        // on every bind.
        convertView.findViewById(R.id.tv_dateView).setVisibility(View.GONE);
        Tools.displayImageBanner(context, imageView, itemList.get(listPosition).getFacilityImage());
        imageView.setOnClickListener(v -> {
            // Without a listener a tap does nothing.
            if (pagerClickInterface != null) {
                pagerClickInterface.click(listPosition, itemList.get(listPosition));
            }
        });
    }
}
