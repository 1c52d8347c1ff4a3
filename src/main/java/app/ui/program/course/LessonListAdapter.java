/*
 * Binds one section's lessons into rows with name, duration, description and at most one "View
 * Pdf" or "View Video" label. Optional fields are shown only when non-null and non-empty. Each
 * row's labels carry the row position as a tag: the video label's LessonSelectListener reads the
 * listener, context and section position from this adapter, and the pdf label's PdfOpenListener
 * reads the lessons list and context.
 */
package app.ui.program.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.Lesson;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.ui.program.LessonActionListener;
import app.util.Logger;
import app.util.UiHelper;

public class LessonListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Lesson> lessons;
    /**
     * Not called here; it is handed on to LessonSelectListener, which casts it to the lessons
     * screen's listener.
     */
    public LessonActionListener listener;
    /**
     * Index of the enclosing section in SectionListAdapter, written into the activity's section
     * index when a lesson is tapped.
     */
    public int sectionPosition;

    public LessonListAdapter(Context context, int sectionPosition, List<Lesson> lessons, LessonActionListener listener) {
        this.context = context;
        this.sectionPosition = sectionPosition;
        this.lessons = lessons;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rawView = LayoutInflater.from(context).inflate(R.layout.sub_lession_list_raw,parent,false);
        return new LessonViewHolder(rawView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonViewHolder lessonHolder = (LessonViewHolder)  holder;
        try{
            Lesson lesson = lessons.get(position);
            if(lesson.getLessonsName() != null && !lesson.getLessonsName().equalsIgnoreCase("")){
                UiHelper.showViews(lessonHolder.nameText);
                lessonHolder.nameText.setText(lesson.getLessonsName());
            }else{
                UiHelper.hideViews( lessonHolder.nameText);
            }

            // Both parts must be present, e.g. getLessonsDuration "10" and getLessonsDurationValue
            // "min" give "Duration : 10 min".
            if(lesson.getLessonsDuration() != null && !lesson.getLessonsDuration().equalsIgnoreCase("")
                    && lesson.getLessonsDurationValue() != null && !lesson.getLessonsDurationValue().equalsIgnoreCase("")){
                UiHelper.showViews( lessonHolder.durationText);
                String duration = lesson.getLessonsDuration()+" "+lesson.getLessonsDurationValue();
                lessonHolder.durationText.setText("Duration : "+duration);
            }else{
                UiHelper.hideViews( lessonHolder.durationText);
            }

            if(lesson.getLessonsDescription() != null && !lesson.getLessonsDescription().equalsIgnoreCase("")){
                UiHelper.showViews(lessonHolder.descriptionText);
                lessonHolder.descriptionText.setText(lesson.getLessonsDescription());
            }else{
                UiHelper.hideViews(lessonHolder.descriptionText);
            }

            // a pdf takes precedence over a video link
            if(lesson.getLessonsPdf() != null && !lesson.getLessonsPdf().equalsIgnoreCase("")){
                UiHelper.hideViews( lessonHolder.videoText);
                UiHelper.showViews( lessonHolder.pdfText);
                lessonHolder.pdfText.setText("View Pdf");
            }else if(lesson.getLessonsVideoLink() != null && !lesson.getLessonsVideoLink().equalsIgnoreCase("")){
                UiHelper.hideViews( lessonHolder.pdfText);
                UiHelper.showViews( lessonHolder.videoText);
                lessonHolder.videoText.setText("View Video");
            }else{
                // With neither a pdf nor a video link both action labels are hidden.
                UiHelper.hideViews( lessonHolder.pdfText, lessonHolder.videoText);
            }

            // Both labels get a position tag and a fresh listener on every bind, even when hidden;
            // a hidden label receives no taps.
            lessonHolder.videoText.setTag(position);
            lessonHolder.videoText.setOnClickListener(new LessonSelectListener(this));

            lessonHolder.pdfText.setTag(position);
            lessonHolder.pdfText.setOnClickListener(new PdfOpenListener(this));
        }catch(Exception e){
            // A failed bind is logged and leaves the row partly updated.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Inner class so the fonts can use the adapter's context; they are applied once when the
     * holder is created.
     */
    public class LessonViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public TextView nameText,durationText,descriptionText,videoText,pdfText;

        public LessonViewHolder(View rawView) {
            super(rawView);
            container = (LinearLayout)rawView.findViewById(R.id.container);
            nameText = (TextView)rawView.findViewById(R.id.lblLessionName);
            durationText = (TextView)rawView.findViewById(R.id.lblDuration);
            descriptionText = (TextView)rawView.findViewById(R.id.txtDescription);
            videoText = (TextView)rawView.findViewById(R.id.lblViewVideo);
            pdfText = (TextView)rawView.findViewById(R.id.lblViewPdf);

            UiHelper.applySemiBoldFont(context,nameText);
            UiHelper.applyFont(context, durationText);
            UiHelper.applyRegularFont(context, pdfText, videoText);
        }
    }
}
