/*
 * Builds and caches scripted sample dialogues for four topics, each topic kept in its own static
 * list. getDialogues turns the topic type into an index through TopicIndex, and for indices 0 to 3
 * it creates that topic's list on first use and fills it only while it is empty. After that first
 * fill, every later call returns the same list object. Each dialogue starts as a new ChatDialogue
 * and gets its lines from addChatItem or the ItemAppender and ItemPairAppender helpers. A
 * DialogueAppender call then takes the topic list and the filled dialogue and returns the next
 * dialogue to fill, and the last one goes into the list through a plain add.
 */
package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

import chat.DialogueAppender;
import chat.ItemAppender;
import chat.ItemPairAppender;
import topic.TopicIndex;

public class ChatScripts {

    /**
     * Public static caches, one per topic, each null until the first request for its topic.
     * Callers share them, because getDialogues returns the field itself.
     */
    public static List<ChatDialogue> coaxDialogs;
    public static List<ChatDialogue> humorDialogs;
    public static List<ChatDialogue> openingLinesDialogs;
    public static List<ChatDialogue> topicDialogs;

    /**
     * Only the index that TopicIndex.indexOf gives for topicType picks the case; for example, an
     * index of 2 returns the opening-lines list, while 4 or -1 reaches the final return and gives
     * null, which callers must handle.
     */
    public static List<ChatDialogue> getDialogues(int topicType) {
        // Local aliases that keep the script lines short; each line's Sex value marks which of the
        // two speakers says it.
        ChatItem.Sex sFemale = ChatItem.Sex.WOMAN;
        ChatItem.Sex sMale = ChatItem.Sex.MAN;
        switch (TopicIndex.indexOf(topicType)) {
            case 0:
                // The list is created on the first call for this topic, so the field stays null
                // until then.
                if (coaxDialogs == null) {
                    coaxDialogs = new ArrayList<>();
                }
                // The script is built only while the list is empty, so repeated calls return the
                // cached dialogues instead of appending the script again; if other code clears
                // this public list, the next call builds it afresh.
                if (coaxDialogs.size() <= 0) {
                    // Every dialogue here follows one pattern: its lines go in through addChatItem
                    // or the helpers, then appendAndCreate receives the list and the filled
                    // dialogue and returns the next one, so cd002 exists only once cd001 is
                    // complete.
                    ChatDialogue cd001 = new ChatDialogue();
                    cd001.addChatItem(new ChatItem(sMale, "不要生气啦"));
                    cd001.addChatItem(new ChatItem(sFemale, "为什么?"));
                    // ItemAppender.append receives the speaker, the text and the dialogue to fill,
                    // and is called after the two lines added directly.
                    ItemAppender.append(sMale, "你生气我会很难过的", cd001);
                    ChatDialogue cd002 = DialogueAppender.appendAndCreate(coaxDialogs, cd001);
                    // ItemPairAppender.append receives two speaker-and-text pairs for one
                    // dialogue, here the woman's line first and the man's reply second.
                    ItemPairAppender.append(sFemale, "我失恋了", cd002, sMale, "是他有眼无珠，这么好的人都放走了");
                    ChatDialogue cd003 = DialogueAppender.appendAndCreate(coaxDialogs, cd002);
                    cd003.addChatItem(new ChatItem(sMale, "问一个毁灭友情的问题"));
                    cd003.addChatItem(new ChatItem(sFemale, "拒绝回答"));
                    ItemAppender.append(sMale, "看来你还是害怕失去我", cd003);
                    ChatDialogue cd004 = DialogueAppender.appendAndCreate(coaxDialogs, cd003);
                    ItemPairAppender.append(sFemale, "跟你学的", cd004, sMale, "你这是青出于蓝胜于蓝啊，为师甚是欣慰");
                    ChatDialogue cd005 = DialogueAppender.appendAndCreate(coaxDialogs, cd004);
                    cd005.addChatItem(new ChatItem(sMale, "男人和女人谁更喜欢说谎？"));
                    cd005.addChatItem(new ChatItem(sFemale, "当然是你们男生咯"));
                    ItemAppender.append(sMale, "你看，你在说谎", cd005);
                    ChatDialogue cd006 = DialogueAppender.appendAndCreate(coaxDialogs, cd005);
                    cd006.addChatItem(new ChatItem(sMale, "你怎么可以这样"));
                    cd006.addChatItem(new ChatItem(sFemale, "啊？"));
                    ItemAppender.append(sMale, "你美得冒泡，让别的女生怎么活", cd006);
                    ChatDialogue cd007 = DialogueAppender.appendAndCreate(coaxDialogs, cd006);
                    cd007.addChatItem(new ChatItem(sFemale, "略略略"));
                    cd007.addChatItem(new ChatItem(sMale, "你知道我看你发略略略想到什么了吗"));
                    ItemPairAppender.append(sFemale, "什么？", cd007, sMale, "那个柴犬的略略略表情，简直和你一模一样。");
                    // No appendAndCreate call follows the last dialogue, so it is added to the
                    // list directly.
                    coaxDialogs.add(cd007);
                }
                return coaxDialogs;

            case 1:
                // The same create-once step as in case 0, applied to humorDialogs.
                if (humorDialogs == null) {
                    humorDialogs = new ArrayList<>();
                }
                // As in case 0, filling happens only while the list is empty.
                if (humorDialogs.size() <= 0) {
                    ChatDialogue cd001 = new ChatDialogue();
                    // A dialogue can be built from a single ItemPairAppender call alone, with no
                    // lines added directly.
                    ItemPairAppender.append(sFemale, "你怎么那么自恋",
                            cd001, sMale, "小时候捡到一面会说话的镜子，他说我是世界上最帅的哦");
                    ChatDialogue cd002 = DialogueAppender.appendAndCreate(humorDialogs, cd001);
                    cd002.addChatItem(new ChatItem(sMale, "你为什么要害我"));
                    cd002.addChatItem(new ChatItem(sFemale, "害你什么?"));
                    ItemAppender.append(sMale, "害我那么喜欢你", cd002);
                    ChatDialogue cd003 = DialogueAppender.appendAndCreate(humorDialogs, cd002);
                    cd003.addChatItem(new ChatItem(sMale, "我发现我们有一个共同点"));
                    cd003.addChatItem(new ChatItem(sFemale, "什么"));
                    ItemAppender.append(sMale, "都是靠脸吃饭的", cd003);
                    ChatDialogue cd004 = DialogueAppender.appendAndCreate(humorDialogs, cd003);
                    ItemPairAppender.append(sFemale, "你去过的地方多吗",
                            cd004, sMale, "还没去到你心里，能叫去过很多地方吗。");
                    ChatDialogue cd005 = DialogueAppender.appendAndCreate(humorDialogs, cd004);
                    // Direct lines and a pair call can be mixed in one dialogue; here two direct
                    // lines are added before the ItemPairAppender call.
                    cd005.addChatItem(new ChatItem(sFemale, "在干嘛"));
                    cd005.addChatItem(new ChatItem(sMale, "我在思考中国女人和外国女人的区别"));
                    ItemPairAppender.append(sFemale, "什么区别",
                            cd005, sMale, "外国女人表白会说：I love you。中国女人会说：在干嘛");
                    ChatDialogue cd006 = DialogueAppender.appendAndCreate(humorDialogs, cd005);
                    cd006.addChatItem(new ChatItem(sMale, "我觉得你应该赔偿我"));
                    cd006.addChatItem(new ChatItem(sFemale, "啥呀？"));
                    ItemAppender.append(sMale, "你的眼神电到了我，我身负重伤", cd006);
                    ChatDialogue cd007 = DialogueAppender.appendAndCreate(humorDialogs, cd006);
                    cd007.addChatItem(new ChatItem(sMale, "你相信世界末日吗"));
                    cd007.addChatItem(new ChatItem(sFemale, "相信啊"));
                    ItemAppender.append(sMale, "那不要浪费时间了，我们好好聊聊吧", cd007);
                    // The final humor dialogue has no appendAndCreate after it, so it is added
                    // here.
                    humorDialogs.add(cd007);
                }
                return humorDialogs;
            // The opening-lines topic has ten dialogues, cd001 to cd010.
            case 2:
                // The list is created on first use, as for the other topics.
                if (openingLinesDialogs == null) {
                    openingLinesDialogs = new ArrayList<>();
                }
                // Building happens only while the list is empty, so the ten scripted dialogues are
                // not duplicated by later calls.
                if (openingLinesDialogs.size() <= 0) {
                    ChatDialogue cd001 = new ChatDialogue();
                    cd001.addChatItem(new ChatItem(sMale, "能不能和我拍个照"));
                    cd001.addChatItem(new ChatItem(sFemale, "为什么？"));
                    ItemAppender.append(sMale, "我要像我朋友证明，天使是存在的", cd001);
                    ChatDialogue cd002 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd001);
                    ItemPairAppender.append(sFemale, "我们不熟", cd002, sMale, "没事，就像你和我从青涩的熟悉开始");
                    ChatDialogue cd003 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd002);
                    cd003.addChatItem(new ChatItem(sFemale, "好无聊"));
                    cd003.addChatItem(new ChatItem(sMale, "我讲个浪漫的故事给你听吧"));
                    ItemPairAppender.append(sFemale, "嗯！", cd003, sMale, "就是我们相遇的故事");
                    ChatDialogue cd004 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd003);
                    cd004.addChatItem(new ChatItem(sFemale, "在忙"));
                    cd004.addChatItem(new ChatItem(sMale, "好巧，我也在忙"));
                    ItemPairAppender.append(sFemale, "忙什么呢", cd004, sMale, "忙着想你");
                    ChatDialogue cd005 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd004);
                    ItemPairAppender.append(sFemale, "你在做什么",
                            cd005, sMale, "我在给世界上最漂亮的女孩发信息啊");
                    ChatDialogue cd006 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd005);
                    cd006.addChatItem(new ChatItem(sFemale, "笑的表情"));
                    cd006.addChatItem(new ChatItem(sMale, "爱笑的女生运气都不会太差"));
                    // The same speaker may have consecutive lines: this ItemAppender call for the
                    // man comes right after his own direct line.
                    ItemAppender.append(sMale, "就喜欢和你这种笑点低的人玩", cd006);
                    ChatDialogue cd007 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd006);
                    cd007.addChatItem(new ChatItem(sFemale, "你是做什么的"));
                    cd007.addChatItem(new ChatItem(sMale, "年薪500万有车有房，你猜是做什么"));
                    ItemPairAppender.append(sFemale, "猜不到",
                            cd007, sMale, "做梦的");
                    ChatDialogue cd008 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd007);
                    ItemPairAppender.append(sFemale, "有幸相识",
                            cd008, sMale, "那我们要好好珍惜这幸运");
                    ChatDialogue cd009 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd008);
                    cd009.addChatItem(new ChatItem(sFemale, "你吃饭了吗"));
                    cd009.addChatItem(new ChatItem(sMale, "没有呢，但是我知道我想吃什么"));
                    ItemPairAppender.append(sFemale, "你想吃什么？",
                            cd009, sMale, "我想痴痴的望着你");
                    ChatDialogue cd010 = DialogueAppender.appendAndCreate(openingLinesDialogs, cd009);
                    cd010.addChatItem(new ChatItem(sMale, "你知道我的心在哪边吗？"));
                    cd010.addChatItem(new ChatItem(sFemale, "左边啊"));
                    ItemAppender.append(sMale, "不对，在你那边", cd010);
                    // The last opening-lines dialogue is added with a plain add, since no
                    // appendAndCreate call follows it.
                    openingLinesDialogs.add(cd010);
                }
                return openingLinesDialogs;

            case 3:
                // The list is created on first use, as in the other cases.
                if (topicDialogs == null) {
                    topicDialogs = new ArrayList<>();
                }
                // Filling happens only while the list is empty, so later calls get the cached
                // dialogues.
                if (topicDialogs.size() <= 0) {
                    // Every dialogue of this topic has the same two opening lines and differs only
                    // in the third line, the question asked.
                    ChatDialogue cd001 = new ChatDialogue();
                    cd001.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd001.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "你喜欢看什么类型的电影？", cd001);
                    ChatDialogue cd002 = DialogueAppender.appendAndCreate(topicDialogs, cd001);
                    // The shared opener is added again as new ChatItem objects, because each
                    // ChatDialogue keeps its own item list and nothing is copied from the previous
                    // dialogue.
                    cd002.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd002.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "你喜欢什么菜系？", cd002);
                    ChatDialogue cd003 = DialogueAppender.appendAndCreate(topicDialogs, cd002);
                    cd003.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd003.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "你平时喜欢啃什么剧？", cd003);
                    ChatDialogue cd004 = DialogueAppender.appendAndCreate(topicDialogs, cd003);
                    cd004.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd004.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "你喜欢什么运动？", cd004);
                    ChatDialogue cd005 = DialogueAppender.appendAndCreate(topicDialogs, cd004);
                    cd005.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd005.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "遇见喜欢的人，你会怎么做？", cd005);
                    ChatDialogue cd006 = DialogueAppender.appendAndCreate(topicDialogs, cd005);
                    cd006.addChatItem(new ChatItem(sMale, "问你个问题"));
                    cd006.addChatItem(new ChatItem(sFemale, "嗯嗯，什么问题"));
                    ItemAppender.append(sMale, "你喜欢吃榴莲或者香菜吗？", cd006);
                    // The sixth question dialogue has no appendAndCreate after it, so it is added
                    // directly.
                    topicDialogs.add(cd006);
                }
                return topicDialogs;
        }


        // Reached only when the index matches none of the four cases, because each case returns
        // its own list.
        return null;
    }

}
