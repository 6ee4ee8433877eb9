/*
 * Wraps a CRC command so it can rewrite the two type bytes of an already built frame.
 * modifyCommandType overwrites bytes 4–5 with the new type in little-endian order, drops the last
 * four bytes, and appends a fresh CRC and the trailer marker. It returns the old type as hex.
 * encode uses it to swap type 0001 for the caller's realCommandType, and process turns a frame
 * into a 0000 response.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.nio.ByteOrder;
import java.util.Map;

public class UpgradeAckHandler extends ForwardingCommand<CrcCommand> {

  /**
   * 修改命令类型并重新计算Crc16
   * @param byteBuf 命令的ByteBuf
   * @param cmd 命令款型
   * @param byteOrder crc校验码的字节序
   * @return String 旧命令的类型
   */
  private static String modifyCommandType(ByteBuf byteBuf,String cmd,ByteOrder byteOrder){
    //修改命令类型
    byte[] bytes = {byteBuf.getByte(4),byteBuf.getByte(5)};
    // 原来的命令类型(低字节在前)
    String nowCmdType = ByteUtils.bytesToHexString(bytes, ByteOrder.LITTLE_ENDIAN);
    //写入新的命令类型 小端序
    byte[] s = new byte[2];
    /* s变成了小端序 */
    ByteUtils.setHexString(s, cmd, ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN);
    byteBuf.setByte(4,s[0]);
    byteBuf.setByte(5,s[1]);
    //删除旧的crc校验码
    int index = byteBuf.writerIndex();
    // The frame must already end in the CRC and trailer, four bytes in all. They are cut off, and
    // the CRC is recomputed over the rest.
    byteBuf.writerIndex(index - 4);
    //重新计算crc
    byte[] crc = new byte[2];
    ByteUtils.setIntValue(crc,Crc16Utils.getCrc16(byteBuf,0),byteOrder);
    byteBuf.writeBytes(crc);

    // 添加结束标识
    byteBuf.writeBytes(FrameMarkers.MARKER_C);
    return nowCmdType;
  }


  @Override 
  public ByteBuf encode(Map<String, Object> commandParams) throws ProtocolException {
    ByteBuf byteBuf = super.encode(commandParams);
    // 款型为0001时改为实际的命令类型
    if(type().equals("0001")){
      modifyCommandType(byteBuf, (String) commandParams.get("realCommandType"),
                                                                    ByteOrder.BIG_ENDIAN);
    }
    return byteBuf;
  }

  public UpgradeAckHandler(CrcCommand crcCommand) {
    super(crcCommand);
  }

  /**
   * 将命令类型改为0000，返回原命令类型
   */
  public static String process(ByteBuf byteBuf){
        // 变成响应命令 0000
        return modifyCommandType(byteBuf,"0000",ByteOrder.BIG_ENDIAN);
  }
}
