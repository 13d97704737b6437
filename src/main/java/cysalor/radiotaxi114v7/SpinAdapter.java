/*
 * Lets a Spinner show Combo entries by name. getView and getDropDownView both take the TextView
 * the base ArrayAdapter builds from the constructor's resource and overwrite its text with
 * getName() of the entry at that position.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter over Combo entries; the closed spinner and its drop-down show the name.
 */
public class SpinAdapter extends ArrayAdapter<Combo> {

    public SpinAdapter(Context context, int textViewResourceId, Combo[] values) {
        super(context, textViewResourceId, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast only holds when the resource given to the constructor is itself a TextView.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setText(getItem(position).getName());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(getItem(position).getName());
        return label;
    }
}
