// Stand-in for HistoryClient of Google Fit (com.google.android.gms:play-services-fitness, not served here): the Fit
// history is a Google service (and the phone's step sensor) that is not rebuilt. This stand-in is the device's step
// history: it holds the data points inserted with insertData (by a test, standing in for the sensor) and answers
// readData and readDailyTotal by summing those points.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /**
     * Lives only as long as the process and is shared by every client whatever the account,
     * whereas the real history is kept by the Fit service per account.
     */
    private static final List<DataPoint> history = new ArrayList<>();

    HistoryClient() {
    }

    /** Adds the data set's points to the history. */
    public Task<Void> insertData(DataSet dataSet) {
        synchronized (history) {
            history.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /**
     * Each aggregation sums its input type's points that start in the range. A bucketed read gives one bucket per
     * slice of the range (the last one cut at the range end), an unbucketed read one data set per aggregation.
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> dataSets = new ArrayList<>();
        if (bucket > 0) {
            for (long from = start; from < end; from += bucket) {
                long to = Math.min(from + bucket, end);
                buckets.add(new Bucket(from, to, aggregate(request, from, to)));
            }
        } else {
            // An unbucketed aggregate read gives one data set per aggregation here, but the
            // library never reaches such a read because its request builder rejects an aggregation
            // without a bucketing strategy.
            dataSets.addAll(aggregate(request, start, end));
        }
        return Tasks.forResult(new DataReadResponse(buckets, dataSets));
    }

    /** The total of the type from local midnight today until now, as one point, or an empty set when there is none. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(total(dataType, dataType, midnight.getTimeInMillis(), System.currentTimeMillis() + 1));
    }

    private static List<DataSet> aggregate(DataReadRequest request, long from, long to) {
        List<DataSet> sets = new ArrayList<>();
        for (int i = 0; i < request.getAggregatedDataTypes().size(); i++) {
            sets.add(total(request.getAggregatedDataTypes().get(i), request.getAggregatedOutputDataTypes().get(i), from, to));
        }
        return sets;
    }

    private static DataSet total(DataType input, DataType output, long from, long to) {
        DataSource source = new DataSource.Builder().setDataType(output).build();
        DataSet set = DataSet.create(source);
        List<Field> fields = output.getFields();
        float[] sums = new float[fields.size()];
        boolean found = false;
        synchronized (history) {
            for (DataPoint point : history) {
                long time = point.getStartTime(TimeUnit.MILLISECONDS);
                if (point.getDataType().getName().equals(input.getName()) && time >= from && time < to) {
                    found = true;
                    for (int f = 0; f < fields.size(); f++) {
                        sums[f] += point.getValue(fields.get(f)).asFloat();
                    }
                }
            }
        }
        if (found) {
            DataPoint sum = DataPoint.create(source).setTimeInterval(from, to, TimeUnit.MILLISECONDS);
            for (int f = 0; f < fields.size(); f++) {
                if (fields.get(f).getFormat() == Field.FORMAT_INT32) {
                    sum.getValue(fields.get(f)).setInt((int) sums[f]);
                } else {
                    sum.getValue(fields.get(f)).setFloat(sums[f]);
                }
            }
            set.add(sum);
        }
        return set;
    }
}
