/*
 * Hosts PicFragment in R.id.container, using the same container layout as EssayActivity.
 */
package com.qualatro.moequest.module.pictorial;

import android.os.Bundle;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.qingxu.PicFragment;
import com.solvalor.qingxu.R;

/**
 * The picture wall: PicFragment's staggered grid.
 */
public class PictorialActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Skipped on recreation, when the fragment manager has already restored PicFragment;
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, PicFragment.newInstance()).commit();
        }
    }

    @Override
    public void initToolBar() {
    }
}
