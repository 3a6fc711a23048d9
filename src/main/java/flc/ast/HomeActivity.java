/*
 * Builds the launcher: an article fragment in flHomeArticle, then a column of buttons in
 * llHomeEntries, one per screen, in the order addEntry is called. Inputs are passed through static
 * fields of the target screen, so each button first runs a Runnable that writes them, then starts
 * the screen.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.bitai.lib.ui.AiChatDialogActivity;

import flc.ast.activity.ChatSpeechActivity;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.ConstellationActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.SpeechArtActivity;
import flc.ast.fragment.ArticleFragment;

import hfmc.mylt.kenu.R;

/**
 * The launcher: the AI article form, and an entry to every other screen.
 */
public class HomeActivity extends AppCompatActivity {
    private static final String[] SPEECH_ART_TITLES = {"哄女生", "幽默聊天", "聊前十句", "找话题"};
    /** Chat speech names by type 1 to 3, and the quotation category each of types 1 and 3 reads. */
    private static final String[] CHAT_SPEECH_NAMES = {"土味情话", "笑话", "毒鸡汤"};
    /**
     * Indexed like CHAT_SPEECH_NAMES by type minus one: type 2 takes index 1 and so id 0.
     */
    private static final int[] CHAT_SPEECH_IDS = {1, 0, 2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), new ArticleFragment(), R.id.flHomeArticle);
        }
        for (String title : SPEECH_ART_TITLES) {
            // Each lambda captures its own title, so every button writes its own.
            addEntry(title, SpeechArtActivity.class, () -> SpeechArtActivity.speechArtTitle = title);
        }
        for (int i = 0; i < CHAT_SPEECH_NAMES.length; i++) {
            // type is a fresh copy the lambda can capture, as i keeps changing; index 0 gives type
            // 1 and id 1.
            int type = i + 1;
            addEntry(CHAT_SPEECH_NAMES[i], ChatSpeechActivity.class, () -> {
                ChatSpeechActivity.chatSpeechName = CHAT_SPEECH_NAMES[type - 1];
                ChatSpeechActivity.chatSpeechType = type;
                ChatSpeechActivity.chatSpeechId = CHAT_SPEECH_IDS[type - 1];
            });
        }
        addEntry("星座配对", ConstellationActivity.class, null);
        addEntry("更多", MoreActivity.class, null);
        addEntry("我的收藏", CollectionActivity.class, null);
        addEntry("AI聊天", AiChatDialogActivity.class, null);
    }

    /**
     * A button that sets the screen's inputs, then opens it.
     */
    private void addEntry(String text, Class<? extends Activity> screen, Runnable setInputs) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (setInputs != null) {
                setInputs.run();
            }
            // The inputs are written before the Intent is sent, so they are in place when the
            // screen starts.
            startActivity(new Intent(this, screen));
        });
        ((LinearLayout) findViewById(R.id.llHomeEntries)).addView(button);
    }
}
