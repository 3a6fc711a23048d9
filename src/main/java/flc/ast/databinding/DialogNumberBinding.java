/*
 * Holds the number dialog's EditText and its close and confirm ImageViews as final references. A
 * subclass locates the views and passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumberContent;

  @NonNull
  public final ImageView ivNumberClose;

  @NonNull
  public final ImageView ivNumberConfirm;

  /**
   * The EditText comes first here, although the Impl maps it to slot 2, after the close image in
   * slot 1.
   */
  public DialogNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNumberContent, ImageView ivNumberClose, ImageView ivNumberConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumberContent = etNumberContent;
    this.ivNumberClose = ivNumberClose;
    this.ivNumberConfirm = ivNumberConfirm;
  }
}
