/*
 * Binds saved CollectionBean entries into item_home rows: the bean's url is loaded as the image
 * with Glide, its name is shown, and the selector reflects the bean's selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import hfmc.mylt.kenu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;

public class CollectionAdapter extends StkProviderMultiAdapter<CollectionBean> {


    public CollectionAdapter() {
        // 2 is the grid's span count; the only provider here handles view type 1.
        super(2);
        addItemProvider(new CollectionProvider());
    }

    public class CollectionProvider extends BaseItemProvider<CollectionBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CollectionBean collectionBean) {
            RoundImageView imageView = helper.getView(R.id.ivHomeImage);
            Glide.with(getContext()).load(collectionBean.getUrl()).into(imageView);
            helper.setText(R.id.tvHomeName, collectionBean.getName());
            // A fresh random count between 200 and 2000 is drawn on every bind, so the same row
            // can show a different number after it scrolls back in.
            int count = MathUtil.randomInt(200, 2000);
            helper.setText(R.id.tvHomeCount, getContext().getString(R.string.see_name, count));
            View view = helper.getView(R.id.ivHomeSelector);
            boolean selected = collectionBean.isSelected();
            // Set on every bind so a recycled view does not keep another bean's state.
            view.setSelected(selected);
        }
    }
}
