/*
 * Shared state of the card entry watchers: the delegate they report to, and a completion flag that
 * each watcher sets as its field becomes valid or invalid.
 */
package com.renmefen.customer.app.util.creditcard;

public abstract class CreditEntryFieldBase  {

    protected CreditCardUtil.CreditCardFieldDelegate delegate;
    private boolean complete = false;

    public void setDelegate(CreditCardUtil.CreditCardFieldDelegate delegate) {
        this.delegate = delegate;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
