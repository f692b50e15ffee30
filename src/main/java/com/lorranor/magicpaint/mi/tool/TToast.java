/*
 * Shows short messages through one static Toast. Each call with a Context builds a fresh Toast
 * from the application context and replaces sToast. A null Context reuses the last Toast, and if
 * there is none, the message is only logged.
 */
package com.lorranor.magicpaint.mi.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * @desc toast工具类
 */
public final class TToast {
    private static Toast sToast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast;
        }
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    public static void reset() {
        sToast = null;
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int length) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(length);
            // String.valueOf turns a null msg into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }
}
