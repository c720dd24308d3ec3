/*
 * Holds one daily record's four text fields, set through setters and read by DailyAdapter, which
 * slices the date string at fixed character positions for its date and time.
 */
package com.zaldevan.stk.Model;

public class DailyModel {

    String date;
    String Status;
    String Name;
    String Training;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTraining() {
        return Training;
    }

    public void setTraining(String training) {
        Training = training;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
