/*
 * Assistant screen that shows a template's title and slider items in a vertical list, and lets the
 * user pull to refresh, retry after an error or open the chat. It is the view of
 * AssistantPresenter. It injects the presenter and dialog manager in onCreate, attaches itself and
 * starts the presenter once its views exist, and detaches in onDetach. The presenter drives the
 * screen through the loading, template, error and message callbacks.
 */
package com.renmefen.customer.app.modules.assistant;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.assistant.adapter.AssistantAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.domain.entities.AssistantTemplate;
import com.renmefen.customer.presentation.presenters.assistant.AssistantPresenter;

import javax.inject.Inject;

/**
 * The personal assistant: the questions and answers of its template, pull to refresh, and the
 * chat.
 */
public class AssistantFragment extends BaseFragment implements AssistantPresenter.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.assistant_progress) View progressView;
    @BindView(R.id.assistant_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.assistant_title) TextView titleTextView;
    @BindView(R.id.assistant_list) RecyclerView recyclerView;

    @Inject AssistantPresenter presenter;
    @Inject DialogManager dialogManager;
    private AssistantAdapter adapter;

    public AssistantFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because dialogManager is null until inject runs. setActivity
        // also needs the attached activity, which getActivity gives during onCreate.
        injectDependencies();
        dialogManager.setActivity(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_assistant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made each time the view is created, so the list starts empty until
        // showTemplate fills it.
        adapter = new AssistantAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // onStart shows the loading view at once, so the view is set first.
        presenter.setView(this);
        presenter.onStart();
    }

    /**
     * getActivity() must not be null here, so this may only be called while the fragment is
     * attached, as it is from onCreate.
     */
    public void injectDependencies() {
        ((RenmefenApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public void onDetach() {
        // The view is detached here, as the counterpart of setView in onViewCreated.
        presenter.detachView();
        super.onDetach();
    }

    /**
     * refresh reloads without the loading view; the swipe spinner shows instead.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @OnClick(R.id.assistant_chat)
    protected void onChatClick() {
        presenter.openChat();
    }

    @Override
    public void showTemplate(AssistantTemplate template) {
        titleTextView.setText(template.getTitle());
        // The title and the list items both come from the same template, and the adapter's items
        // are replaced with its slider items.
        adapter.setItems(template.getSliderItems());
    }

    @Override
    public void showError(String message) {
        // isAdded is false once the fragment has left its activity, and then no dialog is shown.
        if (!isAdded()) {
            return;
        }
        // The dialog always shows the fixed error string, not the message. Retry calls refresh,
        // the same path as a pull to refresh, and Close does nothing more.
        dialogManager.showResourceDialogWithListener(R.string.assistant_screen_error,
                R.string.screens_retry, R.string.screens_close, new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        presenter.refresh();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        if (isAdded()) {
            // A null or empty message falls back to the assistant error string. Any other text is
            // shown as given.
            dialogManager.showMessageDialog(TextUtils.isEmpty(message)
                    ? getString(R.string.assistant_screen_error) : message, R.string.screens_ok, 0);
        }
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, because a load may have shown the progress view or the pull
        // spinner.
        progressView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }
}
