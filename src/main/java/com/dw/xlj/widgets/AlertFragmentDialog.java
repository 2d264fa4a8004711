/*
 * Two-button message dialog built as a DialogFragment. Builder collects the text and callbacks,
 * and its build() creates the fragment, hands it the Builder and shows it at once, so there is no
 * separate show step. The view reads the Builder when it is created. Each button click dismisses
 * the dialog first, then runs the matching callback.
 */
package com.dw.xlj.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dw.xlj.databinding.DialogAlertBinding;

/**
 * Message dialog with a left and a right button, made and shown through its Builder.
 */
public class AlertFragmentDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "AlertFragmentDialog";
    /**
     * Set only by Builder.build() before show, so onCreateView can read it.
     */
    private Builder builder;
    private DialogAlertBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; a theme of 0 leaves the default dialog theme in place.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Back presses and outside taps do not close the dialog, so the user must pick a button.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAlertBinding.inflate(inflater, container, false);
        // A null field shows as empty text, since TextView.setText with null displays nothing.
        binding.tvContent.setText(builder.content);
        binding.tvLeft.setText(builder.leftText);
        binding.tvRight.setText(builder.rightText);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here because the dialog and its window exist by onStart.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Converts 280dp to pixels: at a density of 3.0 this is 840px wide.
        window.setLayout((int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // dismissAllowingStateLoss avoids the exception that plain dismiss raises once the
        // activity's state has been saved.
        dismissAllowingStateLoss();
        // Tells the buttons apart by view identity; when a callback is missing, the click only
        // closes the dialog.
        if (v == binding.tvLeft && builder.leftCallBack != null) {
            builder.leftCallBack.onLeftClick();
        } else if (v == binding.tvRight && builder.rightCallBack != null) {
            builder.rightCallBack.onRightClick();
        }
    }

    public static class Builder {
        private FragmentActivity activity;
        private String content;
        private String leftText;
        private String rightText;
        private LeftClickCallBack leftCallBack;
        private RightClickCallBack rightCallBack;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setLeftCallback(LeftClickCallBack callBack) {
            this.leftCallBack = callBack;
            return this;
        }

        public Builder setRightCallback(RightClickCallBack callBack) {
            this.rightCallBack = callBack;
            return this;
        }

        /**
         * 创建并显示对话框
         */
        public AlertFragmentDialog build() {
            AlertFragmentDialog dialog = new AlertFragmentDialog();
            // The fragment keeps this same Builder, so setter calls made before the view is
            // created still change what it shows.
            dialog.builder = this;
            // TAG is the same for every instance, so several open dialogs share one tag in the
            // fragment manager.
            dialog.show(activity.getSupportFragmentManager(), TAG);
            return dialog;
        }
    }

    public interface LeftClickCallBack {
        void onLeftClick();
    }

    public interface RightClickCallBack {
        void onRightClick();
    }
}
