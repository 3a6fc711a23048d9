/*
 * Holds two views for the constellation picker, a close ImageView and a RecyclerView, as final
 * references set once in the constructor by a subclass that finds them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogConstellationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectionClose;

  @NonNull
  public final RecyclerView rvConstellation;

  /**
   * Arguments are positional: first the close image, then the list.
   */
  public DialogConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollectionClose, RecyclerView rvConstellation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectionClose = ivCollectionClose;
    this.rvConstellation = rvConstellation;
  }
}
