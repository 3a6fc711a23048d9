/*
 * Checks ChatScripts.getDialogues against fixed text for topics 1 to 4, and that topics outside
 * that range give null. Each dialogue is flattened by lines(), so speakers and line order are
 * compared in one string.
 */
package flc.ast.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.List;

public class ChatScriptsTest {

    /** A dialogue as "M:line|W:line|...", in line order. */
    private static String lines(ChatDialogue dialogue) {
        StringBuilder sb = new StringBuilder();
        for (ChatItem item : dialogue.getChatItemList()) {
            // The separator is skipped before the first line; any sex other than MAN is written as
            // W.
            sb.append(sb.length() == 0 ? "" : "|").append(item.sex == ChatItem.Sex.MAN ? "M:" : "W:").append(item.content);
        }
        return sb.toString();
    }

    /** Each topic's dialogues in script order, each with its lines in order; the list is built once. */
    @Test
    public void topicsKeepDialogueAndLineOrder() {
        List<ChatDialogue> coax = ChatScripts.getDialogues(1);
        assertEquals("M:不要生气啦|W:为什么?|M:你生气我会很难过的", lines(coax.get(0)));
        assertEquals("W:我失恋了|M:是他有眼无珠，这么好的人都放走了", lines(coax.get(1)));
        assertEquals("W:略略略|M:你知道我看你发略略略想到什么了吗|W:什么？|M:那个柴犬的略略略表情，简直和你一模一样。",
                lines(coax.get(coax.size() - 1)));
        // A second call returns the same list instance, so the dialogues are built once and kept.
        assertSame(coax, ChatScripts.getDialogues(1));
        assertEquals(7, ChatScripts.getDialogues(1).size());

        List<ChatDialogue> humour = ChatScripts.getDialogues(2);
        assertEquals("W:你怎么那么自恋|M:小时候捡到一面会说话的镜子，他说我是世界上最帅的哦", lines(humour.get(0)));
        // Index 4 is checked mid-list, besides the two ends.
        assertEquals("W:在干嘛|M:我在思考中国女人和外国女人的区别|W:什么区别|M:外国女人表白会说：I love you。中国女人会说：在干嘛",
                lines(humour.get(4)));
        assertEquals("M:你相信世界末日吗|W:相信啊|M:那不要浪费时间了，我们好好聊聊吧", lines(humour.get(humour.size() - 1)));

        List<ChatDialogue> firstTen = ChatScripts.getDialogues(3);
        assertEquals("M:能不能和我拍个照|W:为什么？|M:我要像我朋友证明，天使是存在的", lines(firstTen.get(0)));
        assertEquals("M:你知道我的心在哪边吗？|W:左边啊|M:不对，在你那边", lines(firstTen.get(firstTen.size() - 1)));

        String[] questions = {"你喜欢看什么类型的电影？", "你喜欢什么菜系？", "你平时喜欢啃什么剧？", "你喜欢什么运动？",
                "遇见喜欢的人，你会怎么做？", "你喜欢吃榴莲或者香菜吗？"};
        List<ChatDialogue> topics = ChatScripts.getDialogues(4);
        assertEquals(questions.length, topics.size());
        for (int i = 0; i < questions.length; i++) {
            // Topic 4's dialogues differ only in the final question; for example, index 3 must end
            // with M:你喜欢什么运动？.
            assertEquals("M:问你个问题|W:嗯嗯，什么问题|M:" + questions[i], lines(topics.get(i)));
        }
    }

    @Test
    public void unknownTopicGivesNull() {
        // 0 and 5 lie just outside topics 1 to 4.
        assertNull(ChatScripts.getDialogues(0));
        assertNull(ChatScripts.getDialogues(5));
    }
}
