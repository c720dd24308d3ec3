/*
 * Lets the user pick a from date and a to date, defaulting to the seven days ending today, and
 * opens GraphActivity with them as the Fromdate and Todate extras. Each date is kept twice: from_d
 * and to_d hold MM-dd-yyyy strings that are sent on, while the two text views show dd-MM-yyyy.
 * Both picker dialogs write into the shared myCalendar and then call updateLabel or updateToLabel.
 * Those store the choice only if compareDates or compareDateTo accepts it against the other end of
 * the range.
 */
package com.zaldevan.stk.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaldevan.stk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GraphDateActivity extends AppCompatActivity {


    /**
     * Shared by both pickers, so each dialog opens on whatever date was last picked in either one;
     * it starts at the current moment.
     */
    final Calendar myCalendar = Calendar.getInstance();


    String from_d,to_d;
    Button btnsucess;
    TextView edtfromdate;
    TextView etdtoDate;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_date);
        btnsucess=findViewById(R.id.btnsucess);
        edtfromdate = findViewById(R.id.edtfromdate);
        etdtoDate=findViewById(R.id.etdtoDate);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        btnsucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GraphDateActivity.this,
                        GraphActivity.class);
                // from_d and to_d are read at click time, so the latest accepted values are the
                // ones sent.
                i.putExtra("Fromdate",from_d);
                i.putExtra("Todate",to_d);
                startActivity(i);
            }
        });

        Date today=new Date();
        // Locale.US keeps the digits and separators of the MM-dd-yyyy string fixed whatever the
        // device locale, since the same pattern is parsed again later.
        SimpleDateFormat dff = new SimpleDateFormat("MM-dd-yyyy",Locale.US);

        to_d = dff.format(today);

        try {

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Round-trips the string to swap field order for display: month 03, day 05 stored as
            // 03-05-yyyy is shown as 05-03-yyyy.
            Date date1 = dff.parse(to_d);
            etdtoDate.setText(inputFormat.format(date1));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // the default "from" date is one week before today
        Date now = Calendar.getInstance().getTime();
        Calendar c1 = Calendar.getInstance();
        c1.setTime(now);
        // Calendar.add rolls across month and year boundaries, so seven days before the 3rd of a
        // month lands in the previous month.
        c1.add(Calendar.DAY_OF_YEAR, -7);
        Date newDate = c1.getTime();
        SimpleDateFormat dff1 = new SimpleDateFormat("dd-MM-yyyy");
        String saveFromdt = dff1.format(newDate);
        Date date2 = null;
        try {
            // Formatting to dd-MM-yyyy and parsing back drops the time of day, leaving midnight of
            // that day before from_d is built from it.
            date2 = dff1.parse(saveFromdt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat dffZ = new SimpleDateFormat("MM-dd-yyyy",Locale.US);

        from_d = dffZ.format(date2);

        try {

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date11 = dffZ.parse(from_d);
            edtfromdate.setText(inputFormat.format(date11));

        } catch (ParseException e) {
            e.printStackTrace();
        }



        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so the values are stored
                // exactly as given.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        edtfromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date currently in myCalendar, not necessarily on the
                // from date shown.
                new DatePickerDialog(GraphDateActivity.this, fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToLabel();
            }
        };

        etdtoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(GraphDateActivity.this, toDateListener,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
    private void setupToolbar() {
        toolbar.setTitle("Daily Training");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the action bar being configured is this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        // The navigation arrow closes this screen and returns to whatever launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Accepts the picked date as the new end only when compareDateTo approves it. On rejection,
     * to_d and the shown text keep their old values and a toast appears.
     */
    private void updateToLabel() {
        SimpleDateFormat dff = new SimpleDateFormat("MM-dd-yyyy",Locale.US);

        String selected = dff.format(myCalendar.getTime());
        try {

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");

            boolean accepted = compareDateTo(selected);

            if (accepted) {
                to_d = selected;
                Date date = dff.parse(to_d);
                etdtoDate.setText(inputFormat.format(date));

            } else {
                Toast.makeText(getApplicationContext(), "Select Valid Date", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException ab) {
            ab.printStackTrace();
        }

    }

    /**
     * Works like updateToLabel but for the start: the pick replaces from_d only if compareDates
     * finds it on or before to_d.
     */
    private void updateLabel() {

        SimpleDateFormat dff1 = new SimpleDateFormat("MM-dd-yyyy",Locale.US);
        String selected = dff1.format(myCalendar.getTime());
        try {

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            boolean accepted = compareDates(selected);
            if (accepted) {
                from_d = selected;
                Date date = dff1.parse(from_d);
                edtfromdate.setText(inputFormat.format(date));

            } else {
                Toast.makeText(getApplicationContext(), "Select Valid Date", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException ab) {
            ab.printStackTrace();
        }
    }

    /**
     * Returns true when currentDate is on or before to_d, with both read as MM-dd-yyyy at day
     * precision. For example, a to date of day 10 rejects day 12 and accepts day 10. Any parse
     * failure is logged and yields false.
     */
    public boolean compareDates(String currentDate) {

        boolean b = false;

        SimpleDateFormat sdfOne = new SimpleDateFormat("MM-dd-yyyy");
        Date startDates;
        Date endDates;
        try {
            startDates = sdfOne.parse(currentDate);
            endDates = sdfOne.parse(to_d);
            if (startDates.before(endDates)) {
                b = true;//If start date is before end date
            }

            if (startDates.after(endDates)) {
                b = false;//If start date is after the end date
            }
            if (startDates.equals(endDates)) {
                b = true; //If two dates are equal
            }
        } catch (Exception e) {
            Log.e("ERROR! - comparing DATES", e.toString());
        }
        return b;
    }

    /**
     * Runs its checks in sequence, so later checks override earlier ones. A date after from_d
     * gives true, before from_d gives false, after today gives false, and a date equal to from_d
     * gives true again. With from_d on day 1 and today on day 4, day 3 passes, day 5 fails the
     * future check and day 1 passes through the equality check. Parse failures are logged and
     * return false.
     */
    public boolean compareDateTo(String currentDate) {
        boolean b = false;

        SimpleDateFormat sdfOne = new SimpleDateFormat("MM-dd-yyyy");
        Date startDates;
        Date endDates;
        Date currentDates;
        try {
            startDates = sdfOne.parse(currentDate);
            Calendar calendar = Calendar.getInstance();
            endDates = sdfOne.parse(from_d);
            currentDates = sdfOne.parse(new SimpleDateFormat(" MM-dd-yyyy", Locale.getDefault()).format(calendar.getTime()));
            if (startDates.after(endDates)) {
                b = true;//If the date is after the from date
            }

            if (startDates.before(endDates)) {
                b = false;//If the date is before the from date
            }

            if (startDates.after(currentDates)) {
                b = false;//If the date is in the future
            }

            if (startDates.equals(endDates)) {
                b = true; //If the date equals the from date
            }
        } catch (Exception e) {
            Log.e("ERROR! - comparing DATES", e.toString());
        }
        return b;
    }

}
