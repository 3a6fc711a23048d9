package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;

/**
 * One reply chunk: the reply's id, its text so far and the message it answers.
 */
@Keep
public class AiReply {
    /**
     * Carries the same three fields as BitAiReply, under the same names.
     */
    public String id;
    public String text;
    public String parentMessageId;
}
