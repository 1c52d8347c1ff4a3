/*
 * Binds a list of trainers as rows with a name and a picture, falling back to a bundled user icon
 * when the trainer has no usable picture URL. A tap on a row goes to LiveTrainerClickListener,
 * which reads the row position from the container's tag and takes the trainer from the public
 * trainers list.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class LiveTrainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveTrainerDO> trainers;

    public LiveTrainerAdapter(Context context, List<LiveTrainerDO> trainers) {
        this.trainers = trainers;
        this.context= context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_trainer_item, parent, false);
        vh = new LiveTrainerViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveTrainerViewHolder nViewHolder = (LiveTrainerViewHolder) holder;
        try {
            final LiveTrainerDO ltdo = trainers.get(position);
            nViewHolder.name.setText(ltdo.getTrainerName());
            // The tag and listener are set before the picture check, so the row is already
            // clickable even if the picture step throws.
            nViewHolder.container.setTag(position);
            nViewHolder.container.setOnClickListener(new LiveTrainerClickListener(this));
            // An empty picture or the bare image folder URL means there is no profile picture
            if (ltdo.getTrainerProfilePic().trim().equalsIgnoreCase("") || ltdo.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImageResource(context,nViewHolder.image, R.drawable.ic_user_color);
            }else {
                UiHelper.loadImageWithPlaceholder(context, nViewHolder.image, ltdo.getTrainerProfilePic());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    /**
     * Declared as an inner class so the constructor can use the adapter's context for the font.
     */
    public class LiveTrainerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public LinearLayout container;

        public LiveTrainerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.trainerImg);
            name = view.findViewById(R.id.txtTrainerName);
            container = view.findViewById(R.id.container);
            UiHelper.applyRegularFont(context,name);
        }
    }
}
