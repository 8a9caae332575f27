/*
 * Pager adapter that serves a fixed list of fragments by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the other pages stay
 * started.
 */
package com.dalbenix.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalbenix.base.ui.base.BaseFragment;

import java.util.List;

/**
 * One page for each fragment, in list order.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept as given; getCount and getItem read it on each call.
     */
    private final List<BaseFragment> fragments;

    public BasePagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
