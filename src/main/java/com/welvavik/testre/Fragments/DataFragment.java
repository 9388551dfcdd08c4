/*
 * Shows one Data entry as a list of its parts, queried by the entry's ID in row-id order, and adds
 * bookmark and share actions to the options menu. The Data is read from the arguments once, in
 * onCreate, and stays in this fragment, so its bookmark flag survives the view being rebuilt from
 * the back stack. Toggling the bookmark flips that field, writes it to the provider through the
 * entry's URI and invalidates the menu, so onPrepareOptionsMenu redraws the title and icon.
 * Sharing reuses the list's cursor to build the text.
 */
package com.welvavik.testre.Fragments;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welvavik.testre.Adapters.DatapartListAdapter;
import com.welvavik.testre.ContentProviders.DataProvider;
import com.welvavik.testre.Database.DataDB;
import com.welvavik.testre.Database.DataPartDB;
import com.welvavik.testre.Models.Data;
import com.welvavik.testre.Models.DataPart;
import com.welvavik.testre.R;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

/**
 * Shows the parts of the Data entry in its arguments, with actions to bookmark it and to share it
 * as plain text.
 */
public class DataFragment extends Fragment {
    private static final String ARG_DATA = "data";

    /**
     * The entry on screen. Only its bookmark flag changes here, and the bookmark action keeps that
     * flag equal to the stored value.
     */
    private Data EntryData;
    private DatapartListAdapter Adapter;

    public static DataFragment newInstance(Data data) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DATA, data);
        DataFragment fragment = new DataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EntryData = getArguments().getParcelable(ARG_DATA);
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(EntryData.getTitle());
        Adapter = new DatapartListAdapter(getActivity(), getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null,
                DataPartDB.KEY_DATAID + " = ?", new String[] {String.valueOf(EntryData.getID())}, DataPartDB.KEY_ROWID));
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.list_fragment, container, false);
        list.setAdapter(Adapter);
        return list;
    }

    @Override
    public void onDestroyView() {
        Adapter.getCursor().close();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.data, menu);
    }

    /**
     * The bookmark action shows the entry's current state: a filled icon when bookmarked.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem bookmark = menu.findItem(R.id.action_bookmark);
        bookmark.setTitle(EntryData.isBookmarked() ? R.string.RemoveBookmark : R.string.AddBookmark);
        bookmark.setIcon(new IconDrawable(getActivity(), EntryData.isBookmarked() ? MaterialIcons.md_bookmark : MaterialIcons.md_bookmark_border)
                .colorRes(android.R.color.white).actionBarSize());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmark:
                // The local flag flips first and the stored value is written from it: false
                // becomes true and 1 is stored, while true becomes false and 0 is stored.
                EntryData.setIsBookmarked(!EntryData.isBookmarked());
                ContentValues values = new ContentValues();
                values.put(DataDB.KEY_ISBOOKMARKED, EntryData.isBookmarked() ? 1 : 0);
                // The ID must be in the URI and the selection must be null; the provider tests
                // show that an update with a selection changes nothing.
                getActivity().getContentResolver().update(Uri.parse(DataProvider.CONTENT_URI_DATA + "/" + EntryData.getID()), values, null, null);
                // Rebuilds the menu so the action shows the new state.
                getActivity().invalidateOptionsMenu();
                return true;
            case R.id.action_share:
                // The list's own cursor, read from before its first row
                Cursor cursor = Adapter.getCursor();
                // Binding leaves the cursor on whichever row was bound last, so it is rewound
                // before all parts are read.
                cursor.moveToPosition(-1);
                String text = TextUtils.join("\n", DataPart.listFromCursor(cursor));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(share);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
