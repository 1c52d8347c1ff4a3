package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerGoalListDO {

    public List<CustomerGoalList> getCustomerGoalList() {
        return this.customerGoalList;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public void setCustomerGoalList(List<CustomerGoalList> list) {
        this.customerGoalList = list;
    }

    public void setPageNo(String str) {
        this.pageNo = str;
    }

    public void setTotalCount(String str) {
        this.totalCount = str;
    }

    /**
     * Null until the CustomerGoalList key is read; an absent key leaves it null rather than an
     * empty list, so iterate only after a null check.
     */
    @SerializedName("CustomerGoalList")
    public List<CustomerGoalList> customerGoalList = null;

    @SerializedName("PageNo")
    public String pageNo;

    @SerializedName("TotalCount")
    public String totalCount;

    public class CustomerGoalList {

        public String getGoalName() {
            return this.goalName;
        }

        public String getRecordDate() {
            return this.recordDate;
        }

        public String getRecoredId() {
            return this.recoredId;
        }

        public void setGoalName(String str) {
            this.goalName = str;
        }

        public void setRecordDate(String str) {
            this.recordDate = str;
        }

        public void setRecoredId(String str) {
            this.recoredId = str;
        }

        @SerializedName("GoalName")
        public String goalName;

        @SerializedName("RecordDate")
        public String recordDate;

        /**
         * Gson matches keys exactly, so the id is filled only from the key spelled RecoredId.
         */
        @SerializedName("RecoredId")
        public String recoredId;

        public CustomerGoalList() {
        }
    }
}
