package chat;

import flc.ast.bean.ChatDialogue;
import flc.ast.bean.ChatItem;

public final class ItemPairAppender {
    /**
     * Adds a line and its reply, in that order.
     */
    public static void append(ChatItem.Sex sex, String content, ChatDialogue dialogue,
                              ChatItem.Sex replySex, String reply) {
        // Both go through ItemAppender, so each line becomes its own ChatItem, just as a single
        // append would.
        ItemAppender.append(sex, content, dialogue);
        ItemAppender.append(replySex, reply, dialogue);
    }
}
