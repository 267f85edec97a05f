/*
 * Part of the server stand-in (see StubServer): tasks and their schedules — the tasks of a task
 * folder, task properties and basic details, schedule, rule sets and rules, progress updates and
 * manual rules, task updates (completion, actual dates, rule dates, remarks, detaching related
 * items), related documents and files of a task, association purposes and project details.
 * Records (seed-tasks.json): tasks, taskRuleSets, taskRules (top-level rules have ParentRuleId -1,
 * manual entries -2, progress entries their rule's id), taskPropertyFields, taskRelatedDocuments
 * (TaskId, DocumentID, LinkTypeId 0 Link / 1 Refer), taskRelatedFiles (with their vaultFiles),
 * associationPurposes; it also reads the shared documents, projects, securityDenied and vaultFiles tables.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaskApi {

    /** Folder filter columns and the task fields they compare. */
    static final String[][] COLUMNS = {{"ITEM_NO", "TaskName"}, {"ITEM_DESCR", "TaskName"}, {"TASK_ID", "TaskID"},
            {"ITEM_ID", "TaskID"}, {"DOC_NO", "ReservedDocNumber"}, {"TASK_OBJ_NO", "TaskObjectNo"}};
    static final Pattern LIKE = Pattern.compile("(?i)([A-Z_.]+)\\s+LIKE\\s+'((?:[^']|'')*)'");
    static final Pattern EQUALS = Pattern.compile("(?i)([A-Z_.]+)\\s*=\\s*('(?:[^']|'')*'|[^\\s)]+)");

    public static void register(StubServer s) {
        // One page of a task folder, narrowed by the filter the app sends (a LIKE on a column or
        // a column = value); no page size means every task.
        s.on("SmartFolder/GetSmartFolderTaskDetails", call -> {
            List<JsonObject> found = new ArrayList<>();
            // The system folder "My Tasks" (criteria 10) holds the tasks assigned to the user.
            boolean mine = call.num("FolderCriteria") == 10;
            for (JsonObject t : mine ? s.where("tasks", "AssignedTo", StubServer.str(call.user, "LoginName"))
                    : s.where("tasks", "FolderId", call.num("FolderId")))
                if (matches(t, call.str("FilterCriteria"))) found.add(t);
            found.sort(Comparator.comparingInt(t -> StubServer.num(t, "TaskID")));
            int size = call.num("PageSize"), page = Math.max(1, call.num("PageNum"));
            List<JsonObject> shown = size <= 0 ? found
                    : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
            // A task that is no document task has DocumentGenoKey 0, as in WBS/GetTaskBasicDetails.
            JsonArray rows = new JsonArray();
            for (JsonObject t : shown) {
                JsonObject row = t.deepCopy();
                row.addProperty("DocumentGenoKey", StubServer.num(t, "DocumentGenoKey"));
                rows.add(row);
            }
            return StubServer.ok("smartFolderTaskDetails", rows, "totalCount", found.size());
        });
        // The task's properties, grouped, each with its shown and internal value.
        s.on("WBS/GetDisplayTaskGeneralProperties", call -> {
            JsonObject task = task(s, call.str("TaskID"));
            JsonArray props = new JsonArray();
            int serial = 0;
            for (JsonElement e : s.table("taskPropertyFields")) {
                JsonObject f = e.getAsJsonObject(), p = new JsonObject();
                String internal = StubServer.str(task, StubServer.str(f, "Source"));
                String shown = f.has("ShownFrom") ? StubServer.str(task, StubServer.str(f, "ShownFrom"))
                        : f.has("Values") && internal != null ? StubServer.str(f.getAsJsonObject("Values"), internal) : internal;
                for (String key : new String[]{"FieldName", "FieldDescription", "GroupId", "GroupDescription", "DataType"})
                    p.add(key, f.get(key));
                p.addProperty("DisplayValue", shown == null ? "" : shown);
                p.addProperty("DefaultValue", shown == null ? "" : shown);
                p.addProperty("DefaultValueInternal", internal);
                if (StubServer.num(f, "DataType") == 3) p.addProperty("DateFieldValue", internal);
                p.addProperty("IsVisible", 1);
                p.addProperty("SerialNumber", ++serial);
                props.add(p);
            }
            return StubServer.ok("TaskId", StubServer.num(task, "TaskID"), "TaskRevisionNumber", StubServer.num(task, "TaskRevisionNumber"),
                    "PercentageDecimalPrecision", StubServer.num(task, "PercentageDecimalPrecision"),
                    "ProjectId", StubServer.num(task, "ProjectID"), "Remarks", StubServer.str(task, "Remarks"), "IsSummary", 0,
                    "EditPermissionDenied", false, "TaskProperties", props);
        });
        shared(() -> s.on("project/GetProjectBasicDetails", call -> {
            JsonObject p = s.find("projects", "ORDER_ID", call.num("ProjectId"));
            if (p == null) throw new StubServer.Refused("The project does not exist.");
            JsonObject d = new JsonObject();
            d.addProperty("ProjectId", StubServer.num(p, "ORDER_ID"));
            d.addProperty("ProjectNumber", StubServer.str(p, "ORDER_NO"));
            d.addProperty("ProjectDescription", StubServer.str(p, "ORDER_DESCRIPTION"));
            d.addProperty("ProjectStatusDescription", StubServer.str(p, "STATUS_DISPLAY"));
            d.addProperty("CustomerName", StubServer.str(p, "CLIENT_NAME"));
            return StubServer.ok("ProjectsBasicDetails", StubServer.array(List.of(d)), "WbsId", 0);
        }));
        // Changes tasks: completion, actual dates and remarks (TaskDetails), the actual finish of
        // rules (UpdateRule) and detaching related items (RemoveTaskRelatedItem). Each entry names
        // its task through the ProcessId of UpdateTaskRequestInfo.
        s.on("WBS/UpdateTask", call -> {
            JsonArray statuses = new JsonArray();
            for (JsonObject d : list(call.body, "TaskDetails")) {
                JsonObject task = processTask(s, call, d);
                if (has(d, "CompletedPercentage")) complete(task, d.get("CompletedPercentage").getAsDouble());
                if (has(d, "ActualStartDate")) task.addProperty("ActualStartDate", date(StubServer.str(d, "ActualStartDate")));
                if (has(d, "ActualFinishDate")) {
                    String finish = date(StubServer.str(d, "ActualFinishDate"));
                    if (has(task, "ActualStartDate") && millis(finish) < millis(StubServer.str(task, "ActualStartDate")))
                        throw new StubServer.Refused("The actual finish date cannot be earlier than the actual start date.");
                    task.addProperty("ActualFinishDate", finish);
                }
                if (has(d, "Remarks")) task.addProperty("Remarks", StubServer.str(d, "Remarks"));
                statuses.add(status(d, task));
            }
            for (JsonObject u : list(call.body, "UpdateRule")) {
                JsonObject task = processTask(s, call, u), rule = s.find("taskRules", "RuleID", StubServer.num(u, "RuleId"));
                if (rule == null || StubServer.num(rule, "TaskId") != StubServer.num(task, "TaskID"))
                    throw new StubServer.Refused("The rule does not belong to the task.");
                rule.addProperty("ActualFinishDate", date(StubServer.str(u, "ActualFinishDate")));
                statuses.add(status(u, task));
            }
            for (JsonObject r : list(call.body, "RemoveTaskRelatedItem")) {
                JsonObject task = processTask(s, call, r);
                JsonObject link = null;
                for (JsonObject l : s.where("taskRelatedDocuments", "TaskId", StubServer.num(task, "TaskID")))
                    if (StubServer.num(l, "DocumentID") == StubServer.num(r, "ObjectId")) link = l;
                if (link == null) throw new StubServer.Refused("The document is not related to the task.");
                s.table("taskRelatedDocuments").remove(link);
                statuses.add(status(r, task));
            }
            return StubServer.ok("taskOperationStatus", statuses, "processStatusDetails", new JsonArray());
        });
        s.on("WBS/GetTaskRelatedDocumentDetails", call ->
                StubServer.ok("RelatedDocumentsDetails", relatedDocuments(s, task(s, call.num("TaskID")))));
        // Whether a document of the given genealogy and project may be related to the task.
        s.on("WBS/PermissionToAddRelatedItemToTask", call -> {
            JsonObject t = task(s, call.str("TaskID"));
            if (StubServer.str(t, "TaskStatus").equals("4"))
                throw new StubServer.Refused("Documents cannot be related to a completed task.");
            if (call.num("OrderId") > 0 && call.num("OrderId") != StubServer.num(t, "ProjectID"))
                throw new StubServer.Refused("The document belongs to another project than the task.");
            return StubServer.ok();
        });
        // The seeded related files are in the vault (their vaultFiles records), each a small text.
        for (JsonObject f : s.where("taskRelatedFiles", "TaskId", null))
            s.files.putIfAbsent(StubServer.str(f, "FileName"), StubServer.str(f, "Remarks").getBytes(StandardCharsets.UTF_8));
        s.on("WBS/GetTaskRelatedFiles", call ->
                StubServer.ok("taskRelatedFiles", StubServer.array(s.where("taskRelatedFiles", "TaskId", StubServer.num(task(s, call.num("TaskId")), "TaskID")))));
        shared(() -> s.on("Utilities/GetAssociationPurpose", call ->
                StubServer.ok("associationPurposeDetails", s.table("associationPurposes"))));
        // Attaches each file uploaded to the temp folder (SVC/Upload.aspx) under its FileName: it
        // is checked in to the vault and related to the task with its purpose and remarks.
        s.on("WBS/AttachTaskRelatedFiles", call -> {
            JsonArray statuses = new JsonArray();
            for (JsonObject a : list(call.body, "AttachTaskRelatedFile")) {
                JsonObject t = processTask(s, call, a), f = new JsonObject();
                f.addProperty("RelatedFileId", s.nextId("taskRelatedFiles", "RelatedFileId"));
                f.addProperty("TaskId", StubServer.num(t, "TaskID"));
                f.addProperty("AttachedBy", StubServer.str(call.user, "UserName"));
                f.addProperty("AttachedOn", "/Date(" + System.currentTimeMillis() + "+0000)/");
                describeFile(s, call, f, a);
                s.table("taskRelatedFiles").add(f);
                statuses.add(status(a, t));
            }
            return StubServer.ok("taskOperationStatus", statuses);
        });
        // Replaces the file of a related file with one uploaded to the temp folder, with its new
        // purpose (Integer.MIN_VALUE: none) and remarks.
        s.on("WBS/UpdateTaskRelatedFiles", call -> {
            JsonArray statuses = new JsonArray();
            for (JsonObject u : list(call.body, "UpdateTaskRelatedFile")) {
                JsonObject t = processTask(s, call, u), f = relatedFile(s, t, u);
                describeFile(s, call, f, u);
                statuses.add(status(u, t));
            }
            return StubServer.ok("taskOperationStatus", statuses);
        });
        s.on("WBS/RemoveTaskRelatedFiles", call -> {
            JsonArray statuses = new JsonArray();
            for (JsonObject r : list(call.body, "RemoveTaskRelatedFile")) {
                JsonObject t = processTask(s, call, r);
                s.table("taskRelatedFiles").remove(relatedFile(s, t, r));
                statuses.add(status(r, t));
            }
            return StubServer.ok("taskOperationStatus", statuses);
        });
        // The task's basic properties; EditPermissionDenied when a securityDenied record refuses the
        // user the edit right (security type 1) on tasks.
        s.on("WBS/GetTaskBasicDetails", call -> {
            JsonObject t = task(s, call.str("TaskID")), b = new JsonObject();
            b.addProperty("TaskId", StubServer.num(t, "TaskID"));
            b.addProperty("TaskRevisionNumber", StubServer.num(t, "TaskRevisionNumber"));
            b.addProperty("TaskName", StubServer.str(t, "TaskName"));
            b.addProperty("Status", StubServer.num(t, "TaskStatus"));
            b.addProperty("DocumentNumber", StubServer.str(t, "ReservedDocNumber"));
            b.addProperty("DocumentGenoKey", StubServer.num(t, "DocumentGenoKey"));
            b.addProperty("DocumentGenealogy", StubServer.str(t, "DocumentGenealogy"));
            b.addProperty("SheetNumber", StubServer.str(t, "SheetNumber"));
            b.addProperty("OrderID", StubServer.num(t, "ProjectID"));
            b.addProperty("Remarks", StubServer.str(t, "Remarks"));
            b.addProperty("IsSummaryTask", 0);
            b.addProperty("TaskProgressCapturingMode", StubServer.num(t, "ProgressCapturedAs"));
            b.addProperty("PercentageDecimalPrecision", StubServer.num(t, "PercentageDecimalPrecision"));
            b.add("PercentageCompleted", t.get("TaskPercentageCompletion"));
            String denied = denied(s, call.user, StubServer.num(t, "TaskID"), 1);
            return StubServer.ok("TaskBasicProperties", StubServer.array(List.of(b)), "IsLatesetRevision", true,
                    "EditPermissionDenied", denied != null, "EditPermissionDeniedMessage", denied);
        });
        // A manual progress entry (percentage or achieved quantity) for tasks without rules.
        s.on("WBS/CreateRule", call -> {
            JsonArray created = new JsonArray();
            for (JsonObject c : list(call.body, "CreateRule")) {
                JsonObject t = processTask(s, call, c), rule = progress(s, t, c), o = new JsonObject();
                o.addProperty("ProcessId", StubServer.num(c, "ProcessId"));
                o.addProperty("TaskId", StubServer.num(t, "TaskID"));
                o.addProperty("RuleId", StubServer.num(rule, "RuleID"));
                o.addProperty("RuleDescription", StubServer.str(rule, "RuleName"));
                o.addProperty("ErrorMessage", "");
                created.add(o);
            }
            return StubServer.ok("CreateRuleResponseList", created);
        });
        s.on("WBS/GetTaskScheduleDetails", call -> {
            JsonObject t = task(s, call.str("TaskID"));
            return StubServer.ok("PlannedStartDate", t.get("PlannedStartDate"), "PlannedFinishDate", t.get("PlannedFinishDate"),
                    "ForecastStartDate", t.get("ForecastedStartDate"), "ForecastFinishDate", t.get("ForecastedFinishDate"),
                    "ActualStartDate", t.get("ActualStartDate"), "ActualFinishDate", t.get("ActualFinishDate"),
                    "ProgressValueType", StubServer.num(t, "ProgressCapturedAs"), "OrderId", StubServer.num(t, "ProjectID"),
                    "PercentageDecimalPrecision", StubServer.num(t, "PercentageDecimalPrecision"), "IsSummary", 0,
                    "EarnedProgressPercentage", t.get("TaskPercentageCompletion"));
        });
        s.on("WBS/GetAssignedTaskRuleSet", call -> {
            JsonObject t = task(s, call.str("TaskID"));
            return StubServer.ok("ProjectRules", StubServer.array(s.where("taskRuleSets", "RuleSetID", StubServer.num(t, "RuleSetID"))));
        });
        s.on("WBS/GetTaskRuleDetails", call -> {
            JsonArray rules = new JsonArray();
            for (JsonObject d : list(call.body, "TaskDetails"))
                for (JsonObject r : s.where("taskRules", "TaskId", StubServer.num(task(s, StubServer.str(d, "TaskId")), "TaskID")))
                    rules.add(r);
            return StubServer.ok("TaskRulesInfo", rules, "ProcessStatusDetails", null);
        });
        s.on("WBS/GettaskRulesForUpdateQuantity", call -> {
            JsonObject t = task(s, call.str("TaskID"));
            return StubServer.ok("BudgetedQuantity", t.get("BudgedtedQuantity"), "EarnedQuantity", t.get("EarnedQuantity"),
                    "RemainingQuantity", t.get("RemainingQuantity"), "TaskUom", StubServer.str(t, "TaskUom") == null ? "" : StubServer.str(t, "TaskUom"),
                    "TaskProgressCapturedAs", StubServer.num(t, "ProgressCapturedAs"), "ForecastedValue", StubServer.num(t, "ForcastQuantity"),
                    "taskRuleDetails", StubServer.array(s.where("taskRules", "TaskId", StubServer.num(t, "TaskID"))));
        });
        // The lowest percentage a new manual entry may take (the next open milestone above the
        // completion, else the completion) and the highest (100).
        s.on("WBS/GetDefaultNextPercentage", call -> {
            JsonObject t = task(s, call.str("TaskID"));
            return StubServer.ok("nextPercetage", nextPercentage(s, t), "maxPercentage", 100.0);
        });
        // Progress: an entry against a rule (ParentRuleId), a manual completion percentage, or an
        // achieved quantity of a quantity task. Each entry is answered in ProgressUpdateResult;
        // the messages of refused entries also come as ErrorMsg.
        s.on("WBS/UpdateProgress", call -> {
            JsonArray results = new JsonArray(), errors = new JsonArray();
            for (JsonObject c : list(call.body, "CreateRule")) {
                JsonObject result = new JsonObject();
                try {
                    JsonObject t = processTask(s, call, c);
                    result.addProperty("TaskId", StubServer.num(t, "TaskID"));
                    progress(s, t, c);
                    result.addProperty("ProcessStatus", 1);
                    result.addProperty("Remarks", "");
                } catch (StubServer.Refused r) {
                    result.addProperty("ProcessStatus", 0);
                    result.addProperty("Remarks", r.getMessage());
                    errors.add(r.getMessage());
                }
                results.add(result);
            }
            JsonObject o = StubServer.ok("ProgressUpdateResult", results);
            if (errors.size() > 0) o.add("ErrorMsg", errors);
            if (errors.size() == results.size()) o.addProperty("OperationStatus", 0);
            return o;
        });
    }

    /** The message of a securityDenied record refusing the user a right on a task, else null. */
    static String denied(StubServer s, JsonObject user, int taskId, int securityType) {
        for (JsonObject d : s.where("securityDenied", "LoginName", StubServer.str(user, "LoginName")))
            if (StubServer.num(d, "Object") == 1 && (StubServer.num(d, "ObjectId") == 0 || StubServer.num(d, "ObjectId") == taskId)
                    && StubServer.num(d, "SecurityType") == securityType)
                return StubServer.str(d, "Message");
        return null;
    }

    static JsonObject relatedFile(StubServer s, JsonObject t, JsonObject entry) {
        JsonObject f = s.find("taskRelatedFiles", "RelatedFileId", StubServer.num(entry, "RelatedFileId"));
        if (f == null || StubServer.num(f, "TaskId") != StubServer.num(t, "TaskID"))
            throw new StubServer.Refused("The file is not related to the task.");
        return f;
    }

    /** Puts the uploaded file in the vault and sets the record's file, purpose and remarks. */
    static void describeFile(StubServer s, StubServer.Call call, JsonObject f, JsonObject entry) {
        String name = StubServer.str(entry, "FileName");
        if (name == null || !s.files.containsKey(name)) throw new StubServer.Refused("The file " + name + " is not in the temp folder.");
        int purposeId = StubServer.num(entry, "PurposeId");
        JsonObject purpose = s.find("associationPurposes", "PurposeId", purposeId);
        if (purposeId > 0 && purpose == null) throw new StubServer.Refused("The purpose is not known.");
        JsonObject vault = new JsonObject();
        vault.addProperty("FileId", s.nextId("vaultFiles", "FileId"));
        vault.addProperty("OriginalFileName", name);
        vault.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        s.table("vaultFiles").add(vault);
        f.addProperty("FileId", StubServer.num(vault, "FileId"));
        f.addProperty("FileName", name);
        f.addProperty("PurposeId", purpose == null ? 0 : purposeId);
        f.addProperty("AssociationPurpose", purpose == null ? null : StubServer.str(purpose, "PurposeDescription"));
        f.addProperty("Purpose", purpose == null ? null : StubServer.str(purpose, "PurposeDescription"));
        f.addProperty("Remarks", StubServer.str(entry, "Remarks"));
        for (String k : new String[]{"GpsLatitude", "GpsLongitude", "GpsAltitude", "GpsLocation"}) f.add(k, entry.get(k));
        f.addProperty("LastEditedBy", StubServer.str(call.user, "UserName"));
        f.addProperty("LastEditedOn", "/Date(" + System.currentTimeMillis() + "+0000)/");
    }

    /** The documents related to a task (link type 0 Link, 1 Refer), with their stored details. */
    static JsonArray relatedDocuments(StubServer s, JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonObject l : s.where("taskRelatedDocuments", "TaskId", StubServer.num(t, "TaskID"))) {
            JsonObject d = s.find("documents", "DocId", StubServer.num(l, "DocumentID"));
            if (d == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("DocumentID", StubServer.num(d, "DocId"));
            o.addProperty("DocumentNumber", StubServer.str(d, "DocNumber"));
            o.addProperty("DocumentDescription", StubServer.str(d, "DocDescr"));
            o.addProperty("DocumentGenealogyString", StubServer.str(d, "DocGenealogy"));
            o.addProperty("GenoKey", StubServer.num(d, "GenoKey"));
            o.addProperty("RevisionNumber", StubServer.str(d, "RevisionNumber"));
            o.addProperty("RevisionNumberValue", StubServer.str(d, "UserRevisionNumber"));
            o.addProperty("InternalRevisionNumber", StubServer.num(d, "DocumentInternalRevisionNumber"));
            o.addProperty("VersionNumber", StubServer.num(d, "DocumentVersionNumber"));
            o.addProperty("SheetNumber", StubServer.str(d, "SheetNumber"));
            o.addProperty("LinkTypeId", StubServer.num(l, "LinkTypeId"));
            o.addProperty("LinkTypeDescription", StubServer.num(l, "LinkTypeId") == 0 ? "Link" : "Refer");
            o.addProperty("Objecttype", 0);
            o.addProperty("ObjectTypeDescription", "Document");
            out.add(o);
        }
        return out;
    }

    /** Records one progress entry on a task and brings its completion and status up to date. */
    static JsonObject progress(StubServer s, JsonObject t, JsonObject c) {
        if (StubServer.str(t, "TaskStatus").equals("4")) throw new StubServer.Refused("The task is already completed.");
        String finish = date(StubServer.str(c, "ActualFinishDate"));
        if (finish == null) throw new StubServer.Refused("Select the actual finish date.");
        int type = StubServer.num(t, "ProgressCapturedAs"), parentId = StubServer.num(c, "ParentRuleId");
        double earned = has(c, "EarnedValue") ? c.get("EarnedValue").getAsDouble() : 0;
        if (earned < 0) throw new StubServer.Refused("Enter a valid value for the progress.");
        JsonObject entry = new JsonObject();
        entry.addProperty("RuleID", s.nextId("taskRules", "RuleID"));
        entry.addProperty("TaskId", StubServer.num(t, "TaskID"));
        entry.addProperty("ActualFinishDate", finish);
        entry.addProperty("Remarks", StubServer.str(c, "Remarks"));
        entry.addProperty("RuleType", 1);
        if (parentId > 0) {
            JsonObject rule = s.find("taskRules", "RuleID", parentId);
            if (rule == null || StubServer.num(rule, "TaskId") != StubServer.num(t, "TaskID") || StubServer.num(rule, "ParentRuleId") > 0)
                throw new StubServer.Refused("The rule does not belong to the task.");
            if (type == 0) {
                double before = has(rule, "EarnedValue") ? rule.get("EarnedValue").getAsDouble() : 0;
                if (earned <= before) throw new StubServer.Refused("The rule has already attained " + before + " %.");
                if (earned > 100) throw new StubServer.Refused("Percentage cannot be greater than 100.");
                rule.addProperty("EarnedValue", earned);
            } else if (type == 2 || type == 3) {
                double achieved = has(rule, "AchievedQuantity") ? rule.get("AchievedQuantity").getAsDouble() : 0;
                if (type == 3 && earned > rule.get("Percentage").getAsDouble() - achieved)
                    throw new StubServer.Refused("The quantity exceeds the remaining quantity of the rule, " + (rule.get("Percentage").getAsDouble() - achieved) + ".");
                addQuantity(t, earned);
                rule.addProperty("AchievedQuantity", achieved + earned);
                if (type == 3) {
                    rule.addProperty("EarnedValue", achieved + earned);
                    rule.addProperty("RemainingQuantity", rule.get("Percentage").getAsDouble() - achieved - earned);
                }
            } else {
                throw new StubServer.Refused("The progress of a date task is recorded against its rule dates.");
            }
            if (!has(rule, "ActualFinishDate")) rule.addProperty("ActualFinishDate", finish);
            for (String k : new String[]{"RuleSetId", "RuleTypeText"}) entry.add(k, rule.get(k));
            entry.addProperty("ParentRuleId", parentId);
            entry.addProperty("RuleName", StubServer.str(c, "RuleDescription"));
            entry.addProperty("EarnedValue", earned);
            if (type == 0) setCompletion(t, weighted(s, t));
        } else if (has(c, "CompletionPercentage") && StubServer.num(c, "TaskProgressCapturedAs") != 2 && type != 2) {
            double percent = Double.parseDouble(StubServer.str(c, "CompletionPercentage"));
            double now = t.get("TaskPercentageCompletion").getAsDouble();
            if (percent <= now) throw new StubServer.Refused("The task has already attained " + now + " %.");
            if (percent > 100) throw new StubServer.Refused("Percentage cannot be greater than 100.");
            if (percent < nextPercentage(s, t)) throw new StubServer.Refused("Percentage must not be less than " + nextPercentage(s, t) + ".");
            for (JsonObject r : s.where("taskRules", "TaskId", StubServer.num(t, "TaskID")))
                if (StubServer.num(r, "ParentRuleId") == -1 && !has(r, "ActualFinishDate") && has(r, "PlannedPercentage")
                        && r.get("PlannedPercentage").getAsDouble() <= percent) {
                    r.addProperty("ActualFinishDate", finish);
                    r.addProperty("EarnedValue", r.get("PlannedPercentage").getAsDouble());
                }
            entry.addProperty("ParentRuleId", -2);
            entry.addProperty("RuleTypeText", "Manual Rules");
            entry.addProperty("RuleSetId", StubServer.num(t, "RuleSetID"));
            entry.addProperty("RuleName", "Manual progress");
            entry.addProperty("Percentage", percent);
            entry.addProperty("PlannedPercentage", percent);
            entry.addProperty("EarnedValue", percent);
            setCompletion(t, percent);
        } else {
            if (type != 2) throw new StubServer.Refused("Only quantity tasks take an achieved quantity.");
            if (earned <= 0) throw new StubServer.Refused("Provide a valid new quantity.");
            addQuantity(t, earned);
            entry.addProperty("ParentRuleId", -2);
            entry.addProperty("RuleTypeText", "Manual Rules");
            entry.addProperty("RuleSetId", StubServer.num(t, "RuleSetID"));
            entry.addProperty("RuleName", "Achieved quantity");
            entry.addProperty("EarnedValue", earned);
            entry.addProperty("AchievedQuantity", earned);
        }
        s.table("taskRules").add(entry);
        return entry;
    }

    /** Adds an achieved quantity to a quantity or hybrid task, at most its remaining quantity. */
    static void addQuantity(JsonObject t, double quantity) {
        double budget = t.get("BudgedtedQuantity").getAsDouble(), done = t.get("EarnedQuantity").getAsDouble();
        if (quantity > budget - done)
            throw new StubServer.Refused("The quantity exceeds the remaining quantity, " + (budget - done) + " " + StubServer.str(t, "TaskUom") + ".");
        t.addProperty("EarnedQuantity", done + quantity);
        t.addProperty("RemainingQuantity", budget - done - quantity);
        setCompletion(t, Math.round((done + quantity) * 10000 / budget) / 100.0);
    }

    /** The completion of a percentage task with rules: each rule's weight times its earned share. */
    static double weighted(StubServer s, JsonObject t) {
        double sum = 0;
        for (JsonObject r : s.where("taskRules", "TaskId", StubServer.num(t, "TaskID")))
            if (StubServer.num(r, "ParentRuleId") == -1 && has(r, "EarnedValue"))
                sum += r.get("Percentage").getAsDouble() * r.get("EarnedValue").getAsDouble() / 100;
        return Math.round(sum * 100) / 100.0;
    }

    static double nextPercentage(StubServer s, JsonObject t) {
        double now = t.get("TaskPercentageCompletion").getAsDouble(), next = Double.MAX_VALUE;
        for (JsonObject r : s.where("taskRules", "TaskId", StubServer.num(t, "TaskID")))
            if (StubServer.num(r, "ParentRuleId") == -1 && !has(r, "ActualFinishDate") && has(r, "PlannedPercentage")
                    && r.get("PlannedPercentage").getAsDouble() > now)
                next = Math.min(next, r.get("PlannedPercentage").getAsDouble());
        return next == Double.MAX_VALUE ? now : next;
    }

    static void setCompletion(JsonObject t, double percent) {
        t.addProperty("TaskPercentageCompletion", percent);
        t.addProperty("PercentCompleted", percent);
        t.addProperty("TaskStatus", percent >= 100 ? "4" : "2");
    }

    /** Registers a route that another part may already serve (shared lookups). */
    static void shared(Runnable registration) {
        try {
            registration.run();
        } catch (IllegalStateException servedElsewhere) {
            // served by an earlier part
        }
    }

    static JsonObject task(StubServer s, Object id) {
        JsonObject task = s.find("tasks", "TaskID", id);
        if (task == null) throw new StubServer.Refused("The task does not exist.");
        return task;
    }

    /** The task that an entry's ProcessId names in UpdateTaskRequestInfo, if the user may edit it. */
    static JsonObject processTask(StubServer s, StubServer.Call call, JsonObject entry) {
        for (JsonObject info : list(call.body, "UpdateTaskRequestInfo"))
            if (StubServer.num(info, "ProcessId") == StubServer.num(entry, "ProcessId")) {
                JsonObject t = task(s, StubServer.str(info, "TaskId"));
                String refusal = denied(s, call.user, StubServer.num(t, "TaskID"), 1);
                if (refusal != null) throw new StubServer.Refused(refusal);
                return t;
            }
        throw new StubServer.Refused("No task is given for process " + StubServer.num(entry, "ProcessId") + ".");
    }

    /** Sets the completion of a task without rules: only upwards, at most 100; 100 completes it. */
    static void complete(JsonObject task, double percent) {
        double now = task.get("TaskPercentageCompletion").getAsDouble();
        if (StubServer.num(task, "RuleSetID") > 0)
            throw new StubServer.Refused("Completion percentage cannot be updated for the tasks which have Workflow, Rules or Linked items.");
        if (percent <= now) throw new StubServer.Refused("The task has already attained " + now + " %.");
        if (percent > 100) throw new StubServer.Refused("Percentage cannot be greater than 100.");
        setCompletion(task, percent);
    }

    static JsonObject status(JsonObject entry, JsonObject task) {
        JsonObject o = new JsonObject();
        o.addProperty("ProcessId", StubServer.num(entry, "ProcessId"));
        o.addProperty("ProcessStatus", 1);
        o.addProperty("TaskId", StubServer.num(task, "TaskID"));
        o.addProperty("ErrorMessage", "");
        return o;
    }

    static List<JsonObject> list(JsonObject body, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray())
            for (JsonElement e : body.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    static final Pattern SERVER_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    /** A date the app sends ("/Date(ms+hhmm)/" or "yyyy-MM-dd HH:mm:ss") as the server keeps it. */
    static String date(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        return "/Date(" + millis(text) + "+0000)/";
    }

    static long millis(String text) {
        Matcher m = SERVER_DATE.matcher(text.trim());
        if (m.matches()) return Long.parseLong(m.group(1));
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text.trim()).getTime();
        } catch (java.text.ParseException e) {
            throw new StubServer.Refused("The date " + text + " is not valid.");
        }
    }

    /** Whether the task meets every condition of the filter (conditions joined by AND). */
    static boolean matches(JsonObject task, String filter) {
        if (filter == null || filter.trim().isEmpty()) return true;
        for (String part : filter.split("(?i)\\s+AND\\s+")) {
            Matcher like = LIKE.matcher(part), eq = EQUALS.matcher(part);
            if (like.find()) {
                String field = column(like.group(1)), value = task.has(field) && !task.get(field).isJsonNull()
                        ? task.get(field).getAsString().toLowerCase(Locale.ROOT) : "";
                String pattern = like.group(2).replace("''", "'").toLowerCase(Locale.ROOT);
                if (!value.matches(Pattern.quote(pattern).replace("%", "\\E.*\\Q"))) return false;
            } else if (eq.find()) {
                String field = column(eq.group(1)), value = eq.group(2);
                if (value.startsWith("'")) value = value.substring(1, value.length() - 1).replace("''", "'");
                if (!task.has(field) || task.get(field).isJsonNull() || !task.get(field).getAsString().equalsIgnoreCase(value))
                    return false;
            } else {
                throw new StubServer.Refused("The filter criteria are not valid.");
            }
        }
        return true;
    }

    static String column(String name) {
        String bare = name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
        for (String[] c : COLUMNS) if (c[0].equals(bare)) return c[1];
        throw new StubServer.Refused("Unknown column " + name + ".");
    }
}
