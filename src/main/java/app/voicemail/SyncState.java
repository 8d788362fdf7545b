/*
 * Status values for a sync: start and success carry no data, and an error value carries an integer
 * code. Start and success each equal any instance of their own class and have a fixed hash code.
 * So the top-level constants, which are separate objects from the nested INSTANCE fields, still
 * compare equal to them. Error values are equal when their codes match and hash by that code.
 */
package app.voicemail;

import app.text.StringBuilderSuffix;

public abstract class SyncState {
    /**
     * This object differs from SyncStart.INSTANCE but equals it, because SyncStart equality checks
     * only the class.
     */
    public static final SyncState SyncStart = new SyncStart();
    public static final SyncState SyncSuccess = new SyncSuccess();
    public static final class SyncStart extends SyncState {
        public static final SyncState.SyncStart INSTANCE = new SyncState.SyncStart();

        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            // With no fields to compare, any SyncStart instance counts as equal.
            if (!(obj instanceof SyncState.SyncStart)) {
                return false;
            }
            return flag;
        }

        @Override
        public final int hashCode() {
            return 1455252047;
        }

        @Override
        public final String toString() {
            return "Start";
        }
    }

    public static final class SyncSuccess extends SyncState {
        public static final SyncState.SyncSuccess INSTANCE = new SyncState.SyncSuccess();

        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            // Equality checks only the class, so both SyncSuccess objects match each other.
            if (!(obj instanceof SyncState.SyncSuccess)) {
                return false;
            }
            return flag;
        }

        @Override
        public final int hashCode() {
            return -1632102736;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    /**
     * Error state whose identity is its code: SyncError(3) equals another SyncError(3) but not
     * SyncError(4).
     */
    public static final class SyncError extends SyncState {
        public final int errorCode;

        public SyncError(int i) {
            errorCode = i;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            if (!(obj instanceof SyncState.SyncError)) {
                return false;
            }
            if (errorCode != ((SyncState.SyncError) obj).errorCode) {
                return false;
            }
            return flag;
        }

        @Override
        public final int hashCode() {
            // Hashing the code keeps hashCode consistent with the code-based equals.
            return Integer.hashCode(errorCode);
        }

        @Override
        public final String toString() {
            // Builds the text from the "Error(errorCode=" prefix, the code and a closing
            // parenthesis.
            return StringBuilderSuffix.appendSuffix(")", new StringBuilder("Error(errorCode="), errorCode);
        }
    }
}
