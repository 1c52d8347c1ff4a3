// Stand-in for DataSet of Google Fit (com.google.android.gms:play-services-fitness, not served here): the data points
// of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    /**
     * This stub compares only data type names, so it accepts a point from another source of the
     * same type; Google Fit rejects a point whose data source differs.
     */
    public void add(DataPoint dataPoint) {
        if (!dataPoint.getDataType().getName().equals(dataSource.getDataType().getName())) {
            throw new IllegalArgumentException("Data point of " + dataPoint.getDataType().getName()
                    + " does not belong to a data set of " + dataSource.getDataType().getName());
        }
        dataPoints.add(dataPoint);
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }
}
