/*
 * Casts the back icon found by the ivLeftIv id into VideoActivity's leftIv field and nulls it on
 * unbind; a missing view fails the bind.
 */
package com.qualatro.moequest.module.qingxu;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.ivLeftIv, "field 'leftIv'");
  }

  @Override public void unbind(T target) {
    target.leftIv = null;
  }
}
