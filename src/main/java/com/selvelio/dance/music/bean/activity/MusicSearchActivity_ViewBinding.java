/*
 * Binds views from the MusicSearchActivity layout into that activity's fields, and routes clicks
 * on seven of them to the activity's single onClick method. unbind reverses both steps. The
 * one-argument constructor searches from the window's decor view, while the two-argument one
 * searches under whatever root it is given. Every view that gets a listener is also kept in a
 * private field, so that unbind can detach the listener later. Binding can be cleared only once,
 * because unbind nulls target first and throws on any later call.
 */
package com.selvelio.dance.music.bean.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public class MusicSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is nulled in unbind, and that null is how a second
   * unbind is detected.
   */
  private MusicSearchActivity target;

  /**
   * Each private View field below holds one view that was given a click listener in the
   * constructor. unbind uses these fields to remove the listeners again.
   */
  private View view2131231165;

  private View view2131231167;

  private View view2131231173;

  private View view2131231168;

  private View view2131231305;

  private View view2131231214;

  private View view2131231235;

  public MusicSearchActivity_ViewBinding(MusicSearchActivity target) {
    // Searches from the decor view, so the activity must already have set its content view before
    // this runs. Otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public MusicSearchActivity_ViewBinding(final MusicSearchActivity target, View source) {
    this.target = target;

    View view;
    // Looks the id up under source and casts the result to the given class. The quoted description
    // names the field in ButterKnife's error if the view is missing or has the wrong type.
    target.tab_cache = Utils.findRequiredViewAsType(source, R.id.tab_cache, "field 'tab_cache'", TabLayout.class);
    target.vp_cache = Utils.findRequiredViewAsType(source, R.id.vp_cache, "field 'vp_cache'", ViewPager.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.music_et_input, "field 'mEtInput'", EditText.class);
    target.riv_pic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'riv_pic'", ImageView.class);
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", RoundedImageView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field, kept for unbind, and given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
    target.iv_last = Utils.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
    view2131231167 = view;
    // The debouncing listener ignores a click that comes too soon after one already handled, and
    // passes the rest to doClick. All seven handlers call the same target.onClick, so the activity
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'iv_play_or_pause' and method 'onClick'");
    target.iv_play_or_pause = Utils.castView(view, R.id.iv_play_or_pause, "field 'iv_play_or_pause'", ImageView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_music_player, "field 'ly_music_player' and method 'onClick'");
    target.ly_music_player = Utils.castView(view, R.id.ly_music_player, "field 'ly_music_player'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_btn_clean, "field 'music_btn_clean' and method 'onClick'");
    // This field takes the plain View, so no cast step is needed.
    target.music_btn_clean = view;
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.music_tags_root = Utils.findRequiredView(source, R.id.music_tags_root, "field 'music_tags_root'");
    // The back and search buttons only get click handling; the activity keeps no field for them.
    // Their views are still stored so that unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.music_btn_back, "method 'onClick'");
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_btn_search, "method 'onClick'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local first, so the activity's fields can still be cleared after this.target
    // is set to null.
    MusicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds these views after unbinding.
    target.tab_cache = null;
    target.vp_cache = null;
    target.tv_type = null;
    target.tv_introduce = null;
    target.mEtInput = null;
    target.riv_pic = null;
    target.iv_fengmian = null;
    target.sb_progress = null;
    target.tv_name = null;
    target.iv_last = null;
    target.iv_next = null;
    target.iv_play_or_pause = null;
    target.ly_music_player = null;
    target.music_btn_clean = null;
    target.music_tags_root = null;

    // Each stored view loses its listener before its field is nulled. Nulling the field first
    // would leave the listener in place and unreachable.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
