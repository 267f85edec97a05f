/*
 * Request body for number generation. It carries process, template and count settings plus lists
 * of DependentDetails and BlockDetails items, on top of whatever BaseRequest holds.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class GenerateNumberRequest extends BaseRequest {
    /**
     * The int fields default to 0, so a setter that is never called sends 0 (for example,
     * ObjectCount 0) rather than omitting the key.
     */
    private int ProcessId;
    private int ObjectCount;
    private int TemplateId;
    /**
     * An int used as a switch, not a boolean; the value is passed through unchanged.
     */
    private int ConsiderUnusedNumber;
    /**
     * Both lists stay null until set. The list reference is stored as given, so later changes to
     * that list show up here.
     */
    private List<DependentDetails> DependentDetails;
    private List<BlockDetails> BlockDetails;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setTemplateId(int templateId) {
        TemplateId = templateId;
    }

    public void setBlockDetails(List<BlockDetails> blockDetails) {
        BlockDetails = blockDetails;
    }

    public void setDependentDetails(List<DependentDetails> dependentDetails) {
        DependentDetails = dependentDetails;
    }

    public void setObjectCount(int objectCount) {
        ObjectCount = objectCount;
    }

    public void setConsiderUnusedNumber(int considerUnusedNumber) {
        ConsiderUnusedNumber = considerUnusedNumber;
    }
}
