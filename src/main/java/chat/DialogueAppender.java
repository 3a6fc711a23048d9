package chat;

import java.util.List;

import flc.ast.bean.ChatDialogue;

public final class DialogueAppender {
    /**
     * Adds the finished dialogue to the list and returns a new, empty one for the next script.
     */
    public static ChatDialogue appendAndCreate(List<ChatDialogue> list, ChatDialogue dialogue) {
        // The list keeps this same object, so later changes to the old dialogue still show in the
        // list.
        list.add(dialogue);
        return new ChatDialogue();
    }
}
