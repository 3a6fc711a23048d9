/*
 * Shows a two-column grid of remote resources fetched page by page, and lets the user collect or
 * uncollect each one. A pull-to-refresh layout drives loading: refresh resets page to 1 and
 * load-more advances it, and both call getMoreData, whose callback replaces the list for page 1
 * and appends otherwise. Collected items live in the CollectionStore singleton; toggling the
 * selector edits and saves it, rebinds the row and sends a broadcast. Tapping the row body opens
 * the resource's read url in a web view.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityMoreBinding;

import hfmc.mylt.kenu.R;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResourceBean;

import store.CollectionStore;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Page number of the request in flight, starting at 1; the result callback reads it to choose
     * between replacing and appending rows.
     */
    public int page;
    private List<CollectionBean> mCollectionBeanList;
    private CollectionStore instance;
    private HomeAdapter mHomeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        page = 1;
        instance = CollectionStore.getInstance();
        // Collected beans as loaded at start; the selector toggle searches this list by url.
        mCollectionBeanList = instance.getCollectionBeans();
        mDataBinding.ivMoreBack.setOnClickListener(this);
        mDataBinding.rvMore.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvMore.setAdapter(mHomeAdapter);
        mHomeAdapter.setCollectionBeans(mCollectionBeanList);
        // Both ids are registered as child click views, and both click listeners point at this
        // activity, so onItemClickCallback tells the cases apart by view id.
        mHomeAdapter.addChildClickViewIds(R.id.llHome,R.id.ivHomeSelector);
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Starts the first load, which arrives through onRefresh below with page 1.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener serves both refresh and load-more
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMoreData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after the first page page becomes 2, and the callback appends
                // whatever that request returns.
                page = page + 1;
                getMoreData();
            }
        });

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResourceBean stkResourceBean = mHomeAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivHomeSelector) {
            // toggle the collected state of this resource
            boolean isCollect = false;
            // Starts at -1 and is bumped before each comparison, so a match on the first bean
            // leaves 0 and one on the third leaves 2, the position removed below.
            int index = -1;
            for (CollectionBean bean : mCollectionBeanList) {
                index++;
                if (stkResourceBean.getRead_url().equals(bean.getUrl())) {
                    isCollect = true;
                    break;
                }
            }
            if (isCollect) {
                view.setSelected(false);
                instance.getCollectionBeans().remove(index);
            } else {
                view.setSelected(true);
                instance.add(new CollectionBean(stkResourceBean.getRead_url(), stkResourceBean.getName()));
            }
            // Saved after either branch so the stored collection matches the selector shown.
            instance.save();
            mHomeAdapter.notifyItemChanged(position);

            // Sends an app-wide broadcast with extra collectionSuccess set to "1" after every
            // toggle, adding and removing alike.
            Intent intent = new Intent("demo.broadcast.collectionSuccess");
            intent.putExtra("collectionSuccess","1");
            mContext.sendBroadcast(intent);

        } else if (id == R.id.llHome) {
            BaseWebviewActivity.open(mContext, stkResourceBean.getRead_url(), stkResourceBean.getName());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMoreBack) {
            finish();
        }
    }

    public final void getMoreData() {

        // Asks for the current page, 8 resources a page.
        StkApi.getTagResourceList(this, "https://api.resource.example/resource/getTagResourceList/TAG_ID", StkApi.createParamMap(page, 8), new IReqRetCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> beanList) {
                // Finishing the indicator that matches page stops the refresh or load-more spinner
                // on both success and failure.
                if (success) {
                    if (page == 1) {
                        mHomeAdapter.setList(beanList);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mHomeAdapter.addData(beanList);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

}
