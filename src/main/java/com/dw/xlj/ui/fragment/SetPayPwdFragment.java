/*
 * Collects a six-digit payment password on a custom on-screen keypad and either sets it (type 0)
 * or changes it (any other type). Each keypad tap edits pwdBuffer and redraws six dots. The sixth
 * digit locks input and, after 250 ms, hands the buffer to one stage of a small state machine held
 * in oldPayPwd, newPayPwd and confirmPayPwd. In change mode the first entry is checked by the
 * server before it becomes oldPayPwd, and the next two entries become the new password and its
 * confirmation. Matching entries go to the set or update endpoint, and every failure path empties
 * the buffer and re-enables input.
 */
package com.dw.xlj.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSetPayPwdBinding;
import com.dw.xlj.databinding.ItemGridKeyboardBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnGetPayPwdOkEvent;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.widgets.AnimationListener;
import com.caldador.library.rvlib.PureAdapter;
import com.caldador.library.rvlib.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetPayPwdFragment extends BaseFragment<FragmentSetPayPwdBinding> implements View.OnClickListener {
    /**
     * First of the two new-password entries; while it is empty, the next completed entry is taken
     * as a first entry.
     */
    private String newPayPwd;
    /**
     * Second entry, compared with newPayPwd; it is reset to "" after a mismatch or a refused
     * request so the next round starts over.
     */
    private String confirmPayPwd;
    /**
     * Digits typed so far, from 0 to 6 characters; the keypad stops appending once it holds 6.
     */
    private StringBuffer pwdBuffer = new StringBuffer();
    /**
     * The six dot views in display order; dot i shows when more than i digits are typed.
     */
    private List<View> dotViews = new ArrayList<>();
    /**
     * Cleared when the sixth digit lands and set again only after that entry has been handled, so
     * taps during the delay or a pending request are ignored.
     */
    private boolean inputEnabled = true;
    private int type;
    /**
     * Verified current password in change mode; while it is empty, a completed entry is sent for
     * checking instead of being used as a new password.
     */
    private String oldPayPwd;

    @Override
    protected int setContentView() {
        return R.layout.fragment_set_pay_pwd;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        // initTitle reads type before the keypad can accept input, since the completion handler
        // branches on it.
        initTitle();
        initKeyboard();
        setClickListeners();
        showKeyboard();
    }

    // type 为 0 时设置密码，否则修改密码
    private void initTitle() {
        // Arguments must be present here; a missing "type" key falls back to set mode.
        type = getArguments().getInt("type", 0);
        if (type == 0) {
            mBinding.tvTip.setText("请设置6位交易密码");
        } else {
            mBinding.tvTip.setText("请输入当前交易密码");
        }
    }

    private void setClickListeners() {
        mBinding.llSubmit.setOnClickListener(this);
        mBinding.inputKeyboardBinding.ivClose.setOnClickListener(this);
    }

    private void initKeyboard() {
        dotViews.add(mBinding.tvPwdKey1);
        dotViews.add(mBinding.tvPwdKey2);
        dotViews.add(mBinding.tvPwdKey3);
        dotViews.add(mBinding.tvPwdKey4);
        dotViews.add(mBinding.tvPwdKey5);
        dotViews.add(mBinding.tvPwdKey6);

        // Three columns over twelve labels give a four-row, phone-style pad.
        mBinding.inputKeyboardBinding.rvKeys.setLayoutManager(new GridLayoutManager(mBinding.getRoot()
                .getContext(), 3));
        // Index to label: 0-8 map to "1"-"9", 9 is a blank spacer, 10 is "0", and 11 is a blank
        // label used as the delete key.
        final List keyLabels = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i != 9 && i != 11) {
                if (i == 10)
                    keyLabels.add("0");
                else
                    keyLabels.add(String.valueOf(i + 1));
            } else {
                keyLabels.add("");
            }
        }
        new PureAdapter<Integer>(R.layout.item_grid_keyboard)
                .addData(keyLabels)
                .setOnDataBindListener(new PureAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemGridKeyboardBinding itemBinding = (ItemGridKeyboardBinding) holder.getBinding();
                        // Cell 9 keeps an empty text button on a transparent background as a
                        // spacer, cell 11 swaps the text for the delete icon, and digit cells get
                        // the rounded white background.
                        if (position == 9) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            itemBinding.keyButton.setVisibility(View.VISIBLE);
                            itemBinding.deleteIcon.setVisibility(View.GONE);
                        } else if (position == 11) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            itemBinding.keyButton.setVisibility(View.GONE);
                            itemBinding.deleteIcon.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.keyButton.setVisibility(View.VISIBLE);
                            itemBinding.deleteIcon.setVisibility(View.GONE);
                            holder.itemView.setBackgroundResource(R.drawable.selector_round_rectangle_white);
                        }
                    }
                })
                .setOnItemClickListener(new PureAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        if (inputEnabled) {
                            // Taps on the spacer are dropped before anything is logged.
                            if (position == 9) {
                                return;//空白键什么也不用做
                            }
                            if (position == 11) {//del
                                // Delete on an empty buffer does nothing.
                                if (pwdBuffer.length() > 0) {
                                    pwdBuffer.deleteCharAt(pwdBuffer.length() - 1);
                                    refreshDots();
                                }
                            } else {//数字
                                // With fewer than five digits the tap simply appends. At exactly
                                // five this tap is the sixth digit, so input is locked, the digit
                                // is added and drawn, and the entry is handled 250 ms later,
                                // letting the sixth dot render before the buffer is cleared.
                                if (pwdBuffer.length() < 5) {
                                    pwdBuffer.append((String) keyLabels.get(position));
                                    refreshDots();
                                } else if (pwdBuffer.length() == 5) {//密码输入完成
                                    inputEnabled = false;
                                    pwdBuffer.append((String) keyLabels.get(position));
                                    refreshDots();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Set mode, or change mode with the old password
                                            // already verified, goes to the new and confirm
                                            // stages; otherwise this entry is the current password
                                            // and is checked remotely.
                                            if (type == 0 || !TextUtils.isEmpty(oldPayPwd)) {
                                                onPwdInputFinished();
                                            } else {
                                                checkOldPayPwd();
                                            }
                                        }
                                    }, 250);
                                }
                            }
                            // Logs the buffer length after each accepted tap.
                            Log.i("LOG_CAT", "" + pwdBuffer.length());
                        }
                    }
                })
                .attachTo(mBinding.inputKeyboardBinding.rvKeys);
    }

    @Override
    public void onClick(View v) {
        // iv_close slides the keypad out and ll_pwd brings it back; other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.iv_close:
                hideKeyboard();
                break;
            case R.id.ll_pwd:
                showKeyboard();
                break;
        }
    }

    private void showKeyboard() {
        // The guard stops a tap on an already visible keypad from replaying the slide-in, and
        // visibility is set first so the slide-in can be seen.
        if (mBinding.inputKeyboardBinding.getRoot().getVisibility() != View.VISIBLE) {
            mBinding.inputKeyboardBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.inputKeyboardBinding.getRoot().clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.translate_bottom_in);
            anim.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnded(Animation animation) {
                    mBinding.inputKeyboardBinding.getRoot().clearAnimation();
                }
            });
            mBinding.inputKeyboardBinding.getRoot().setAnimation(anim);
            anim.start();
        }
    }

    private void hideKeyboard() {
        // Cancels any running animation. The view becomes GONE only when the slide-out ends, so it
        // stays visible while it moves.
        mBinding.inputKeyboardBinding.getRoot().clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.translate_bottom_out);
        anim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnded(Animation animation) {
                mBinding.inputKeyboardBinding.getRoot().setVisibility(View.GONE);
                mBinding.inputKeyboardBinding.getRoot().clearAnimation();
            }
        });
        mBinding.inputKeyboardBinding.getRoot().setAnimation(anim);
        anim.start();
    }

    /**
     * The first completed entry fills newPayPwd and asks for the entry again, and the second fills
     * confirmPayPwd. Example: 123456 then 123456 is submitted, while 123456 then 654321 shows a
     * toast and resets both to "", so the next entry counts as a first entry.
     */
    private void onPwdInputFinished() {
        if (TextUtils.isEmpty(newPayPwd)) {
            newPayPwd = pwdBuffer.toString();
            mBinding.tvTip.setText("请再次输入6位交易密码");
            pwdBuffer.delete(0, pwdBuffer.length());
            refreshDots();
            inputEnabled = true;
        } else if (TextUtils.isEmpty(confirmPayPwd)) {
            confirmPayPwd = pwdBuffer.toString();
            if (TextUtils.equals(newPayPwd, confirmPayPwd)) {
                // On a match, input stays locked while the request runs; the response callbacks
                // either re-enable it or close the screen.
                if (type == 0)
                    submitNewPayPwd();
                else
                    updatePayPwd();
            } else {
                ToastUtils.showToast("两次输入密码不一致，请重新设置");
                if (type == 0)
                    mBinding.tvTip.setText("请设置6位交易密码");
                else
                    mBinding.tvTip.setText("请设置新的6位交易密码");
                pwdBuffer.delete(0, pwdBuffer.length());
                newPayPwd = "";
                confirmPayPwd = "";
                refreshDots();
                inputEnabled = true;
            }
        }
    }

    /**
     * Example: with three digits typed, dots 0-2 are VISIBLE and dots 3-5 are INVISIBLE, which
     * keeps their layout space.
     */
    private void refreshDots() {
        for (int i = 0; i < dotViews.size(); i++) {
            updateDot(dotViews.get(i), i);
        }
    }

    private void updateDot(View view, int num) {
        if (num < pwdBuffer.length()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends both entries. On success it broadcasts OnGetPayPwdOkEvent and closes the host
     * activity.
     */
    private void submitNewPayPwd() {
        HttpManager.getApi().setPayPwd(newPayPwd, confirmPayPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("交易密码设置成功");
                        EventBus.getDefault().post(new OnGetPayPwdOkEvent());
                        mActivity.finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // A refused set starts again at the first entry.
                        newPayPwd = "";
                        confirmPayPwd = "";
                        mBinding.tvTip.setText("请设置6位交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    private void updatePayPwd() {
        // Change mode sends the verified old password and the new one; confirmPayPwd is not sent
        // because it already equals newPayPwd.
        HttpManager.getApi().updatePassWord("0", oldPayPwd, newPayPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("交易密码修改成功");
                        mActivity.finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Clearing oldPayPwd sends the flow back to verifying the current password
                        // on the next entry.
                        oldPayPwd = "";
                        newPayPwd = "";
                        confirmPayPwd = "";
                        mBinding.tvTip.setText("请输入当前交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    private void checkOldPayPwd() {
        // Snapshot of the six digits; it becomes oldPayPwd only once the server accepts it.
        final String oldPwd = pwdBuffer.toString();
        HttpManager.getApi().checkPayPwd(oldPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object data) {
                        oldPayPwd = oldPwd;
                        mBinding.tvTip.setText("请设置新的6位交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Shows its own message instead of calling super.onFailure, and leaves
                        // oldPayPwd empty so the next entry is checked again.
                        ToastUtils.showToast("当前交易密码不正确，请重新输入");
                        mBinding.tvTip.setText("请输入当前交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }
}
