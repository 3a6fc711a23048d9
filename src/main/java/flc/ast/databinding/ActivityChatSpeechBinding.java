/*
 * Holds typed references to one layout's eight views: two RelativeLayout containers, four images
 * and two text views, all set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatSpeechBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout event1Container;

  @NonNull
  public final RelativeLayout event5Container;

  @NonNull
  public final ImageView ivChatSpeechBack;

  @NonNull
  public final ImageView ivChatSpeechBg;

  @NonNull
  public final ImageView ivChatSpeechLast;

  @NonNull
  public final ImageView ivChatSpeechNext;

  @NonNull
  public final TextView tvChatSpeechContent;

  @NonNull
  public final TextView tvChatSpeechName;

  /**
   * Arguments are stored by position, not by name: container goes to event1Container, container5
   * to event5Container, ivChatSpeechIcon to ivChatSpeechBg and tvChatSpeechTitle to
   * tvChatSpeechName, so a subclass must pass views in this order.
   */
  public ActivityChatSpeechBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, ImageView ivChatSpeechBack,
      ImageView ivChatSpeechIcon, ImageView ivChatSpeechLast, ImageView ivChatSpeechNext,
      TextView tvChatSpeechContent, TextView tvChatSpeechTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = container;
    this.event5Container = container5;
    this.ivChatSpeechBack = ivChatSpeechBack;
    this.ivChatSpeechBg = ivChatSpeechIcon;
    this.ivChatSpeechLast = ivChatSpeechLast;
    this.ivChatSpeechNext = ivChatSpeechNext;
    this.tvChatSpeechContent = tvChatSpeechContent;
    this.tvChatSpeechName = tvChatSpeechTitle;
  }
}
