/*
 * Room database base class declaring five abstract accessors, each returning a different m2 type;
 * a concrete subclass must supply all of them.
 */
package com.synerix.talk.now.android.storage

import androidx.room.RoomDatabase
import m2.a_2
import m2.f_2
import m2.k_2
import m2.r_2
import m2.y_2

abstract class AppDatabase : RoomDatabase() {
    abstract fun p(): a_2

    abstract fun q(): f_2

    abstract fun r(): k_2

    abstract fun s(): r_2

    abstract fun t(): y_2
}
