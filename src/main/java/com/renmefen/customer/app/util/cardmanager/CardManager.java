package com.renmefen.customer.app.util.cardmanager;

/**
 * Produces a card token from raw card details; the result arrives through Callback rather than as
 * a return value.
 */
public interface CardManager {

    interface Callback {

        //Informamos del error.
        void onError(String errorStr);

        //Informamos del éxito.
        void onSuccess(String cardToken);

    }


    /**
     * TODO: Refactorizar con un objeto. suficientes parámetros ya.
     *
     * @param name
     * @param cardNumber
     * @param expMonth
     * @param expYear
     * @param cvcNumber
     * @param callback
     */
    void createToken(
            final String name,
            final String cardNumber,
            final int expMonth,
            final int expYear,
            final String cvcNumber,
            final CardManager.Callback callback);
}
