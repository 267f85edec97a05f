/*
 * Part of the server stand-in (see StubServer): documents and search — the personal folder tree
 * (documents, tasks and correspondence), smart folder contents and rules, documents (add, details,
 * associated files, comments, download), numbering, lists of values, search and its criteria,
 * links of documents to tasks, QR codes, the upload checks, and the security checks
 * (Security/CheckSecurity, Security/BulkCheckSecurity) that other parts use too.
 *
 * Tables (seed-documents.json): folders (the personal folder tree; OBJECT_TYPE 0 documents,
 * 1 tasks, 19 or -1 correspondence), documents (also the correspondence items, CorrSource 1; a
 * record is filed in the folders its FolderIds name), associatedFiles, genealogies, revisionSeries,
 * docFieldSettings, lifeCycleStatuses, systems, approvalRequirements, sheetSizes,
 * customPropertyLovs, numberingTemplates / numberingBlocks (shared with the defect module),
 * restrictedFileTypes, applicationConfig, searchCriteria, approvalStatuses,
 * internalApprovalStatuses, qrCodes (the codes this server printed) and securityDenied (rights
 * refused: user, object or object type, object id, security type). Read from other parts' seeds:
 * projects, areas, origins, tasks, taskRelatedDocuments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

public class DocumentApi {

    /** Columns of a folder row, in the order the app reads them. */
    static final String[] FOLDER_COLUMNS = {"FOLDER_ID", "PARENT_FOLDER_ID", "FOLDER_NAME", "LEVEL_NUMBER", "FOLDER_STRING",
            "FOLDER_ACCESS_TYPE", "IS_HIDDEN", "PARENT_IS_HIDDEN", "OBJECT_TYPE", "OBJECT_SUB_TYPE", "PARENT_PUBLISHED",
            "CHILD_EXISTS", "IS_SYSTEM_FOLDER", "HAS_CUSTOM_RULE", "SYS_CRITERIA_ID", "ORPHAN"};

    /** SQL column names of the document server and the record fields they stand for. */
    static final String[][] DOC_COLUMNS = {{"DOC_NO", "DocNumber"}, {"DOC_DESCRIPTION", "DocDescr"},
            {"CORR_SOURCE", "CorrSource"}, {"ITEM_ID", "DocId"}, {"DOC_ID", "DocId"}, {"ORDER_NO", "ProjectNumber"},
            {"ORDER_ID", "ProjectId"}, {"REV_NO_VALUE", "RevisionNumber"}, {"USER_REV_NO_VALUE", "UserRevisionNumber"},
            {"INT_REV_NO", "DocumentInternalRevisionNumber"}, {"VERSION_NO", "DocumentVersionNumber"}, {"GENO_KEY", "GenoKey"},
            {"GENEALOGY_STRING", "DocGenealogy"}, {"CREATED_ON", "CreatedOn"}, {"CREATED_BY", "CreatedBy"},
            {"DOC_STATUS", "DocStatus"}, {"SHEET_NO", "SheetNumber"}, {"SHT_DESC", "SheetSize"}, {"SHEET_SIZE", "SheetSize"},
            {"STATUS_CODE", "LifeCycleStatusCode"}, {"STATUS_DESC", "LifeCycleStatus"}, {"AREA_CODE", "AreaCode"},
            {"SYSTEM_CODE", "SystemCode"}, {"APR_REQ_CODE", "ApprovalRequirementCode"}, {"APR_REQ_DESC", "ApprovalRequirementCode"},
            {"APP_STAT_CODE", "ApprovalStatusCode"}, {"MAIL_SUBJECT", "MailSubject"}, {"MAIL_FROM", "MailFrom"},
            {"MAIL_TO", "MailTo"}, {"ITEM_NO", "DocNumber"}, {"ITEM_DESCR", "DocDescr"}};

    /** The same for the tasks (records of seed-tasks.json). */
    static final String[][] TASK_COLUMNS = {{"ITEM_ID", "TaskID"}, {"TASK_ID", "TaskID"}, {"TASK_NAME", "TaskName"},
            {"TASK_REVNO", "TaskRevisionNumber"}, {"PERCENT_COMPLETED", "PercentCompleted"}, {"STATUS", "TaskStatus"},
            {"ORDER_NO", "ProjectNumber"}, {"ORDER_ID", "ProjectID"}, {"DOC_NO", "ReservedDocNumber"},
            {"DOC_GENO_KEY", "DocumentGenoKey"}, {"RULE_SET_ID", "RuleSetID"}, {"PROGRESS_VALUE_TYPE", "ProgressCapturedAs"},
            {"BUDGETED_QUANTITY", "BudgedtedQuantity"}, {"EARNED_QUANTITY", "EarnedQuantity"}, {"TASK_UOM", "TaskUom"},
            {"FORECAST_QUANTITY", "ForcastQuantity"}, {"REMAINING_QUANTITY", "RemainingQuantity"},
            {"DECIMAL_PRECISION", "PercentageDecimalPrecision"}, {"SHEET_NO", "SheetNumber"},
            {"DOC_GENEALOGY_STRING", "DocumentGenealogy"}, {"WBS_LEVEL_CODE", "WBSLevelCode"},
            {"WBS_LEVEL_DESC", "WBSLevelDescription"}, {"TASK_OBJ_NO", "TaskObjectNo"}, {"IS_SUMMARY", "IsSummary"},
            {"ASSIGNED_TO", "AssignedTo"}, {"PLANNED_START", "PlannedStartDate"}, {"PLANNED_FINISH", "PlannedFinishDate"}};

    public static void register(StubServer s) {
        registerFolders(s);
        registerSmartFolders(s);
        registerDownloads(s);
        registerUploadChecks(s);
        registerDocumentAdd(s);
        registerLists(s);
        registerDetails(s);
        registerAssociatedFiles(s);
        registerSecurity(s);
        registerSearch(s);
        registerSearchLists(s);
        registerLinks(s);
        registerQrCodes(s);
    }

    // ---- QR codes ----

    static void registerQrCodes(StubServer s) {
        // The codes this server printed on documents ("qrCodes"), each naming a document revision
        // and version; any other text names no document (-1).
        s.on("Document/DecryptQRCodestring", call -> {
            JsonObject code = null;
            for (JsonObject q : s.where("qrCodes", "QRContent", null))
                if (StubServer.str(q, "QRContent").equals(call.str("QRContent"))) code = q;
            if (code == null) return StubServer.ok("DocumentId", -1, "RevisionNo", -1, "VersionNo", -1);
            return StubServer.ok("DocumentId", StubServer.num(code, "DocumentId"), "RevisionNo", StubServer.num(code, "RevisionNo"),
                    "VersionNo", StubServer.num(code, "VersionNo"));
        });
        // The document as it is now (its latest revision and version).
        s.on("Document/GetDocumentDetails", call -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : arr(call.body, "documentOperationParameters")) {
                JsonObject d = document(s, StubServer.num(e.getAsJsonObject(), "DocumentId"));
                JsonObject details = new JsonObject();
                details.addProperty("DocumentId", StubServer.num(d, "DocId"));
                details.addProperty("GenoKey", StubServer.num(d, "GenoKey"));
                details.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                details.addProperty("DocumentDescription", StubServer.str(d, "DocDescr"));
                details.addProperty("SheetNumber", StubServer.str(d, "SheetNumber"));
                details.addProperty("OrderID", StubServer.num(d, "ProjectId"));
                details.addProperty("InternalRevisionNumber", StubServer.num(d, "DocumentInternalRevisionNumber"));
                details.addProperty("VersionNumber", Integer.parseInt(StubServer.str(d, "DocumentVersionNumber")));
                details.addProperty("RevisionNoValue", StubServer.str(d, "RevisionNumber"));
                JsonObject o = new JsonObject();
                o.add("DocumentDetails", details);
                info.add(o);
            }
            if (info.size() == 0) throw new StubServer.Refused("No document is selected.");
            return StubServer.ok("DocumentInfo", info);
        });
    }

    // ---- documents linked to (0) or referred by (1) a task ----

    static void registerLinks(StubServer s) {
        s.on("Document/LinkDocumentToObject", call -> {
            if (call.num("ParentObjectType") != 1) throw new StubServer.Refused("Documents can be linked to tasks only.");
            JsonObject task = s.find("tasks", "TaskID", call.num("ParentObjectId"));
            if (task == null) throw new StubServer.Refused("The task does not exist.");
            int relation = call.num("ObjectRelationType");
            JsonArray status = new JsonArray();
            int process = 0;
            for (JsonElement e : arr(call.body, "linkDocumentToObjectDetails")) {
                JsonObject d = document(s, StubServer.num(e.getAsJsonObject(), "DocumentId"));
                boolean linked = false;
                for (JsonObject l : s.where("taskRelatedDocuments", "TaskId", StubServer.num(task, "TaskID")))
                    linked |= StubServer.num(l, "DocumentID") == StubServer.num(d, "DocId");
                JsonObject st = new JsonObject();
                st.addProperty("ProcessId", ++process);
                st.addProperty("DocumentId", StubServer.num(d, "DocId"));
                st.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                st.addProperty("ProcessStatus", linked ? 0 : 1);
                st.addProperty("ProcessErrorMessage", linked ? "The document is already related to the task." : "");
                status.add(st);
                if (linked) continue;
                JsonObject l = new JsonObject();
                l.addProperty("TaskId", StubServer.num(task, "TaskID"));
                l.addProperty("DocumentID", StubServer.num(d, "DocId"));
                l.addProperty("LinkTypeId", relation);
                l.addProperty("LinkTypeDescription", relation == 1 ? "Refer" : "Link");
                l.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                l.addProperty("DocumentDescription", StubServer.str(d, "DocDescr"));
                l.addProperty("RevisionNumber", StubServer.str(d, "RevisionNumber"));
                l.addProperty("RevisionNumberValue", StubServer.str(d, "RevisionNumber"));
                l.addProperty("InternalRevisionNumber", StubServer.num(d, "DocumentInternalRevisionNumber"));
                l.addProperty("VersionNumber", Integer.parseInt(StubServer.str(d, "DocumentVersionNumber")));
                l.addProperty("SheetNumber", StubServer.str(d, "SheetNumber"));
                l.addProperty("GenoKey", StubServer.num(d, "GenoKey"));
                l.addProperty("DocumentGenealogyString", StubServer.str(d, "DocGenealogy"));
                l.addProperty("Objecttype", 0);
                l.addProperty("ObjectTypeDescription", "Document");
                l.addProperty("Weightage", 0);
                s.table("taskRelatedDocuments").add(l);
            }
            return StubServer.ok("DocumentOperationStatusCollection", status);
        });
    }

    // ---- search ----

    static void registerSearch(StubServer s) {
        // Documents (type 0), tasks (1) and projects (5): the records passing AdditionalConditions
        // and every criterion, sorted, one page of them, each row the record's id and the asked
        // fields.
        s.on("DocumentSearch/SearchObject", call -> {
            int type = call.num("SearchObjectType");
            if (type == 5) return projects(s, call);
            if (type != 0 && type != 1) throw new StubServer.Refused("The search object type is not supported.");
            String[][] aliases = type == 0 ? DOC_COLUMNS : TASK_COLUMNS;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table(type == 0 ? "documents" : "tasks")) {
                JsonObject r = e.getAsJsonObject();
                Function<String, JsonElement> col = columns(r, aliases);
                if (!where(call.str("AdditionalConditions"), col)) continue;
                boolean all = true;
                for (String list : new String[]{"ObjectSearchCriteriaDetails", "ObjectSearchCustomCriteriaDetails", "ObjectSearchCustomLovCriteriaDetails"})
                    for (JsonElement c : arr(call.body, list)) all &= criterion(c.getAsJsonObject(), col, list.contains("Lov"));
                if (all) found.add(r);
            }
            JsonArray sort = arr(call.body, "ObjectSearchSortOrder");
            found.sort((a, b) -> {
                for (JsonElement e : sort) {
                    String f = StubServer.str(e.getAsJsonObject(), "FieldName");
                    JsonElement x = columns(a, aliases).apply(f), y = columns(b, aliases).apply(f);
                    int c = Sql.compare(x == null || x.isJsonNull() ? "" : x.getAsString(), y == null || y.isJsonNull() ? "" : y.getAsString());
                    if (c != 0) return StubServer.num(e.getAsJsonObject(), "SortOrder") == 1 ? -c : c;
                }
                return 0;
            });
            JsonArray details = arr(call.body, "ObjectSearchDetails");
            JsonObject paging = details.size() > 0 ? details.get(0).getAsJsonObject() : new JsonObject();
            List<String> fields = new ArrayList<>();
            for (JsonElement e : arr(call.body, "ObjectSearchFilterDetails")) fields.add(StubServer.str(e.getAsJsonObject(), "FieldName"));
            if (!fields.contains("ITEM_ID")) fields.add(0, "ITEM_ID");
            JsonArray rows = new JsonArray();
            for (JsonObject r : page(found, StubServer.num(paging, "PageNumber"), StubServer.num(paging, "RowCount"))) {
                JsonArray row = new JsonArray();
                for (String f : fields) {
                    JsonElement v = columns(r, aliases).apply(f);
                    String value = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    JsonObject p = prop(f, value);
                    if (value.startsWith("/Date(")) {
                        p.addProperty("PropertyDataType", "3");
                        p.addProperty("DatePropertyValue", value);
                    }
                    row.add(p);
                }
                rows.add(row);
            }
            return StubServer.ok("SearchObjectType", type, "TotalSearchResultCount", found.size(), "ObjectSearchResults", rows);
        });
    }

    static void registerSearchLists(StubServer s) {
        // The fields a search of the object type (0 documents, 1 tasks) may be narrowed by.
        s.on("DocumentSearch/GetSearchCriteria", call -> StubServer.ok("ObjectSearchCriteria",
                StubServer.array(s.where("searchCriteria", "ObjectType", call.num("SearchObjectType"))), "SavedSearchCriteria", new JsonArray()));
        // One level of the genealogy tree under ParentGenoKey (0: the top); correspondence
        // genealogies only when IsCorrespondenceGenealogy is 1, else none of them.
        s.on("Utilities/LoadGenealogy", call -> {
            boolean correspondence = call.num("IsCorrespondenceGenealogy") == 1;
            JsonArray list = new JsonArray();
            for (JsonObject g : s.where("genealogies", "ParentGenoKey", call.num("ParentGenoKey")))
                if ((StubServer.num(g, "CorrespondenceGenealogy") == 1) == correspondence) list.add(g);
            return StubServer.ok("GenealogyLists", list);
        });
        s.on("Utilities/GetApprovalStatusDetails", call -> StubServer.ok("ApprovalStatusList", s.table("approvalStatuses")));
        s.on("Utilities/GetInternalApprovalStatusDetails", call -> StubServer.ok("InternalApprovalStatusCollection", s.table("internalApprovalStatuses")));
        // The origins (disciplines) of the defect module's records.
        s.on("Utilities/GetOriginType", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : s.where("origins", "ORIGIN_ID", null)) {
                JsonObject t = new JsonObject();
                t.addProperty("OriginId", StubServer.num(o, "ORIGIN_ID"));
                t.addProperty("OriginCode", StubServer.str(o, "ORIGIN_CODE"));
                t.addProperty("OriginDescription", StubServer.str(o, "ORIGIN_NAME"));
                list.add(t);
            }
            return StubServer.ok("OriginTypeLists", list);
        });
    }

    /**
     * One criterion of a search: operator 0 and 1 equal, 4 at least, 5 at most, 8 contains. A list
     * value criterion (custom LOV) compares the chosen value's id.
     */
    static boolean criterion(JsonObject c, Function<String, JsonElement> column, boolean lov) {
        String name = StubServer.str(c, "FieldName"), wanted = StubServer.str(c, "FieldValue");
        if (wanted == null) return true;
        if (lov) {
            JsonElement ids = column.apply(name + "#LovIDs");
            return ids != null && contains(ids.getAsJsonArray(), wanted);
        }
        JsonElement v = column.apply(name);
        if (v == null || v.isJsonNull()) return false;
        String have = v.getAsString();
        switch (StubServer.num(c, "Operator")) {
            case 4: return compareValues(have, wanted) >= 0;
            case 5: return compareValues(have, wanted) <= 0;
            case 8: return have.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
            default: return compareValues(have, wanted) == 0;
        }
    }

    /** Dates (the server's "/Date(ms)/" or a date as the app writes it) by day, numbers by value, else text. */
    static int compareValues(String a, String b) {
        Long x = day(a), y = day(b);
        if (x != null && y != null) return Long.compare(x, y);
        return Sql.compare(a, b);
    }

    static final String[] DATE_FORMATS = {"dd/MMM/yyyy", "dd-MMM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "MM/dd/yyyy", "dd MMM yyyy"};

    static Long day(String text) {
        java.util.regex.Matcher m = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/").matcher(text.trim());
        if (m.matches()) return Long.parseLong(m.group(1)) / 86400000L;
        for (String f : DATE_FORMATS) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(f, Locale.ENGLISH);
            format.setLenient(false);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            try {
                java.text.ParsePosition at = new java.text.ParsePosition(0);
                java.util.Date d = format.parse(text.trim(), at);
                if (d != null && at.getIndex() >= Math.min(text.trim().length(), 10)) return d.getTime() / 86400000L;
            } catch (RuntimeException ignored) {
                // not this format
            }
        }
        return null;
    }

    /**
     * Projects (type 5) the user is a member of. With filter fields a row is four leading columns
     * and then the asked fields in order; without, the project's standard columns.
     */
    static JsonObject projects(StubServer s, StubServer.Call call) {
        String member = null;
        int enquiry = -1;
        for (JsonElement e : arr(call.body, "ObjectSearchCriteriaDetails")) {
            JsonObject c = e.getAsJsonObject();
            if ("LOGIN_NAME".equalsIgnoreCase(StubServer.str(c, "FieldName"))) member = StubServer.str(c, "FieldValue");
            if ("PROJECT_ENQUIRY".equalsIgnoreCase(StubServer.str(c, "FieldName"))) enquiry = StubServer.num(c, "FieldValue");
        }
        List<String> fields = new ArrayList<>();
        for (JsonElement e : arr(call.body, "ObjectSearchFilterDetails")) fields.add(StubServer.str(e.getAsJsonObject(), "FieldName"));
        JsonArray results = new JsonArray();
        for (JsonObject p : s.where("projects", "ORDER_ID", null)) {
            if (!p.has("ORDER_ID")) continue;
            if (enquiry >= 0 && StubServer.num(p, "PROJECT_ENQUIRY") != enquiry) continue;
            if (member != null && !contains(p.getAsJsonArray("Members"), member)) continue;
            JsonArray row = new JsonArray();
            if (fields.isEmpty()) {
                for (String f : new String[]{"OBJECT_TYPE", "OBJECT_ID", "ORDER_NO", "ORDER_DESCRIPTION", "STATUS_DISPLAY", "CLIENT_NAME", "ORDER_ID"})
                    row.add(prop(f, f.startsWith("OBJECT_") ? (f.equals("OBJECT_TYPE") ? "5" : StubServer.str(p, "ORDER_ID")) : StubServer.str(p, f)));
            } else {
                row.add(prop("OBJECT_TYPE", "5"));
                row.add(prop("OBJECT_ID", StubServer.str(p, "ORDER_ID")));
                row.add(prop("ROW_NUM", String.valueOf(results.size() + 1)));
                row.add(prop("SECURITY_LEVEL", "1"));
                for (String f : fields) row.add(prop(f, StubServer.str(p, f)));
            }
            results.add(row);
        }
        return StubServer.ok("SearchObjectType", 5, "TotalSearchResultCount", results.size(), "ObjectSearchResults", results);
    }

    static JsonObject prop(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("PropertyName", name);
        o.addProperty("PropertyValue", value);
        return o;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a == null ? new JsonArray() : a) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    // ---- a document's properties ----

    /** Property groups of the details screen: group, field, description, record field. */
    static final String[][] DETAIL_FIELDS = {
            {"1", "Basic Document Details", "DOC_NO", "Document Number", "DocNumber"},
            {"1", "Basic Document Details", "DOC_DESCRIPTION", "Description", "DocDescr"},
            {"1", "Basic Document Details", "REV_NO_VALUE", "Revision", "RevisionNumber"},
            {"1", "Basic Document Details", "GENO_KEY", "Genealogy", "DocGenealogy"},
            {"1", "Basic Document Details", "ORDER_ID", "Project", "ProjectNumber"},
            {"1", "Basic Document Details", "CREATED_BY", "Created By", "CreatedBy"},
            {"1", "Basic Document Details", "CREATED_ON", "Created On", "CreatedOn"},
            {"2", "Advanced Document Details", "SHEET_NO", "Sheet Number", "SheetNumber"},
            {"2", "Advanced Document Details", "SHEET_SIZE", "Sheet Size", "SheetSize"},
            {"2", "Advanced Document Details", "LCS_STATUS_CODE", "Life Cycle Status", "LifeCycleStatus"},
            {"2", "Advanced Document Details", "AREA_CODE", "Area", "AreaCode"},
            {"2", "Advanced Document Details", "SYSTEM_CODE", "System", "SystemCode"},
            {"2", "Advanced Document Details", "APR_REQ_DESC", "Approval Requirement", "ApprovalRequirementCode"}};

    static void registerDetails(StubServer s) {
        s.on("Document/GetDisplayDocumentDetails", call -> {
            JsonObject d = document(s, call.num("DocumentID"));
            JsonArray props = new JsonArray();
            for (String[] f : DETAIL_FIELDS) {
                JsonObject p = detail(Integer.parseInt(f[0]), f[1], f[2], f[3], StubServer.str(d, f[4]));
                if (f[2].equals("CREATED_ON")) {
                    p.addProperty("DataType", 3);
                    p.addProperty("DateFieldValue", StubServer.str(d, f[4]));
                }
                props.add(p);
            }
            JsonArray custom = d.getAsJsonArray("CustomProperties");
            for (JsonElement e : custom == null ? new JsonArray() : custom) {
                JsonObject c = e.getAsJsonObject();
                JsonObject setting = s.find("docFieldSettings", "FieldName", StubServer.str(c, "FieldName"));
                props.add(detail(3, "Custom Details", StubServer.str(c, "FieldName"),
                        setting == null ? StubServer.str(c, "FieldName") : StubServer.str(setting, "FieldDescription"), StubServer.str(c, "Value")));
            }
            int latest = StubServer.num(d, "DocumentInternalRevisionNumber");
            return StubServer.ok("DocumentProperties", props, "RevisionNumber", latest,
                    "IsLatesetRevision", call.num("RevisionNo") <= 0 || call.num("RevisionNo") == latest, "ProjectId", StubServer.num(d, "ProjectId"),
                    "VersionNumber", Integer.parseInt(StubServer.str(d, "DocumentVersionNumber")), "EditPermissionDenied", false);
        });
    }

    static JsonObject detail(int group, String groupName, String field, String description, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("GroupId", group);
        p.addProperty("GroupDescription", groupName);
        p.addProperty("FieldName", field);
        p.addProperty("FieldDescription", description);
        p.addProperty("DisplayValue", value == null ? "" : value);
        p.addProperty("DataType", 1);
        p.addProperty("IsVisible", 1);
        return p;
    }

    // ---- associated files (specters, type 1) and comment files (type 2) of a document ----

    static final int ATTACH = 29;

    static void registerAssociatedFiles(StubServer s) {
        s.on("Document/GetSpecterDetails", call -> StubServer.ok("SpecterDetails", associated(s, call, 1)));
        s.on("Document/GetCommentsDetails", call -> StubServer.ok("commentsDetails", associated(s, call, 2)));
        // Every selected file must be known and in the vault; none is kept outside this vault.
        s.on("Document/PreValidateDownloadAssociatedDocument", call -> {
            for (JsonObject f : selectedFiles(s, call))
                if (!s.files.containsKey(StubServer.str(f, "FileName"))) throw new StubServer.Refused("The file " + StubServer.str(f, "FileName") + " is not in the vault.");
            return StubServer.ok("AssoID", new JsonArray());
        });
        // One file is placed in the temp folder as it is; several go into one zip file.
        s.on("Document/DownloadAssociatedDocument", call -> {
            List<JsonObject> files = selectedFiles(s, call);
            JsonArray status = new JsonArray();
            String path;
            if (files.size() == 1) {
                path = StubServer.str(files.get(0), "FileName");
            } else {
                JsonObject parent = document(s, StubServer.num(files.get(0), "ParentDocumentId"));
                path = StubServer.str(parent, "DocNumber") + "_files.zip";
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    for (JsonObject f : files) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(StubServer.str(f, "FileName")));
                        zip.write(s.files.get(StubServer.str(f, "FileName")));
                        zip.closeEntry();
                    }
                }
                s.files.put(path, bytes.toByteArray());
            }
            for (JsonObject f : files) {
                JsonObject o = new JsonObject();
                o.addProperty("AssociatedId", StubServer.num(f, "AssociatedId"));
                o.addProperty("FileName", StubServer.str(f, "FileName"));
                o.addProperty("ProcessStatus", 1);
                o.addProperty("ProcessErrorMessage", "");
                o.addProperty("ParentDocumentId", StubServer.num(f, "ParentDocumentId"));
                status.add(o);
            }
            return StubServer.ok("associatedDocumentOperationResponse", status, "WebFilePath", path,
                    "FilePath", StubServer.str(SessionApi.server(s), "TemporaryPath") + path, "ViewWithWebViewer", false);
        });
        // The user needs the attach right (29) on the document.
        s.on("Document/DeleteAssociatedDocument", call -> {
            JsonObject f = s.find("associatedFiles", "AssociatedId", call.num("AssociatedDocumentId"));
            if (f == null) throw new StubServer.Refused("The file does not exist.");
            String denied = denied(s, call.user, 0, StubServer.num(f, "ParentDocumentId"), ATTACH);
            if (denied != null) throw new StubServer.Refused(denied);
            s.table("associatedFiles").remove(f);
            return StubServer.ok();
        });
        // Files uploaded to the temp folder become associated files of the main document.
        s.on("Document/AddAssociatedDocument", call -> {
            JsonArray status = new JsonArray(), added = new JsonArray();
            for (JsonElement m : call.body.getAsJsonArray("mainDocumentDetails")) {
                JsonObject d = document(s, StubServer.num(m.getAsJsonObject(), "MainDocumentId"));
                String denied = denied(s, call.user, 0, StubServer.num(d, "DocId"), ATTACH);
                for (JsonElement e : call.body.getAsJsonArray("associatedDocumentDetails")) {
                    JsonObject a = e.getAsJsonObject();
                    String name = StubServer.str(a, "FileName");
                    JsonObject st = new JsonObject();
                    st.addProperty("ProcessId", StubServer.num(a, "ProcessId"));
                    st.addProperty("DocumentId", StubServer.num(d, "DocId"));
                    st.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                    st.addProperty("FileName", name);
                    String error = denied != null ? denied : !s.files.containsKey(name) ? "The file " + name + " is not in the temp folder." : null;
                    st.addProperty("ProcessStatus", error == null ? 1 : 0);
                    st.addProperty("ProcessErrorMessage", error == null ? "" : error);
                    status.add(st);
                    if (error != null) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("AssociatedId", s.nextId("associatedFiles", "AssociatedId"));
                    f.addProperty("ParentDocumentId", StubServer.num(d, "DocId"));
                    f.addProperty("AssociationType", StubServer.num(a, "AssociationType") == 2 ? 2 : 1);
                    f.addProperty("AssociatedDocumentId", StubServer.num(f, "AssociatedId"));
                    f.addProperty("FileName", name);
                    f.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                    f.addProperty("FileSize", (s.files.get(name).length + 1023) / 1024 + " KB");
                    f.addProperty("Description", StubServer.str(a, "Description") == null ? "" : StubServer.str(a, "Description"));
                    f.addProperty("AssociationPurpose", StubServer.str(a, "AssociationPurpose"));
                    f.addProperty("CreatedBy", StubServer.str(call.user, "UserName"));
                    f.addProperty("CreatedOn", "/Date(" + System.currentTimeMillis() + "+0000)/");
                    f.addProperty("LastEditedBy", StubServer.str(f, "CreatedBy"));
                    f.add("LastEditedOn", f.get("CreatedOn"));
                    f.addProperty("VersionNumber", 1);
                    f.addProperty("LinkObjectVersionNo", 1);
                    s.table("associatedFiles").add(f);
                    JsonObject o = new JsonObject();
                    o.addProperty("AssociatedId", StubServer.num(f, "AssociatedId"));
                    o.addProperty("AddedAssociatedDocumentId", StubServer.num(f, "AssociatedId"));
                    added.add(o);
                }
            }
            return StubServer.ok("docOperationStatus", status, "AddedAssociatedDocuments", added);
        });
    }

    /** The associated files of one type of the document the request names. */
    static JsonArray associated(StubServer s, StubServer.Call call, int type) {
        JsonArray ops = call.body.getAsJsonArray("documentOperationParameters");
        if (ops == null || ops.size() == 0) throw new StubServer.Refused("No document is selected.");
        JsonObject d = document(s, StubServer.num(ops.get(0).getAsJsonObject(), "DocumentId"));
        JsonArray out = new JsonArray();
        for (JsonObject f : s.where("associatedFiles", "ParentDocumentId", StubServer.num(d, "DocId")))
            if (StubServer.num(f, "AssociationType") == type) out.add(f);
        return out;
    }

    static List<JsonObject> selectedFiles(StubServer s, StubServer.Call call) {
        JsonArray ops = call.body.getAsJsonArray("assoDocumentOperationParameters");
        if (ops == null || ops.size() == 0) throw new StubServer.Refused("No file is selected.");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ops) {
            JsonObject f = s.find("associatedFiles", "AssociatedId", StubServer.num(e.getAsJsonObject(), "AssoID"));
            if (f == null) throw new StubServer.Refused("The file does not exist.");
            out.add(f);
        }
        return out;
    }

    // ---- security ----

    /**
     * The message refusing a right, or null when it is granted: a right is refused where a
     * securityDenied record names the user, the object (a module, or an object type such as 0
     * documents and 1 tasks), the object id (0 = every one) and the security type.
     */
    public static String denied(StubServer s, JsonObject user, int object, int objectId, int securityType) {
        for (JsonObject d : s.where("securityDenied", "LoginName", StubServer.str(user, "LoginName"))) {
            if (StubServer.num(d, "Object") == object && (StubServer.num(d, "ObjectId") == 0 || StubServer.num(d, "ObjectId") == objectId)
                    && StubServer.num(d, "SecurityType") == securityType)
                return StubServer.str(d, "Message");
        }
        return null;
    }

    static void registerSecurity(StubServer s) {
        s.on("Security/CheckSecurity", call -> {
            String message = denied(s, call.user, call.num("Object"), call.num("ObjectId"), call.num("SecurityType"));
            if (message != null) throw new StubServer.Refused(message);
            return StubServer.ok("SecurityAccess", 1);
        });
        // One answer per object; refusals carry their message, granted objects an empty one.
        s.on("Security/BulkCheckSecurity", call -> {
            JsonArray answers = new JsonArray();
            int granted = 0;
            JsonArray selected = call.body.getAsJsonArray("SelectedObjects");
            for (JsonElement e : selected == null ? new JsonArray() : selected) {
                int id = StubServer.num(e.getAsJsonObject(), "ObjectId");
                String message = denied(s, call.user, call.num("ObjectType"), id, call.num("SecurityType"));
                JsonObject o = new JsonObject();
                o.addProperty("ObjectId", id);
                o.addProperty("SecurityAccess", message == null ? 1 : 0);
                o.addProperty("FailureMessage", message == null ? "" : message);
                answers.add(o);
                if (message == null) granted++;
            }
            return StubServer.ok("SecurityResponse", answers, "SecurityAccess", granted == answers.size() ? 1 : 0,
                    "AllObjectsPermitted", granted == answers.size() ? 1 : 0, "AllObjectsDenied", granted == 0 && answers.size() > 0 ? 1 : 0);
        });
    }

    // ---- upload checks ----

    static void registerUploadChecks(StubServer s) {
        s.on("Utilities/GetRestrictedFileTypes", call -> StubServer.ok("restrictedFileTypeDetails", s.table("restrictedFileTypes")));
        s.on("Utilities/GetApplicationConfiguration", call -> StubServer.ok("applicationConfigDetails", s.table("applicationConfig")));
    }

    // ---- adding a document ----

    static void registerDocumentAdd(StubServer s) {
        s.on("Utilities/GetDocGenealogyProperties", call -> {
            JsonObject g = genealogy(s, Integer.parseInt(call.query.getOrDefault("genokey", "0")));
            JsonObject o = StubServer.ok();
            for (String f : new String[]{"RevisionSeriesId", "IsCorrespondenceGenealogy", "CorrespondenceSource",
                    "CanChangeNumberingLogic", "DocumentNumberingTempalteId", "ProjectRequired"})
                o.addProperty(f, StubServer.num(g, f));
            return o;
        });
        // The form's fields (configuration 3: documents).
        s.on("administration/getMobileObjectProperties", call -> {
            if (call.num("ConfigurationId") != 3) throw new StubServer.Refused("The configuration is not known.");
            return StubServer.ok("mobileObjectFieldSettings", s.table("docFieldSettings"));
        });
        // The values a new document of the genealogy starts with: the genealogy, the project the
        // parent folder's rules (else the genealogy) give, the first revision of its series, its
        // default life-cycle status and sheet size.
        s.on("Document/GetAddDocumentProperties", call -> {
            JsonObject g = genealogy(s, call.num("GenoKey"));
            // A genealogy that defines its own properties (a correspondence's, grouped for its
            // additional information) gives those.
            if (g.has("Properties")) return StubServer.ok("DocumentProperties", g.get("Properties"), "ProjectId", StubServer.num(g, "DefaultProjectId"),
                    "InternalRevisionSeriesId", StubServer.num(g, "RevisionSeriesId"), "GenealogyString", StubServer.str(g, "GenealogyString"));
            int project = StubServer.num(g, "DefaultProjectId");
            if (call.num("ParentObjectType") == 27) {
                JsonObject folder = s.find("folders", "FOLDER_ID", call.num("ParentObjectId"));
                String rule = criterion(folder, "ORDER_ID");
                if (rule != null) project = Integer.parseInt(rule);
            } else if (call.num("OrderId") > 0) {
                project = call.num("OrderId");
            }
            JsonObject p = s.find("projects", "ORDER_ID", project);
            JsonObject series = s.find("revisionSeries", "RevisionSeriesID", StubServer.num(g, "RevisionSeriesId"));
            JsonObject first = series == null ? null : series.getAsJsonArray("Revisions").get(0).getAsJsonObject();
            JsonObject lcs = s.find("lifeCycleStatuses", "LCSCode", StubServer.str(g, "DefaultLCSCode"));
            JsonObject size = s.find("sheetSizes", "SheetSizeId", StubServer.num(g, "DefaultSheetSizeId"));
            JsonArray props = new JsonArray();
            props.add(preset("GENO_KEY", StubServer.str(g, "GenealogyString"), String.valueOf(StubServer.num(g, "GenoKey")), 0));
            props.add(preset("ORDER_ID", p == null ? "" : StubServer.str(p, "ORDER_NO"), p == null ? "" : String.valueOf(project), 0));
            props.add(preset("DOC_NO", "", "", 0));
            props.add(preset("DOC_DESCRIPTION", "", "", 0));
            props.add(preset("SHEET_NO", "1", "1", 0));
            props.add(preset("INT_REV_NO", first == null ? "" : StubServer.str(first, "ExternalRevisionNumber"),
                    first == null ? "" : String.valueOf(StubServer.num(first, "InternalRevisionNumber")), StubServer.num(series, "RevisionSeriesID")));
            props.add(preset("REV_NO_VALUE", "", "", StubServer.num(series, "RevisionSeriesID")));
            props.add(preset("LCS_STATUS_CODE", lcs == null ? "" : StubServer.str(lcs, "LCSDescription"), lcs == null ? "" : StubServer.str(lcs, "LCSCode"), 0));
            props.add(preset("SHEET_SIZE", size == null ? "" : StubServer.str(size, "SheetSize"), size == null ? "" : String.valueOf(StubServer.num(size, "SheetSizeId")), 0));
            return StubServer.ok("DocumentProperties", props, "ProjectId", project,
                    "InternalRevisionSeriesId", StubServer.num(g, "RevisionSeriesId"), "GenealogyString", StubServer.str(g, "GenealogyString"));
        });
        s.on("Masters/GetRevisionSeries", call -> new com.google.gson.JsonPrimitive(StubServer.num(genealogy(s, call.num("GenoKey")), "RevisionSeriesId")));
        s.on("Masters/GetRevisionSeriesDetails", call -> {
            JsonObject series = s.find("revisionSeries", "RevisionSeriesID", call.num("RevisionSeriesId"));
            if (series == null) throw new StubServer.Refused("The revision series is not defined.");
            return StubServer.ok("RevisionSeriesID", StubServer.num(series, "RevisionSeriesID"),
                    "RevisionSeriesDetailsResponseCollection", series.get("Revisions"));
        });
        // The genealogy's numbering template; a document keeps its number when the template says so.
        s.on("Document/GetDocumentNumberingTemplate", call -> {
            JsonObject g = genealogy(s, call.num("GenealogyId"));
            JsonObject t = s.find("numberingTemplates", "TemplateId", StubServer.num(g, "DocumentNumberingTempalteId"));
            if (t == null) return StubServer.ok("TemplateId", 0, "CanChangeNumberingLogic", 1, "BasedOnCriteria", 0, "DisplayNumberGenerationUI", false);
            return StubServer.ok("TemplateId", StubServer.num(t, "TemplateId"), "CanChangeNumberingLogic", StubServer.num(t, "CanChangeNumberingLogic"),
                    "BasedOnCriteria", 0, "DisplayNumberGenerationUI", false);
        });
        // Each block takes the value the request gives it, else its default; a serial block (type
        // "Serial", or an autogenerated number block) takes the template's next number, padded to
        // the block's length. Blocks are joined with "-".
        s.on("NumberGeneration/GenerateNumber", call -> {
            JsonObject template = s.find("numberingTemplates", "TemplateId", call.num("TemplateId"));
            if (template == null) throw new StubServer.Refused("The numbering template is not known.");
            Map<Integer, String> given = new java.util.HashMap<>();
            JsonArray details = call.body.getAsJsonArray("BlockDetails");
            for (JsonElement e : details == null ? new JsonArray() : details)
                given.put(StubServer.num(e.getAsJsonObject(), "BlockId"), StubServer.str(e.getAsJsonObject(), "BlockValue"));
            JsonArray numbers = new JsonArray();
            for (int n = 0; n < Math.max(1, call.num("ObjectCount")); n++) {
                StringBuilder number = new StringBuilder();
                for (JsonObject b : s.where("numberingBlocks", "TemplateId", call.num("TemplateId"))) {
                    String type = StubServer.str(b, "BlockType"), value;
                    if ("Serial".equalsIgnoreCase(type) || "Autogenerate".equalsIgnoreCase(type) && "Number".equalsIgnoreCase(StubServer.str(b, "DataType"))) {
                        int next = Math.max(1, StubServer.num(template, "NextNumber"));
                        template.addProperty("NextNumber", next + 1);
                        value = String.format("%0" + Math.max(1, StubServer.num(b, "BlockLength")) + "d", next);
                    } else {
                        value = given.get(StubServer.num(b, "BlockId"));
                        if (value == null || value.isEmpty()) value = StubServer.str(b, "DefaultValue");
                    }
                    if (value == null || value.isEmpty())
                        throw new StubServer.Refused("A value is required for " + StubServer.str(b, "BlockDescription") + ".");
                    if (number.length() > 0) number.append('-');
                    number.append(value);
                }
                JsonObject g = new JsonObject();
                g.addProperty("GeneratedNumbers", number.toString());
                g.addProperty("RowId", n + 1);
                numbers.add(g);
            }
            return StubServer.ok("GeneratedNumbers", numbers);
        });
        // Adds each document with the file uploaded to the temp folder under its FileName.
        s.on("Document/AddDocument", call -> {
            JsonArray info = new JsonArray();
            JsonArray custom = call.body.getAsJsonArray("SaveCustomProperties");
            for (JsonElement e : call.body.getAsJsonArray("AddBasicDocuments")) {
                JsonObject a = e.getAsJsonObject();
                String number = StubServer.str(a, "DocumentNumber"), file = StubServer.str(a, "FileName");
                if (number == null || number.trim().isEmpty()) throw new StubServer.Refused("The document number is required.");
                if (s.find("documents", "DocNumber", number.trim()) != null)
                    throw new StubServer.Refused("The document number " + number.trim() + " already exists.");
                if (StubServer.str(a, "Sheetnumber") == null || StubServer.str(a, "Sheetnumber").isEmpty())
                    throw new StubServer.Refused("The sheet number is required.");
                JsonObject g = genealogy(s, StubServer.num(a, "GenealogyId"));
                if (file == null || !s.files.containsKey(file)) throw new StubServer.Refused("The file " + file + " is not in the temp folder.");
                if (s.find("revisionSeries", "RevisionSeriesID", StubServer.num(a, "RevisionSeriesId")) == null)
                    throw new StubServer.Refused("The revision series is not defined.");
                JsonObject p = s.find("projects", "ORDER_ID", StubServer.num(a, "ProjectId"));
                JsonObject d = new JsonObject();
                d.addProperty("DocId", s.nextId("documents", "DocId"));
                d.addProperty("DocNumber", number.trim());
                d.addProperty("DocDescr", StubServer.str(a, "DocumentDescription") == null ? "" : StubServer.str(a, "DocumentDescription"));
                String rev = StubServer.str(a, "UserRevisionNumberValue");
                d.addProperty("RevisionNumber", rev);
                d.addProperty("UserRevisionNumber", rev);
                d.addProperty("DocumentInternalRevisionNumber", StubServer.num(a, "RevisionNumberIndex"));
                d.addProperty("DocumentVersionNumber", "1");
                d.addProperty("ProjectId", StubServer.num(a, "ProjectId"));
                d.addProperty("ProjectNumber", p == null ? "" : StubServer.str(p, "ORDER_NO"));
                d.addProperty("ProjectDescription", p == null ? "" : StubServer.str(p, "ORDER_DESCRIPTION"));
                d.addProperty("GenoKey", StubServer.num(g, "GenoKey"));
                d.addProperty("DocGenealogy", StubServer.str(g, "GenealogyString"));
                d.addProperty("CreatedBy", StubServer.str(call.user, "UserName"));
                d.addProperty("CreatedOn", "/Date(" + System.currentTimeMillis() + "+0000)/");
                d.addProperty("FileName", file);
                JsonObject lcs = s.find("lifeCycleStatuses", "LCSCode", StubServer.str(a, "LifeCycleStatusCode"));
                d.addProperty("LifeCycleStatus", lcs == null ? "" : StubServer.str(lcs, "LCSDescription"));
                d.addProperty("LifeCycleStatusCode", lcs == null ? "" : StubServer.str(lcs, "LCSCode"));
                d.addProperty("SheetNumber", StubServer.str(a, "Sheetnumber"));
                JsonObject size = s.find("sheetSizes", "SheetSizeId", StubServer.num(a, "SheetSize"));
                d.addProperty("SheetSize", size == null ? "" : StubServer.str(size, "SheetSize"));
                JsonObject area = s.find("areas", "AreaCodeId", StubServer.str(a, "AreaCodeID"));
                d.addProperty("AreaCode", area == null ? "" : StubServer.str(area, "AreaCode"));
                JsonObject system = s.find("systems", "SystemId", StubServer.str(a, "SystemId"));
                d.addProperty("SystemCode", system == null ? "" : StubServer.str(system, "SystemCode"));
                d.addProperty("ApprovalRequirementCode", StubServer.str(a, "ApprovalRequirementCode"));
                d.addProperty("CorrSource", 0);
                JsonArray props = new JsonArray();
                for (JsonElement c : custom == null ? new JsonArray() : custom) {
                    JsonObject cp = c.getAsJsonObject(), v = new JsonObject();
                    JsonObject l = StubServer.num(cp, "LovID") > 0 ? s.find("customPropertyLovs", "ID", StubServer.num(cp, "LovID")) : null;
                    v.addProperty("FieldName", StubServer.str(cp, "CustomPropertyFieldName"));
                    v.addProperty("LovID", StubServer.num(cp, "LovID"));
                    v.addProperty("Value", l != null ? StubServer.str(l, "ValueDescription") : StubServer.str(cp, "CustomPropertyValue"));
                    props.add(v);
                }
                d.add("CustomProperties", props);
                d.add("FolderIds", new JsonArray());
                JsonObject vault = new JsonObject();
                vault.addProperty("FileId", s.nextId("vaultFiles", "FileId"));
                vault.addProperty("OriginalFileName", file);
                vault.addProperty("FileType", file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                s.table("vaultFiles").add(vault);
                d.addProperty("FileId", StubServer.num(vault, "FileId"));
                s.table("documents").add(d);
                JsonObject o = new JsonObject();
                o.addProperty("ProcessId", StubServer.num(a, "ProcessId"));
                o.addProperty("ProcessStatus", 1);
                o.addProperty("ProcessErrorMessage", "");
                o.addProperty("DocumentId", StubServer.num(d, "DocId"));
                o.addProperty("FileId", StubServer.num(vault, "FileId"));
                o.addProperty("DocumentNumber", number.trim());
                o.addProperty("SheetNumber", StubServer.str(a, "Sheetnumber"));
                info.add(o);
            }
            return StubServer.ok("AddDocumentInfo", info);
        });
        // Files documents (OPERATION_ID 4: link) in a folder.
        s.onNucleus("PersonalFolder/PersonalFolderObjectLink", call -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray("personalfolder")) {
                JsonObject pf = e.getAsJsonObject();
                int folder = StubServer.num(pf.getAsJsonObject("personalFolderHeader"), "FOLDER_ID");
                if (s.find("folders", "FOLDER_ID", folder) == null) return SessionApi.nucleus(null, "The folder does not exist.", null);
                for (JsonElement l : pf.getAsJsonArray("personalFolderLink")) {
                    JsonObject d = s.find("documents", "DocId", StubServer.num(l.getAsJsonObject(), "OBJECT_ID"));
                    if (d == null) return SessionApi.nucleus(null, "The document does not exist.", null);
                    if (!d.has("FolderIds")) d.add("FolderIds", new JsonArray());
                    if (!inFolder(d, folder)) d.getAsJsonArray("FolderIds").add(folder);
                    JsonObject o = new JsonObject();
                    o.addProperty("ProcessId", StubServer.num(pf, "PROCESS_ID"));
                    o.addProperty("ObjectId", StubServer.num(d, "DocId"));
                    info.add(o);
                }
            }
            return SessionApi.nucleus(null, null, info);
        });
    }

    static JsonObject preset(String field, String value, String internal, int internalId) {
        JsonObject o = new JsonObject();
        o.addProperty("FieldName", field);
        o.addProperty("DefaultValue", value);
        o.addProperty("DefaultValueInternal", internal);
        o.addProperty("DefaultValueInternalId", internalId);
        o.addProperty("LovIds", "");
        o.addProperty("IsCustomProperty", 0);
        o.addProperty("EnableEditor", 1);
        return o;
    }

    static JsonObject genealogy(StubServer s, int genoKey) {
        JsonObject g = s.find("genealogies", "GenoKey", genoKey);
        if (g == null) throw new StubServer.Refused("The genealogy is not defined.");
        return g;
    }

    /** A folder's rule value for a field, or null. */
    static String criterion(JsonObject folder, String field) {
        JsonArray rules = folder == null ? null : folder.getAsJsonArray("RuleCriteria");
        for (JsonElement e : rules == null ? new JsonArray() : rules)
            if (field.equals(StubServer.str(e.getAsJsonObject(), "CriteriaFieldName"))) return StubServer.str(e.getAsJsonObject(), "CriteriaInternalValue");
        return null;
    }

    // ---- lists of values of the document properties ----

    static void registerLists(StubServer s) {
        s.on("Utilities/GetLifeCycleStatus", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : s.where("lifeCycleStatuses", "LCSCode", null))
                if (StubServer.num(l, "ProjectId") == 0 || StubServer.num(l, "ProjectId") == call.num("ProjectId")) list.add(l);
            return StubServer.ok("LifeCycleStatusLists", list);
        });
        s.on("Utilities/GetSystem", call -> StubServer.ok("SystemLists",
                StubServer.array(s.where("systems", "OrderId", call.query.getOrDefault("projectid", "0")))));
        s.on("Utilities/GetApprovalRequirementDetails", call -> StubServer.ok("ApprovalRequirementLists", s.table("approvalRequirements")));
        s.on("Masters/GetSheetSizes", call -> StubServer.ok("SheetSizeResponseCollection", s.table("sheetSizes")));
        s.on("Utilities/GetCustomPropertyLOVs", call -> StubServer.ok("CustomPropertyLOVValues",
                StubServer.array(s.where("customPropertyLovs", "CharId", call.num("CharId")))));
    }

    // ---- smart folder contents ----

    static void registerSmartFolders(StubServer s) {
        // The folder's rules: the genealogy new documents of the folder take, and its criteria.
        s.on("Utilities/GetSmartFolderRuleCriteriaMappingValues", call -> {
            JsonObject folder = s.find("folders", "FOLDER_ID", call.num("SmartFolderID"));
            if (folder == null) throw new StubServer.Refused("The smart folder does not exist.");
            return StubServer.ok("ObjectType", StubServer.num(folder, "OBJECT_TYPE"),
                    "GenealogyKey", StubServer.num(folder, "GenealogyKey"),
                    "SmartFolderRuleCriteria", folder.has("RuleCriteria") ? folder.get("RuleCriteria") : new JsonArray());
        });
        // One page of the documents (correspondence items included) filed in the folder, narrowed by
        // the FilterCriteria condition, with the total count.
        s.on("SmartFolder/GetSmartFolderDocDetails", call -> {
            int folder = Integer.parseInt(call.str("FolderId"));
            if (s.find("folders", "FOLDER_ID", folder) == null) throw new StubServer.Refused("The smart folder does not exist.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("documents")) {
                JsonObject d = e.getAsJsonObject();
                if (inFolder(d, folder) && where(call.str("FilterCriteria"), docColumns(d))) found.add(d);
            }
            found.sort((a, b) -> StubServer.num(a, "DocId") - StubServer.num(b, "DocId"));
            return StubServer.ok("smartFolderDocDetails", StubServer.array(page(found, call.num("PageNum"), call.num("PageSize"))),
                    "totalCount", String.valueOf(found.size()));
        });
    }

    /** A record is filed in a folder when its FolderIds hold the folder's id. */
    public static boolean inFolder(JsonObject record, int folder) {
        JsonArray ids = record.getAsJsonArray("FolderIds");
        if (ids != null) for (JsonElement id : ids) if (id.getAsInt() == folder) return true;
        return false;
    }

    /** matches(), with a condition the server can't read refused as the server does. */
    static boolean where(String condition, Function<String, JsonElement> column) {
        try {
            return matches(condition, column);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Refused(e.getMessage());
        }
    }

    /** Page pageNum (from 1) of pageSize records; all of them when pageSize is 0 or less. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.min(all.size(), (Math.max(1, pageNum) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static JsonObject document(StubServer s, int id) {
        JsonObject d = s.find("documents", "DocId", id);
        if (d == null) throw new StubServer.Refused("The document does not exist.");
        return d;
    }

    // ---- document files ----

    static void registerDownloads(StubServer s) {
        // Seeded documents and associated files name their file; the vault holds a small text for
        // each until one is uploaded.
        for (JsonElement e : s.table("documents")) {
            String name = StubServer.str(e.getAsJsonObject(), "FileName");
            if (name != null && !name.isEmpty() && !s.files.containsKey(name))
                s.files.put(name, (StubServer.str(e.getAsJsonObject(), "DocNumber") + " revision "
                        + StubServer.str(e.getAsJsonObject(), "RevisionNumber")).getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement e : s.table("associatedFiles")) {
            String name = StubServer.str(e.getAsJsonObject(), "FileName");
            if (!s.files.containsKey(name))
                s.files.put(name, StubServer.str(e.getAsJsonObject(), "Description").getBytes(StandardCharsets.UTF_8));
        }
        // Every document must exist; the answer names the latest revision of each.
        s.on("Document/PreValidateDownloadDocument", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : operations(call)) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonObject d = document(s, StubServer.num(p, "DocumentId"));
                p.addProperty("RevisionNo", StubServer.num(d, "DocumentInternalRevisionNumber"));
                p.addProperty("VersionNo", Integer.parseInt(StubServer.str(d, "DocumentVersionNumber")));
                list.add(p);
            }
            return StubServer.ok("DocumentList", list);
        });
        // Each document's file is placed in the temp folder (the app fetches <server>/TEMP/<name>);
        // a document without a file is reported in documentOperationStatus.
        s.on("Document/DownloadDocument", call -> {
            JsonArray details = new JsonArray(), status = new JsonArray();
            int process = 0;
            for (JsonElement e : operations(call)) {
                JsonObject d = document(s, StubServer.num(e.getAsJsonObject(), "DocumentId"));
                String name = StubServer.str(d, "FileName");
                JsonObject st = new JsonObject();
                st.addProperty("ProcessId", ++process);
                st.addProperty("DocumentId", StubServer.num(d, "DocId"));
                st.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                st.addProperty("FileName", name);
                boolean there = name != null && s.files.containsKey(name);
                st.addProperty("ProcessStatus", there ? 1 : 0);
                st.addProperty("ProcessErrorMessage", there ? "" : "The document has no file in the vault.");
                status.add(st);
                if (!there) continue;
                JsonObject o = new JsonObject();
                o.addProperty("DocumentID", StubServer.num(d, "DocId"));
                o.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
                o.addProperty("FileName", name);
                o.addProperty("DownloadPath", name);
                details.add(o);
            }
            return StubServer.ok("downloadDocumentDetails", details, "documentOperationStatus", status);
        });
    }

    static JsonArray operations(StubServer.Call call) {
        JsonArray ops = call.body.getAsJsonArray("documentOperationParameters");
        if (ops == null || ops.size() == 0) throw new StubServer.Refused("No document is selected.");
        return ops;
    }

    // ---- folders ----

    static void registerFolders(StubServer s) {
        // Root folders: the request's FILTER_CONDITION over the stored folder records.
        s.onNucleus("PersonalFolder/GetPersonalFolderStructure", call -> {
            JsonObject data = new JsonObject();
            data.add("PERSONAL_FOLDER_LEVEL_INFO", folderRows(s, null, property(call, "FILTER_CONDITION")));
            return SessionApi.nucleus(data, null, null);
        });
        // Children of FOLDER_ID that pass the FILTER_CONDITION.
        s.onNucleus("PersonalFolder/GetPersonalFolderDetails", call -> {
            JsonElement id = property(call, "FOLDER_ID");
            if (id == null || s.find("folders", "FOLDER_ID", id.getAsInt()) == null)
                return SessionApi.nucleus(null, "The folder does not exist.", null);
            JsonObject data = new JsonObject();
            data.add("PERSONAL_FOLDER_LEVELS", folderRows(s, id.getAsInt(), property(call, "FILTER_CONDITION")));
            return SessionApi.nucleus(data, null, null);
        });
    }

    /** The value of one entry of a Nucleus request's objectProperties. */
    static JsonElement property(StubServer.Call call, String name) {
        JsonArray props = call.body.getAsJsonArray("objectProperties");
        for (JsonElement e : props == null ? new JsonArray() : props) {
            JsonObject p = e.getAsJsonObject();
            if (name.equalsIgnoreCase(StubServer.str(p, "PROPERTY"))) return p.get("PROPERTY_VALUE");
        }
        return null;
    }

    static JsonArray folderRows(StubServer s, Integer parent, JsonElement filter) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("folders")) {
            JsonObject f = e.getAsJsonObject();
            if (parent != null && StubServer.num(f, "PARENT_FOLDER_ID") != parent) continue;
            if (filter != null && !matches(filter.getAsString(), column -> f.get(column))) continue;
            JsonArray row = new JsonArray();
            for (String c : FOLDER_COLUMNS) {
                JsonObject field = new JsonObject();
                field.addProperty("FieldName", c);
                field.addProperty("ValueType", c.equals("FOLDER_NAME") || c.equals("FOLDER_STRING") ? 2 : 1);
                JsonElement v = f.get(c);
                field.add("Value", v == null || v.isJsonNull() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(v.getAsString()));
                row.add(field);
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- the SQL conditions the app sends (filters of folders, smart folders and searches) ----

    /**
     * Whether a record passes a SQL condition as the app writes them: AND/OR/NOT, parentheses,
     * comparisons, IS [NOT] NULL, [NOT] LIKE, [NOT] IN, ISNULL(a,b) and CASE WHEN ... END. Column names
     * may carry a table prefix ("DOC_INFO.DOC_NO"); column gives a record's value for a name.
     */
    public static boolean matches(String condition, Function<String, JsonElement> column) {
        if (condition == null || condition.trim().isEmpty()) return true;
        Sql sql = new Sql(condition, column);
        boolean result = sql.expr();
        if (sql.pos < sql.tokens.size()) throw new IllegalArgumentException("Incorrect syntax near " + sql.tokens.get(sql.pos));
        return result;
    }

    /** column lookup for a document-like record: its field, else the SQL alias of DOC_COLUMNS. */
    static Function<String, JsonElement> docColumns(JsonObject record) {
        return columns(record, DOC_COLUMNS);
    }

    static Function<String, JsonElement> columns(JsonObject record, String[][] aliases) {
        return name -> {
            if (record.has(name)) return record.get(name);
            for (String[] alias : aliases) {
                if (!alias[0].equalsIgnoreCase(name)) continue;
                JsonElement v = record.get(alias[1]);
                if (v == null && alias[0].equals("IS_SUMMARY")) return new com.google.gson.JsonPrimitive(0);
                return v;
            }
            // custom properties (CHAR_n) of a document: the value, or with "#LovIDs" the chosen list values
            JsonArray custom = record.getAsJsonArray("CustomProperties"), ids = new JsonArray();
            String field = name.replace("#LovIDs", "");
            for (JsonElement e : custom == null ? new JsonArray() : custom) {
                JsonObject c = e.getAsJsonObject();
                if (!field.equalsIgnoreCase(StubServer.str(c, "FieldName"))) continue;
                if (!name.endsWith("#LovIDs")) return c.get("Value");
                ids.add(String.valueOf(StubServer.num(c, "LovID")));
            }
            return name.endsWith("#LovIDs") ? ids : null;
        };
    }

    static final class Sql {
        final List<String> tokens = new ArrayList<>();
        final Function<String, JsonElement> column;
        int pos;

        Sql(String text, Function<String, JsonElement> column) {
            this.column = column;
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    StringBuilder b = new StringBuilder("'");
                    i++;
                    while (i < text.length()) {
                        if (text.charAt(i) == '\'') {
                            if (i + 1 < text.length() && text.charAt(i + 1) == '\'') {
                                b.append('\'');
                                i += 2;
                                continue;
                            }
                            i++;
                            break;
                        }
                        b.append(text.charAt(i++));
                    }
                    tokens.add(b.toString());
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '[' || c == '-' && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1))) {
                    int start = i++;
                    while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || "_.[]".indexOf(text.charAt(i)) >= 0)) i++;
                    tokens.add(text.substring(start, i).replace("[", "").replace("]", ""));
                } else if (i + 1 < text.length() && (text.startsWith("<>", i) || text.startsWith("<=", i) || text.startsWith(">=", i) || text.startsWith("!=", i))) {
                    tokens.add(text.substring(i, i + 2));
                    i += 2;
                } else {
                    tokens.add(String.valueOf(c));
                    i++;
                }
            }
        }

        String next() {
            if (pos >= tokens.size()) throw new IllegalArgumentException("Incorrect syntax at the end of the condition");
            return tokens.get(pos++);
        }

        String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        boolean accept(String word) {
            if (peek().equalsIgnoreCase(word)) {
                pos++;
                return true;
            }
            return false;
        }

        void expect(String word) {
            if (!accept(word)) throw new IllegalArgumentException("Incorrect syntax near " + peek());
        }

        boolean expr() {
            boolean v = and();
            while (accept("OR")) v = and() | v;
            return v;
        }

        boolean and() {
            boolean v = not();
            while (accept("AND")) v = not() & v;
            return v;
        }

        boolean not() {
            // NOT simply flips the boolean, so a comparison with a NULL side, which gives false
            // here, passes under NOT. In SQL that comparison is unknown, NOT of unknown stays
            // unknown, and the row would not pass.
            if (accept("NOT")) return !not();
            if (peek().equals("(")) {
                // a parenthesised condition, or a parenthesised value compared after it
                int save = pos;
                pos++;
                try {
                    boolean v = expr();
                    expect(")");
                    if (!isComparison(peek())) return v;
                } catch (IllegalArgumentException valueInParentheses) {
                    // fall through: read it as a value
                }
                pos = save;
            }
            return predicate();
        }

        boolean isComparison(String t) {
            return t.equals("=") || t.equals("<>") || t.equals("!=") || t.equals("<") || t.equals(">") || t.equals("<=")
                    || t.equals(">=") || t.equalsIgnoreCase("LIKE") || t.equalsIgnoreCase("IS") || t.equalsIgnoreCase("IN");
        }

        boolean predicate() {
            Object left = value();
            if (accept("IS")) {
                boolean negate = accept("NOT");
                expect("NULL");
                return (left == null) != negate;
            }
            boolean negate = accept("NOT");
            if (accept("LIKE")) {
                Object right = value();
                if (left == null || right == null) return false;
                // Only % and _ act as wildcards here. SQL Server's LIKE also reads [...] in the
                // pattern as a character range, which this code matches literally.
                String regex = "(?s)" + Pattern.quote(right.toString()).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(left.toString()).matches() != negate;
            }
            if (accept("IN")) {
                expect("(");
                boolean found = false;
                do {
                    Object v = value();
                    if (left != null && compare(left, v) == 0) found = true;
                } while (accept(","));
                expect(")");
                // A NULL left value finds nothing, so NOT IN passes the row. In SQL the test is
                // unknown and the row does not pass.
                return found != negate;
            }
            String op = next();
            Object right = value();
            if (left == null || right == null) return false;
            int c = compare(left, right);
            switch (op) {
                case "=": return c == 0;
                case "<>": case "!=": return c != 0;
                case "<": return c < 0;
                case ">": return c > 0;
                case "<=": return c <= 0;
                case ">=": return c >= 0;
                default: throw new IllegalArgumentException("Incorrect syntax near " + op);
            }
        }

        Object value() {
            String t = next();
            if (t.startsWith("'")) return t.substring(1);
            if (t.equalsIgnoreCase("NULL")) return null;
            if (t.equals("(")) {
                Object v = value();
                expect(")");
                return v;
            }
            // Both names take exactly two arguments here, and a third argument ends in a syntax
            // error. SQL's COALESCE accepts any number of arguments.
            if (t.equalsIgnoreCase("ISNULL") || t.equalsIgnoreCase("COALESCE")) {
                expect("(");
                Object a = value();
                expect(",");
                Object b = value();
                expect(")");
                return a != null ? a : b;
            }
            if (t.equalsIgnoreCase("CASE")) {
                Object result = null;
                boolean done = false;
                while (accept("WHEN")) {
                    boolean when = expr();
                    expect("THEN");
                    Object v = value();
                    if (when && !done) {
                        result = v;
                        done = true;
                    }
                }
                if (accept("ELSE")) {
                    Object v = value();
                    if (!done) result = v;
                }
                expect("END");
                return result;
            }
            if (t.matches("-?\\d+(\\.\\d+)?")) return Double.valueOf(t);
            if (t.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
                JsonElement v = column.apply(t);
                if (v == null && t.contains(".")) v = column.apply(t.substring(t.lastIndexOf('.') + 1));
                if (v == null || v.isJsonNull()) return null;
                if (v.isJsonArray() || v.isJsonObject()) return v.toString();
                return v.getAsString();
            }
            throw new IllegalArgumentException("Incorrect syntax near " + t);
        }

        static int compare(Object a, Object b) {
            String x = a.toString(), y = b.toString();
            if (x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?"))
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            return x.compareToIgnoreCase(y);
        }
    }
}
