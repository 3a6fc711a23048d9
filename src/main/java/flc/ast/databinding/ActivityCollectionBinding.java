/*
 * Holds the collection screen's back button, empty-state image and RecyclerView as final
 * references that are set once in the constructor. A subclass locates the views and passes them in
 * this positional order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectionBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvCollection;

  /**
   * The views are taken by position, so a caller must pass the back image, then the no-data image,
   * then the list.
   */
  public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollectionBack, ImageView ivNoData, RecyclerView rvCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectionBack = ivCollectionBack;
    this.ivNoData = ivNoData;
    this.rvCollection = rvCollection;
  }
}
