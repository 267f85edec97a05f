/*
 * Part of the server stand-in (see StubServer): correspondence — outside mail addresses, distribution
 * lists and their members, a genealogy's default correspondence genealogy, the working calendar of a
 * project and the follow-up dates worked out from it. The correspondence items themselves are
 * document records (table "documents", CorrSource 1) served by DocumentApi's smart folder calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;

public class CorrespondenceApi {

    static final int CORRESPONDENCE = 19;

    public static void register(StubServer s) {
        // Outside addresses usable on a correspondence of the project (ProjectId -2: any project);
        // an address without a project is usable everywhere.
        s.on("Utilities/GetExternalMailIDs", call -> {
            int project = call.num("ProjectId");
            JsonArray ids = new JsonArray();
            for (JsonObject e : s.where("externalMailIds", "ObjectType", call.num("ObjectType"))) {
                int own = StubServer.num(e, "ProjectId");
                if (project < 0 || own <= 0 || own == project) ids.add(e);
            }
            return StubServer.ok("externalMailIDs", ids);
        });
        // The distribution lists for correspondence, of the project when PROJECT_ID is given.
        s.onNucleus("Master/GetDistributionListForCorrespondance", call -> {
            JsonElement project = DocumentApi.property(call, "PROJECT_ID");
            JsonArray rows = new JsonArray();
            for (JsonObject dl : s.where("distributionLists", "OBJECT_TYPE", CORRESPONDENCE)) {
                int own = StubServer.num(dl, "PROJECT_ID");
                if (project == null || project.getAsInt() < 0 || own <= 0 || own == project.getAsInt())
                    rows.add(row(dl, "DL_ID", "DL_CODE", "DL_DESC", "OBJECT_TYPE", "OBJECT_ID", "DL_TYPE"));
            }
            JsonObject data = new JsonObject();
            data.add("DISTRIBUTION_LIST", rows);
            return SessionApi.nucleus(data, null, null);
        });
        // The members of one list: users of the app (DL_USER) and outside addresses (DL_USER_EXTERNAL).
        s.onNucleus("Master/GetDistributionListDetails", call -> {
            JsonElement id = DocumentApi.property(call, "DL_ID");
            if (id == null || s.find("distributionLists", "DL_ID", id.getAsInt()) == null)
                return SessionApi.nucleus(null, "The distribution list does not exist.", null);
            JsonArray users = new JsonArray(), external = new JsonArray();
            for (JsonObject m : s.where("distributionListMembers", "DL_ID", id.getAsInt())) {
                if (StubServer.num(m, "USER_ID") > 0) {
                    JsonObject u = s.find("users", "UserId", StubServer.num(m, "USER_ID"));
                    users.add(SessionApi.fields("DL_ID", id.getAsInt(), "USER_ID", StubServer.num(u, "UserId"),
                            "LOGIN_NAME", StubServer.str(u, "LoginName"), "USER_NAME", StubServer.str(u, "UserName"),
                            "RECIPIENT_TYPE", StubServer.num(m, "RECIPIENT_TYPE")));
                } else {
                    external.add(row(m, "DL_ID", "EMAIL_ID", "NAME", "RECIPIENT_TYPE"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("DL_USER", users);
            data.add("DL_USER_EXTERNAL", external);
            return SessionApi.nucleus(data, null, null);
        });
        // The default genealogy (and its template) of the genealogy GenoKey names, 0 where it has
        // none. The app asks with -1 when the folder names no genealogy: the server has no default.
        s.on("Document/GetWrenchTypeCorrespondenceGenealogyDetails", call -> {
            JsonObject d = s.find("correspondenceDefaults", "GenoKey", call.query.get("genokey"));
            return StubServer.ok("DefaultGenoKey", StubServer.num(d, "DefaultGenoKey"), "TemplateID", StubServer.num(d, "TemplateID"),
                    "TemplateName", StubServer.str(d, "TemplateName"), "TemplateFileID", StubServer.num(d, "TemplateFileID"));
        });
        // The working calendar of the project, else the server's default calendar (ProjectId 0).
        s.on("Masters/getConfiguredCalendarID", call -> {
            JsonObject c = calendarOf(s, call.num("ProjectId"));
            return StubServer.ok("CalendarId", StubServer.num(c, "CalendarId"), "WeekStartOn", StubServer.num(c, "WeekStartOn"));
        });
        // Follow-up moments on the calendar's working days at its follow-up hour: today (or the next
        // working day), the next working day, the last working day of this week and the first of next
        // week, the week starting on WeekStartsOn (Calendar.SUNDAY = 1 ... SATURDAY = 7).
        s.on("Document/GetCalanderDatesForFollowup", call -> {
            JsonObject c = s.find("calendars", "CalendarId", call.num("CalendarId"));
            if (c == null) throw new StubServer.Refused("The calendar does not exist.");
            int weekStart = call.num("WeekStartsOn") > 0 ? call.num("WeekStartsOn") : StubServer.num(c, "WeekStartOn");
            Calendar now = Calendar.getInstance();
            Calendar start = day(now, 0);
            while (start.get(Calendar.DAY_OF_WEEK) != weekStart) start.add(Calendar.DATE, -1);
            Calendar end = day(start, 6), nextStart = day(start, 7);
            Calendar today = working(c, day(now, 0), 1), tomorrow = working(c, day(today, 1), 1);
            Calendar thisWeek = working(c, end, -1), nextWeek = working(c, nextStart, 1);
            return StubServer.ok("StartDate", date(start, 0), "EndDate", date(end, 0), "FollowUpStatus", 0,
                    "ShowalertforThisWeek", !thisWeek.before(today), "Today", date(today, hour(c)),
                    "Tomorrow", date(tomorrow, hour(c)), "ThisWeek", date(thisWeek, hour(c)),
                    "NextWeek", date(nextWeek, hour(c)), "DueDate", null);
        });
    }

    static JsonObject calendarOf(StubServer s, int project) {
        JsonObject c = project > 0 ? s.find("calendars", "ProjectId", project) : null;
        return c != null ? c : s.find("calendars", "ProjectId", 0);
    }

    /** A Nucleus row of the record's named fields. */
    static JsonArray row(JsonObject record, String... names) {
        Object[] pairs = new Object[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            JsonElement v = record.get(names[i]);
            pairs[2 * i] = names[i];
            pairs[2 * i + 1] = v == null || v.isJsonNull() ? null
                    : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString();
        }
        return SessionApi.fields(pairs);
    }

    /** Midnight of the day that lies the given number of days after the given moment. */
    static Calendar day(Calendar from, int days) {
        Calendar c = (Calendar) from.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c;
    }

    /** The day itself when the calendar works on it, else the nearest working day in the direction. */
    static Calendar working(JsonObject calendar, Calendar day, int direction) {
        JsonArray days = calendar.getAsJsonArray("WorkingDays");
        for (int i = 0; i < 7 && !days.contains(new JsonPrimitive(day.get(Calendar.DAY_OF_WEEK))); i++)
            day.add(Calendar.DATE, direction);
        return day;
    }

    static int hour(JsonObject calendar) {
        return StubServer.num(calendar, "FollowUpHour");
    }

    /** The server's JSON date of the day at the hour. */
    static String date(Calendar day, int hour) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        int offset = c.getTimeZone().getOffset(c.getTimeInMillis()) / 60000;
        return String.format("/Date(%d%s%02d%02d)/", c.getTimeInMillis(), offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60);
    }
}
