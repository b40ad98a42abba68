/*
 * Spinner adapter that lists selectable countries with a title and a flag, using one layout for
 * the closed spinner and another for the drop-down. An optional fixed text color from the
 * constructor is applied in both views.
 */
package se.elderel.android.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.helper.LocaleService;

public class LanguageAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Null until setLanguages is called; getCount reports 0 in that state.
     */
    private List<? extends LocaleService.ListSelectableCountry> listSelectableCountries;
    /**
     * Used only when hasTextColor is set; otherwise the layout's text color is used.
     */
    private int textColor = -1;
    /**
     * Set only by the color constructor, so the default constructor keeps the layouts' own colors.
     */
    private boolean hasTextColor = false;

    public LanguageAdapter() {

    }

    public LanguageAdapter(int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
    }

    @Override
    public int getCount() {
        return listSelectableCountries == null ? 0 : listSelectableCountries.size();
    }

    @Override
    public LocaleService.ListSelectableCountry getItem(int position) {
        return listSelectableCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new view is inflated on every call and convertView is not reused, hence the lint
        // suppression.
        @SuppressLint("ViewHolder") View view = inflater.inflate(R.layout.item_spinner_normal_state_language, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView17);
        LocaleService.ListSelectableCountry object = getItem(position);
        textView.setText(object.getDisplayTitle());

        if (hasTextColor) {
            textView.setTextColor(textColor);
        }

        // getFlagDrawable supplies a drawable resource id, resolved against the parent's context.
        imageView.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), object.getFlagDrawable()));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        @SuppressLint("ViewHolder") View view = inflater.inflate(R.layout.item_spinner_dropdown_state_language, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView17);
        LocaleService.ListSelectableCountry object = getItem(position);
        textView.setText(object.getDisplayTitle());
        imageView.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), object.getFlagDrawable()));

        if (hasTextColor) {
            textView.setTextColor(textColor);
        }

        return view;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged; the caller must do that if the
     * spinner is already showing items.
     */
    public void setLanguages(List<? extends LocaleService.ListSelectableCountry> languages) {
        this.listSelectableCountries = languages;
    }
}
