package com.welvavik.testre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private RecyclerView list() {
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

    /** Robolectric's shadow turns Activity.onBackPressed into finish(); Back pops the back stack. */
    private void back() {
        activity.getFragmentManager().popBackStackImmediate();
        idle();
    }

    private Object icon(int position, int id) {
        return ReflectionHelpers.getField(((ImageView) row(position).findViewById(id)).getDrawable(), "icon");
    }

    @Test
    public void startShowsTopLevelCategoriesWithTasksIcon() {
        assertEquals(Arrays.asList("Welcome", "Guides"), texts(R.id.TvCategoryName));
        assertEquals(FontAwesomeIcons.fa_tasks, icon(1, R.id.IvCategoryImage));
    }

    @Test
    public void subcategoryOpensItsChildrenAndBackReturns() {
        tap(1);
        assertEquals("Guides", activity.getTitle().toString());
        assertEquals(Arrays.asList("Browsing", "Bookmarks and sharing"), texts(R.id.TvCategoryName));
        assertEquals(FontAwesomeIcons.fa_list_ul, icon(0, R.id.IvCategoryImage));

        back();
        assertEquals(Arrays.asList("Welcome", "Guides"), texts(R.id.TvCategoryName));
    }
}
