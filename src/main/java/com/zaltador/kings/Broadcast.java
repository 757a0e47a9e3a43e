package com.zaltador.kings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.io.File;

public class Broadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UiHelper.installedPackage = intent.getData().getEncodedSchemeSpecificPart();
        PackageManager pm;
        try {
            pm = context.getPackageManager();
            ApplicationInfo app = null;
            try {
                app = pm.getApplicationInfo(UiHelper.installedPackage, 0);

                long size = new File(app.publicSourceDir).length();

                if(UiHelper.offerType.equals("1")){
                    if(UiHelper.installPending) {
                        UiHelper.installPending = false;
                        if (size > Long.valueOf(AppPrefs.getAppSize())) {
                            AppPrefs.setTimer(0);
                            UiHelper.installRewardDue = true;
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
