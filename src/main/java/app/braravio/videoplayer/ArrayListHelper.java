/*
 * Static helper whose processList accepts a raw ArrayList and returns without reading or changing
 * it.
 */
package app.braravio.videoplayer;

import java.util.ArrayList;

public final class ArrayListHelper {
    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    public static void processList(ArrayList arrayList) {
    }
}
