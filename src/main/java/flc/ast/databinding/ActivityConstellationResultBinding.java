/*
 * Holds typed references to the fourteen views of one layout: two RelativeLayout containers, three
 * images and nine text views, all set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConstellationResultBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout event1Container;

  @NonNull
  public final RelativeLayout event5Container;

  @NonNull
  public final ImageView ivConstellationResultBack;

  @NonNull
  public final ImageView ivConstellationResultMan;

  @NonNull
  public final ImageView ivConstellationResultWoman;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvLasting;

  @NonNull
  public final TextView tvManName;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTogether;

  @NonNull
  public final TextView tvTalkLove;

  @NonNull
  public final TextView tvWomanName;

  public ActivityConstellationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, RelativeLayout container5,
      ImageView ivConstellationResultBack, ImageView ivManResultIcon, ImageView ivWomanResultIcon,
      TextView tvAttention, TextView tvConstellationResultTips, TextView tvEverlasting,
      TextView tvManResultName, TextView tvPairedSpecificGravity, TextView tvPairingIndex,
      TextView tvSuggest, TextView tvTwoLove, TextView tvWomanResultName) {
    // Arguments are stored by position, and only ivConstellationResultBack and tvAttention share
    // their field's name; for example tvPairingIndex becomes tvScore, tvSuggest becomes tvTogether
    // and tvConstellationResultTips becomes tvConclusion, so a subclass must follow this order
    // rather than the names.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = container;
    this.event5Container = container5;
    this.ivConstellationResultBack = ivConstellationResultBack;
    this.ivConstellationResultMan = ivManResultIcon;
    this.ivConstellationResultWoman = ivWomanResultIcon;
    this.tvAttention = tvAttention;
    this.tvConclusion = tvConstellationResultTips;
    this.tvLasting = tvEverlasting;
    this.tvManName = tvManResultName;
    this.tvProportion = tvPairedSpecificGravity;
    this.tvScore = tvPairingIndex;
    this.tvTogether = tvSuggest;
    this.tvTalkLove = tvTwoLove;
    this.tvWomanName = tvWomanResultName;
  }
}
