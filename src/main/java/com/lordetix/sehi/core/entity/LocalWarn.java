/*
 * Carries one warning record (device name, signal name, description text and an int priority)
 * between Android components as a Parcelable, and through Java serialization. writeToParcel and
 * the Parcel constructor must stay in step: both handle the three strings and then the int in the
 * same order, so adding or reordering a field in only one of them shifts every later read.
 */
package com.lordetix.sehi.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocalWarn implements Parcelable, Serializable {
    private String deviceName;
    private String signalName;
    private String desc;
    private int prior;

    /**
     * Android rebuilds instances through this field when unparcelling, and it hands each Parcel
     * straight to the Parcel constructor.
     */
    public static final Creator<LocalWarn> CREATOR = new Creator<LocalWarn>() {
        @Override
        public LocalWarn createFromParcel(Parcel source) {
            return new LocalWarn(source);
        }

        @Override
        public LocalWarn[] newArray(int size) {
            return new LocalWarn[size];
        }
    };

    public LocalWarn() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.signalName);
        dest.writeString(this.desc);
        dest.writeInt(prior);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a string written as null comes
     * back as null.
     */
    public LocalWarn(Parcel source) {
        this.deviceName = source.readString();
        this.signalName = source.readString();
        this.desc = source.readString();
        this.prior = source.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getPrior() {
        return prior;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPrior(int prior) {
        this.prior = prior;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    @Override
    public String toString() {
        return "Warn{" +
                "deviceName='" + deviceName + '\'' +
                ", signalName='" + signalName + '\'' +
                ", desc='" + desc + '\'' +
                ", prior=" + prior +
                '}';
    }
}
