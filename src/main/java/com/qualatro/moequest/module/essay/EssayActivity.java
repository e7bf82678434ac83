/*
 * Hosts a single EssayFragment in R.id.container.
 */
package com.qualatro.moequest.module.essay;

import android.os.Bundle;

import com.qualatro.moequest.base.RxBaseActivity;
import com.solvalor.qingxu.R;

/**
 * The essay list.
 */
public class EssayActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, EssayFragment.newInstance()).commit();
        }
    }

    @Override
    public void initToolBar() {
    }
}
