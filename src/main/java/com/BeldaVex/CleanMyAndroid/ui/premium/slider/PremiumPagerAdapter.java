/*
 * Supplies the pages of a premium slider from a fixed array of four SlideItem entries. Each page
 * inflates iap_item and fills it through SlideCardBinder. The page's View doubles as the key
 * ViewPager tracks: it is added in instantiateItem, matched in isViewFromObject and removed in
 * destroyItem. Since getItemPosition always answers POSITION_NONE, notifyDataSetChanged rebuilds
 * every page.
 */
package com.BeldaVex.CleanMyAndroid.ui.premium.slider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ui.premium.slider.card.SlideCardBinder;
import com.BeldaVex.CleanMyAndroid.ui.premium.slider.card.SlideCardBinder.SlideItem;
import com.base.context.ContextHelper;

public class PremiumPagerAdapter extends PagerAdapter {

    /**
     * Field initializers run when the adapter is constructed, so the slide texts are resolved
     * once; a later locale change needs a new adapter. All four slides share the same background
     * drawable.
     */
    private final SlideItem[] slides = {
        new SlideItem(R.drawable.premium_slide_2, R.drawable.ic_card_giftcard_white_48dp, ContextHelper.getString(R.string.premium_side_text_1)),
        new SlideItem(R.drawable.premium_slide_2, R.drawable.ic_security_black_48dp, ContextHelper.getString(R.string.premium_side_text_2)),
        new SlideItem(R.drawable.premium_slide_2, R.drawable.ic_important_devices_white_48dp, ContextHelper.getString(R.string.premium_side_text_3)),
            new SlideItem(R.drawable.premium_slide_2, R.drawable.ic_build_white_48dp, ContextHelper.getString(R.string.adblock_firewall)),
    };

    private LayoutInflater inflater;
    private boolean showAll;

    public PremiumPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starting false makes getCount report slides.length, which is 4.
        showAll = false;
    }

    @Override
    public int getCount() {
        return showAll ? 6 : slides.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged
        // instead of keeping the current views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the item view itself. With true it would return
        // the container, the addView below would not apply, and isViewFromObject would stop
        // matching.
        View view = inflater.inflate(R.layout.iap_item, container, false);
        // The position indexes the array directly, so it must be 0 to 3.
        SlideCardBinder.bindSlide(view, slides[position]);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem, so a page matches only its own view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the inflated View as the page key.
        container.removeView((View) object);
    }
}
