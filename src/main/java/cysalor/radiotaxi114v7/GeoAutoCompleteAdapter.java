/*
 * Feeds an autocomplete dropdown with geocoded addresses. When the widget filters,
 * performFiltering runs findLocations off the main thread; findLocations asks a new Geocoder for
 * up to MAX_RESULTS matches and wraps each Address in a GeoSearchResult. publishResults then swaps
 * that list into resultList on the main thread, and getCount, getItem and getView read it from
 * there. Choosing a row puts the result's address text back into the field through
 * convertResultToString.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the search screens: the typed text is looked up with the device's Geocoder on
 * the filter's own thread, and each row shows the address of one GeoSearchResult.
 */
public class GeoAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * Replaced wholesale by publishResults, never edited in place; it starts empty, so the
     * dropdown shows nothing before the first lookup.
     */
    private List<GeoSearchResult> resultList = new ArrayList<GeoSearchResult>();

    public GeoAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public GeoSearchResult getItem(int index) {
        return resultList.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when a new result list arrives.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; only a fresh one is inflated from the platform's
            // one-line dropdown layout.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getAddress());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, which publishResults treats like no
                // matches.
                if (constraint != null) {
                    List<GeoSearchResult> locationList = findLocations(constraint.toString());
                    filterResults.values = locationList;
                    filterResults.count = locationList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no matches the old list is kept but the dropdown is invalidated. For
                // example, a lookup that throws returns an empty list, gives count 0 and ends
                // here.
                if (results != null && results.count > 0) {
                    resultList = (List<GeoSearchResult>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((GeoSearchResult) resultValue).getAddress();
            }
        };
    }

    private List<GeoSearchResult> findLocations(String query_text) {
        List<GeoSearchResult> geo_search_results = new ArrayList<GeoSearchResult>();
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            // This is a blocking lookup. Any exception, such as an IOException when the geocoder
            // service cannot be reached, is logged in the catch below and the empty list is
            // returned.
            List<Address> addresses = geocoder.getFromLocationName(query_text, MAX_RESULTS);
            if (addresses != null) {
                for (Address address : addresses) {
                    geo_search_results.add(new GeoSearchResult(address));
                }
            }
        } catch (Exception e) {
            Log.e("GeoAutoComplete", e.toString());
        }
        return geo_search_results;
    }
}
