/*
 * Holds one other fitness log's category id, name, start time and end time as strings bound by
 * Gson.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

public class OtherFitnessLogDO {

  @SerializedName("CategoryId")
  public String catId;

  @SerializedName("EndTime")
  public String endTime;

  @SerializedName("LogName")
  public String name;

  @SerializedName("StartTime")
  public String startTime;
}
