/*
 * Holds one task record as a flat set of values that Gson maps to and from JSON, using the key
 * named in each @SerializedName annotation, with one plain getter and setter per field and no
 * logic between them. Every field except ProcessId is a String. Dates, costs, quantities,
 * percentages and yes/no flags therefore pass through as unparsed, unchecked text, and any
 * conversion is left to the code that reads them. The implicit no-argument constructor leaves
 * every field null, so a key missing from the JSON stays null after parsing, and Gson's default
 * settings leave null fields out when writing JSON. Calls can come in any order, because no field
 * depends on another.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies the no-argument one. Adding only a constructor with
 * parameters would remove it and change how Gson has to create instances.
 */
public class TaskDetails {

    /**
     * ProcessId is the only non-String field here. Gson reads a JSON number into it, and a JSON
     * null or an absent key leaves it null. A value such as 2.5 or "abc" makes parsing fail rather
     * than being kept as text.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("TaskName")
    @Expose
    private String TaskName = null;
    /**
     * Held as a String, while TaskDetailsRequest in this package types its GeneologyKey as an
     * Integer. If a value is copied between them it must be converted; for example,
     * Integer.valueOf("42") gives 42, and a non-numeric string throws NumberFormatException.
     */
    @SerializedName("GenoKey")
    @Expose
    private String GenoKey = null;
    @SerializedName("TaskCode")
    @Expose
    private String TaskCode = null;
    /**
     * This is a String here but an Integer in TaskOperationParameters under the same JSON key.
     * When written, the text "3" goes out as the JSON string "3", while the Integer 3 goes out as
     * the bare number 3.
     */
    @SerializedName("TaskRevisionNumber")
    @Expose
    private String TaskRevisionNumber = null;
    @SerializedName("Remarks")
    @Expose
    private String Remarks = null;
    @SerializedName("WorkflowTeamId")
    @Expose
    private String WorkflowTeamId = null;
    /**
     * No unit or number format is enforced. If the JSON sends a number such as 10, Gson's String
     * handling stores the text "10"; any other text is kept exactly as received.
     */
    @SerializedName("BudgetedDuration")
    @Expose
    private String BudgetedDuration = null;
    @SerializedName("CheckListId")
    @Expose
    private String CheckListId = null;
    @SerializedName("SystemId")
    @Expose
    private String SystemId = null;
    @SerializedName("AreaCodeId")
    @Expose
    private String AreaCodeId = null;
    @SerializedName("Priority")
    @Expose
    private String Priority = null;
    /**
     * This flag is kept as text, so code testing it must compare strings instead of reading a
     * boolean. A JSON true arrives as "true", and an absent key leaves null, so calling equals on
     * the field itself throws for a missing flag.
     */
    @SerializedName("IsMilestone")
    @Expose
    private String IsMilestone = null;
    @SerializedName("IsCustomerSchedule")
    @Expose
    private String IsCustomerSchedule = null;
    /**
     * A weighting stored as text. Nothing here checks that weightages across tasks add up to any
     * total, and no numeric range is applied.
     */
    @SerializedName("CustomerWeightage")
    @Expose
    private String CustomerWeightage = null;
    /**
     * The cost is kept as text, so no rounding happens on the way through. Arithmetic needs
     * parsing first; for example, new BigDecimal("1250.50") gives exactly 1250.50, while a blank
     * or null value fails to parse.
     */
    @SerializedName("BudgetedCost")
    @Expose
    private String BudgetedCost = null;
    /**
     * This is the first of ten start/finish date fields that run through ActualFinishDate, all
     * plain strings. No date format is checked or normalised, so whoever parses them must know the
     * format the JSON uses. Comparing them as strings matches date order only if that format sorts
     * lexically.
     */
    @SerializedName("ForecastStartDate")
    @Expose
    private String ForecastStartDate = null;
    @SerializedName("ForecastFinishDate")
    @Expose
    private String ForecastFinishDate = null;
    @SerializedName("InternalStartDate")
    @Expose
    private String InternalStartDate = null;
    @SerializedName("InternalFinishDate")
    @Expose
    private String InternalFinishDate = null;
    /**
     * Plan, forecast, internal and constraint dates are stored independently. Setting one never
     * updates or checks another, so a plan finish earlier than the plan start is kept as given.
     */
    @SerializedName("PlanStartDate")
    @Expose
    private String PlanStartDate = null;
    @SerializedName("PlanFinishDate")
    @Expose
    private String PlanFinishDate = null;
    @SerializedName("ConstraintStartDate")
    @Expose
    private String ConstraintStartDate = null;
    @SerializedName("ConstraintFinishDate")
    @Expose
    private String ConstraintFinishDate = null;
    /**
     * Actual dates are not tied to progress fields such as CompletedPercentage. A task can hold an
     * ActualFinishDate with a percentage below 100, or the reverse, without any complaint here.
     */
    @SerializedName("ActualStartDate")
    @Expose
    private String ActualStartDate = null;
    @SerializedName("ActualFinishDate")
    @Expose
    private String ActualFinishDate = null;
    /**
     * The document-related fields that follow are stored whatever this flag holds. The class
     * neither requires them when the flag is set nor clears them when it is not.
     */
    @SerializedName("IsDocumentTask")
    @Expose
    private String IsDocumentTask = null;
    @SerializedName("DocumentGenoKey")
    @Expose
    private String DocumentGenoKey = null;
    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber = null;
    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber = null;
    @SerializedName("ClientDocumentNumber")
    @Expose
    private String ClientDocumentNumber = null;
    @SerializedName("VendorDocumentNumber")
    @Expose
    private String VendorDocumentNumber = null;
    /**
     * This is a date-like value outside the start/finish group, and it is likewise kept as
     * unparsed text with no format check.
     */
    @SerializedName("DocumentCreatedOn")
    @Expose
    private String DocumentCreatedOn = null;
    @SerializedName("DocumentOriginCode")
    @Expose
    private String DocumentOriginCode = null;
    @SerializedName("DocumentOriginName")
    @Expose
    private String DocumentOriginName = null;
    @SerializedName("ApprovalRequirementCode")
    @Expose
    private String ApprovalRequirementCode = null;
    @SerializedName("PartGenoKey")
    @Expose
    private String PartGenoKey = null;
    /**
     * The auto-schedule option, day count and "by" value are three separate strings. The class
     * applies no scheduling itself, and no combination of them is rejected.
     */
    @SerializedName("AutoScheduleOption")
    @Expose
    private String AutoScheduleOption = null;
    /**
     * A day count held as text. A caller needing a number must parse it; for example,
     * Integer.parseInt("5") gives 5, while null or "" throws NumberFormatException.
     */
    @SerializedName("AutoScheduleNumberOfDays")
    @Expose
    private String AutoScheduleNumberOfDays = null;
    @SerializedName("AutoScheduleBy")
    @Expose
    private String AutoScheduleBy = null;
    /**
     * No range check is made. Values such as "150" or "-5" are stored and written back unchanged,
     * and any clamping to 0–100 has to happen in the caller.
     */
    @SerializedName("CompletedPercentage")
    @Expose
    private String CompletedPercentage = null;
    @SerializedName("WorkPercentage")
    @Expose
    private String WorkPercentage = null;
    @SerializedName("RevisionRequired")
    @Expose
    private String RevisionRequired = null;
    @SerializedName("IssuePurpose")
    @Expose
    private String IssuePurpose = null;
    @SerializedName("ClientReferenceNumber")
    @Expose
    private String ClientReferenceNumber = null;
    @SerializedName("ReceiveBackOn")
    @Expose
    private String ReceiveBackOn = null;
    @SerializedName("BudgetTowardsArea")
    @Expose
    private String BudgetTowardsArea = null;
    /**
     * The planned quantity and its unit of measurement are separate strings. Changing the unit
     * does not rescale the quantity, so the two must be set together to stay consistent.
     */
    @SerializedName("PlannedQuantity")
    @Expose
    private String PlannedQuantity = null;
    @SerializedName("UnitOfMeasurement")
    @Expose
    private String UnitOfMeasurement = null;
    @SerializedName("ContributionTowards")
    @Expose
    private String ContributionTowards = null;
    /**
     * The factor is stored but never applied here. No quantity in this class is derived from it,
     * so every quantity field holds exactly what was set or received.
     */
    @SerializedName("ConversionFactor")
    @Expose
    private String ConversionFactor = null;
    @SerializedName("AsBuiltQuantity")
    @Expose
    private String AsBuiltQuantity = null;
    @SerializedName("ProgressValueType")
    @Expose
    private String ProgressValueType = null;
    /**
     * AlphaValue, BetaValue, BetaDistributiontype and BetaInterval are plain text with no numeric
     * parsing or validation. Their names are kept as the JSON keys spell them, including the
     * lowercase "t" in BetaDistributiontype.
     */
    @SerializedName("AlphaValue")
    @Expose
    private String AlphaValue = null;
    @SerializedName("BetaValue")
    @Expose
    private String BetaValue = null;
    @SerializedName("BetaDistributiontype")
    @Expose
    private String BetaDistributiontype = null;
    @SerializedName("BetaInterval")
    @Expose
    private String BetaInterval = null;
    /**
     * A status code kept as text. No list of allowed codes is checked here, so any string, an
     * empty one included, is accepted.
     */
    @SerializedName("InternalStatusCode")
    @Expose
    private String InternalStatusCode = null;
    @SerializedName("RevisionRequiredInternal")
    @Expose
    private String RevisionRequiredInternal = null;
    @SerializedName("ContributionToProject")
    @Expose
    private String ContributionToProject = null;
    /**
     * The weightage fields in this class are independent strings. Nothing normalises or sums them
     * across tasks, so totals such as 100 must be kept by the caller.
     */
    @SerializedName("TaskProgressWeightage")
    @Expose
    private String TaskProgressWeightage = null;
    @SerializedName("ForecastDuration")
    @Expose
    private String ForecastDuration = null;
    @SerializedName("ForecastCost")
    @Expose
    private String ForecastCost = null;
    @SerializedName("ActualCost")
    @Expose
    private String ActualCost = null;
    /**
     * Budgeted, forecast and actual quantity are three independent strings. No difference is
     * computed; for example, 100 budgeted and 80 actual store no 20 anywhere in this object.
     */
    @SerializedName("BudgetedQuantity")
    @Expose
    private String BudgetedQuantity = null;
    @SerializedName("ForecastQuantity")
    @Expose
    private String ForecastQuantity = null;
    @SerializedName("ActualQuantity")
    @Expose
    private String ActualQuantity = null;
    /**
     * The all-caps prefix produces the accessor names getWBSLevelCode and setWBSLevelCode. The
     * setter's parameter also uses the field's exact name.
     */
    @SerializedName("WBSLevelCode")
    @Expose
    private String WBSLevelCode = null;
    @SerializedName("PlanningMode")
    @Expose
    private String PlanningMode = null;
    /**
     * A flag stored as text. This class only carries it and takes no action on child levels.
     */
    @SerializedName("IgnoreChildWBSLevelWeightage")
    @Expose
    private String IgnoreChildWBSLevelWeightage = null;
    /**
     * The parent reference is held as text. Nothing here checks that it points to an existing task
     * or differs from this task's own identifiers.
     */
    @SerializedName("ParentTaskId")
    @Expose
    private String ParentTaskId = null;
    /**
     * A flag kept as a string, so "true", "1" or any other spelling the JSON uses is stored as
     * received.
     */
    @SerializedName("AllowTimeBooking")
    @Expose
    private String AllowTimeBooking = null;

    /**
     * @return The ProcessId
     */
    public Integer getProcessId() {
        // Returns the stored boxed value. No default replaces null, and unboxing a null result
        // into an int throws NullPointerException.
        return ProcessId;
    }

    /**
     * @param processId The ProcessId
     */
    public void setProcessId(Integer processId) {
        // Accepts null, which clears the value. With Gson's default settings, the ProcessId key is
        // then left out of the next JSON written.
        this.ProcessId = processId;
    }

    /**
     * @return The TaskName
     */
    public String getTaskName() {
        // Returns the stored reference directly. A null here means the key was absent or null in
        // the parsed JSON, or was never set.
        return TaskName;
    }

    /**
     * @param taskName The TaskName
     */
    public void setTaskName(String taskName) {
        // Gson fills fields by reflection and does not call this setter, so checks added here
        // would apply only to code that calls it directly. An empty string is kept and written as
        // "", unlike null, which is omitted.
        this.TaskName = taskName;
    }

    /**
     * @return The GenoKey
     */
    public String getGenoKey() {
        // Returns the text exactly as received; any conversion to a number is left to the caller.
        return GenoKey;
    }

    /**
     * @param genoKey The GenoKey
     */
    public void setGenoKey(String genoKey) {
        this.GenoKey = genoKey;
    }

    /**
     * @return The TaskCode
     */
    public String getTaskCode() {
        return TaskCode;
    }

    /**
     * @param taskCode The TaskCode
     */
    public void setTaskCode(String taskCode) {
        // No trimming or case folding is applied, so " A1" and "A1" remain different codes.
        this.TaskCode = taskCode;
    }

    /**
     * @return The TaskRevisionNumber
     */
    public String getTaskRevisionNumber() {
        return TaskRevisionNumber;
    }

    /**
     * @param taskRevisionNumber The TaskRevisionNumber
     */
    public void setTaskRevisionNumber(String taskRevisionNumber) {
        // Stores the revision as text. Values such as "A" or "03" survive as written, which an
        // Integer field would not allow.
        this.TaskRevisionNumber = taskRevisionNumber;
    }

    /**
     * @return The Remarks
     */
    public String getRemarks() {
        return Remarks;
    }

    /**
     * @param remarks The Remarks
     */
    public void setRemarks(String remarks) {
        // Stores the remarks unchanged, with no length limit applied in this class.
        this.Remarks = remarks;
    }

    /**
     * @return The WorkflowTeamId
     */
    public String getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    /**
     * @param workflowTeamId The WorkflowTeamId
     */
    public void setWorkflowTeamId(String workflowTeamId) {
        this.WorkflowTeamId = workflowTeamId;
    }

    /**
     * @return The BudgetedDuration
     */
    public String getBudgetedDuration() {
        return BudgetedDuration;
    }

    /**
     * @param budgetedDuration The BudgetedDuration
     */
    public void setBudgetedDuration(String budgetedDuration) {
        this.BudgetedDuration = budgetedDuration;
    }

    /**
     * @return The CheckListId
     */
    public String getCheckListId() {
        return CheckListId;
    }

    /**
     * @param checkListId The CheckListId
     */
    public void setCheckListId(String checkListId) {
        this.CheckListId = checkListId;
    }

    /**
     * @return The SystemId
     */
    public String getSystemId() {
        return SystemId;
    }

    /**
     * @param systemId The SystemId
     */
    public void setSystemId(String systemId) {
        this.SystemId = systemId;
    }

    /**
     * @return The AreaCodeId
     */
    public String getAreaCodeId() {
        return AreaCodeId;
    }

    /**
     * @param areaCodeId The AreaCodeId
     */
    public void setAreaCodeId(String areaCodeId) {
        this.AreaCodeId = areaCodeId;
    }

    /**
     * @return The Priority
     */
    public String getPriority() {
        // Returns the priority as text. Ordering priorities numerically requires parsing, since
        // "10" sorts before "9" as a string.
        return Priority;
    }

    /**
     * @param priority The Priority
     */
    public void setPriority(String priority) {
        this.Priority = priority;
    }

    /**
     * @return The IsMilestone
     */
    public String getIsMilestone() {
        return IsMilestone;
    }

    /**
     * @param isMilestone The IsMilestone
     */
    public void setIsMilestone(String isMilestone) {
        // Accepts any string as the flag value. A caller writing "Y" while another writes "true"
        // ends up with inconsistent values, because nothing here normalises them.
        this.IsMilestone = isMilestone;
    }

    /**
     * @return The IsCustomerSchedule
     */
    public String getIsCustomerSchedule() {
        return IsCustomerSchedule;
    }

    /**
     * @param isCustomerSchedule The IsCustomerSchedule
     */
    public void setIsCustomerSchedule(String isCustomerSchedule) {
        this.IsCustomerSchedule = isCustomerSchedule;
    }

    /**
     * @return The CustomerWeightage
     */
    public String getCustomerWeightage() {
        return CustomerWeightage;
    }

    /**
     * @param customerWeightage The CustomerWeightage
     */
    public void setCustomerWeightage(String customerWeightage) {
        this.CustomerWeightage = customerWeightage;
    }

    /**
     * @return The BudgetedCost
     */
    public String getBudgetedCost() {
        return BudgetedCost;
    }

    /**
     * @param budgetedCost The BudgetedCost
     */
    public void setBudgetedCost(String budgetedCost) {
        this.BudgetedCost = budgetedCost;
    }

    /**
     * @return The ForecastStartDate
     */
    public String getForecastStartDate() {
        // Returns the raw date text, or null when it is missing. Parse it only after a null check.
        return ForecastStartDate;
    }

    /**
     * @param forecastStartDate The ForecastStartDate
     */
    public void setForecastStartDate(String forecastStartDate) {
        // Any text is accepted. A date in a different format from the other date fields is stored
        // without complaint and then breaks string comparisons between them.
        this.ForecastStartDate = forecastStartDate;
    }

    /**
     * @return The ForecastFinishDate
     */
    public String getForecastFinishDate() {
        return ForecastFinishDate;
    }

    /**
     * @param forecastFinishDate The ForecastFinishDate
     */
    public void setForecastFinishDate(String forecastFinishDate) {
        this.ForecastFinishDate = forecastFinishDate;
    }

    /**
     * @return The InternalStartDate
     */
    public String getInternalStartDate() {
        return InternalStartDate;
    }

    /**
     * @param internalStartDate The InternalStartDate
     */
    public void setInternalStartDate(String internalStartDate) {
        this.InternalStartDate = internalStartDate;
    }

    /**
     * @return The InternalFinishDate
     */
    public String getInternalFinishDate() {
        return InternalFinishDate;
    }

    /**
     * @param internalFinishDate The InternalFinishDate
     */
    public void setInternalFinishDate(String internalFinishDate) {
        this.InternalFinishDate = internalFinishDate;
    }

    /**
     * @return The PlanStartDate
     */
    public String getPlanStartDate() {
        return PlanStartDate;
    }

    /**
     * @param planStartDate The PlanStartDate
     */
    public void setPlanStartDate(String planStartDate) {
        this.PlanStartDate = planStartDate;
    }

    /**
     * @return The PlanFinishDate
     */
    public String getPlanFinishDate() {
        return PlanFinishDate;
    }

    /**
     * @param planFinishDate The PlanFinishDate
     */
    public void setPlanFinishDate(String planFinishDate) {
        this.PlanFinishDate = planFinishDate;
    }

    /**
     * @return The ConstraintStartDate
     */
    public String getConstraintStartDate() {
        return ConstraintStartDate;
    }

    /**
     * @param constraintStartDate The ConstraintStartDate
     */
    public void setConstraintStartDate(String constraintStartDate) {
        this.ConstraintStartDate = constraintStartDate;
    }

    /**
     * @return The ConstraintFinishDate
     */
    public String getConstraintFinishDate() {
        return ConstraintFinishDate;
    }

    /**
     * @param constraintFinishDate The ConstraintFinishDate
     */
    public void setConstraintFinishDate(String constraintFinishDate) {
        this.ConstraintFinishDate = constraintFinishDate;
    }

    /**
     * @return The ActualStartDate
     */
    public String getActualStartDate() {
        return ActualStartDate;
    }

    /**
     * @param actualStartDate The ActualStartDate
     */
    public void setActualStartDate(String actualStartDate) {
        this.ActualStartDate = actualStartDate;
    }

    /**
     * @return The ActualFinishDate
     */
    public String getActualFinishDate() {
        return ActualFinishDate;
    }

    /**
     * @param actualFinishDate The ActualFinishDate
     */
    public void setActualFinishDate(String actualFinishDate) {
        // Setting a finish date does not touch ActualStartDate or any progress field, so related
        // values must be updated by the caller.
        this.ActualFinishDate = actualFinishDate;
    }

    /**
     * @return The IsDocumentTask
     */
    public String getIsDocumentTask() {
        return IsDocumentTask;
    }

    /**
     * @param isDocumentTask The IsDocumentTask
     */
    public void setIsDocumentTask(String isDocumentTask) {
        // Changing this flag leaves the document fields as they are. Clearing it keeps earlier
        // values such as DocumentNumber in the object and in any JSON written from it.
        this.IsDocumentTask = isDocumentTask;
    }

    /**
     * @return The DocumentGenoKey
     */
    public String getDocumentGenoKey() {
        return DocumentGenoKey;
    }

    /**
     * @param documentGenoKey The DocumentGenoKey
     */
    public void setDocumentGenoKey(String documentGenoKey) {
        this.DocumentGenoKey = documentGenoKey;
    }

    /**
     * @return The DocumentNumber
     */
    public String getDocumentNumber() {
        // Returns the document number as text. Leading zeros and separators are preserved exactly
        // as received.
        return DocumentNumber;
    }

    /**
     * @param documentNumber The DocumentNumber
     */
    public void setDocumentNumber(String documentNumber) {
        this.DocumentNumber = documentNumber;
    }

    /**
     * @return The SheetNumber
     */
    public String getSheetNumber() {
        return SheetNumber;
    }

    /**
     * @param sheetNumber The SheetNumber
     */
    public void setSheetNumber(String sheetNumber) {
        this.SheetNumber = sheetNumber;
    }

    /**
     * @return The ClientDocumentNumber
     */
    public String getClientDocumentNumber() {
        return ClientDocumentNumber;
    }

    /**
     * @param clientDocumentNumber The ClientDocumentNumber
     */
    public void setClientDocumentNumber(String clientDocumentNumber) {
        this.ClientDocumentNumber = clientDocumentNumber;
    }

    /**
     * @return The VendorDocumentNumber
     */
    public String getVendorDocumentNumber() {
        return VendorDocumentNumber;
    }

    /**
     * @param vendorDocumentNumber The VendorDocumentNumber
     */
    public void setVendorDocumentNumber(String vendorDocumentNumber) {
        this.VendorDocumentNumber = vendorDocumentNumber;
    }

    /**
     * @return The DocumentCreatedOn
     */
    public String getDocumentCreatedOn() {
        return DocumentCreatedOn;
    }

    /**
     * @param documentCreatedOn The DocumentCreatedOn
     */
    public void setDocumentCreatedOn(String documentCreatedOn) {
        this.DocumentCreatedOn = documentCreatedOn;
    }

    /**
     * @return The DocumentOriginCode
     */
    public String getDocumentOriginCode() {
        return DocumentOriginCode;
    }

    /**
     * @param documentOriginCode The DocumentOriginCode
     */
    public void setDocumentOriginCode(String documentOriginCode) {
        this.DocumentOriginCode = documentOriginCode;
    }

    /**
     * @return The DocumentOriginName
     */
    public String getDocumentOriginName() {
        return DocumentOriginName;
    }

    /**
     * @param documentOriginName The DocumentOriginName
     */
    public void setDocumentOriginName(String documentOriginName) {
        this.DocumentOriginName = documentOriginName;
    }

    /**
     * @return The ApprovalRequirementCode
     */
    public String getApprovalRequirementCode() {
        return ApprovalRequirementCode;
    }

    /**
     * @param approvalRequirementCode The ApprovalRequirementCode
     */
    public void setApprovalRequirementCode(String approvalRequirementCode) {
        this.ApprovalRequirementCode = approvalRequirementCode;
    }

    /**
     * @return The PartGenoKey
     */
    public String getPartGenoKey() {
        return PartGenoKey;
    }

    /**
     * @param partGenoKey The PartGenoKey
     */
    public void setPartGenoKey(String partGenoKey) {
        this.PartGenoKey = partGenoKey;
    }

    /**
     * @return The AutoScheduleOption
     */
    public String getAutoScheduleOption() {
        return AutoScheduleOption;
    }

    /**
     * @param autoScheduleOption The AutoScheduleOption
     */
    public void setAutoScheduleOption(String autoScheduleOption) {
        this.AutoScheduleOption = autoScheduleOption;
    }

    /**
     * @return The AutoScheduleNumberOfDays
     */
    public String getAutoScheduleNumberOfDays() {
        return AutoScheduleNumberOfDays;
    }

    /**
     * @param autoScheduleNumberOfDays The AutoScheduleNumberOfDays
     */
    public void setAutoScheduleNumberOfDays(String autoScheduleNumberOfDays) {
        // No parsing happens here; "five" is stored as happily as "5". The failure appears only
        // when a caller later parses the value.
        this.AutoScheduleNumberOfDays = autoScheduleNumberOfDays;
    }

    /**
     * @return The AutoScheduleBy
     */
    public String getAutoScheduleBy() {
        return AutoScheduleBy;
    }

    /**
     * @param autoScheduleBy The AutoScheduleBy
     */
    public void setAutoScheduleBy(String autoScheduleBy) {
        this.AutoScheduleBy = autoScheduleBy;
    }

    /**
     * @return The CompletedPercentage
     */
    public String getCompletedPercentage() {
        return CompletedPercentage;
    }

    /**
     * @param completedPercentage The CompletedPercentage
     */
    public void setCompletedPercentage(String completedPercentage) {
        // Stores the percentage unchecked. An out-of-range value reaches the JSON exactly as
        // given.
        this.CompletedPercentage = completedPercentage;
    }

    /**
     * @return The WorkPercentage
     */
    public String getWorkPercentage() {
        return WorkPercentage;
    }

    /**
     * @param workPercentage The WorkPercentage
     */
    public void setWorkPercentage(String workPercentage) {
        this.WorkPercentage = workPercentage;
    }

    /**
     * @return The RevisionRequired
     */
    public String getRevisionRequired() {
        return RevisionRequired;
    }

    /**
     * @param revisionRequired The RevisionRequired
     */
    public void setRevisionRequired(String revisionRequired) {
        this.RevisionRequired = revisionRequired;
    }

    /**
     * @return The IssuePurpose
     */
    public String getIssuePurpose() {
        return IssuePurpose;
    }

    /**
     * @param issuePurpose The IssuePurpose
     */
    public void setIssuePurpose(String issuePurpose) {
        this.IssuePurpose = issuePurpose;
    }

    /**
     * @return The ClientReferenceNumber
     */
    public String getClientReferenceNumber() {
        return ClientReferenceNumber;
    }

    /**
     * @param clientReferenceNumber The ClientReferenceNumber
     */
    public void setClientReferenceNumber(String clientReferenceNumber) {
        this.ClientReferenceNumber = clientReferenceNumber;
    }

    /**
     * @return The ReceiveBackOn
     */
    public String getReceiveBackOn() {
        return ReceiveBackOn;
    }

    /**
     * @param receiveBackOn The ReceiveBackOn
     */
    public void setReceiveBackOn(String receiveBackOn) {
        this.ReceiveBackOn = receiveBackOn;
    }

    /**
     * @return The BudgetTowardsArea
     */
    public String getBudgetTowardsArea() {
        return BudgetTowardsArea;
    }

    /**
     * @param budgetTowardsArea The BudgetTowardsArea
     */
    public void setBudgetTowardsArea(String budgetTowardsArea) {
        this.BudgetTowardsArea = budgetTowardsArea;
    }

    /**
     * @return The PlannedQuantity
     */
    public String getPlannedQuantity() {
        return PlannedQuantity;
    }

    /**
     * @param plannedQuantity The PlannedQuantity
     */
    public void setPlannedQuantity(String plannedQuantity) {
        // The quantity is stored without its unit. Call setUnitOfMeasurement as well when the unit
        // differs from the one already held.
        this.PlannedQuantity = plannedQuantity;
    }

    /**
     * @return The UnitOfMeasurement
     */
    public String getUnitOfMeasurement() {
        return UnitOfMeasurement;
    }

    /**
     * @param unitOfMeasurement The UnitOfMeasurement
     */
    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.UnitOfMeasurement = unitOfMeasurement;
    }

    /**
     * @return The ContributionTowards
     */
    public String getContributionTowards() {
        return ContributionTowards;
    }

    /**
     * @param contributionTowards The ContributionTowards
     */
    public void setContributionTowards(String contributionTowards) {
        this.ContributionTowards = contributionTowards;
    }

    /**
     * @return The ConversionFactor
     */
    public String getConversionFactor() {
        return ConversionFactor;
    }

    /**
     * @param conversionFactor The ConversionFactor
     */
    public void setConversionFactor(String conversionFactor) {
        this.ConversionFactor = conversionFactor;
    }

    /**
     * @return The AsBuiltQuantity
     */
    public String getAsBuiltQuantity() {
        return AsBuiltQuantity;
    }

    /**
     * @param asBuiltQuantity The AsBuiltQuantity
     */
    public void setAsBuiltQuantity(String asBuiltQuantity) {
        this.AsBuiltQuantity = asBuiltQuantity;
    }

    /**
     * @return The ProgressValueType
     */
    public String getProgressValueType() {
        return ProgressValueType;
    }

    /**
     * @param progressValueType The ProgressValueType
     */
    public void setProgressValueType(String progressValueType) {
        this.ProgressValueType = progressValueType;
    }

    /**
     * @return The AlphaValue
     */
    public String getAlphaValue() {
        return AlphaValue;
    }

    /**
     * @param alphaValue The AlphaValue
     */
    public void setAlphaValue(String alphaValue) {
        this.AlphaValue = alphaValue;
    }

    /**
     * @return The BetaValue
     */
    public String getBetaValue() {
        return BetaValue;
    }

    /**
     * @param betaValue The BetaValue
     */
    public void setBetaValue(String betaValue) {
        this.BetaValue = betaValue;
    }

    /**
     * @return The BetaDistributiontype
     */
    public String getBetaDistributiontype() {
        return BetaDistributiontype;
    }

    /**
     * @param betaDistributiontype The BetaDistributiontype
     */
    public void setBetaDistributiontype(String betaDistributiontype) {
        this.BetaDistributiontype = betaDistributiontype;
    }

    /**
     * @return The BetaInterval
     */
    public String getBetaInterval() {
        return BetaInterval;
    }

    /**
     * @param betaInterval The BetaInterval
     */
    public void setBetaInterval(String betaInterval) {
        this.BetaInterval = betaInterval;
    }

    /**
     * @return The InternalStatusCode
     */
    public String getInternalStatusCode() {
        return InternalStatusCode;
    }

    /**
     * @param internalStatusCode The InternalStatusCode
     */
    public void setInternalStatusCode(String internalStatusCode) {
        this.InternalStatusCode = internalStatusCode;
    }

    /**
     * @return The RevisionRequiredInternal
     */
    public String getRevisionRequiredInternal() {
        return RevisionRequiredInternal;
    }

    /**
     * @param revisionRequiredInternal The RevisionRequiredInternal
     */
    public void setRevisionRequiredInternal(String revisionRequiredInternal) {
        this.RevisionRequiredInternal = revisionRequiredInternal;
    }

    /**
     * @return The ContributionToProject
     */
    public String getContributionToProject() {
        return ContributionToProject;
    }

    /**
     * @param contributionToProject The ContributionToProject
     */
    public void setContributionToProject(String contributionToProject) {
        this.ContributionToProject = contributionToProject;
    }

    /**
     * @return The TaskProgressWeightage
     */
    public String getTaskProgressWeightage() {
        // Returns the weightage text unparsed; null means none was received or set.
        return TaskProgressWeightage;
    }

    /**
     * @param taskProgressWeightage The TaskProgressWeightage
     */
    public void setTaskProgressWeightage(String taskProgressWeightage) {
        this.TaskProgressWeightage = taskProgressWeightage;
    }

    /**
     * @return The ForecastDuration
     */
    public String getForecastDuration() {
        return ForecastDuration;
    }

    /**
     * @param forecastDuration The ForecastDuration
     */
    public void setForecastDuration(String forecastDuration) {
        this.ForecastDuration = forecastDuration;
    }

    /**
     * @return The ForecastCost
     */
    public String getForecastCost() {
        return ForecastCost;
    }

    /**
     * @param forecastCost The ForecastCost
     */
    public void setForecastCost(String forecastCost) {
        this.ForecastCost = forecastCost;
    }

    /**
     * @return The ActualCost
     */
    public String getActualCost() {
        return ActualCost;
    }

    /**
     * @param actualCost The ActualCost
     */
    public void setActualCost(String actualCost) {
        this.ActualCost = actualCost;
    }

    /**
     * @return The BudgetedQuantity
     */
    public String getBudgetedQuantity() {
        // Returns only the budgeted figure. Forecast and actual quantities live in their own
        // fields and must be read separately for any comparison.
        return BudgetedQuantity;
    }

    /**
     * @param budgetedQuantity The BudgetedQuantity
     */
    public void setBudgetedQuantity(String budgetedQuantity) {
        this.BudgetedQuantity = budgetedQuantity;
    }

    /**
     * @return The ForecastQuantity
     */
    public String getForecastQuantity() {
        return ForecastQuantity;
    }

    /**
     * @param forecastQuantity The ForecastQuantity
     */
    public void setForecastQuantity(String forecastQuantity) {
        this.ForecastQuantity = forecastQuantity;
    }

    /**
     * @return The ActualQuantity
     */
    public String getActualQuantity() {
        return ActualQuantity;
    }

    /**
     * @param actualQuantity The ActualQuantity
     */
    public void setActualQuantity(String actualQuantity) {
        this.ActualQuantity = actualQuantity;
    }

    /**
     * @return The WBSLevelCode
     */
    public String getWBSLevelCode() {
        return WBSLevelCode;
    }

    /**
     * @param WBSLevelCode The WBSLevelCode
     */
    public void setWBSLevelCode(String WBSLevelCode) {
        // "this." is required because the parameter has the same name as the field. Without it the
        // assignment would set the parameter to itself and leave the field unchanged.
        this.WBSLevelCode = WBSLevelCode;
    }

    /**
     * @return The PlanningMode
     */
    public String getPlanningMode() {
        return PlanningMode;
    }

    /**
     * @param planningMode The PlanningMode
     */
    public void setPlanningMode(String planningMode) {
        this.PlanningMode = planningMode;
    }

    /**
     * @return The IgnoreChildWBSLevelWeightage
     */
    public String getIgnoreChildWBSLevelWeightage() {
        return IgnoreChildWBSLevelWeightage;
    }

    /**
     * @param ignoreChildWBSLevelWeightage The IgnoreChildWBSLevelWeightage
     */
    public void setIgnoreChildWBSLevelWeightage(String ignoreChildWBSLevelWeightage) {
        this.IgnoreChildWBSLevelWeightage = ignoreChildWBSLevelWeightage;
    }

    /**
     * @return The ParentTaskId
     */
    public String getParentTaskId() {
        return ParentTaskId;
    }

    /**
     * @param parentTaskId The ParentTaskId
     */
    public void setParentTaskId(String parentTaskId) {
        // Storing this task's own identifier as its parent is not rejected here.
        this.ParentTaskId = parentTaskId;
    }

    /**
     * @return The AllowTimeBooking
     */
    public String getAllowTimeBooking() {
        return AllowTimeBooking;
    }

    /**
     * @param allowTimeBooking The AllowTimeBooking
     */
    public void setAllowTimeBooking(String allowTimeBooking) {
        // Accepts any string or null. Null drops the AllowTimeBooking key when Gson writes with
        // its default settings.
        this.AllowTimeBooking = allowTimeBooking;
    }
}
