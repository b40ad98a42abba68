/*
 * Feeds a Spinner from a list of School entries. The closed spinner draws position 0 with a hint
 * layout and every other selection with a profile-text layout. The open drop-down reuses rows
 * through a holder stored as the view tag, and shows each school either as a header line or as a
 * normal line depending on isHeader.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.School;

public class SchoolDropDownAdapter extends BaseAdapter implements SpinnerAdapter {
    private List<School> schools;

    private Context context;
    public SchoolDropDownAdapter(Context context, List<School> schools) {
        this.schools = schools;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.schools.size();
    }

    @Override
    public Object getItem(int position) {
        return this.schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; no separate id is taken from the schools.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder categoryViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                R.layout.spinner_drop_down_item, parent, false);
            categoryViewHolder = new CategoryViewHolder();
            categoryViewHolder.normalText = (TextView) convertView
                .findViewById(R.id.normalTextView);
            categoryViewHolder.headerText = (TextView) convertView
                .findViewById(R.id.headerTextView);
            // The holder is stored on the row so that a recycled convertView skips the
            // findViewById lookups in the else branch.
            convertView.setTag(categoryViewHolder);
        } else {
            categoryViewHolder = (CategoryViewHolder) convertView.getTag();
        }
        School school = this.schools.get(position);
        if (school.isHeader()) {
            categoryViewHolder.headerText.setVisibility(View.VISIBLE);
            categoryViewHolder.headerText.setText(school.getName());
            categoryViewHolder.normalText.setVisibility(View.GONE);
            // A clickable row consumes its own touch events, so header rows do not reach the
            // spinner's item selection, while normal rows stay selectable.
            convertView.setClickable(true);
        } else {
            categoryViewHolder.normalText.setVisibility(View.VISIBLE);
            categoryViewHolder.normalText.setText(school.getName());
            categoryViewHolder.headerText.setVisibility(View.GONE);
            convertView.setClickable(false);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        // Position 0 is the hint entry; a new view is inflated on every call and the passed
        // convertView is not reused.
        if(position == 0) {
             rootView = LayoutInflater.from(this.context).inflate(
                R.layout.spinner_text_hint, parent, false);
        } else {
            rootView = LayoutInflater.from(this.context).inflate(
                R.layout.spinner_text_my_profile, parent, false);
        }

        TextView spinnerTextView = (TextView) rootView.findViewById(R.id.spinnerTextView);
        spinnerTextView.setText(this.schools.get(position).getName());

        return rootView;
    }

    private class CategoryViewHolder {
        private TextView normalText;
        private TextView headerText;
    }

}
