/*
 * Shows a four-page swipeable tutorial whose pages are built by an inner PagerAdapter from two
 * parallel resource arrays. onCreate first copies the passport number, expiry date and birth date
 * from the starting intent into fields, and only then attaches the adapter, so those values are in
 * place before any page button can be pressed. Each page has its own Next and Previous buttons,
 * which move the shared ViewPager one page at a time. Next on the last page opens
 * NFCScannerActivity with the three passport values, and Previous on the first page opens
 * PassportInputActivity.
 */
package au.com.brisaren.mridv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NFCTutorialActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Builds each page view on demand and uses that view itself as the page key, which is why
     * isViewFromObject compares identity and destroyItem casts the key back to a View.
     */
    private class TutorialPagerAdapter extends PagerAdapter {

        /**
         * Titles and images are paired by index, so both arrays must keep the same length and
         * order; getCount follows the title array.
         */
        private int[] mPageTitles = {
                R.string.tutorial_page_1_title,
                R.string.tutorial_page_2_title,
                R.string.tutorial_page_3_title,
                R.string.tutorial_page_4_title
        };
        private int[] mPageImages = {
                R.drawable.tutorial_page_1,
                R.drawable.tutorial_page_2,
                R.drawable.tutorial_page_3,
                R.drawable.tutorial_page_4
        };

        @Override
        public int getCount() {
            return mPageTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(NFCTutorialActivity.this);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_tutorial,
                    container, false);
            TextView title = layout.findViewById(R.id.title);
            title.setText(mPageTitles[position]);
            ImageView image = layout.findViewById(R.id.image);
            image.setImageResource(mPageImages[position]);
            layout.findViewById(R.id.next_button)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the pager's current page at click time rather than the
                            // position this page was built for; 3 is the last index while there
                            // are four pages, so adding or removing pages needs this number to
                            // follow.
                            if (mViewPager.getCurrentItem() == 3) {
                                Intent intent = new Intent(
                                        mContext, NFCScannerActivity.class);
                                Bundle bundle = new Bundle();
                                // The extra names match the ones onCreate reads, so the three
                                // values pass through unchanged.
                                bundle.putString("passport_number", passportNumber);
                                bundle.putString("passport_expiry", passportExpiry);
                                bundle.putString("passport_dob", passportDob);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // Passing false jumps to the next page without the scroll
                                // animation.
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                            }
                        }
                    });

            layout.findViewById(R.id.previous_button)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Page 0 is the first page, so Previous there leaves the tutorial
                            // instead of moving back.
                            if (mViewPager.getCurrentItem() == 0) {
                                Intent intent = new Intent(
                                        mContext, PassportInputActivity.class);
                                startActivity(intent);
                            } else {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                            }
                        }
                    });
            // A PagerAdapter must add the page to the container itself in instantiateItem;
            // destroyItem later removes the same view.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Holds the activity for building intents inside anonymous listeners, where this would refer
     * to the listener.
     */
    Context mContext = this;

    String userId;
    String passportNumber;
    String passportExpiry;
    String passportDob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        // setTheme runs before super.onCreate and setContentView so the layout is inflated with
        // this theme.
        setTheme(R.style.Theme_OneClickVerify);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        passportNumber = intent.getStringExtra("passport_number");
        passportDob = intent.getStringExtra("passport_dob");
        passportExpiry = intent.getStringExtra("passport_expiry");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfctutorial);

        // Locate the ViewPager in the layout
        mViewPager = findViewById(R.id.view_pager);
        // Set the PagerAdapter that supplies the pages to the ViewPager
        mPagerAdapter = new TutorialPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {


            }

        });
    }
}
