/*
 * Shows chat messages in two row styles, choosing per item between a sent layout and a received
 * layout by the message's isSend flag. Both providers format dateTime with the same pattern and
 * cap the text width at 70% of the list's width at bind time.
 */
package com.valtaza.bitai.lib.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import hfmc.mylt.kenu.R;

import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

/**
 * 聊天信息 Adapter
 */
public class AiChatMsgAdapter extends StkProviderMultiAdapter<AiChatMsg> {

    public AiChatMsgAdapter() {
        // 1 is the span count; null entries fall back to item type 1, which matches neither provider
        // below.
        super(1);
        addItemProvider(new SendMsgProvider());
        addItemProvider(new RecvMsgProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends AiChatMsg> data, int position) {
        AiChatMsg entity = data.get(position);
        if (entity != null) {
            // Sent messages get type 2 and replies type 3. These values must equal the providers'
            // getItemViewType results so each row finds its layout.
            return entity.isSend ? SendMsgProvider.ITEM_VIEW_TYPE_SEND_MSG : RecvMsgProvider.ITEM_VIEW_TYPE_RECV_MSG;
        }
        return super.getItemType(data, position);
    }


    public class SendMsgProvider extends BaseItemProvider<AiChatMsg> {

        /**
         * Must stay distinct from the received type 3 so the two layouts never swap.
         */
        public final static int ITEM_VIEW_TYPE_SEND_MSG = 2;

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_SEND_MSG;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ai_msg_send;
        }

        @Override
        public void convert(BaseViewHolder helper, AiChatMsg bean) {
            TextView timeTv = helper.getView(R.id.tvTime);
            // The pattern gives a four-digit year, 24-hour time and seconds.
            timeTv.setText(TimeUtil.timeByPattern(bean.dateTime, "yyyy/MM/dd HH:mm:ss"));
            TextView contentTv = helper.getView(R.id.tvContent);
            // Read on every bind. For example, a 1080px list gives (int)(1080 × 0.7) = 756px as
            // the cap, and any fraction is dropped by the cast.
            int parentWidth = AiChatMsgAdapter.this.getRecyclerView().getWidth();
            float percent = 0.7f;
            int max = (int) (parentWidth * percent);
            contentTv.setMaxWidth(max);
            contentTv.setText(bean.content);
        }
    }

    public class RecvMsgProvider extends BaseItemProvider<AiChatMsg> {

        public final static int ITEM_VIEW_TYPE_RECV_MSG = 3;

        @Override
        public int getItemViewType() {
            return ITEM_VIEW_TYPE_RECV_MSG;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ai_msg_recv;
        }

        @Override
        public void convert(BaseViewHolder helper, AiChatMsg bean) {
            TextView timeTv = helper.getView(R.id.tvTime);
            timeTv.setText(TimeUtil.timeByPattern(bean.dateTime, "yyyy/MM/dd HH:mm:ss"));
            TextView contentTv = helper.getView(R.id.tvContent);
            // Same 70% cap as sent rows; a 1000px list caps text at 700px. The two providers
            // differ only in layout and view type.
            int parentWidth = AiChatMsgAdapter.this.getRecyclerView().getWidth();
            float percent = 0.7f;
            int max = (int) (parentWidth * percent);
            contentTv.setMaxWidth(max);
            contentTv.setText(bean.content);
        }
    }
}
