/*
 * Builds the app's dialogs from data-bound layouts. Every dialog goes through show, which removes
 * the title bar, makes the window background transparent, sets whether the dialog can be cancelled
 * and displays it at once. Each button listener dismisses the dialog first and then runs the
 * caller's callback, so the callback always runs with this dialog already closed.
 */
package com.dw.xlj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.Window;

import com.dw.xlj.R;
import com.dw.xlj.databinding.DialogConfirmMessageBinding;
import com.dw.xlj.databinding.DialogMessageBinding;
import com.dw.xlj.databinding.DialogOperateOrderBinding;
import com.dw.xlj.interfaces.CallBack;
import com.dw.xlj.interfaces.ResultCallBack;

public class DialogUtils {

    /**
     * Returns the dialog already on screen, so the activity must be able to show windows when this
     * is called.
     */
    private static Dialog show(Activity activity, View content, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // A transparent window background leaves the inflated layout's own background as the
        // visible frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /** A message with an OK button that closes it. */
    public static void showMessage(Activity activity, String message) {
        // Always cancelable and with no callback, so the back key also closes it.
        showMessageDialog(activity, message, true, null);
    }

    /** onOk (may be null) runs after OK closes the dialog. */
    public static void showMessageDialog(Activity activity, String message, boolean cancelable, final CallBack onOk) {
        // When cancelable is false, only OK closes the dialog, so onOk runs on every close. When
        // it is true, back closes the dialog without calling onOk.
        DialogMessageBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_message, null, false);
        binding.tvMessage.setText(message);
        final Dialog dialog = show(activity, binding.getRoot(), cancelable);
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onOk != null) {
                    onOk.onFinish();
                }
            }
        });
    }

    /** onConfirm runs on OK; cancel only closes the dialog. */
    public static void showConfirmDialog(Activity activity, String message, final CallBack onConfirm) {
        DialogConfirmMessageBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_confirm_message, null, false);
        binding.tvMessage.setText(message);
        final Dialog dialog = show(activity, binding.getRoot(), true);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Unlike onOk, onConfirm is called without a null check, so callers must pass one.
                onConfirm.onFinish();
            }
        });
    }

    /** The order's actions (return device, extend, settle); onChoice gets the id of the button tapped. */
    public static void showOperateDialog(Activity activity, String loanEndTime, final ResultCallBack onChoice) {
        DialogOperateOrderBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_operate_order, null, false);
        // loanEndTime is shown as given, after a fixed label.
        binding.tvTime.setText("到期时间：" + loanEndTime);
        final Dialog dialog = show(activity, binding.getRoot(), true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // One listener serves all three buttons; the caller tells them apart by comparing
                // the id against the ids of btnExpressInfo, btnDelay and btnNoSell.
                onChoice.onResult(v.getId());
            }
        };
        binding.btnExpressInfo.setOnClickListener(listener);
        binding.btnDelay.setOnClickListener(listener);
        binding.btnNoSell.setOnClickListener(listener);
    }
}
