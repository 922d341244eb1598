package com.young.youngutil.model;

/**
 * Stand-in for the youngutil library's promoted-app record, which no registry serves.
 */
public class AppInfo {
    public String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
