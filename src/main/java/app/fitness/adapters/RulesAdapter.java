/*
 * Lists rules as title-and-description cards in a RecyclerView. It reuses the same item layout as
 * the notices list but fills only two text views. The holder looks up the views and applies fonts
 * once per inflation, and binding sets the texts for the rule at that position. A failure while
 * binding is logged, and the card keeps whatever text it had.
 */
package app.fitness.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class RulesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count follows the caller's list as it changes.
     */
    public List<FCRulesDO> rules;
    public Context context;

    public RulesAdapter(Context context, List<FCRulesDO> items) {
        this.rules = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a RuleViewHolder.
        RuleViewHolder ruleHolder = (RuleViewHolder) holder;
        try {
            FCRulesDO rule = rules.get(position);
            // Texts are set without checks, so a null title or description goes straight to
            // setText.
            ruleHolder.title.setText(rule.getRuleTitle());
            ruleHolder.description.setText(rule.getRuleDescription());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringBuilderUtil.inflate(viewGroup, R.layout.fc_rules_item, viewGroup, false);
        return new RuleViewHolder(view);
    }

    public class RuleViewHolder extends RecyclerView.ViewHolder {

        public TextView title, description;

        /**
         * Only the title and description are looked up, so any other view in the shared layout
         * stays as inflated.
         */
        public RuleViewHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.txtDescription);
            title = (TextView) itemView.findViewById(R.id.txtTitle);

            UiHelper.applyRegularFont(context, description);
            UiHelper.applyBoldFont(context, title);
        }
    }
}
