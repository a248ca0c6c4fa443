/*
 * Shows one tutorial page. newInstance stores a page index in the arguments, and onCreate reads it
 * back. onViewCreated binds the layout's image, title and text views, and onActivityCreated fills
 * them with the drawable and strings for that index. Fragment lifecycle order guarantees the views
 * are bound before onActivityCreated uses them.
 */
package com.renmefen.customer.app.ui.items;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.R;

public class TutorialFragment extends Fragment {
    /**
     * These fields are package-private so the generated TutorialFragment$$ViewBinder can assign
     * them.
     */
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;

    /**
     * Page index 0 to 4, or -1 when the fragment has no arguments.
     */
    private int resId;
    public TutorialFragment() {
    }

    /**
     * Use this instead of the constructor. The index travels in the arguments Bundle, which the
     * framework restores when it recreates the fragment.
     */
    public static TutorialFragment newInstance(int resId) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt("resId", resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A Bundle without the "resId" key yields 0, the first page. Only missing arguments give
        // -1.
        resId = getArguments() != null ? getArguments().getInt("resId") : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.item_tutorial_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These defaults mean an index outside 0 to 4, such as -1, leaves the image as the layout
        // set it and shows an empty title and text.
        Drawable drawable = null;
        String title = "";
        String text = "";

        switch (resId) {
            case 0:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.tutorial_1);
                title = getString(R.string.tutorial_title_1);
                text = getString(R.string.tutorial_text_1);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.tutorial_2);
                title = getString(R.string.tutorial_title_2);
                text = getString(R.string.tutorial_text_2);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.tutorial_3);
                title = getString(R.string.tutorial_title_3);
                text = getString(R.string.tutorial_text_3);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.tutorial_4);
                title = getString(R.string.tutorial_title_4);
                text = getString(R.string.tutorial_text_4);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.tutorial_5);
                title = getString(R.string.tutorial_title_5);
                text = getString(R.string.tutorial_text_5);
                break;
            default:
                break;
        }
        if (drawable != null)
            mImageView.setImageDrawable(drawable);
        // The locals shadow the bound fields, hence the this. qualifier.
        this.title.setText(title);
        this.text.setText(text);
    }
}
