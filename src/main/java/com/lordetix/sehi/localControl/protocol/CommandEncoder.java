/*
 * Encodes a write command into a buffer. The input map names a command type, and the matching
 * protocol item is looked up. The item's tagged values are flattened into per-index keys, then the
 * item converts, validates and encodes them. Single values, JSON arrays and JSON arrays of objects
 * are all expanded, and a count field referenced by repeating fields receives their element count.
 */
package com.lordetix.sehi.localControl.protocol;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandEncoder implements ProtocolEncoder {

  public Protocol protocol;

  public CommandEncoder(Protocol protocol) {
    this.protocol = protocol;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> beforeConverter(Map<String, Object> data, ProtocolItem command) {
    List<Field> cacheList = new ArrayList<>();
    for (Field field : command.getFields()) {

      if (field.getTag() == null) {
        // 没有通讯字段映射
        continue;
      }

      if (field.getRepeat() == -1 && field.getRepeatRef() == -1) {
        // 默认数据字段（j=0）
        // 若记录存在，表明此前的字段
        processGroupJsonData(data, cacheList, command);
        cacheList.clear();
        data.put(field.generateFieldKeyWithId(0), String.valueOf(data.get(field.getTag())));
      } else if (field.getRepeatGroup() != -1) {
        // 周期字段an-1和bn-2组成一组
        cacheList.add(field);
      } else {
        // A repeating field's value is read as a JSON array string: "[5,7]" adds index keys 0 and
        // 1 holding "5" and "7", and the referenced count field gets "2", or "0" when parsing
        // yields no array.
        String json = (String) data.get(field.getTag());
        JSONArray array = JSON.parseArray(json);
        if (array != null) {
          for (int i = 0; i < array.size(); i++) {
            data.put(field.generateFieldKeyWithId(i), String.valueOf(array.get(i)));
          }
        }
        if (field.getRepeatRef() != -1) {
          Field refField = getRepeatRefField(field.getRepeatRef(), command);
          if (refField != null) {
            data.put(refField.generateFieldKeyWithId(0), String.valueOf(array == null ? 0 : array.size()));
          }
        }
      }
    }
    // Flushes a group that runs to the last field, since no plain field followed to trigger it.
    processGroupJsonData(data, cacheList, command);
    return data;
  }

  /**
   * Returns the first field whose order equals the given number, or null when none matches.
   */
  private static Field getRepeatRefField(int fieldNo, ProtocolItem command) {
    for (Field field : command.getFields()) {
      if (field.getOrder() == fieldNo) {
        return field;
      }
    }
    return null;
  }

  private void processGroupJsonData(Map<String, Object> data, List<Field> cacheList, ProtocolItem command) {
    if (cacheList.isEmpty()) {
      return;
    }
    String tag = cacheList.get(0).getGroupTag();
    // The first cached field's tag and repeat stand for the whole group; a repeat of -1 means the
    // array's own length is used.
    int repeat = cacheList.get(0).getRepeat();
    JSONArray deviceArray = null;
    int size = 0;
    // With repeat 3 and an array of two objects, indices 0 and 1 come from the objects, index 2
    // from defaults, and size ends at 3. When the group tag is absent nothing is written and size
    // stays 0.
    if (data.get(tag) != null) {
      deviceArray = JSON.parseArray(String.valueOf(data.get(tag)));
      if (repeat == -1) {
        repeat = deviceArray.size();
      }
      // Entries beyond the array's length are filled with the fields' default values
      for (int i = 0; i < repeat; i++) {
        if (i < deviceArray.size()) {
          JSONObject object = (JSONObject) deviceArray.get(i);
          for (Field field : cacheList) {
            data.put(field.generateFieldKeyWithId(i), object.getString(field.getTag()));
          }
        } else {
          for (Field field : cacheList) {
            data.put(field.generateFieldKeyWithId(i), field.getDefaultValue());
          }
        }
        size++;
      }
    }
    if (cacheList.get(0).getRepeatRef() != -1) {
      Field repeatField = getRepeatRefField(cacheList.get(0).getRepeatRef(), command);
      if (repeatField != null) {
        data.put(repeatField.generateFieldKeyWithId(0), String.valueOf(size));
      }
    }

  }
  
  @SuppressWarnings("unchecked")
  @Override
  public ByteBuf encode(Map<String, Object> data) throws ProtocolException {
    ProtocolDefinition protocolDefinition;
    try {
      // A protocol that is not a ProtocolDefinition fails the cast, which is rethrown as a
      // ProtocolException.
      protocolDefinition = (ProtocolDefinition) protocol;
    } catch (ClassCastException e) {
      throw new ProtocolException("wrong protocol for BaseCommandParser.", e);
    }
    // The command type is read from the same map that carries the values to encode.
    String commandType = (String) data.get("commandType");
    if (commandType == null || commandType.equals("")) {
      throw new ProtocolException("commandType key should de set in context, but did not.");
    }

    ProtocolItem protocolItem = protocolDefinition.getCommands().get(commandType);
    if (protocolItem == null) {
      throw new ProtocolException("command type " + commandType + " not exists int protocol.");
    }

    if (!protocolItem.isWrite()) {
      throw new ProtocolException("command type " + commandType + " is not a write command.");
    }
    // Flattening must come before convert, since the converter reads the per-index keys;
    // validation runs on the converted map before encoding.
    Map<String, Object> writeData = (Map<String, Object>) beforeConverter(data, protocolItem);
    Map<String, Object> result = protocolItem.convert(writeData, true);

    protocolItem.validate(result);
    return protocolItem.encode(result);
  }

  @Override
  public Protocol getProtocol() {
    return this.protocol;
  }
}
