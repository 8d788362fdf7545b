package app.verify.country

import androidx.lifecycle.ViewModel

/**
 * The choices of the verification-number flow, shared by its fragments: the SMS service code, the
 * country and the verification method (1 = call, 0 = SMS).
 */
class VerifyViewModel : ViewModel() {
    var service = ""
    var country = ""
    var verifyMethod = 0

    var serviceCode by ::service
    var countryCode by ::service
    var method by ::verifyMethod
    var selectedOption by ::verifyMethod
    var ownerCountry by ::verifyMethod
}
