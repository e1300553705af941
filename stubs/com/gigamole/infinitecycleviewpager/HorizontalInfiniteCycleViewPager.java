/*
 * Stand-in for Devlight's InfiniteCycleViewPager (com.github.devlight:infinitecycleviewpager), which is not served: a
 * ViewPager whose pages wrap around, so swiping past the last page shows the first again and the other way round.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's pages in an endless cycle, starting at its first page. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        CycleAdapter cycle = new CycleAdapter(adapter);
        super.setAdapter(cycle);
        setCurrentItem(cycle.firstPageInTheMiddle(), false);
    }

    /** Repeats the pages of the wrapped adapter many times over, each position standing for position % count. */
    private static class CycleAdapter extends PagerAdapter {
        private static final int LAPS = 1000;

        private final PagerAdapter pages;

        CycleAdapter(PagerAdapter pages) {
            this.pages = pages;
            pages.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int firstPageInTheMiddle() {
            int count = pages.getCount();
            return count > 1 ? (LAPS / 2) * count : 0;
        }

        private int page(int position) {
            return position % pages.getCount();
        }

        @Override
        public int getCount() {
            int count = pages.getCount();
            return count > 1 ? count * LAPS : count;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            pages.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, page(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, page(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            pages.setPrimaryItem(container, page(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            pages.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // A page index of the wrapped adapter names no single lap, so such a page is rebuilt.
            int position = pages.getItemPosition(object);
            return position >= 0 ? POSITION_NONE : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.getPageTitle(page(position));
        }

        @Override
        public float getPageWidth(int position) {
            return pages.getPageWidth(page(position));
        }
    }
}
