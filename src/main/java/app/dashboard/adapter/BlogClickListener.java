/*
 * Turns a tap on a blog card into navigation based on the blog's type string. A null or empty type
 * does nothing. COMMUNITY_TAB first notifies the adapter's optional callback with the position.
 * WEB copies the blog's link and content fields into a WebLinkDO. Every non-empty type then asks
 * UiHelper.getScreenIntent for an activity intent and starts it only when one is returned.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class BlogClickListener implements View.OnClickListener {

    public final BlogAdapter adapter;

    public BlogClickListener(BlogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        BlogsDO blogsDO = adapter.blogs.get(position);
        String screenName = blogsDO.getType();
        if (screenName != null) {
            if (!screenName.equalsIgnoreCase("")) {
                // Types other than WEB still pass this WebLinkDO, holding only what its
                // constructor sets.
                WebLinkDO webLinkDO = new WebLinkDO();
                if (screenName.equalsIgnoreCase("COMMUNITY_TAB")) {
                    // The callback does not end the handling: a COMMUNITY_TAB tap also goes
                    // through the intent lookup below.
                    if (adapter.clickListener != null) adapter.clickListener.onSelected(position);
                } else {
                    if (screenName.equalsIgnoreCase("WEB")) {
                        webLinkDO.setBlogId(blogsDO.getBlogId());
                        webLinkDO.setWebURL(blogsDO.getWebURL());
                        webLinkDO.setBlogBody(blogsDO.getBlogBody());
                        webLinkDO.setBlogTitle(blogsDO.getBlogTitle());
                        webLinkDO.setBlogSubTitle(blogsDO.getBlogSubTitle());
                        webLinkDO.setAppendData(blogsDO.getAppendData());
                        webLinkDO.setIsExternalLink(blogsDO.getIsExternalLink());
                    }
                }

                Context context = adapter.context;
                Intent intent = UiHelper.getScreenIntent(context, screenName, blogsDO.getBlogId(), blogsDO.getCategory(), blogsDO.getCustomerUserType(), webLinkDO);
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }
    }
}
