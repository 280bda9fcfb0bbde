package com.valsanor.mobilenumbertracker.Model;

/**
 * One app of the app hub: its logo (a drawable id), name and store link.
 */
public class AppAdModel {
    private int appLogo;
    private String appName;
    private String appLink;

    public int getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
