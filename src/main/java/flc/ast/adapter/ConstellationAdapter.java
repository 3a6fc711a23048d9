/*
 * Binds ConstellationBean items into item_constellation rows through a single provider that shows
 * the name and the date text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ConstellationBean;

import hfmc.mylt.kenu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ConstellationAdapter extends StkProviderMultiAdapter<ConstellationBean> {

    public ConstellationAdapter() {
        // Only one provider is registered here, unlike the speech adapters, which add an
        // empty-state provider first.
        addItemProvider(new ConstellationProvider());
    }

    public class ConstellationProvider extends BaseItemProvider<ConstellationBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_constellation;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ConstellationBean constellationBean) {
            // Both texts are set on each bind, so recycled rows always show the current bean.
            helper.setText(R.id.tvConstellationName, constellationBean.getName());
            helper.setText(R.id.tvConstellationDate, constellationBean.getDate());
        }
    }
}
