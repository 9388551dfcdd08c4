/*
 * Round-trips a Category and a Data through one Android Parcel under Robolectric and checks that
 * every getter returns what was written, so any field that is written in one order and read in
 * another fails an assertion.
 */
package com.welvavik.testre.Models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Category and Data reach the screens as fragment arguments, which the platform may parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void categoryAndDataReadBackWhatWasWritten() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new Category(5, "Advanced", 2, 1), 0);
        parcel.writeParcelable(new Data(3, 4, "Bookmarks and sharing", true), 0);
        // Rewind to the start so the reads begin at the first written object rather than after the
        // last one.
        parcel.setDataPosition(0);

        // A parcel is read in sequence, so the reads must keep the write order: Category first,
        // then Data.
        Category category = parcel.readParcelable(Category.class.getClassLoader(), Category.class);
        Data data = parcel.readParcelable(Data.class.getClassLoader(), Data.class);
        assertEquals(5, category.getID());
        assertEquals("Advanced", category.getCategoryName());
        assertEquals(2, category.getParentCategoryID());
        assertEquals(1, category.getCategoryTypeID());
        assertEquals(3, data.getID());
        assertEquals(4, data.getCategoryID());
        assertEquals("Bookmarks and sharing", data.getTitle());
        assertEquals(true, data.isBookmarked());
        // Hands the parcel back to the pool once the assertions are done.
        parcel.recycle();
    }
}
