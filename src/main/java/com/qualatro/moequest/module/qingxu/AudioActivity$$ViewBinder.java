/*
 * Wires the views of an AudioActivity to its fields. bind looks up each required view by resource
 * id in source and casts it into the matching field of target. unbind sets those same fourteen
 * fields back to null so the activity no longer holds the views. Both methods list the same
 * fields, so a field added to one must be added to the other.
 */
package com.qualatro.moequest.module.qingxu;

import android.view.View;

import butterknife.ButterKnife;

import com.solvalor.qingxu.R;

/**
 * The type parameter fixes which fields exist, so castView can cast each view to that field's
 * declared type.
 */
public class AudioActivity$$ViewBinder<T extends com.qualatro.moequest.module.qingxu.AudioActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView throws if the id is absent from the
    // inflated layout, and the quoted text names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftIv'");
    // Each castView pairs with the lookup just above it and uses the same id and description, so
    // an error message points at the same field.
    target.leftIv = finder.castView(view, R.id.ivLeftIv, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.media_img, "field 'ratioImageView'");
    target.ratioImageView = finder.castView(view, R.id.media_img, "field 'ratioImageView'");
    view = finder.findRequiredView(source, R.id.media_content_tv, "field 'mediaContentTv'");
    target.mediaContentTv = finder.castView(view, R.id.media_content_tv, "field 'mediaContentTv'");
    view = finder.findRequiredView(source, R.id.media_titile_tv, "field 'mediaTitleTv'");
    target.mediaTitleTv = finder.castView(view, R.id.media_titile_tv, "field 'mediaTitleTv'");
    view = finder.findRequiredView(source, R.id.media_play_iv, "field 'playImage'");
    target.playImage = finder.castView(view, R.id.media_play_iv, "field 'playImage'");
    view = finder.findRequiredView(source, R.id.layoutZan, "field 'layoutZan'");
    target.layoutZan = finder.castView(view, R.id.layoutZan, "field 'layoutZan'");
    view = finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layoutComment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.layout_MediaList, "field 'layoutMediaList'");
    target.layoutMediaList = finder.castView(view, R.id.layout_MediaList, "field 'layoutMediaList'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.audio_type1_tv, "field 'audiotypetv1'");
    target.audiotypetv1 = finder.castView(view, R.id.audio_type1_tv, "field 'audiotypetv1'");
    view = finder.findRequiredView(source, R.id.audio_type2_tv, "field 'audiotypetv2'");
    target.audiotypetv2 = finder.castView(view, R.id.audio_type2_tv, "field 'audiotypetv2'");
    view = finder.findRequiredView(source, R.id.audio_type3_tv, "field 'audiotypetv3'");
    target.audiotypetv3 = finder.castView(view, R.id.audio_type3_tv, "field 'audiotypetv3'");
    view = finder.findRequiredView(source, R.id.audio_type4_tv, "field 'audiotypetv4'");
    target.audiotypetv4 = finder.castView(view, R.id.audio_type4_tv, "field 'audiotypetv4'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be collected with their layout. After this, any use of
    // these fields on the target throws NullPointerException.
    target.leftIv = null;
    target.ratioImageView = null;
    target.mediaContentTv = null;
    target.mediaTitleTv = null;
    target.playImage = null;
    target.layoutZan = null;
    target.layoutComment = null;
    target.layoutMediaList = null;
    target.mSeekBar = null;
    target.titleTv = null;
    target.audiotypetv1 = null;
    target.audiotypetv2 = null;
    target.audiotypetv3 = null;
    target.audiotypetv4 = null;
  }
}
