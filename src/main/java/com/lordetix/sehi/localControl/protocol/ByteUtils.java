/*
 * Static helpers that convert between byte arrays and hex strings, binary strings, integers, ASCII
 * text and bit fields, with a ByteOrder choosing the byte layout. Bit positions count from the
 * least significant bit of byte 0. For BIG_ENDIAN, the bit readers first reverse a copy through
 * reverseByte, so bit 0 becomes the low bit of the last byte. The integer and hex writers fill
 * bytes most significant first, then reverse the caller's array in place for the other order. The
 * only shared state is the HEX_DIGITS table.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class ByteUtils {

    /**
     * Lookup table indexed by a nibble value from 0 to 15, which makes bytesToHexString emit
     * uppercase digits.
     */
    public static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Renders the buffer's readable bytes as uppercase hex in buffer order; for example, bytes
     * 0x0A 0xFF give "0AFF".
     */
    public static String byteBufToHexString(ByteBuf byteBuf) {
        byte[] data = new byte[byteBuf.readableBytes()];
        // getBytes with an absolute index starting at the reader index copies the readable bytes. It
        // leaves the reader and writer indices unchanged.
        byteBuf.getBytes(byteBuf.readerIndex(), data);
        return bytesToHexString(data, ByteOrder.BIG_ENDIAN);
    }


    /**
     * Builds a '0'/'1' string from the highest bit position down to offset, so the leftmost
     * character is the most significant bit. Example: {0x01, 0x80} BIG_ENDIAN with offset 0
     * reverses the copy to {0x80, 0x01}; positions 15..8 read 0x01 and positions 7..0 read 0x80,
     * giving "0000000110000000". A larger offset drops that many low bits from the right end.
     */
    public static String bytesToByteString(final byte[] data, int offset, ByteOrder byteOrder) {
        // offset must name an existing bit, from 0 to data.length*8-1.
        if (offset < 0 || data.length * 8 <= offset)
            throw new IllegalArgumentException();
        StringBuilder byteBuilder = new StringBuilder();
        byte[] newData = data;
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            newData = reverseByte(data, 0, newData.length, false);
        }
        for (int i = newData.length * 8 - 1; i >= offset; i--) {
            byte b = newData[i / 8];
            int temp = i % 8;
            byteBuilder.append((b & (1 << temp)) >> temp);
        }
        return byteBuilder.toString();
    }

    /**
     * For LITTLE_ENDIAN the bytes are reversed in a copy first, so the string always starts with
     * the most significant byte and the caller's array is left unchanged.
     */
    public static String bytesToHexString(final byte[] data, ByteOrder byteOrder) {
        StringBuilder hexBuilder = new StringBuilder();
        byte[] newData = data;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            newData = reverseByte(data, 0, newData.length, false);
        }
        for (byte b : newData) {
            // The 0xff mask stops sign extension, so a negative byte such as 0xAB gives index 10
            // rather than a negative index.
            hexBuilder.append(HEX_DIGITS[(b & 0xff) >>> 4])
                    .append(HEX_DIGITS[b & 0x0f]);
        }
        return hexBuilder.toString();
    }

    /**
     * Reads bits begIndex (inclusive) to endIndex (exclusive) as an unsigned number whose bit 0 is
     * the bit at begIndex. Example: {0x12, 0x34} BIG_ENDIAN with range 4..8 reverses the copy to
     * {0x34, 0x12}; bits 4 to 7 of 0x34 are 1,1,0,0, giving 3.
     */
    public static int getBitRange(byte[] data, int begIndex, int endIndex, ByteOrder byteOrder) {

        // endIndex may equal the total bit count because it is exclusive.
        if (begIndex < 0 || endIndex <= begIndex || data.length * 8 < endIndex) {
            throw new IllegalArgumentException();
        }

        int ret = 0;
        int beg = begIndex;
        byte[] newData = data;

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            newData = reverseByte(data, 0, newData.length, false);
        }

        for (int i = 0; i < endIndex - begIndex; i++, beg++) {
            byte b = newData[beg / 8];
            int temp = beg % 8;
            ret |= (((b & (1 << temp)) >> temp) << i);
        }
        return ret;
    }

    /**
     * Uses the same range rules as getBitRange but returns the bits as a '0'/'1' string, starting
     * with the bit at endIndex-1; the {0x12, 0x34} BIG_ENDIAN range 4..8 gives "0011".
     */
    public static String getBitRangeStr(byte[] data, int begIndex, int endIndex, ByteOrder byteOrder) {

        if (begIndex < 0 || endIndex <= begIndex || data.length * 8 < endIndex) {
            throw new IllegalArgumentException();
        }

        StringBuilder byteBuilder = new StringBuilder();
        byte[] newData = data;

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            newData = reverseByte(data, 0, newData.length, false);
        }

        for (int index = endIndex - 1; index >= begIndex; index--) {
            byte b = newData[index / 8];
            int temp = index % 8;
            byteBuilder.append((b & (1 << temp)) >> temp);
        }
        return byteBuilder.toString();
    }

    /**
     * Returns the single bit at offset as 0 or 1. For BIG_ENDIAN, reverseBlockSize goes to
     * reverseByte, so bytes are reversed within blocks of that size, and 0 means one block of
     * data.length. Example: {0x01, 0x00} BIG_ENDIAN with block 0 becomes {0x00, 0x01}, so offset 0
     * reads 0 and offset 8 reads 1.
     */
    public static int getBitValue(byte[] data, int offset, ByteOrder byteOrder, int reverseBlockSize) {
        if (data.length * 8 <= offset)
            throw new IllegalArgumentException();
        int ret;
        byte[] newData = data;
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            newData = reverseByte(data, 0, reverseBlockSize, false);
        }
        byte b = newData[offset / 8];
        int temp = offset % 8;
        ret = ((b & (1 << temp)) >> temp);
        return ret;
    }

    /**
     * Reads up to four bytes from offset as a big-endian int, first reversing a copy for
     * LITTLE_ENDIAN. The first byte is not masked, so the result is signed and short reads are
     * sign-extended: {0xFF, 0x01} gives (-1 << 8) | 1 = -255. When more than four bytes remain,
     * only the first four are read.
     */
    @SuppressWarnings("ConstantConditions")
    public static int getInt(byte[] data, int offset, ByteOrder byteOrder) {
        int ret1, ret2, ret3, ret4;
        byte[] newData = data;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            newData = reverseByte(newData, offset, newData.length, false);
        }

        // Bytes past the end default to 0; the length checks below decide how many bytes take
        // part.
        ret1 = newData.length > offset ? newData[offset] : 0;
        ret2 = newData.length > offset + 1 ? newData[offset + 1] & 0xFF : 0;
        ret3 = newData.length > offset + 2 ? newData[offset + 2] & 0xFF : 0;
        ret4 = newData.length > offset + 3 ? newData[offset + 3] & 0xFF : 0;

        if (newData.length - offset == 1)
            return ret1;
        if (newData.length - offset == 2)
            return (ret1 << 8) | ret2;
        if (newData.length - offset == 3)
            return (ret1 << 16) | (ret2 << 8) | ret3;
        return (ret1 << 24) | (ret2 << 16) | (ret3 << 8) | ret4;
    }

    /**
     * Follows the same scheme as getInt for up to eight bytes. The first byte keeps its sign, so
     * short reads are sign-extended; for example, three bytes 0x80 0x00 0x00 give -128 << 16 =
     * -8388608.
     */
    @SuppressWarnings("ConstantConditions")
    public static long getLong(byte[] data, int offset, ByteOrder byteOrder) {
        long ret1, ret2, ret3, ret4, ret5, ret6, ret7, ret8;
        byte[] newData = data;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            newData = reverseByte(newData, offset, newData.length, false);
        }

        ret1 = newData.length > offset ? newData[offset] : 0;
        ret2 = newData.length > offset + 1 ? newData[offset + 1] & 0xFF : 0;
        ret3 = newData.length > offset + 2 ? newData[offset + 2] & 0xFF : 0;
        ret4 = newData.length > offset + 3 ? newData[offset + 3] & 0xFF : 0;
        ret5 = newData.length > offset + 4 ? newData[offset + 4] & 0xFF : 0;
        ret6 = newData.length > offset + 5 ? newData[offset + 5] & 0xFF : 0;
        ret7 = newData.length > offset + 6 ? newData[offset + 6] & 0xFF : 0;
        ret8 = newData.length > offset + 7 ? newData[offset + 7] & 0xFF : 0;

        if (newData.length - offset == 1)
            return ret1;
        if (newData.length - offset == 2)
            return (ret1 << 8) | ret2;
        if (newData.length - offset == 3)
            return (ret1 << 16) | (ret2 << 8) | ret3;
        if (newData.length - offset == 4)
            return (ret1 << 24) | (ret2 << 16) | (ret3 << 8) | ret4;
        if (newData.length - offset == 5)
            return (ret1 << 32) | (ret2 << 24) | (ret3 << 16) | (ret4 << 8) | ret5;
        if (newData.length - offset == 6)
            return (ret1 << 40) | (ret2 << 32) | (ret3 << 24) | (ret4 << 16) | (ret5 << 8) | ret6;
        if (newData.length - offset == 7)
            return (ret1 << 48) | (ret2 << 40) | (ret3 << 32) | (ret4 << 24) | (ret5 << 16) | (ret6 << 8) | ret7;
        // The terms are ORed together, so their order, with ret2 listed before ret1, does not
        // change the result.
        return (ret2 << 48) | (ret1 << 56) | (ret3 << 40) | (ret4 << 32) | (ret5 << 24) | (ret6 << 16) | (ret7 << 8) | ret8;
    }

    /**
     * Joins with delimiter every bit position from offset to the end whose bit equals flag (0 or
     * 1). Example: {0x05} LITTLE_ENDIAN, offset 0, ',' and flag 1 give "0,2"; if no bit matches,
     * the result is empty.
     */
    public static String getOneOrZeroBitPositions(byte[] data, int offset, char delimiter, int flag, ByteOrder byteOrder, int reverseBlockSize) {
        if ((flag != 1 && flag != 0) || data.length * 8 <= offset)
            throw new IllegalArgumentException();
        StringBuilder stringBuilder = new StringBuilder();
        byte[] newData = data;
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            newData = reverseByte(data, 0, reverseBlockSize, false);
        }
        for (; offset < newData.length * 8; offset++) {
            byte b = newData[offset / 8];
            int temp = offset % 8;
            if (((b & (1 << temp)) >> temp) == flag) {
                stringBuilder.append(offset).append(delimiter);
            }
        }
        // Drops the delimiter left after the last position.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == delimiter) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Unsigned counterpart of getInt: every byte is masked with 0xFF and the result is a long, so
     * {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295 rather than -1.
     */
    public static long getUInt(byte[] data, int offset, ByteOrder byteOrder) {
        long ret1, ret2, ret3, ret4;
        byte[] newData = data;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            newData = reverseByte(newData, offset, newData.length, false);
        }

        ret1 = newData.length > offset ? newData[offset] & 0xFF : 0;
        ret2 = newData.length > offset + 1 ? newData[offset + 1] & 0xFF : 0;
        ret3 = newData.length > offset + 2 ? newData[offset + 2] & 0xFF : 0;
        ret4 = newData.length > offset + 3 ? newData[offset + 3] & 0xFF : 0;

        if (newData.length - offset == 1)
            return ret1;
        if (newData.length - offset == 2)
            return (ret1 << 8) | ret2;
        if (newData.length - offset == 3)
            return (ret1 << 16) | (ret2 << 8) | ret3;
        return (ret2 << 16) | (ret1 << 24) | (ret3 << 8) | ret4;

    }

    /**
     * Parses hex digits two per byte, most significant first; for an odd-length string, the first
     * byte comes from the single leading digit. Example: "ABC" gives {0x0A, 0xBC} and "ABCD" gives
     * {0xAB, 0xCD}. Null or empty input returns null, and a non-hex character makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.length() == 0) {
            return null;
        }
        int offset = 1;
        byte[] bytes = new byte[(hexString.length() + 1) / 2];
        if (hexString.length() % 2 == 0) {
            offset++;
        }
        bytes[0] = (byte) Integer.parseInt(hexString.substring(0, offset), 16);
        while (offset < hexString.length()) {
            // (offset + 1) / 2 maps each pair's start to its byte: for even lengths, offsets 2 and
            // 4 map to bytes 1 and 2; for odd lengths, offsets 1 and 3 map to bytes 1 and 2.
            bytes[(offset + 1) / 2] = (byte) Integer.parseInt(hexString.substring(offset, offset + 2), 16);
            offset += 2;
        }
        return bytes;
    }

    /**
     * Demo that writes value 2 into bits 2..4 of two zeroed bytes in both layouts: the
     * little-endian call prints "0800" and the big-endian call prints "0008".
     */
    public static void main(String[] args) {
        byte[] bytes = new byte[2];
        setBitLERange(bytes, 2, 4, 2);
        System.out.println(bytesToHexString(bytes, ByteOrder.BIG_ENDIAN));

        byte[] bytes2 = new byte[2];
        setBitBERange(bytes2, 2, 4, 2);
        System.out.println(bytesToHexString(bytes2, ByteOrder.BIG_ENDIAN));
    }

    /**
     * Reverses each consecutive block of reverseBlockSize bytes from offset onward and leaves
     * earlier bytes as they are; a block size of 0 means data.length. With deep false it works on
     * a copy and returns that copy; with deep true it changes data itself and returns it. Example:
     * {1,2,3,4} with offset 0 and block 2 gives {2,1,4,3}.
     */
    public static byte[] reverseByte(byte[] data, int offset, int reverseBlockSize, boolean deep) {
        if (reverseBlockSize == 0)
            reverseBlockSize = data.length;
        // The bytes after offset must split into whole blocks, and a block needs at least two
        // bytes to swap.
        if ((data.length - offset) % reverseBlockSize != 0 || reverseBlockSize < 2)
            throw new IllegalArgumentException();
        if (!deep) {
            byte[] newData = new byte[data.length];
            System.arraycopy(data, 0, newData, 0, newData.length);
            data = newData;
        }
        for (int i = 0; i < (data.length - offset) / reverseBlockSize; i++) {
            for (int j = i * reverseBlockSize + offset, k = 0; j < (i * reverseBlockSize + reverseBlockSize / 2 + offset); j++, k++) {
                // r mirrors j inside block i: the k-th byte from the block start swaps with the
                // k-th byte from its end.
                int r = ((i + 1) * reverseBlockSize - 1 - k + offset);
                byte temp = data[j];
                data[j] = data[r];
                data[r] = temp;
            }
        }
        return data;
    }

    /**
     * Copies the string's ASCII bytes into data from index 0 and zero-fills the rest; text longer
     * than data is cut at data.length. Any character at or above 128 rejects the whole string
     * before data is touched.
     */
    public static void setAsciiString(byte[] data, String asciiString) {
        for (int i = 0; i < asciiString.length(); i++) {
            if (asciiString.charAt(i) >= 128) {
                throw new IllegalArgumentException();
            }
        }
        byte[] bs = asciiString.getBytes(Charset.forName("US-ASCII"));
        for (int i = 0; i < data.length; i++) {
            if (i < bs.length)
                data[i] = bs[i];
            else
                data[i] = 0;
        }
    }

    /**
     * Writes value into bits begIndex..endIndex-1, where bit 0 is the low bit of the last byte and
     * the low bits of value go to begIndex. Example: two zeroed bytes, range 4..12, value 0xAB:
     * the last byte's high nibble gets 0xB and the first byte's low nibble gets 0xA, giving {0x0A,
     * 0xB0}.
     */
    public static void setBitBERange(byte[] data, int begIndex, int endIndex, int value) {
        if (begIndex >= endIndex || begIndex < 0 || value < 0 || data == null) {
            throw new IllegalArgumentException();
        }
        // index1 and index2 locate the start byte and bit; index3 and index4 locate the byte
        // holding the end and the exclusive bit within it, with bytes counted back from the
        // array's end.
        int index1 = data.length - 1 - begIndex / 8;
        int index2 = begIndex % 8;
        int index3 = data.length - 1 - endIndex / 8;
        int index4 = endIndex % 8;
        // An end on a byte boundary moves to the next byte toward the array's end, filled up to
        // bit 8; for example, endIndex 8 in two bytes moves from byte 0 to byte 1.
        if (index4 == 0) {
            index3++;
            index4 = 8;
        }
        if (index1 == index3) {
            data[index3] = setBitRange(data[index3], index2, index4, value);
        } else {
            data[index1] = setBitRange(data[index1], index2, 8, value);
            for (int i = index1 - 1, j = 0; i > index3; i--, j++) {
                // The start byte already took 8 - index2 bits of value, so middle byte j takes the
                // next 8 bits.
                data[i] = setBitRange(data[i], 0, 8, value >> (8 - index2 + j * 8));
            }
            data[index3] = setBitRange(data[index3], 0, index4, value >> (((index1 - index3) * 8) - index2));
        }
    }

    /**
     * Little-endian twin of setBitBERange: bit 0 is the low bit of byte 0, and bytes are counted
     * from the front. Example: two zeroed bytes, range 2..4, value 2 sets bit 3, giving {0x08,
     * 0x00}.
     */
    public static void setBitLERange(byte[] data, int begIndex, int endIndex, int value) {

        if (begIndex >= endIndex || begIndex < 0 || value < 0 || data == null) {
            throw new IllegalArgumentException();
        }

        int index1 = begIndex / 8;
        int index2 = begIndex % 8;
        int index3 = endIndex / 8;
        int index4 = endIndex % 8;

        // An end on a byte boundary, such as endIndex 16, finishes at bit 8 of the previous byte
        // instead of reaching a byte past the range.
        if(index4 == 0){
            index3--;
            index4 = 8;
        }

        if (index3 == index1) {
            data[index1] = setBitRange(data[index1], index2, index4, value);
        } else {
            data[index1] = setBitRange(data[index1], index2, 8, value);
            for (int i = index1 + 1; i < index3; i++) {
                data[i] = setBitRange(data[i], 0, 8, value >> (8 - index2 + (i - index1 - 1) * 8));
            }
            // The shift skips the bits already written into earlier bytes, which number (index3 -
            // index1) * 8 - index2.
            data[index3] = setBitRange(data[index3], 0, index4, value >> (((index3 - index1) * 8) - index2));
        }

    }

    /**
     * Sets (flag 1) or clears (flag 0) the bit at offest, counted from the low bit of byte 0, with
     * no byte-order handling.
     */
    public static void setBitValue(byte[] data, int offest, int flag) {
        if ((flag != 1 && flag != 0) || data.length * 8 <= offest) {
            throw new IllegalArgumentException();
        }
        byte b = data[offest / 8];
        data[offest / 8] = (byte) (flag == 1 ? (b | (1 << (offest % 8))) : (b & ~(1 << (offest % 8))));
    }

    /**
     * Parses the hex string and copies it into data, right-aligned for BIG_ENDIAN and left-aligned
     * for LITTLE_ENDIAN; bytes outside the copied range keep their old values. Example: "0102"
     * into four zeroed bytes, BIG_ENDIAN to BIG_ENDIAN, gives {0,0,1,2}; with LITTLE_ENDIAN as the
     * final order, the whole array is then reversed in place to {2,1,0,0}.
     */
    public static void setHexString(byte[] data, String hexString, ByteOrder originByteOrder, ByteOrder finalByteOrder) {
        byte[] bytes = hexStringToBytes(hexString);
        if (ByteOrder.BIG_ENDIAN == originByteOrder) {
            // When the string yields more bytes than data holds, only its leading data.length
            // bytes are copied.
            System.arraycopy(bytes, 0, data, Math.max(data.length - bytes.length, 0), Math.min(data.length, bytes.length));
        } else {
            System.arraycopy(bytes, 0, data, 0, Math.min(data.length, bytes.length));
        }
        if (finalByteOrder != originByteOrder) {
            reverseByte(data, 0, data.length, true);
        }
    }

    /**
     * Writes the low data.length bytes of intValue (at most four) most significant first, then
     * reverses the whole array in place for LITTLE_ENDIAN. Example: 0x01020304 into three bytes
     * gives {0x02, 0x03, 0x04}, or {0x04, 0x03, 0x02} for LITTLE_ENDIAN. Bytes past index 3 are
     * not written.
     */
    public static void setIntValue(byte[] data, int intValue, ByteOrder byteOrder) {
        if (data.length >= 4) {
            data[0] = (byte) (intValue >>> 24);
            data[1] = (byte) (intValue >>> 16);
            data[2] = (byte) (intValue >>> 8);
            data[3] = (byte) (intValue);
        } else if (data.length == 3) {
            data[0] = (byte) (intValue >>> 16);
            data[1] = (byte) (intValue >>> 8);
            data[2] = (byte) (intValue);
        } else if (data.length == 2) {
            data[0] = (byte) (intValue >>> 8);
            data[1] = (byte) (intValue);
        } else if (data.length == 1) {
            data[0] = (byte) (intValue);
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            reverseByte(data, 0, data.length, true);
        }
    }

    /**
     * Works like setIntValue for up to eight bytes; for example, 0x0102030405 into five bytes
     * gives {1,2,3,4,5}.
     */
    public static void setLongValue(byte[] data, long longValue, ByteOrder byteOrder) {
        if (data.length >= 8) {
            data[0] = (byte) (longValue >>> 56);
            data[1] = (byte) (longValue >>> 48);
            data[2] = (byte) (longValue >>> 40);
            data[3] = (byte) (longValue >>> 32);
            data[4] = (byte) (longValue >>> 24);
            data[5] = (byte) (longValue >>> 16);
            data[6] = (byte) (longValue >>> 8);
            data[7] = (byte) (longValue);
        } else if (data.length == 7) {
            data[0] = (byte) (longValue >>> 48);
            data[1] = (byte) (longValue >>> 40);
            data[2] = (byte) (longValue >>> 32);
            data[3] = (byte) (longValue >>> 24);
            data[4] = (byte) (longValue >>> 16);
            data[5] = (byte) (longValue >>> 8);
            data[6] = (byte) (longValue);
        } else if (data.length == 6) {
            data[0] = (byte) (longValue >>> 40);
            data[1] = (byte) (longValue >>> 32);
            data[2] = (byte) (longValue >>> 24);
            data[3] = (byte) (longValue >>> 16);
            data[4] = (byte) (longValue >>> 8);
            data[5] = (byte) (longValue);
        } else if (data.length == 5) {
            data[0] = (byte) (longValue >>> 32);
            data[1] = (byte) (longValue >>> 24);
            data[2] = (byte) (longValue >>> 16);
            data[3] = (byte) (longValue >>> 8);
            data[4] = (byte) (longValue);
        } else if (data.length == 4) {
            data[0] = (byte) (longValue >>> 24);
            data[1] = (byte) (longValue >>> 16);
            data[2] = (byte) (longValue >>> 8);
            data[3] = (byte) (longValue);
        } else if (data.length == 3) {
            data[0] = (byte) (longValue >>> 16);
            data[1] = (byte) (longValue >>> 8);
            data[2] = (byte) (longValue);
        } else if (data.length == 2) {
            data[0] = (byte) (longValue >>> 8);
            data[1] = (byte) (longValue);
        } else if (data.length == 1) {
            data[0] = (byte) (longValue);
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            reverseByte(data, 0, data.length, true);
        }
    }

    /**
     * Returns origin in lowercase hex, left-padded with zeros to fixLength digits. The loop finds
     * the digit count i whose range contains origin: 0x1F with fixLength 4 matches i = 2 and
     * yields "001f", and origin 0 yields "0000". A value needing more than fixLength digits
     * throws.
     */
    public static String toFixLengthHexString(int origin, int fixLength) {
        if (origin > Math.pow(2, fixLength * 4) - 1 || fixLength <= 0) {
            throw new RuntimeException("length should not be negative and origin should not bigger than Math.pow(2, length*4) - 1");
        }
        int zeroCount = 0;
        for (int i = 1; i <= fixLength; i++) {
            if (origin <= Math.pow(2, i * 4) - 1 && origin >= Math.pow(2, (i - 1) * 4) - 1) {
                zeroCount = fixLength - i;
                break;
            }
        }
        StringBuilder zeroBuilder = new StringBuilder();
        for (int i = 0; i < zeroCount; i++) {
            zeroBuilder.append("0");
        }
        return zeroBuilder.append(Integer.toHexString(origin)).toString();
    }

    /**
     * Decimal counterpart of toFixLengthHexString: 42 with fixLength 5 matches i = 2 and yields
     * "00042".
     */
    public static String toFixLengthIntString(int origin, int fixLength) {
        if (origin > Math.pow(10, fixLength) - 1 || fixLength <= 0) {
            throw new RuntimeException("length should not be negative and origin should not bigger than Math.pow(10, length) - 1");
        }
        int zeroCount = 0;
        for (int i = 1; i <= fixLength; i++) {
            if (origin <= Math.pow(10, i) - 1 && origin >= Math.pow(10, (i - 1)) - 1) {
                zeroCount = fixLength - i;
                break;
            }
        }
        StringBuilder zeroBuilder = new StringBuilder();
        for (int i = 0; i < zeroCount; i++) {
            zeroBuilder.append("0");
        }
        return zeroBuilder.append(origin).toString();
    }

    /**
     * Decodes each byte as US-ASCII and does not trim the zero padding that setAsciiString writes.
     */
    public static String asciiByteToString(byte[] data) {
        return new String(data, Charset.forName("US-ASCII"));
    }

    /**
     * Copies the low (endIndex - begIndex) bits of value into bits begIndex..endIndex-1 of origin,
     * setting or clearing each one and leaving other bits as they were; for example, origin 0 with
     * range 2..4 and value 2 gives 0x08.
     */
    private static byte setBitRange(byte origin, int begIndex, int endIndex, int value) {
        for (int i = begIndex; i < endIndex; i++) {
            origin = (byte) (((1 << (i - begIndex)) & value) != 0 ? origin | (1 << i) : origin & ~(1 << i));
        }
        return origin;
    }


}
