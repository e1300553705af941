package com.BeldaVex.CleanMyAndroid.data;

/**
 * Plain holder filled by StatusTask. The usage fields hold the helper value times 100.
 */
public class DeviceStatus {

    public String manufacturer;
    public String model;
    public double ramUsage;
    public String osVersion;
    public String totalStorage;
    public String availableStorage;
    public double storageUsage;

    public String serial;
}
