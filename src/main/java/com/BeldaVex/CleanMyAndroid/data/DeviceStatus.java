package com.BeldaVex.CleanMyAndroid.data;

/**
 * Plain holder filled by StatusTask. The percentage fields hold the helper value times 100.
 */
public class DeviceStatus {

    public String manufacturer;
    public String model;
    public double ramPercentage;
    public String ramPercentageText;
    public String usedRam;
    public String totalRam;
    public String osVersion;
    public String totalStorage;
    public String usedStorage;
    public double storagePercentage;
    public String storagePercentageText;

    public String serial;
}
