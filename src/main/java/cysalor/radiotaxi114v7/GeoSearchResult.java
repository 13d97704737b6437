/*
 * Wraps an Android Address and exposes it as strings: an address line joined with commas, the
 * latitude and longitude, and a display label that begins with the feature name.
 */
package cysalor.radiotaxi114v7;

import android.location.Address;

public class GeoSearchResult {
    private Address address;
    private String latitude;
    private String longitude;

    public GeoSearchResult(Address address){
        this.address = address;
        this.latitude = "";
        this.longitude = "";

    }

    /**
     * With lines "A", "B" and "C" the loop builds "A B, C, " and the last two characters are cut,
     * giving "A B, C"; with the single line "A" it gives "A".
     */
    public String getAddress(){
        String res = address.getAddressLine(0) + " ";
        for(int i = 1; i <= address.getMaxAddressLineIndex(); i++){
            res = res + address.getAddressLine(i) + ", " ;
        }
        // Strip the trailing ", " if lines were appended, otherwise only the trailing space
        return res.substring(0, res.length() - (address.getMaxAddressLineIndex() > 0 ? 2 : 1));
    }

    /**
     * Converts the double by string concatenation, so -12.05 becomes "-12.05".
     */
    public String getLatitudee(){
        return address.getLatitude() + "";
    }

    public String getLongitudee(){
        return address.getLongitude() + "";
    }

    @Override
    public String toString() {
        String output = "";

        // With feature "X" and lines "A" and "B" the result is "X, AB"; without a feature name
        // only the lines appear.
        if(address.getFeatureName() != null)
            output = address.getFeatureName() + ", ";

        // Lines are concatenated with no separator.
        for(int i = 0; i <= address.getMaxAddressLineIndex(); i++)
        {
            output+= address.getAddressLine(i);
        }
        return output;
    }
}
