/*
 * Shows bookmarked entries as a list of cards filled from a cursor. For each row the cursor-backed
 * base adapter hands in, onBindViewHolder turns the row into a Data model and shows its title
 * beside a bookmark icon. A tap on a card goes to the listener given to setOnItemClickListener,
 * together with the adapter position, so that listener must be set before the first tap.
 */
package com.welvavik.testre.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavik.testre.Models.Data;
import com.welvavik.testre.R;
import com.welvavik.testre.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {
    Context c;
    private Fragment FragmentRef;

    Utils.OnItemClickListener clickListener;

    /**
     * Every row uses the same layout, so one fixed view type is returned for every position.
     */
    @Override
    public int getItemViewType(int position){
        return 1;
    }

    public BookmarksListAdapter(Context c, Cursor cursor, Fragment f) {
        super(cursor);
        this.c = c;
        this.FragmentRef = f;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_list_item, viewGroup, false);
        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolderMain holder, Cursor cursor) {
        Data d = Data.fromCursor(cursor);
        holder.Data.setText(d.getTitle());
        // The icon is built from the fragment's activity on every bind, so the fragment must be
        // attached whenever rows are bound.
        holder.BookMarkIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView Data;
        CardView CardView;
        ImageView BookMarkIcon;

        public ViewHolderMain(View view) {
            super(view);
            CardView = view.findViewById(R.id.card_view);
            BookMarkIcon = view.findViewById(R.id.IvBookmarkImage);
            Data = view.findViewById(R.id.TvData);
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(Utils.OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }
}
