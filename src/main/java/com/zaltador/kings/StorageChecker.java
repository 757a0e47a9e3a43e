/*
 * Reports whether external storage is mounted with read and write access, by comparing
 * Environment's state with MEDIA_MOUNTED.
 */
package com.zaltador.kings;

import android.os.Environment;

public class StorageChecker {
    public boolean isExternalStorageMounted() {
        String state= Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{
            return false;
        }
    }
}
