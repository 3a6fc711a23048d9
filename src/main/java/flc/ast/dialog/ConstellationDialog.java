/*
 * Shows a bottom dialog whose vertical picker lists twelve items built from two string arrays and
 * twelve drawables, and reports the chosen item through a listener. The picker's layout manager
 * reports the position it snaps to when scrolling settles, and that position is kept in tmpPos
 * until the close button is pressed. Pressing it with no recorded position shows a tip and keeps
 * the dialog open. Otherwise the dialog closes and the listener receives the position together
 * with the adapter's item at it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.adapter.ConstellationAdapter;
import flc.ast.bean.ConstellationBean;
import flc.ast.databinding.DialogConstellationBinding;
import flc.ast.view.PickerLayoutManager;

import hfmc.mylt.kenu.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class ConstellationDialog extends BaseSmartDialog<DialogConstellationBinding> implements View.OnClickListener {

    private ConstellationSelectListener listener;
    private List<ConstellationBean> mConstellationBeanList;
    private ConstellationAdapter mConstellationAdapter;
    /**
     * Position the picker last settled on, or -1 before any scroll has settled; it is only updated
     * when scrolling stops, so an untouched picker still reads -1 even though its first item sits
     * in the center.
     */
    public int tmpPos;

    @Override
    public void initView(View view) {
        mConstellationBeanList = new ArrayList<>();
        tmpPos = -1;
        mDataBinding.ivCollectionClose.setOnClickListener(this);
        // A visibleCount of 5 sizes the picker to five items and pads it so the first and last
        // items can reach the center; 0.5f shrinks edge items to half size.
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 5, 0.5f, true);
        mDataBinding.rvConstellation.setLayoutManager(pickerLayoutManager);
        mConstellationAdapter = new ConstellationAdapter();
        mDataBinding.rvConstellation.setAdapter(mConstellationAdapter);
        // Remember the item that the picker snapped to
        pickerLayoutManager.scrollListener = new PickerLayoutManager.PickerScrollListener() {
            @Override
            public void onItemSelected(int position) {
                tmpPos = position;
            }
        };
        // Runs after the adapter is set, because it hands the filled list to that adapter.
        getConstellationData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCollectionClose) {
            // -1 means no scroll has settled since initView, so the choice is refused and the
            // dialog stays open.
            if (tmpPos == -1) {
                ToastUtils.showShort(R.string.select_constelltaion_tips);
                return;
            }
            dismiss();
            if (listener != null) {
                // The item is read from the adapter, which holds the list built in
                // getConstellationData, so the position and the item refer to the same entry.
                listener.onConstellationSelect(tmpPos, mConstellationAdapter.getItem(tmpPos));
            }
        }
    }

    public interface ConstellationSelectListener {
        void onConstellationSelect(int position, ConstellationBean constellationBean);
    }

    public void setListener(ConstellationSelectListener listener) {
        this.listener = listener;
    }

    public ConstellationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_constellation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void getConstellationData() {
        // Both arrays are read at indexes 0 to 11, so each must hold at least twelve entries;
        // entry i of each array is paired with the i-th drawable below.
        String[] constellationNames = getContext().getResources().getStringArray(R.array.constellation_name);
        String[] dateNames = getContext().getResources().getStringArray(R.array.constellation_date_name);
        mConstellationBeanList.add(new ConstellationBean(constellationNames[0], dateNames[0], R.drawable.aashipz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[1], dateNames[1], R.drawable.aashuangyz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[2], dateNames[2], R.drawable.aabaiyz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[3], dateNames[3], R.drawable.aajinnz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[4], dateNames[4], R.drawable.aashuangzz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[5], dateNames[5], R.drawable.aajuxz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[6], dateNames[6], R.drawable.aashizz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[7], dateNames[7], R.drawable.aachunz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[8], dateNames[8], R.drawable.aatiancz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[9], dateNames[9], R.drawable.aatianxz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[10], dateNames[10], R.drawable.aashesz));
        mConstellationBeanList.add(new ConstellationBean(constellationNames[11], dateNames[11], R.drawable.aamojz));
        mConstellationAdapter.setList(mConstellationBeanList);
    }

}
