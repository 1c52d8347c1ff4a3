/*
 * Handles the course-details reply. On a "success" status the data payload goes through a Gson
 * JSON round trip into CourseDetailsDO and is passed to onCourseDetails. A status other than
 * success, a conversion or body exception, and a network failure all call onError with
 * "course-details/". The listener therefore hears exactly one outcome for each reply.
 */
package app.course.callback;

import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailsCallback implements Callback<BaseResponseDO> {

    /**
     * Kept so that the listener current when the reply arrives is the one notified.
     */
    public final CourseService service;

    public CourseDetailsCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // A missing body throws while being logged, and the catch sends the same
            // "course-details/" error as a status that is not success.
            AppLog.logError("Course Details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                CourseDetailsDO cddo = gson.fromJson(gson.toJson(response.body().getData()), CourseDetailsDO.class);
                service.listener.onCourseDetails(cddo);
            } else {
                service.listener.onError("course-details/");
            }
        } catch (Exception e) {
            service.listener.onError("course-details/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("course-details/");
    }
}
