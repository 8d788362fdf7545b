/*
 * Closed set of sync outcomes: Start carries nothing, Error carries an integer code, and Success
 * carries an id with an optional url.
 */
package app.voicemail

public sealed class SyncState2 {
   public data class Error(val errorCode: Int) : SyncState2()

   public object Start : SyncState2() {
      override fun equals(other: Any?): Boolean {
         return this === other || other is Start
      }

      override fun hashCode(): Int {
         return 955866221
      }

      override fun toString(): String {
         return "Start"
      }
   }

   public data class Success(val id: String, val url: String?) : SyncState2()
}
