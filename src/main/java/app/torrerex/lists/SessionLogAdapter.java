package app.torrerex.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

/**
 * RecyclerView adapter showing one row per recorded PT session, with its title and record time.
 * The list is held by reference, so callers must notify the adapter after changing it.
 */
public class SessionLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;
    public List<PtSubscriptionSessionListDO.PTSession> sessions;

    public SessionLogAdapter(Context context, List<PtSubscriptionSessionListDO.PTSession> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_recorded_log_list_raw, parent, false);
        return new SessionLogViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SessionLogViewHolder viewHolder = (SessionLogViewHolder) holder;
        PtSubscriptionSessionListDO.PTSession model = sessions.get(position);

        // A null, empty or whitespace-only title hides the view. A title shows it again, so a
        // recycled row that hid it is visible when rebound to a session that has a title.
        if(model.getTitle()!=null && !model.getTitle().trim().equalsIgnoreCase("")){

            viewHolder.titleText.setText(model.getTitle());
            viewHolder.titleText.setVisibility(View.VISIBLE);

        }else{
            UiHelper.hideViews(viewHolder.titleText);
        }

        // Same rule as the title: a blank record time hides the time view, and a record time
        // makes it visible again.
        if(model.getRecordTime()!=null && !model.getRecordTime().trim().equalsIgnoreCase("")){

            viewHolder.timeText.setText(model.getRecordTime());
            viewHolder.timeText.setVisibility(View.VISIBLE);

        }else{
            UiHelper.hideViews(viewHolder.timeText);
        }

    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public class SessionLogViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView timeText;

        public SessionLogViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitle);
            timeText = itemView.findViewById(R.id.txtTime);

        }

    }

}
