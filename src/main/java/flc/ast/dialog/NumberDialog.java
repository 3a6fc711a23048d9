/*
 * Bottom dialog with a text field for a whole number: the confirm button parses it and accepts
 * only 1 to 10000, then closes and passes the number to the listener, while the close button just
 * dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogNumberBinding;

import hfmc.mylt.kenu.R;

import stark.common.basic.base.BaseSmartDialog;

public class NumberDialog extends BaseSmartDialog<DialogNumberBinding> implements View.OnClickListener {

    /**
     * Optional; when null, a valid number only closes the dialog.
     */
    private NumberConfirmListener listener;

    @Override
    public void initView(View view) {
        mDataBinding.ivNumberClose.setOnClickListener(this);
        mDataBinding.ivNumberConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNumberClose:
                dismiss();
                break;
            case R.id.ivNumberConfirm:
                int number;
                try {
                    // Text too long for an int, such as 99999999999, also throws here and so
                    // becomes 0.
                    number = Integer.parseInt(mDataBinding.etNumberContent.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty or non-numeric input counts as out of range
                    number = 0;
                }
                // For example "0" and "-3" fail the first test and "10001" fails the second, while
                // "10000" passes.
                if (number <= 0 || number > 10000) {
                    ToastUtils.showShort(R.string.select_number_tips);
                    // The dialog stays open with focus back on the field so the value can be
                    // corrected.
                    mDataBinding.etNumberContent.requestFocus();
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onNumberSelect(number);
                }
                break;
        }
    }

    public interface NumberConfirmListener {
        void onNumberSelect(int wordNumber);
    }

    public void setListener(NumberConfirmListener listener) {
        this.listener = listener;
    }

    public NumberDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_number;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

}
