/*
 * Static helpers for opening external pages and for turning HTML into plain text, plus small
 * shared types: an item-click callback, a back-press callback for fragments, and two category type
 * constants. Each link helper builds an ACTION_VIEW intent and starts it from the given context.
 */
package com.welvavik.testre.Utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.welvavik.testre.R;

public class Utils {
    public static void likeOnFacebook(Context context, String pageURL, String appPageURL) {
        Intent onFBIntent = Utils.getOpenFacebookIntent(context, pageURL, appPageURL);
        context.startActivity(onFBIntent);
    }

    // Opens the Facebook app when installed, otherwise falls back to the page URL
    private static Intent getOpenFacebookIntent(Context context, String pageURL, String appPageURL) {
        try {
            // The lookup result is unused; only whether it throws decides the branch, and any
            // exception selects pageURL, not just a missing package.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(appPageURL));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(pageURL));
        }
    }

    public static void rateUs(Context context) {
        // The link is read from string resources on each call.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.RateUsLink))));
    }

    public static void moreAppsFromThisPublisher(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.MoreAppsFromThisPublisher))));
    }

    /**
     * Entities are decoded as well as tags being removed, so "a &amp; b" becomes "a & b".
     */
    public static String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class CategoryType {
        public static final int SUBCATEGORY = 1;
        public static final int DATA = 2;
    }

    public interface OnFragmentBackButtonPressedListener {
        void FragmentBackButtonPressed(Fragment fragment);
    }
}
