/*
 * Binds a course's sections into rows, each with a name, a description, a completion icon and a
 * nested list of its lessons. Each bind builds a new LessonListAdapter for the section's lessons,
 * passing the section position and the shared LessonActionListener down so a lesson tap can report
 * which section it belongs to.
 */
package app.ui.program.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.SectionList;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.ui.program.LessonActionListener;
import app.util.Logger;
import app.util.UiHelper;

public class SectionListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SectionList> sections;
    /**
     * Not used by this adapter itself; passed unchanged to every nested LessonListAdapter.
     */
    public LessonActionListener listener;

    public SectionListAdapter(Context context, List<SectionList> sections, LessonActionListener listener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rawView = LayoutInflater.from(context).inflate(R.layout.lession_list_raw,parent,false);
        return new SectionViewHolder(rawView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder lessonHolder = (SectionViewHolder) holder;
        try {
            SectionList section = sections.get(position);
            if(section.getSectionName() != null && !section.getSectionName().equalsIgnoreCase("")){
                UiHelper.showViews(lessonHolder.nameText);
                lessonHolder.nameText.setText(section.getSectionName());
            }else{
                UiHelper.hideViews(lessonHolder.nameText);
            }

            if(section.getSectionDescription() != null && !section.getSectionDescription().equalsIgnoreCase("")){
                UiHelper.showViews(lessonHolder.descriptionText);
                lessonHolder.descriptionText.setText(section.getSectionDescription());
            }else{
                UiHelper.hideViews(lessonHolder.descriptionText);
            }

            // Only a completion flag of "1" shows the icon; null or any other value hides it.
            if (section.getTopicCompleted() != null && section.getTopicCompleted().equalsIgnoreCase("1")){
                UiHelper.showViews(lessonHolder.statusIcon);
                lessonHolder.statusIcon.setImageResource(R.drawable.new_log_icon);
            }else{
                UiHelper.hideViews(lessonHolder.statusIcon);
            }

            // nested list with the lessons of this section
            if(section.getLessons() != null && section.getLessons().size() > 0){
                UiHelper.showViews(lessonHolder.lessonsList);
                // A new layout manager and adapter are made on each bind, replacing whatever the
                // recycled row held.
                lessonHolder.lessonsList.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer list.
                lessonHolder.lessonsList.setNestedScrollingEnabled(false);
                lessonHolder.lessonsList.setHasFixedSize(true);
                // The row position becomes the nested adapter's section position, later written
                // into the activity as its section index.
                LessonListAdapter adapter = new LessonListAdapter(context,position,section.getLessons(),listener);
                lessonHolder.lessonsList.setAdapter(adapter);
            }else{
                // Sections with a null or empty lesson list hide the nested list.
                UiHelper.hideViews(lessonHolder.lessonsList);
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Inner class so the name font can use the adapter's context.
     */
    public  class SectionViewHolder extends  RecyclerView.ViewHolder{
        public LinearLayout container;
        public TextView nameText,descriptionText;
        public RecyclerView lessonsList;
        public ImageView statusIcon;

        public SectionViewHolder(View rawView) {
            super(rawView);
            container = (LinearLayout)rawView.findViewById(R.id.container);
            nameText = (TextView)rawView.findViewById(R.id.lblLessionName);
            statusIcon = (ImageView)rawView.findViewById(R.id.imgStatus);
            descriptionText = (TextView)rawView.findViewById(R.id.txtDescription);
            lessonsList = (RecyclerView)rawView.findViewById(R.id.subLessionRV);

            UiHelper.applySemiBoldFont(context,nameText);
        }
    }
}
