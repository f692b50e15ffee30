/*
 * Reads and writes typed values in one private SharedPreferences file named SP_NAME, plus
 * per-month files keyed by day. Each general method opens that file from the given Context on its
 * first use and caches it in a static field, so later calls use the cached file whatever Context
 * they pass. Every write uses commit(), which finishes the write before returning, and every
 * getter returns the caller's default when the key is absent.
 */
package com.lorranor.magicpaint.mi.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageMgr {
    public static final String SP_NAME = "mfts_storage";
    /**
     * The SP_NAME file, cached on first use and never replaced.
     */
    private static SharedPreferences sp;

    /**
     * The third argument is the default returned for a missing key; a key stored under another
     * type makes SharedPreferences throw ClassCastException.
     */
    public static int getInt(Context context , String key , int value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, value);
    }

    public static void saveInt(Context context, String key, int value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }
    public static float getFloat(Context context , String key , float value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, value);
    }

    public static void saveFloat(Context context, String key, float value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).commit();
    }
    public static boolean getBoolean(Context context , String key , boolean value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context,String key, String defValue) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static void saveString(Context context,String key, String value) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    /**
     * True for a key stored under any type, as long as it is in the SP_NAME file.
     */
    public static boolean contains(Context context,String key) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.contains(key);
    }

    /**
     * Example: month 3, day 15 reads key "15" from the file named "3"; no year is part of either
     * name, so the same day in different years shares one entry.
     */
    public static String getMonthString(Context context,int month, int day, String defValue) {
        // Each month has its own file, opened apart from the cached sp.
        SharedPreferences monthSp = context.getSharedPreferences(month + "", Context.MODE_PRIVATE);
        return monthSp.getString(day+"", defValue);
    }

    public static void saveMonthString(Context context,int month, int day, String value) {
        // Writing replaces any earlier value for that month and day.
        SharedPreferences monthSp = context.getSharedPreferences(month + "", Context.MODE_PRIVATE);
        // The key is the day as text.
        monthSp.edit().putString(day+"", value).commit();
    }

}
