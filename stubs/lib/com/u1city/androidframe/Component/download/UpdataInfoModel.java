/* Stand-in for the maker's framework (com.u1city.androidframe): a version on offer, as GetCustomerVersionInfo answers it. */
package com.u1city.androidframe.Component.download;

import java.io.Serializable;

public class UpdataInfoModel implements Serializable {
    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;
    private boolean forceUpdate;
    private boolean unInstall;
    private String newPackageName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUnInstall() {
        return unInstall;
    }

    public String getNewPackageName() {
        return newPackageName;
    }
}
