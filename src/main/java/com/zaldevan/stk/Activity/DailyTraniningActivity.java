/*
 * Shows the signed-in user's training records for a date range as a one-column list. onCreate
 * binds the views and calls getTrainingData, which builds the result callback first, hands it to a
 * VolleyService and issues a GET with request id 13. The query uses the dates from the launching
 * Intent and the user id from the session. On success the callback parses the JSON array into
 * DailyModel rows in arrayList, shows the row count and binds the list. An empty array, a parse
 * failure or a request error instead hides the spinner and shows the placeholder image.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zaldevan.stk.Adapter.DailyAdapter;
import com.zaldevan.stk.Interface.IResult;
import com.zaldevan.stk.Model.DailyModel;
import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;
import com.zaldevan.stk.Utility.VolleyService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyTraniningActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView count;
    SessionManager sessionManager;
    DailyModel dailyModel;
    ProgressBar progressBar;
    Toolbar toolbar;
    DailyAdapter dailyAdapter;
    ImageView imDefult;

    /**
     * Rows are collected here by the success callback, and initTrainingList binds this same list
     * object to the adapter.
     */
    ArrayList<DailyModel> arrayList = new ArrayList<>();
    private IResult mResultCallBack;
    private VolleyService mVolleyService;

    /**
     * Endpoint path, appended to the main_base_url string resource; getTrainingData adds the query
     * parameters.
     */
    private String trainingURL =  "STK_Trainings";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_tranining);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        // Must be created before getTrainingData, which reads the user id from it.
        sessionManager=new SessionManager(this);
        progressBar = findViewById(R.id.pgbar);
        count = findViewById(R.id.count);

        recyclerView = findViewById(R.id.recycler);
        imDefult =findViewById(R.id.imDefult);
        // Views are bound before this call because the callbacks touch progressBar, count and
        // imDefult. The spinner is shown after the request is queued, and whichever callback fires
        // hides it.
        getTrainingData();
        progressBar.setVisibility(View.VISIBLE);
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

    private void getTrainingData() {
        // The callback must exist before the service is built, because its reference is passed
        // into the constructor; swapping these two lines would hand VolleyService a null callback.
        initVolleyCallback();
        mVolleyService = new VolleyService(mResultCallBack, this);
        String customer_code = sessionManager.getUserId().get("user_id");
        Intent in = this.getIntent();
        // Expected in MM-dd-yyyy form, as DateActivity sends them; without the extras
        // getStringExtra returns null and the text "null" is concatenated into the query.
        String Fromdate = in.getStringExtra("Fromdate");
        String Todate = in.getStringExtra("Todate");

        String url = trainingURL + "?from_date="+Fromdate+"&to_date="+Todate+"&customer_code=" + customer_code + "&api_key=YOUR_API_KEY";
        // Request id 13 comes back to both callbacks; here it is only used for logging in
        // notifyError.
        mVolleyService.getDataVolley(13, getResources().getString(R.string.main_base_url)  + url);
    }
    private void initVolleyCallback() {
        mResultCallBack = new IResult() {
            @Override
            public void notifySuccess(int requestId, String response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The response must be a JSON array of objects, each with all four keys. A
                    // missing key throws JSONException, which is caught below, so rows parsed
                    // before it stay in arrayList but the count and list are not updated, and the
                    // placeholder is shown.
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array leaves the count text unchanged and shows the placeholder
                    // instead of a list.
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            DailyModel model = new DailyModel();
                            String status = object.getString("traningResult");
                            String name = object.getString("traineeName");
                            String Training = object.getString("trainingName");
                            String Trainingdate = object.getString("trainingDate");
                            model.setName(name);
                            model.setTraining(Training);
                            model.setDate(Trainingdate);
                            model.setStatus(status);
                            arrayList.add(model);
                        }

                        // The count is the size of the whole arrayList, which equals the rows just
                        // parsed because only one request is made per onCreate and the list starts
                        // empty.
                        count.setText(String.valueOf(arrayList.size()));
                        initTrainingList();
                    }else { imDefult.setVisibility(View.VISIBLE); }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imDefult.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void notifyError(int requestId, VolleyError error) {
                // A failed request ends like an empty result: spinner hidden and placeholder
                // shown, with the request id and error written to the verbose log.
                progressBar.setVisibility(View.GONE);
                imDefult.setVisibility(View.VISIBLE);
                Log.v("Volley RequestId", String.valueOf(requestId));
                Log.v("Volly Error", String.valueOf(error));
            }
        };
    }
    /**
     * Called only after a non-empty parse; a GridLayoutManager with span count 1 lays the rows out
     * as a single vertical column.
     */
    public void initTrainingList() {
        dailyAdapter = new DailyAdapter(this,arrayList);
        // Fixed size tells RecyclerView its own bounds do not change with adapter content, and
        // turning off nested scrolling keeps it out of a scrolling parent's nested scroll.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager( this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dailyAdapter);
    }
}
