/*
 * Shows a list of DailyModel records as rows of the daily_layout item, with name, training, a
 * reformatted date and time, and a status label coloured by outcome. RecyclerView calls
 * onCreateViewHolder to inflate a row whose MyViewHolder looks up its text views once, then
 * onBindViewHolder for each position to fill them from the record at that index, with getItemCount
 * setting how many positions exist.
 */
package com.zaldevan.stk.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevan.stk.Model.DailyModel;
import com.zaldevan.stk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.MyViewHolder> {
     List<DailyModel> arrayList;
     Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are what
     * getItemCount and onBindViewHolder read.
     */
    public DailyAdapter(Context context, ArrayList<DailyModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params but leaves adding it to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_layout, viewGroup, false);
            return new MyViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

            DailyModel matchModel = arrayList.get(i);
            holder.txtTrnName.setText(matchModel.getName());

            // The date string is cut at fixed positions: characters 0–9 are read as yyyy-MM-dd and
            // 11–15 as HH:mm, so it must be at least 16 characters long or substring throws.
            String date = matchModel.getDate();
            date = date.substring(0, 10);
            String time = matchModel.getDate();
            time = time.substring(11, 16);
            Date date2=null;
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");

            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

            try {
                date2 = parseFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String dateFormated = displayFormat.format(date2);

            holder.txtDate.setText(dateFormated);

            try {

                SimpleDateFormat displayFormat2 = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat parseFormat2 = new SimpleDateFormat("HH:mm");
                // A 24-hour time such as 14:30 is shown in 12-hour form as 02:30 PM, with the
                // AM/PM marker in the device's default locale; a parse failure is only logged and
                // leaves the time view unchanged.
                Date date3 = parseFormat2.parse(time);
                String timeFormated = displayFormat2.format(date3);
                holder.txtTime.setText(timeFormated);

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.txtTrn.setText(matchModel.getTraining());
            // Fail is matched ignoring case, so FAIL or fail also get the red style and every
            // other status gets the green one. Both branches set background and text colour
            // because rows are reused and would otherwise keep an earlier row's colours.
            if (matchModel.getStatus().equalsIgnoreCase("Fail")) {
                holder.txtTrnStatus.setBackgroundColor(Color.parseColor("#FCCFCD"));
                holder.txtTrnStatus.setTextColor(Color.parseColor("#B71C1C"));
                holder.txtTrnStatus.setText(matchModel.getStatus());
            } else {
                holder.txtTrnStatus.setBackgroundColor(Color.parseColor("#FF9CF3A9"));
                holder.txtTrnStatus.setText(matchModel.getStatus());

                holder.txtTrnStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorDarkGreen));
            }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView Image;
        public TextView txtTrnName;
        public TextView txtTrnStatus;
        public TextView txtDate;
        public TextView txtTrn;
        public ImageView imageView;
        public TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            txtTrnName = view.findViewById(R.id.txtTrnName);
            txtTrnStatus = view.findViewById(R.id.txtTrnStatus);
            txtDate = view.findViewById(R.id.txtDate);
            txtTrn = view.findViewById(R.id.txtTrn);
            txtTime = view.findViewById(R.id.txtTime);

        }
    }
}
