/*
 * Stand-in for the analytics SDK (not served by any registry): the app's click and list-item
 * hooks call it, and it tracks nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }
}
