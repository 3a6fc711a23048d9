/*
 * Collects one dialogue's chat lines in order, creating the list on the first add and skipping an
 * item the list already holds by equals.
 */
package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

public class ChatDialogue extends SelBean {

    private List<ChatItem> chatItemList;

    public void addChatItem(ChatItem item) {
        if (chatItemList == null) {
            chatItemList = new ArrayList<>();
        }
        if (!chatItemList.contains(item)) {
            chatItemList.add(item);
        }
    }

    /**
     * Null until the first addChatItem call; the live list is returned, not a copy.
     */
    public List<ChatItem> getChatItemList() {
        return chatItemList;
    }
}
