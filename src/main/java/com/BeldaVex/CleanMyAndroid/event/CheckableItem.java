package com.BeldaVex.CleanMyAndroid.event;

import android.widget.CheckBox;

/**
 * Mutable row state: label, checked flag, size and the bound CheckBox. Defaults are null, false
 * and 0.0 until the setters run.
 */
public class CheckableItem {
    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    private CheckBox checkBox;
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label;
    private boolean checked;

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    private double size;
}
