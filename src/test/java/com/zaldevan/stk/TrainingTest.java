package com.zaldevan.stk;

import static com.zaldevan.stk.TestSupport.rowView;
import static com.zaldevan.stk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zaldevan.stk.Activity.DailyTraniningActivity;
import com.zaldevan.stk.Activity.DateActivity;
import com.zaldevan.stk.Activity.GraphActivity;
import com.zaldevan.stk.Activity.GraphDateActivity;
import com.zaldevan.stk.Model.MyAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Training dates and list, graph dates and graph, axis labels. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private static final int PASS_COLOUR = 0xFF9CF3A9;
    private static final int FAIL_COLOUR = 0xFFFCCFCD;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("C100");
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    private static String format(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }

    /** Picks the day in the date dialog that a click on the label opens. */
    private static void pick(TextView label, Calendar day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRefused(TextView label, Calendar day) {
        String before = label.getText().toString();
        int toasts = ShadowToast.shownToastCount();
        pick(label, day);
        assertEquals(before, label.getText().toString());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Select Valid Date", ShadowToast.getTextOfLatestToast());
    }

    /** Both date screens: defaults, the date rules, and the extras handed to the next screen. */
    private static void checkDateScreen(Class<? extends Activity> screenClass, Class<?> next) {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        TextView from = screen.findViewById(R.id.edtfromdate);
        TextView to = screen.findViewById(R.id.etdtoDate);
        assertEquals(format("dd-MM-yyyy", daysFromToday(-7)), from.getText().toString());
        assertEquals(format("dd-MM-yyyy", daysFromToday(0)), to.getText().toString());

        assertRefused(from, daysFromToday(1));
        assertRefused(to, daysFromToday(1));
        assertRefused(to, daysFromToday(-8));
        pick(from, daysFromToday(-10));
        pick(to, daysFromToday(-3));
        assertEquals(format("dd-MM-yyyy", daysFromToday(-10)), from.getText().toString());
        assertEquals(format("dd-MM-yyyy", daysFromToday(-3)), to.getText().toString());

        screen.findViewById(R.id.btnsucess).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertEquals(format("MM-dd-yyyy", daysFromToday(-10)), intent.getStringExtra("Fromdate"));
        assertEquals(format("MM-dd-yyyy", daysFromToday(-3)), intent.getStringExtra("Todate"));
    }

    @Test
    public void trainingDatesFollowTheRulesAndOpenTheList() {
        checkDateScreen(DateActivity.class, DailyTraniningActivity.class);
    }

    @Test
    public void graphDatesFollowTheRulesAndOpenTheGraph() {
        checkDateScreen(GraphDateActivity.class, GraphActivity.class);
    }

    private static <T extends Activity> T open(Class<T> screen, String from, String to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Fromdate", from).putExtra("Todate", to);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void trainingListShowsTheCustomersTrainingsInTheRange() throws Exception {
        DailyTraniningActivity screen = open(DailyTraniningActivity.class, "12-01-2026", "12-03-2026");
        TextView count = screen.findViewById(R.id.count);
        waitFor(() -> count.length() > 0);
        assertEquals("3", count.getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals("Asha Patil", rowView(list, 0, R.id.txtTrnName).getText().toString());
        assertEquals("01 Dec 2026", rowView(list, 0, R.id.txtDate).getText().toString());
        assertEquals("09:30 AM", rowView(list, 0, R.id.txtTime).getText().toString());
        assertEquals("Fire Safety", rowView(list, 0, R.id.txtTrn).getText().toString());
        assertEquals("Pass", rowView(list, 0, R.id.txtTrnStatus).getText().toString());
        assertEquals(PASS_COLOUR, ((ColorDrawable) rowView(list, 0, R.id.txtTrnStatus).getBackground()).getColor());
        assertEquals("02:00 PM", rowView(list, 2, R.id.txtTime).getText().toString());
        assertEquals("Fail", rowView(list, 2, R.id.txtTrnStatus).getText().toString());
        assertEquals(FAIL_COLOUR, ((ColorDrawable) rowView(list, 2, R.id.txtTrnStatus).getBackground()).getColor());
    }

    @Test
    public void graphHasOneBarADayWithItsCountAndLabel() throws Exception {
        BarChart chart = open(GraphActivity.class, "12-01-2026", "12-31-2026").findViewById(R.id.chart1);
        waitFor(() -> chart.getData() != null);
        List<BarEntry> bars = ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(3, bars.size());
        String[] labels = {"01 Dec 26", "03 Dec 26", "05 Dec 26"};
        float[] counts = {2, 1, 1};
        for (int i = 0; i < bars.size(); i++) {
            assertEquals(i, bars.get(i).getX(), 0f);
            assertEquals(counts[i], bars.get(i).getY(), 0f);
            assertEquals(labels[i], chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()));
        }
    }

    private static void assertPlaceholder(Activity screen) throws Exception {
        View placeholder = screen.findViewById(R.id.imDefult);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyRangeOrNoServerShowsThePlaceholder() throws Exception {
        DailyTraniningActivity list = open(DailyTraniningActivity.class, "01-01-2020", "01-31-2020");
        assertPlaceholder(list);
        assertEquals("", ((TextView) list.findViewById(R.id.count)).getText().toString());
        GraphActivity graph = open(GraphActivity.class, "01-01-2020", "01-31-2020");
        assertPlaceholder(graph);
        assertNull(((BarChart) graph.findViewById(R.id.chart1)).getData());

        TestSupport.stopBackend();
        assertPlaceholder(open(DailyTraniningActivity.class, "12-01-2026", "12-03-2026"));
        assertPlaceholder(open(GraphActivity.class, "12-01-2026", "12-31-2026"));
    }

    @Test
    public void axisLabelsGroupThousandsWithOneDecimal() {
        assertEquals("1,234.6", new MyAxisValueFormatter().getFormattedValue(1234.56f, null));
        assertEquals("0.0", new MyAxisValueFormatter().getFormattedValue(0.04f, null));
    }
}
