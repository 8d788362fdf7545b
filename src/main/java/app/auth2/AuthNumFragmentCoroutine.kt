package app.auth2

/**
 * Runs when the number screen is tapped while a link status already exists: the link of the
 * signed-in user's number is asked of the server again, behind the loading dialog the caller shows.
 */
class AuthNumFragmentCoroutine(private val fragment: AuthNumFragment, private val completion: Any?) {

    suspend fun run() {
        LinkedAuthManager.linkPhoneNum(fragment.viewModel)
    }
}
