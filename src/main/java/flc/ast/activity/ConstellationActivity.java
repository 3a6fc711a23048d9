/*
 * Lets the user pick one constellation for the man and one for the woman through
 * ConstellationDialog, then opens ConstellationResultActivity. Each pick stores a name and icon
 * resource in fields and swaps the placeholder icon for the chosen card. Confirm checks that both
 * names are non-empty, then copies the four values into the result activity's static fields before
 * starting it.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.ConstellationBean;
import flc.ast.databinding.ActivityConstellationBinding;
import flc.ast.dialog.ConstellationDialog;

import hfmc.mylt.kenu.R;

public class ConstellationActivity extends BaseAc<ActivityConstellationBinding> {
    public String manConstellation;//男生星座
    public String womanConstellation;//女生星座
    /**
     * Icon resource ids kept beside the names. They are reset to 0 in initView, and only the names
     * are checked on confirm.
     */
    public Integer manConstellationIcon;
    public Integer womanConstellationIcon;

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        // An empty name means "not chosen yet", which is what the confirm checks test.
        manConstellation = "";
        womanConstellation = "";
        manConstellationIcon = 0;
        womanConstellationIcon = 0;

        mDataBinding.ivConstellationBack.setOnClickListener(this);
        mDataBinding.flConstellationMan.setOnClickListener(this);
        mDataBinding.flConstellationWoman.setOnClickListener(this);
        mDataBinding.ivConstellationConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_constellation;
    }

    @Override
    public void onClick(View v) {
        // Back and the two pickers are handled here; every other view, including confirm, goes to
        // super.onClick.
        switch (v.getId()) {
            case R.id.ivConstellationBack:
                finish();
                break;
            case R.id.flConstellationMan://选择男生星座
                showConstellationDialog(1);
                break;
            case R.id.flConstellationWoman://选择女生星座
                showConstellationDialog(2);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The confirm action itself runs in this callback.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConstellationConfirm) {
            // The man's sign is checked first, so with neither chosen only the man's hint appears.
            if (TextUtils.isEmpty(manConstellation)) {
                ToastUtils.showShort(R.string.select_man_constellation_tips);
                return;
            }
            if (TextUtils.isEmpty(womanConstellation)) {
                ToastUtils.showShort(R.string.select_woman_constellation_tips);
                return;
            }
            // The statics must be written before startActivity, because the result screen reads
            // them in its initData.
            ConstellationResultActivity.manName = manConstellation;
            ConstellationResultActivity.manIcon = manConstellationIcon;
            ConstellationResultActivity.womanName = womanConstellation;
            ConstellationResultActivity.womanIcon = womanConstellationIcon;
            startActivity(ConstellationResultActivity.class);
        }
    }

    /**
     * 展示选择星座的弹框
     *
     * @param state 1-男生 2-女生
     */
    private void showConstellationDialog(int state) {
        // A new dialog is built for every tap. The captured state decides which side the pick
        // fills: 1 fills the man's side, and any other value fills the woman's.
        ConstellationDialog constellationDialog = new ConstellationDialog(mContext);
        constellationDialog.setListener(new ConstellationDialog.ConstellationSelectListener() {
            @Override
            public void onConstellationSelect(int position, ConstellationBean constellationBean) {
                if (state == 1) {
                    manConstellation = constellationBean.getName();
                    manConstellationIcon = constellationBean.getIcon();
                    // Hides the placeholder icon and shows the selected layout with the chosen
                    // icon and name. Picking again just overwrites both.
                    mDataBinding.ivManIcon.setVisibility(View.GONE);
                    mDataBinding.llManSelected.setVisibility(View.VISIBLE);
                    mDataBinding.ivManResultIcon.setImageResource(manConstellationIcon);
                    mDataBinding.tvManResultName.setText(manConstellation);
                } else {
                    womanConstellation = constellationBean.getName();
                    womanConstellationIcon = constellationBean.getIcon();
                    mDataBinding.ivWomanIcon.setVisibility(View.GONE);
                    mDataBinding.llWomanSelected.setVisibility(View.VISIBLE);
                    mDataBinding.ivWomanResultIcon.setImageResource(womanConstellationIcon);
                    mDataBinding.tvWomanResultName.setText(womanConstellation);
                }
            }
        });
        constellationDialog.show();
    }
}
