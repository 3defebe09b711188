package com.rennelia.imagelibrary.view.tagflexboxlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.imageeditor.ui.listeners.tag.TagAdapter;

/**
 * A row of checkable tags (tabs) built by a {@link TagAdapter}: each item's view is wrapped in a
 * {@link TagView}. One tag is checked at a time; a tap checks a tag (or unchecks the checked one)
 * and tells the listener.
 */
public class TagFlexboxLayout extends LinearLayout {

    public interface OnTagCheckListener {
        void onCheckChanged(boolean checked, int position);
    }

    public TagAdapter adapter;
    public OnTagCheckListener checkListener;

    public TagFlexboxLayout(@NonNull Context context) {
        this(context, null);
    }

    public TagFlexboxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tag per item; the adapter's pre-selected positions start checked. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<Object> items = adapter.items;
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            final TagView tagView = new TagView(getContext());
            View child = adapter.createView(tagView, items.get(i), i);
            if (child != null) tagView.addView(child);
            tagView.setChecked(adapter.selectedItems.contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> selectTag(tagView, position, !tagView.isChecked()));
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnCheckChangeListener(OnTagCheckListener listener) {
        this.checkListener = listener;
    }

    /** Checks (or unchecks) the tag at position; checking unchecks the others. The listener hears it. */
    public void selectTag(TagView tagView, int position, boolean checked) {
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != tagView && child instanceof TagView) ((TagView) child).setChecked(false);
            }
        }
        tagView.setChecked(checked);
        if (adapter != null) {
            adapter.selectedItems.clear();
            if (checked) adapter.selectedItems.add(position);
        }
        if (checkListener != null) checkListener.onCheckChanged(checked, position);
    }

    /** Unchecks the tag at position without telling the listener. */
    public void setUnChecked(int position) {
        View child = getChildAt(position);
        if (child instanceof TagView) ((TagView) child).setChecked(false);
        if (adapter != null) adapter.selectedItems.remove(position);
    }

    /** Checks only the tag at position, without telling the listener (a list scroll moves it). */
    public void setChecked(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) ((TagView) child).setChecked(i == position);
        }
        if (adapter != null) {
            adapter.selectedItems.clear();
            adapter.selectedItems.add(position);
        }
    }

    public List<Integer> getCheckedPositionList() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView && ((TagView) child).isChecked()) positions.add(i);
        }
        return positions;
    }
}
