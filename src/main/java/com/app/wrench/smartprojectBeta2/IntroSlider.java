/*
 * Runs a one-time walkthrough. onCreate moves the slide views out of their layout container into
 * an array, and the pager adapter hands those same view objects to the pager. Every page change,
 * whether by swipe or by Next, goes through showPage, which rebuilds the dot row and the button
 * labels. Each way out, Skip or Next on the last slide, ends in finishIntro, which writes the
 * flag, opens the server selection screen and finishes this activity.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Intro slides shown on the first run. The slides are the children of intro_slides in the layout;
 * they are taken out of it and paged by the ViewPager. Skip and Done save "Intro" in "mypref", so
 * MainActivity goes straight to SelectServer next time, and open SelectServer.
 */
public class IntroSlider extends AppCompatActivity implements View.OnClickListener {

    public static final String mypreference = "mypref";
    ViewPager intro_view_pager;
    LinearLayout intro_dots;
    Button btn_intro_skip, btn_intro_next;
    View[] slides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        intro_view_pager = findViewById(R.id.intro_view_pager);
        intro_dots = findViewById(R.id.intro_dots);
        btn_intro_skip = findViewById(R.id.btn_intro_skip);
        btn_intro_next = findViewById(R.id.btn_intro_next);

        ViewGroup intro_slides = findViewById(R.id.intro_slides);
        // The children are copied out before removeAllViews because a view can have only one
        // parent; the pager's addView in instantiateItem would throw if a slide were still
        // attached to intro_slides.
        slides = new View[intro_slides.getChildCount()];
        for (int i = 0; i < slides.length; i++) {
            slides[i] = intro_slides.getChildAt(i);
        }
        intro_slides.removeAllViews();

        intro_view_pager.setAdapter(new IntroPagerAdapter());
        intro_view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        btn_intro_skip.setOnClickListener(this);
        btn_intro_next.setOnClickListener(this);
        // ViewPager does not call onPageSelected for the initial page, so the first dot row and
        // the button labels are drawn here.
        showPage(0);
    }

    // Marks the current dot and turns Next into Done on the last slide, where Skip is hidden.
    void showPage(int position) {
        // The dot row is cleared and rebuilt on each call, with one dot per slide. With 3 slides
        // and position 1, the second dot is white and the other two use the semi-transparent
        // color.
        intro_dots.removeAllViews();
        for (int i = 0; i < slides.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            dot.setTextSize(30);
            dot.setPadding(6, 0, 6, 0);
            dot.setTextColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            intro_dots.addView(dot);
        }
        boolean last = position == slides.length - 1;
        btn_intro_next.setText(last ? "Done" : "Next");
        btn_intro_skip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Next advances only while a later slide exists. Next on the last slide (labelled Done)
        // and Skip both fall through to finishIntro. With 4 slides, Next on item 2 moves to item
        // 3, and Next on item 3 finishes.
        if (view.getId() == R.id.btn_intro_next && intro_view_pager.getCurrentItem() < slides.length - 1) {
            intro_view_pager.setCurrentItem(intro_view_pager.getCurrentItem() + 1);
        } else {
            finishIntro();
        }
    }

    void finishIntro() {
        SharedPreferences sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("Intro", "1");
        editor.apply();
        startActivity(new Intent(IntroSlider.this, SelectServer.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Finishing removes the intro from the back stack, so Back from SelectServer does not
        // return here.
        finish();
    }

    /**
     * The pages are the prebuilt slide views, so instantiateItem returns the view itself as the
     * page key, which is why isViewFromObject compares by identity. destroyItem only detaches the
     * view; it stays in slides and is added again when the user swipes back to it.
     */
    class IntroPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(slides[position]);
            return slides[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
