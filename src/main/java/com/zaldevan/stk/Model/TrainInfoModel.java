/*
 * Holds a training record's date, name and status as text; TrainInfoAdapter reads them, cutting
 * the date string at fixed positions into date and time.
 */
package com.zaldevan.stk.Model;

public class TrainInfoModel {

    String TrnDate;
    String TrnName;
    String TrnStatus;

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getTrnName() {
        return TrnName;
    }

    public void setTrnName(String trnName) {
        TrnName = trnName;
    }

    public String getTrnStatus() {
        return TrnStatus;
    }

    public void setTrnStatus(String trnStatus) {
        TrnStatus = trnStatus;
    }
}
