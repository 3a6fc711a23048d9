/*
 * Holds typed references to one item layout's three views, two images and a text view, each set
 * once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpeechArtChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSpeechArtChildAvatar;

  @NonNull
  public final ImageView ivSpeechArtChildMark;

  @NonNull
  public final TextView tvSpeechArtChildContent;

  /**
   * Arguments are stored in this order, and each name matches its field.
   */
  public ItemSpeechArtChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSpeechArtChildAvatar, ImageView ivSpeechArtChildMark,
      TextView tvSpeechArtChildContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeechArtChildAvatar = ivSpeechArtChildAvatar;
    this.ivSpeechArtChildMark = ivSpeechArtChildMark;
    this.tvSpeechArtChildContent = tvSpeechArtChildContent;
  }
}
