/*
 * Fills a device-information card with model, manufacturer, Android version, CPU details, 32- or
 * 64-bit architecture, screen resolution and pixel density. Everything starts in the constructor,
 * and most values are set inside their own try, so one failure only leaves that field with its
 * layout text. Model and manufacturer arrive later through a DeviceName callback. The CPU text
 * comes back by event, so the holder stays subscribed until release is called.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.ReadCpuNameEvent;
import com.BeldaVex.CleanMyAndroid.event.DescriptionHolder;
import com.jaredrummler.android.device.DeviceName;
import com.base.system.SystemServiceHelper;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows device details. The CPU text arrives through a round trip: a ReadCpuNameEvent is read off the
 * main thread, and a DescriptionHolder is shown on it.
 */
public class DeviceInfoViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView cpuView;

    public DeviceInfoViewHolder(View itemView) {
        super(itemView);

        // Registration must come before the ReadCpuNameEvent post below, or onGetCPUName would not
        // receive it.
        EventBus.getDefault().register(this);

        AppCompatTextView modelView = itemView.findViewById(R.id.tvModel);
        AppCompatTextView manufacturerView = itemView.findViewById(R.id.tvManufacturer);
        AppCompatTextView osView = itemView.findViewById(R.id.tvOS);
        cpuView = itemView.findViewById(R.id.tvCPU);
        AppCompatTextView archView = itemView.findViewById(R.id.tvArchitecture);
        AppCompatTextView resolution = itemView.findViewById(R.id.tvResolution);
        AppCompatTextView ppi = itemView.findViewById(R.id.tvDisplayPPI);

        try {
            DeviceName.with(itemView.getContext()).request((deviceInfo, error) -> {
                final String manufacturer = deviceInfo.manufacturer;
                modelView.setText(deviceInfo.model);
                // Only the first letter of the manufacturer is upper-cased, e.g. "samsung" becomes
                // "Samsung".
                manufacturerView.setText(Character.toString(manufacturer.charAt(0)).toUpperCase() + manufacturer.substring(1));
            });
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        try {
            osView.setText(getAndroidVersionInfo());
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        try {
            EventBus.getDefault().post(new ReadCpuNameEvent());
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        boolean is64Bit;

        // 64-bit is shown only when canCheckAbis allows the check, the API level is at least
        // Lollipop and the device lists at least one 64-bit ABI. Every other case shows 32-bit.
        if (ApiClientFactory.canCheckAbis()) {
            is64Bit = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0;
        } else {
            is64Bit = false;
        }

        if (is64Bit) {
            archView.setText(R.string.sixty_four_bit);
        } else {
            archView.setText(R.string.thirty_two_bit);
        }

        try {
            resolution.setText(getScreenResolution());
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        try {
            ppi.setText(calculateScreenPpi());
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    /**
     * PPI is the pixel diagonal divided by the physical diagonal in inches, which comes from
     * width/xdpi and height/ydpi. Example: 1080 x 1920 at 440 dpi on both axes gives about 2202.9
     * pixels over 5.007 inches, so "440". The int cast drops any fraction.
     */
    private String calculateScreenPpi() {

        DisplayMetrics metrics = new DisplayMetrics();
        SystemServiceHelper.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        DisplayMetrics dm = new DisplayMetrics();
        SystemServiceHelper.getWindowManager().getDefaultDisplay().getMetrics(dm);

        double diagonalDisplaySize = Math.sqrt(Math.pow(widthPixels / dm.xdpi, 2)
                + Math.pow(heightPixels / dm.ydpi, 2));

        double diagonalPixelCount = Math.sqrt(Math.pow(widthPixels, 2) + Math.pow(heightPixels, 2));
        return "" + (int) (diagonalPixelCount / diagonalDisplaySize);
    }

    /**
     * Gets the screen resolution of the device as "width x height" in pixels,
     * using {@link Display#getSize(Point)} where available and {@link DisplayMetrics} otherwise.
     */
    private String getScreenResolution() {

        final String resolution;

        if (ApiClientFactory.canGetDisplaySize()) {
            Display display = SystemServiceHelper.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            resolution = point.x + " x " + point.y;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            SystemServiceHelper.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            resolution = displayMetrics.widthPixels + " x " + displayMetrics.heightPixels;
        }

        return resolution;
    }

    /**
     * Unregisters from the event bus; the adapter calls it when it is detached from the list.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches cpuView. It receives every DescriptionHolder
     * posted on the default bus, not only the one this holder asked for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotCPUName(DescriptionHolder holder) {
        cpuView.setText(holder.getDescription());
    }

    /**
     * ASYNC runs the file read on a background thread, which keeps disk I/O off the main thread.
     * On IOException the stack trace is printed and nothing is posted, so the CPU field keeps its
     * layout text.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGetCPUName(ReadCpuNameEvent event) {
        try {
            Map<String, String> keyValues = readCpuInfo();
            if (keyValues != null) {
                // Map.toString gives "{k1=v1, k2=v2}". Stripping the braces and turning ", " into
                // line breaks yields one "key=value" per line, in HashMap order rather than file
                // order. A value that itself contains ", " is split as well.
                final String cpuName = keyValues.toString()
                        .replace("{", "")
                        .replace("}", "")
                        .replace(", ", "\n");

                EventBus.getDefault().post(new DescriptionHolder(cpuName));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each "key : value" line becomes an entry, with spaces in the key turned into underscores.
     * "model name" is renamed cpu_model and its inner whitespace is collapsed. Lines with no text
     * after a colon are skipped, only the text between the first and second colon is kept, and a
     * key repeated once per core keeps its last value.
     */
    private Map<String, String> readCpuInfo() throws IOException {

        Map<String, String> keyValues = new HashMap<>();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));

        String line;
        while ((line = reader.readLine()) != null) {
            String[] parts = line.split(":");
            if (parts.length > 1) {
                String key = parts[0].trim().replace(" ", "_");
                if (key.equals("model_name")) {
                    key = "cpu_model";
                }
                String value = parts[1].trim();
                if (key.equals("cpu_model")) {
                    value = value.replaceAll("\\s+", " ");
                }
                keyValues.put(key, value);
            }
        }

        reader.close();
        return keyValues;
    }

    /**
     * Example result: "Android : 8.1.0 : O_MR1 : SDK = 27". Every public VERSION_CODES field whose
     * value equals SDK_INT is appended, so aliases that share a level each add a part.
     */
    private String getAndroidVersionInfo() {
        StringBuilder builder = new StringBuilder();
        final String sdkReleaseName = "Android : " + Build.VERSION.RELEASE;
        builder.append(sdkReleaseName);

        for (Field field : Build.VERSION_CODES.class.getFields()) {
            String fieldName = field.getName();

            int fieldValue = -1;

            try {
                // The fields are static, so the object passed to getInt is ignored. If the read
                // fails the value stays -1, which never matches SDK_INT.
                fieldValue = field.getInt(new Object());
            } catch (Exception ex) {
                DebugLogger.logException(ex);
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                final String sdkApiLevel = "SDK = " + fieldValue;
                builder.append(" : ").append(fieldName).append(" : ").append(sdkApiLevel);
            }
        }

        return builder.toString();
    }
}
