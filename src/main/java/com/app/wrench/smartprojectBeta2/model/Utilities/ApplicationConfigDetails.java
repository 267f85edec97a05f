/*
 * Holds one set of application settings decoded by Gson from a JSON object. Each field is bound by
 * @SerializedName to a key spelled exactly like it, so a Java field can be renamed freely, but
 * changing an annotation string stops that key from decoding. ApplicationConfigResponse carries a
 * list of these objects. Numeric settings are boxed Integers, so a key missing from the JSON
 * leaves null rather than 0, and the getters return that null unchanged. ClientCode, TeamName and
 * the report-server user name, password and URL have no accessors in this class, so Gson's
 * reflective field writes are what fill them.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationConfigDetails {
    /**
     * Boxed, so it is null when the key is absent. A caller that unboxes it into an int throws
     * NullPointerException in that case.
     */
    @SerializedName("SessionTime")
    @Expose
    private Integer SessionTime;
    /**
     * Format strings are stored verbatim. Nothing here checks that they parse as date patterns.
     */
    @SerializedName("CustomDateFormatWithTime")
    @Expose
    private String CustomDateFormatWithTime;
    @SerializedName("ClientCode")
    @Expose
    private String ClientCode;
    @SerializedName("CustomDateFormatWithTimeExcelTemplate")
    @Expose
    private String CustomDateFormatWithTimeExcelTemplate;
    @SerializedName("CustomDateFormatWithoutTime")
    @Expose
    private String CustomDateFormatWithoutTime;
    /**
     * Switch-like settings such as this one are numbers, not booleans. If the server sends JSON
     * true or false here, Gson's Integer adapter throws JsonSyntaxException instead of converting
     * it.
     */
    @SerializedName("EnableAttachReferenceDocument")
    @Expose
    private Integer EnableAttachReferenceDocument;
    @SerializedName("CompareOption")
    @Expose
    private Integer CompareOption;
    @SerializedName("PDFViewerURL")
    @Expose
    private String PDFViewerURL;
    @SerializedName("ShowSSRSReportViewer")
    @Expose
    private Integer ShowSSRSReportViewer;
    @SerializedName("SSRSReportViewerSplit")
    @Expose
    private String SSRSReportViewerSplit;
    @SerializedName("IntervalNotificationCount")
    @Expose
    private Integer IntervalNotificationCount;
    @SerializedName("UsergroupName")
    @Expose
    private String UsergroupName;
    @SerializedName("TeamName")
    @Expose
    private String TeamName;
    @SerializedName("MetrixWorkflowResourceDestribution")
    @Expose
    private Integer MetrixWorkflowResourceDestribution;
    @SerializedName("PerformanceBenchMarkInMilliSeconds")
    @Expose
    private Integer PerformanceBenchMarkInMilliSeconds;
    /**
     * Kept as one raw string. Any splitting into separate options is left to whoever reads it.
     */
    @SerializedName("PagesizeOptions")
    @Expose
    private String PagesizeOptions;
    /**
     * Gson reads this with an int-range parse, so a JSON value above 2147483647 or with a fraction
     * makes decoding of the whole response fail.
     */
    @SerializedName("MaxAllowedFileSize")
    @Expose
    private Integer MaxAllowedFileSize;
    @SerializedName("WorkAsOneURL")
    @Expose
    private String WorkAsOneURL;
    @SerializedName("SendMailAfterRouting")
    @Expose
    private Integer SendMailAfterRouting;
    @SerializedName("DisableSqCReplace")
    @Expose
    private Integer DisableSqCReplace;
    @SerializedName("LogError")
    @Expose
    private Integer LogError;
    @SerializedName("ResourceUtilityFilePath")
    @Expose
    private String ResourceUtilityFilePath;
    @SerializedName("WrenchWebAPIURL")
    @Expose
    private String WrenchWebAPIURL;
    @SerializedName("ReportServerUserName")
    @Expose
    private String ReportServerUserName;
    @SerializedName("ReportServerPassword")
    @Expose
    private String ReportServerPassword;
    @SerializedName("ReportServerURL")
    @Expose
    private String ReportServerURL;
    @SerializedName("ReportServerDomain")
    @Expose
    private String ReportServerDomain;

    public Integer getSessionTime() {
        return SessionTime;
    }

    /**
     * The setter parameter differs from the capitalized field only by case, so the bare assignment
     * targets the field. The PDFViewerURL and SSRSReportViewerSplit setters need "this." because
     * their parameter names equal the field names.
     */
    public void setSessionTime(Integer sessionTime) {
        SessionTime = sessionTime;
    }

    public Integer getEnableAttachReferenceDocument() {
        return EnableAttachReferenceDocument;
    }

    public void setEnableAttachReferenceDocument(Integer enableAttachReferenceDocument) {
        EnableAttachReferenceDocument = enableAttachReferenceDocument;
    }

    public String getCustomDateFormatWithTime() {
        return CustomDateFormatWithTime;
    }

    public void setCustomDateFormatWithTime(String customDateFormatWithTime) {
        CustomDateFormatWithTime = customDateFormatWithTime;
    }

    public String getCustomDateFormatWithoutTime() {
        return CustomDateFormatWithoutTime;
    }

    public void setCustomDateFormatWithoutTime(String customDateFormatWithoutTime) {
        CustomDateFormatWithoutTime = customDateFormatWithoutTime;
    }

    public String getCustomDateFormatWithTimeExcelTemplate() {
        return CustomDateFormatWithTimeExcelTemplate;
    }

    public void setCustomDateFormatWithTimeExcelTemplate(String customDateFormatWithTimeExcelTemplate) {
        CustomDateFormatWithTimeExcelTemplate = customDateFormatWithTimeExcelTemplate;
    }

    public Integer getCompareOption() {
        return CompareOption;
    }

    public void setCompareOption(Integer compareOption) {
        CompareOption = compareOption;
    }

    public String getPDFViewerURL() {
        return PDFViewerURL;
    }

    public void setPDFViewerURL(String PDFViewerURL) {
        // Without "this." this would assign the parameter to itself and leave the field unchanged.
        this.PDFViewerURL = PDFViewerURL;
    }

    public Integer getShowSSRSReportViewer() {
        return ShowSSRSReportViewer;
    }

    public void setShowSSRSReportViewer(Integer showSSRSReportViewer) {
        ShowSSRSReportViewer = showSSRSReportViewer;
    }

    public String getSSRSReportViewerSplit() {
        return SSRSReportViewerSplit;
    }

    public void setSSRSReportViewerSplit(String SSRSReportViewerSplit) {
        // Same shadowing as the PDFViewerURL setter: "this." is what reaches the field.
        this.SSRSReportViewerSplit = SSRSReportViewerSplit;
    }

    public Integer getIntervalNotificationCount() {
        return IntervalNotificationCount;
    }

    public void setIntervalNotificationCount(Integer intervalNotificationCount) {
        IntervalNotificationCount = intervalNotificationCount;
    }

    public String getUsergroupName() {
        return UsergroupName;
    }

    public void setUsergroupName(String usergroupName) {
        UsergroupName = usergroupName;
    }

    public Integer getMetrixWorkflowResourceDestribution() {
        return MetrixWorkflowResourceDestribution;
    }

    public void setMetrixWorkflowResourceDestribution(Integer metrixWorkflowResourceDestribution) {
        MetrixWorkflowResourceDestribution = metrixWorkflowResourceDestribution;
    }

    public Integer getPerformanceBenchMarkInMilliSeconds() {
        return PerformanceBenchMarkInMilliSeconds;
    }

    public void setPerformanceBenchMarkInMilliSeconds(Integer performanceBenchMarkInMilliSeconds) {
        PerformanceBenchMarkInMilliSeconds = performanceBenchMarkInMilliSeconds;
    }

    public String getPagesizeOptions() {
        return PagesizeOptions;
    }

    public void setPagesizeOptions(String pagesizeOptions) {
        PagesizeOptions = pagesizeOptions;
    }

    public Integer getMaxAllowedFileSize() {
        return MaxAllowedFileSize;
    }

    public void setMaxAllowedFileSize(Integer maxAllowedFileSize) {
        MaxAllowedFileSize = maxAllowedFileSize;
    }

    public String getWorkAsOneURL() {
        return WorkAsOneURL;
    }

    public void setWorkAsOneURL(String workAsOneURL) {
        WorkAsOneURL = workAsOneURL;
    }

    public Integer getSendMailAfterRouting() {
        return SendMailAfterRouting;
    }

    public void setSendMailAfterRouting(Integer sendMailAfterRouting) {
        SendMailAfterRouting = sendMailAfterRouting;
    }

    public Integer getDisableSqCReplace() {
        return DisableSqCReplace;
    }

    public void setDisableSqCReplace(Integer disableSqCReplace) {
        DisableSqCReplace = disableSqCReplace;
    }

    public Integer getLogError() {
        return LogError;
    }

    public void setLogError(Integer logError) {
        LogError = logError;
    }

    public String getResourceUtilityFilePath() {
        return ResourceUtilityFilePath;
    }

    public void setResourceUtilityFilePath(String resourceUtilityFilePath) {
        ResourceUtilityFilePath = resourceUtilityFilePath;
    }

    public String getWrenchWebAPIURL() {
        return WrenchWebAPIURL;
    }

    public void setWrenchWebAPIURL(String wrenchWebAPIURL) {
        WrenchWebAPIURL = wrenchWebAPIURL;
    }

    public String getReportServerDomain() {
        return ReportServerDomain;
    }

    public void setReportServerDomain(String reportServerDomain) {
        ReportServerDomain = reportServerDomain;
    }
}
