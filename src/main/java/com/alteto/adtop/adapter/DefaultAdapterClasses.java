/*
 * Maps a network name to its adapter's class name and loads that class by reflection, so a module
 * left out of the package shows up as a null class, not a link error. All three isThere checks go
 * through getClass.
 */
package com.alteto.adtop.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapters AdTop knows by name. Each is there only when its network's module is packaged.
 */
public class DefaultAdapterClasses {
    private static final Map<String, String> CLASS_NAMES = new HashMap<String, String>();

    static {
        CLASS_NAMES.put("csj", "com.alteto.adtop.adapter.csj.CsjAdapter");
        CLASS_NAMES.put("momoyu", "com.alteto.adtop.adapter.momoyu.MomoyuAdapter");
        CLASS_NAMES.put("4399", "com.alteto.adtop.adapter.m4399.M4399Adapter");
    }

    /**
     * The adapter class for name, or null when it is unknown or not packaged.
     */
    public static Class<?> getClass(String name) {
        // An unlisted name, null included, finds no entry in the HashMap and gives null before any
        // loading is tried.
        String className = CLASS_NAMES.get(name);
        if (className == null) {
            return null;
        }
        try {
            // Class.forName also initializes the class the first time it loads it. Nothing here
            // caches the result, so every call looks the class up again.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only a class absent from the package becomes null; e.g. isThere4399 is false when
            // the m4399 module was not packaged.
            return null;
        }
    }

    public static boolean isThereCsj() {
        return getClass("csj") != null;
    }

    public static boolean isThereMomoyu() {
        return getClass("momoyu") != null;
    }

    public static boolean isThere4399() {
        return getClass("4399") != null;
    }
}
