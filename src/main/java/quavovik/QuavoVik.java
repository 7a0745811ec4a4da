/*
 * Exposes Gson factories for java.sql.Date, Time and Timestamp as static fields, and leaves all
 * three null when java.sql.Date cannot be loaded, so callers can test a field instead of loading
 * the adapter classes themselves.
 */
package quavovik;

import com.google.gson.TypeAdapterFactory;

public final class QuavoVik {

    public static final boolean available ;

    // The java.sql adapters are only set up when java.sql.Date can be loaded
    static {
        boolean present;
        try {
            Class.forName("java.sql.Date") ;
            present = true ;
        } catch(final ClassNotFoundException e) {
            present = false ;
        }

        available = present ;
    }

    public static TypeAdapterFactory sqlDateFactory ;
    public static TypeAdapterFactory sqlTimeFactory ;
    public static TypeAdapterFactory sqlTimestampFactory ;

    static {
        // Static initialisers run in source order, so available is already set here, and the
        // adapter classes are loaded only inside this branch.
        if ( available ) {
            sqlDateFactory = SqlDateAdapter.factory ;
            sqlTimeFactory = SqlTimeAdapter.factory ;
            sqlTimestampFactory = SqlTimestampAdapter.factory ;
        } else {
            // Callers must check these fields for null before registering them with Gson.
            sqlDateFactory = null ;
            sqlTimeFactory = null ;
            sqlTimestampFactory = null ;
        }
    }
}
