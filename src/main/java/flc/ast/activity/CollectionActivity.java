/*
 * Lists saved collection items from the shared CollectionStore in a two-column grid. initData
 * marks every stored item selected and hands the list to the adapter, or shows the empty-state
 * image when there is nothing. Tapping an item's body opens its URL in a web view. Tapping its
 * selector removes it from the store and the adapter at the same position, saves the store, and
 * sends a broadcast.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityCollectionBinding;

import hfmc.mylt.kenu.R;

import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;

import store.CollectionStore;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {

    private CollectionAdapter mCollectionAdapter;
    /**
     * Holds the store singleton fetched in initData, so clicks can change and save the same list.
     */
    private CollectionStore instance;

    @Override
    public void initView() {
        mDataBinding.ivCollectionBack.setOnClickListener(this);
        mDataBinding.rvCollection.setLayoutManager(new GridLayoutManager(mContext, 2));
        mCollectionAdapter = new CollectionAdapter();
        mDataBinding.rvCollection.setAdapter(mCollectionAdapter);
        mCollectionAdapter.addChildClickViewIds(R.id.llHome, R.id.ivHomeSelector);
        mCollectionAdapter.setOnItemClickListener(this);
        mCollectionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter keeps its own copy of the store's list, so removals must be applied to both
        // in the same order.
        instance = CollectionStore.getInstance();
        List<CollectionBean> collections = instance.collections;
        if (collections == null || collections.size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvCollection.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
            mDataBinding.rvCollection.setVisibility(View.VISIBLE);
            for (CollectionBean collectionListBean : collections) {
                // Every item on this screen is flagged selected; removal clears the flag on that
                // item before dropping it.
                collectionListBean.setSelected(true);
            }
            // Only reached with a non-empty list, so the grid is made visible above.
            mCollectionAdapter.setList(collections);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both child views resolve the same item by adapter position.
        CollectionBean collectionItem = mCollectionAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivHomeSelector:
                collectionItem.setSelected(false);
                // The store removal must use the same index as removeAt below, or the persisted
                // list and the grid drift apart.
                instance.collections.remove(position);
                mCollectionAdapter.removeAt(position);
                // Saved after both removals so the shortened list is what gets persisted.
                instance.save();
                // Removing the last item swaps the grid for the empty-state image.
                if (mCollectionAdapter.getData().size() == 0) {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvCollection.setVisibility(View.GONE);
                }
                // The action jason.broadcast.collectionSuccess carries the extra collectionSuccess
                // with value "1" after each removal.
                Intent intent = new Intent("jason.broadcast.collectionSuccess");
                intent.putExtra("collectionSuccess", "1");
                mContext.sendBroadcast(intent);
                break;
            case R.id.llHome:
                // Passes the item's URL and name to the shared web view activity.
                BaseWebviewActivity.open(mContext, collectionItem.getUrl(), collectionItem.getName());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCollectionBack) {
            finish();
        }
    }
}
