package upgrade;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the blocks of a DSP firmware image that DspUpgradeModel locates.
 */
public class DspUpgradeParser {

    private DspUpgradeParser() {
    }

    /**
     * One byte per address, in the order given. The file position is left at the byte after the
     * last address read.
     */
    public static byte[] readFileToBytesByAddrs(RandomAccessFile file, int[] addrs) throws IOException {
        byte[] bytes = new byte[addrs.length];
        for (int i = 0; i < addrs.length; i++) {
            file.seek(addrs[i]);
            int b = file.read();
            if (b < 0) {
                throw new IOException("upgrade file ends before address " + addrs[i]);
            }
            bytes[i] = (byte) b;
        }
        return bytes;
    }
}
