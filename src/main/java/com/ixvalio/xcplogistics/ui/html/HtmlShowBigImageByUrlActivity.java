/*
 * Shows a full-screen, swipeable gallery of images from a list of URLs passed in the intent, with
 * an optional "n/total" counter. initUI reads the extras and hands the list to ImagePagerAdapter,
 * which creates one ImageDetailFragment per URL. Each fragment keeps its URL and name in its
 * arguments and loads the image with Glide into a zoomable PhotoView. Tapping the image closes the
 * activity. The counter is set once for the start position and then updated from the pager's
 * page-selected callback.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.widget.HackyViewPager;

import java.util.ArrayList;

public class HtmlShowBigImageByUrlActivity extends BaseActivity {
    @BindView(R.id.pager)
    HackyViewPager mPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.ll_root_view)
    FrameLayout llRootView;
    /**
     * Zero-based index of the image shown first, read from EXTRA_IMAGE_INDEX with a default of 0.
     */
    private int pagerPosition;

    /**
     * Key for a CharSequence ArrayList of image URLs. EXTRA_IMAGE_INDEX picks the start item,
     * EXTRA_IS_SHOW_INDICATOR (default true) toggles the counter, and EXTRA_SHOP_NAME is passed on
     * to every page.
     */
    public static final String EXTRA_IMAGE_URLS = "imgList";

    public static final String EXTRA_IMAGE_INDEX = "position";
    public static final String EXTRA_IS_SHOW_INDICATOR = "image_is_show_indicator";
    public static final String EXTRA_SHOP_NAME = "image_is_show_shop_name";
    private static final String STATE_POSITION = "STATE_POSITION";
    private void initUI() {
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        boolean isShowIndicator = getIntent().getBooleanExtra(EXTRA_IS_SHOW_INDICATOR, true);
        ArrayList<CharSequence> fileKeyList = getIntent().getCharSequenceArrayListExtra(
                EXTRA_IMAGE_URLS);
        if (fileKeyList == null || fileKeyList.size() < 1) {
            finish();
        }
        String shopName = getIntent().getStringExtra(EXTRA_SHOP_NAME);
        LogUtil.logInfo("shopName---"+shopName);
        mPager = findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),
                fileKeyList, shopName);
        mPager.setAdapter(mAdapter);
        indicator = findViewById(R.id.indicator);

        if (isShowIndicator) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        // The counter is one-based: opening index 2 of a five-item list shows "3/5".
        CharSequence text = String.format("%1$d/%2$d", pagerPosition + 1,
                mPager.getAdapter().getCount());
        indicator.setText(text);
        // setOnPageChangeListener keeps a single listener. Only onPageSelected does any work here,
        // rewriting the counter for the newly selected page.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                CharSequence text = String.format("%1$d/%2$d", position + 1,
                        mPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the requested image once the adapter holds the list; the counter text for this
        // index was already set above.
        mPager.setCurrentItem(pagerPosition);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_show_big_image_by_url);
        ButterKnife.bind(this);
        fullScreen(this);
        initUI();
    }

    /**
     * FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves
     * state for the rest, so a long list does not hold every image at once.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<CharSequence> fileList;
        public String shopName;
        public ImagePagerAdapter(FragmentManager fm, ArrayList<CharSequence> fileList,String shopName) {
            super(fm);
            this.fileList = fileList;
            this.shopName = shopName;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the URL at its position as a string, plus the shared name.
            return ImageDetailFragment.newInstance(fileList.get(position).toString(),shopName);
        }

    }
    /**
     * Public, static and built through a factory, so the system can recreate it from its arguments
     * without a reference to the enclosing activity.
     */
    public static class ImageDetailFragment extends Fragment {
        private String mImageUrl;
        private PhotoView mImageView;
        private String shopName;

        public static ImageDetailFragment newInstance(String imageUrl, String shopName) {
            final ImageDetailFragment f = new ImageDetailFragment();

            // The values travel in the arguments bundle, which is kept when the fragment is
            // recreated, rather than in fields set by the caller.
            final Bundle args = new Bundle();
            args.putString("url", imageUrl);
            args.putString("shopName", shopName);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Loading waits until onActivityCreated; by then onCreateView has assigned mImageView.
            LogUtil.logInfo("---------------------shop"+shopName);
            // The same placeholder image appears while loading, when the URL is null (fallback)
            // and when loading fails (error).
            RequestOptions options = new RequestOptions()
                    // 图片正在加载中设置的图片
                    .placeholder(R.mipmap.pic_zhanweitu_ldf)
                    .fallback(R.mipmap.pic_zhanweitu_ldf)
                    // 图片找不到或者是加载错误的时候设置的图片
                    .error(R.mipmap.pic_zhanweitu_ldf);
            // Glide.with(this) ties the request to the fragment's lifecycle, so the load pauses
            // and is cleared along with the page.
            Glide.with(this)
                    .load(mImageUrl)
                    .apply(options)
                    .into(mImageView);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reads back what newInstance stored. Without arguments both values stay null, and
            // Glide then shows the fallback image.
            mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
            shopName = getArguments() != null ? getArguments().getString("shopName") : null;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View v = inflater.inflate(R.layout.fragment_image_detail, container, false);
            mImageView = v.findViewById(R.id.image);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the image closes the whole gallery, not just this page.
                    getActivity().finish();
                }
            });
            return v;
        }
    }
}
