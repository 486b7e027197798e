package com.fennevik.purchase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

/**
 * Small helpers for network state, grid width and colours. Singleton keeps one instance.
 */
public class Util {

    public Util() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Number of grid columns: one per 150 dp of screen width, at least one.
     */
    public static int getColumnNumber(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / 150));
    }

    public int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
