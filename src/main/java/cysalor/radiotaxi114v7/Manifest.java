/*
 * Permission name strings exposed as compile-time constants, so referencing code gets them
 * inlined.
 */
package cysalor.radiotaxi114v7;

public final class Manifest {
    /**
     * Reached as Manifest.permission.NAME.
     */
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "cysalor.radiotaxi114v5.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE = "cysalor.radiotaxi114v7.permission.MAPS_RECEIVE";
    }
}
