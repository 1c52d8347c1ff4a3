/*
 * Shows a list of community members as rows with a name and a profile picture, and routes a tap on
 * a row to CommunityMemberClickListener. The adapter keeps the context and the member list in
 * public fields that the listener reads back. The row's tag carries only the list position, and
 * the listener looks the member up again at click time. Each bind runs inside a try block that
 * logs any exception instead of letting it reach RecyclerView.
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

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class CommunityMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CommunityClientListDO.AllClient> members;

    public CommunityMemberAdapter(Context context, List<CommunityClientListDO.AllClient> members) {
        this.members = members;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_member_list_item, parent, false);
        vh = new CommunityMemberViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommunityMemberViewHolder nViewHolder = (CommunityMemberViewHolder) holder;
        try {
            final CommunityClientListDO.AllClient commObj = members.get(position);
            nViewHolder.name.setText(commObj.getClientName());
            UiHelper.loadImageWithPlaceholder(context, nViewHolder.image, commObj.getClientProfilePic());
            nViewHolder.container.setTag(position);
            // A new listener is made on every bind. It keeps only a reference to this adapter and
            // reads the position from the container tag set just above.
            nViewHolder.container.setOnClickListener(new CommunityMemberClickListener(this));
        } catch (Exception e) {
            // Any exception, such as an index outside the list, is logged here, and the rest of
            // the row keeps whatever it showed before.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Declared as an inner class so its constructor can pass the adapter's context to the font
     * helper.
     */
    public class CommunityMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public LinearLayout container;

        public CommunityMemberViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            container = view.findViewById(R.id.container);
            UiHelper.applyRegularFont(context,name);
        }
    }
}
