/*
 * Feeds a RecyclerView with community post rows. Each row shows the author, date, an optional
 * status or trainer badge, caption, media, like and comment counts, the newest comment with its
 * first reply, and an optional link button. onCreateViewHolder inflates a row and the holder looks
 * up its views and sets fonts once. bindPost then refills every view from the post at the given
 * position and attaches a new click listener to each tappable view. The screenType string chosen
 * by the caller decides which badge, if any, a row shows.
 */
package app.community.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.ydl.nutrivibes.R;

import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;

import java.util.ArrayList;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified; getItemCount and bindPost both read it.
     */
    public ArrayList<CommunityPostListDO.AllPost>posts;
    /**
     * Used to inflate rows, load images, resolve colours and apply fonts.
     */
    public Context context;
    public ItemActionListener listener;
    public PopupMenu popupMenu;
    public Intent shareIntent;
    /**
     * Compared case-insensitively in bindPost against myTimeline, clientProfile and
     * communityFragment; any other value hides the status badge on every row.
     */
    public String screenType;
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    public View currentView;

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row layout's own layout params apply.
        currentView= LayoutInflater.from(context).inflate(R.layout.post_list_item,viewGroup,false);
        return new PostViewHolder(currentView);
    }

    public  PostListAdapter(Context context, ArrayList<CommunityPostListDO.AllPost>posts,ItemActionListener listener,String screenType) {
        this.context =context;
        this.posts=posts;
        this.listener=listener;
        this.screenType=screenType;
    }


    @Override
    public int getItemCount() {
        // Throws if posts is null, so the caller must pass a list, even an empty one.
        return posts.size();
    }

    @Override
    public void onBindViewHolder(PostViewHolder postViewHolder, int position) {
        // The position passed here is captured by the click listeners, so they keep the value from
        // the last bind until the row is bound again.
        bindPost(postViewHolder,position);
    }

    /**
     * Holders are recycled, so every branch must set or hide each view it touches. User name and
     * date are only set when present, so a blank value keeps the text of the post the holder
     * showed before. Each bind creates new listeners carrying the current position. Most receive
     * only this adapter and the position; the menu listener also receives the holder and the post,
     * and the like listener also receives the holder.
     */
    public void bindPost(PostViewHolder postViewHolder, int position){
        // Any exception while binding, such as a null screen type, is only logged, so
        // the row stays half-filled with the state it had before.
        try {
            // An out-of-range position throws here and is handled by the catch below, so nothing
            // in the row changes.
            CommunityPostListDO.AllPost post = posts.get(position);

            // Profile Image
            if (post.getUserProfilePic() != null && !post.getUserProfilePic().trim().equalsIgnoreCase("") && !post.getUserProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                // Null, blank, or exactly the fixed static base address all count as no picture
                // and show the default avatar; for example "  " trims to empty and takes the else
                // branch.
                UiHelper.loadImageWithFlag(context,postViewHolder.profileImage,post.getUserProfilePic(),false);
            }else{
                postViewHolder.profileImage.setImageResource(R.drawable.ic_user_color);
            }

            // User Name
            if (post.getUserName() != null && !post.getUserName().trim().equalsIgnoreCase("")) {
                postViewHolder.clientName.setText(post.getUserName());
            }

            // Post Created Date
            if (post.getPostCreatedAt() != null && !post.getPostCreatedAt().trim().equalsIgnoreCase("")) {
                postViewHolder.postDate.setText(post.getPostCreatedAt());
            }

            ///////// Checking post status //////////
            if(screenType.equalsIgnoreCase("myTimeline")||screenType.equalsIgnoreCase("clientProfile")) {
                // The stored user id, "0" when unset, is matched case-insensitively against the
                // author id, so only the viewer's own posts get Active or In review. A null author
                // id fails the match and hides the badge.
                if (AppPreferences.getInstance().getString(AppPreferences.userId, "0").equalsIgnoreCase(post.getUserId())) {
                    UiHelper.showViews(postViewHolder.postStatus);
                    if (post.getIsPostPublished()) {
                        postViewHolder.postStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.appGreen));
                        postViewHolder.postStatus.setText("Active");
                    } else {
                        postViewHolder.postStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.meterRed));
                        postViewHolder.postStatus.setText("In review");
                    }
                } else {
                    UiHelper.hideViews(postViewHolder.postStatus);
                }
            }else{
                if(screenType.equalsIgnoreCase("communityFragment")){
                    // A post without a user type is treated as not a trainer.
                    if(post.getUserType() != null && post.getUserType().trim().equalsIgnoreCase("Trainer")) {
                        postViewHolder.postStatus.setText("Trainer");
                        postViewHolder.postStatus.setBackgroundResource(R.drawable.rounded_corners);
                        // Padding values are raw pixels, not dp.
                        postViewHolder.postStatus.setPadding(20,20,20,20);
                        // The cast depends on rounded_corners being a shape drawable; if it is
                        // not, a ClassCastException goes to the catch and every later part of the
                        // row keeps its old content.
                        GradientDrawable bgShape = (GradientDrawable)postViewHolder.postStatus.getBackground();
                        bgShape.setColor(Color.parseColor("#42A5F5"));
                        // Some app builds hide the trainer badge
                        if (AppApplication.hideTrainerBadge) {
                            UiHelper.hideViews(postViewHolder.postStatus);
                        }
                    }else{
                        UiHelper.hideViews(postViewHolder.postStatus);
                    }

                }else{
                    // Screen types other than the three named ones never show a badge.
                    UiHelper.hideViews(postViewHolder.postStatus);
                }
            }

            // Post Caption
            if (post.getPostText() != null && !post.getPostText().trim().equalsIgnoreCase("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // FROM_HTML_MODE_COMPACT needs API 24; older releases fall back to the
                    // single-argument fromHtml. Two trailing spaces are appended to the caption.
                    postViewHolder.postCaption.setText(Html.fromHtml(post.getPostText()+"  ",Html.FROM_HTML_MODE_COMPACT));
                }else{
                    postViewHolder.postCaption.setText(Html.fromHtml(post.getPostText())+"  ");
                }
                UiHelper.showViews(postViewHolder.postCaption);
            } else {
                UiHelper.hideViews(postViewHolder.postCaption);
            }

            // Shown first and hidden again only when neither video nor image applies, so a
            // recycled row that had hidden the media area gets it back.
            UiHelper.showViews(postViewHolder.postImageLayout);

            // Check video or image
            if (post.getVideoUrl() != null && !post.getVideoUrl().trim().equalsIgnoreCase("")&& !post.getVideoUrl().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                // A video address passes the same blank and base-address checks as the profile
                // picture; the play icon is then shown and the post's image address is loaded as
                // the still.
                UiHelper.showViews(postViewHolder.playIcon);

                UiHelper.loadImageDirect(context, postViewHolder.postImage, post.getPost().trim(),false);
                // Post Image
            } else if (post.getPost() != null && !post.getPost().trim().equalsIgnoreCase("")&& !post.getPost().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.hideViews(postViewHolder.playIcon);
                UiHelper.showViews(postViewHolder.postImage);
                UiHelper.loadImageDirect(context, postViewHolder.postImage, post.getPost().trim(),false);
            }else {
                UiHelper.hideViews(postViewHolder.postImageLayout);
            }



            // Like Status
            if (post.getLikedPost() != null && post.getLikedPost().trim().equalsIgnoreCase("0")) {
                // Only "1" shows the liked heart; "0", null or any other value shows
                // ic_heart_black.
                postViewHolder.likeIcon.setImageResource(R.drawable.ic_heart_black);
            } else if (post.getLikedPost() != null && post.getLikedPost().trim().equalsIgnoreCase("1")) {
                postViewHolder.likeIcon.setImageResource(R.drawable.post_like);
            } else {
                postViewHolder.likeIcon.setImageResource(R.drawable.ic_heart_black);
            }

            // Like Counts
            if (post.getLikesCount() == null) {
                // Counts are strings and only exactly "1" gets the singular, so "1" gives "1 Like"
                // while "01" gives "01 Likes".
                postViewHolder.likeCount.setText("0 Likes");
            } else if (post.getLikesCount().equalsIgnoreCase("1")) {
                postViewHolder.likeCount.setText(post.getLikesCount() + " Like");
            } else {
                postViewHolder.likeCount.setText(post.getLikesCount() + " Likes");
            }

            // Comment Counts
            if (post.getCommentsCount() == null) {
                // Same rule as likes: null shows "0 Comments", "1" shows "1 Comment", anything
                // else adds " Comments".
                postViewHolder.commentCount.setText("0 Comments");

            } else if (post.getCommentsCount().equalsIgnoreCase("1")) {
                postViewHolder.commentCount.setText(post.getCommentsCount() + " Comment");
            } else {
                postViewHolder.commentCount.setText(post.getCommentsCount() + " Comments");
            }

            // Recent Comment
            if (post.getRecentComment() == null) {
                // Only the first entry of the recent-comment list is shown; a null or empty list
                // hides both the comment block and the reply block.
                UiHelper.hideViews(postViewHolder.userCommentLayout, postViewHolder.replyLayout);

            } else if (post.getRecentComment().size() != 0) {
                UiHelper.showViews(postViewHolder.userCommentLayout);

                // Recent Comment Profile Image
                if (post.getRecentComment().get(0).getUserProfilePic() != null && !post.getRecentComment().get(0).getUserProfilePic().trim().equalsIgnoreCase("")) {
                    UiHelper.loadImageWithFlag(context,postViewHolder.userCommentAvatar, post.getRecentComment().get(0).getUserProfilePic().trim(),false);
                }else{
                    postViewHolder.userCommentAvatar.setImageResource(R.drawable.ic_user_color);
                }

                // User Name
                if (post.getRecentComment().get(0).getUserName() != null && !post.getRecentComment().get(0).getUserName().trim().equalsIgnoreCase("")) {
                    postViewHolder.userCommentName.setText(post.getRecentComment().get(0).getUserName());
                } else {
                    // Cleared rather than left as is, so a recycled row does not show the previous
                    // post's commenter.
                    postViewHolder.userCommentName.setText("");
                }

                // Recent Comment
                if (post.getRecentComment().get(0).getComment() != null && !post.getRecentComment().get(0).getComment().trim().equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        postViewHolder.userCommentMsg.setText( Html.fromHtml(post.getRecentComment().get(0).getComment(),Html.FROM_HTML_MODE_COMPACT));
                    }else{
                        postViewHolder.userCommentMsg.setText( Html.fromHtml(post.getRecentComment().get(0).getComment()));

                    }

                } else {
                    postViewHolder.userCommentMsg.setText("");
                }

                // Reply Comment
                if (post.getRecentComment().get(0).getSubComments() == null) {
                    // Only the first reply of that comment is shown, and only when its sub-comment
                    // id is not blank; otherwise the reply block is hidden.
                    UiHelper.hideViews(postViewHolder.replyLayout);
                } else if (post.getRecentComment().get(0).getSubComments().size() > 0) {
                    if (post.getRecentComment().get(0).getSubComments().get(0).getSubCommentId() != null && !post.getRecentComment().get(0).getSubComments().get(0).getSubCommentId().trim().equalsIgnoreCase("")) {
                        UiHelper.showViews(postViewHolder.replyLayout);

                        // Reply Comment Profile Image
                        if (post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic() != null && !post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic().trim().equalsIgnoreCase("")) {
                            UiHelper.loadImageWithFlag(context,postViewHolder.replyAvatar, post.getRecentComment().get(0).getSubComments().get(0).getUserProfilePic(),false);
                        }else{
                            postViewHolder.replyAvatar.setImageResource(R.drawable.ic_user_color);

                        }

                        // User Name
                        if (post.getRecentComment().get(0).getSubComments().get(0).getUserName() != null && !post.getRecentComment().get(0).getSubComments().get(0).getUserName().trim().equalsIgnoreCase("")) {
                            postViewHolder.replyName.setText(post.getRecentComment().get(0).getSubComments().get(0).getUserName());
                        } else {
                            postViewHolder.replyName.setText("");
                        }

                        // Reply Comment
                        if (post.getRecentComment().get(0).getSubComments().get(0).getComment() != null && !post.getRecentComment().get(0).getSubComments().get(0).getComment().trim().equalsIgnoreCase("")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                postViewHolder.replyMsg.setText( Html.fromHtml(post.getRecentComment().get(0).getSubComments().get(0).getComment(),Html.FROM_HTML_MODE_COMPACT));
                            }else{
                                postViewHolder.replyMsg.setText( Html.fromHtml(post.getRecentComment().get(0).getSubComments().get(0).getComment()));
                            }
                        } else {
                            postViewHolder.replyMsg.setText("");
                        }
                    } else {
                        UiHelper.hideViews(postViewHolder.replyLayout);
                    }
                } else {
                    UiHelper.hideViews(postViewHolder.replyLayout);
                }
            } else {
                UiHelper.hideViews(postViewHolder.userCommentLayout, postViewHolder.replyLayout);
            }

            //Button Text

            if(post.getButtonText()!=null && !post.getButtonText().equalsIgnoreCase("")){
                // Unlike the other text checks this one does not trim, so a button text of only
                // spaces still shows the button.
                UiHelper.showViews(postViewHolder.buttonText);
                postViewHolder.buttonText.setText(post.getButtonText());
            }else{
                UiHelper.hideViews(postViewHolder.buttonText);
            }

            ////////////////// Finish Filling Data //////////////////

            ////////////////// Start Create Actions //////////////////

            //Post Link
            postViewHolder.buttonText.setOnClickListener(new PostLinkClickListener(this,position));

            // Post author profile
            postViewHolder.profileImage.setOnClickListener(new PostAuthorProfileClickListener(this,position));
            // User Name
            postViewHolder.clientName.setOnClickListener(new PostUserProfileClickListener(this,position));
            // setonclick on Post menuIcon submenu
            postViewHolder.postMenuIcon.setOnClickListener(new PostMenuClickListener(this,postViewHolder,post,position));
            // Post Image
            postViewHolder.postImage.setTag(R.string.app_name, position);
            // The position is stored under the R.string.app_name tag key here, while
            // commentLayout, userCommentMsg and replyMsg use the plain tag; any reader must use
            // the matching form.
            postViewHolder.postImage.setOnClickListener(new PostImageClickListener(this, position));
            // Like Icon
            postViewHolder.likeIcon.setOnClickListener(new PostLikeClickListener(this,position,postViewHolder));
            // Like Counts
            postViewHolder.likeCount.setOnClickListener(new LikeListClickListener(this,position));
            // Comment layout
            postViewHolder.commentLayout.setTag(position);
            // The comment area, the recent comment text and the reply text each get a different
            // listener class, all given the same position.
            postViewHolder.commentLayout.setOnClickListener(new PostCommentsClickListener2(this,position));


            // Recent Comment Image

            postViewHolder.userCommentAvatar.setOnClickListener(new CommunityProfileClickListener(this,position));
            // User Name
            postViewHolder.userCommentName.setOnClickListener(new PostProfileClickListener(this,position));
            // Comment
            postViewHolder.userCommentMsg.setTag(position);
            postViewHolder.userCommentMsg.setOnClickListener(new PostCommentsClickListener(this,position));

            //Reply Comment
            //Recent Comment Image
            postViewHolder.replyAvatar.setOnClickListener(new RecentCommentProfileClickListener(this,position));
            // User Name
            postViewHolder.replyName.setOnClickListener(new RecentCommentUserClickListener(this,position));
            // Comment
            postViewHolder.replyMsg.setTag(position);
            postViewHolder.replyMsg.setOnClickListener(new PostCommentsTagClickListener(this,position));


        }catch (Exception ex){
            // Any failure is only logged; getLocalizedMessage can be null, for example for a
            // NullPointerException that has no message.
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Not static because its constructor uses the adapter's context for fonts, so each holder
     * keeps a reference to the adapter.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public ImageView postMenuIcon,profileImage;
        public TextView clientName;
        public TextView postDate;
        public TextView postCaption;
        public TextView buttonText;
        public ImageView postImage,playIcon;
        public TextView postStatus;
        public ImageView likeIcon;
        public TextView likeCount;
        public ImageView commentIcon;
        public TextView commentCount;
        public RelativeLayout clientLayout;
        public RelativeLayout postLayout;
        public RelativeLayout postImageLayout;
        public RelativeLayout likeLayout;
        public RelativeLayout commentLayout;
        public RelativeLayout userCommentLayout;
        public RelativeLayout replyLayout;
        public ImageView userCommentAvatar;
        public ImageView replyAvatar;
        public TextView userCommentName,replyName;
        public TextView userCommentMsg,replyMsg;


        /**
         * Each view is looked up once per holder, not on every bind; the ids come from the
         * post_list_item layout, and a missing id leaves that field null.
         */
        public PostViewHolder(View view){
            super(view);
            container=view.findViewById(R.id.container);
            // Profile Image
            profileImage =view.findViewById(R.id.clienProfile);
            // User Name
            clientLayout =view.findViewById(R.id.clientRelative);
            clientName = view.findViewById(R.id.clientNameTxt);
            postMenuIcon =view.findViewById(R.id.postMenu);
            postLayout =view.findViewById(R.id.postRelative);
            postDate =view.findViewById(R.id.postDateTxt);
            postStatus =view.findViewById(R.id.postStatus);
            postCaption =view.findViewById(R.id.postCaption);
            postImageLayout =view.findViewById(R.id.postImgRelative);
            playIcon =view.findViewById(R.id.playImg);
            postImage =view.findViewById(R.id.postImg);
            likeLayout =view.findViewById(R.id.likeRelative);
            likeIcon =view.findViewById(R.id.postLikeImg);
            likeCount =view.findViewById(R.id.postLikeCountTxt);
            commentLayout =view.findViewById(R.id.commentRelative);
            commentIcon =view.findViewById(R.id.postCommentImg);
            commentCount =view.findViewById(R.id.postCommentCountTxt);
            userCommentLayout =view.findViewById(R.id.userCommentRelative);
            userCommentAvatar =view.findViewById(R.id.userCommentImg);
            userCommentName =view.findViewById(R.id.userCommentNameTxt);
            userCommentMsg =view.findViewById(R.id.userCommentMsgTxt);
            replyLayout =view.findViewById(R.id.rplyCommentRelative);
            replyAvatar =view.findViewById(R.id.rplyCommentImg);
            replyName =view.findViewById(R.id.rplyCommentNameTxt);
            replyMsg =view.findViewById(R.id.rplyCommentMsgTxt);
            buttonText = view.findViewById(R.id.btnTxt);

            //Set typeface
           UiHelper.applyBoldFont(context,clientName,likeCount,commentCount,userCommentName,replyName);
           // Fonts are set only when the holder is created, because they are the same for every
           // post.
           UiHelper.applyLightFont(context,postDate);
           UiHelper.applySemiBoldFont(context,postStatus,buttonText);


        }
    }

}
