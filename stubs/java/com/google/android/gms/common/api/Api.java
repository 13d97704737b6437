// Stand-in for Google Play services' Api (not served here / doesn't run under Robolectric): names an API added to a GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api {
}
