/*
 * Contract for receiving each non-null AI reply and a final request result.
 */
package app.callback;

import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;

public interface AiReplyCallback {
    void onGetReply(@androidx.annotation.NonNull AiReply chatReply);

    void onFinish(AiReqRet reqRet);
}
