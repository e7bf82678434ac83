/*
 * Template for the app's activities: subclasses supply the layout id and the two init hooks, and
 * onCreate calls them in a fixed order.
 */
package com.qualatro.moequest.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity: sets the layout from getLayoutId, binds its views, then runs initViews and
 * initToolBar.
 */
public abstract class RxBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks views up in the content
        // just set; initViews can then use the bound fields.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initToolBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initToolBar();
}
