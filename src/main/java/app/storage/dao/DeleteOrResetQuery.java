/*
 * Holds one of two shared Room statements, chosen once by the variant passed at construction;
 * GreetingDaoImpl builds the delete variant with 0.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrResetQuery extends SharedSQLiteStatement {
  public final int variant;

  public DeleteOrResetQuery(RoomDatabase database, int variant) {
    super(database);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    // Variant 0 deletes a greeting; any other value resets a work spec's schedule override.
    switch (this.variant) {
            case 0: {
                return "DELETE FROM Greeting WHERE id = ?";
            }
            default: {
                // Binds id, then generation, and sets the override to the largest long value only
                // when both match.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            }
        }
  }
}
