/*
 * Shows one cell per emoji from a list that may be null, inflating the emoji_item layout only when
 * no recycled view is passed in. Each getView call builds a fresh presenter and an ItemHolder
 * carrying the emoji and the adapter's current listener, then hands the view and holder to that
 * presenter. Because the listener is copied at bind time, it should be set before cells are shown.
 */
package com.velbeno.plugin.emotion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velbeno.gifshow.R;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.panel.EmojiItemPresenter;

import java.util.List;

public final class EmojiAdapter extends BaseAdapter {
    private List<EmojiData> emojis;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(EmojiData emoji);
    }

    public class ItemHolder {
        EmojiData emoji;
        OnItemClickListener listener;
    }

    public EmojiAdapter(List<EmojiData> emojis2) {
        this.emojis = emojis2;
    }

    public final int getCount() {
        // A null list counts as empty, so the view asks for no cells.
        return this.emojis == null ? 0 : this.emojis.size();
    }

    public final Object getItem(int i) {
        return getEmojiAt(i);
    }

    // Returns null instead of failing when the list is missing or the index is out of range.
    private EmojiData getEmojiAt(int i) {
        try {
            return this.emojis.get(i);
        } catch (Exception unused) {
            return null;
        }
    }

    public final long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than emojis.
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = view == null ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_item, viewGroup, false) : view;
        EmojiItemPresenter emojiItemPresenter = new EmojiItemPresenter();
        ItemHolder itemHolder = new ItemHolder();
        // Unlike getItem, this indexes the list directly and relies on the view asking only for
        // positions below getCount.
        itemHolder.emoji = this.emojis.get(i);
        itemHolder.listener = this.listener;
        emojiItemPresenter.create(inflate);
        emojiItemPresenter.bind(itemHolder);
        return inflate;
    }
}
