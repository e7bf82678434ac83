/*
 * Casts the image view and back icon found by id into PicShowActivity's fields, and nulls them on
 * unbind.
 */
package com.qualatro.moequest.module.qingxu;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

public class PicShowActivity$$ViewBinder<T extends PicShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, and a missing one fails the bind with the quoted field name.
    view = finder.findRequiredView(source, R.id.show_iv, "field 'showIv'");
    target.showIv = finder.castView(view, R.id.show_iv, "field 'showIv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
  }

  @Override public void unbind(T target) {
    target.showIv = null;
    target.backIv = null;
  }
}
