/*
 * Backs a ViewPager with one inflated page per SlideItem, filling in its image, title and
 * subtitle. The page view itself is the key returned for each position, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.peltatia.vpn.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltatia.setu.vpn.freevpn.R;
import com.peltatia.vpn.model.SlideItem;

import java.util.List;

/**
 * The onboarding slides, one page each.
 */
public class SliderPagerAdapter extends PagerAdapter {
    private final List<SlideItem> slides;
    private final Context context;

    public SliderPagerAdapter(List<SlideItem> slides, Context context) {
        this.slides = slides;
        this.context = context;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with the container for its layout parameters but not attached, so the one
        // explicit addView below puts it in the pager.
        View page = LayoutInflater.from(context).inflate(R.layout.item_slide, container, false);
        SlideItem slide = slides.get(position);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(slide.getImage());
        ((TextView) page.findViewById(R.id.slide_title)).setText(slide.getTitle());
        ((TextView) page.findViewById(R.id.slide_sub_title)).setText(slide.getSubTitle());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
