package com.valtaza.bitai.lib.model.api.bit;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * One streamed line of a chat reply.
 */
@Keep
public class BitAiReply extends BaseBean {
    /**
     * One reply line: id, parentMessageId and text, with the names AiReply uses.
     */
    public String id;
    public String parentMessageId;
    public String text;
}
