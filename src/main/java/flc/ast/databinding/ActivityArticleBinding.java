/*
 * Holds typed references to one layout's five views, two images and three text views, each set
 * once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArticleBack;

  @NonNull
  public final ImageView ivArticleCopy;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleKeyWords;

  @NonNull
  public final TextView tvArticleNumber;

  /**
   * Arguments are stored by position: the last one, named tvArticleNumberCount, becomes
   * tvArticleNumber.
   */
  public ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArticleBack, ImageView ivArticleCopy, TextView tvArticleContent,
      TextView tvArticleKeyWords, TextView tvArticleNumberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArticleBack = ivArticleBack;
    this.ivArticleCopy = ivArticleCopy;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleKeyWords = tvArticleKeyWords;
    this.tvArticleNumber = tvArticleNumberCount;
  }
}
