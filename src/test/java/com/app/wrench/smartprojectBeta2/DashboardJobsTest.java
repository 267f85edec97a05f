/*
 * Drives the dashboard screens under Robolectric against one StubServer shared by the whole class:
 * the report list opened from the home grid, the project progress cards, their project filter, and
 * a project's S-curve chart with its figures table. Rows are read by laying a RecyclerView out on
 * an oversized canvas, so every row has a view, and then joining chosen TextViews of each child
 * into strings such as "TWR-1001 | 85 % | 66 %". cards logs in and builds DashBoard directly. Each
 * test then follows the activities its taps start through Host.follow, and Host.settle runs after
 * every test.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Dashboards: the report list, the project progress cards and their filter, a project's S-curve. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * Started once for the class, so every test here talks to the same instance rather than a
     * fresh one.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is not fixed; tests that build expected URLs read it back with server.port().
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void settle() {
        Host.settle();
    }

    /** The rows of a list laid out on a tall screen, so that every row has its view. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring at 1080 by 20000 pixels, both EXACTLY, gives the list far more height than its
        // rows need, so layout creates a child for every adapter item; a RecyclerView has children
        // only for the rows it has laid out, and texts and getChildAt depend on that.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Builds one string per laid-out child by joining the text of each given view id, in the order
     * the ids are passed, with " | "; config_id and report_name give "1 | Document status
     * summary". The separator is added only once the builder holds text, so an empty first field
     * leaves the next one without it.
     */
    static List<String> texts(RecyclerView rv, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            for (int id : ids) b.append(b.length() == 0 ? "" : " | ").append(((TextView) rv.getChildAt(i).findViewById(id)).getText());
            out.add(b.toString());
        }
        return out;
    }

    /**
     * The project cards. Nothing in the app starts DashBoard (home and the drawer open the report
     * list), so it is started as its own screen, without extras.
     */
    static DashBoard cards() {
        Session.logIn(server, "admin", "admin123");
        DashBoard board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // A non-null adapter is taken as the sign that the cards arrived; a filter that leaves
        // every project out keeps it null, as the last test shows.
        assertTrue("the cards load", Host.pump(() -> board.adapter != null, 10000));
        return board;
    }

    static List<String> cardTexts(Activity board) {
        // Each card reads as project id, planned progress and actual progress.
        return texts(laidOut(board, R.id.card_recycler_view), R.id.prjct_id, R.id.planed_prgress_tv, R.id.actual_prgress_tv);
    }

    @Test
    public void homeDashboardListsTheUsersReportsAndOpensOne() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        GridView grid = home.findViewById(R.id.grd_home);
        assertTrue(Host.pump(() -> grid.getAdapter() != null, 10000));
        // Item views come from the grid's adapter rather than from the grid's children, so the
        // grid never has to be laid out; the item labelled Dashboard is the one clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if ("Dashboard".equals(((TextView) item.findViewById(R.id.home_grid_item_text)).getText().toString()))
                grid.performItemClick(item, i, i);
        }
        Activity reports = Host.follow(home);
        RecyclerView rv = reports.findViewById(R.id.dashboard_recycler_view);
        assertTrue("the reports load", Host.pump(() -> rv.getAdapter() != null, 10000));
        List<String> rows = texts(laidOut(reports, R.id.dashboard_recycler_view), R.id.config_id, R.id.report_name);
        // Each row is the report's configuration id and its name, compared as an ordered list.
        assertEquals(List.of("1 | Document status summary", "2 | Open snags by area"), rows);

        // Tapping the second report starts no app screen: it sends an ACTION_VIEW intent whose URL
        // carries the server's port, the report path and the login name.
        rv.getChildAt(1).performClick();
        Intent tab = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        String url = tab.getData().toString();
        // Only the start of the URL is checked, so further query parameters after LoginName are
        // allowed.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/app/Reports/snags-by-area?LoginName=admin"));

        // DashboardNewDetails is built by hand with that URL under ReportUrl, and its WebView must
        // load it unchanged.
        Activity details = Robolectric.buildActivity(DashboardNewDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardNewDetails.class).putExtra("ReportUrl", url)).setup().get();
        assertEquals(url, shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void cardsShowTheProgressOfTheUsersProjectsAndTheFilterPicksThem() {
        DashBoard board = cards();
        // A project with no progress still gets a card, shown as 0 % for both figures.
        assertEquals(List.of("TWR-1001 | 85 % | 66 %", "BRG-1002 | 85 % | 75 %", "ENQ-1004 | 0 % | 0 %"), cardTexts(board));

        board.findViewById(R.id.fab).performClick();
        Activity filter = Host.follow(board);
        RecyclerView projects = filter.findViewById(R.id.search_recycler_view);
        assertTrue("the projects load", Host.pump(() -> projects.getAdapter() != null, 10000));
        laidOut(filter, R.id.search_recycler_view);
        // Starting at 1 taps every project row but the first; the result that only TWR-1001
        // remains shows that a tap here leaves a project out of the filter.
        for (int i = 1; i < projects.getChildCount(); i++) projects.getChildAt(i).performClick();
        Host.pump(() -> true, 0);
        filter.findViewById(R.id.fab_filtr).performClick();
        DashBoard picked = (DashBoard) Host.follow(filter);
        assertTrue(Host.pump(() -> picked.adapter != null, 10000));
        assertEquals(List.of("TWR-1001 | 85 % | 66 %"), cardTexts(picked));
    }

    @Test
    public void aCardOpensTheProjectsSCurveAndItsFigures() {
        DashBoard board = cards();
        laidOut(board, R.id.card_recycler_view).getChildAt(0).performClick();
        GraphActivity graph = (GraphActivity) Host.follow(board);
        CombinedChart chart = graph.findViewById(R.id.chart2);
        assertTrue("the S-curve loads", Host.pump(() -> chart.getData() != null, 10000));
        // A height above zero shows the chart was laid out, not only given data.
        assertTrue("the chart is laid out with a height", chart.getHeight() > 0);
        // One label per month; index 5 is Jun-25, the month whose values match the first card's 85
        // and 66.
        assertEquals(List.of("Jan-25", "Feb-25", "Mar-25", "Apr-25", "May-25", "Jun-25", "Jul-25", "Aug-25"), graph.xlabelList);
        assertEquals("Jun-25", chart.getXAxis().getFormattedLabel(5));
        // Line sets are matched by label: at index 5, CPP must equal the card's planned 85 and CAP
        // its actual 66, tying the curve to the card.
        for (ILineDataSet set : chart.getData().getLineData().getDataSets()) {
            List<Entry> e = set.getEntries();
            if (set.getLabel().equals("CPP")) assertEquals(85f, e.get(5).getY(), 0.01f);
            if (set.getLabel().equals("CAP")) assertEquals(66f, e.get(5).getY(), 0.01f);
        }
        // Each bar set's sixth entry must sit at the x whose label is Jun-25, so bars and lines
        // share x positions.
        for (BarDataSet set : chart.getData().getBarData().getDataSets())
            assertEquals("Jun-25", graph.xlabelList.get((int) set.getEntries().get(5).getX()));

        graph.findViewById(R.id.scuve_detail_btn).performClick();
        Activity figures = Host.follow(graph);
        ViewGroup table = figures.findViewById(R.id.custom_table_main);
        // Nine rows are eight months plus one row ahead of them, which puts Jun-25, label index 5,
        // at child 6.
        assertTrue("the figures load", Host.pump(() -> table.getChildCount() == 9, 10000));
        TableRow june = (TableRow) table.getChildAt(6);
        assertEquals("Jun-25", ((TextView) june.getChildAt(0)).getText().toString());
        // Column 2 holds the planned value and column 6 the actual one for that month.
        assertEquals("85", ((TextView) june.getChildAt(2)).getText().toString());
        assertEquals("66", ((TextView) june.getChildAt(6)).getText().toString());
    }

    @Test
    public void aFailedProjectSearchFreesTheScreenAndReturnsKeepOneReceiver() throws Exception {
        Session.logIn(server, "admin", "admin123");
        int closed;
        // Opening a ServerSocket on port 0 and closing it at the end of the try block leaves a
        // port number nothing listens on, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Rewritten after login, so the session exists while DashBoard's request goes to the
        // closed port.
        Session.prefs().edit().putString("Server_URL", "http://127.0.0.1:" + closed + "/mservice/").commit();
        // Counted before the screen exists, since receivers of this type may already be registered
        // by earlier screens.
        long others = connectivityReceivers();
        ActivityController<DashBoard> screen = Robolectric.buildActivity(DashBoard.class).setup();
        // pd is the screen's progress dialog; it must be dismissed once the request fails, or the
        // screen stays blocked.
        assertTrue("the progress goes when the search fails", Host.pump(() -> !screen.get().pd.isShowing(), 10000));
        // Two pause and resume rounds: the screen must end with exactly one more receiver than
        // before, however many times it resumes.
        screen.pause().resume().pause().resume();
        assertEquals(others + 1, connectivityReceivers());
    }

    static long connectivityReceivers() {
        // Counts receivers registered on the whole application whose instance is a
        // ConnectivityReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver() instanceof ConnectivityReceiver).count();
    }

    @Test
    public void aFilterWithEveryProjectLeftOutShowsNoCards() {
        DashBoard board = cards();
        board.findViewById(R.id.fab).performClick();
        Activity filter = Host.follow(board);
        RecyclerView projects = filter.findViewById(R.id.search_recycler_view);
        assertTrue(Host.pump(() -> projects.getAdapter() != null, 10000));
        laidOut(filter, R.id.search_recycler_view);
        // Starting at 0 taps every project row, leaving none in the filter.
        for (int i = 0; i < projects.getChildCount(); i++) projects.getChildAt(i).performClick();
        Host.pump(() -> true, 0);
        filter.findViewById(R.id.fab_filtr).performClick();
        DashBoard none = (DashBoard) Host.follow(filter);
        // With no project left, no adapter is created at all.
        assertEquals(null, none.adapter);
        // The placeholder is looked up by the fixed id the screen gives it; its second child holds
        // the no-data message.
        View placeholder = none.findViewById(10002);
        assertEquals(none.getString(R.string.Str_No_data_found_New), ((TextView) ((ViewGroup) placeholder).getChildAt(1)).getText().toString());
    }
}
