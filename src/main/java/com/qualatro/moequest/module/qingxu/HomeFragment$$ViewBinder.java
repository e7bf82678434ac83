/*
 * Connects HomeFragment's view fields to the views of its inflated layout, and later lets them go.
 * bind looks up each view id in source through the finder, casts it to the field's declared type
 * and stores it on the target. unbind sets the same eleven fields back to null so the fragment no
 * longer holds those views. The fields are written directly, so they have to stay visible to this
 * class in the same package.
 */
package com.qualatro.moequest.module.qingxu;

import android.view.View;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id not present in source makes findRequiredView fail at once, and the quoted field name is
   * used in its error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.home_recycle1, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.home_recycle1, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_recycle2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.home_recycle2, "field 'mRecyclerView2'");
    view = finder.findRequiredView(source, R.id.home_recycle3, "field 'mRecyclerView3'");
    target.mRecyclerView3 = finder.castView(view, R.id.home_recycle3, "field 'mRecyclerView3'");
    view = finder.findRequiredView(source, R.id.home_recycle4, "field 'mRecyclerView4'");
    target.mRecyclerView4 = finder.castView(view, R.id.home_recycle4, "field 'mRecyclerView4'");
    view = finder.findRequiredView(source, R.id.home_recycle5, "field 'mRecyclerView5'");
    target.mRecyclerView5 = finder.castView(view, R.id.home_recycle5, "field 'mRecyclerView5'");
    view = finder.findRequiredView(source, R.id.home_recycle6, "field 'mRecyclerView6'");
    target.mRecyclerView6 = finder.castView(view, R.id.home_recycle6, "field 'mRecyclerView6'");
    // The first two banners are cast to ImageView and the last two to LinearLayout, matching the
    // field types. Changing a field's type in HomeFragment changes which cast happens here.
    view = finder.findRequiredView(source, R.id.home_banner0, "field 'homeBanner0'");
    target.homeBanner0 = finder.castView(view, R.id.home_banner0, "field 'homeBanner0'");
    view = finder.findRequiredView(source, R.id.home_banner1, "field 'homeBanner1'");
    target.homeBanner1 = finder.castView(view, R.id.home_banner1, "field 'homeBanner1'");
    view = finder.findRequiredView(source, R.id.home_banner2, "field 'homeBanner2'");
    target.homeBanner2 = finder.castView(view, R.id.home_banner2, "field 'homeBanner2'");
    view = finder.findRequiredView(source, R.id.home_banner3, "field 'homeBanner3'");
    target.homeBanner3 = finder.castView(view, R.id.home_banner3, "field 'homeBanner3'");
  }

  /**
   * This must null exactly the fields that bind set. A field added to bind but left out here keeps
   * its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
    target.mRecyclerView5 = null;
    target.mRecyclerView6 = null;
    target.homeBanner0 = null;
    target.homeBanner1 = null;
    target.homeBanner2 = null;
    target.homeBanner3 = null;
  }
}
