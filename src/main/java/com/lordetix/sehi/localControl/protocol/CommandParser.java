/*
 * Decodes an incoming frame into a map of field values for the read command the frame names.
 * decode resolves the command type from the bytes and checks that it exists and is readable. The
 * command then validates, decodes and converts the bytes, and afterConvert adds each tagged field
 * under its tag. A JSON string of all tags is stored under "tags-" plus the command type. Fields
 * with a repeat count become arrays, and runs of grouped fields become arrays of objects.
 */
package com.lordetix.sehi.localControl.protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.netty.buffer.ByteBuf;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandParser implements Decoder {

  public Protocol protocol;

  public CommandParser(Protocol protocol) {
    this.protocol = protocol;
  }

  /**
   * 程序中使用tags字段，而非key字段，因此使用tag替代field中key
   *
   * @param row 该命令的解析结果
   * @param cmd 具体哪一个解析命令
   */
  private Map<String, Object> afterConvert(Map<String, Object> row, ProtocolItem cmd) {
    // Collects grouped fields until the next single-valued field or the end of the list. Fields of
    // different groups with no single field between them end up in one batch under the first
    // field's group tag.
    List<Field> groupFields = new ArrayList<>();
    JSONObject json = new JSONObject();
    //遍历所有字段，取有tag标签的字段
    for (Field field : cmd.getFields()) {
      if (field.getTag() == null) {
        //没设置标签不处理
        continue;
      }
      /*
       * 当前字段不重复，而且当前字段的重复ref为-1(无引用)
       */
      if (field.getRepeat() == -1 && field.getRepeatRef() == -1) {
        //解析json 对象将返回的内容放进去
        extractGroupJsonData(row, groupFields, json, cmd);
        // Clearing after the flush keeps a finished group from being written again by the final
        // extractGroupJsonData call.
        groupFields.clear();
        //字段取 存 tag-返回结果
        json.put(field.getTag(), row.get(field.generateFieldKeyWithId(0)));
        //replace the [key]
        row.put(field.getTag(), row.get(field.generateFieldKeyWithId(0)));
      }
      /* 当前字段属于分组 */
      else if (field.getRepeatGroup() != -1) {
        //有repeat group, 稍作处理
        groupFields.add(field);
      }
      /* 当前字段不属于分组，按重复次数取值 */
      else {
        // A repeat reference, when set, wins over the fixed repeat. For example, a field whose
        // referenced count field decoded as "3" yields an array of the values stored under ids 0,
        // 1 and 2.
        int times = field.getRepeatRef() != -1 ? getRepeatRefValue(field.getRepeatRef(), row, cmd) :
            field.getRepeat();
        
        JSONArray array = new JSONArray();
        for (int i = 0; i < times; i++) {
          array.add(row.get(field.generateFieldKeyWithId(i)));
        }
        json.put(field.getTag(), array);
      }
    }
    /* 把分组字段信息存到 json */
    extractGroupJsonData(row, groupFields, json, cmd);
    /*k: tags+commandType */
    row.put("tags" + "-" + row.get("commandType"), json.toJSONString());
    return row;
  }

  /**
   * 从数组中解析处理要返回的字段
   *
   * @param row 原始的需要返回的数据集合
   * @param groupFields 需要返回的分组数据
   * @param json 存储字段与返回内容
   * @param cmd 具体哪一个解析命令
   */
  private void extractGroupJsonData(Map<String, Object> row, List<Field> groupFields,
      JSONObject json, ProtocolItem cmd) {
    if (groupFields.isEmpty()) {
      return;
    }
    int times;
    Field repeatField;
    //有引用时，以被引用字段的值作为重复次数
    if (groupFields.get(0).getRepeatRef() != -1
        && (repeatField = getRepeatRefField(groupFields.get(0).getRepeatRef(), cmd)) != null) {
      // Every field of the batch uses the first field's count, and getInteger turns a missing or
      // non-numeric count into 0, giving an empty array. For example, count 2 with fields a and b
      // gives [{a:a0,b:b0},{a:a1,b:b1}].
      times = getInteger(row.get(repeatField.generateFieldKeyWithId(0)));
    } else {
      times = groupFields.get(0).getRepeat() != -1 ? groupFields.get(0).getRepeat() : 0;
    }
    //构建json表示
    //将分组数据拼装成如：[{tag1:v, tag2:v}, ...]的形式存到json
    JSONArray groups = new JSONArray();
    for (int i = 0; i < times; i++) {
      JSONObject group = new JSONObject();
      for (Field field : groupFields) {
        group.put(field.getTag(), row.get(field.generateFieldKeyWithId(i)));
      }
      groups.add(group);
    }
    json.put(groupFields.get(0).getGroupTag(), groups);
  }

  /**
   * 按order查找被引用的字段
   **/
  private Field getRepeatRefField(int order, ProtocolItem cmd) {
    for (Field field : cmd.getFields()) {
      if (field.getOrder() == order) {
        return field;
      }
    }
    return null;
  }

  /**
   * 取被引用字段的值作为重复次数
   **/
  private int getRepeatRefValue(int order, Map<String, Object> row, ProtocolItem cmd) {
    Field repeatField = getRepeatRefField(order, cmd);
    if (repeatField == null) {
      return 0;
    }
    Object s = row.get(repeatField.generateFieldKeyWithId(0));
    // A null value gives 0, but a non-numeric value here throws NumberFormatException rather than
    // becoming 0.
    return s != null ? Integer.parseInt(s.toString()) : 0;
  }

  /**
   * 解析协议字节流
   */
  @Override
  public Map<String, Object> decode(ByteBuf m) throws ProtocolException {
    ProtocolDefinition configurableProtocol;
    try {
      configurableProtocol = ((ProtocolDefinition) protocol);
    } catch (ClassCastException e) {
      throw new ProtocolException("wrong protocol for BaseCommandParser.", e);
    }
    String commandType = ProtocolDispatcher.getCommandType(m);
    // An unknown type drains every readable byte into the exception's hex dump, so the buffer is
    // consumed on this path.
    if (commandType == null
        || configurableProtocol.getCommands().get(commandType) == null) {
      byte[] bytes = new byte[m.readableBytes()];
      m.readBytes(bytes);
      throw new ProtocolException(
              "command type " + commandType + " not exists int protocol. bytes--->" +
            ByteUtils.bytesToHexString(bytes,ByteOrder.BIG_ENDIAN));
    }
    //readCommand and validate
    ProtocolItem cmd = configurableProtocol.getCommands().get(commandType);

    if (!cmd.isRead()) {
      byte[] bytes = new byte[m.readableBytes()];
      m.readBytes(bytes);
      throw new ProtocolException("command type " + commandType
              + " is not a read command. bytes--->" + 
              ByteUtils.bytesToHexString(bytes,ByteOrder.BIG_ENDIAN));
    }
    cmd.validate(m);

    // 将网络字节流解码为字段原始数据，上面只是校验了数据完整性
    Map<String, Object> row = cmd.decode(m);
    // Conversion runs before afterConvert, so the tagged entries hold converted values.
    row = afterConvert(cmd.convert(row, Boolean.FALSE), cmd);
    return row;
  }

  /**
   * String.valueOf(value) 将各种类型转换为对应的字符串
   **/
  private int getInteger(Object value) {
    try {
      return Integer.parseInt(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }


  @Override
  public Protocol getProtocol() {
    return protocol;
  }

}
