// Stand-in for com.youth.banner.Banner of Banner (youth5201314), which no registry serves: a
// ViewPager of images, shown through the given image loader, that loops and pages on by itself.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * With more than one image the pages loop: after the last image comes the first again, and the
 * banner moves to the next page every {@link #DELAY_MILLIS} while no finger is on it. The page
 * listener and the click listener get positions in the list given to setImages.
 */
public class Banner extends FrameLayout {
    /** Style without an indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Style with one dot per image, the dot of the image in view highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    private static final long DELAY_MILLIS = 2000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private int bannerStyle = CIRCLE_INDICATOR;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnBannerListener onBannerListener;
    /** Views of the pager's pages; with looping, a copy of the last image leads and of the first ends. */
    private final List<View> pages = new ArrayList<>();
    private int count;
    private int lastRealPosition = -1;
    private boolean started;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                int current = viewPager.getCurrentItem();
                if (current >= count + 1) {
                    // The copy of the first image is in view: go on from the first image itself.
                    viewPager.setCurrentItem(1, false);
                    current = 1;
                }
                viewPager.setCurrentItem(current + 1);
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new PageListener());
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The images, each handed to the image loader as it is. */
    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls;
        return this;
    }

    /** {@link #NOT_INDICATOR} or {@link #CIRCLE_INDICATOR}. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    /** Builds the pages from the images set so far, shows the first and starts paging on. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(autoPlay);
        count = images.size();
        pages.clear();
        int pageCount = count > 1 ? count + 2 : count;
        for (int page = 0; page < pageCount; page++) {
            final int position = toRealPosition(page);
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerListener != null) {
                        onBannerListener.OnBannerClick(position);
                    }
                }
            });
            pages.add(view);
        }
        buildIndicator();
        lastRealPosition = -1;
        viewPager.setAdapter(new PagesAdapter());
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        if (lastRealPosition == -1 && count > 0) {
            // The pager tells of no change when it already stood on that page.
            new PageListener().onPageSelected(viewPager.getCurrentItem());
        }
        started = true;
        postDelayed(autoPlay, DELAY_MILLIS);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (started) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(autoPlay);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(autoPlay);
                postDelayed(autoPlay, DELAY_MILLIS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    /** Index in the image list of a pager page. */
    private int toRealPosition(int page) {
        if (count <= 1) {
            return page;
        }
        return ((page - 1) % count + count) % count;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (bannerStyle != CIRCLE_INDICATOR || count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            indicator.addView(dot, params);
        }
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == realPosition ? Color.WHITE : 0x88888888);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Turns pager pages into image positions and jumps off the copies once a scroll ends. */
    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = toRealPosition(position);
            selectIndicator(realPosition);
            // A jump from a copy to the image itself is no new page.
            if (realPosition != lastRealPosition) {
                lastRealPosition = realPosition;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                int current = viewPager.getCurrentItem();
                if (current == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (current == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
