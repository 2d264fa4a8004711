/*
 * Takes free-text feedback, shows a live character count and sends the trimmed text through
 * saveFeedback. On success it thanks the user and closes the host activity. Empty or
 * whitespace-only text is stopped locally with a toast and never reaches the network.
 */
package com.dw.xlj.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentFeedbackBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.widgets.FreeTextWatcher;

/**
 * @description 意见反馈
 */
public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void loadData() {
        mBinding.setFeedbackFragment(this);
        // 已输入字数，输入框最多200字
        mBinding.contentEdit.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Counts the text as typed, before any trimming, so trailing spaces are included:
                // "ab " shows 3/200. This line only displays the figure.
                mBinding.countText.setText(s.length() + "/200");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                submitFeedback();
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Trimming here makes a submission of only spaces count as empty.
        String content = mBinding.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入您的意见或建议");
            return;
        }
        HttpManager.getApi().saveFeedback(content)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.showToast("感谢您的反馈");
                        // Success closes the whole host activity, not just this page.
                        mActivity.finish();
                    }
                });
    }
}
