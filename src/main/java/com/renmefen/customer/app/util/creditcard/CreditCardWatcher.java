/*
 * Watches the card number field as the user types, starting once four characters are present. It
 * detects the card type and undoes an edit that makes the type invalid by restoring the previous
 * text. Otherwise it reformats the number for its type, and once the length for that type is
 * reached it validates the number. It then either moves focus to the expiry field or flashes an
 * error. Results go to the delegate set through the base class, which must be set before typing
 * starts.
 */
package com.renmefen.customer.app.util.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class CreditCardWatcher extends CreditEntryFieldBase implements TextWatcher {
    private CreditCardUtil.CardType cardType;
    private EditText editText;
    private String previousText;

    public CreditCardWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Snapshot that afterTextChanged restores when an edit turns the number into an invalid
        // type.
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String card = s.toString();

        // With fewer than four characters no type is detected, so nothing is checked or formatted.
        if (card.length() >= 4) {
            CreditCardUtil.CardType type = CreditCardUtil.detectCardType(card);

            if (type.equals(CreditCardUtil.CardType.INVALID)) {
                // The listener is detached around setText so the programmatic change does not
                // re-enter afterTextChanged; the cursor is then placed at the end.
                editText.removeTextChangedListener(this);
                editText.setText(previousText);
                editText.setSelection(previousText.length());
                editText.addTextChangedListener(this);
                delegate.flashErrorColor(editText);
                setComplete(false);
                return;
            }

            CreditCardUtil.CardType prevType = cardType;
            cardType = type;

            String formattedText = CreditCardUtil.formatCardNumber(card, type);

            // The text is rewritten only when it differs, which avoids resetting the text and
            // cursor on every keystroke.
            if (!card.equalsIgnoreCase(formattedText)) {
                Log.i("CreditCardText", formattedText);
                editText.removeTextChangedListener(this);
                editText.setText(formattedText);
                editText.setSelection(formattedText.length());
                editText.addTextChangedListener(this);
            }

            // Validation runs only once the formatted number reaches the full length for its type;
            // shorter input leaves the completion state unchanged.
            if (formattedText.length() >= CreditCardUtil.getCardLength(type)) {
                if (CreditCardUtil.isValidCardNumber(formattedText)) {
                    delegate.focusCardDate();
                    setComplete(true);
                } else {
                    delegate.flashErrorColor(editText);
                    setComplete(false);
                }
            }

        } else if (cardType != null) {
            cardType = null;
        }
    }
}
