/*
 * Appends one chat line, built from a sex and its text, to a dialogue.
 */
package chat;

import flc.ast.bean.ChatDialogue;
import flc.ast.bean.ChatItem;

public final class ItemAppender {
    public static void append(ChatItem.Sex sex, String content, ChatDialogue dialogue) {
        dialogue.addChatItem(new ChatItem(sex, content));
    }
}
