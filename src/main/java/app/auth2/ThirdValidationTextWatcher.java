/*
 * Hooks an AuthAddressFragment input to updateContinueButton, which runs once per edit from
 * afterTextChanged; the other two TextWatcher callbacks are empty.
 */
package app.auth2;

import android.text.Editable;
import android.text.TextWatcher;

public final class ThirdValidationTextWatcher implements TextWatcher {
    public final AuthAddressFragment owner;

    public ThirdValidationTextWatcher(AuthAddressFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        owner.updateContinueButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
