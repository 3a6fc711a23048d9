/*
 * Binds each resource card: an image loaded from its read url, its name, and a view count drawn at
 * random on every bind. The selector is marked selected when some favourite in collectionBeans has
 * the same url, found by a linear walk.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import hfmc.mylt.kenu.R;

import java.util.List;

import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

/**
 * Resource cards; a card's selector shows whether its read url is among the favourites.
 */
public class HomeAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {

    /**
     * Must be set before any card binds, since convert walks it for every card.
     */
    private List<CollectionBean> collectionBeans;

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    public void setCollectionBeans(List<CollectionBean> collectionBeans) {
        this.collectionBeans = collectionBeans;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StkResourceBean item) {
        RoundImageView imageView = helper.getView(R.id.ivHomeImage);
        Glide.with(getContext()).load(item.getRead_url()).into(imageView);
        helper.setText(R.id.tvHomeName, item.getName());
        // MathUtil.randomInt(200, 2000) is drawn anew on each bind, so a rebound card may show
        // another count.
        helper.setText(R.id.tvHomeCount, getContext().getString(R.string.see_name, MathUtil.randomInt(200, 2000)));
        boolean selected = false;
        for (CollectionBean bean : collectionBeans) {
            // Urls are compared by exact string equality; the first match ends the walk.
            if (item.getRead_url().equals(bean.getUrl())) {
                selected = true;
                break;
            }
        }
        helper.getView(R.id.ivHomeSelector).setSelected(selected);
    }
}
