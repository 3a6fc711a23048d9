package flc.ast.dialog;

import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;
import hfmc.mylt.kenu.R;

@RunWith(RobolectricTestRunner.class)
public class NumberDialogTest {

    @Test
    public void acceptsOnlyOneToTenThousand() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView label = home.findViewById(R.id.tvArticleNumber);
        String before = label.getText().toString();
        for (String input : new String[]{"", "0", "10001", "99999999999"}) {
            ShadowToast.reset();
            assertEquals(input, true, enter(label, input).isShowing());
            assertEquals(home.getString(R.string.select_number_tips), toast());
            assertEquals(before, label.getText().toString());
        }
        for (int number : new int[]{1, 10000}) {
            ShadowToast.reset();
            assertEquals(false, enter(label, String.valueOf(number)).isShowing());
            assertNull(toast());
            assertEquals(home.getString(R.string.article_number_name, number), label.getText().toString());
        }
    }

    private static Dialog enter(TextView label, String input) {
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNumberContent)).setText(input);
        dialog.findViewById(R.id.ivNumberConfirm).performClick();
        return dialog;
    }
}
