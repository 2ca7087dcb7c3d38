/*
 * Returns a picker function whose View argument is ignored. Calling it opens a province list;
 * choosing one closes it and opens that province's city list. Only a city choice calls the
 * callback, so cancelling either dialog reports nothing.
 */
package com.wq.tgmj.widgets

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.wq.tgmj.data.local.Province
import com.wq.tgmj.utils.normalizeName

/**
 * Picks a province, then one of its cities, from two single-choice dialogs (the current ones
 * checked), and reports (provinceIndex, cityIndex).
 */
fun cityPicker(activity: Activity): (View, List<Province>, String, String, (Int, Int) -> Unit) -> Unit =
    { _, provinces, province, city, callback ->
        val checkedProvince = provinces.indexOfFirst { it.name.normalizeName() == province.normalizeName() }
        AlertDialog.Builder(activity)
            .setTitle("选择省份")
            .setSingleChoiceItems(provinces.map { it.name }.toTypedArray(), checkedProvince) { dialog, left ->
                dialog.dismiss()
                // left is the tapped province's index, and its cities are read only after this
                // tap.
                val cities = provinces[left].city
                // A name that matches no city gives -1, which leaves no item checked; matching
                // after normalizeName lets 广东 match 广东省.
                val checkedCity = cities.indexOfFirst { it.name.normalizeName() == city.normalizeName() }
                AlertDialog.Builder(activity)
                    .setTitle(provinces[left].name)
                    .setSingleChoiceItems(cities.map { it.name }.toTypedArray(), checkedCity) { cityDialog, right ->
                        cityDialog.dismiss()
                        // The indexes refer to the provinces list passed in and to that province's
                        // city list.
                        callback(left, right)
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
            .setNegativeButton("取消", null)
            .show()
    }
