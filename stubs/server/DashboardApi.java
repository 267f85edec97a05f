/*
 * Part of the server stand-in (see StubServer): dashboards — the reports configured for a user, the
 * progress of the user's projects as of each project's data date, and a project's S-curve (periodic
 * and cumulative planned, forecast and actual progress by month). Projects are the "projects"
 * records (ORDER_ID, ORDER_NO, ORDER_DESCRIPTION, Members); their progress is in "projectProgress".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

public class DashboardApi {

    public static void register(StubServer s) {
        // The reports configured for the user, each with its address on this server.
        s.on("Utilities/GetReportsforDashboard", call -> {
            String login = StubServer.str(call.user, "LoginName");
            String base = s.url().substring(0, s.url().indexOf("/SVC/")) + "/Reports/";
            JsonArray reports = new JsonArray();
            for (JsonObject r : s.where("dashboardReports", "ConfigId", null)) {
                if (!r.getAsJsonArray("Users").contains(new com.google.gson.JsonPrimitive(login))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ConfigId", StubServer.num(r, "ConfigId"));
                o.addProperty("ReportName", StubServer.str(r, "ReportName"));
                o.addProperty("ReportUrl", base + StubServer.str(r, "Path") + "?LoginName=" + URLEncoder.encode(login, StandardCharsets.UTF_8));
                reports.add(o);
            }
            return StubServer.ok("Reports", reports);
        });
        // One card per asked project (OrderIds "101,102") the user is a member of: cumulative planned
        // and actual progress up to the project's data date, and the lag between them.
        s.on("Dashboard/GetUserBasedProjectRadarDetails", call -> {
            String login = StubServer.str(call.user, "LoginName");
            JsonArray cards = new JsonArray();
            String ids = call.str("OrderIds");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject p = s.find("projects", "ORDER_ID", Integer.parseInt(id.trim()));
                if (p == null || !p.getAsJsonArray("Members").contains(new com.google.gson.JsonPrimitive(login))) continue;
                JsonObject progress = s.find("projectProgress", "ProjectId", StubServer.num(p, "ORDER_ID"));
                JsonObject o = new JsonObject();
                o.addProperty("ProjectId", StubServer.num(p, "ORDER_ID"));
                o.addProperty("ProjectNo", StubServer.str(p, "ORDER_NO"));
                o.addProperty("ProjectDescription", StubServer.str(p, "ORDER_DESCRIPTION"));
                if (progress != null) {
                    LocalDate dataDate = LocalDate.parse(StubServer.str(progress, "DataDate"));
                    double planned = 0, actual = 0;
                    for (JsonElement e : progress.getAsJsonArray("Periods")) {
                        JsonObject m = e.getAsJsonObject();
                        if (LocalDate.parse(StubServer.str(m, "Start")).isAfter(dataDate)) break;
                        planned += m.get("Planned").getAsDouble();
                        actual += m.has("Actual") ? m.get("Actual").getAsDouble() : 0;
                    }
                    JsonArray periods = progress.getAsJsonArray("Periods");
                    o.addProperty("StartDate", date(LocalDate.parse(StubServer.str(periods.get(0).getAsJsonObject(), "Start"))));
                    o.addProperty("EndDate", date(LocalDate.parse(StubServer.str(periods.get(periods.size() - 1).getAsJsonObject(), "Start"))
                            .plusMonths(1).minusDays(1)));
                    o.addProperty("PlannedProgress", round(planned));
                    o.addProperty("ActualProgress", round(actual));
                    o.addProperty("ProjectLag", round(planned - actual));
                }
                cards.add(o);
            }
            return StubServer.ok("ProjectRadarDetails", cards);
        });
        // The project's months with periodic and cumulative progress; actual progress stops at the
        // data date, and the month holding the request's AsOnDate is marked IsNow.
        s.on("DashBoard/GetStdRptSCurveDetails", call -> {
            JsonObject p = s.find("projects", "ORDER_ID", call.num("ProjectId"));
            if (p == null) throw new StubServer.Refused("The project does not exist.");
            if (!p.getAsJsonArray("Members").contains(new com.google.gson.JsonPrimitive(StubServer.str(call.user, "LoginName"))))
                throw new StubServer.Refused("You are not a member of project " + StubServer.str(p, "ORDER_NO") + ".");
            JsonObject progress = s.find("projectProgress", "ProjectId", call.num("ProjectId"));
            JsonArray details = new JsonArray();
            if (progress != null) {
                LocalDate dataDate = LocalDate.parse(StubServer.str(progress, "DataDate"));
                LocalDate asOn = asOn(call.str("AsOnDate"));
                double planned = 0, forecast = 0, actual = 0;
                int n = 0;
                for (JsonElement e : progress.getAsJsonArray("Periods")) {
                    JsonObject m = e.getAsJsonObject();
                    LocalDate start = LocalDate.parse(StubServer.str(m, "Start")), end = start.plusMonths(1).minusDays(1);
                    boolean reported = !start.isAfter(dataDate);
                    double a = reported && m.has("Actual") ? m.get("Actual").getAsDouble() : 0;
                    planned += m.get("Planned").getAsDouble();
                    forecast += m.get("Forecast").getAsDouble();
                    actual += a;
                    JsonObject d = new JsonObject();
                    d.addProperty("SerialNumber", ++n);
                    d.addProperty("PeriodNumber", n);
                    d.addProperty("PeriodStartDate", date(start));
                    d.addProperty("PeriodEndDate", date(end));
                    d.addProperty("ActualDate", reported ? date(dataDate.isBefore(end) ? dataDate : end) : null);
                    d.addProperty("IsNow", asOn != null && !asOn.isBefore(start) && !asOn.isAfter(end) ? 1 : 0);
                    d.addProperty("PeriodicPlannedProgress", m.get("Planned").getAsDouble());
                    d.addProperty("PeriodicForecastProgress", m.get("Forecast").getAsDouble());
                    d.addProperty("PeriodicActualProgress", a);
                    d.addProperty("CumulativePlannedProgress", round(planned));
                    d.addProperty("CumulativeForecastProgress", round(forecast));
                    d.addProperty("CumulativeActualProgress", round(actual));
                    details.add(d);
                }
            }
            return StubServer.ok("SCurveDetails", details);
        });
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The server's JSON date of the day's start in this machine's time zone. */
    static String date(LocalDate day) {
        return "/Date(" + day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
    }

    /** The day of a "/Date(ms+hhmm)/" value, or null. */
    static LocalDate asOn(String value) {
        if (value == null || !value.matches("/Date\\(-?\\d+.*")) return null;
        long ms = Long.parseLong(value.replaceAll("^/Date\\((-?\\d+).*$", "$1"));
        return java.time.Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
