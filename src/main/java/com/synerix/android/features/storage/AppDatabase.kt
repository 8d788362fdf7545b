/*
 * Declares the Room database's DAOs and hands out one process-wide instance. The instance is built
 * on first use from the app context, with nineteen migrations that carry any older schema up to
 * the current one step by step.
 */
package com.synerix.android.features.storage

import androidx.room.Room
import androidx.room.RoomDatabase
import app.context.AppContextProvider
import app.storage.dao.CallHistoryDao
import app.storage.dao.ContactDao
import app.storage.dao.ConversationDao
import app.storage.dao.GreetingDao
import app.storage.dao.MessageDao
import app.storage.dao.Migrations
import app.storage.dao.NumberDao
import app.storage.dao.VerifyNumberDao
import app.storage.dao.VoicemailDao

/**
 * The app's Room database (version 20). Room loads the hand-written AppDatabase_Impl by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao

    abstract fun callHistoryDao(): CallHistoryDao

    abstract fun messageDao(): MessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun greetingDao(): GreetingDao

    abstract fun voicemailDao(): VoicemailDao

    abstract fun verifyNumberDao(): VerifyNumberDao

    abstract fun numberDao(): NumberDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock sees the instance written by another thread,
         * which is stored only after build returns.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the fast path reads instance without the lock. Inside the lock
         * it is read again, so threads racing on first use build only one database.
         */
        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            // The context comes from AppContextProvider, which App.onCreate initialises before
            // anything else. Room throws on opening when a stored schema has no migration path to
            // the current one.
            instance ?: Room.databaseBuilder(AppContextProvider.context, AppDatabase::class.java, "app_database")
                .addMigrations(
                    Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                    Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                    Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                    Migrations.MIGRATION_19_20,
                )
                .build()
                .also { instance = it }
        }
    }
}
