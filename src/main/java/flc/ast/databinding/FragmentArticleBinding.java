/*
 * Holds typed references to the article fragment's RelativeLayout root, EditText, confirm
 * ImageView and counter text view, each assigned once in the constructor. A subclass supplies the
 * views. Its parameter order and names differ from the field declarations, so the mapping is by
 * position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * View references for the article fragment; tvArticleNumber is the library's StkTextView, not a plain
 * TextView.
 */
public abstract class FragmentArticleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArticleConfirm;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final StkTextView tvArticleNumber;

  /**
   * Position decides the field. The third argument, named ivBack, is stored as ivArticleConfirm,
   * and the fourth, tvTitle, is stored as tvArticleNumber.
   */
  public FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, EditText etContent, ImageView ivBack, StkTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.etContent = etContent;
    this.ivArticleConfirm = ivBack;
    this.tvArticleNumber = tvTitle;
  }
}
