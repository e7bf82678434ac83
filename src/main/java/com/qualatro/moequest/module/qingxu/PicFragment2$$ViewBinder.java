/*
 * Casts the grid and title views found by id into PicFragment2's fields, and nulls both fields on
 * unbind.
 */
package com.qualatro.moequest.module.qingxu;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

public class PicFragment2$$ViewBinder<T extends PicFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView puts the quoted field name in its error when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.mGridview = null;
    target.titleTv = null;
  }
}
