/*
 * Holds the string keys used to store two preference values.
 */
package app.braravio.videoplayer.Model;

public final class PrefKeys {

    public static String SEARCH_ORDERS_PREF = "PREF_SEARCH_ORDERS";
    public static String LAST_OPEN_PAGE_PREF = "PREF_LAST_OPSEN_PAGE";

}
