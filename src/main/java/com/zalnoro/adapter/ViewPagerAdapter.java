/*
 * Supplies banner pages to a ViewPager; each page is an ImageView built in code, centre-cropped
 * and loaded through Tools.displayImageBanner. The page view itself is the key object that
 * instantiateItem returns. That is why isViewFromObject compares by identity and destroyItem casts
 * the object back to a View to remove it from the container.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalnoro.networkResponce.SliderResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/** Banner pages of a slider, one image each; a tap hands the page's slide to the listener. */
public class ViewPagerAdapter extends PagerAdapter {

    public interface SlideClick {
        void onClick(int position, SliderResponse.Slider slider);
    }

    private final Context context;
    private final List<SliderResponse.Slider> slides;
    /**
     * Set through setUpInterface and read only when a page is tapped.
     */
    private SlideClick slideClick;

    public ViewPagerAdapter(Context context, List<SliderResponse.Slider> slides) {
        this.context = context;
        this.slides = slides;
    }

    public void setUpInterface(SlideClick slideClick) {
        this.slideClick = slideClick;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Tools.displayImageBanner(context, image, slides.get(position).getSliderImageName());
        // The position is captured when the page is created, and the slide is fetched from the
        // list again at tap time.
        image.setOnClickListener(v -> slideClick.onClick(position, slides.get(position)));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
