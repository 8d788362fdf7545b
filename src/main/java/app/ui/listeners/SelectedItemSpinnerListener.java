package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.contacts.TNNumber;
import app.user.UserInfoAgent;

import java.util.List;

/**
 * Makes the spinner's chosen entry the user's selected number through UserInfoAgent.
 */
public final class SelectedItemSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final List<TNNumber> numbers;

    public SelectedItemSpinnerListener(List<TNNumber> list) {
        this.numbers = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the list directly, so the list must hold the same order as the
        // spinner's adapter.
        TNNumber tNNumber = this.numbers.get(i);
        UserInfoAgent.INSTANCE.getClass();
        UserInfoAgent.selectNumber(tNNumber);
    }

    /**
     * An empty selection leaves the previous number in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
