/*
 * Binds one ChatItem as a chat bubble beside its speaker's avatar: per sex it shows one avatar,
 * picks the bubble background and text color, and moves the bubble with RelativeLayout rules. MAN
 * places the bubble left of the man's avatar, WOMAN right of the woman's.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ChatItem;
import flc.ast.databinding.ItemTalkChildBinding;

import hfmc.mylt.kenu.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TalkChildAdapter extends BaseDBRVAdapter<ChatItem, ItemTalkChildBinding> {
    public TalkChildAdapter() {
        super(R.layout.item_talk_child, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTalkChildBinding> holder, ChatItem data) {
        super.convert(holder, data);
        ItemTalkChildBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTalkChildContent.setText(data.content);
        // Assigned in both sex cases; default returns first, so an unknown value changes nothing
        // and rl is never read unassigned.
        RelativeLayout.LayoutParams rl;
        switch (data.sex) {
            case MAN:
                // A recycled row may come from the other speaker: show this avatar and drop that
                // side's rule.
                dataBinding.ivTalkChildMan.setVisibility(View.VISIBLE);
                dataBinding.ivTalkChildWoman.setVisibility(View.GONE);
                dataBinding.talkChildBubble.setBackgroundResource(R.drawable.aalvdid);
                dataBinding.tvTalkChildContent.setTextColor(Color.parseColor("#333333"));
                // The params are edited in place and written back after the switch, where
                // setLayoutParams requests a new layout so the moved rule takes effect.
                rl = (RelativeLayout.LayoutParams) dataBinding.talkChildBubble.getLayoutParams();
                rl.removeRule(RelativeLayout.RIGHT_OF);
                rl.addRule(RelativeLayout.LEFT_OF, R.id.ivTalkChildMan);
                break;
            case WOMAN:
                dataBinding.ivTalkChildWoman.setVisibility(View.VISIBLE);
                dataBinding.ivTalkChildMan.setVisibility(View.GONE);
                dataBinding.talkChildBubble.setBackgroundResource(R.drawable.aabaidi);
                dataBinding.tvTalkChildContent.setTextColor(Color.parseColor("#FFFFFF"));
                rl = (RelativeLayout.LayoutParams) dataBinding.talkChildBubble.getLayoutParams();
                // Clearing LEFT_OF before adding RIGHT_OF keeps a bubble once bound as MAN from
                // being pinned to both avatars.
                rl.removeRule(RelativeLayout.LEFT_OF);
                rl.addRule(RelativeLayout.RIGHT_OF, R.id.ivTalkChildWoman);
                break;
            default:
                return;
        }
        dataBinding.talkChildBubble.setLayoutParams(rl);
    }
}
