package app.login

/**
 * The sign-in flow's states, set by LoginAgent and observed by the sign-in screen.
 */
enum class LoginState {
    LoggingIn,
    LoginSuccess,
    LoginFailed,
    LoginCanceled,

    // The account screen's update of the signed-in account before it is deleted.
    UPDATING,
    UPDATE_SUCCESS,
    UPDATE_FAIL,
    NETWORK_ERROR,
}
