/*
 * Collects two emergency contacts and saves them in one request. Each contact comes from the
 * system contact picker once READ_CONTACTS is granted, and each relation comes from an options
 * dialog over a string array. The picks land in plain fields that saveContacts checks and sends.
 * When the "isEmergencyContact" extra is "1", the saved pair is fetched first into the same
 * fields, so submitting unchanged sends it again. A successful save posts ActivityTypeEvent and
 * closes.
 */
package com.dw.xlj.ui.fragment.info;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.base.TitleBar;
import com.dw.xlj.databinding.FragmentAuthContactBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.PermissionsListener;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.GetRelationVo;
import com.dw.xlj.vo.MyRelationVo;
import com.dw.xlj.vo.SaveContactsVo;
import com.dw.xlj.widgets.OptionsDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 紧急联系人: two contacts picked from the phone's contacts, each with its relation (the first from
 * the lineal list, the second from the other list). Once saved, the JumpType goes on to the next
 * missing step.
 */
public class AuthEmergencyContactActivity extends BaseActivity<FragmentAuthContactBinding> implements View.OnClickListener {
    /**
     * Request codes passed through the picker so onActivityResult knows which slot to fill. Any
     * code other than PICK_CONTACT fills the second slot.
     */
    private static final int PICK_CONTACT = 1, PICK_SECOND_CONTACT = 2;
    private String jumpType;
    /**
     * The six values saveContacts sends. They start null and are set by loadContacts, the picker
     * result or the relation dialog.
     */
    private String linealName, linealMobile, linealRelation, otherName, otherMobile, otherRelation;
    /**
     * The option positions last picked in each dialog, used to preselect it next time. They start
     * at 0, so the first option is preselected until the user picks one.
     */
    private int linealIndex, otherIndex;

    @Override
    public int setContentView() {
        return R.layout.fragment_auth_contact;
    }

    @Override
    protected void loadData() {
        mBinding.setContactActivity(this);
        // Kept only to pass on in the ActivityTypeEvent after a save. It is null if the caller
        // left it out.
        jumpType = getIntent().getStringExtra("JumpType");
        TitleBar title = new TitleBar(mBinding.toolbar, this);
        title.setTitleWithBack(true, "紧急联系人");
        // Submitting is wired to the toolbar's right button, not to onClick.
        title.setRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContacts();
            }
        });
        // Contacts saved before are shown again.
        if ("1".equals(getIntent().getStringExtra("isEmergencyContact"))) {
            loadContacts();
        }
    }

    private void loadContacts() {
        HttpManager.getApi().getContacts()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<GetRelationVo>(this) {
                    @Override
                    protected void onSuccess(GetRelationVo result) {
                        // A null result or a missing item leaves the fields as they were. The
                        // mobiles are stored but not shown: only names and relations go on screen.
                        MyRelationVo item = result == null ? null : result.getItem();
                        if (item != null) {
                            linealName = item.getLineal_name();
                            linealMobile = item.getLineal_mobile();
                            linealRelation = item.getLineal_relation();
                            otherName = item.getOther_name();
                            otherMobile = item.getOther_mobile();
                            otherRelation = item.getOther_relation();
                            mBinding.contactName.setText(linealName);
                            mBinding.relationText.setText(linealRelation);
                            mBinding.secondContactName.setText(otherName);
                            mBinding.secondRelationText.setText(otherRelation);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_layout:
                pickContact(PICK_CONTACT);
                break;
            case R.id.second_contact_layout:
                pickContact(PICK_SECOND_CONTACT);
                break;
            case R.id.relation_layout:
                pickRelation(true);
                break;
            case R.id.second_relation_layout:
                pickRelation(false);
                break;
        }
    }

    /**
     * The picker opens only after the permission is granted, and requestCode is final so the
     * listener can pass it on. A plain denial does nothing, and a permanent one shows the
     * permission dialog.
     */
    private void pickContact(final int requestCode) {
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsListener() {
            @Override
            public void onPermissionsGranted() {
                // ACTION_PICK on the phone-number table returns a Uri for one number row, which
                // onActivityResult then queries.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
            }

            @Override
            public void onPermissionsDenied(List<String> deniedPermissions, boolean neverAskAgain) {
                if (neverAskAgain) {
                    showPermissionDialog("通讯录权限已被禁止", false);
                }
            }
        });
    }

    private void pickRelation(final boolean lineal) {
        // The lineal flag chooses the string array and also which index and field the pick
        // updates.
        final List<String> relations = Arrays.asList(getResources().getStringArray(lineal ? R.array.lineal_relations : R.array.other_relations));
        new OptionsDialog<String>(this)
                .setOptions(relations)
                .setSelectedPosition(lineal ? linealIndex : otherIndex)
                .show(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (lineal) {
                            // options1 is the chosen index into relations. The other two option
                            // levels are unused with a single list.
                            linealIndex = options1;
                            linealRelation = relations.get(options1);
                            mBinding.relationText.setText(linealRelation);
                        } else {
                            otherIndex = options1;
                            otherRelation = relations.get(options1);
                            mBinding.secondRelationText.setText(otherRelation);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or getting a result without a Uri, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Only two columns are asked for, so index 0 is the name and index 1 the number.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            // An empty cursor returns early, and the finally block still closes it.
            if (!cursor.moveToFirst()) {
                return;
            }
            String name = cursor.getString(0);
            // Spaces, dashes and a leading country code are dropped: the last 11 digits are the mobile.
            String mobile = Utils.extractDigits(cursor.getString(1) == null ? "" : cursor.getString(1));
            // A 13-digit result such as 8612345678901 keeps its last 11 digits, 12345678901.
            // Shorter results are kept whole.
            if (mobile.length() > 11) {
                mobile = mobile.substring(mobile.length() - 11);
            }
            TextView shown;
            if (requestCode == PICK_CONTACT) {
                linealName = name;
                linealMobile = mobile;
                shown = mBinding.contactName;
            } else {
                otherName = name;
                otherMobile = mobile;
                shown = mBinding.secondContactName;
            }
            // Only the name is shown. The mobile stays in its field for saveContacts.
            shown.setText(name);
        } finally {
            cursor.close();
        }
    }

    /** Refuses a missing contact or relation and one number twice. */
    private void saveContacts() {
        // A contact counts as present by its mobile, not its name.
        if (TextUtils.isEmpty(linealMobile) || TextUtils.isEmpty(otherMobile)) {
            ToastUtils.showToast("请选择联系人");
            return;
        }
        if (TextUtils.isEmpty(linealRelation) || TextUtils.isEmpty(otherRelation)) {
            ToastUtils.showToast("请选择与本人关系");
            return;
        }
        // Picked numbers went through the same cleanup, so 8612345678901 and 12345678901 both end
        // as 12345678901 and are refused here.
        if (linealMobile.equals(otherMobile)) {
            ToastUtils.showToast("两个联系人不能是同一号码");
            return;
        }
        // The arguments go in this order: the lineal mobile, name and relation, then the other
        // contact's three.
        HttpManager.getApi().saveContacts(linealMobile, linealName, linealRelation, otherMobile, otherName, otherRelation)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<SaveContactsVo>(this) {
                    @Override
                    protected void onSuccess(SaveContactsVo result) {
                        ToastUtils.showToast("保存成功");
                        // The event carries this activity, the JumpType from the intent and "0".
                        // It is posted before finish.
                        EventBus.getDefault().post(new ActivityTypeEvent(AuthEmergencyContactActivity.this, jumpType, "0"));
                        finish();
                    }
                });
    }
}
