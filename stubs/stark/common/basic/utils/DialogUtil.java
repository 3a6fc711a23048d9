// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /**
     * Shows a confirm dialog: the confirm button calls confirmListener, the cancel button (left out
     * when isHideCancel) calls cancelListener if there is one.
     */
    public static void asConfirm(Context context, String title, String content, String cancel, String confirm,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                 boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirm, (dialog, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancel, (dialog, which) -> {
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        builder.show();
    }
}
