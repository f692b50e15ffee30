package com.lorranor.magicpaint.mi.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper over one cached SharedPreferences; every write uses commit(), which blocks until
 * it reaches disk.
 */
public class StorageMgr {
    public static final String SP_NAME = "mfts_storage";
    /**
     * Cached on first use and never replaced, so the file chosen by the first call is used by
     * every later call.
     */
    private static SharedPreferences sp;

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

    public static boolean contains(Context context,String key) {
        if(sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.contains(key);
    }

    public static String getMonthString(Context context,int month, int day, String defValue) {
        if(sp == null) {
            // This only opens the month-named file if sp is still null; once another method has
            // cached SP_NAME, month is ignored and the day key is read from that file.
            sp = context.getSharedPreferences(month + "", Context.MODE_PRIVATE);
        }
        return sp.getString(day+"", defValue);
    }

    public static void saveMonthString(Context context,int month, int day, String value) {
        if(sp == null) {
            sp = context.getSharedPreferences(month + "", Context.MODE_PRIVATE);
        }
        // The key is the day as text; with sp already cached the value lands in whichever file was
        // opened first.
        sp.edit().putString(day+"", value).commit();
    }

}
