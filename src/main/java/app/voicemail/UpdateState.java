/*
 * Status values for an update: start and success carry no data, and an error value carries an
 * integer code. The constant named Updating holds an UpdateStart. Start and success equal any
 * instance of their own class and use fixed hashes, so the top-level constants match the separate
 * nested INSTANCE objects. Error values compare and hash by their code.
 */
package app.voicemail;

import app.text.StringBuilderSuffix;

public abstract class UpdateState {
    /**
     * This object is separate from UpdateSuccess.INSTANCE but equal to it, because equality checks
     * only the class.
     */
    public static final UpdateState UpdateSuccess = new UpdateSuccess();
    /**
     * Updating holds a start value; it equals UpdateStart.INSTANCE under the class-only equality.
     */
    public static final UpdateState Updating = new UpdateStart();
    public static final class UpdateSuccess extends UpdateState {
        public static final UpdateState.UpdateSuccess INSTANCE = new UpdateState.UpdateSuccess();
        
        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            if (!(obj instanceof UpdateSuccess)) {
                return false;
            }
            return flag;
        }
        
        @Override
        public final int hashCode() {
            return 1873919641;
        }
        
        @Override
        public final String toString() {
            return "Success";
        }
    }
    
    /**
     * Error state whose identity is its code: UpdateError(2) equals another UpdateError(2) but not
     * UpdateError(5).
     */
    public static final class UpdateError extends UpdateState {
        public final int errorCode;
        
        public UpdateError(int i) {
            errorCode = i;
        }
        
        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            if (!(obj instanceof UpdateError)) {
                return false;
            }
            if (errorCode != ((UpdateError) obj).errorCode) {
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
    
    public static final class UpdateStart extends UpdateState {
        public static final UpdateState.UpdateStart INSTANCE = new UpdateState.UpdateStart();
        
        @Override
        public final boolean equals(Object obj) {
            boolean flag;
            flag = true;
            if (this == obj) {
                return flag;
            }
            // With no fields, any UpdateStart instance counts as equal to this one.
            if (!(obj instanceof UpdateStart)) {
                return false;
            }
            return flag;
        }
        
        @Override
        public final int hashCode() {
            return -1901989768;
        }
        
        @Override
        public final String toString() {
            return "Start";
        }
    }
}
