/*
 * Runs the whole app in Robolectric against the database loaded from the content asset. It checks
 * the texts, icons and visibility inside RecyclerView rows, the bookmark flag stored through the
 * provider, and the intents started. Helpers tap rows, click menu items and pop the back stack,
 * and each then runs the main looper, so the fragment transactions and list layouts they cause are
 * done before the next assertion. Every test starts from the top-level categories with a fresh
 * database.
 */
package com.welvavik.testre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavik.testre.ContentProviders.DataProvider;
import com.welvavik.testre.Database.DataDB;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the app from its launcher Activity through each screen and menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Runs the main-looper tasks queued so far, including the commits from MainActivity.show
        // and pending RecyclerView layouts.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private RecyclerView list() {
        // Each list screen's root view is its RecyclerView, placed as the first child of the
        // content container.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tap(int position) {
        row(position).performClick();
        idle();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Robolectric's shadow turns Activity.onBackPressed into finish(); Back pops the back stack. */
    private void back() {
        activity.getFragmentManager().popBackStackImmediate();
        idle();
    }

    private Object icon(int position, int id) {
        // Reads IconDrawable's private icon field to learn which glyph a row shows.
        return ReflectionHelpers.getField(((ImageView) row(position).findViewById(id)).getDrawable(), "icon");
    }

    private int storedFlag(long dataId) {
        try (Cursor c = activity.getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                DataDB.KEY_ROWID + " = ?", new String[] {String.valueOf(dataId)}, null)) {
            c.moveToFirst();
            // Reads the stored flag directly, bypassing the fragment's in-memory Data.
            return c.getInt(c.getColumnIndex(DataDB.KEY_ISBOOKMARKED));
        }
    }

    private String bookmarkTitle() {
        return shadowOf(activity).getOptionsMenu().findItem(R.id.action_bookmark).getTitle().toString();
    }

    @Test
    public void startShowsTopLevelCategoriesWithTasksIcon() {
        // Top-level rows are in row-id order; Guides, at position 1, is a subcategory and shows
        // the tasks icon.
        assertEquals(Arrays.asList("Welcome", "Guides"), texts(R.id.TvCategoryName));
        assertEquals(FontAwesomeIcons.fa_tasks, icon(1, R.id.IvCategoryImage));
    }

    @Test
    public void subcategoryOpensItsChildrenAndBackReturns() {
        // Guides opens a second CategoriesFragment, titled with its name and listing its two
        // children.
        tap(1);
        assertEquals("Guides", activity.getTitle().toString());
        assertEquals(Arrays.asList("Browsing", "Bookmarks and sharing"), texts(R.id.TvCategoryName));
        assertEquals(FontAwesomeIcons.fa_list_ul, icon(0, R.id.IvCategoryImage));

        // Popping the back stack rebuilds the top-level view, which queries its categories again.
        back();
        assertEquals(Arrays.asList("Welcome", "Guides"), texts(R.id.TvCategoryName));
    }

    @Test
    public void dataCategoryOpensItsEntryAndHidesNullFields() {
        // Welcome is a data category, so tapping it opens its entry, and the entry's two parts are
        // listed.
        tap(0);
        assertEquals("Welcome", activity.getTitle().toString());
        assertEquals(2, list().getAdapter().getItemCount());

        View full = row(0);
        assertEquals(View.VISIBLE, full.findViewById(R.id.IvImage).getVisibility());
        assertNotNull(((ImageView) full.findViewById(R.id.IvImage)).getDrawable());
        assertEquals("Welcome", ((TextView) full.findViewById(R.id.TvHeader)).getText().toString());
        assertEquals("What this app holds", ((TextView) full.findViewById(R.id.TvSubHeader)).getText().toString());
        assertEquals("Short entries, sorted into categories.", ((TextView) full.findViewById(R.id.TvContent)).getText().toString());

        // The second part has only content, so its image, header and subheader views are hidden.
        View contentOnly = row(1);
        assertEquals(View.GONE, contentOnly.findViewById(R.id.IvImage).getVisibility());
        assertEquals(View.GONE, contentOnly.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.GONE, contentOnly.findViewById(R.id.TvSubHeader).getVisibility());
        assertEquals(View.VISIBLE, contentOnly.findViewById(R.id.TvContent).getVisibility());

        // Rebinding the fully filled holder with the content-only part imitates recycling: the
        // fields must be hidden again, not left over from the earlier bind.
        RecyclerView.ViewHolder recycled = list().findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list().getAdapter()).bindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.IvImage).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.TvSubHeader).getVisibility());
    }

    @Test
    public void bookmarkFlipsAndIsStored() {
        tap(0);
        // Entry 1 starts unbookmarked, so the action offers to add it.
        assertEquals("Bookmark", bookmarkTitle());

        menu(R.id.action_bookmark);
        assertEquals(1, storedFlag(1));
        assertEquals("Remove bookmark", bookmarkTitle());

        // Going back and tapping again builds a new DataFragment from a fresh query, which shows
        // the flag was read back from storage.
        back();
        tap(0);
        assertEquals("Remove bookmark", bookmarkTitle());

        menu(R.id.action_bookmark);
        assertEquals(0, storedFlag(1));
        assertEquals("Bookmark", bookmarkTitle());
    }

    @Test
    public void bookmarksListTheFlaggedEntriesAndFollowChanges() {
        // Bookmarks Welcome, then the Browsing entry under Guides.
        tap(0);
        menu(R.id.action_bookmark);
        back();
        tap(1);
        tap(0);
        menu(R.id.action_bookmark);

        menu(R.id.action_bookmarks);
        // The bookmarks list is sorted by title.
        assertEquals(Arrays.asList("Browsing the categories", "Welcome"), texts(R.id.TvData));

        // Opens Welcome from the list and unbookmarks it; going back rebuilds the bookmarks view,
        // and its new query leaves only the other entry.
        tap(1);
        assertEquals("Welcome", activity.getTitle().toString());
        menu(R.id.action_bookmark);
        back();
        assertEquals(Arrays.asList("Browsing the categories"), texts(R.id.TvData));
    }

    @Test
    public void shareSendsThePartsAsPlainText() {
        // Opens Guides, then its second child, whose entry has two parts.
        tap(1);
        tap(1);
        menu(R.id.action_share);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The two parts' texts are joined with one newline between them.
        assertEquals("Bookmarks\nThe bookmark action keeps an entry in Bookmarks, in the main menu.\n\n"
                + "Sharing\nAs plain text\nShare sends the entry's text & headings to another app.\n",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void licencesShowKindNameAndText() {
        menu(R.id.action_licenses);
        // The LicenseView is the content container's first child, and its own first child holds
        // one view per licence row.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Four licences, in resource order; rows 1 and 3 are a library and a file, and each shows
        // its kind, name and licence text.
        assertEquals(4, rows.getChildCount());

        View library = rows.getChildAt(1);
        assertEquals("Library", ((TextView) library.findViewById(R.id.license_title)).getText().toString());
        assertEquals("Iconify", ((TextView) library.findViewById(R.id.license_name)).getText().toString());
        assertTrue(((TextView) library.findViewById(R.id.license_license)).getText().toString().startsWith("Copyright 2015 Joan Zapata."));

        View file = rows.getChildAt(3);
        assertEquals("File", ((TextView) file.findViewById(R.id.license_title)).getText().toString());
        assertEquals("android-iconify-fontawesome.ttf", ((TextView) file.findViewById(R.id.license_name)).getText().toString());
    }

    private String viewed() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void storeAndFacebookItemsOpenTheirAddresses() {
        // Rate-us and more-apps each start an ACTION_VIEW whose data is their string resource.
        menu(R.id.action_rate_us);
        assertEquals(activity.getString(R.string.RateUsLink), viewed());
        menu(R.id.action_more_apps);
        assertEquals(activity.getString(R.string.MoreAppsFromThisPublisher), viewed());

        // Without the Facebook app installed, the page URL is opened; once its package is
        // installed, the app URL is opened instead.
        menu(R.id.action_like_on_facebook);
        assertEquals(activity.getString(R.string.FacebookPageURL), viewed());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        menu(R.id.action_like_on_facebook);
        assertEquals(activity.getString(R.string.FacebookAppPageURL), viewed());
    }
}
