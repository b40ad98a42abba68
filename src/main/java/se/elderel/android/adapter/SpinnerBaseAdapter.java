/*
 * Base for spinner adapters that hold a list of items and leave the text binding to subclasses.
 * Position 0 is drawn with a hint layout and every other position with a profile layout. Drop-down
 * rows reuse a shared layout whose header text is hidden.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;

public abstract class SpinnerBaseAdapter<T> extends BaseAdapter implements SpinnerAdapter {

    private TextView textView;

    private List<T> items = new ArrayList<T>();

    @Override
    public int getCount() {
        // items is created at construction and only refilled in place, so this is the list size.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null, which subclasses receive in bindItem and
        // bindDropDownViewItem. Negative positions are not guarded.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A fresh view is inflated on each call, so the hint layout at position 0 never ends up
        // reused for another position.
        if (position == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_hint, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_my_profile, parent, false);
        }
        // The root of both inflated layouts must be a TextView for this cast to work.
        bindItem(position, getItem(position), (TextView) v, parent);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The normal TextView is stored as the tag so that a recycled row can be bound without
        // another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_drop_down_item, parent, false);
            textView = (TextView) convertView.findViewById(R.id.normalTextView);
            TextView headerTextView = (TextView) convertView.findViewById(R.id.headerTextView);
            headerTextView.setVisibility(View.GONE);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        bindDropDownViewItem(position, getItem(position), textView, parent);

        return convertView;
    }

    public abstract void bindItem(int position, T item, TextView view, ViewGroup parent);

    public abstract void bindDropDownViewItem(int position, T item, TextView view, ViewGroup parent);

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show. It does not notify, so a visible spinner needs notifyDataSetChanged afterwards.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}
