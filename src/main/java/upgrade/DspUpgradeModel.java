package upgrade;

/**
 * Layout of a DSP firmware image. The head of the file carries three blocks that go to the device
 * apart from the program: the start block (sent with command 1000), the CRC16 of the program area
 * (little-endian, checked before the finish command) and the finish block (sent with E000). The
 * program area runs from dataStartAddr to the end of the file and goes out in 0001 packets.
 */
public class DspUpgradeModel {

    /**
     * The image head: bytes 0-7 start block, 8-9 program CRC, 10-15 finish block, program from 16.
     */
    public static final DspUpgradeModel DEFAULT = new DspUpgradeModel(16,
            range(0, 8), range(8, 2), range(10, 6));

    private final int dataStartAddr;
    private final int[] sendStartAddrs;
    private final int[] checkCrcAddrs;
    private final int[] sendFinishAddrs;

    public DspUpgradeModel(int dataStartAddr, int[] sendStartAddrs, int[] checkCrcAddrs, int[] sendFinishAddrs) {
        this.dataStartAddr = dataStartAddr;
        this.sendStartAddrs = sendStartAddrs;
        this.checkCrcAddrs = checkCrcAddrs;
        this.sendFinishAddrs = sendFinishAddrs;
    }

    private static int[] range(int start, int length) {
        int[] addrs = new int[length];
        for (int i = 0; i < length; i++) {
            addrs[i] = start + i;
        }
        return addrs;
    }

    public int getDataStartAddr() {
        return dataStartAddr;
    }

    public int[] getSendStartAddrs() {
        return sendStartAddrs;
    }

    public int[] getCheckCrcAddrs() {
        return checkCrcAddrs;
    }

    public int[] getSendFinishAddrs() {
        return sendFinishAddrs;
    }
}
