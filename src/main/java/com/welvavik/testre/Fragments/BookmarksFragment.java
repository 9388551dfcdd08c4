/*
 * Builds the bookmarks screen from a query for data rows whose bookmark flag is 1, sorted by
 * title. The query runs in onCreateView, so coming back to this screen from the back stack reads
 * the table again and shows changes made in between. The cursor lives until onDestroyView closes
 * it. A tap turns the row's position into a Data and opens it in a DataFragment through
 * MainActivity.
 */
package com.welvavik.testre.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavik.testre.Adapters.BookmarksListAdapter;
import com.welvavik.testre.ContentProviders.DataProvider;
import com.welvavik.testre.Database.DataDB;
import com.welvavik.testre.MainActivity;
import com.welvavik.testre.Models.Data;
import com.welvavik.testre.R;
import com.welvavik.testre.Utils.Utils;

/**
 * Lists the bookmarked entries, read anew each time the list is shown. A tapped card opens its
 * entry.
 */
public class BookmarksFragment extends Fragment implements Utils.OnItemClickListener {
    private BookmarksListAdapter Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.Bookmarks);
        // The flag is matched against the text "1", which SQLite compares equal to the integer 1
        // stored by DataFragment because the column has INTEGER affinity.
        Adapter = new BookmarksListAdapter(getActivity(), getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                DataDB.KEY_ISBOOKMARKED + " = ?", new String[] {"1"}, DataDB.KEY_TITLE), this);
        Adapter.setOnItemClickListener(this);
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
    public void onItemClick(View view, int position) {
        // NO_POSITION (-1) while a layout is pending: there is no row to open
        if (position != RecyclerView.NO_POSITION) {
            ((MainActivity) getActivity()).show(DataFragment.newInstance(Data.fromCursor(Adapter.getCursor(), position)));
        }
    }
}
