/*
 * Adapts a sorted list of LetterEntry rows to a ListView and lets a section be found by its
 * letter. A section index here is the character code of the section's uppercased first letter.
 * getView shows a section header only on the first row of each section, which it finds by mapping
 * the row to its section and back to that section's first row.
 */
package com.velbeno.gifshow.widget.letterlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velbeno.gifshow.adapter.BaseListAdapter;
import com.velbeno.gifshow.util.ItemViewHolder;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.gifshow.R;

import java.util.List;

final class LetterSortedAdapter extends BaseListAdapter implements SectionIndexer {
    private List<LetterEntry> items = null;
    private Context context;

    LetterSortedAdapter(Context context, List<LetterEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the root layout params of the item layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.select_country_list_item, null);
        }

        // The holder is cached in the view tag, so a recycled convertView reuses it rather than
        // building a new one.
        ItemViewHolder itemViewHolder = (ItemViewHolder) convertView.getTag();
        if (itemViewHolder == null) {
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        }

        TextView sectionTv = (TextView) itemViewHolder.findView(R.id.section_tv);

        LetterEntry letterEntry = (LetterEntry) getItem(position);
        int section = getSectionForPosition(position);
        // The header shows only where the row is its section's first row. For sections A, A, B,
        // rows 0 and 2 show headers and row 1 does not.
        if (letterEntry != null && position == getPositionForSection(section)) {
            sectionTv.setVisibility(View.VISIBLE);
            sectionTv.setText(letterEntry.section);
        } else {
            sectionTv.setVisibility(View.GONE);
        }

        TextView nameTv = (TextView) itemViewHolder.findView(R.id.name_tv);
        nameTv.setText(letterEntry != null ? letterEntry.name : "");

        return convertView;
    }

	/* SectionIndexer Functions */

    @Override
    public final Object[] getSections() {
        // Returns null, so callers that need the section labels from getSections get none.
        return null;
    }

    /**
     * For a section "b" this returns 'B', which is 66.
     */
    @Override
    public final int getSectionForPosition(int ps) {
        // Throws if ps is out of range; the first character is uppercased, so lowercase sections
        // compare as uppercase codes.
        return NumberFormatter.toUpperCase(items.get(ps).section).charAt(0);
    }

    @Override
    public final int getPositionForSection(int si) {
        // A linear scan from the top, so the first matching row is returned, or -1 when no row
        // matches. getView calls this once for every row it binds.
        for (int i = 0; i < getCount(); i++) {
            // Uppercases the section before matching, the same as getSectionForPosition.
            if (NumberFormatter.toUpperCase(items.get(i).section).charAt(0) == si) {
                return i;
            }
        }
        return -1;
    }
}
