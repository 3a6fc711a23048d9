/*
 * Shows the pairing result for two constellations chosen on the previous screen. initData sets
 * both icons and names from static fields. It then requests pair info for the two names behind a
 * loading dialog, and on success fills seven text views from the returned bean or else toasts the
 * message.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConstellationResultBinding;

import hfmc.mylt.kenu.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstPairBean;
import stark.common.basic.retrofit.IReqRetCallback;

public class ConstellationResultActivity extends BaseAc<ActivityConstellationResultBinding> {
    /**
     * These statics are set by ConstellationActivity just before it starts this screen. The icons
     * are unboxed for setImageResource, so they must hold drawable ids.
     */
    public static String manName;
    public static String womanName;
    public static Integer manIcon;
    public static Integer womanIcon;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);

        mDataBinding.ivConstellationResultBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //展示男生星座卡片及女生星座卡片
        mDataBinding.ivConstellationResultMan.setImageResource(manIcon);
        mDataBinding.ivConstellationResultWoman.setImageResource(womanIcon);
        mDataBinding.tvManName.setText(manName);
        mDataBinding.tvWomanName.setText(womanName);

        showDialog(getString(R.string.constellation_loading));
        // The lookup is keyed only by the two names; the icons are display-only.
        ApiManager.constApi().getConstPairInfo(this, manName, womanName, new IReqRetCallback<ConstPairBean>() {
            @Override
            public void onResult(boolean success, String message, @Nullable ConstPairBean data) {
                // data is read only when success is true; the dialog is dismissed on both paths.
                if (success) {
                    mDataBinding.tvScore.setText(data.getZhishu());
                    mDataBinding.tvConclusion.setText(data.getJieguo());
                    mDataBinding.tvProportion.setText(data.getBizhong());
                    mDataBinding.tvLasting.setText(data.getTcdj());
                    mDataBinding.tvTogether.setText(data.getXiangyue());
                    mDataBinding.tvTalkLove.setText(data.getLianai());
                    mDataBinding.tvAttention.setText(data.getZhuyi());
                } else {
                    ToastUtils.showShort(message);
                }
                dismissDialog();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_constellation_result;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired here, so any other click is ignored.
        if (v.getId() == R.id.ivConstellationResultBack) {
            finish();
        }
    }
}
