/*
 * Holds the chain of Room migrations that carry the app database from schema version 1 up to 20,
 * each a Migration whose migrate method runs raw SQL on the open database. Room chains the steps
 * whose start and end versions connect the installed version to the target and runs them in
 * ascending order. Each step therefore assumes the tables and columns left by the steps before it.
 * Most steps create a table or add a column with a default for existing rows; one step drops the
 * old message tables and rebuilds them with new keys.
 */
package app.storage.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * Database schema migrations, one for each version step.
 */
public final class Migrations {
    /**
     * Creates the first message and conversation tables, both keyed by an autoincrementing integer
     * id; IF NOT EXISTS lets the statements run without error when a table is already present.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Message` (\n" +
                    "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "    `from` TEXT NOT NULL,\n" +
                    "    `to` TEXT NOT NULL,\n" +
                    "    `content` TEXT,\n" +
                    "    `url` TEXT,\n" +
                    "    `content_type` TEXT NOT NULL,\n" +
                    "    `conversation_id` TEXT NOT NULL,\n" +
                    "    `duration` INTEGER NOT NULL,\n" +
                    "    `uuid` TEXT NOT NULL,\n" +
                    "    `message_index` INTEGER NOT NULL,\n" +
                    "    `direction` TEXT,\n" +
                    "    `user_id` TEXT,\n" +
                    "    `status` TEXT,\n" +
                    "    `reason` TEXT,\n" +
                    "    `provider` TEXT,\n" +
                    "    `create_timestamp` INTEGER NOT NULL,\n" +
                    "    `errorCode` INTEGER NOT NULL,\n" +
                    "    `errorMsg` TEXT,\n" +
                    "    `suggestionMsg` TEXT,\n" +
                    "    `suggestionSrc` TEXT,\n" +
                    "    `removed` INTEGER NOT NULL,\n" +
                    "    `pushed` INTEGER NOT NULL\n" +
                    ")");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (\n" +
                    "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "    `conversation_id` TEXT NOT NULL,\n" +
                    "    `from` TEXT NOT NULL,\n" +
                    "    `to` TEXT NOT NULL,\n" +
                    "    `content` TEXT,\n" +
                    "    `content_type` TEXT,\n" +
                    "    `uuid` TEXT,\n" +
                    "    `crate_timestamp` INTEGER NOT NULL,\n" +
                    "    `spam` INTEGER NOT NULL,\n" +
                    "    `provider` TEXT,\n" +
                    "    `is_read` INTEGER NOT NULL\n" +
                    ")");
            // This composite index serves queries that filter Message by conversation_id and sort
            // by create_timestamp, then message_index, so they avoid a full table scan.
            database.execSQL("\n" +
                    "            CREATE INDEX IF NOT EXISTS `index_Message_conversation_id_create_timestamp_message_index`\n" +
                    "            ON `Message` (`conversation_id`, `create_timestamp`, `message_index`)\n" +
                    "            ");
        }
    };
    /**
     * Each row pairs a conversation id and two numbers with a deleteTime under its own
     * autoincrement id, and nothing makes conversationId unique, so the same conversation can be
     * recorded more than once.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `delete_conversation` (\n`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n`conversationId` TEXT NOT NULL,\n `toNumber` TEXT NOT NULL,\n  `myNumber` TEXT NOT NULL,\n   `deleteTime` INTEGER NOT NULL\n   )");
        }
    };
    /**
     * ALTER TABLE needs CallHistory to exist already at version 3; the new column is nullable with
     * no default, so existing rows read NULL.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE CallHistory ADD COLUMN custom_headers TEXT");
        }
    };
    /**
     * Creates Greeting keyed by its text id, with the column names GreetingInsertionAdapter and
     * GreetingDeletionAdapter bind, except order_index, which MIGRATION_10_11 adds later.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Greeting` (\n" +
                    "    `id` TEXT NOT NULL, \n" +
                    "    `number` TEXT, \n" +
                    "    `name` TEXT, \n" +
                    "    `url` TEXT, \n" +
                    "    `duration_ms` INTEGER NOT NULL, \n" +
                    "    `local_path` TEXT, \n" +
                    "    `select` INTEGER NOT NULL,\n" +
                    "    PRIMARY KEY(`id`)\n" +
                    ")");
        }
    };
    /**
     * Creates Voicemail keyed by a text id; number, from and isRead must be set, while targetId,
     * createMs, expiredMs and durationMs are nullable integers.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Voicemail` (\n" +
                    "    `id` TEXT NOT NULL, \n" +
                    "    `targetId` INTEGER, \n" +
                    "    `provider` TEXT, \n" +
                    "    `number` TEXT NOT NULL,\n" +
                    "    `from` TEXT NOT NULL, \n" +
                    "    `recordUrl` TEXT, \n" +
                    "    `localPath` TEXT, \n" +
                    "    `createMs` INTEGER, \n" +
                    "    `expiredMs` INTEGER, \n" +
                    "    `durationMs` INTEGER, \n" +
                    "    `isRead` INTEGER NOT NULL, \n" +
                    "    PRIMARY KEY(`id`)\n" +
                    ")");
        }
    };
    /**
     * SQLite can add a NOT NULL column to a table that has rows only when a default is given;
     * DEFAULT 1 marks every existing call history row as read.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE CallHistory ADD COLUMN is_read INTEGER NOT NULL DEFAULT 1");
        }
    };

    /**
     * A NOT NULL column added with ALTER TABLE needs a default, so every voicemail already stored
     * gets serverIndex 0.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Voicemail ADD COLUMN serverIndex INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * targetId goes onto the old Message table, which MIGRATION_9_10 drops; MessageV2 then
     * declares the same column with the same default.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Message ADD COLUMN targetId INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * SQLite cannot change a table's primary key in place, so the message tables are replaced
     * rather than altered. Nothing is copied across, so every stored message and conversation is
     * lost. DROP TABLE has no IF EXISTS, so this step fails if either old table is missing.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE Message");
            database.execSQL("DROP TABLE Conversation");
            // With uuid as the primary key, two messages can no longer share a uuid, and the
            // integer id column of the old table is gone.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `MessageV2` (\n" +
                            "    `uuid` TEXT PRIMARY KEY NOT NULL,\n" + // 直接将uuid设为主键
                            "    `from` TEXT NOT NULL,\n" +
                            "    `to` TEXT NOT NULL,\n" +
                            "    `content` TEXT,\n" +
                            "    `url` TEXT,\n" +
                            "    `content_type` TEXT NOT NULL,\n" +
                            "    `conversation_id` TEXT NOT NULL,\n" + // 保留索引字段但不设为主键
                            "    `duration` INTEGER NOT NULL,\n" +
                            "    `message_index` INTEGER NOT NULL,\n" +
                            "    `direction` TEXT,\n" +
                            "    `user_id` TEXT,\n" +
                            "    `status` TEXT,\n" +
                            "    `reason` TEXT,\n" +
                            "    `provider` TEXT,\n" +
                            "    `create_timestamp` INTEGER NOT NULL,\n" +
                            "    `errorCode` INTEGER NOT NULL,\n" +
                            "    `errorMsg` TEXT,\n" +
                            "    `suggestionMsg` TEXT,\n" +
                            "    `suggestionSrc` TEXT,\n" +
                            "    `removed` INTEGER NOT NULL,\n" +
                            "    `pushed` INTEGER NOT NULL,\n" +
                            "    'targetId' INTEGER NOT NULL DEFAULT 0\n" +
                            ")"
            );
            // With conversation_id as the key, each conversation can have at most one row, unlike
            // the old table, which only made its integer id unique.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ConversationV2` (\n" +
                            "    `conversation_id` TEXT PRIMARY KEY NOT NULL,\n" + // 直接将conversation_id设为主键
                            "    `from` TEXT NOT NULL,\n" +
                            "    `to` TEXT NOT NULL,\n" +
                            "    `content` TEXT,\n" +
                            "    `content_type` TEXT,\n" +
                            "    `uuid` TEXT,\n" +
                            "    `crate_timestamp` INTEGER NOT NULL,\n" +
                            "    `spam` INTEGER NOT NULL,\n" +
                            "    `provider` TEXT,\n" +
                            "    `is_read` INTEGER NOT NULL\n" +
                            ")"
            );
            // Dropping Message also removed its index, so the same composite index is created
            // again under a new name for MessageV2.
            database.execSQL("\n" +
                    "            CREATE INDEX IF NOT EXISTS `index_MessageV2_conversation_id_create_timestamp_message_index`\n" +
                    "            ON `MessageV2` (`conversation_id`, `create_timestamp`, `message_index`)\n" +
                    "            ");
        }
    };

    /**
     * Existing greetings get order_index -1; after that, every save through
     * GreetingInsertionAdapter writes the bean's orderIndex into this column.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Greeting ADD COLUMN order_index INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Every voicemail already stored receives hide 0 from the default required by NOT NULL.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Voicemail ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Creates VerifyNumber keyed by activateId; expiredAt, activateTime, receivedAt, verification
     * and isDeleted are required, and the remaining text columns are nullable.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS  `VerifyNumber` (\n" +
                            " `activateId` TEXT PRIMARY KEY NOT NULL,\n" +
                            " `number` TEXT, `service` TEXT,\n" +
                            " `country` TEXT, `expiredAt` INTEGER NOT NULL,\n" +
                            " `activateTime` INTEGER NOT NULL, \n" +
                            " `receivedAt` INTEGER NOT NULL,\n" +
                            " `verification` INTEGER NOT NULL,\n" +
                            " `smsCode` TEXT, `accessStatus` TEXT,\n" +
                            " `isDeleted` INTEGER NOT NULL\n" +
                            ")"
            );
        }
    };

    /**
     * Both V2 tables gain hide with default 0, so rows already in either table start with the same
     * value.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ConversationV2 ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MessageV2 ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * localImagePath is nullable with no default, so messages stored before this version read
     * NULL.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MessageV2 ADD COLUMN localImagePath TEXT");
        }
    };
    /**
     * Creates Number keyed by the number string itself, so a plain INSERT of an existing number
     * breaks the primary key constraint; transaction_id and product_id are the only nullable
     * columns.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Number` (\n" +
                    "`number` TEXT NOT NULL, \n" +
                    "`country` TEXT NOT NULL, \n" +
                    "`tag1` TEXT NOT NULL, \n" +
                    "`tag2` TEXT NOT NULL, \n" +
                    "`remote_provider` TEXT NOT NULL, \n" +
                    "`provider` TEXT NOT NULL, \n" +
                    "`transaction_id` TEXT, \n" +
                    "`accumulated_calls` INTEGER NOT NULL, \n" +
                    "`accumulated_messages` INTEGER NOT NULL, \n" +
                    "`expired_timestamp` INTEGER NOT NULL, \n" +
                    "`blocked` INTEGER NOT NULL, \n" +
                    "`inTrials` INTEGER NOT NULL, \n" +
                    "`product_id` TEXT, \n" +
                    "`messaged` INTEGER NOT NULL, \n" +
                    "`hide` INTEGER NOT NULL, \n" +
                    "PRIMARY KEY(`number`))");
        }
    };

    /**
     * userId is nullable TEXT, so no default is needed and existing numbers read NULL;
     * MIGRATION_17_18 adds the same column to VerifyNumber.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Number ADD COLUMN userId TEXT");
        }
    };

    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE VerifyNumber ADD COLUMN userId TEXT");
        }
    };

    /**
     * convertedText is nullable with no default, so voicemails stored before version 19 read NULL
     * until a value is written.
     */
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Voicemail ADD COLUMN convertedText TEXT");
        }
    };

    /**
     * The two defaults differ on purpose for existing rows: conversations start with unreadCount 0
     * and messages with isRead 1, so an upgraded database shows every stored message as read and
     * no unread totals.
     */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ConversationV2 ADD COLUMN unreadCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MessageV2 ADD COLUMN isRead INTEGER NOT NULL DEFAULT 1");
        }
    };

}
