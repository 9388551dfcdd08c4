/*
 * Acts as the app's only Activity and swaps full-screen fragments into the window's content view.
 * The first launch adds the top-level CategoriesFragment without a back-stack entry, so Back from
 * it leaves the app. Every later screen goes through show and can be popped. The options menu
 * opens the bookmarks and licences screens, or hands off to Utils for the store and Facebook
 * links.
 */
package com.welvavik.testre;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welvavik.testre.Fragments.BookmarksFragment;
import com.welvavik.testre.Fragments.CategoriesFragment;
import com.welvavik.testre.Fragments.LicensesFragment;
import com.welvavik.testre.Utils.Utils;

/**
 * Hosts one screen fragment at a time, starting with the top-level categories, and holds the main
 * options menu.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the current fragment by itself; adding it
        // again would put a second list on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new CategoriesFragment()).commit();
        }
    }

    /**
     * Replaces the current screen and puts it on the back stack, so Back returns to it.
     */
    public void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                show(new BookmarksFragment());
                return true;
            case R.id.action_licenses:
                show(new LicensesFragment());
                return true;
            case R.id.action_rate_us:
                Utils.rateUs(this);
                return true;
            case R.id.action_more_apps:
                Utils.moreAppsFromThisPublisher(this);
                return true;
            case R.id.action_like_on_facebook:
                // Both the web page and the app page addresses are passed; the tests show the app
                // one is opened when the Facebook app is installed.
                Utils.likeOnFacebook(this, getString(R.string.FacebookPageURL), getString(R.string.FacebookAppPageURL));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
