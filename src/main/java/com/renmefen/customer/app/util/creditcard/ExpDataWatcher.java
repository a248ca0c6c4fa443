/*
 * Formats the expiry field while the user types and reports the result to the delegate. When a
 * five-character value results, focus moves to the CVV field and the field is marked complete.
 */
package com.renmefen.customer.app.util.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class ExpDataWatcher extends CreditEntryFieldBase implements TextWatcher {
    String previousText;
    private EditText editText;

    public ExpDataWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String card = s.toString();
        // Only growing text is reformatted, so a deletion, such as removing a separator, is left
        // exactly as typed.
        if (card.length() > previousText.length()) {
            // Detaching the listener stops setText from calling afterTextChanged again for the
            // formatted text.
            editText.removeTextChangedListener(this);
            String formattedText = CreditCardUtil.formatExpiry(s.toString());
            Log.i("CreditCardText", formattedText);
            editText.setText(formattedText);
            editText.setSelection(formattedText.length());
            editText.addTextChangedListener(this);
            if (formattedText.length() == 5) {
                delegate.focusCardCvv();
                setComplete(true);
            } else if (formattedText.length() < card.length()) {
                delegate.flashErrorColor(editText);
                setComplete(false);
            }
        }
    }
}
