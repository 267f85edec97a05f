/*
 * Request item that pairs a block id, value and type with a process id. It has setters only, and
 * its unannotated fields are keyed by their exact names when serialized reflectively.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

public class BlockDetails {

    private int BlockId;
    private String BlockValue;
    private String BlockType;
    private int ProcessId;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setBlockId(int blockId) {
        BlockId = blockId;
    }

    public void setBlockValue(String blockValue) {
        BlockValue = blockValue;
    }

    public void setBlockType(String blockType) {
        BlockType = blockType;
    }

}
