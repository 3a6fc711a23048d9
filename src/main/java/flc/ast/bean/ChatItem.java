/*
 * Holds one chat line: the speaker, given as a Sex value, and the text spoken.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ChatItem extends SelBean {

    public Sex sex;
    public String content;

    public ChatItem(Sex sex, String content) {
        this.sex = sex;
        this.content = content;
    }

    public enum Sex {
        MAN, WOMAN
    }
}
