/*
 * Holds fixed one- or two-byte frame header sequences; only MARKER_A is declared final.
 */
package com.lordetix.sehi.localControl.protocol;

/**
 * 帧头格式
 */
public class FrameMarkers {

    public static final byte MARKER_A[] = {(byte) 0xFF, 0x55};

    public static byte MARKER_B[] = {(byte) 0xE4, 0x1B};
    public static byte MARKER_C[] = {0x1B, (byte) 0xE4};

    public static byte MARKER_D[] = {(byte) 0xFE, 0x55};

    public static byte MARKER_E[] = {(byte) 0xAE};

}
