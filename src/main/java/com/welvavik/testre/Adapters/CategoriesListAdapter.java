/*
 * Lists categories as cards filled from a cursor. Each row is turned into a Category by
 * Category.fromCursor and shown as its name with an icon, and the icon depends on whether the row
 * has a parent category. A tap on a card is passed, with the adapter position, to the listener
 * given to setOnItemClickListener, which has to be set first. The fragment reference supplies the
 * activity used to build the icon drawables.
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

import com.welvavik.testre.Models.Category;
import com.welvavik.testre.R;
import com.welvavik.testre.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {
    Context c;
    private Fragment FragmentRef;

    Utils.OnItemClickListener clickListener;

    /**
     * One layout serves every row, so the view type is the same constant for each position.
     */
    @Override
    public int getItemViewType(int position){
        return 1;
    }

    public CategoriesListAdapter(Context c, Cursor cursor, Fragment f) {
        super(cursor);
        this.c = c;
        this.FragmentRef = f;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item, viewGroup, false);
        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolderMain holder, Cursor cursor) {
        // Category.fromCursor gets no position, so it reads whichever row the cursor is on when
        // the base adapter calls this method.
        Category category = Category.fromCursor(cursor);

        holder.CategoryName.setText(category.getCategoryName());
        // Subcategories get a list icon, top-level categories a tasks icon
        if(category.getParentCategoryID() >0) {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        } else {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView CategoryName;
        TextView Arrow;
        CardView CardView;
        ImageView CategoryIcon;

        public ViewHolderMain(View view) {
            super(view);
            CardView = view.findViewById(R.id.card_view);
            CategoryIcon = view.findViewById(R.id.IvCategoryImage);
            CategoryName = view.findViewById(R.id.TvCategoryName);
            // Only the card view listens for clicks, so a tap anywhere on the card reports the
            // same item.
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
