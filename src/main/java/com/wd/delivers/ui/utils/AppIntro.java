/*
 * Activity that pages through a list of tour-guide slides passed in the launching Intent, then
 * moves on to the next screen. onCreate reads the list and the redirect flag from the extras and
 * binds SlideAdapter to the ViewPager. It also redraws the page dots and button labels on every
 * page change. Skip, Back, and Next on the last page all end in launchNextScreen. That method
 * either marks the intro as shown and routes by role, or returns to MainActivity.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.IntroBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.apptourModel.TourGuide;
import com.wd.delivers.ui.signup.ControlTowerLocation;
import com.wd.delivers.ui.signup.WarehouseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends Activity {

    public IntroBinding binding;
    /**
     * Raw list of TourGuide items, cast on each use; its size drives the pager count, the number
     * of dots and the last-page check.
     */
    public List guideList = new ArrayList<>();
    /**
     * The value 0 selects the first-run path in launchNextScreen; any other value returns to
     * MainActivity.
     */
    public String redirect = "";
    public Context context;
    public UserSession prefs;

    /**
     * Rebuilt from scratch on every page change.
     */
    public TextView[] dots;
    public SlideAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = IntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = AppIntro.this;
        prefs = new UserSession(context);

        // Lets the layout extend under the status bar, so with the transparent status bar set
        // later the slide background shows behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        // The Intent must carry extras with guideList and redirect; with no extras the bundle is
        // null and the reads below throw.
        Bundle bundle = intent.getExtras();
        guideList = (List) bundle.getSerializable("guideList");
        redirect = bundle.getString("redirect");

        pagerAdapter = new SlideAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                // For three slides, position 2 is the last: Next reads Finish and Skip is hidden.
                // Moving back to position 0 or 1 restores both.
                if (position == guideList.size() - 1) {
                    binding.btnNext.setText(getString(R.string.label_finish));
                    binding.btnSkip.setVisibility(View.GONE);
                } else {
                    binding.btnNext.setText(getString(R.string.label_next));
                    binding.btnSkip.setVisibility(View.VISIBLE);
                }
            }
        });

        // Draws the dots for page 0 before any page change fires.
        updateDots(0);
        setTransparentStatusBar();
        binding.btnSkip.setOnClickListener(this::onSkipClicked);
        binding.btnNext.setOnClickListener(this::onNextClicked);
    }

    private void onSkipClicked(View view) {
        launchNextScreen();
    }

    @Override
    public void onBackPressed() {
        launchNextScreen();
    }

    private void onNextClicked(View unused) {
        // With three slides, Next on page 1 moves to 2. Next on page 2 gives 3, which is not below
        // the size, so the intro ends.
        int current = getNextPosition();
        if (current < guideList.size()) {
            binding.viewPager.setCurrentItem(current);
        } else {
            launchNextScreen();
        }
    }

    /**
     * Clears the container and recreates one TextView per slide on each call, so only one set of
     * dots is ever shown. currentPage indexes both color arrays, so each array needs an entry for
     * every page index.
     */
    public final void updateDots(int currentPage) {
        dots = new TextView[guideList.size()];
        // array_dot_active
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        // array_dot_inactive
        int[] colorsInActive = getResources().getIntArray(R.array.array_dot_inactive);

        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInActive[currentPage]);
            binding.layoutDots.addView(dots[i]);
        }
        // The length check keeps an empty guide list from indexing into an empty array.
        if (dots.length > 0) dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    public final void setTransparentStatusBar() {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final int getNextPosition() {
        return binding.viewPager.getCurrentItem() + 1;
    }

    public final void launchNextScreen() {
        try {
            // Redirect "0" marks the intro as seen and continues to the role's next screen
            if (redirect.equalsIgnoreCase("0")) {
                prefs.setAppIntroShown(true);
                // Operations role continues to the control tower location screen
                if (prefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_wd))) {
                    Intent intent = new Intent(context, ControlTowerLocation.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(context, WarehouseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                // Finishing removes the intro, so Back from the next screen does not return to it.
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each page's key object is its own inflated view: instantiateItem returns the view,
     * isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    public class SlideAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.intro_slide, container, false);
            // The view is added before binding, so a failure in the try still leaves a page in the
            // pager, holding only the fields set before the exception.
            container.addView(view);
            try {
                ImageView imgProfile = view.findViewById(R.id.img_slide_login);
                // Color.parseColor throws on a code it cannot parse, and the catch then skips the
                // texts and image for this slide.
                view.findViewById(R.id.ll_background).setBackgroundColor(Color.parseColor(((TourGuide) guideList.get(position)).getColorCode()));
                ((TextView) view.findViewById(R.id.tv_login_title)).setText(((TourGuide) guideList.get(position)).getImageTitle());
                ((TextView) view.findViewById(R.id.tv_login_desc)).setText(((TourGuide) guideList.get(position)).getImageDescription());
                final ProgressBar progressBar = view.findViewById(R.id.progress);
                progressBar.setVisibility(View.VISIBLE);

                // Disk and memory caching are both off, so the image is downloaded again each time
                // the pager recreates this page.
                Glide.with(context)
                        .load(((TourGuide) guideList.get(position)).getImageUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide carry on with its normal handling of
                                // the target after the progress bar is hidden.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imgProfile);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return view;
        }

        @Override
        public int getCount() {
            return guideList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
