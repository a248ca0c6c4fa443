/*
 * Base fragment that inflates the layout named by getLayoutResId and then binds its views with
 * ButterKnife once the view exists.
 */
package com.renmefen.customer.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renmefen.customer.app.util.LogUtils;

public class BaseFragment extends Fragment {


    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // The view is not attached to container, because the fragment manager adds it. If
            // inflation throws, as it does for the default id of 0, the message is logged and null
            // is returned, so the fragment has no view.
            View fragmentRootView = inflater.inflate(getLayoutResId(), container, false);
            return fragmentRootView;
        } catch (Exception e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation, so subclasses' annotated fields resolve against
        // the returned root view.
        bindViews(view);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
