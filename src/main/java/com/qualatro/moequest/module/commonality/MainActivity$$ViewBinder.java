/*
 * Binds MainActivity's view fields for the ButterKnife view-injection library: bind looks up each
 * view by resource id and casts it into the matching field, and unbind clears the same fields.
 */
package com.qualatro.moequest.module.commonality;

import android.view.View;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

public class MainActivity$$ViewBinder<T extends com.qualatro.moequest.module.commonality.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these four ids fails at bind time, and
   * the quoted field name appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.nav_view, "field 'mNavigationView'");
    view = finder.findRequiredView(source, R.id.bottom_tab, "field 'mBottomTab'");
    target.mBottomTab = finder.castView(view, R.id.bottom_tab, "field 'mBottomTab'");
  }

  /**
   * Nulls all four fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mBottomTab = null;
  }
}
