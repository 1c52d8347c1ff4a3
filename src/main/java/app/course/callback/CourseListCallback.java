/*
 * Handles the course-list reply. On a "success" status the data payload becomes a CourseListDO
 * through a Gson round trip and goes to onCourseListLoaded. A status other than success and any
 * exception call onError with "course-list/". A network failure calls onError only if the call was
 * not cancelled.
 */
package app.course.callback;

import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseListCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is read from this service at reply time, so it must be assigned before the
     * reply comes back.
     */
    public final CourseService service;

    public CourseListCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs only the data payload, while the sibling callbacks log the whole body; a null
            // body still throws here and goes to the catch.
            AppLog.logError("Course List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                CourseListDO cldo = gson.fromJson(gson.toJson(response.body().getData()), CourseListDO.class);
                service.listener.onCourseListLoaded(cldo);
            } else {
                service.listener.onError("course-list/");
            }
        } catch (Exception e) {
            service.listener.onError("course-list/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Example: if the stored call is cancelled, isCanceled is true, so the fixed cancel
        // message is logged and onError is skipped, and the cancelled search shows no error. A
        // real network failure logs its message and reports "course-list/".
        String result = call.isCanceled()
                ? "Search Course Api call cancel"
                : t.getLocalizedMessage();
        if (!call.isCanceled()) {
            service.listener.onError("course-list/");
        }
        AppLog.logError(result);
    }
}
