/*
 * Handles the lesson-list reply. On a "success" status the data payload is converted by a Gson
 * round trip into CourseLessionsDO and passed to onLessonsLoaded. Any other status, any exception
 * during reading or conversion, and a network failure all call onError with the tag
 * "course-lecture-list/". That tag lets the shared listener tell this request apart from the other
 * course calls.
 */
package app.course.callback;

import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseLessonsCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is looked up on this service when the reply arrives, so it must be set before
     * then.
     */
    public final CourseService service;

    public CourseLessonsCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Course Details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Data that does not fit CourseLessionsDO throws, and the catch turns it into the
                // same "course-lecture-list/" error.
                CourseLessionsDO cldo = gson.fromJson(gson.toJson(response.body().getData()), CourseLessionsDO.class);
                service.listener.onLessonsLoaded(cldo);
            } else {
                service.listener.onError("course-lecture-list/");
            }
        } catch (Exception e) {
            service.listener.onError("course-lecture-list/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("course-lecture-list/");
    }
}
