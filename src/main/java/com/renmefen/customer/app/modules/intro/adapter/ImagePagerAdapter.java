/*
 * Supplies a view pager with a fixed number of pages, set when the adapter is built, and creates
 * each page on demand as a TutorialFragment for its position.
 */
package com.renmefen.customer.app.modules.intro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renmefen.customer.app.ui.items.TutorialFragment;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private final int pageCount;

    public ImagePagerAdapter(FragmentManager supportFragmentManager,int pageCount) {
        super(supportFragmentManager);
        this.pageCount = pageCount;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each request, because the state-saving base class may
        // destroy off-screen pages and ask for them again.
        return TutorialFragment.newInstance(position);
    }

}
