/*
 * Draws a bar chart of per-date counts returned by the server for the date range received from the
 * launching intent. onCreate shows the spinner, starts the request through getGraphData and styles
 * the chart, axes and legend. The success callback from initVolleyCallback reads each JSON object
 * into two parallel lists and hands them to setData, which builds the bars and the date labels. An
 * empty array, unparseable JSON or a network error shows the placeholder image and hides the
 * spinner instead.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zaldevan.stk.Interface.IResult;
import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;
import com.zaldevan.stk.Utility.VolleyService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphActivity extends AppCompatActivity {

    protected BarChart mChart;
    private VolleyService mVolleyService;
    private IResult mResultCallBack;
    private String graphURL = "STK_Graph";
    SessionManager sessionManager;
    /**
     * Axis labels already formatted as dd MMM yy, filled in step with CountArraylist so index i in
     * both lists describes the same bar.
     */
    ArrayList DateArraylist = new ArrayList();
    ArrayList CountArraylist = new ArrayList();
    protected RectF mOnValueSelectedRectF = new RectF();
    ProgressBar progress;
    ImageView imDefult;
    TextView txtDev;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        sessionManager =new SessionManager(GraphActivity.this);
        imDefult=findViewById(R.id.imDefult);
        progress =findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        // The request starts before mChart is looked up below; setData, reached from the response
        // callback, relies on that lookup and the styling that follows.
        getGraphData();
        mChart = findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(10);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("");


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(7f);
        l.setXEntrySpace(0f);
    }
    /**
     * Turns the first count entries of CountArraylist into bars at x = 0, 1, 2 and so on, so count
     * must not exceed either list's size. A count string that is not numeric makes
     * Float.parseFloat throw NumberFormatException.
     */
    private void setData(int count, float range) {
        progress.setVisibility(View.GONE);
        mChart.invalidate();
        mChart.refreshDrawableState();
        ArrayList<BarEntry> values = new ArrayList<>();

        for (float i = 0; i < count; i++) {
            float val = Float.parseFloat(String.valueOf(CountArraylist.get((int) i)));
            values.add(new BarEntry(i, val));
        }
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // set X axis labels at bottom
        xAxis.setDrawGridLines(false); // show only horizontal lines
        xAxis.setDrawAxisLine(false); // but hide the horizontal line
        xAxis.setGranularity(1f); // minimum step size is 1
        xAxis.setLabelCount(7); // show 7 labels on screen
        // IndexAxisValueFormatter looks labels up by x value, so the bar at x = 2 is labelled with
        // DateArraylist element 2; this is why the entries use the list index as x.
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(DateArraylist));
        // If the chart already holds a dataset, its values are swapped and the chart is told to
        // recompute; otherwise a new styled dataset is built and attached.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }
        else {
            // create a dataset
            BarDataSet set1 = new BarDataSet(values, "The year 2019");
            set1.setColor(Color.parseColor("#f5d76e"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            // set data
            mChart.setData(data);
            // Setting both the maximum and the minimum visible range to 6 fixes the window at six
            // x units, so longer ranges scroll sideways, and moveViewToX(0) starts at the first
            // date.
            mChart.setVisibleXRangeMaximum(6f);
            mChart.moveViewToX(0f);
            mChart.setVisibleXRangeMinimum(6f);
        }
    }
    /**
     * Builds a GET URL from the Fromdate and Todate extras, which GraphDateActivity sends as
     * MM-dd-yyyy strings, plus the session user id as customer_code. Request id 13 comes back to
     * the callback, which only logs it.
     */
    private void getGraphData() {

        // Must run first: VolleyService is constructed with mResultCallBack, which is null until
        // this call assigns it.
        initVolleyCallback();
        mVolleyService = new VolleyService(mResultCallBack, GraphActivity.this);
        String customer_code = sessionManager.getUserId().get("user_id");
        Intent graphDateIntent = getIntent();
        String Fromdate = graphDateIntent.getStringExtra("Fromdate");
        String Todate = graphDateIntent.getStringExtra("Todate");
        String api=graphURL  + "?from_date=" + Fromdate +"&to_date=" +Todate+"&customer_code=" +customer_code+ "&api_key=YOUR_API_KEY";
        mVolleyService.getDataVolley(13, getResources().getString(R.string.main_base_url) + api);
    }
    private void initVolleyCallback() {
        mResultCallBack = new IResult() {
            @Override
            public void notifySuccess(int requestId, String response) {

                JSONArray jsonArray = null;
                try {
                    // The response is expected to be a JSON array of objects, each with date and
                    // count fields.
                    jsonArray = new JSONArray(response);

                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject obj = jsonArray.getJSONObject(i);

                            String date = obj.getString("date");
                            String count = obj.getString("count");

                            // Characters 0 to 9 are read as the yyyy-MM-dd day. The date must be
                            // at least 19 characters long, or substring throws
                            // StringIndexOutOfBoundsException, which the JSONException catch below
                            // does not handle.
                            String date2 = date.substring(0, 10);
                            String time = date.substring(11, 19);
                            Date initDate = null;
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                initDate = formatter.parse(date2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Reformats the parsed day for the axis label, so month 03, day 05
                            // becomes 05, then the default locale's short name for March, then the
                            // last two digits of the year.
                            SimpleDateFormat formatter2 = new SimpleDateFormat("dd MMM yy");
                            String formattedDate = formatter2.format(initDate);
                            DateArraylist.add(formattedDate);
                            CountArraylist.add(count);
                        }

                        setData(DateArraylist.size(), 160);
                    } else {
                        imDefult.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                    imDefult.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }


            }

            @Override
            public void notifyError(int requestId, VolleyError error) {
                imDefult.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                Log.v("Volley RequestId", String.valueOf(requestId));
                Log.v("Volly Error", String.valueOf(error));
            }
        };
    }
}
