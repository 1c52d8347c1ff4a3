package com.zaldeto.arccustomerapp.model.workout.logs;

import k.p.c.c0.b;

/**
 * This class has only public fields and no accessors. Callers read and write catId, endTime, name
 * and startTime directly.
 */
public class OtherFitnessLogDO {

  @b("CategoryId")
  public String catId;

  @b("EndTime")
  public String endTime;

  @b("LogName")
  public String name;

  @b("StartTime")
  public String startTime;
}
