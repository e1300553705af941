/*
 * Sets up a screen with a toolbar and a two-page ViewPager linked to tabs. Page 0 shows the
 * uninstaller fragment and page 1 the assistant fragment. The toolbar's home arrow acts like the
 * back button.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.manager.fragment.AssistantFragment;
import com.BeldaVex.CleanMyAndroid.activity.manager.fragment.UninstallerFragment;

/**
 * Hosts the app manager's two pages: the uninstaller list and the app assistant.
 */
public class AppManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // setSupportActionBar must run first, because getSupportActionBar in the next two lines
        // returns the toolbar only after it is installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.tool_app_manager_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the assistant. FragmentPagerAdapter calls
                // getItem only when the fragment manager holds no fragment for that page.
                return position == 0 ? UninstallerFragment.newInstance() : AssistantFragment.newInstance();
            }

            @Override
            public int getCount() {
                // Must match the two branches in getItem and getPageTitle. A larger count would
                // repeat the assistant page.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager below reads these titles to label the tabs.
                return getString(position == 0 ? R.string.tab_uninstaller : R.string.tab_assistant);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Returning true consumes the
        // click.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
