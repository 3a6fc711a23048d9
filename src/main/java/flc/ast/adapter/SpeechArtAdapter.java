/*
 * Lists ChatDialogue items, each row holding a nested vertical list of its ChatItem lines shown by
 * a SpeechArtChildAdapter; the outer item click listener is shared with every nested adapter.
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

public class SpeechArtAdapter extends StkProviderMultiAdapter<ChatDialogue> {

    public SpeechArtAdapter() {
        // The empty-state provider, a blank row 165dp tall, is registered before the item provider.
        addItemProvider(new StkEmptyProvider<>(165));
        addItemProvider(new SpeechArtProvider());
    }

    public class SpeechArtProvider extends BaseItemProvider<ChatDialogue> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speech_art;
        }

        /**
         * A new layout manager and child adapter are made on each bind, so a recycled row holds
         * only the current dialogue's lines.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, ChatDialogue chatDialogue) {
            RecyclerView mRvSpeechArtChild = baseViewHolder.getView(R.id.rvSpeechArtChild);
            mRvSpeechArtChild.setLayoutManager(new LinearLayoutManager(getContext()));
            SpeechArtChildAdapter adapter = new SpeechArtChildAdapter();
            mRvSpeechArtChild.setAdapter(adapter);
            // The listener is read at bind time, so it must be set on this adapter before rows
            // bind; SpeechArtActivity does so in initView, ahead of setList in initData.
            adapter.setList(chatDialogue.getChatItemList());
            // child clicks go to the listener set on the outer adapter
            adapter.setOnItemClickListener(SpeechArtAdapter.this.getOnItemClickListener());
        }
    }
}
