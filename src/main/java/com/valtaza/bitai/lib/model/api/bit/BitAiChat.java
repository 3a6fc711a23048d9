/*
 * Talks to a streaming chat HTTP endpoint whose url is cached in shared preferences and refreshed
 * from an api-url service. sendMsg runs a background Rx task. If no url is saved, it first blocks
 * until one is fetched; then internalChatProcess posts the JSON request and readData forwards each
 * response line to the callback on the UI thread. The final AiReqRet goes to onFinish, and
 * failures are also turned into a text reply. isStopReply is shared between stopReply and the
 * reading loop.
 */
package com.valtaza.bitai.lib.model.api.bit;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.api.base.IAiChat;

import util.JsonUtils;
import util.SpUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.callback.AiReplyCallback;

import stark.common.apis.stk.ApiUrlApi;
import stark.common.apis.stk.ApiUrlType;
import stark.common.basic.bean.BaseBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

@Keep
public class BitAiChat implements IAiChat {
    private static final String TAG = "BitAiChat";

    private static SpUtils sSpUtils = SpUtils.getSp("bitAiChat");
    private static final String key_api_url = "key_api_url";
    private static final String defApiUrl = "https://chat.api.example/api/chat-process";

    /**
     * Falls back to defApiUrl until a url from the server has been saved.
     */
    private static String getApiUrl() {
        return sSpUtils.sp.getString(key_api_url, defApiUrl);
    }

    private static boolean hasSavedApiUrl() {
        return sSpUtils.sp.contains(key_api_url);
    }

    private static void saveApiUrl(String apiUrl) {
        sSpUtils.sp.edit().putString(key_api_url, apiUrl).apply();
    }

    /**
     * Reset by each sendMsg and checked by readData between lines. Because it is a per-instance
     * field, one stop applies to whatever request this instance is currently reading.
     */
    private boolean isStopReply = false;

    /**
     * Refreshes the cached url for later requests only. An empty result keeps the old value.
     */
    private void getApiUrlFromServer() {
        ApiUrlApi.instance().getApiUrlByType(null, ApiUrlType.BIT_AI_ASSISTANT,
                new IReqRetCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, @Nullable Object result) {
                        String apiUrl = (String) result;
                        Log.i(TAG, "getApiUrlByType: result = " + apiUrl);
                        if (!TextUtils.isEmpty(apiUrl)) {
                            saveApiUrl(apiUrl);
                        }
                    }
                });
    }

    @WorkerThread
    private AiReqRet internalChatProcess(String content, String parentMsgId, AiReplyCallback callback) {
        // Pessimistic default: an exception before the status is known leaves code 1 with a
        // generic message.
        AiReqRet aiReqRet = new AiReqRet();
        aiReqRet.msg = "Network error.";
        aiReqRet.code = 1;

        HttpURLConnection connection = null;
        try {
            URL url = new URL(getApiUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json, text/plain, */*");
            connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");

            // The request body is the bean's toString form, written as UTF-8 bytes.
            BaseBean baseBean = BitAiReqParam.create(content, parentMsgId);

            connection.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(baseBean.toString().getBytes("UTF-8"));
            wr.flush();
            wr.close();

            int code = connection.getResponseCode();
            Log.i(TAG, "internalChatProcess code = " + code);
            // A non-200 status sets code 2 with the server's status text. A 404 also asks the
            // server for a fresh url for later calls.
            if (code != HttpURLConnection.HTTP_OK) {
                aiReqRet.code = 2;
                aiReqRet.msg = connection.getResponseMessage();
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    getApiUrlFromServer();
                }
            } else {
                aiReqRet.code = 0;
                aiReqRet.msg = "Request success";

                // The code is already 0 before reading starts, so an IOException mid-stream lands
                // in the catch with code 0 and no error reply is posted.
                InputStream is = connection.getInputStream();
                readData(is, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.getMessage();
            Log.e(TAG, "errMsg = " + errMsg);
            // Only an exception message equal to Connection reset, ignoring case, triggers a url
            // refresh. Other exceptions keep code 1 and the Network error text.
            if (errMsg != null && errMsg.equalsIgnoreCase("Connection reset")) {
                getApiUrlFromServer();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // On any failure the message is posted to the UI thread as a reply text, so the user sees
        // it as a chat message. onFinish still receives the same result afterwards through accept.
        if (aiReqRet.code != 0) {
            ThreadUtils.runOnUiThread(() -> deliverResult(aiReqRet, callback));
        }
        return aiReqRet;
    }

    @WorkerThread
    private boolean readData(@NonNull InputStream is, @NonNull AiReplyCallback callback)
            throws IOException {
        // Each line is parsed twice on the UI thread: first into BitAiReply, then its toString
        // form into AiReply. The field mapping therefore follows BitAiReply's toString.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        String line;
        // The stop flag is checked only after readLine returns, so a stop takes effect at the next
        // line, and lines already posted are still delivered.
        while ((line = bufferedReader.readLine()) != null && !isStopReply) {
            String finalLine = line;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unparseable lines are skipped, as the callback parameter is marked NonNull.
                    BitAiReply aiReply = JsonUtils.parse(finalLine, BitAiReply.class);
                    AiReply reply = aiReply == null ? null :
                            JsonUtils.parse(aiReply.toString(), AiReply.class);
                    if (reply != null) {
                        callback.onGetReply(reply);
                    }
                }
            });
        }
        IOUtil.close(bufferedReader);
        return true;
    }

    @Override
    public void sendMsg(String content, String parentMsgId, @NonNull AiReplyCallback callback) {
        // Clearing the flag here means a stopReply made before this call has no effect on the new
        // request.
        isStopReply = false;
        RxUtil.Callback<AiReqRet> cb = new RxUtil.Callback<AiReqRet>() {
            @Override
            public void doBackground(ObservableEmitter<AiReqRet> emitter) {
                // Without a saved API url, fetch one first and block until the server answers.
                if (!hasSavedApiUrl()) {
                    final Object lock = new Object();
                    final boolean[] answered = {false};
                    ApiUrlApi.instance().getApiUrlByType(null, ApiUrlType.BIT_AI_ASSISTANT,
                            new IReqRetCallback() {
                                @Override
                                public void onResult(boolean isSuccess, String msg,
                                                     @Nullable Object result) {
                                    String apiUrl = (String) result;
                                    if (!TextUtils.isEmpty(apiUrl)) {
                                        saveApiUrl(apiUrl);
                                    }
                                    // The flag keeps an answer that comes before wait() starts.
                                    synchronized (lock) {
                                        answered[0] = true;
                                        try {
                                            lock.notify();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                    // Waits in a loop on the flag so that a spurious wakeup does not continue
                    // early. Whatever the result, the request then uses getApiUrl, which falls
                    // back to the default when nothing was saved.
                    synchronized (lock) {
                        try {
                            while (!answered[0]) {
                                lock.wait();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // This runs after any url fetch, so the request reads whatever url has been saved
                // by then.
                AiReqRet aiReqRet = internalChatProcess(content, parentMsgId, callback);
                emitter.onNext(aiReqRet);
            }

            @Override
            public void accept(AiReqRet aiReqRet) {
                callback.onFinish(aiReqRet);
            }
        };
        RxUtil.create(cb);
    }

    @Override
    public void stopReply() {
        isStopReply = true;
    }

    /**
     * Wraps the error text in an AiReply with no id. AiChatDialog's sendMsg therefore stores it as
     * a new received record rather than updating an existing one.
     */
    private static void deliverResult(AiReqRet aiReqRet, AiReplyCallback callback) {
        AiReply aiReply = new AiReply();
        aiReply.text = aiReqRet.msg;
        callback.onGetReply(aiReply);
    }
}
