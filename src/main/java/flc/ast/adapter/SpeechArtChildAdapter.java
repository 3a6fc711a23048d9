/*
 * Binds one ChatItem line of a dialogue: its text, plus an avatar and a mark chosen by the
 * speaker's sex.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ChatItem;
import flc.ast.databinding.ItemSpeechArtChildBinding;

import hfmc.mylt.kenu.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SpeechArtChildAdapter extends BaseDBRVAdapter<ChatItem, ItemSpeechArtChildBinding> {
    public SpeechArtChildAdapter() {
        super(R.layout.item_speech_art_child, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemSpeechArtChildBinding> holder, ChatItem data) {
        super.convert(holder, data);
        ItemSpeechArtChildBinding dataBinding = holder.getDataBinding();
        dataBinding.tvSpeechArtChildContent.setText(data.content);
        // Both cases set the avatar and the mark, so a recycled row never keeps the other
        // speaker's look; MAN shows the mark and WOMAN hides it, and a value matching neither case
        // sets neither view.
        switch (data.sex) {
            case MAN:
                dataBinding.ivSpeechArtChildAvatar.setImageResource(R.drawable.aanan);
                dataBinding.ivSpeechArtChildMark.setVisibility(View.VISIBLE);
                break;
            case WOMAN:
                dataBinding.ivSpeechArtChildAvatar.setImageResource(R.drawable.aanv);
                dataBinding.ivSpeechArtChildMark.setVisibility(View.GONE);
                break;
        }
    }
}
