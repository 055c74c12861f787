/*
 * Copies a SparseIntArray's key-value pairs into a HashMap for callers that need a standard Map.
 */
package com.velrevik.permissions_plugin.utils

import android.util.SparseIntArray

import java.util.HashMap

abstract class Utils {
    companion object {
        @JvmStatic
        fun asMap(sparseArray: SparseIntArray): Map<Int, Int> {
            // Presized to the entry count.
            val map = HashMap<Int, Int>(sparseArray.size())
            for (i in 0 until sparseArray.size()) {
                map[sparseArray.keyAt(i)] = sparseArray.valueAt(i)
            }
            return map
        }
    }
}
