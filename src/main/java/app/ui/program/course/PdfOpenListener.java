/*
 * Opens a lesson's pdf in ArcWebViewActivity, passing its url and a pdf content type as extras.
 */
package app.ui.program.course;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.Lesson;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.Logger;

public class PdfOpenListener implements View.OnClickListener{
    public final LessonListAdapter adapter;


    public PdfOpenListener(LessonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try{
            // The tag is the row position set by LessonListAdapter; a bad tag or index is caught
            // and logged, so the tap does nothing.
            int lessonPos = (int) v.getTag();
            Lesson lesson = adapter.lessons.get(lessonPos);
            Intent intent = new Intent(adapter.context, ArcWebViewActivity.class);
            intent.putExtra("url",lesson.getLessonsPdf());
            intent.putExtra("contentType","application/pdf");
            adapter.context.startActivity(intent);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }
}
