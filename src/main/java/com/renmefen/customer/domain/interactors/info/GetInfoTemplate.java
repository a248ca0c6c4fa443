/*
 * Loads an info template for a type, a key and the injected locale on a background executor, and
 * reports the result on the main thread through a Callback. execute stores its arguments in fields
 * and then queues this object on the executor, whose call to run reads those fields and fetches
 * from InfoRepository. run then either wraps the template in a type-specific subclass or builds a
 * NoDataException. Both outcomes reach the callback only through mainThread.post.
 */
package com.renmefen.customer.domain.interactors.info;

import com.renmefen.customer.domain.entities.AssistantTemplate;
import com.renmefen.customer.domain.entities.GoodHandsTemplate;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.StepsTemplate;
import com.renmefen.customer.domain.exceptions.RenmefenException;
import com.renmefen.customer.domain.exceptions.NoDataException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.InfoRepository;

import javax.inject.Inject;

public class GetInfoTemplate implements Runnable {

    private InteractorExecutor executor;
    private InfoRepository infoRepository;
    private MainThread mainThread;
    private Callback callback;
    /**
     * Fixed at construction, so every request from one instance uses the same locale.
     */
    private String locale;


    /**
     * Set by execute and read later by run on the executor thread; another execute call before
     * that run starts replaces these values and the callback.
     */
    private String templateType;
    private String templateKey;


    @Inject
    public GetInfoTemplate(InteractorExecutor executor, MainThread mainThread,
                           InfoRepository infoRepository, String locale) {
        this.infoRepository = infoRepository;
        this.executor = executor;
        this.mainThread = mainThread;
        this.locale = locale;
    }


    public void execute(@InfoTemplate.Template String type, String key, Callback callback) {
        this.templateType = type;
        this.templateKey = key;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            InfoTemplate template = infoRepository.getInfoTemplate(templateType, locale, templateKey);
            // A null template, a null item list and an empty list all count as no data; for
            // example, a template with zero items ends in onError with a NoDataException and is
            // never wrapped.
            if (template == null || template.getTemplateItems() == null || template.getTemplateItems().size() <= 0)
                notifyError(new NoDataException("No data"));
            else notifySuccess(wrapTemplate(template));

        } catch (RenmefenException le) {
            // Only RenmefenException is caught. Any other exception from the repository escapes run,
            // and no callback fires.
            notifyError(le);
        }
    }

    private InfoTemplate wrapTemplate(InfoTemplate infoTemplate) {
        InfoTemplate rv = infoTemplate;
        // Matching is by exact string: "POST_BOOKING" gives a StepsTemplate around the
        // repository's template, and a type outside the three cases returns that template
        // unchanged.
        switch (templateType) {
            case "PERSONAL_ASSISTANT_VIEW":
                rv = new AssistantTemplate(rv);
                break;
            case "POST_BOOKING":
                rv = new StepsTemplate(rv);
                break;
            case "GOOD_HANDS":
                rv = new GoodHandsTemplate(rv);
        }
        return rv;
    }

    /**
     * Hands the callback to mainThread instead of calling it directly on the executor thread that
     * did the fetch.
     */
    private void notifySuccess(final InfoTemplate infoTemplates) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(infoTemplates);
            }
        });
    }

    private void notifyError(final RenmefenException exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }

    public interface Callback {
        void onSuccess(InfoTemplate infoTemplate);

        void onError(Throwable throwable);
    }
}
