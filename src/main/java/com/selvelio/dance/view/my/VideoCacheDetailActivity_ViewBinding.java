/*
 * Connects the activity's layout views to its fields and click handling, in the Unbinder form that
 * ButterKnife.bind returns. The constructor looks up each required view and casts it into the
 * matching target field. For the five clickable views it also installs a listener that forwards to
 * target.onClick; the tv_speed label and the player view get no listener. unbind reverses all of
 * it and can succeed only once.
 */
package com.selvelio.dance.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.R;

public class VideoCacheDetailActivity_ViewBinding implements Unbinder {
  private VideoCacheDetailActivity target;

  private View imgBackClickView;

  private View tvDownClickView;

  private View tvResetClickView;

  private View tvUpClickView;

  private View tvMirrorClickView;

  public VideoCacheDetailActivity_ViewBinding(VideoCacheDetailActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, so the content
    // view must already be set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCacheDetailActivity_ViewBinding(final VideoCacheDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The view is kept so that unbind can remove this listener later.
    imgBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    tvDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onClick'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mirror, "field 'tv_mirror' and method 'onClick'");
    target.tv_mirror = Utils.castView(view, R.id.tv_mirror, "field 'tv_mirror'", TextView.class);
    tvMirrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoDetailsPlayerTrackView.class);
  }

  @Override
  public void unbind() {
    VideoCacheDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_down = null;
    target.tv_speed = null;
    target.tv_reset = null;
    target.tv_up = null;
    target.tv_mirror = null;
    target.video_player = null;

    // Removing the listeners drops their references to the activity, along with the field
    // references cleared above.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvUpClickView.setOnClickListener(null);
    tvUpClickView = null;
    tvMirrorClickView.setOnClickListener(null);
    tvMirrorClickView = null;
  }
}
