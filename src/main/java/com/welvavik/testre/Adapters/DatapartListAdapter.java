/*
 * Renders the parts of one data entry as rows read from a cursor; each part has an optional image,
 * header, sub-header and HTML body. For every bound row, DataPart.fromCursor builds the model and
 * all four views are hidden. Then only the non-null fields are filled in and shown, so a part with
 * just a header shows a single line. Images are looked up by name among the app's drawable
 * resources, through the adapter's context.
 */
package com.welvavik.testre.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavik.testre.Models.DataPart;
import com.welvavik.testre.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {
    Context c;

    @Override
    public int getItemViewType(int position){
        return 1;
    }

    public DatapartListAdapter(Context c, Cursor cursor) {
        super(cursor);
        this.c = c;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.datapart_list_item, viewGroup, false);
        return new ViewHolderMain(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolderMain holder, Cursor cursor) {
        DataPart dp = DataPart.fromCursor(cursor);

        // A recycled holder may still show another part's fields, so each starts hidden.
        holder.DatapartImage.setVisibility(View.GONE);
        holder.Header.setVisibility(View.GONE);
        holder.SubHeader.setVisibility(View.GONE);
        holder.Content.setVisibility(View.GONE);
        if(dp.getImageFile()!=null) {
            // Image file names refer to drawable resources bundled with the app
            int resID = c.getResources().getIdentifier(dp.getImageFile(), "drawable", c.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so an unknown file name
            // leaves the image view hidden instead of failing.
            if (resID != 0) {
                holder.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c, resID));
                holder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }
        // An empty string is not null, so it still makes its view visible, with no text in it.
        if(dp.getHeader()!=null) {
            holder.Header.setText(dp.getHeader());
            holder.Header.setVisibility(View.VISIBLE);
        }

        if(dp.getSubHeader()!=null) {
            holder.SubHeader.setText(dp.getSubHeader());
            holder.SubHeader.setVisibility(View.VISIBLE);
        }
        if(dp.getContent()!=null) {
            // The content is parsed as HTML by Html.fromHtml, so tags in the stored text show as
            // formatting, not as literal markup.
            holder.Content.setText(Html.fromHtml(dp.getContent()));
            holder.Content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the four views, looked up once per inflated layout. It has no click handling, so
     * parts are not tappable from this adapter.
     */
    public class ViewHolderMain extends RecyclerView.ViewHolder {
        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;

        public ViewHolderMain(View view) {
            super(view);
            DatapartImage = view.findViewById(R.id.IvImage);
            Header = view.findViewById(R.id.TvHeader);
            SubHeader = view.findViewById(R.id.TvSubHeader);
            Content = view.findViewById(R.id.TvContent);
        }
    }
}
