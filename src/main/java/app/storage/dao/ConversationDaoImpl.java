/*
 * Exposes ConversationV2 operations as suspend functions. Each method wraps its work in a Callable
 * and hands it to CoroutinesRoom.execute together with the caller's continuation; the caller
 * resumes with the Callable's result. Writes pass true, so execute runs them inside a transaction.
 * Reads pass false with a fresh CancellationSignal tied to the coroutine. The adapters and the
 * delete statement are created once here, and the callables read them through this object's
 * fields.
 */
package app.storage.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.bean.NumberLookupResult;

import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConversationDaoImpl implements ConversationDao {
    public final AppDatabase_Impl database;
    public final ConversationInsertAdapter insertAdapter;
    public final ConversationDeleteStatement deleteStatement;
    public final ConversationUpdateAdapter updateAdapter;

    public ConversationDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new ConversationInsertAdapter(appDatabase_Impl);
        new ConversationDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new ConversationUpdateAdapter(appDatabase_Impl);
        this.deleteStatement = new ConversationDeleteStatement(appDatabase_Impl);
    }

    @Override
    public final Object deleteById(String str, Continuation<? super Unit> continuation) {
        // The delete goes by conversation_id through the shared delete statement rather than an
        // entity adapter.
        return CoroutinesRoom.execute(this.database, true, new ConversationDeleteByIdCallable(this, str), continuation);
    }

    @Override
    public final Object getConversations(Continuation<? super List<NumberLookupResult>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationV2 ORDER BY crate_timestamp DESC", 0);
        // ConversationListCallable closes the cursor and releases this query once the rows are
        // read.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ConversationListCallable(this, query), continuation);
    }

    @Override
    public final Object update(NumberLookupResult numberLookupResult, Continuation<? super Unit> continuation) {
        // Only one conversation is updated per call, through ConversationUpdateCallable.
        return CoroutinesRoom.execute(this.database, true, new ConversationUpdateCallable(this, numberLookupResult), continuation);
    }

    @Override
    public final Object insert(NumberLookupResult[] numberLookupResultArr, Continuation<? super Unit> continuation) {
        // The whole array is inserted inside one transaction by ConversationInsertCallable.
        return CoroutinesRoom.execute(this.database, true, new ConversationInsertCallable(this, numberLookupResultArr), continuation);
    }

    @Override
    public final Object getConversation(String str, String str2, Continuation<? super NumberLookupResult> continuation) {
        // LIMIT 1 returns at most one row for the from and to pair, and ConversationCallable turns
        // a missing row into null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationV2 WHERE `from` = ? AND `to` = ? LIMIT 1", 2);
        query.bindString(1, str);
        query.bindString(2, str2);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ConversationCallable(0, this, query), continuation);
    }
}
