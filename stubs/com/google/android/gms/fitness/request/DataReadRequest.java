// Stand-in for DataReadRequest of Google Fit (com.google.android.gms:play-services-fitness, not served here): an
// aggregated history read over a time range, optionally split into time buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> aggregatedInputTypes;
    private final List<DataType> aggregatedOutputTypes;
    private final long startMillis;
    private final long endMillis;
    private final long bucketDurationMillis;

    private DataReadRequest(Builder builder) {
        aggregatedInputTypes = Collections.unmodifiableList(new ArrayList<>(builder.inputTypes));
        aggregatedOutputTypes = Collections.unmodifiableList(new ArrayList<>(builder.outputTypes));
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketDurationMillis = builder.bucketDurationMillis;
    }

    /** The input types of the aggregations, in the order they were added. */
    public List<DataType> getAggregatedDataTypes() {
        return aggregatedInputTypes;
    }

    /** The output type of each aggregation, matching getAggregatedDataTypes() by index. */
    public List<DataType> getAggregatedOutputDataTypes() {
        return aggregatedOutputTypes;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** 0 when the read is not bucketed. */
    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        private final List<DataType> inputTypes = new ArrayList<>();
        private final List<DataType> outputTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketDurationMillis;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            if (inputTypes.contains(inputDataType)) {
                throw new IllegalArgumentException("Data type already aggregated: " + inputDataType.getName());
            }
            inputTypes.add(inputDataType);
            outputTypes.add(outputDataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            }
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        /**
         * Unlike the library, build accepts aggregations with no bucketByTime, where the real
         * builder throws IllegalStateException because an aggregation has no bucketing strategy.
         */
        public DataReadRequest build() {
            if (inputTypes.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startMillis <= 0) {
                throw new IllegalStateException("Invalid start time: " + startMillis);
            }
            if (endMillis <= 0 || endMillis <= startMillis) {
                throw new IllegalStateException("Invalid end time: " + endMillis);
            }
            return new DataReadRequest(this);
        }
    }
}
