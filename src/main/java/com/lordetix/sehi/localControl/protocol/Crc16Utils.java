/*
 * Computes a CRC-16 with the reflected polynomial 0xA001, initial value 0xFFFF and no final XOR,
 * as in CRC-16/MODBUS, over the bytes from a start index to the end of a ByteBuf, byte array or
 * file.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Crc16Utils {
    public static int  getCrc16(ByteBuf byteBuf, int start){
        byte[] bytesCrc = new byte[byteBuf.readableBytes()];
        // Reads by absolute index: copies readableBytes() bytes starting at index 0 and leaves the
        // reader index unchanged.
        byteBuf.getBytes(0, bytesCrc);
        return getCrc16(bytesCrc, start);
    }

    public static int  getCrc16(byte[] byteCrc, int start) {
        // The result stays within 0..0xFFFF because the register starts at 16 bits and only shifts
        // right; if start is at or past the end, no byte is processed and 0xFFFF is returned.
        int crc = 0xFFFF;
        for(int i = start; i < byteCrc.length; i++) {
            crc ^= (byteCrc[i] & 0xFF);
            for(int j = 0; j < 8; j++) {
                if((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc;
    }

    public static int getCrc16(RandomAccessFile file, int start) throws IOException {
        int crc = 0xFFFF;
        file.seek(start);
        int b;
        while ((b = file.read()) != -1) {
            // read() yields 0..255, or -1 at end of file; the cast and mask leave a data byte's
            // value unchanged.
            crc ^= ((byte)b & 0xFF);
            for(int j = 0; j < 8; j++) {
                if((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc;
    }


}
