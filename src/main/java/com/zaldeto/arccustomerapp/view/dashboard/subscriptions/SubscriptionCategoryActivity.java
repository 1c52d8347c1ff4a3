/*
 * Lists subscription categories for a trainer, and optionally for a category, as a vertical list
 * of image cards. onCreate reads the intent extras, sets the title and calls fetchCategories,
 * which sets isLoading, shows a progress dialog and asks FitnessCenterService for the categories.
 * The list comes back over EventBus to onSuccessEvent, and failures come back to onErrorEvent,
 * which offers a retry. isLoading makes onSuccessEvent rebuild the list only while a request is
 * outstanding. The inner adapter binds each category's image and title and tags each card with its
 * position for CategoryClickListener.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.callback.FitnessCenterService;
import app.subscriptions.CategoryClickListener;
import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionCategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public TextView navBarTitle;
    public ImageButton backButton;
    public ImageView titleImage;

    public String trainerId = "";
    public TextView emptyText;
    public List<SubscriptionCategoryDO> categories = new ArrayList<>();

    public boolean isFromSignUp = false;
    public String categoryId = "";

    /**
     * True from fetchCategories until a success or a matching error arrives. It stops a later list
     * event from rebuilding the screen.
     */
    public boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription_category);

        try {

            this.mainContainer = (RelativeLayout)findViewById(R.id.mainContainer);
            this.emptyText = (TextView)findViewById(R.id.emptyText);
            this.recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
            this.navBarTitle = (TextView)findViewById(R.id.navBarTitle);
            this.titleImage = (ImageView)findViewById(R.id.titleImg);
            this.navBarLayout = (LinearLayout)findViewById(R.id.navBarLayout);
            this.backButton = (ImageButton)findViewById(R.id.backBtn);
            // Can be null when the extra is absent, and it is passed to the service as is.
            this.trainerId = getIntent().getStringExtra("trainerId");

            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubscriptionCategoryActivity.this.finish();
                }
            });
            isFromSignUp = getIntent().getBooleanExtra("isFromSignUp",false);
            // A "title" extra overrides "Services", because it is applied after the isFromFCInfo
            // check.
            if(getIntent().getBooleanExtra("isFromFCInfo",false)){
                this.navBarTitle.setText("Services");
            }
            if(getIntent().getStringExtra("title") !=null)
                this.navBarTitle.setText(getIntent().getStringExtra("title"));

            // categoryId stays "" unless the intent supplies one.
            if(getIntent().getStringExtra("categoryId") != null)
                categoryId = getIntent().getStringExtra("categoryId");

            fetchCategories();

            UiHelper.applyBoldFont(this,new View[]{navBarTitle});

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void fetchCategories(){
        this.isLoading = true;
        UiHelper.showProgress(SubscriptionCategoryActivity.this,"Please wait...",true);
        FitnessCenterService service = new FitnessCenterService(SubscriptionCategoryActivity.this);
        service.getFCMemberShipsCategory(trainerId,this.categoryId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog on destroy, so a request still pending when the activity
        // goes does not leave it showing.
        UiHelper.dismissProgress(SubscriptionCategoryActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves this screen once the profile is loaded, except in the sign-up flow.
        if (AppApplication.isProfileLoaded && !this.isFromSignUp) {
            SubscriptionCategoryActivity.this.finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(final List<SubscriptionCategoryDO> categories){
        if(this.isLoading){
            this.isLoading = false;
            UiHelper.dismissProgress(SubscriptionCategoryActivity.this);
            try{

                // An empty reply returns with isLoading already cleared and the progress
                // dismissed, so the previous view state stays as it was.
                if(categories.size() > 0){
                    SubscriptionCategoryDO tempData = categories.get(0);
                    this.categories = categories;
                }else {
                    return;
                }
            }catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
                return;
            }
            if(this.categories.size() > 0){
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Scrolling is left to the enclosing layout rather than the list itself.
                this.recyclerView.setNestedScrollingEnabled(false);
                this.recyclerView.setAdapter(new SubscriptionCategoryAdapter(this.categories,SubscriptionCategoryActivity.this));
                UiHelper.hideViews(emptyText);
                UiHelper.showViews(recyclerView);
            }else {
                UiHelper.hideViews(recyclerView);
                UiHelper.showViews(emptyText);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse){
        // Only errors tagged with this class's name are handled. The snackbar's RETRY action runs
        // fetchCategories again, which sets isLoading and shows the progress anew.
        if(errorResponse.getClassName().equals(SubscriptionCategoryActivity.class.getName())){
            this.isLoading = false;
            UiHelper.dismissProgress(SubscriptionCategoryActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubscriptionCategoryActivity.reloadCategories(SubscriptionCategoryActivity.this);
                        }
                    });
        }
    }

    /**
     * Inner class so it can reach the activity. The activity field holds the enclosing instance,
     * and context is the one passed in, which the activity sets to itself.
     */
    public class SubscriptionCategoryAdapter extends RecyclerView.Adapter<SubscriptionCategoryAdapter.CategoryViewHolder> {

        public Context context;
        public List<SubscriptionCategoryDO> subscriptionCategories;
        public final SubscriptionCategoryActivity activity = SubscriptionCategoryActivity.this;
        public SubscriptionCategoryAdapter(List<SubscriptionCategoryDO>  subscriptionCategories,Context context){

            this.subscriptionCategories = subscriptionCategories;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return subscriptionCategories.size();
        }

        @Override
        public SubscriptionCategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.other_fitness_category_list_item, viewGroup, false);
            return new CategoryViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SubscriptionCategoryAdapter.CategoryViewHolder personViewHolder, int i) {
            try {

                UiHelper.loadImage(this.context, personViewHolder.image, subscriptionCategories.get(i).getImage());
                String categoryTitle = "";
                categoryTitle = subscriptionCategories.get(i).getTitle();
                // Puts a line break before every "(", so "Yoga (Morning)" shows as "Yoga " and
                // then "(Morning)" on the next line.
                if(categoryTitle.contains("("))
                    categoryTitle = categoryTitle.replace("(","\n(");
                personViewHolder.title.setText(categoryTitle);
                // The card is tagged with its adapter position so that CategoryClickListener can
                // look up which category was tapped.
                personViewHolder.container.setTag(i);
                personViewHolder.container.setOnClickListener(new CategoryClickListener(SubscriptionCategoryAdapter.this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public TextView title;
            public CardView container;

            public CategoryViewHolder(View v){
                super(v);
                this.image = (ImageView) v.findViewById(R.id.image);
                this.container = (CardView)v.findViewById(R.id.container);
                this.title = (TextView)v.findViewById(R.id.title);
                // The bold font is applied once per holder when it is created, not on each bind.
                UiHelper.applyBoldFont(context,new View[]{this.title});
            }
        }
    }

    /**
     * Static entry point used by the retry action. It simply starts a new fetch on the given
     * activity.
     */
    public static void reloadCategories(SubscriptionCategoryActivity activity){
        activity.fetchCategories();
    }
}
