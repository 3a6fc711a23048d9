/*
 * Holds the "more" screen's SmartRefreshLayout, back button and RecyclerView as final references
 * set once in the constructor. A subclass finds these views and supplies them in the parameter
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivMoreBack;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * The refresh layout arrives as the first view parameter, freshLayout, and is stored in the
   * field refreshLayout.
   */
  public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout freshLayout, ImageView ivMoreBack, RecyclerView rvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = freshLayout;
    this.ivMoreBack = ivMoreBack;
    this.rvMore = rvMore;
  }
}
