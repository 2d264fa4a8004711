/*
 * Static helpers used across the app for masking and checking strings, converting dp and version
 * numbers, reading device and package details, opening screens, locating an image folder,
 * throttling clicks, and turning map-style text such as {a=1, b={c=2}} into nested HashMaps. Most
 * methods stand alone, but maskPhone relies on isBlank, and getImageDir relies on isSdCardMounted,
 * which shows a toast when storage is missing. getAndroidId and startActivity need the App
 * singleton to be ready first. isRapidClick keeps the only mutable state: one static timestamp
 * shared by every caller.
 */
package com.dw.xlj.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * 隐藏中间的字符
     *
     * @param leftAlloc      保留左侧的位数
     * @param rightAlloc     保留右侧的位数
     * @param str            字符串
     * @return 隐藏后的字符串
     */
    public static String maskMiddle(String str,int leftAlloc,int rightAlloc){
        // Keeps leftAlloc characters on the left and rightAlloc on the right, and stars the rest.
        // For example, ("13812345678", 3, 4) splits into "138", "1234" and "5678", giving
        // "138****5678". A string with whitespace, or with fewer than leftAlloc + rightAlloc + 1
        // characters, does not match and comes back unchanged.
        String regex = "^(\\S{"+leftAlloc+"})(\\S+)(\\S{"+rightAlloc+"})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(str);
        if (m.matches()) {
            StringBuffer result = new StringBuffer();
            return result.append(m.group(1)).append(m.group(2).replaceAll("\\S", "*")).append(m.group(3)).toString();
        } else {
            return str;
        }
    }
    public static boolean isBlank(String str) {
        // The literal text "null" also counts as blank, alongside null and the empty string.
        if (str == null || str.isEmpty() || "null".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static String maskPhone(String phone){
        String nPhone=phone;
        // Blank input becomes "" rather than null. For a string that StringUtil.isPhoneNumber
        // accepts, the characters at indexes 3 to 6 become stars, so "13812345678" gives
        // "138****5678". Any other string is returned as is.
        if (isBlank(phone)){
            nPhone="";
        }else if (StringUtil.isPhoneNumber(phone)){
             nPhone=phone.substring(0,3)+"****"+phone.substring(7,phone.length());
        }


        return nPhone;
    }

    /**
     * 去除字符串中所有非数字字符
     * @param str
     * @return 只有数字的字符串
     */
    public static String extractDigits(String str){
        // Drops every character outside ASCII 0-9, so "138-1234 5678" becomes "13812345678".
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher m = pattern.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 根据机器像素密度计算dp和px的转换值
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * app版本名称
     * */
    public static String getVersionName(Context context) {

        // Stays null when the package lookup fails, so callers can receive null.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;

    }

    public static String getDeviceId(Context context){
        String deviceId = "";
        try {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the method returns "" and never calls getDeviceId. An
            // exception thrown by the lookup also leaves the result as "".
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId= tm.getDeviceId();

        } catch (Exception e) {
            e.printStackTrace();
            }
        return deviceId;
    }


    /**
     * 获得设备硬件标识
     *
     * @return 设备硬件标识
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId( ) {

        // Reads through App.mApp, so that field must already be set.
        return android.provider.Settings.Secure.getString(
                App.mApp.getBaseContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
    /** *页面跳转工具 */
    public static void startActivity(Class<?> cls,Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(App.getContext(), cls);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, and this method always starts from App.getContext().
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }


    /*判断字符串是否为字母和数字的组合*/
    public static boolean isLetterDigitMix(String str) {
        // The two lookaheads reject strings made only of digits or only of letters. The class
        // allows only ASCII letters and digits, at most 100 of them. "abc123" matches, but "abc",
        // "123" and "ab_1" do not.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,100}$";
        Pattern pattern = Pattern.compile(regex);
        boolean matches = pattern.matcher(str).matches();
        // The empty string passes the regex, so this check is what makes it return false.
        if (TextUtils.isEmpty(str)){
            return false;
        }else {
            return matches;
        }
    }
    /*判断字符串是否全为中文字符，空字符串返回true*/
    public static boolean isChineseOnly(String str) {
        boolean flag = true;
        if (!TextUtils.isEmpty(str)){
            for (int i = 0;i<str.length();i++){
                String tem = str.substring(i, i+1);
                // Each character must lie between U+0391 and U+FFE5. That span also covers Greek,
                // Cyrillic and full-width forms, so "αβ" passes too. Once a single character
                // fails, flag stays false.
                boolean flag_mz = tem.matches("[\u0391-\uffe5]");
                if (!flag_mz) {
                    flag = false;// "含有非汉字";
                }
            }
            return flag;
        }else {
            return flag;
        }
    }
    /**
     * 根据字符串是否为空显示隐藏view
     */
    public static void setVisibleIfNotEmpty(ImageView button, String str) {
        // INVISIBLE keeps the view's layout space, so the views around it do not shift.
        if (TextUtils.isEmpty(str)) {
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }
    //图片目录
    public static File getImageDir(BaseActivity activity) {

        if (isSdCardMounted(activity)) {
            // The folder is <external storage>/<package name>/image and is created on first use.
            // The method returns null when storage is not mounted.
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getApplicationInfo()
                    .packageName + File.separator + "image");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
        return null;
    }
    public static boolean isSdCardMounted(Context context) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        // The toast appears on every failed check, including checks made through getImageDir.
        ToastUtils.showToast("SD卡不存在！");
        return false;

    }

    //防重复点击

    private static long lastClickTime;
    //两次点击按钮之间的点击间隔不能少于500毫秒
    public static boolean isRapidClick() {

        // lastClickTime is a single static value for all callers, so a tap on any button within
        // 500 ms of the last accepted tap anywhere counts as rapid.
        long currentClickTime = System.currentTimeMillis();
        boolean isRapid;//是否为快速重复点击
        if (currentClickTime - lastClickTime <500){
            isRapid = true;
        }else {
            // Only accepted taps move the timestamp. Taps at 0, 300 and 600 ms give accepted,
            // rapid, accepted, because 600 ms have passed since the last accepted tap.
            lastClickTime =currentClickTime;
            isRapid = false;
        }
        return isRapid;
    }

    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        // Segments are compared as integers, not as text. A non-numeric segment makes
        // Integer.parseInt throw NumberFormatException.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
                Log.d("HomePageActivity", "version1Array=="+version1Array.length);
                Log.d("HomePageActivity", "version2Array=="+version2Array.length);
        int  minLength= version1Array.length < version2Array.length ? version1Array.length : version2Array.length;
                Log.d("HomePageActivity", "verTag2=2222="+version1Array[0]);
        int diff = 0,j = 0;
        // j ends at the first differing index, or at minLength, which is where the longer
        // version's extra segments begin.
        for (int i = 0; i <minLength; i++, j++) {
           diff =  Integer.parseInt(version1Array[i]) -Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        // When the shared prefix is equal, any nonzero extra segment decides: "1.2" vs "1.2.1"
        // gives -1, while "1.2" vs "1.2.0" gives 0.
        if (diff ==0) {
            for (int i = j; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i])>0) {
                    return 1;
                }
            }
            for (int i = j; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i])>0) {
                    return -1;
                }
            }
            return  0;
        } else {
            // The first differing segment decides the result: "1.2.10" vs "1.2.9" gives a diff of
            // 1, so the method returns 1.
            return  diff > 0 ? 1 : -1;
        }
    }
    //将 {key=value, ...} 格式的字符串解析为Map
    public static Object getValue(String s){

        // Returns a HashMap whose values are Strings or nested HashMaps. For example, "{a=1,
        // b={c=2}, d=3}" yields {a="1", b={c="2"}, d="3"}. Spaces are dropped everywhere, even
        // inside values, so "{a=x y}" maps a to "xy".
        HashMap<String, Object> map=new HashMap<String, Object>();
        String tem="";
        Object obj="";
        String key="";
        char [] charss=s.toCharArray();
        int append = 0;
        for (int  i = 0;i < charss.length;i++){
            char temChart = charss[i];
            // A '{' that comes before any '=' is the outer opening brace and is skipped. A '{'
            // that follows '=' starts a nested map.
            if (temChart=='{'){
                if (append ==1){
                    // Parses the nested map from this brace onward, then moves past the '}' that
                    // closes it.
                    obj=  getValue(s.substring(i,s.length()));
                    int tmpindex = i, depth = 0;
                    do {
                        depth += s.charAt(tmpindex) == '{' ? 1 : s.charAt(tmpindex) == '}' ? -1 : 0;
                    } while (depth > 0 && ++tmpindex < s.length());
                    // The loop's own i++ then also steps over the character just after the closing
                    // '}', normally the ','. Skipping it does no harm, because the nested value is
                    // stored right below.
                    i=tmpindex+1;
                    map.put(key, obj);
                }
            }else if (temChart=='='){
                key=tem;
                tem="";
                // append marks that a key has been read and its value is pending.
                append=1;
            }else if(temChart==','){
                map.put(key, tem);
                obj=tem;
                append=0;
                tem="";
            }else if (temChart=='}') {
                // An empty pending value falls back to obj, which holds the nested map or the
                // previous value. The first '}' at this level ends the parse, so a recursive call
                // stops at its own closing brace.
                map.put(key, tem.equals("") ? obj : tem);
                break;
            }else if (temChart==' ') {
                // 跳过空格
            } else{
                tem+=temChart;
            }

        }
        return map;
    }
    public static <T> String  toJson(List<T>  data){
        // Gson writes Date fields as "yyyy-MM-dd HH:mm:ss", the same pattern that formatDate uses.
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();
        return gson.toJson(data);
    }
    public static String formatDate(Date date) {
        // Each call creates its own formatter, so callers never share one SimpleDateFormat
        // instance.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
