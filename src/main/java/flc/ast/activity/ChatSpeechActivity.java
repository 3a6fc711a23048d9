/*
 * Shows quotations or jokes one at a time, with previous and next buttons. Callers set the static
 * name, type and id before starting it. initData picks a background by chatSpeechType, then loads
 * quotations of category chatSpeechId for types 1 and 3, or the newest jokes for type 2. Either
 * load appends the texts to mResultList and shows the entry at mCurrent, and onClick moves
 * mCurrent within the list. Any other type sets no background and loads nothing.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.articlegen.lib.ArticleGenModule;
import com.valtaza.articlegen.lib.bean.QuotationsSentence;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChatSpeechBinding;

import hfmc.mylt.kenu.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;

public class ChatSpeechActivity extends BaseAc<ActivityChatSpeechBinding> {
    /**
     * Filled only by the load callbacks; the buttons just index into it.
     */
    private List<String> mResultList;
    /**
     * Index of the shown entry, kept between 0 and size-1 by the bounds checks in onClick.
     */
    private int mCurrent;

    public static String chatSpeechName;
    public static int chatSpeechType;
    public static int chatSpeechId;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mResultList = new ArrayList<>();
        mCurrent = 0;
        mDataBinding.tvChatSpeechName.setText(chatSpeechName);
        mDataBinding.ivChatSpeechBack.setOnClickListener(this);
        mDataBinding.ivChatSpeechLast.setOnClickListener(this);
        mDataBinding.ivChatSpeechNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        switch (chatSpeechType) {
            case 1:
                mDataBinding.ivChatSpeechBg.setImageResource(R.drawable.aatwqht);
                getChatSpeechData();
                break;
            case 2:
                mDataBinding.ivChatSpeechBg.setImageResource(R.drawable.aaxht);
                getJokeData();
                break;
            case 3:
                mDataBinding.ivChatSpeechBg.setImageResource(R.drawable.aaddyyys2);
                getChatSpeechData();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_chat_speech;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChatSpeechBack:
                finish();
                break;
            case R.id.ivChatSpeechLast:
                // At index 0 the previous button only shows a hint toast.
                if (mCurrent <= 0) {
                    ToastUtils.showShort(R.string.first_least_hint);
                    return;
                }
                mCurrent--;
                mDataBinding.tvChatSpeechContent.setText(mResultList.get(mCurrent));
                break;
            case R.id.ivChatSpeechNext:
                // With an empty list, size-1 is -1 and 0 >= -1 blocks the move, so next never
                // indexes an empty list. With 80 entries the highest index it reaches is 79.
                if (mCurrent >= mResultList.size() - 1) {
                    ToastUtils.showShort(R.string.last_least_hint);
                    return;
                }
                mCurrent++;
                mDataBinding.tvChatSpeechContent.setText(mResultList.get(mCurrent));
                break;
        }

    }

    /**
     * 按分类获取语录
     */
    private void getChatSpeechData() {
        showDialog(getString(R.string.get_data_loading));
        ArticleGenModule.quotationsApi().getSentencesByCategory(this, chatSpeechId, 1, 80, new INewReqRetCallback<List<QuotationsSentence>>() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable List<QuotationsSentence> data) {
                // Non-empty data is used whatever errCode says. A toast appears only when there is
                // no data and errCode is nonzero, and the loading dialog is dismissed on every
                // path.
                if (data != null && data.size() > 0) {
                    for (QuotationsSentence sentence : data) {
                        mResultList.add(sentence.sentence);
                    }
                    // mCurrent is still 0 after a first load, so the first sentence is shown.
                    mDataBinding.tvChatSpeechContent.setText(mResultList.get(mCurrent));
                } else if (errCode != 0) {
                    ToastUtils.showShort(errMsg);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 获取笑话
     */
    private void getJokeData() {
        showDialog(getString(R.string.get_data_loading));
        ApiManager.jokeApi().getNewestJoke(this, 2, new IReqRetCallback<List<JokeBean>>() {
            @Override
            public void onResult(boolean success, String message, @Nullable List<JokeBean> data) {
                // A success with no jokes leaves the card empty, as an empty quotation load does.
                if (success && data != null && data.size() > 0) {
                    for (JokeBean jokeBean : data) {
                        mResultList.add(jokeBean.getContent());
                    }
                    // As with quotations, the entry at mCurrent is shown, which is the first joke
                    // after loading.
                    mDataBinding.tvChatSpeechContent.setText(mResultList.get(mCurrent));
                } else if (!success) {
                    ToastUtils.showShort(message);
                }
                // Dismissed whether the call succeeded, failed or returned nothing.
                dismissDialog();
            }
        });
    }
}
