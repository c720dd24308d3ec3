/*
 * Shows the training records linked to a scanned QR code value. onCreate reads the QrCode extra
 * and the stored user id, then getTrainingData sends both under request id 2. The callback turns
 * each element of the JSON array reply into a TrainInfoModel in arrayList and fills the trainee
 * header views. Once every element is parsed, it builds the RecyclerView adapter. An empty array,
 * malformed JSON or a network error shows the imDefult placeholder instead.
 */
package com.zaldevan.stk.Activity;

import android.graphics.Color;
import android.net.Uri;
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
import com.zaldevan.stk.Adapter.TrainInfoAdapter;
import com.zaldevan.stk.Interface.IResult;
import com.zaldevan.stk.Model.TrainInfoModel;
import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;
import com.zaldevan.stk.Utility.VolleyService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainInfoActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TrainInfoAdapter trainInfoAdapter;
    /**
     * Shared by the callback, which fills it, and the adapter, which is created only after the
     * fill.
     */
    ArrayList<TrainInfoModel> arrayList = new ArrayList<>();
    ProgressBar pgbar;
    Toolbar toolbar;
    ImageView imDefult;
    TrainInfoModel trainInfoModel;
    private IResult mResultCallBack;
    private VolleyService mVolleyService;
    /**
     * QrCode comes from the launching intent, and UserID from the session map under the user_id
     * key; both go into the request URL.
     */
    String QrCode, UserID;
    String qrCodeURL = "STK_QRCode";
    SessionManager sessionManager;
    TextView count,txtDev,txtname,txorg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_info);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        recyclerView = findViewById(R.id.recycler);
        pgbar = findViewById(R.id.pgbar);
        imDefult = findViewById(R.id.imDefult);
        txtDev = findViewById(R.id.txtDev);
        txorg = findViewById(R.id.txorg);
        txtname = findViewById(R.id.txtname);
        sessionManager = new SessionManager(this);
        QrCode=getIntent().getStringExtra("QrCode");
        UserID = sessionManager.getUserId().get("user_id");
        getTrainingData();

    }

    private void setupToolbar() {
        toolbar.setTitle("Training Information");




        toolbar.setTitleTextColor(Color.WHITE);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }


    private void getTrainingData() {
        pgbar.setVisibility(View.VISIBLE);
        // The callback is built before VolleyService because the service constructor takes it.
        initVolleyCallback();
        mVolleyService = new VolleyService(mResultCallBack, this);


        // The QR value is URI-encoded because it may hold any characters; UserID is appended
        // unencoded as customer_code.
        String url = qrCodeURL + "?qrcodevalue=" + Uri.encode(QrCode)


                + "&api_key=" + "YOUR_API_KEY"
                + "&customer_code=" + UserID;

        mVolleyService.getDataVolley(2, getResources().getString(R.string.main_base_url) + url);
    }

    private void initVolleyCallback() {
        mResultCallBack = new IResult() {
            @Override
            public void notifySuccess(int requestId, String response) {
                if (requestId == 2) {


                    // The bar is hidden before parsing, so it is gone in every branch of a
                    // successful reply.
                    pgbar.setVisibility(View.GONE);


                    try {
                        JSONArray trainingresponse = new JSONArray(response);
                        // An empty array skips the list and shows the placeholder.
                        if (trainingresponse.length() > 0) {
                            for (int i = 0; i < trainingresponse.length(); i++) {
                                JSONObject trainingJsonObject = trainingresponse.getJSONObject(i);
                                TrainInfoModel trainInfoModel = new TrainInfoModel();

                                // Keys must match the reply exactly. A missing key throws
                                // JSONException, which stops the loop and shows the placeholder,
                                // and the rows parsed so far stay in arrayList with no adapter.
                                String trainingResult = trainingJsonObject.getString("traningResult");
                                String traineeName = trainingJsonObject.getString("traineeName");
                                String traineeDesignation = trainingJsonObject.getString("traineeDesignation");
                                String traineeOrg = trainingJsonObject.getString("traineeOrg");
                                String trainingName = trainingJsonObject.getString("trainingName");
                                String trainingDate = trainingJsonObject.getString("trainingDate");

                                trainInfoModel.setTrnName(trainingName);
                                trainInfoModel.setTrnDate(trainingDate);
                                trainInfoModel.setTrnStatus(trainingResult);

                                arrayList.add(trainInfoModel);
                                // The header views are overwritten on each element, so they end up
                                // showing the last one; with three records they show the third
                                // record's name, designation and organisation.
                                txtname.setText(traineeName);
                                txtDev.setText(traineeDesignation);
                                txorg.setText(traineeOrg);

                            }

                            // Called once after the loop, so the list appears only when every
                            // element has parsed.
                            initTrainingList();
                        } else {
                            imDefult.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        imDefult.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void notifyError(int requestId, VolleyError error) {
                pgbar.setVisibility(View.GONE);
                imDefult.setVisibility(View.VISIBLE);
                Log.v("Volley RequestId", String.valueOf(requestId));
                Log.v("Volly Error", String.valueOf(error));
            }
        };

    }
    /**
     * A GridLayoutManager with span 1 lays the rows out in a single column; the adapter gets
     * arrayList as filled by the callback.
     */
    public void initTrainingList() {
        trainInfoAdapter = new TrainInfoAdapter(TrainInfoActivity.this, arrayList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(TrainInfoActivity.this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trainInfoAdapter);
    }
}
