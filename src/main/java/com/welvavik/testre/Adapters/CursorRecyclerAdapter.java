/*
 * Adapts a Cursor to a RecyclerView. The item count is the cursor's row count, and each bind moves
 * the shared cursor to the item's position before passing the holder and cursor to the subclass.
 */
package com.welvavik.testre.Adapters;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter with one item per cursor row. Subclasses bind a holder from the cursor
 * moved to that item's row.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The cursor stays on this row afterwards, so any other reader must move it again first.
        mCursor.moveToPosition(position);
        onBindViewHolder(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public Cursor getCursor() {
        return mCursor;
    }
}
