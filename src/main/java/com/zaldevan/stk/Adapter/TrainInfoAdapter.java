/*
 * Fills rows of the train_layout item from a list of TrainInfoModel records: training name, date,
 * time and a status label styled by outcome. RecyclerView creates rows through onCreateViewHolder,
 * whose MyViewHolder caches the four text views, then calls onBindViewHolder per position to copy
 * the record at that index into them, and getItemCount bounds the positions by the list size.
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

import com.zaldevan.stk.Model.TrainInfoModel;
import com.zaldevan.stk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainInfoAdapter extends RecyclerView.Adapter<TrainInfoAdapter.MyViewHolder> {
     List<TrainInfoModel> arrayList;
     Context context;

    /**
     * Stores the given list by reference, so the adapter always reads the caller's current
     * contents.
     */
    public TrainInfoAdapter(Context context, ArrayList<TrainInfoModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.train_layout, viewGroup, false);
            return new MyViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

            TrainInfoModel matchModel = arrayList.get(i);
            holder.txtTrnName.setText(matchModel.getTrnName());

            // Characters 0–9 of the date string are read as yyyy-MM-dd and characters 11–18 are
            // cut out as the time, so the string must be at least 19 characters long.
            String date = matchModel.getTrnDate();
            date = date.substring(0, 10);
            String time = matchModel.getTrnDate();
            time = time.substring(11, 19);
            Date date2=null;
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");

            // The display pattern gives day, abbreviated month and four-digit year, with the month
            // name taken from the device's default locale.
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
                // The cut text has eight characters, as in 14:30:45, but the pattern is HH:mm;
                // parsing stops after the minutes, so seconds are dropped and the view shows 02:30
                // PM.
                Date date3 = parseFormat2.parse(time);
                String timeFormated = displayFormat2.format(date3);
                holder.txtTime.setText(timeFormated);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Case is ignored, so any spelling of Fail gets the red style and all other statuses
            // the green; both branches set every colour so a reused row loses its old styling.
            if (matchModel.getTrnStatus().equalsIgnoreCase("Fail")) {
                holder.txtTrnStatus.setBackgroundColor(Color.parseColor("#FCCFCD"));
                holder.txtTrnStatus.setTextColor(Color.parseColor("#B71C1C"));
                holder.txtTrnStatus.setText(matchModel.getTrnStatus());
            } else {
                holder.txtTrnStatus.setBackgroundColor(Color.parseColor("#FF9CF3A9"));
                holder.txtTrnStatus.setText(matchModel.getTrnStatus());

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
        public ImageView imageView;
        public TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            txtTrnName = view.findViewById(R.id.txtTrnName);
            txtTrnStatus = view.findViewById(R.id.txtTrnStatus);
            txtDate = view.findViewById(R.id.txtDate);
            txtTime = view.findViewById(R.id.txtTime);

        }
    }
}
