/*
 * Translates layout identifiers into Android data binding objects for this app's layouts.
 * getLayoutId turns a view tag of the form "layout/<name>_0" into an R.layout id. getDataBinder
 * takes that id with the view and returns the matching binding, built by that binding class's
 * static bind method, or null. convertBrIdToString maps a small integer index to a name from a
 * fixed table. The class keeps no instance state, so calls can come in any order and from any
 * instance; an id returned by getLayoutId is the input getDataBinder expects.
 */
package android.databinding;

import android.view.View;

import com.dw.xlj.databinding.ActivityContainerBinding;
import com.dw.xlj.databinding.ActivityContainerFullBinding;
import com.dw.xlj.databinding.ActivityContainerMyBinding;
import com.dw.xlj.databinding.ActivityGdmapSearchBinding;
import com.dw.xlj.databinding.ActivityGuideBinding;
import com.dw.xlj.databinding.ActivityMainBinding;
import com.dw.xlj.databinding.ActivitySplashBinding;
import com.dw.xlj.databinding.CommodityTypeActivityLayoutBinding;
import com.dw.xlj.databinding.DialogAlertBinding;
import com.dw.xlj.databinding.DialogConfirmMessageBinding;
import com.dw.xlj.databinding.DialogMessageBinding;
import com.dw.xlj.databinding.DialogOperateOrderBinding;
import com.dw.xlj.databinding.DialogPayBinding;
import com.dw.xlj.databinding.FragmentAboutUsBinding;
import com.dw.xlj.databinding.FragmentAddBankCardBinding;
import com.dw.xlj.databinding.FragmentAddressBookBinding;
import com.dw.xlj.databinding.FragmentAuthContactBinding;
import com.dw.xlj.databinding.FragmentBankCardBinding;
import com.dw.xlj.databinding.FragmentBindBankCardBinding;
import com.dw.xlj.databinding.FragmentChangePwdBinding;
import com.dw.xlj.databinding.FragmentCheckPhoneBinding;
import com.dw.xlj.databinding.FragmentChooseRepayTypeBinding;
import com.dw.xlj.databinding.FragmentDelayContractBinding;
import com.dw.xlj.databinding.FragmentExpressInfoBinding;
import com.dw.xlj.databinding.FragmentFeedbackBinding;
import com.dw.xlj.databinding.FragmentFindBinding;
import com.dw.xlj.databinding.FragmentGdMapBinding;
import com.dw.xlj.databinding.FragmentGdSearchBinding;
import com.dw.xlj.databinding.FragmentHomeBinding;
import com.dw.xlj.databinding.FragmentHomeCopyBinding;
import com.dw.xlj.databinding.FragmentLoginBinding;
import com.dw.xlj.databinding.FragmentMessageDetailBinding;
import com.dw.xlj.databinding.FragmentMineBinding;
import com.dw.xlj.databinding.FragmentNewHomeBinding;
import com.dw.xlj.databinding.FragmentOneRepaymentBinding;
import com.dw.xlj.databinding.FragmentOperatorBinding;
import com.dw.xlj.databinding.FragmentOrderBinding;
import com.dw.xlj.databinding.FragmentOrderCancelBinding;
import com.dw.xlj.databinding.FragmentOrderDetailBinding;
import com.dw.xlj.databinding.FragmentOrderDetailCopyBinding;
import com.dw.xlj.databinding.FragmentPerfectInfoBinding;
import com.dw.xlj.databinding.FragmentPwdSmsBinding;
import com.dw.xlj.databinding.FragmentRealNameBinding;
import com.dw.xlj.databinding.FragmentRegisterBinding;
import com.dw.xlj.databinding.FragmentRepayBinding;
import com.dw.xlj.databinding.FragmentRepaymentBinding;
import com.dw.xlj.databinding.FragmentSelectBankBinding;
import com.dw.xlj.databinding.FragmentSesameBinding;
import com.dw.xlj.databinding.FragmentSetPayPwdBinding;
import com.dw.xlj.databinding.FragmentSetPwdBinding;
import com.dw.xlj.databinding.FragmentSettingsBinding;
import com.dw.xlj.databinding.FragmentSubmitOrderBinding;
import com.dw.xlj.databinding.FragmentSubmitOrderCopyBinding;
import com.dw.xlj.databinding.FragmentSuccessBinding;
import com.dw.xlj.databinding.FragmentWebBinding;
import com.dw.xlj.databinding.HomeFragmentLayoutBinding;
import com.dw.xlj.databinding.HomeGridviewItemLayoutBinding;
import com.dw.xlj.databinding.ItemDeviceListBinding;
import com.dw.xlj.databinding.ItemGridKeyboardBinding;
import com.dw.xlj.databinding.ItemMessageBinding;
import com.dw.xlj.databinding.ItemOrderListBinding;
import com.dw.xlj.databinding.ItemOrderListCopyBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisTextBinding;
import com.dw.xlj.databinding.LayoutFaramentMoreBinding;
import com.dw.xlj.databinding.LayoutInputKeyboardBinding;
import com.dw.xlj.databinding.LayoutRefreshListBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.databinding.OrderDetailActivityLayoutBinding;
import com.dw.xlj.databinding.RefreshRecycleBinding;
import com.caldador.library.databinding.DefaultLoadingBinding;
import com.caldador.library.databinding.ItemTextBinding;
import com.caldador.library.databinding.LayoutNoDataBinding;

/**
 * The mapper holds no instance fields, only a static constant and a static nested lookup class, so
 * every method's result depends on its arguments alone. Layouts from the app module and from the
 * com.caldador.library module are handled by the same switches.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a compile-time constant, so any class in this
     * package that reads it gets the value inlined when it is compiled rather than read at run
     * time.
     */
    final static int TARGET_MIN_SDK = 15;

        /**
         * No state to set up: any two instances behave identically.
         */
        public DataBinderMapper() {
    }

    /**
     * Both view and bindingComponent are handed unchanged to the chosen bind method; this method
     * checks neither of them. What happens with a view that was not inflated from layoutId, or
     * with a null component, is decided inside that bind method.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels in an int switch must be compile-time constants, so every R.layout field
        // used here is one. Two layouts sharing an id would be a duplicate label and fail to
        // compile. Cases are matched exactly, so their alphabetical order has no effect on the
        // result.
        switch(layoutId) {
            // In every case the binding class is the layout name in camel case plus "Binding",
            // e.g. activity_container gives ActivityContainerBinding. Adding a layout means adding
            // its import, a case here and a tag case in getLayoutId.
            case  com.dw.xlj.R.layout.activity_container:
                return ActivityContainerBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_container_full:
                return ActivityContainerFullBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_container_my:
                return ActivityContainerMyBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_gdmap_search:
                return ActivityGdmapSearchBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_guide:
                return ActivityGuideBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.commodity_type_activity_layout:
                return CommodityTypeActivityLayoutBinding.bind(view, bindingComponent);
            // DefaultLoadingBinding is imported from the library's databinding package, yet its id
            // is read from the app's R class. The app's R therefore carries ids for library
            // layouts too, which lets one switch cover both modules.
            case  com.dw.xlj.R.layout.default_loading:
                return DefaultLoadingBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.dialog_alert:
                return DialogAlertBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.dialog_confirm_message:
                return DialogConfirmMessageBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.dialog_message:
                return DialogMessageBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.dialog_operate_order:
                return DialogOperateOrderBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.dialog_pay:
                return DialogPayBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_about_us:
                return FragmentAboutUsBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_add_bank_card:
                return FragmentAddBankCardBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_address_book:
                return FragmentAddressBookBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_auth_contact:
                return FragmentAuthContactBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_bank_card:
                return FragmentBankCardBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_bind_bank_card:
                return FragmentBindBankCardBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_change_pwd:
                return FragmentChangePwdBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_check_phone:
                return FragmentCheckPhoneBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_choose_repay_type:
                return FragmentChooseRepayTypeBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_delay_contract:
                return FragmentDelayContractBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_express_info:
                return FragmentExpressInfoBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_feedback:
                return FragmentFeedbackBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_find:
                return FragmentFindBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_gd_map:
                return FragmentGdMapBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_gd_search:
                return FragmentGdSearchBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            // fragment_home and fragment_home_copy are separate ids with separate binding classes,
            // so choosing the wrong id here binds the other class to the view.
            case  com.dw.xlj.R.layout.fragment_home_copy:
                return FragmentHomeCopyBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_message_detail:
                return FragmentMessageDetailBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_new_home:
                return FragmentNewHomeBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_one_repayment:
                return FragmentOneRepaymentBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_operator:
                return FragmentOperatorBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_order:
                return FragmentOrderBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_order_cancel:
                return FragmentOrderCancelBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_order_detail:
                return FragmentOrderDetailBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_order_detail_copy:
                return FragmentOrderDetailCopyBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_perfect_info:
                return FragmentPerfectInfoBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_pwd_sms:
                return FragmentPwdSmsBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_real_name:
                return FragmentRealNameBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_register:
                return FragmentRegisterBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_repay:
                return FragmentRepayBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_repayment:
                return FragmentRepaymentBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_select_bank:
                return FragmentSelectBankBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_sesame:
                return FragmentSesameBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_set_pay_pwd:
                return FragmentSetPayPwdBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_set_pwd:
                return FragmentSetPwdBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_settings:
                return FragmentSettingsBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_submit_order:
                return FragmentSubmitOrderBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_submit_order_copy:
                return FragmentSubmitOrderCopyBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_success:
                return FragmentSuccessBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.fragment_web:
                return FragmentWebBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.home_fragment_layout:
                return HomeFragmentLayoutBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.home_gridview_item_layout:
                return HomeGridviewItemLayoutBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_device_list:
                return ItemDeviceListBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_grid_keyboard:
                return ItemGridKeyboardBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_message:
                return ItemMessageBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_order_list:
                return ItemOrderListBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_order_list_copy:
                return ItemOrderListCopyBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_order_progress_axis:
                return ItemOrderProgressAxisBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.item_order_progress_axis_text:
                return ItemOrderProgressAxisTextBinding.bind(view, bindingComponent);
            // Another layout whose binding class sits in the library package; the lookup works as
            // at the default_loading case.
            case  com.dw.xlj.R.layout.item_text:
                return ItemTextBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.layout_farament_more:
                return LayoutFaramentMoreBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.layout_input_keyboard:
                return LayoutInputKeyboardBinding.bind(view, bindingComponent);
            // LayoutNoDataBinding also comes from the library package, matched through the app's R
            // id like the other two library layouts.
            case  com.dw.xlj.R.layout.layout_no_data:
                return LayoutNoDataBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.layout_refresh_list:
                return LayoutRefreshListBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.layout_toolbar:
                return LayoutToolbarBinding.bind(view, bindingComponent);
            case  com.dw.xlj.R.layout.order_detail_activity_layout:
                return OrderDetailActivityLayoutBinding.bind(view, bindingComponent);
            // Last case; any id after this falls through to the null return below.
            case  com.dw.xlj.R.layout.refresh_recycle:
                return RefreshRecycleBinding.bind(view, bindingComponent);
        }
        // Any id not listed, including 0 from getLayoutId for an unknown tag, ends up here. Callers must
        // handle a null binding rather than assume every layout has one.
        return null;
    }

    /**
     * An overload for several root views, with the same component and layoutId arguments as the
     * single-view form.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Returns null for every layoutId and never reads views. No layout in this mapper gets a
        // binding through this overload, so callers must treat null as "no binding", as with the
        // single-view form.
        return null;
    }

    /**
     * Converts a view tag into an R.layout id. The result is meant to be passed to getDataBinder
     * together with the tagged view.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException in Java, so null has to be turned
        // away before the switch.
        if (tag == null) {
            // A null tag gives the same 0 as an unrecognised tag, so callers cannot tell the two
            // apart from the result.
            return 0;
        }
        // A String switch matches with hashCode and then equals, so only the whole, exact,
        // case-sensitive string counts. For example, "layout/dialog_pay_0" returns
        // R.layout.dialog_pay, but "layout/dialog_pay_1", "Layout/dialog_pay_0" or "dialog_pay_0"
        // all fall through to 0. The order of these cases differs from getDataBinder's and does
        // not matter, since each string appears once.
        switch(tag) {
            // Each of the 73 tag cases returns an id that has its own case among getDataBinder's
            // 73, and the reverse also holds. A non-zero result here therefore always reaches a
            // bind call there, but only while both switches gain or lose entries together.
            case "layout/fragment_bind_bank_card_0":
                return  com.dw.xlj.R.layout.fragment_bind_bank_card;
            case "layout/fragment_auth_contact_0":
                return  com.dw.xlj.R.layout.fragment_auth_contact;
            case "layout/layout_farament_more_0":
                return  com.dw.xlj.R.layout.layout_farament_more;
            case "layout/fragment_gd_map_0":
                return  com.dw.xlj.R.layout.fragment_gd_map;
            case "layout/activity_container_full_0":
                return  com.dw.xlj.R.layout.activity_container_full;
            case "layout/layout_refresh_list_0":
                return  com.dw.xlj.R.layout.layout_refresh_list;
            case "layout/dialog_pay_0":
                return  com.dw.xlj.R.layout.dialog_pay;
            case "layout/item_message_0":
                return  com.dw.xlj.R.layout.item_message;
            case "layout/fragment_select_bank_0":
                return  com.dw.xlj.R.layout.fragment_select_bank;
            case "layout/fragment_about_us_0":
                return  com.dw.xlj.R.layout.fragment_about_us;
            case "layout/fragment_add_bank_card_0":
                return  com.dw.xlj.R.layout.fragment_add_bank_card;
            case "layout/activity_container_my_0":
                return  com.dw.xlj.R.layout.activity_container_my;
            case "layout/dialog_operate_order_0":
                return  com.dw.xlj.R.layout.dialog_operate_order;
            case "layout/home_gridview_item_layout_0":
                return  com.dw.xlj.R.layout.home_gridview_item_layout;
            case "layout/layout_no_data_0":
                return  com.dw.xlj.R.layout.layout_no_data;
            case "layout/fragment_gd_search_0":
                return  com.dw.xlj.R.layout.fragment_gd_search;
            case "layout/fragment_set_pay_pwd_0":
                return  com.dw.xlj.R.layout.fragment_set_pay_pwd;
            case "layout/layout_input_keyboard_0":
                return  com.dw.xlj.R.layout.layout_input_keyboard;
            // The tag holds only the layout name, with no module part, so the library's item_text
            // layout is looked up the same way as the app's own layouts.
            case "layout/item_text_0":
                return  com.dw.xlj.R.layout.item_text;
            case "layout/fragment_find_0":
                return  com.dw.xlj.R.layout.fragment_find;
            case "layout/fragment_sesame_0":
                return  com.dw.xlj.R.layout.fragment_sesame;
            case "layout/fragment_home_0":
                return  com.dw.xlj.R.layout.fragment_home;
            case "layout/item_order_progress_axis_text_0":
                return  com.dw.xlj.R.layout.item_order_progress_axis_text;
            case "layout/fragment_repayment_0":
                return  com.dw.xlj.R.layout.fragment_repayment;
            case "layout/fragment_login_0":
                return  com.dw.xlj.R.layout.fragment_login;
            case "layout/fragment_mine_0":
                return  com.dw.xlj.R.layout.fragment_mine;
            case "layout/item_order_progress_axis_0":
                return  com.dw.xlj.R.layout.item_order_progress_axis;
            case "layout/dialog_alert_0":
                return  com.dw.xlj.R.layout.dialog_alert;
            case "layout/fragment_message_detail_0":
                return  com.dw.xlj.R.layout.fragment_message_detail;
            case "layout/order_detail_activity_layout_0":
                return  com.dw.xlj.R.layout.order_detail_activity_layout;
            case "layout/fragment_register_0":
                return  com.dw.xlj.R.layout.fragment_register;
            case "layout/fragment_choose_repay_type_0":
                return  com.dw.xlj.R.layout.fragment_choose_repay_type;
            case "layout/fragment_submit_order_0":
                return  com.dw.xlj.R.layout.fragment_submit_order;
            case "layout/fragment_web_0":
                return  com.dw.xlj.R.layout.fragment_web;
            case "layout/fragment_set_pwd_0":
                return  com.dw.xlj.R.layout.fragment_set_pwd;
            case "layout/fragment_success_0":
                return  com.dw.xlj.R.layout.fragment_success;
            case "layout/refresh_recycle_0":
                return  com.dw.xlj.R.layout.refresh_recycle;
            case "layout/fragment_submit_order_copy_0":
                return  com.dw.xlj.R.layout.fragment_submit_order_copy;
            case "layout/fragment_one_repayment_0":
                return  com.dw.xlj.R.layout.fragment_one_repayment;
            case "layout/fragment_home_copy_0":
                return  com.dw.xlj.R.layout.fragment_home_copy;
            case "layout/fragment_repay_0":
                return  com.dw.xlj.R.layout.fragment_repay;
            case "layout/activity_guide_0":
                return  com.dw.xlj.R.layout.activity_guide;
            case "layout/fragment_express_info_0":
                return  com.dw.xlj.R.layout.fragment_express_info;
            case "layout/fragment_change_pwd_0":
                return  com.dw.xlj.R.layout.fragment_change_pwd;
            case "layout/fragment_order_cancel_0":
                return  com.dw.xlj.R.layout.fragment_order_cancel;
            case "layout/activity_container_0":
                return  com.dw.xlj.R.layout.activity_container;
            case "layout/fragment_bank_card_0":
                return  com.dw.xlj.R.layout.fragment_bank_card;
            case "layout/item_device_list_0":
                return  com.dw.xlj.R.layout.item_device_list;
            case "layout/activity_main_0":
                return  com.dw.xlj.R.layout.activity_main;
            case "layout/home_fragment_layout_0":
                return  com.dw.xlj.R.layout.home_fragment_layout;
            case "layout/commodity_type_activity_layout_0":
                return  com.dw.xlj.R.layout.commodity_type_activity_layout;
            case "layout/item_grid_keyboard_0":
                return  com.dw.xlj.R.layout.item_grid_keyboard;
            case "layout/fragment_order_detail_copy_0":
                return  com.dw.xlj.R.layout.fragment_order_detail_copy;
            case "layout/fragment_pwd_sms_0":
                return  com.dw.xlj.R.layout.fragment_pwd_sms;
            case "layout/fragment_real_name_0":
                return  com.dw.xlj.R.layout.fragment_real_name;
            case "layout/dialog_confirm_message_0":
                return  com.dw.xlj.R.layout.dialog_confirm_message;
            case "layout/default_loading_0":
                return  com.dw.xlj.R.layout.default_loading;
            case "layout/fragment_perfect_info_0":
                return  com.dw.xlj.R.layout.fragment_perfect_info;
            case "layout/item_order_list_0":
                return  com.dw.xlj.R.layout.item_order_list;
            case "layout/activity_gdmap_search_0":
                return  com.dw.xlj.R.layout.activity_gdmap_search;
            case "layout/fragment_settings_0":
                return  com.dw.xlj.R.layout.fragment_settings;
            case "layout/fragment_operator_0":
                return  com.dw.xlj.R.layout.fragment_operator;
            case "layout/dialog_message_0":
                return  com.dw.xlj.R.layout.dialog_message;
            case "layout/item_order_list_copy_0":
                return  com.dw.xlj.R.layout.item_order_list_copy;
            case "layout/fragment_order_detail_0":
                return  com.dw.xlj.R.layout.fragment_order_detail;
            case "layout/fragment_new_home_0":
                return  com.dw.xlj.R.layout.fragment_new_home;
            case "layout/activity_splash_0":
                return  com.dw.xlj.R.layout.activity_splash;
            case "layout/fragment_order_0":
                return  com.dw.xlj.R.layout.fragment_order;
            case "layout/fragment_feedback_0":
                return  com.dw.xlj.R.layout.fragment_feedback;
            case "layout/fragment_address_book_0":
                return  com.dw.xlj.R.layout.fragment_address_book;
            case "layout/fragment_check_phone_0":
                return  com.dw.xlj.R.layout.fragment_check_phone;
            case "layout/layout_toolbar_0":
                return  com.dw.xlj.R.layout.layout_toolbar;
            // Every tag in this switch ends in "_0"; a tag ending in any other suffix matches none
            // of them and yields 0.
            case "layout/fragment_delay_contract_0":
                return  com.dw.xlj.R.layout.fragment_delay_contract;
        }
        // 0 is never a valid resource id, so it safely means "no layout" to callers. Passing it on
        // to getDataBinder(...) yields null.
        return 0;
    }

    /**
     * Turns an index into one of the names held in InnerBrLookup.sKeys. The valid range is 0 to 6,
     * one index for each of the seven entries.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are needed: without the lower check a negative index, and without the upper
        // one an index of 7 or more, would throw ArrayIndexOutOfBoundsException instead of
        // returning null. For example, 0 passes (0 >= 0 and 0 < 7) and 4 passes.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Index 0 returns "_all", 1 returns "data" and 4 returns "order"; the string comes
            // straight from the array, so its position decides the answer.
            return InnerBrLookup.sKeys[localId];
        }
        // Out-of-range input such as -1 or 7 ends here. Callers must handle null, because no name
        // exists for those indices.
        return null;
    }

    /**
     * Held in a nested static class, so the array is only created when convertBrIdToString first reads it, under the
     * JVM's class initialisation.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the contract of convertBrIdToString: inserting, removing or reordering a name
         * changes which string every existing index returns. The entries sort alphabetically after
         * "_all", so a new name slotted into that order moves every later index by one.
         */
        static String[] sKeys = {"_all","data","device","item","order","page","repayment"};
    }

}
