/*
 * Lists ChatDialogue topics for the talk screen; each row nests a vertical list of its ChatItem
 * lines shown by a TalkChildAdapter, which reuses this adapter's item click listener.
 */
package flc.ast.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ChatDialogue;

import hfmc.mylt.kenu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TalkAdapter extends StkProviderMultiAdapter<ChatDialogue> {

    public TalkAdapter() {
        // The empty-state provider is a blank row 187dp tall.
        addItemProvider(new StkEmptyProvider<>(187));
        addItemProvider(new TalkProvider());
    }

    public class TalkProvider extends BaseItemProvider<ChatDialogue> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_talk;
        }

        /**
         * Each bind builds a fresh layout manager and child adapter, dropping whatever lines the
         * recycled row showed before.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, ChatDialogue chatDialogue) {
            RecyclerView mRvTalkChild = baseViewHolder.getView(R.id.rvTalkChild);
            mRvTalkChild.setLayoutManager(new LinearLayoutManager(getContext()));
            TalkChildAdapter adapter = new TalkChildAdapter();
            mRvTalkChild.setAdapter(adapter);
            // Reading the listener here means it must already be set on this adapter when rows
            // bind, as SpeechArtActivity does in initView.
            adapter.setList(chatDialogue.getChatItemList());
            // child clicks go to the listener set on the outer adapter
            adapter.setOnItemClickListener(TalkAdapter.this.getOnItemClickListener());
        }
    }
}
