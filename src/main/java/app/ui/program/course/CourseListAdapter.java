/*
 * Binds a list of courses into card rows showing image, name, level, category and duration, plus a
 * validity label, a free badge or price text. Which of these lower views appear depends on the
 * purchase mode string given at construction and on each course's buy flag, validity and type. An
 * optional field is shown when non-null and non-empty and hidden otherwise, so recycled rows don't
 * keep text from an earlier course. Each bound card gets a CourseClickListener that reads this
 * adapter's courses, context and purchase mode to pick the screen to open.
 */
package app.ui.program.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.Logger;
import app.util.UiHelper;

public class CourseListAdapter extends RecyclerView.Adapter {
    /**
     * Public so CourseClickListener can read the course at a tapped position; getItemCount uses
     * its size.
     */
    public ArrayList<CourseList> courses;
    public Context context;
    /**
     * Compared against "1" and "0"; any other value, or null, leaves only the base fields and
     * hides the badge and validity label.
     */
    public String purchaseMode;


    /**
     * Stores the given list itself, so later changes by the caller appear here once the adapter is
     * notified.
     */
    public CourseListAdapter(Context context, ArrayList<CourseList> courses,String purchaseMode) {
        this.context = context;
        this.courses = courses;
        this.purchaseMode = purchaseMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent because RecyclerView adds them itself.
        View rawView = LayoutInflater.from(context).inflate(R.layout.course_list_raw, parent, false);
        return new CourseViewHolder(rawView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseHolder = (CourseViewHolder) holder;
        // Any exception while binding is caught and logged below, so one bad course leaves its row
        // partly bound instead of crashing the list.
        try{
            CourseList course = courses.get(position);
            // A null or empty image url falls back to the placeholder drawable, replacing any
            // image left on a recycled row.
            if(course.getCourseImage() != null && !course.getCourseImage().equalsIgnoreCase("")){
                UiHelper.loadImage(context,courseHolder.courseImage, course.getCourseImage());
            }else{
                courseHolder.courseImage.setImageResource(R.drawable.image_placeholder);
            }

            if(course.getCourseName() != null && !course.getCourseName().equalsIgnoreCase("")){
                UiHelper.showViews(courseHolder.nameText);
                courseHolder.nameText.setText(course.getCourseName());
            }else{
                // The label is hidden here and shown again when a recycled row is bound to a
                // course that has a name.
                UiHelper.hideViews(courseHolder.nameText);
            }

            if(course.getCourseLevel() != null && !course.getCourseLevel().equalsIgnoreCase("")){
                UiHelper.showViews(courseHolder.levelText);
                courseHolder.levelText.setText("Level : "+course.getCourseLevel());
            }else{
                UiHelper.hideViews(courseHolder.levelText);
            }

            if(course.getCourseCategory() != null && !course.getCourseCategory().equalsIgnoreCase("")){
                UiHelper.showViews(courseHolder.categoryText);
                courseHolder.categoryText.setText("Category : "+course.getCourseCategory());
            }else{
                UiHelper.hideViews(courseHolder.categoryText);
            }

            // Duration shows only when both number and unit are present, e.g. "6" and "weeks" give
            // "Duration : 6 weeks".
            if(course.getDuration() != null && !course.getDuration().equalsIgnoreCase("") && course.getDurationUnit() != null && !course.getDurationUnit().equalsIgnoreCase("")) {
                String courseDuration = course.getDuration()+" "+course.getDurationUnit();
                UiHelper.showViews(courseHolder.durationText);
                courseHolder.durationText.setText("Duration : "+courseDuration);
            }else{
                UiHelper.hideViews(courseHolder.durationText);
            }

            // an empty validity means the course never expires
            if (purchaseMode != null && purchaseMode.equalsIgnoreCase("1")){
                // A validity of exactly "" means lifetime; a non-empty value v shows "Valid till "
                // followed by v; null hides only the badge and validity label.
                if (course.getBuyCourseValidity() != null && course.getBuyCourseValidity().equalsIgnoreCase("")){
                    UiHelper.hideViews(courseHolder.priceLayout,courseHolder.freePaidText);
                    UiHelper.showViews(courseHolder.validityText);
                    courseHolder.validityText.setText("Lifetime Validity");
                    courseHolder.validityText.setTextColor(Color.parseColor("#007AFF"));
                }else if (course.getBuyCourseValidity() != null && !course.getBuyCourseValidity().equalsIgnoreCase("")){
                    UiHelper.hideViews(courseHolder.priceLayout, courseHolder.freePaidText);
                    UiHelper.showViews(courseHolder.validityText);
                    String courseValidity = "Valid till " + course.getBuyCourseValidity();
                    courseHolder.validityText.setText(courseValidity);
                    courseHolder.validityText.setTextColor(Color.parseColor("#007AFF"));
                }else{
                    UiHelper.hideViews(courseHolder.freePaidText, courseHolder.validityText);
                }
            }else if(purchaseMode != null && purchaseMode.equalsIgnoreCase("0")){
                if (course.getBuyCourse() != null && course.getBuyCourse().equalsIgnoreCase("1")){
                    if (course.getBuyCourseValidity() != null && course.getBuyCourseValidity().equalsIgnoreCase("")){
                        UiHelper.hideViews(courseHolder.priceLayout,courseHolder.freePaidText);
                        UiHelper.showViews(courseHolder.validityText);
                        courseHolder.validityText.setText("Lifetime Validity");
                        courseHolder.validityText.setTextColor(Color.parseColor("#007AFF"));
                    }else if (course.getBuyCourseValidity() != null && !course.getBuyCourseValidity().equalsIgnoreCase("")){
                        UiHelper.hideViews(courseHolder.priceLayout, courseHolder.freePaidText);
                        UiHelper.showViews(courseHolder.validityText);
                        String courseValidity = "Valid till " + course.getBuyCourseValidity();
                        courseHolder.validityText.setText(courseValidity);
                        courseHolder.validityText.setTextColor(Color.parseColor("#007AFF"));
                    }else{
                        UiHelper.hideViews(courseHolder.freePaidText, courseHolder.validityText);
                    }
                }else{
                    // Type "FRE" shows a blue "Free Course" badge and hides prices and validity.
                    if(course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("FRE")){
                        UiHelper.hideViews(courseHolder.priceLayout, courseHolder.validityText);
                        UiHelper.showViews(courseHolder.freePaidText);
                        courseHolder.freePaidText.setText("Free Course");
                        courseHolder.freePaidText.setBackgroundResource(R.drawable.rounded_corners);
                        courseHolder.freePaidText.setPadding(20,20,20,20);
                        // The cast needs the rounded_corners background to be a GradientDrawable;
                        // otherwise the ClassCastException is caught and logged by the handler
                        // below.
                        GradientDrawable drawable = (GradientDrawable) courseHolder.freePaidText.getBackground();
                        drawable.setColor(Color.parseColor("#42A5F5"));
                        courseHolder.freePaidText.setTextColor(Color.parseColor("#FFFFFF"));
                    }else if(course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("PAD")){
                        UiHelper.hideViews(courseHolder.freePaidText, courseHolder.validityText);
                        // With both amounts, e.g. discounted "499" and full "999", the row shows
                        // "Rs. 499" in the discounted slot and "Rs. 999" in the original slot.
                        if(course.getCourseDiscountedAmt() != null && !course.getCourseDiscountedAmt().equalsIgnoreCase("") && course.getCourseAmount() != null && !course.getCourseAmount().equalsIgnoreCase("")){
                            UiHelper.showViews( courseHolder.priceLayout, courseHolder.originalPriceText);
                            courseHolder.discountedPriceText.setText("Rs. " + course.getCourseDiscountedAmt());
                            courseHolder.originalPriceText.setText("Rs. " + course.getCourseAmount());
                        }else if(course.getCourseAmount() != null && !course.getCourseAmount().equalsIgnoreCase("")){
                            UiHelper.showViews(courseHolder.priceLayout);
                            UiHelper.hideViews(courseHolder.originalPriceText);
                            courseHolder.discountedPriceText.setText("Rs. " + course.getCourseAmount());
                        }else{
                            // With no amount at all the whole price layout is hidden.
                            UiHelper.hideViews( courseHolder.priceLayout, courseHolder.validityText);
                        }
                    }
                }
            }else{
                // An unknown or null purchase mode only hides the badge and validity label.
                UiHelper.hideViews(courseHolder.freePaidText, courseHolder.validityText);
            }

            // The position in the tag is how CourseClickListener finds its course; a new listener
            // is attached on every bind.
            courseHolder.container.setTag(position);
            courseHolder.container.setOnClickListener(new CourseClickListener(this));
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared courses list directly, so the adapter must be notified after
        // that list changes.
        return courses.size();
    }

    /**
     * Inner (non-static) class so it can use the adapter's context to apply fonts once per created
     * view rather than on every bind.
     */
    public class CourseViewHolder extends  RecyclerView.ViewHolder{
        public CardView container;
        public ImageView courseImage;
        public TextView nameText,durationText, levelText, categoryText,freePaidText,validityText,originalPriceText, discountedPriceText;
        public LinearLayout priceLayout;

        public CourseViewHolder(View rawView) {
            super(rawView);
            container = (CardView)rawView.findViewById(R.id.container);
            courseImage = (ImageView)rawView.findViewById(R.id.courseImg);
            nameText = (TextView)rawView.findViewById(R.id.lblCourseName);
            durationText = (TextView)rawView.findViewById(R.id.lblDuration);
            levelText = (TextView)rawView.findViewById(R.id.lblLevel);
            categoryText = (TextView)rawView.findViewById(R.id.lblCategory);
            freePaidText = (TextView)rawView.findViewById(R.id.lblFreePaid);
            validityText = (TextView)rawView.findViewById(R.id.lblValidity);
            priceLayout = (LinearLayout)rawView.findViewById(R.id.priceLayout);
            discountedPriceText = (TextView)rawView.findViewById(R.id.txtDiscountedPrice);
            originalPriceText = (TextView)rawView.findViewById(R.id.txtOriginalPrice);

            UiHelper.applySemiBoldFont(context,nameText, freePaidText, validityText,discountedPriceText);
            UiHelper.applyRegularFont(context, durationText, levelText, categoryText, originalPriceText);
        }
    }
}
