package com.valtaza.bitai.lib.model.api.bit;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * Body of a chat request: the prompt and the id of the message it continues.
 */
@Keep
public class BitAiReqParam extends BaseBean {
    public String prompt;
    /**
     * Options is created with the param, so create can set parentMessageId without a null check.
     */
    public Options options = new Options();

    @Keep
    public static class Options extends BaseBean {
        public String parentMessageId;
    }

    /**
     * Nothing is checked here. A null content or parentMsgId is stored as given.
     */
    public static BitAiReqParam create(String content, String parentMsgId) {
        BitAiReqParam param = new BitAiReqParam();
        param.prompt = content;
        param.options.parentMessageId = parentMsgId;
        return param;
    }
}
