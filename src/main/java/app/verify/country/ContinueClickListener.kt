package app.verify.country

/**
 * `kind` selects the screen; 8 is the service list, whose Next opens the country list for the
 * service already chosen.
 */
class ContinueClickListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> {
                val fragment = target as SmsServiceListFragment
                if (fragment.viewModel.serviceCode.isNotEmpty()) {
                    fragment.openCountryList()
                }
            }
        }
    }
}
