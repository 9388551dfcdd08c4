/*
 * Shows one level of the category tree. With no Category argument it queries the rows whose parent
 * is NULL; otherwise it queries the rows whose parent is that category's ID. Both lists are in
 * row-id order. The list's cursor is opened in onCreateView and closed in onDestroyView. A tap
 * reads the Category at that position from the same cursor and acts on its type: a subcategory
 * pushes another CategoriesFragment for its children, a data category looks up its data row and
 * pushes a DataFragment, and any other type does nothing.
 */
package com.welvavik.testre.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavik.testre.Adapters.CategoriesListAdapter;
import com.welvavik.testre.ContentProviders.DataProvider;
import com.welvavik.testre.Database.CategoryDB;
import com.welvavik.testre.Database.DataDB;
import com.welvavik.testre.MainActivity;
import com.welvavik.testre.Models.Category;
import com.welvavik.testre.Models.Data;
import com.welvavik.testre.R;
import com.welvavik.testre.Utils.Utils;

/**
 * Lists the top-level categories, or the children of the Category in its arguments. A tapped
 * category opens its children or its entry.
 */
public class CategoriesFragment extends Fragment implements Utils.OnItemClickListener {
    private static final String ARG_CATEGORY = "category";

    private CategoriesListAdapter Adapter;

    /**
     * Takes the category whose children are to be listed; the top level is shown by building the
     * fragment with no arguments, as MainActivity does.
     */
    public static CategoriesFragment newInstance(Category parent) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATEGORY, parent);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are null for the top-level instance, which is created with the plain
        // constructor.
        Category parent = getArguments() == null ? null : getArguments().getParcelable(ARG_CATEGORY);
        Cursor cursor;
        if (parent == null) {
            getActivity().setTitle(R.string.app_name);
            cursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_CATEGORY, null,
                    CategoryDB.KEY_PARENTCATEGORY + " IS NULL", null, CategoryDB.KEY_ROWID);
        } else {
            getActivity().setTitle(parent.getCategoryName());
            cursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_SUBCATEGORY, null,
                    CategoryDB.KEY_PARENTCATEGORY + " = ?", new String[] {String.valueOf(parent.getID())}, CategoryDB.KEY_ROWID);
        }
        Adapter = new CategoriesListAdapter(getActivity(), cursor, this);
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
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Cursor cursor = Adapter.getCursor();
        // Moving the adapter's cursor does not disturb the list, because every bind moves it to
        // its own row first.
        cursor.moveToPosition(position);
        Category category = Category.fromCursor(cursor);
        MainActivity activity = (MainActivity) getActivity();
        if (category.getCategoryTypeID() == Utils.CategoryType.SUBCATEGORY) {
            activity.show(newInstance(category));
        } else if (category.getCategoryTypeID() == Utils.CategoryType.DATA) {
            // oneFromCursor turns the result into a single Data. The cursor is closed before the
            // screen changes, since only the model is passed on.
            Cursor data = activity.getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                    DataDB.KEY_CATEGORYID + " = ?", new String[] {String.valueOf(category.getID())}, null);
            Data d = Data.oneFromCursor(data);
            data.close();
            activity.show(DataFragment.newInstance(d));
        }
    }
}
