/*
 * Keeps typed references to the speech-art screen's RelativeLayout, back button, RecyclerView and
 * two TextViews, assigned once in the constructor. Some fields take a different name from the
 * parameter that feeds them. A subclass locates the views and passes them in this order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySpeechArtBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout event1Container;

  @NonNull
  public final ImageView ivSpeechArtBack;

  @NonNull
  public final RecyclerView rvSpeechArt;

  @NonNull
  public final TextView speechArtTip;

  @NonNull
  public final TextView tvSpeechArtTitle;

  /**
   * The views are positional. container becomes event1Container and tvSpeechArtTips becomes
   * speechArtTip, so callers must match this order, not the field names.
   */
  public ActivitySpeechArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivSpeechArtBack, RecyclerView rvSpeechArt,
      TextView tvSpeechArtTips, TextView tvSpeechArtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Receives the view with id container, which the Impl reads from slot 3.
    this.event1Container = container;
    this.ivSpeechArtBack = ivSpeechArtBack;
    this.rvSpeechArt = rvSpeechArt;
    this.speechArtTip = tvSpeechArtTips;
    this.tvSpeechArtTitle = tvSpeechArtTitle;
  }
}
