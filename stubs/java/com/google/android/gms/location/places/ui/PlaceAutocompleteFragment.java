// Stand-in for Google Play services' PlaceAutocompleteFragment (not served here / doesn't run under Robolectric): the app only declares a field of this type.
package com.google.android.gms.location.places.ui;

public class PlaceAutocompleteFragment {
}
