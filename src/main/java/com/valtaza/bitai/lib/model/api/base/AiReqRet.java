package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;

/**
 * Result of one chat request: code 0 is success.
 */
@Keep
public class AiReqRet {
    /**
     * A fresh AiReqRet has code 0, the success value, until code is set.
     */
    public int code;
    public String msg;
}
