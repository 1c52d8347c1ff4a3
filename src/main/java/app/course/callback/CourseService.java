/*
 * Holds the shared CourseInterface proxy, a static slot for one course call, and the listener
 * contract that the course callbacks report to. Each callback reads the listener field when its
 * reply arrives, so it must be set before that. Every error reaches onError with a tag such as
 * "course-list/" naming the request that failed.
 */
package app.course.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.course.interfaces.CourseInterface;

import app.network.client.RetrofitClient;

import retrofit2.Call;

public class CourseService {
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static CourseInterface courseApi = RetrofitClient.getRetrofit().create(CourseInterface.class);
    /**
     * Static, so it holds one course request shared by all instances; CourseListCallback does not
     * report a cancelled call as an error.
     */
    public static Call<BaseResponseDO> courseCall;

    public CourseListener listener;


    /**
     * The context is accepted but not stored.
     */
    public CourseService(Context context) {
    }

    public interface CourseListener {


        void onCourseListLoaded(CourseListDO cldo);


        void onLessonsLoaded(CourseLessionsDO cldo);


        void onCourseDetails(CourseDetailsDO cddo);


        void onBuyCourse(BuyCourseDO bcdo);


        void onPaymentStatus(PaymentStatusDO psdo);

        /**
         * apiName is the tag each callback passes, for example "buy-course/" from
         * BuyCourseCallback or "make-course-payment-status/" from PaymentStatusCallback.
         */
        void onError(String apiName);
    }


}
