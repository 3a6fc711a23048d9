/*
 * Holds typed references to the thirteen views of one layout, mostly in man and woman pairs: a
 * frame, an icon, a result icon, a result name and a LinearLayout for each side, plus a back
 * image, a confirm image and one RelativeLayout container. All are set once by a subclass
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConstellationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout event5Container;

  @NonNull
  public final FrameLayout flConstellationMan;

  @NonNull
  public final FrameLayout flConstellationWoman;

  @NonNull
  public final ImageView ivConstellationBack;

  @NonNull
  public final ImageView ivConstellationConfirm;

  @NonNull
  public final ImageView ivManIcon;

  @NonNull
  public final ImageView ivManResultIcon;

  @NonNull
  public final ImageView ivWomanIcon;

  @NonNull
  public final ImageView ivWomanResultIcon;

  @NonNull
  public final LinearLayout llManSelected;

  @NonNull
  public final LinearLayout llWomanSelected;

  @NonNull
  public final TextView tvManResultName;

  @NonNull
  public final TextView tvWomanResultName;

  /**
   * Arguments are stored by position; each name matches its field except container5, which becomes
   * event5Container. Two views of the same type swapped here would still compile but put the man
   * and woman sides in each other's fields.
   */
  public ActivityConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container5, FrameLayout flConstellationMan, FrameLayout flConstellationWoman,
      ImageView ivConstellationBack, ImageView ivConstellationConfirm, ImageView ivManIcon,
      ImageView ivManResultIcon, ImageView ivWomanIcon, ImageView ivWomanResultIcon,
      LinearLayout llManSelected, LinearLayout llWomanSelected, TextView tvManResultName,
      TextView tvWomanResultName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event5Container = container5;
    this.flConstellationMan = flConstellationMan;
    this.flConstellationWoman = flConstellationWoman;
    this.ivConstellationBack = ivConstellationBack;
    this.ivConstellationConfirm = ivConstellationConfirm;
    this.ivManIcon = ivManIcon;
    this.ivManResultIcon = ivManResultIcon;
    this.ivWomanIcon = ivWomanIcon;
    this.ivWomanResultIcon = ivWomanResultIcon;
    this.llManSelected = llManSelected;
    this.llWomanSelected = llWomanSelected;
    this.tvManResultName = tvManResultName;
    this.tvWomanResultName = tvWomanResultName;
  }
}
