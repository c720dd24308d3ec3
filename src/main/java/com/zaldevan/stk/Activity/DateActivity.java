/*
 * Lets the user pick a from-date and a to-date for the training report, then opens
 * DailyTraniningActivity with them. On creation the to-date defaults to today and the from-date to
 * seven days earlier. Each bound is kept in from_d or to_d as MM-dd-yyyy for the request and shown
 * on screen as dd-MM-yyyy. Tapping either field opens a DatePickerDialog seeded from the shared
 * myCalendar. A picked date is accepted only if compareDates or compareDateTo approves it against
 * the other bound. The button sends whatever from_d and to_d hold at the moment it is clicked.
 */
package com.zaldevan.stk.Activity;

import android.annotation.SuppressLint;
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

public class DateActivity extends AppCompatActivity {
    Button btnsucess;
    TextView edtfromdate;
    TextView etdtoDate;
    /**
     * Shared by both pickers, so each dialog opens at the last date picked in either field rather
     * than that field's own value; a rejected pick still moves it.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Both bounds are held as MM-dd-yyyy, while the fields display dd-MM-yyyy, so every update
     * formats the same day twice.
     */
    String from_d;
    String to_d;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

        btnsucess=findViewById(R.id.btnsucess);
        edtfromdate=findViewById(R.id.edtfromdate);
        etdtoDate=findViewById(R.id.etdtoDate);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        // from_d and to_d are read at click time, so later accepted picks are the values sent.
        btnsucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DateActivity.this,DailyTraniningActivity.class);
                intent.putExtra("Fromdate",from_d);
                intent.putExtra("Todate",to_d);
                startActivity(intent);

            }
        });
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
       // Today in MM-dd-yyyy, parsed back and reformatted for display; for example month 03 day 14
       // is stored as 03-14-yyyy and shown as 14-03-yyyy.
       to_d = df.format(c.getTime());
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = df.parse(to_d);
            String to = out.format(date);
            etdtoDate.setText(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /// for from_Date
        final Date now = Calendar.getInstance().getTime();
        final Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // DAY_OF_YEAR arithmetic rolls over month and year ends, so seven days before the 3rd of a
        // month lands in the previous month.
        cal.add(Calendar.DAY_OF_YEAR, -7);
         Date date = cal.getTime();
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
         String fromDate = df1.format(date);
        Date sevenDays = null;
        try {
            // Formatting to dd-MM-yyyy and parsing back drops the time of day, leaving midnight of
            // that date.
            sevenDays = df1.parse(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        // Stored in the same MM-dd-yyyy pattern as to_d so both compare methods can parse either
        // bound with one pattern.
        from_d = sdf2.format(sevenDays);
        SimpleDateFormat out2 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date2 = sdf2.parse(from_d);
            String to2 = out2.format(date2);
            edtfromdate.setText(to2);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The dialog's month is zero-based, like Calendar.MONTH, so it is set unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        edtfromdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(DateActivity.this,fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToLabel();
            }

        };
        etdtoDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(DateActivity.this, toDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void setupToolbar() {
        toolbar.setTitle("Daily Training");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Formats the picked day as MM-dd-yyyy and lets compareDateTo decide whether it may become the
     * to-date; accepted values go into to_d and into the field as dd-MM-yyyy, and rejected ones
     * raise a toast.
     */
    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

        String selected = sdf.format(myCalendar.getTime());

        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy");
        try {
            if (compareDateTo(selected)) {
                // keep the previous date when the picked one is rejected
                to_d = selected;
                Date d = sdf.parse(to_d);
                String to = out.format(d);
                etdtoDate.setText(to);
            } else {
                Toast.makeText(getApplicationContext(), "Select Valid Date", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for the from-date, checked by compareDates so that it cannot fall after the
     * current to_d.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

        String selected = sdf.format(myCalendar.getTime());

        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy");
        try {
            if (compareDates(selected)) {
                // keep the previous date when the picked one is rejected
                from_d = selected;
                Date d = sdf.parse(from_d);
                String from = out.format(d);
                edtfromdate.setText(from);
            } else {
                Toast.makeText(getApplicationContext(), "Select Valid Date", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    public boolean compareDates(String sdat) {
        SimpleDateFormat dfDate = new SimpleDateFormat("MM-dd-yyyy");
        boolean b = false;
        Date d1 = null;

        Date d2 = null;

        try {
            d1 = dfDate.parse(sdat);
            d2 = dfDate.parse(to_d);
            if (d1.before(d2)) {
                b = true;
            } else if (d1.after(d2)) {
                b = false;
            } else if (d1.equals(d2)) {
                b = true;
            }
        } catch (Exception e) {
            Log.e("ERROR! - comparing DATES", e.toString());
        }

        return b;
    }

    @SuppressLint("LongLogTag")
    public boolean compareDateTo(String sdat) {
        SimpleDateFormat dfDate = new SimpleDateFormat("MM-dd-yyyy");


        boolean b = false;
        Date d1 = null;
        Date today = null;
        Date d2 = null;

        try {
            d1 = dfDate.parse(sdat);
            Calendar c = Calendar.getInstance();
            d2 = dfDate.parse(from_d);
            SimpleDateFormat simpleDates = new SimpleDateFormat(" MM-dd-yyyy", Locale.getDefault());
            String date =simpleDates.format(c.getTime());
            today= dfDate.parse(date);

            if (d1.after(d2)) {
                b = true;
            }else if (d1.before(d2)) {
                b = false;
            }
             if (d1.after(today)) {
                b = false;
            }
            // This equality check runs last, so a candidate equal to from_d is accepted even when
            // the today check above set the result to false.
            if (d1.equals(d2)) {
                b = true;
            }}catch (Exception e) {
        Log.e("ERROR! - comparing DATES", e.toString());
    }

        return b;
    }
}
