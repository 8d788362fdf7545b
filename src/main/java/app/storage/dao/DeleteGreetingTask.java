package app.storage.dao;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's variant 0 statement, deleting the Greeting row whose id matches.
 */
public final class DeleteGreetingTask implements Callable {
  public final GreetingDaoImpl dao;

  public final String id;

  public DeleteGreetingTask(GreetingDaoImpl greetingDaoImpl, String id) {
    this.dao = greetingDaoImpl;
    this.id = id;
  }

  @Override
  public final Object call() {
    final O0.f_2 _stmt = this.dao.deleteQuery.a();
    final K0.u_2 _stmtPool = this.dao.deleteQuery;
    final K0.p_2 _db = this.dao.database;
    _stmt.n(1, this.id);
    try {
      _db.c();
      try {
        _stmt.r();
        _db.p();
        return p9.l_2.a;
      } finally {
        // k() runs whether r() or p() throws, and p() is reached only after r() returns.
        _db.k();
      }
    } finally {
      // The outer finally hands the statement back through d() even when the database calls throw.
      _stmtPool.d(_stmt);
    }
  }
}
