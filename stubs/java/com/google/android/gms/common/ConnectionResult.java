// Stand-in for Google Play services' ConnectionResult (not served here / doesn't run under Robolectric): only passed to onConnectionFailed, which the stand-in never calls.
package com.google.android.gms.common;

public final class ConnectionResult {
}
