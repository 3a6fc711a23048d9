/*
 * Holds the four views of a talk item: two images, a bubble layout and a content text. The
 * constructor forwards the component, root and count of observed fields to ViewDataBinding and
 * keeps each view; ItemTalkChildBindingImpl supplies them from its mapped array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTalkChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTalkChildMan;

  @NonNull
  public final ImageView ivTalkChildWoman;

  @NonNull
  public final LinearLayout talkChildBubble;

  @NonNull
  public final TextView tvTalkChildContent;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  public ItemTalkChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTalkChildMan, ImageView ivTalkChildWoman, LinearLayout talkChildBubble,
      TextView tvTalkChildContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTalkChildMan = ivTalkChildMan;
    this.ivTalkChildWoman = ivTalkChildWoman;
    this.talkChildBubble = talkChildBubble;
    this.tvTalkChildContent = tvTalkChildContent;
  }
}
