/*
 * Builds a one-column list dialog of cities and passes the tapped City to the listener. The
 * constructor reads the string array, builds the City list and a parallel array of names, and
 * creates the dialog once; show only displays it and may be called again. The listener is called
 * from the dialog's click handler, so it runs on the UI thread.
 */
package com.huawei.it.xinsheng.lib.publics.widget.selectcity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.selectcity.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city from the city list that ships with the app (the "cities" array, "id:name" each);
 * with showAll the list starts with "all cities" (id 0).
 */
public class SelectCityDialog {

    public interface OnSearchCityClickListener {
        void onSearchCityClick(City city);
    }

    private final AlertDialog dialog;

    public SelectCityDialog(Context context, boolean showAll, final OnSearchCityClickListener listener) {
        final List<City> cities = new ArrayList<>();
        if (showAll) {
            cities.add(new City(0, context.getString(R.string.all_cities)));
        }
        for (String entry : context.getResources().getStringArray(R.array.cities)) {
            // Splits at the first colon, so "12:Name" gives id 12 and name "Name", and any later
            // colon stays in the name. An entry without a colon, or with a non-numeric id, throws
            // here and the dialog is never built.
            int colon = entry.indexOf(':');
            cities.add(new City(Long.parseLong(entry.substring(0, colon)), entry.substring(colon + 1)));
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.select_city)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which is the tapped row index; names and cities are filled in the same
                        // order, so it picks the matching City, including the all-cities entry at
                        // index 0 when showAll is set.
                        listener.onSearchCityClick(cities.get(which));
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
