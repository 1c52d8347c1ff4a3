/*
 * Click handler for course rows that finds the tapped course by the position CourseListAdapter
 * stores in the row's tag. It then starts either the lessons screen or the course details screen,
 * chosen by the adapter's purchase mode and the course's own buy flag.
 */
package app.ui.program.course;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.LessonsActivity;

public class CourseClickListener implements View.OnClickListener{
    public final CourseListAdapter adapter;

    public CourseClickListener(CourseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int clickPosition = (int) v.getTag();
        CourseList course = adapter.courses.get(clickPosition);
        Intent intent;
            // bought courses open the lessons, others the course details
            if(adapter.purchaseMode.equalsIgnoreCase("1")){
                intent = new Intent(adapter.context, LessonsActivity.class);
            }else{
               // Outside mode "1", a course whose buy flag is "1" still opens lessons; a null or
               // other flag opens details.
               if (course.getBuyCourse() != null && course.getBuyCourse().equalsIgnoreCase("1")){
                   intent = new Intent(adapter.context, LessonsActivity.class);
               }else {
                   intent = new Intent(adapter.context, CourseDetailsActivity.class);
               }
            }

        // Both target activities receive the same "courseId" extra.
        intent.putExtra("courseId", course.getCourseId());
        adapter.context.startActivity(intent);
    }
}
