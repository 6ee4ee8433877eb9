/*
 * Builds the command object for a declaration by protocol id. "osim" gets an XOR-checked command,
 * "osim-upgrade" gets a CRC-checked one wrapped in UpgradeAckHandler, and any other id gets null.
 */
package com.lordetix.sehi.localControl.protocol;

/**
 * 默认的命令工厂，对osim|osim-upgrade 协议有效
 */
public class DefaultCommandFactory implements CommandFactory {

  @Override
  public ProtocolItem getCommand(ProtocolDefinition protocol,
      CommandMeta cmdDecl) {
    switch (protocol.getProtocolId()) {
      case "osim": {
        return new XorCommand(cmdDecl.getType(),
                cmdDecl.getComment(),
                cmdDecl.getFields(), protocol, cmdDecl.getOp(), cmdDecl.getPriority(),
                cmdDecl.getReadReturn(),
                cmdDecl.getAttach());
      }
      case "osim-upgrade": {
        return new UpgradeAckHandler( 
          new CrcCommand( cmdDecl.getType(),
                        cmdDecl.getComment(),
                        cmdDecl.getFields(), protocol, cmdDecl.getOp(), cmdDecl.getPriority(),
                        cmdDecl.getAttach()) 
                      );
      }
      default: {
        return null;
      }
    }
  }

  @Override
  public String[] forProtocols() {
    return new String[]{"osim", "osim-upgrade"};
  }
}
