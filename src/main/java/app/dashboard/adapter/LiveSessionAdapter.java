/*
 * Binds live-session cards showing the trainer's picture and name, the topic and the schedule,
 * plus a join button and spinner that appear only while the session is active. In grid mode with
 * more than one session, each card is resized to a share of the parent width given at
 * construction. A tap on the join button goes to LiveSessionJoinListener, and a tap on the trainer
 * picture area goes to TrainerProfileClickListener. Both listeners read the row position from the
 * clicked view's tag and look the session up in the public sessions list.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.dashboard.callbacks.FragmentRef;
import app.util.AppLog;
import app.util.UiHelper;

public class LiveSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveSessionDO> sessions;
    /**
     * Read by LiveSessionJoinListener to reach the host activity for its dialog and to build the
     * dialog listener.
     */
    public FragmentRef fragment = null;
    /**
     * Parent width in pixels, used only for grid sizing; zero turns the resizing off.
     */
    public int parentWidth;
    public boolean isGrid;

    public LiveSessionAdapter(Context context, List<LiveSessionDO> sessions, boolean isGrid, int parentWidth,FragmentRef ref) {
        this.sessions = sessions;
        this.context = context;
        this.isGrid = isGrid;
        this.parentWidth = parentWidth;
        this.fragment = ref;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_session_list_item, parent, false);
        vh = new LiveSessionViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveSessionViewHolder lViewHolder = (LiveSessionViewHolder) holder;

        try {
            // Resizing applies only when all three conditions hold. With a single session, or
            // outside grid mode, the card keeps the size set in its layout.
            if (isGrid && sessions.size() >1 && parentWidth != 0){
                // Integer division gives one percent of the width, rounded down, and the card is
                // the width minus fifteen of those units. For example, with parentWidth 1080,
                // unitW is 10 and itemWidth is 930.
                int unitW = parentWidth / 100;
                 int itemWidth = parentWidth - (unitW * 15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these margins do not scale with screen density.
                params.setMargins(16,30,16,8);
                lViewHolder.container.setLayoutParams(params);
            }
                final LiveSessionDO lsdo = sessions.get(position);
                // Only the exact string "1" counts as active; null or any other value hides both
                // the spinner and the join button.
                if (lsdo.getIsSessionActive()!=null && lsdo.getIsSessionActive().equals("1")){
                    UiHelper.showViews(lViewHolder.spinner,lViewHolder.joinNowButton);
                } else UiHelper.hideViews(lViewHolder.spinner,lViewHolder.joinNowButton);

                UiHelper.loadImageWithPlaceholder(context,lViewHolder.trainerImage,lsdo.getTrainerUserPic());
                // A null first or last name is joined in as the text "null".
                lViewHolder.trainerName.setText(lsdo.getTrainerFirstName()+" "+lsdo.getTrainerLastName());

                String sessionName = lsdo.getSessionName();
                lViewHolder.topicText.setText("Topic: "+sessionName);
                // A null or empty session name hides the topic text, and the remaining fields of
                // the row are still set.
                if(sessionName == null || sessionName.equals(""))UiHelper.hideViews(lViewHolder.topicText);
                else  UiHelper.showViews(lViewHolder.topicText);
                lViewHolder.scheduleText.setText("Scheduled on "+ lsdo.getSessionTiming());

                // Both click listeners read back this position tag, and the join listener also
                // keeps the bound session object itself.
                lViewHolder.joinNowButton.setTag(position);
                lViewHolder.joinNowButton.setOnClickListener(new LiveSessionJoinListener(this,lsdo));

                lViewHolder.imageLayout.setTag(position);
                lViewHolder.imageLayout.setOnClickListener(new TrainerProfileClickListener(this));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public class LiveSessionViewHolder extends RecyclerView.ViewHolder {
        public TextView topicText,scheduleText,titleText,organizedBy,trainerName,joinNowButton;
        public ImageView trainerImage;
        public CardView container;
        public LinearLayout videoCallLayout,imageLayout;
        public SpinKitView spinner;
        public LiveSessionViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            videoCallLayout = view.findViewById(R.id.videoCallLayout);
            imageLayout = view.findViewById(R.id.imgLayout);
            joinNowButton = view.findViewById(R.id.joinNowL);
            trainerName = view.findViewById(R.id.liveSessionTrainerNameL);
            trainerImage = view.findViewById(R.id.trainerImg);
            organizedBy = view.findViewById(R.id.liveOrganizedByL);
            scheduleText = view.findViewById(R.id.scheduleTxt);
            topicText = view.findViewById(R.id.topicTxt);
            titleText = view.findViewById(R.id.liveSessionTitleL);
            spinner = view.findViewById(R.id.liveSpinner);

        }
    }
}
