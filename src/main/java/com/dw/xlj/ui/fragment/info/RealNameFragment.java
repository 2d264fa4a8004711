/*
 * Runs the real-name verification form. It collects name, ID card number, education, marital
 * status, length of stay, province/city/area, a detail address, a map-picked location and three
 * images (face, card front, card back). On load it fetches the saved record, copies it into fields
 * and pickers, then fetches the address tree to label the saved area. Text watchers and upload
 * callbacks set the has* flags, and updateSubmitState enables the button only when every flag is
 * set and the record is unverified. Image capture goes from action sheet to permission,
 * worker-thread license check, main-thread handler, scan activity, onActivityResult, then
 * multipart upload.
 */
package com.dw.xlj.ui.fragment.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentRealNameBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.CallBack;
import com.dw.xlj.interfaces.PermissionsListener;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.ui.fragment.GDMapActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.ImageUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.utils.ViewUtil;
import com.dw.xlj.vo.AddressVo;
import com.dw.xlj.vo.RadioVo;
import com.dw.xlj.vo.RealNameInfoVo;
import com.dw.xlj.widgets.ActionSheetDialog;
import com.dw.xlj.widgets.AnimationListener;
import com.dw.xlj.widgets.FreeTextWatcher;
import com.dw.xlj.widgets.OptionsDialog;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人资料--实名认证
 */
public class RealNameFragment extends BaseFragment<FragmentRealNameBinding> implements View.OnClickListener {

    /**
     * Messages posted to mHandler by startIdentify. A successful license check sends MSG_FACE,
     * MSG_FRONT or MSG_BACK, and handleMessage then launches the matching scan activity. A failed
     * check sends MSG_NET_ERROR, which only shows a toast.
     */
    private static final int MSG_FRONT = 1;
    private static final int MSG_BACK = 2;
    private static final int MSG_FACE = 3;
    private static final int MSG_NET_ERROR = 4;
    private static final int MSG_EXTRA = 5;

    /**
     * Request codes for the scan activities. onActivityResult branches on them, and
     * uploadCardImage maps them in this order to upload types 1, 2 and 3.
     */
    private static final int REQUEST_FACE = 100;
    private static final int REQUEST_FRONT = 101;
    private static final int REQUEST_BACK = 102;

    /**
     * Image slot ids passed from onClick to showImageSheet. onActivityResult also treats them as
     * camera request codes when a result comes back without data.
     */
    public static final int TYPE_FACE = 10;//人脸
    public static final int TYPE_FRONT = 11;//身份证正面
    public static final int TYPE_BACK = 12;//身份证反面

    /**
     * Read from the fragment arguments. No title means initTitleBar installs no title click
     * handler. fragmentType selects the capture flow in showImageSheet, checkCameraPermission and
     * onActivityResult.
     */
    private String title;
    private String fragmentType;
    /**
     * Current edit state. userName, cardNo and address follow the text watchers, while the ids and
     * option values start from the server record in fillFields and change through the pickers.
     * submit sends these option values and ids, and the title-bar handler compares all of them
     * with realNameInfo to decide whether leaving needs confirmation.
     */
    private String userName;
    private String cardNo;
    private String address;
    private int provinceId;
    private int cityId;
    private int areaId;
    private int educationValue;
    private int maritalValue;
    private int stayValue;
    /**
     * Taken from the picked poiItem inside submit, right before the request is built.
     */
    private String latitude;
    private String longitude;

    /**
     * Picker positions used to preselect a row when a picker reopens. They are set by the user's
     * pick, or from the server record by buildAddressText for the address and by setSelectedOption
     * for the option lists.
     */
    private int provinceIndex, cityIndex, areaIndex;
    private int educationIndex, maritalIndex, residenceIndex;

    /**
     * Completeness flags read by updateSubmitState. The image flags come from a non-empty URL in
     * the server record or from a successful upload; the others come from the text watchers.
     */
    private boolean hasFaceImage, hasFrontImage, hasBackImage;
    private boolean hasName, hasCardNo;
    private boolean hasEducation, hasAddress, hasDetailAddress;

    /**
     * Set by showImageSheet to the thumbnail view of the chosen slot.
     */
    private ImageView mImageView;
    private ActionSheetDialog actionSheet;
    /**
     * Output file handed to the camera intent by openCamera; handleCameraResult reads the photo
     * back from it.
     */
    private File cameraFile;

    /**
     * Province nodes whose children are cities whose children are areas. The field stays null
     * until loadAddresses succeeds, and showAddressPicker uses the null to trigger that load.
     */
    private List<AddressVo> addressList;
    /**
     * Null until the first successful loadRealNameInfo. showOptionPicker reloads the record while
     * any of them is still null.
     */
    private List<RadioVo> educationOptions, maritalOptions, residenceOptions;

    /**
     * The full-screen preview view while one is open, and null otherwise; onBackPressed relies on
     * this.
     */
    private PhotoView photoView;

    /**
     * Image source handed to showPreview. showImageSheet updates it only when the chosen slot has
     * a URL.
     */
    private Object previewImage = "";
    /**
     * Starts as an empty record so showImageSheet and the exit check can run before the first load
     * returns. bindInfo replaces it with the server record.
     */
    private RealNameInfoVo realNameInfo = new RealNameInfoVo();
    /**
     * Copy of the record's verification flag; updateSubmitState enables submission only when it is
     * 0.
     */
    private int isVerified = 0;
    private String jumpType;

    private String unusedText;
    /**
     * Request code for the location permission; onRequestPermissionsResult matches it as the
     * literal 1000.
     */
    private int locationRequestCode = 1000;
    /**
     * Set from the map screen's result (request 1001). submit refuses to send without it or
     * without its coordinates.
     */
    private PoiItem poiItem;
    /**
     * Filled from SpUtils in submit; the request itself reads SpUtils directly.
     */
    private String realLongitude;
    private String realLatitude;
    private String realAddress;
    private boolean pendingFlag;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_real_name;
    }

    /**
     * The steps run in this order: bind, read arguments, set up the title bar (which needs title),
     * attach watchers, then load. Watchers are attached before fetchData, so text that bindInfo
     * and loadAddresses later put into the education and address views also sets hasEducation and
     * hasAddress.
     */
    @Override
    protected void loadData() {
        // tvHomeArea gets this fragment as its click listener here; onClick also dispatches the
        // other view ids listed there.
        mBinding.setFragment(this);
        mBinding.tvHomeArea.setOnClickListener(this);

        readArguments();
        initTitleBar();
        bindTextWatchers();
        fetchData();
    }

    /**
     * While a full-screen preview is visible, Back runs the preview's own click handler, which
     * animates it closed, and the event is consumed. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (photoView != null && photoView.getVisibility() == View.VISIBLE) {
            photoView.performClick();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Without arguments, title, fragmentType and jumpType stay null. fragmentType is needed later
     * because the capture flow switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("page_title");
            fragmentType = bundle.getString("type");
            jumpType = bundle.getString("JumpType");
        }
    }

    /**
     * 输入框监听（绑定）
     */
    private void bindTextWatchers() {
        // Each watcher stores its text where needed, sets its flag and recomputes the submit
        // state, so the button follows every keystroke. A name counts as present as soon as it is
        // non-empty.
        mBinding.etUserName.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                userName = s;
                if (!TextUtils.isEmpty(s)) {
                    hasName = true;
                } else {
                    hasName = false;
                }
                updateSubmitState();
            }
        });
        // The card number counts as present only at exactly 18 characters. For example, 17
        // characters clears hasCardNo and disables the button; the content itself is not checked
        // here.
        mBinding.etCardNo.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                cardNo = s;
                if (!TextUtils.isEmpty(s) && s.length() == 18) {
                    hasCardNo = true;
                } else {
                    hasCardNo = false;
                }
                updateSubmitState();
            }
        });

        // The detail address only has to be non-empty.
        mBinding.etAddress.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                address = s;
                if (!TextUtils.isEmpty(s)) {
                    hasDetailAddress = true;
                } else {
                    hasDetailAddress = false;
                }
                updateSubmitState();
            }
        });

        // These two views are labels rather than inputs. Their watchers fire when bindInfo, the
        // pickers or the location result set their text, and only emptiness matters, not which
        // value is shown.
        mBinding.tvEducation.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (!TextUtils.isEmpty(s)) {
                    hasEducation = true;
                } else {
                    hasEducation = false;
                }
                updateSubmitState();
            }
        });
        mBinding.tvAddress.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (!TextUtils.isEmpty(s)) {
                    hasAddress = true;
                } else {
                    hasAddress = false;
                }
                updateSubmitState();
            }
        });
    }

    /**
     * The title click handler is installed only when a title argument was given.
     */
    private void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setTitle(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves directly only when every field and id still equals the loaded record.
                    // Any edit, such as picking a different education option, routes through the
                    // confirm dialog. Confirming opens the container activity with
                    // PerfectInfoFragment and does not finish this activity here.
                    if (realNameInfo != null
                            && TextUtils.equals(realNameInfo.getUserName(), userName)
                            && TextUtils.equals(realNameInfo.getUserCardNo(), cardNo)
                            && TextUtils.equals(realNameInfo.getUserAddress(), address)
                            && realNameInfo.getUserEducation() == educationValue
                            && realNameInfo.getUserMarriage() == maritalValue
                            && realNameInfo.getLengthOfStay() == stayValue
                            && realNameInfo.getUserProvince() == provinceId
                            && realNameInfo.getUserCity() == cityId
                            && realNameInfo.getUserArea() == areaId) {
                        mActivity.finish();
                    } else {
                        DialogUtils.showConfirmDialog(mActivity, getString(R.string.real_name_confirm_exit), new CallBack() {
                            @Override
                            public void onFinish() {
                                // The container reads page_title as its title and page_name to
                                // choose the fragment it shows.
                                Bundle bundle = new Bundle();
                                bundle.putString("page_title", "完善资料");
                                bundle.putString("page_name", "PerfectInfoFragment");
                                startActivity(ContainerMyActivity.class, bundle);
                            }
                        });
                    }
                }
            });
        }
    }

    private void fetchData() {
        // Passing null means bindInfo opens no picker after loading.
        loadRealNameInfo(null);
    }

    /**
     * 初始化数据
     *
     * @param clickTarget 点击的view的id，如果不为空，则表示弹出对应的picker
     */
    private void loadRealNameInfo(final Integer clickTarget) {
        // handleObservable ties the request to this fragment. Only the success path is overridden
        // here; it hands the record to bindInfo, where the rest of the form state is built.
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        bindInfo((RealNameInfoVo) o);
                    }

                    // The order of steps matters. The record is stored and bound first, then image
                    // flags are set from non-empty URLs. fillFields copies values before
                    // setSelectedOption reads them, and a pending picker opens once its lists
                    // exist. The address tree loads last because its labeling reads the record's
                    // ids.
                    @SuppressWarnings("ConstantConditions")
                    protected void bindInfo(RealNameInfoVo info) {
                        isVerified = info.getIsVerified();
                        realNameInfo = info;
                        mBinding.setRealNameInfo(realNameInfo);
                        educationOptions = realNameInfo.getUeList();
                        maritalOptions = realNameInfo.getUmList();
                        residenceOptions = realNameInfo.getLsList();
                        //证件图片
                        if (!TextUtils.isEmpty(realNameInfo.getCardAntiImg())) {
                            hasBackImage = true;
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardBack, R.mipmap.ic_id_back, realNameInfo.getCardAntiImg());
                        }
                        if (!TextUtils.isEmpty(realNameInfo.getCardPositiveImg())) {
                            hasFrontImage = true;
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvHandHeld, R.mipmap.ic_id_front, realNameInfo.getCardPositiveImg());
                        }
                        if (!TextUtils.isEmpty(realNameInfo.getHumanFaceImg())) {
                            hasFaceImage = true;
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardFront, R.mipmap.ic_face, realNameInfo.getHumanFaceImg());
                        }
                        // A verified record (flag 1) locks name and card number; any other value,
                        // including null, unlocks them. showImageSheet offers the scan item only
                        // when the flag is 0.
                        if (realNameInfo.getIsVerified() != null && realNameInfo.getIsVerified() == 1) {
                            mBinding.etUserName.setEnabled(false);
                            mBinding.etCardNo.setEnabled(false);
                        } else {
                            mBinding.etUserName.setEnabled(true);
                            mBinding.etCardNo.setEnabled(true);
                        }
                        //赋值
                        fillFields();
                        //学历、婚姻状况、居住时长
                        setSelectedOption(educationOptions, mBinding.tvEducation, educationValue);
                        setSelectedOption(maritalOptions, mBinding.tvMarriage, maritalValue);
                        setSelectedOption(residenceOptions, mBinding.tvLiveTime, stayValue);
                        //弹出对应的picker
                        if (clickTarget != null) {
                            showOptionPicker(clickTarget);
                        }
                        // false means the saved area is labeled instead of the picker being
                        // opened.
                        loadAddresses(false);//初始化地址
                    }
                });
    }

    /**
     * 填充数据
     */
    private void fillFields() {
        // Copies the server record into the edit state so that the exit check in initTitleBar
        // starts out equal. The edit texts are not written here.
        userName = realNameInfo.getUserName();
        cardNo = realNameInfo.getUserCardNo();
        address = realNameInfo.getUserAddress();
        provinceId = realNameInfo.getUserProvince();
        cityId = realNameInfo.getUserCity();
        areaId = realNameInfo.getUserArea();
        educationValue = realNameInfo.getUserEducation();
        maritalValue = realNameInfo.getUserMarriage();
        stayValue = realNameInfo.getLengthOfStay();
    }

    /**
     * Finds the first option whose value equals selectedValue, stores its index in the picker
     * index that belongs to the given view, and shows its name. With no match, the text and index
     * stay as they were. For example, options [(1,A),(2,B)] with value 2 set the index to 1 and
     * the text to B.
     */
    private void setSelectedOption(List<RadioVo> options, TextView textView, Integer selectedValue) {
        for (RadioVo option : options) {
            // selectedValue is unboxed here, so it must not be null.
            if (option.getValue() == selectedValue.intValue()) {
                int index = options.indexOf(option);
                if (textView == mBinding.tvLiveTime) {
                    residenceIndex = index;
                } else if (textView == mBinding.tvMarriage) {
                    maritalIndex = index;
                } else if (textView == mBinding.tvEducation) {
                    educationIndex = index;
                }
                textView.setText(option.getName());
                break;
            }
        }
    }

    /**
     * Stores the address tree, then either opens the picker or labels the saved area. isClick true
     * is used when a click arrived before the tree was loaded.
     */
    private void loadAddresses(final boolean isClick) {
        HttpManager.getApi().getAddress().compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        bindAddresses((List<AddressVo>) o);
                    }

                    @SuppressWarnings("ConstantConditions")
                    protected void bindAddresses(List<AddressVo> addressList) {
                        RealNameFragment.this.addressList = addressList;
                        if (isClick) {
                            showAddressPicker();
                        } else if (realNameInfo.getUserProvince() == 0
                                || realNameInfo.getUserCity() == 0
                                || realNameInfo.getUserArea() == 0) {
                            // A zero id at any level counts as no saved area, so the label is left
                            // as it is.
                            return;
                        } else {
                            // buildAddressText also sets provinceIndex, cityIndex and areaIndex,
                            // so a later picker opens on the saved area.
                            String addrText = buildAddressText(RealNameFragment.this.addressList);
                            mBinding.tvAddress.setText(addrText);
                        }
                    }
                });
    }

    /**
     * 显示弹框
     *
     * @param viewId
     */
    @SuppressWarnings("ConstantConditions")
    private void showOptionPicker(int viewId) {
        // If any of the three lists is missing, the whole record is reloaded with viewId, and
        // bindInfo calls back here once the lists arrive.
        if (educationOptions == null
                || maritalOptions == null
                || residenceOptions == null) {
            loadRealNameInfo(viewId);
        } else {
            // Each case opens a single-column dialog preselected at the stored index. An id other
            // than these three does nothing.
            switch (viewId) {
                case R.id.ll_residence_time:
                    new OptionsDialog(mActivity)
                            .setOptions(residenceOptions)
                            .setSelectedPosition(residenceIndex)
                            .show(new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // Only options1 matters for a single column. The pick stores
                                    // the index, the option value that submit sends, and the
                                    // visible label.
                                    residenceIndex = options1;
                                    stayValue = residenceOptions.get(residenceIndex).getValue();
                                    mBinding.tvLiveTime.setText(residenceOptions.get(residenceIndex).getName());
                                }
                            });
                    break;
                case R.id.ll_marital_status:
                    new OptionsDialog(mActivity)
                            .setOptions(maritalOptions)
                            .setSelectedPosition(maritalIndex)
                            .show(new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    maritalIndex = options1;
                                    maritalValue = maritalOptions.get(maritalIndex).getValue();
                                    mBinding.tvMarriage.setText(maritalOptions.get(maritalIndex).getName());
                                }
                            });
                    break;
                case R.id.ll_education:
                    new OptionsDialog(mActivity)
                            .setOptions(educationOptions)
                            .setSelectedPosition(educationIndex)
                            .show(new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    educationIndex = options1;
                                    educationValue = educationOptions.get(educationIndex).getValue();
                                    mBinding.tvEducation.setText(educationOptions.get(educationIndex).getName());
                                }
                            });
                    break;
            }
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The checks run in a fixed order and stop at the first failure with a toast: name, card
        // number, education, home area, detail address, picked location, stored location. These
        // locals shadow the fields of the same names, so the request sends the trimmed text rather
        // than the watcher copies.
        String userName = mBinding.etUserName.getText().toString().trim();
        //判断姓名
        if (TextUtils.isEmpty(userName) || !Utils.isChineseOnly(userName)) {
            ToastUtils.showToast("请输入10个字以内的汉字姓名");
            return;
        }
        //判断身份证号
        String cardNo = mBinding.etCardNo.getText().toString().trim();
        // Only the length is checked; any 18 characters pass.
        if (TextUtils.isEmpty(cardNo) || cardNo.length() != 18) {
            ToastUtils.showToast("请输入正确的二代身份证");
            return;
        }

        //学历判断
        String edu = mBinding.tvEducation.getText().toString().trim();
        if (TextUtils.isEmpty(edu)) {
            ToastUtils.showToast("请选择学历");
            return;
        }

        //居住地址
        final String livingAddress = mBinding.tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(livingAddress)) {
            ToastUtils.showToast("请选择居住地址");
            return;
        }

        //详细地址
        String address = mBinding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        //定位地址
        if (poiItem == null || poiItem.getLatLonPoint() == null) {
            ToastUtils.showToast("请输入详细地址");
            return;
        } else {
            latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            longitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            // Submission is refused only when all three stored location values are absent (SpUtils
            // reads an absent value as ""). The request below reads them from SpUtils again.
            if (TextUtils.isEmpty(SpUtils.getString("realLongitude")) && TextUtils.isEmpty(SpUtils.getString("realLatitude")) && TextUtils.isEmpty(SpUtils.getString("realAddress"))) {
                ToastUtils.showToast("请输入详细地址");
                return;
            } else {
                realLongitude = SpUtils.getString("realLongitude");
                realLatitude = SpUtils.getString("realLatitude");
                realAddress = SpUtils.getString("realAddress");
            }
        }

        // Besides the form values, the request carries the three stored location values from
        // SpUtils, the poiItem coordinates (longitude before latitude) and the OS version. Only
        // onSuccess is overridden.
        HttpManager.getApi().realNameVerify(userName, cardNo, educationValue, maritalValue, provinceId, cityId, areaId, address, livingAddress, stayValue, SpUtils.getString("realLongitude"), SpUtils.getString("realLatitude"), SpUtils.getString("realAddress"), longitude, latitude, ViewUtil.getOsVersion())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("保存成功");
                        // The event carries the host activity, jumpType from the arguments and
                        // "0".
                        EventBus.getDefault().post(new ActivityTypeEvent(getActivity(), jumpType, "0"));
                    }
                });
    }

    /**
     * 显示图片预览菜单
     */
    private void showImageSheet(final PhotoView photoView, final int type) {
        // Resolves the slot's thumbnail view and image URL, then rebuilds the sheet. A view-large
        // item is added when the URL exists, and a scan item when the record's flag is exactly 0.
        // If neither applies, no items are added.
        boolean hasImage = false;
        if (type == TYPE_FACE) {
            mImageView = mBinding.pvCardFront;
            if (!TextUtils.isEmpty(realNameInfo.getHumanFaceImg())) {
                previewImage = realNameInfo.getHumanFaceImg();
                hasImage = true;
            }
        } else if (type == TYPE_FRONT) {
            mImageView = mBinding.pvHandHeld;
            if (!TextUtils.isEmpty(realNameInfo.getCardPositiveImg())) {
                previewImage = realNameInfo.getCardPositiveImg();
                hasImage = true;
            }
        } else if (type == TYPE_BACK) {
            mImageView = mBinding.pvCardBack;
            if (!TextUtils.isEmpty(realNameInfo.getCardAntiImg())) {
                previewImage = realNameInfo.getCardAntiImg();
                hasImage = true;
            }
        }
        // Any earlier sheet is dismissed first, so actionSheet holds only the one being shown.
        dismissSheet();
        actionSheet = new ActionSheetDialog(mActivity).build();

        if (hasImage) {
            actionSheet.addItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // previewImage is read when the item is clicked, by which time it
                            // holds the URL set above for this slot.
                            showPreview(photoView, previewImage);
                        }
                    });
        }
        //判断 未认证才显示
        if (realNameInfo.getIsVerified() != null && realNameInfo.getIsVerified() == 0) {
            actionSheet.addItem(type == TYPE_FACE ? "智能识别" : "智能扫描", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            dismissSheet();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Maps the slot to both a handler message and a request code,
                                    // and fragmentType decides which one is passed on. In the face
                                    // flow the MSG_ value reaches startIdentify, which branches on
                                    // MSG_ constants. For example, TYPE_BACK gives MSG_BACK (2)
                                    // and REQUEST_BACK (102). Any other fragmentType starts
                                    // nothing.
                                    int identify = 0;
                                    int requestCode = 0;
                                    if (type == TYPE_FACE) {
                                        identify = MSG_FACE;
                                        requestCode = REQUEST_FACE;
                                    } else if (type == TYPE_FRONT) {
                                        identify = MSG_FRONT;
                                        requestCode = REQUEST_FRONT;
                                    } else if (type == TYPE_BACK) {
                                        identify = MSG_BACK;
                                        requestCode = REQUEST_BACK;
                                    }
                                    switch (fragmentType) {
                                        case "AC_PERSONINFO_TYPE_FACE":
                                            checkCameraPermission(identify);
                                            break;
                                        case "AC_PERSONINFO_TYPE_ST":
                                            checkCameraPermission(requestCode);
                                            break;
                                    }
                                }
                            }, 400);
                        }
                    });
        }
        actionSheet.setCancelable(true);
        actionSheet.show();
    }

    /**
     * Dismisses and forgets the current sheet; does nothing when none is held.
     */
    private void dismissSheet() {
        if (actionSheet != null) {
            actionSheet.dismiss();
            actionSheet = null;
        }
    }

    /**
     * 检查相机权限
     *
     * @param requestCode
     */
    private void checkCameraPermission(final int requestCode) {
        // Asks for camera and storage together through the base class's listener-based
        // requestPermissions. On grant, only the face fragment type goes on to startIdentify with
        // the given code.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsListener() {
            @Override
            public void onPermissionsGranted() {
                switch (fragmentType) {
                    case "AC_PERSONINFO_TYPE_FACE":
                        startIdentify(requestCode);
                        break;
                }
            }

            @Override
            public void onPermissionsDenied(List<String> deniedList, boolean alwaysDenied) {
                // The permission dialog appears only for a permanent denial; a one-time denial
                // ends silently.
                if (alwaysDenied) {
                    mActivity.showPermissionDialog("相机权限已被禁止", false);
                }
            }
        });
    }

    /**
     * 识别信息
     *
     * @param msg
     */
    private void startIdentify(final int msg) {
        // The license id is read on the calling thread. The network license fetch then runs on a
        // new thread, and its outcome returns to the UI only through mHandler.
        final String licence = ConUtil.getUUIDString(mActivity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The three branches repeat the same steps with a face or card license manager:
                // register it, fetch a license with the id, and treat a positive cached-license
                // value as success. A code matching none of the three sends no message.
                Manager manager = new Manager(mActivity);
                // 如果是人脸识别
                if (msg == MSG_FACE) {
                    LivenessLicenseManager licenseManager = new LivenessLicenseManager(mActivity);
                    manager.registerLicenseManager(licenseManager);
                    manager.takeLicenseFromNetwork(licence);
                    long result = licenseManager.checkCachedLicense();
                    if (result > 0) {
                        mHandler.sendEmptyMessage(MSG_FACE);
                    } else {
                        mHandler.sendEmptyMessage(MSG_NET_ERROR);
                    }
                } else if (msg == MSG_FRONT) {
                    IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(mActivity);
                    manager.registerLicenseManager(idCardLicenseManager);
                    manager.takeLicenseFromNetwork(licence);
                    long result = idCardLicenseManager.checkCachedLicense();
                    if (result > 0) {
                        mHandler.sendEmptyMessage(MSG_FRONT);
                    } else {
                        mHandler.sendEmptyMessage(MSG_NET_ERROR);
                    }
                } else if (msg == MSG_BACK) {
                    IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(mActivity);
                    manager.registerLicenseManager(idCardLicenseManager);
                    manager.takeLicenseFromNetwork(licence);
                    long result = idCardLicenseManager.checkCachedLicense();
                    if (result > 0) {
                        mHandler.sendEmptyMessage(MSG_BACK);
                    } else {
                        mHandler.sendEmptyMessage(MSG_NET_ERROR);
                    }
                }
            }
        }).start();
    }

    /**
     * The default Handler binds to the looper of the thread that creates the fragment, so messages
     * from startIdentify's worker thread are handled there. Front and back share one scan
     * activity, selected by side 0 or 1, and their results return under the REQUEST_ codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FACE://识别脸
                    Intent faceintent = new Intent(mActivity, LivenessActivity.class);
                    startActivityForResult(faceintent, REQUEST_FACE);
                    break;
                case MSG_FRONT://识别身份证正面
                    Intent frontintent = new Intent(mActivity, IDCardScanActivity.class);
                    frontintent.putExtra("side", 0);
                    frontintent.putExtra("isvertical", false);
                    startActivityForResult(frontintent, REQUEST_FRONT);
                    break;
                case MSG_BACK://识别身份证反面
                    Intent backintent = new Intent(mActivity, IDCardScanActivity.class);
                    backintent.putExtra("side", 1);
                    backintent.putExtra("isvertical", false);
                    startActivityForResult(backintent, REQUEST_BACK);
                    break;
                case MSG_NET_ERROR:
                    ToastUtils.showToast("联网授权失败，请检查网络！");
                    break;
            }
        }
    };

    /**
     * 预览
     *
     * @param photoView
     * @param image
     */
    private void showPreview(final PhotoView photoView, Object image) {
        // The browser stays invisible until the image has loaded. Then the new PhotoView animates
        // out from the thumbnail's Info, and the browser fades in over 300 ms, turning black when
        // the fade ends.
        mBinding.browser.setVisibility(View.INVISIBLE);

        //加载原图
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnded(Animation animation) {
                mBinding.browser.setBackgroundColor(Color.BLACK);
            }
        });
        // Captured from the thumbnail before the new view is created; closing animates back to
        // this position.
        final Info info = photoView.getInfo();
        this.photoView = new PhotoView(mActivity);
        this.photoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBinding.browser.addView(this.photoView);
        // Closing disables gestures, clears the background and animates back to the thumbnail. It
        // then hides and empties the browser and nulls photoView, so onBackPressed returns to
        // normal handling.
        this.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameFragment.this.photoView.disenable();
                mBinding.browser.setBackgroundColor(Color.TRANSPARENT);
                RealNameFragment.this.photoView.animaTo(info, new Runnable() {
                    @Override
                    public void run() {
                        mBinding.browser.setVisibility(View.GONE);
                        mBinding.browser.removeAllViews();
                        RealNameFragment.this.photoView = null;
                    }
                });
            }
        });
        // Gestures are enabled and the entry animation starts only in the load callback, once the
        // image is present.
        ImageUtils.loadImage(this, this.photoView, image, true, new CallBack() {
            @Override
            public void onFinish() {
                RealNameFragment.this.photoView.enable();
                RealNameFragment.this.photoView.animaFrom(info);
                mBinding.browser.startAnimation(fadeIn);
                mBinding.browser.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 打开相机
     *
     * @param requestCode
     */
    private void openCamera(final int requestCode) {
        // Does nothing when there is no image directory. Otherwise the file is named by the
        // current time in milliseconds with a .jpg suffix.
        if (Utils.getImageDir(mActivity) != null) {
            cameraFile = new File(Utils.getImageDir(mActivity), System.currentTimeMillis() + ".jpg");
            requestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionsListener() {
                @Override
                public void onPermissionsGranted() {
                    // The camera app receives a FileProvider content URI for cameraFile together
                    // with read and write grants. The authority string must match the provider the
                    // app declares.
                    Uri imageUri = FileProvider.getUriForFile(mActivity, "com.dw.xlj.provider", cameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, requestCode);
                }

                @Override
                public void onPermissionsDenied(List<String> deniedList, boolean alwaysDenied) {
                    if (alwaysDenied) {
                        mActivity.showPermissionDialog("相机权限已被禁止", false);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the face fragment type with RESULT_OK is handled; other types and cancelled results
        // are ignored.
        switch (fragmentType) {
            case "AC_PERSONINFO_TYPE_FACE":  //人脸
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Accepted codes are the three scans and 1001 from the map screen. Any
                        // exception while reading a result, including malformed JSON, shows the
                        // failure toast.
                        if (requestCode == REQUEST_FACE
                                || requestCode == REQUEST_FRONT
                                || requestCode == REQUEST_BACK
                                || requestCode == 1001) {
                            try {
                                if (requestCode == REQUEST_FACE) {//人脸
                                    String result = data.getStringExtra("result");
                                    // The liveness result arrives as a JSON string. The images are
                                    // read only when its resultcode equals the verify_success
                                    // string resource id; any other value ends without a toast.
                                    JSONObject jsStr = new JSONObject(result);
                                    int resultcode = jsStr.getInt("resultcode");
                                    if (resultcode == R.string.verify_success) {
                                        Bundle bundle = data.getExtras();
                                        if (bundle == null) {
                                            return;
                                        }
                                        // The images extra is a serializable map of named byte
                                        // arrays; only the image_best entry is uploaded.
                                        Map<String, byte[]> images = (Map<String, byte[]>) bundle.getSerializable("images");
                                        if (images == null) {
                                            ToastUtils.showToast("识别失败，请重新识别");
                                            return;
                                        }
                                        byte[] image_best = images.get("image_best");
                                        if (image_best == null) {
                                            ToastUtils.showToast("识别失败，请重新识别");
                                            return;
                                        }
                                        uploadCardImage(requestCode, image_best);
                                    }
                                } else if (requestCode == REQUEST_FRONT) { //身份证前面
                                    // A missing side extra reads as -1. Either that or missing
                                    // image bytes counts as a failed scan.
                                    int side = data.getIntExtra("side", -1);
                                    byte[] idcardImg = data.getByteArrayExtra("idcardImg");
                                    if (side == -1 || idcardImg == null) {
                                        ToastUtils.showToast("识别失败，请重新识别");
                                        return;
                                    }
                                    uploadCardImage(requestCode, idcardImg);
                                } else if (requestCode == REQUEST_BACK) {//身份证后面
                                    int side = data.getIntExtra("side", -1);
                                    byte[] idcardImg = data.getByteArrayExtra("idcardImg");
                                    if (side == -1 || idcardImg == null) {
                                        ToastUtils.showToast("识别失败，请重新识别");
                                        return;
                                    }
                                    uploadCardImage(requestCode, idcardImg);
                                } else if (requestCode == 1001) {//定位
                                    // The picked place replaces the home-area label with its title
                                    // and snippet. That keeps hasAddress set but leaves
                                    // provinceId, cityId and areaId as they were.
                                    poiItem = data.getParcelableExtra("result");
                                    mBinding.tvAddress.setText(poiItem.getTitle() + " — (" + poiItem.getSnippet() + ")");
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast("识别失败，请重新识别");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Results without data are treated as camera captures started with a TYPE_
                        // code; the photo is in cameraFile.
                        if (requestCode == TYPE_FACE
                                || requestCode == TYPE_FRONT
                                || requestCode == TYPE_BACK) {
                            handleCameraResult(requestCode);
                        }
                    }
                }
                break;
        }
    }

    private void uploadCardImage(int request, byte[] image_best) {
        // The bytes are first written as a JPG through ConUtil. If no file results, only a toast
        // is shown.
        String imgPath = ConUtil.saveJPGFile(mActivity, image_best, "image_best");
        final File file = new File(imgPath);
        if (!file.exists()) {
            ToastUtils.showToast("识别失败");
            return;
        }
        int code = 0;
        // Type codes sent to the server: REQUEST_FACE 1, REQUEST_FRONT 2, REQUEST_BACK 3. Any
        // other request code uploads nothing.
        if (request == REQUEST_FACE) {//人脸
            code = 1;
        } else if (request == REQUEST_FRONT) {//身份证前面
            code = 2;
        } else if (request == REQUEST_BACK) {//身份证反面
            code = 3;
        }
        if (code != 0) {
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            requestBody.addFormDataPart("type", String.valueOf(code));
            requestBody.addFormDataPart("attach", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            MultipartBody body = requestBody.build();
            HttpManager.getApi()
                    .uploadImages(body)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber(mActivity) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleUpload((Map<String, String>) o);
                        }

                        // The response supplies fullFileUrl for the slot. For the card front it
                        // may also hold realName and idCardNumber, which go into the record and
                        // the edit texts. setText fires the watchers, so userName, cardNo and
                        // their flags follow. Empty recognized values leave the typed text alone.
                        // The submit state is recomputed last.
                        protected void handleUpload(Map<String, String> map) {
                            String url = map.get("fullFileUrl");
                            if (request == REQUEST_FACE) {//人脸
                                realNameInfo.setHumanFaceImg(url);
                                hasFaceImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardFront, R.mipmap.ic_face, realNameInfo.getHumanFaceImg(), true);
                            } else if (request == REQUEST_FRONT) {//身份证前面
                                String realName = map.get("realName");
                                String cardNumber = map.get("idCardNumber");
                                if (!TextUtils.isEmpty(realName)) {
                                    realNameInfo.setUserName(realName);
                                    mBinding.etUserName.setText(realName);
                                }
                                if (!TextUtils.isEmpty(cardNumber)) {
                                    realNameInfo.setUserCardNo(cardNumber);
                                    mBinding.etCardNo.setText(cardNumber);
                                }
                                realNameInfo.setCardPositiveImg(url);
                                hasFrontImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvHandHeld, R.mipmap.ic_id_front, realNameInfo.getCardPositiveImg(), true);
                            } else if (request == REQUEST_BACK) {//身份证反面
                                realNameInfo.setCardAntiImg(url);
                                hasBackImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardBack, R.mipmap.ic_id_back, realNameInfo.getCardAntiImg(), true);
                            }
                            updateSubmitState();
                        }
                    });
        }
    }

    /**
     * Same upload and response handling as uploadCardImage for a file already on disk. Here the
     * type field is sent exactly as given in splitType, and requestCode only picks which slot
     * receives the URL.
     */
    private void uploadFileWithType(int requestCode, String imgPath, String splitType) {
        final File file = new File(imgPath);
        if (!file.exists()) {
            ToastUtils.showToast("识别失败");
            return;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody.addFormDataPart("type", String.valueOf(splitType));
        requestBody.addFormDataPart("attach", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody body = requestBody.build();
        HttpManager.getApi()
                .uploadImages(body)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleUpload((Map<String, String>) o);
                    }

                    protected void handleUpload(Map<String, String> map) {
                        String url = map.get("fullFileUrl");
                        if (requestCode == REQUEST_FACE) {//人脸
                            realNameInfo.setHumanFaceImg(url);
                            hasFaceImage = true;
                            //加载图片
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardFront, R.mipmap.ic_face, realNameInfo.getHumanFaceImg(), true);
                        } else if (requestCode == REQUEST_FRONT) {//身份证前面
                            String realName = map.get("realName");
                            String cardNumber = map.get("idCardNumber");
                            if (!TextUtils.isEmpty(realName)) {
                                realNameInfo.setUserName(realName);
                                mBinding.etUserName.setText(realName);
                            }
                            if (!TextUtils.isEmpty(cardNumber)) {
                                realNameInfo.setUserCardNo(cardNumber);
                                mBinding.etCardNo.setText(cardNumber);
                            }
                            realNameInfo.setCardPositiveImg(url);
                            hasFrontImage = true;
                            //加载图片
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvHandHeld, R.mipmap.ic_id_front, realNameInfo.getCardPositiveImg(), true);
                        } else if (requestCode == REQUEST_BACK) {//身份证反面
                            realNameInfo.setCardAntiImg(url);
                            hasBackImage = true;
                            //加载图片
                            ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardBack, R.mipmap.ic_id_back, realNameInfo.getCardAntiImg(), true);
                        }
                        updateSubmitState();
                    }
                });
    }

    /**
     * Path-based counterpart of uploadCardImage, with the same type mapping and the same response
     * handling.
     */
    private void uploadFile(int requestCode, String imgPath) {
        final File file = new File(imgPath);
        if (!file.exists()) {
            ToastUtils.showToast("识别失败");
            return;
        }
        int code = 0;
        if (requestCode == REQUEST_FACE) {//人脸
            code = 1;
        } else if (requestCode == REQUEST_FRONT) {//身份证前面
            code = 2;
        } else if (requestCode == REQUEST_BACK) {//身份证反面
            code = 3;
        }
        if (code != 0) {
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            requestBody.addFormDataPart("type", String.valueOf(code));
            requestBody.addFormDataPart("attach", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            MultipartBody body = requestBody.build();
            HttpManager.getApi()
                    .uploadImages(body)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber(mActivity) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleUpload((Map<String, String>) o);
                        }

                        protected void handleUpload(Map<String, String> map) {
                            String url = map.get("fullFileUrl");
                            if (requestCode == REQUEST_FACE) {//人脸
                                realNameInfo.setHumanFaceImg(url);
                                hasFaceImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardFront, R.mipmap.ic_face, realNameInfo.getHumanFaceImg(), true);
                            } else if (requestCode == REQUEST_FRONT) {//身份证前面
                                String realName = map.get("realName");
                                String cardNumber = map.get("idCardNumber");
                                if (!TextUtils.isEmpty(realName)) {
                                    realNameInfo.setUserName(realName);
                                    mBinding.etUserName.setText(realName);
                                }
                                if (!TextUtils.isEmpty(cardNumber)) {
                                    realNameInfo.setUserCardNo(cardNumber);
                                    mBinding.etCardNo.setText(cardNumber);
                                }
                                realNameInfo.setCardPositiveImg(url);
                                hasFrontImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvHandHeld, R.mipmap.ic_id_front, realNameInfo.getCardPositiveImg(), true);
                            } else if (requestCode == REQUEST_BACK) {//身份证反面
                                realNameInfo.setCardAntiImg(url);
                                hasBackImage = true;
                                //加载图片
                                ImageUtils.loadImage(RealNameFragment.this, mBinding.pvCardBack, R.mipmap.ic_id_back, realNameInfo.getCardAntiImg(), true);
                            }
                            updateSubmitState();
                        }
                    });
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        // All eight flags and an unverified record are required. For example, isVerified 1 keeps
        // the button disabled even when every field is filled.
        if (hasFaceImage && hasFrontImage && hasBackImage
                && hasName && hasCardNo
                && hasEducation && hasAddress && hasDetailAddress
                && isVerified == 0) {
            mBinding.btnSubmit.setEnabled(true);
        } else {
            mBinding.btnSubmit.setEnabled(false);
        }
    }

    /**
     * 处理照相后的图片文件
     *
     * @param requestCode
     */
    private void handleCameraResult(int requestCode) {
        //获取照片
        if (cameraFile != null && !TextUtils.isEmpty(cameraFile.getPath())) {
            // Uses the canonical path, falling back to the absolute path when resolving it throws.
            String path = null;
            try {
                path = cameraFile.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                path = cameraFile.getAbsolutePath();
            }
            //压缩图片
            File finalImage = ImageUtils.compressImage(path, 66);
            // The compressed photo is only displayed in the slot's view. Nothing is uploaded and
            // no has* flag changes, so the submit state stays as it was.
            if (requestCode == TYPE_FACE) {
                ImageUtils.loadImage(this, mBinding.pvCardFront, R.mipmap.ic_face, finalImage);
            } else if (requestCode == TYPE_FRONT) {
                ImageUtils.loadImage(this, mBinding.pvHandHeld, R.mipmap.ic_id_front, finalImage);
            }
            if (requestCode == TYPE_BACK) {
                ImageUtils.loadImage(this, mBinding.pvCardBack, R.mipmap.ic_id_back, finalImage);
            }
        } else {
            ToastUtils.showToast("照片获取失败,请重试");
        }
    }

    /**
     * 加载地址选择器
     */
    private void showAddressPicker() {
        // With no tree yet, loads it with isClick true so the load opens the picker. Otherwise it
        // builds the per-province city lists and per-city area lists, the nested shape the
        // three-level dialog takes.
        if (addressList == null) {
            loadAddresses(true);
        } else {
            List<List<AddressVo>> options2Items = new ArrayList<>();
            List<List<List<AddressVo>>> options3Items = new ArrayList<>();
            for (AddressVo provinceData : addressList) {
                options2Items.add(provinceData.getChilder());
                List<List<AddressVo>> provinceChilds = new ArrayList<>();
                // Every province and city node is expected to have a non-null child list here.
                for (AddressVo cityData : provinceData.getChilder()) {
                    provinceChilds.add(cityData.getChilder());
                }
                options3Items.add(provinceChilds);
            }

            new OptionsDialog(mActivity)
                    .setOptionsThreeLevels(addressList, options2Items, options3Items)
                    .setSelectedPosition(provinceIndex, cityIndex, areaIndex)
                    .show(new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The pick stores the three indices and derives the ids by walking the
                            // tree. For example, indices (1, 0, 2) give addressList[1]'s id, its
                            // first city's id, and that city's third area's id. The label joins
                            // the three names without separators.
                            provinceIndex = options1;
                            cityIndex = option2;
                            areaIndex = options3;

                            provinceId = addressList.get(provinceIndex).getId();
                            cityId = addressList.get(provinceIndex).getChilder().get(cityIndex).getId();
                            areaId = addressList.get(provinceIndex).getChilder().get(cityIndex).getChilder().get(areaIndex).getId();
                            mBinding.tvAddress.setText(addressList.get(provinceIndex).getAreaName()
                                    + options2Items.get(provinceIndex).get(cityIndex).getAreaName()
                                    + options3Items.get(provinceIndex).get(cityIndex).get(areaIndex).getAreaName());
                        }
                    });
        }
    }

    /**
     * 构建地址picker选定文本
     *
     * @param addressList
     * @return
     */
    private String buildAddressText(List<AddressVo> addressList) {
        // Walks one level per call using the saved ids. A node matching the province id (and
        // having children) sets provinceIndex and recurses into its cities; a city match recurses
        // into areas; an area match ends the chain. For example, [X(5), Y(7 → [Z(71 → [W(712)])])]
        // with ids 7, 71 and 712 sets indices 1, 0, 0 and returns Y+Z+W. A level without a match
        // adds "", so the text stops at the last matched level.
        for (int i = 0; i < addressList.size(); i++) {
            AddressVo target = addressList.get(i);

            if (target.getId() == realNameInfo.getUserProvince().intValue()
                    && target.getChilder() != null) {
                provinceIndex = i;
                return target.getAreaName() + buildAddressText(target.getChilder());
            } else if (target.getId() == realNameInfo.getUserCity().intValue()
                    && target.getChilder() != null) {
                cityIndex = i;
                return target.getAreaName() + buildAddressText(target.getChilder());
            } else if (target.getId() == realNameInfo.getUserArea().intValue()) {
                areaIndex = i;
                return target.getAreaName();
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Image slots open the sheet together with the thumbnail used for the preview animation:
        // the face slot uses pvCardFront and the card front uses pvHandHeld. The location row
        // passes locationRequestCode.
        switch (v.getId()) {
            case R.id.iv_face://脸部
                showImageSheet(mBinding.pvCardFront, TYPE_FACE);
                break;
            case R.id.iv_id_front://身份证正面
                showImageSheet(mBinding.pvHandHeld, TYPE_FRONT);
                break;
            case R.id.iv_id_back://身份证背面
                showImageSheet(mBinding.pvCardBack, TYPE_BACK);
                break;
            case R.id.ll_residence_time://居住时长
                showOptionPicker(R.id.ll_residence_time);
                break;
            case R.id.ll_marital_status://婚姻状况
                showOptionPicker(R.id.ll_marital_status);
                break;
            case R.id.ll_education://学历
                showOptionPicker(R.id.ll_education);
                break;
            case R.id.tv_home_area://省市区
                showAddressPicker();
                break;
            case R.id.ll_now_address://当前居住地址
                openLocationPicker(locationRequestCode);
                break;
            case R.id.btn_save://保存
                submit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event every time the fragment resumes, not only the first time it
        // is shown.
        MobclickAgent.onEvent(App.getContext(), "real_name_authentication"); //友盟计数
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openLocationPicker(int requestCode) {
        // Without fine-location permission, this asks for it under requestCode, and
        // onRequestPermissionsResult opens the map after a grant. With permission, the map screen
        // opens directly. Either way the result comes back as 1001, which onActivityResult reads
        // as the picked PoiItem.
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
        } else {
            Intent intent = new Intent(getActivity(), GDMapActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("page_name", "FragmentAmap");
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only case 1000 is handled, matching locationRequestCode. Just the first grant result is
        // read because a single permission was requested.
        switch (requestCode) {
            case 1000:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), GDMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("page_name", "FragmentAmap");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1001);
                } else {
                    mActivity.showPermissionDialog("地理位置权限已被禁止", false);
                }
                break;
        }
    }
}
