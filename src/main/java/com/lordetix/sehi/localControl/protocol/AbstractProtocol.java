/*
 * Holds a protocol's command table and derives lookups from it. The constructor first copies the
 * commands of the loaded lower version, then calls the subclass's load, so this version's
 * definitions replace entries with the same key. getReadTags and getWriteTags build a map from
 * each field tag to the command that carries it on their first call, then return read-only views
 * of it. resolveCommand lets a subclass reuse an equal command object already held by any loaded
 * protocol with the same id.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProtocol<T> extends BaseProtocol implements ProtocolDefinition {

    /**
     * CommandParser.decode looks commands up here by command type. The constructor and load fill
     * it, and outside code sees it only as a read-only view.
     */
    public Map<String, ProtocolItem> commands = new HashMap<>();

    /**
     * Null until the first getReadTags call builds it. After that the cached map is returned, even
     * if commands has changed since.
     */
    public Map<String, ProtocolItem> readTags;

    public Map<String, ProtocolItem> writeTags;

    public List<String> queryCommands;
    
    /**
     * 在已加载的同ID协议中查找与该命令相等的命令
     * 存在就取已有的命令
     */
    public ProtocolItem resolveCommand(ProtocolItem command) {
        // Scans every loaded protocol with this id, in the order ProtocolManager returns them, and
        // returns the first equal command it finds. With no match, the argument itself is
        // returned.
        String id = getProtocolId();
        List<Protocol> protocols = ProtocolManager.getProtocol(id);
        for (Protocol protocol : protocols) {
            ProtocolDefinition protocolDefinition = (ProtocolDefinition) protocol;
            Map<String, ProtocolItem> commands = protocolDefinition.getCommands();
            for (ProtocolItem value : commands.values()) {
                if (value.equals(command)) {
                    return value;
                }
            }
        }
        return command;
    }

    @Override
    public synchronized Map<String, ProtocolItem> getReadTags() {
        if (readTags == null) {
            readTags = new HashMap<>();
        } else {
            return Collections.unmodifiableMap(readTags);
        }
        // When two read commands carry the same tag, the one met first in HashMap iteration keeps
        // it and later ones are skipped.
        for (ProtocolItem cmd : commands.values()) {
            if (cmd.isRead()) {
                for (Field field : cmd.getFields()) {
                    String tag = field.getTag();
                    if (tag != null) {
                        if (readTags.containsKey(tag)) {
                            // 全部读命令中tag不能有重复
                            String message = "tag in all read command should not be repeated, " +
                                    "tag: " + tag;
                        } else {
                            readTags.put(tag, cmd);
                        }
                    }
                }
            }
        }
        return Collections.unmodifiableMap(readTags);
    }

    @Override
    public synchronized Map<String, ProtocolItem> getWriteTags() {
        if (writeTags == null) {
            writeTags = new HashMap<>();
        } else {
            return Collections.unmodifiableMap(writeTags);
        }
        for (ProtocolItem cmd : commands.values()) {
            if (cmd.isWrite()) {
                for (Field field : cmd.getFields()) {
                    String tag = field.getTag();
                    if (tag != null) {
                        if (writeTags.containsKey(tag)) {
                            // 全部写命令中标签不能有重复
                            String message = "tag in all write command should not be repeated, " +
                                    "tag: " + tag;
                        } else {
                            writeTags.put(tag, cmd);
                        }
                    }
                }
            }
        }
        return Collections.unmodifiableMap(writeTags);
    }

    public AbstractProtocol(String id, int version, T protocolObj) throws ProtocolException {
        super(id, version);
        ProtocolDefinition previousVersion;
        // For version 0, previousVersion is this object, whose command map is still empty here, so
        // the copy adds nothing.
        if (version == 0) {
            previousVersion = this;
        } else {
            Protocol protocol = ProtocolManager.getProtocolLTVersion(id, this.getVersion());
            previousVersion = (AbstractProtocol<?>) protocol;
        }
        // 增加向前兼容
        commands.putAll(previousVersion.getCommands());
        // 优先加载该版本协议定义，即优先级更高
        load(protocolObj);
    }

    /**
     * 设备通讯协议具体实现者需要实现的方法
     */
    public abstract void load(T protocolObj) throws ProtocolException;

    @Override
    public Map<String, ProtocolItem> getCommands() {
        return Collections.unmodifiableMap(commands);
    }

    @Override
    public List<String> getQueryCommand() {
        return Collections.unmodifiableList(queryCommands);
    }

}
