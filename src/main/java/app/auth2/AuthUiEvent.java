/*
 * Defines a closed set of data-free UI events for the authentication flow, as nested final
 * subclasses of AuthUiEvent. Each subclass equals any other instance of its own type, returns a
 * fixed hash code and prints its simple name, so events behave as values. Every type has two
 * instances: the nested INSTANCE field and the static field of the same name on AuthUiEvent.
 * Receivers must therefore match events with equals or instanceof, not with ==.
 */
package app.auth2;

/**
 * Holds no instance state of its own, so a receiver tells events apart only by their runtime type.
 */
public abstract class AuthUiEvent {
   public static final class AcceptAntiScamPolicy extends AuthUiEvent {
      /**
       * One of two instances of this type; the other is AuthUiEvent.AcceptAntiScamPolicy, so a ==
       * check against either one misses the other.
       */
      public static final AcceptAntiScamPolicy INSTANCE = new AcceptAntiScamPolicy();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Gives the same result as other instanceof AcceptAntiScamPolicy: false for null and,
            // because the class is final, true exactly for instances of this type.
            return !(other instanceof AcceptAntiScamPolicy) ? false : true;
         }
      }

      public final int hashCode() {
         // A constant, so every instance hashes alike, as type-based equality requires; a set or
         // map treats INSTANCE and the outer field as one key.
         return -269573490;
      }

      public final String toString() {
         // Returns the simple name only, without the enclosing class.
         return "AcceptAntiScamPolicy";
      }
   }

   /**
    * Has the same value semantics as AcceptAntiScamPolicy, with a hash constant that differs from
    * every other event's, so mixed events spread across hash buckets.
    */
   public static final class AcceptPrivacyPolicy extends AuthUiEvent {
      public static final AcceptPrivacyPolicy INSTANCE = new AcceptPrivacyPolicy();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AcceptPrivacyPolicy) ? false : true;
         }
      }

      public final int hashCode() {
         return 2000671836;
      }

      public final String toString() {
         return "AcceptPrivacyPolicy";
      }
   }

   /**
    * No constructor is declared, so the implicit public one lets callers create more instances;
    * these still equal INSTANCE because equality is decided by type.
    */
   public static final class AuthAddrDone extends AuthUiEvent {
      public static final AuthAddrDone INSTANCE = new AuthAddrDone();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AuthAddrDone) ? false : true;
         }
      }

      public final int hashCode() {
         return 1487247985;
      }

      public final String toString() {
         return "AuthAddrDone";
      }
   }

   /**
    * First of three numbered step types, AuthIdStep1Done to AuthIdStep3Done. They share no
    * supertype below AuthUiEvent, so no single instanceof matches all three.
    */
   public static final class AuthIdStep1Done extends AuthUiEvent {
      public static final AuthIdStep1Done INSTANCE = new AuthIdStep1Done();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AuthIdStep1Done) ? false : true;
         }
      }

      public final int hashCode() {
         return 1573233934;
      }

      public final String toString() {
         return "AuthIdStep1Done";
      }
   }

   /**
    * Unrelated by type to AuthIdStep1Done and AuthIdStep3Done despite the shared name stem; it
    * equals only instances of its own class.
    */
   public static final class AuthIdStep2Done extends AuthUiEvent {
      public static final AuthIdStep2Done INSTANCE = new AuthIdStep2Done();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AuthIdStep2Done) ? false : true;
         }
      }

      public final int hashCode() {
         return 1574157455;
      }

      public final String toString() {
         return "AuthIdStep2Done";
      }
   }

   /**
    * Last of the numbered Done step types; its hash constant differs from both siblings, which
    * keeps the three apart in hashed collections.
    */
   public static final class AuthIdStep3Done extends AuthUiEvent {
      public static final AuthIdStep3Done INSTANCE = new AuthIdStep3Done();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AuthIdStep3Done) ? false : true;
         }
      }

      public final int hashCode() {
         return 1575080976;
      }

      public final String toString() {
         return "AuthIdStep3Done";
      }
   }

   /**
    * Carries no payload, like every event here, so a receiver learns nothing from the event beyond
    * its type.
    */
   public static final class AuthNumSuccess extends AuthUiEvent {
      public static final AuthNumSuccess INSTANCE = new AuthNumSuccess();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof AuthNumSuccess) ? false : true;
         }
      }

      public final int hashCode() {
         return -1746423429;
      }

      public final String toString() {
         return "AuthNumSuccess";
      }
   }

   /**
    * DismissLoadingDialog and ShowLoadingDialog are separate types, each with its own singletons,
    * and neither ever equals the other.
    */
   public static final class DismissLoadingDialog extends AuthUiEvent {
      public static final DismissLoadingDialog INSTANCE = new DismissLoadingDialog();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof DismissLoadingDialog) ? false : true;
         }
      }

      public final int hashCode() {
         return 191173328;
      }

      public final String toString() {
         return "DismissLoadingDialog";
      }
   }

   /**
    * Shares its name with java.lang.InternalError but is an AuthUiEvent, not a Throwable, so it
    * cannot be thrown. Inside AuthUiEvent the simple name refers to this class.
    */
   public static final class InternalError extends AuthUiEvent {
      public static final InternalError INSTANCE = new InternalError();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof InternalError) ? false : true;
         }
      }

      public final int hashCode() {
         return -462238091;
      }

      public final String toString() {
         return "InternalError";
      }
   }

   /**
    * Carries no error detail; a receiver gets only the fact that this type was sent.
    */
   public static final class NetworkError extends AuthUiEvent {
      public static final NetworkError INSTANCE = new NetworkError();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof NetworkError) ? false : true;
         }
      }

      public final int hashCode() {
         return -1224973808;
      }

      public final String toString() {
         return "NetworkError";
      }
   }

   /**
    * Equality is by type only, so any ShowLoadingDialog instance matches either of its two
    * singletons.
    */
   public static final class ShowLoadingDialog extends AuthUiEvent {
      public static final ShowLoadingDialog INSTANCE = new ShowLoadingDialog();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof ShowLoadingDialog) ? false : true;
         }
      }

      public final int hashCode() {
         return 1590371793;
      }

      public final String toString() {
         return "ShowLoadingDialog";
      }
   }

   /**
    * SkipAuthAddr and AuthAddrDone are distinct types, so a receiver handles the skipped outcome
    * and the completed outcome on separate branches.
    */
   public static final class SkipAuthAddr extends AuthUiEvent {
      public static final SkipAuthAddr INSTANCE = new SkipAuthAddr();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthAddr) ? false : true;
         }
      }

      public final int hashCode() {
         return -751246866;
      }

      public final String toString() {
         return "SkipAuthAddr";
      }
   }

   /**
    * Hash and equality depend only on the type, so this event compares equal whichever of its two
    * instances is sent.
    */
   public static final class SkipAuthAntiScamPolicy extends AuthUiEvent {
      public static final SkipAuthAntiScamPolicy INSTANCE = new SkipAuthAntiScamPolicy();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthAntiScamPolicy) ? false : true;
         }
      }

      public final int hashCode() {
         return 647136653;
      }

      public final String toString() {
         return "SkipAuthAntiScamPolicy";
      }
   }

   /**
    * SkipAuthIdStep1, SkipAuthIdStep2 and SkipAuthIdStep3 are separate classes whose hash
    * constants differ by one from each other; only the type decides equality.
    */
   public static final class SkipAuthIdStep1 extends AuthUiEvent {
      public static final SkipAuthIdStep1 INSTANCE = new SkipAuthIdStep1();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthIdStep1) ? false : true;
         }
      }

      public final int hashCode() {
         return -826250387;
      }

      public final String toString() {
         return "SkipAuthIdStep1";
      }
   }

   public static final class SkipAuthIdStep2 extends AuthUiEvent {
      public static final SkipAuthIdStep2 INSTANCE = new SkipAuthIdStep2();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthIdStep2) ? false : true;
         }
      }

      public final int hashCode() {
         return -826250386;
      }

      public final String toString() {
         return "SkipAuthIdStep2";
      }
   }

   public static final class SkipAuthIdStep3 extends AuthUiEvent {
      public static final SkipAuthIdStep3 INSTANCE = new SkipAuthIdStep3();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthIdStep3) ? false : true;
         }
      }

      public final int hashCode() {
         return -826250385;
      }

      public final String toString() {
         return "SkipAuthIdStep3";
      }
   }

   /**
    * Matched separately from AuthNumSuccess, because the two types never compare equal.
    */
   public static final class SkipAuthNum extends AuthUiEvent {
      public static final SkipAuthNum INSTANCE = new SkipAuthNum();

      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof SkipAuthNum) ? false : true;
         }
      }

      public final int hashCode() {
         return 1638347241;
      }

      public final String toString() {
         return "SkipAuthNum";
      }
   }

   /**
    * Sent while the identity photo is being uploaded; same singleton pattern.
    */
   public static final class Linking extends AuthUiEvent {
      public static final Linking INSTANCE = new Linking();

      public final boolean equals(Object other) {
         // A compact form of the same type test the other events use: null and any other type give
         // false.
         return this == other || other instanceof Linking;
      }

      public final int hashCode() {
         return 1915398587;
      }

      public final String toString() {
         return "Linking";
      }
   }

   // Kotlin callers name each event as a value (AuthUiEvent.ShowLoadingDialog); these fields hold
   // an instance of each type under the type's own name. Equality is by type, so it matches INSTANCE.
   public static final AcceptAntiScamPolicy AcceptAntiScamPolicy = new AcceptAntiScamPolicy();
   public static final AcceptPrivacyPolicy AcceptPrivacyPolicy = new AcceptPrivacyPolicy();
   public static final AuthAddrDone AuthAddrDone = new AuthAddrDone();
   public static final AuthIdStep1Done AuthIdStep1Done = new AuthIdStep1Done();
   public static final AuthIdStep2Done AuthIdStep2Done = new AuthIdStep2Done();
   public static final AuthIdStep3Done AuthIdStep3Done = new AuthIdStep3Done();
   public static final AuthNumSuccess AuthNumSuccess = new AuthNumSuccess();
   public static final DismissLoadingDialog DismissLoadingDialog = new DismissLoadingDialog();
   public static final InternalError InternalError = new InternalError();
   public static final NetworkError NetworkError = new NetworkError();
   public static final ShowLoadingDialog ShowLoadingDialog = new ShowLoadingDialog();
   public static final SkipAuthAddr SkipAuthAddr = new SkipAuthAddr();
   public static final SkipAuthAntiScamPolicy SkipAuthAntiScamPolicy = new SkipAuthAntiScamPolicy();
   public static final SkipAuthIdStep1 SkipAuthIdStep1 = new SkipAuthIdStep1();
   public static final SkipAuthIdStep2 SkipAuthIdStep2 = new SkipAuthIdStep2();
   public static final SkipAuthIdStep3 SkipAuthIdStep3 = new SkipAuthIdStep3();
   public static final SkipAuthNum SkipAuthNum = new SkipAuthNum();
   public static final Linking Linking = new Linking();
}
