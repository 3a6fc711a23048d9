/*
 * Collects keywords and a word count, starting at 1000, and launches ArticleActivity with them.
 * Tapping the count label opens a NumberDialog whose accepted value replaces the count and
 * refreshes the label. The confirm button refuses empty keywords; otherwise it writes both values
 * into ArticleActivity's static fields and starts that activity.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.ArticleActivity;
import flc.ast.databinding.FragmentArticleBinding;
import flc.ast.dialog.NumberDialog;

import hfmc.mylt.kenu.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ArticleFragment extends BaseNoModelFragment<FragmentArticleBinding> {
    //当前字数
    public int currentWordNumber;

    @Override
    public int onCreate() {
        return R.layout.fragment_article;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.layoutRoot);
        currentWordNumber = 1000;
        setWordNumber();
        // Both views use the fragment as click listener; onClick handles the count label itself
        // and passes every other view to super.onClick.
        mDataBinding.tvArticleNumber.setOnClickListener(this);
        mDataBinding.ivArticleConfirm.setOnClickListener(this);
    }

    public final void setWordNumber() {
        // The label shows the count through a format string, so call this after each change to
        // currentWordNumber.
        mDataBinding.tvArticleNumber.setText(getString(R.string.article_number_name, currentWordNumber));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivArticleConfirm) {
            String articleKey = mDataBinding.etContent.getText().toString();
            if (TextUtils.isEmpty(articleKey)) {
                ToastUtils.showShort(R.string.et_article_tips);
                return;
            }
            // The static fields are written before startActivity, so they already hold this
            // request's values when the activity is launched.
            ArticleActivity.articleNumber = currentWordNumber;
            ArticleActivity.articleKeyWords = articleKey;
            startActivity(ArticleActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvArticleNumber) {
            NumberDialog numberDialog = new NumberDialog(mContext);
            numberDialog.setListener(new NumberDialog.NumberConfirmListener() {
                @Override
                public void onNumberSelect(int wordNumber) {
                    // The value has already been limited to 1 to 10000 by the dialog.
                    currentWordNumber = wordNumber;
                    setWordNumber();
                }
            });
            numberDialog.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

}
