package com.dw.xlj.widgets;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingManager {
    /**
     * One HUD is shared by the whole process, so a second show does not stack another spinner.
     */
    private static KProgressHUD hud;

    /**
     * show loading view
     */
    public static void show(Context context){
        showWithMessage(context,null);
    }

    /**
     * show loading view with text hint
     */
    public static void showWithMessage(Context context, String header) {
        if (context==null){
            throw new NullPointerException("context==null");
        }

        // While a HUD is visible, the new context and header are ignored; only show() is called
        // again.
        if(hud != null && hud.isShowing()) {
            hud.show();
        } else {
            hud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(header)
                    .setCancellable(false)
                    .setDimAmount(0.5f)
                    .show();
        }
    }

    /**
     * hide loading view
     */
    public static void dismissLoading() {
        if(hud!=null){
            hud.dismiss();
            // The reference is cleared so the next show builds a new HUD.
            hud=null;
        }
    }

}
