/*
 * Represents the states of a load: Start, Loading, Success, or Error with an integer code. Start,
 * Loading and Success compare equal by type and hash to fixed constants. Error compares and hashes
 * by its code.
 */
package app.user;

import app.text.StringBuilderSuffix;

public abstract class LoadState {
    /**
     * Loading has no INSTANCE field of its own, so this static is its shared value.
     */
    public static final LoadState Loading = new Loading();
    /**
     * This is a different object from Success.INSTANCE. equals treats the two as equal because
     * Success compares by type, but == does not.
     */
    public static final LoadState Success = new Success();
    /**
     * An alias for the same object as Success above, not a third instance.
     */
    public static final LoadState SUCCESS = Success;

    public static final class Loading extends LoadState {
        @Override
        public final boolean equals(Object other) {
            return other instanceof Loading;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps all Loading objects consistent with equals, which matches any
            // Loading.
            return 2000336226;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    public static final class Start extends LoadState {
        public static final Start INSTANCE = new Start();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            else return other instanceof Start;
        }

        @Override
        public final int hashCode() {
            return -1502642221;
        }

        @Override
        public final String toString() {
            return "Start";
        }
    }

    public static final class Success extends LoadState {
        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            else return other instanceof Success;
        }

        @Override
        public final int hashCode() {
            return -900144332;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    public static final class Error extends LoadState {
        public final int errorCode;

        public Error(int errorCode) {
            this.errorCode = errorCode;
        }

        public final int getCode() {
            return errorCode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            else return other instanceof Error && this.errorCode == ((Error) other).errorCode;
        }

        @Override
        public final int hashCode() {
            // The hash is the code itself. For example, Error(404) hashes to 404 and equals any
            // other Error(404).
            return this.errorCode;
        }

        @Override
        public final String toString() {
            int errorCode = this.errorCode;

            final String prefix = "Error(errorCode=";
            // The prefix builder, the code and ")" are passed to StringBuilderSuffix to form the
            // text.
            return StringBuilderSuffix.appendSuffix(")", new StringBuilder(prefix), errorCode);
        }
    }
}
