/*
 * Handles a tap on a lesson's video label: it takes the lesson index from the view's tag and the
 * section index from the LessonListAdapter, writes both into the lessons activity with the started
 * flag, then calls playCurrentLesson.
 */
package app.ui.program.course;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.course.LessonsActivity.LessonsActivityListener;

import app.ui.program.LessonActionListener;
import app.util.Logger;

public class LessonSelectListener implements View.OnClickListener{


    public final LessonListAdapter adapter;

    public LessonSelectListener(LessonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try{
            int lessonPos = (int) v.getTag();
            LessonActionListener listener = adapter.listener;
            Context context = adapter.context;
            // start playing the tapped lesson in the hosting activity
            LessonsActivityListener listener2 = (LessonsActivityListener)listener;
            listener2.activity.lessonsStarted = true;
            listener2.activity.sectionIndex = adapter.sectionPosition;
            listener2.activity.lessonIndex = lessonPos;
            listener2.activity.playCurrentLesson();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }
}
