/*
 * Turns an array of strings into sorted LetterEntry rows, each with a section letter, and shows
 * them in a ListView through LetterSortedAdapter. initView inflates the layout and connects the
 * side ListLetterBar. Touching a letter then shows that letter in an overlay and scrolls to the
 * first row of its section. setData must run after initView has found the ListView, and each call
 * replaces both the rows and the adapter.
 */
package com.velbeno.gifshow.widget.letterlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velbeno.utility.PinyinUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.gifshow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个按英文字母排序的列表控件，实现了右侧按字母滑动浮动显示和跳转所在项目的功能
 */
public class LetterSortedList extends FrameLayout {
    private ListLetterBar letterBar;
    TextView selectedLetterView;
    ListView listView;
    LetterSortedAdapter adapter;
    private List<LetterEntry> items;
    private List<LetterEntry> filteredItems;
    private String lastQuery;

    public LetterSortedList(Context context) {
        super(context);
        // Any exception from initView is swallowed, which leaves every view not yet found as null.
        try {
            initView(context);
        } catch (Exception e) {
        }
    }

    public LetterSortedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            initView(context);
        } catch (Exception e) {
        }
    }

    public LetterSortedList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            initView(context);
        } catch (Exception e) {
        }
    }

    public ListView getListView() {
        return listView;
    }

    public synchronized void setData(String[] strings) {
        // 重置搜索缓存
        lastQuery = null;
        // Clears the query state so that nothing from an earlier data set carries over.
        filteredItems = null;

        // 转换新传入的数据源
        List<LetterEntry> letterEntryList = new ArrayList<>();
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                LetterEntry entry = new LetterEntry();
                // A string of the form "#<prefix> <name>" is split at its first space, so "#ab
                // Name" gives the prefix "ab" and the name "Name". A "#" string with no space
                // makes substring(1, -1) throw. A null element throws on startsWith.
                if (strings[i].startsWith("#")) {
                    // #英 台湾
                    int spaceIndex = strings[i].indexOf(" ");
                    entry.name = strings[i].substring(spaceIndex + 1); // 台湾
                    entry.prefix = strings[i].substring(1, spaceIndex); // 英
                } else {
                    // 中国
                    entry.name = strings[i]; // 中国
                }

                // The section comes from the first character of the pinyin, so a spelling that is
                // empty makes substring(0, 1) throw.
                String spell = PinyinUtils.toPinyin(entry.name);
                entry.pinyin = spell;
                String c = spell.substring(0, 1);
                c = NumberFormatter.toUpperCase(c);
                String section = "#";
                // If the uppercased first pinyin letter is A–Z, it becomes the section. Failing
                // that, a lowercase a–z second character of the raw string is used as is, so "#x
                // Name" can get the section "x". Anything else falls into "#".
                if (c.matches("[A-Z]")) {
                    section = NumberFormatter.toUpperCase(c);
                } else if (strings[i].length() > 1 && ("" + strings[i].charAt(1)).matches("[a-z]")) {
                    section = "" + strings[i].charAt(1);
                }
                entry.section = section;
                letterEntryList.add(entry);
            }
        }
        // The list handed to the adapter is this same list, sorted in place, so the "#" rows come
        // first and then the sections in string order.
        items = letterEntryList;
        // 按字母表排序
        Collections.sort(items, new LetterEntry.LetterComparator());
        // 初始化adapter
        adapter = new LetterSortedAdapter(getContext(), items);
        // A new adapter is set on each call, so the list view starts over from the top of the new
        // data.
        listView.setAdapter(adapter);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.letter_sorted_list, this, true);
        letterBar = (ListLetterBar) findViewById(R.id.letters_bar);
        selectedLetterView = (TextView) findViewById(R.id.selected_letter_tv);
        listView = (ListView) findViewById(R.id.list);

        // Receives null from the bar when a touch ends, which hides the overlay.
        letterBar.setOnLetterChangedListener(new ListLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 显示选择字母
                if (TextUtils.isEmpty(letter)) {
                    selectedLetterView.setVisibility(View.INVISIBLE);

                } else {
                    selectedLetterView.setText(letter);
                    selectedLetterView.setVisibility(View.VISIBLE);
                    // The letter's character code is matched against the adapter's uppercased
                    // section codes. "C" gives 67 and finds the first C row. A letter with no rows
                    // gives -1, and so does a call made before setData, because the adapter is
                    // still null; in both cases the list does not scroll.
                    int position = adapter == null ? -1 : adapter.getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });
    }
}
