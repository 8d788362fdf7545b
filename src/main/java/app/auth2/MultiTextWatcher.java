/*
 * One TextWatcher class that serves three kinds of target, chosen by kind. Kind 0 calls
 * updateContinueButton on an AuthAddressFragment after each edit. Kind 1, on a MessageFragment,
 * refilters contacts by the digits extracted from the text and logs an analytics event. Any other
 * kind, on a CountryListAdapter, filters the country list as the text changes. target is cast
 * according to kind, so a target of the wrong class fails with ClassCastException at the first
 * callback that uses it.
 */
package app.auth2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.calls.history.MessageFragment;

import app.format.FormatUtils;

import country.CountryListAdapter;

import analytics.Analytics;
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void notifyEditableChanged(Editable editable) {
    }
    private final void notifyBeforeTextChanged(int n, int n2, int n3, CharSequence charSequence) {
    }
    private final void notifyTextChanged(int n, int n2, int n3, CharSequence charSequence) {
    }
    private final void notifyTextChangedAt(int n, int n2, int n3, CharSequence charSequence) {
    }
    private final void notifyTextReplaced(int n, int n2, int n3, CharSequence charSequence) {
    }
    private final void notifyTextDeleted(int n, int n2, int n3, CharSequence charSequence) {
    }

    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                ((AuthAddressFragment) this.target).updateContinueButton();
                break;
            case 1:
                String input = String.valueOf(s);
                String digits = FormatUtils.extractDigits(input);
                MessageFragment msgFragment = (MessageFragment) this.target;
                // Refilters only when the extracted digits differ from lastQuery, so an edit that
                // leaves the result of extractDigits unchanged causes no new filter.
                if (!digits.equals(msgFragment.lastQuery)) {
                    msgFragment.filterContacts(digits);
                }
                // isLoading is set to true and never cleared in this class, so the event is logged
                // at most once until something else resets the flag.
                if (!msgFragment.isLoading && input.length() > 0) {
                    ((MessageFragment) this.target).isLoading = true;
                    Analytics.logEvent(null, "sn_7_text_number_enter");
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                String rawInput = s.toString();
                CountryListAdapter adapter = (CountryListAdapter) this.target;
                View noResultsView = adapter.noResultsView;
                // 8 is View.GONE and 0 is View.VISIBLE: the no-results view is hidden before
                // filtering and shown again only if nothing matches.
                noResultsView.setVisibility(8);
                String searchQuery = rawInput.toLowerCase();
                // A leading plus is dropped, so "+44" is searched as "44"; only the first
                // character is checked.
                if (searchQuery.length() > 0 && searchQuery.charAt(0) == '+') {
                    searchQuery = searchQuery.substring(1);
                }
                adapter.filtered = adapter.filterCountries(searchQuery);
                if (adapter.filtered.size() == 0) {
                    noResultsView.setVisibility(0);
                }
                adapter.notifyDataSetChanged();
                // Visibility follows the raw trimmed text, not the stripped query: typing just "+"
                // leaves the query empty but still shows the clear button.
                if (s.toString().trim().equals("")) {
                    adapter.clearButton.setVisibility(8);
                } else {
                    adapter.clearButton.setVisibility(0);
                }
                break;
        }
    }
}
