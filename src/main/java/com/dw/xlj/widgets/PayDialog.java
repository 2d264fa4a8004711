/*
 * Collects a six-digit transaction password on a bottom-anchored dialog with a 3-column keypad,
 * shows one dot per digit typed, and has the server check the full entry. Key taps edit
 * passwordBuffer and refreshDots mirrors its length onto the six dot views. The sixth digit locks
 * input and, 250 ms later, checkPassword sends the request. Success passes the password to the
 * callback and dismisses. Failure clears the entry and unlocks input. setCallBack must be called
 * before showOn.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.DialogPayBinding;
import com.dw.xlj.databinding.ItemGridKeyboardBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.caldador.library.rvlib.PureAdapter;
import com.caldador.library.rvlib.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends RxDialogFragment implements View.OnClickListener {

    /**
     * Fragment tag that showOn passes to show().
     */
    private static final String keyboardDialogTag = "keyboard_dialog";
    private DialogPayBinding binding;
    private OnPayCallBack callBack;
    /**
     * Digits typed so far, from 0 to 6 characters. The key handler and both network callbacks
     * change it, and its length decides which dots are shown.
     */
    private StringBuffer passwordBuffer = new StringBuffer();
    /**
     * The six dot views in screen order. Dot i is visible while i is less than the buffer length,
     * so the order they are added in matters.
     */
    private List<View> dotViews = new ArrayList<>();
    /**
     * False from the sixth digit until the server answers, so taps during the 250 ms delay and the
     * request are ignored. Both response paths set it back to true.
     */
    private boolean inputEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set before the dialog is created, which is why this is done in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KeyBoardDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        // The three calls below all read binding, so they must run after it is assigned.
        binding = DataBindingUtil.bind(view);
        initViews();
        // Exposes this fragment to the layout as its payDialog variable.
        bindClickListeners();
        setData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() == null) {
            setShowsDialog(false);
        }

        // The cast requires the root's layout params to be MarginLayoutParams. The width is set to
        // the full screen width in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(layoutParams);

        // Anchors the dialog window to the bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initViews() {
        binding.tvTip.setText("请输入6位交易密码");

        // The keyboard's own close icon is hidden. Closing goes through iv_dismiss in onClick.
        binding.layoutKeyboard.ivClose.setVisibility(View.GONE);
        dotViews.add(binding.pwdKey1);
        dotViews.add(binding.pwdKey2);
        dotViews.add(binding.pwdKey3);
        dotViews.add(binding.pwdKey4);
        dotViews.add(binding.pwdKey5);
        dotViews.add(binding.pwdKey6);
    }

    private void bindClickListeners() {
        binding.setPayDialog(this);
    }

    private void setData() {
        Context context = binding.getRoot().getContext();
        // Three columns for 12 keys gives four rows.
        binding.layoutKeyboard.rvKeys.setLayoutManager(new GridLayoutManager(context, 3));
        final List<String> data = new ArrayList<>();

        // 12 keys: 1-9, an empty key, 0 and the delete key
        for (int i = 0; i < 12; i++) {
            // Traced: i=0 gives "1", i=8 gives "9", i=9 gives "" (blank key), i=10 gives "0", i=11
            // gives "" (delete key). The label also acts as the appended digit.
            if (i == 9 || i == 11) {
                data.add("");
            } else if (i == 10) {
                data.add("0");
            } else {
                data.add(String.valueOf(i + 1));
            }
        }

        new PureAdapter<String>(R.layout.item_grid_keyboard)
                .addData(data)
                .setOnDataBindListener(new PureAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemGridKeyboardBinding binding = (ItemGridKeyboardBinding) holder.getBinding();
                        // The blank key keeps an empty label and drops the key background.
                        if (position.intValue() == 9) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            binding.keyButton.setVisibility(View.VISIBLE);
                            binding.deleteIcon.setVisibility(View.GONE);
                        } else if (position.intValue() == 11) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            binding.keyButton.setVisibility(View.GONE);
                            binding.deleteIcon.setVisibility(View.VISIBLE);
                        } else {
                            binding.keyButton.setVisibility(View.VISIBLE);
                            binding.deleteIcon.setVisibility(View.GONE);
                            holder.itemView.setBackgroundResource(R.drawable.selector_round_rectangle_white);
                        }
                    }
                })
                .setOnItemClickListener(new PureAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        // Taps are ignored while a check is pending and on the blank key.
                        if (!inputEnabled || position.intValue() == 9) {
                            return;
                        }

                        // Delete on an empty buffer falls through to the next branch, which
                        // appends the key's empty string, so nothing changes.
                        if (position.intValue() == 11 && passwordBuffer.length() > 0) {
                            passwordBuffer.deleteCharAt(passwordBuffer.length() - 1);
                            refreshDots();
                        }

                        else if (passwordBuffer.length() < 5) {
                            passwordBuffer.append(data.get(position.intValue()));
                            refreshDots();
                        }
                        else if (passwordBuffer.length() == 5) {
                            inputEnabled = false;
                            passwordBuffer.append(data.get(position.intValue()));
                            refreshDots();

                            // The sixth dot is already refreshed. checkPassword runs 250 ms later
                            // on the looper of the thread handling the tap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkPassword();
                                }
                            }, 250);
                        }
                    }
                })
                .attachTo(binding.layoutKeyboard.rvKeys);
    }

    private void checkPassword() {
        // Snapshot of the entry, so the callback receives exactly what was checked even though the
        // buffer is cleared or kept later.
        final String password = passwordBuffer.toString();

        HttpManager.getApi()
                .checkPayPwd(password)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(getActivity()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The response body is ignored. Input is unlocked, the caller is notified,
                        // then the dialog closes.
                        inputEnabled = true;
                        if (callBack != null) {
                            callBack.onSuccess(password);
                        }
                        dismiss();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // After the superclass handles the message, all digits and dots are
                        // cleared and input is unlocked so the user can retype.
                        super.onFailure(message);
                        passwordBuffer.delete(0, passwordBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    /**
     * Throws IllegalStateException if no callback has been set. Shows through the given fragment's
     * fragment manager and returns this for chaining.
     */
    public PayDialog showOn(BaseFragment fragment) {
        if (this.callBack == null) {
            throw new IllegalStateException("please set the callback before the showing");
        }
        this.show(fragment.getFragmentManager(), keyboardDialogTag);
        return this;
    }

    @Override
    public void onClick(View view) {
        // iv_dismiss always closes the dialog. tv_forgot_pwd acts only when a callback exists, and
        // otherwise leaves the dialog open.
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_forgot_pwd:
                if (callBack != null) {
                    this.callBack.onForgotPassword();
                    dismiss();
                }
                break;
        }
    }

    private void refreshDots() {
        for (int i = 0; i < dotViews.size(); i++) {
            updateDot(dotViews.get(i), i);
        }
    }

    private void updateDot(View dotView, int index) {
        // Example: with 3 digits typed, dots 0 to 2 are visible and dots 3 to 5 are INVISIBLE,
        // which keeps their layout space.
        if (index < passwordBuffer.length()) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            dotView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns this so it chains, e.g. new PayDialog().setCallBack(cb).showOn(fragment).
     */
    public PayDialog setCallBack(OnPayCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * onSuccess receives the password the server accepted. onForgotPassword runs just before the
     * dialog closes.
     */
    public interface OnPayCallBack {

        void onSuccess(String password);

        void onForgotPassword();
    }
}
