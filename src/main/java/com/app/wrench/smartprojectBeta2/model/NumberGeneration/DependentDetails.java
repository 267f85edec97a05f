/*
 * Request item that ties a block id and order id to a transaction type code within a process. It
 * has setters only, and its unannotated fields serialize under their exact names.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

public class DependentDetails {
    private int OrderId;
    private int BlockId;
    private String TransTypeCode;
    private int ProcessId;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setBlockId(int blockId) {
        BlockId = blockId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public void setTransTypeCode(String transTypeCode) {
        TransTypeCode = transTypeCode;
    }
}
