// Stand-in endpoints of the club's backend for the Community area: the members' feed, posts (added for review,
// with an image or a video, edited, deleted, reported), likes, comments and replies, follow requests between members,
// community profiles (with their cover picture and the member's own campaign coins and rank) and community
// notifications. Everything is kept in the server's state (communityPosts, communityLikes,
// communityComments, communityReports, communityFollows, communityNotifications) and listed back from it; counts
// and each member's follow status are computed from what was stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class CommunityRoutes {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.US);
    static final String MEDIA_BASE = "https://club.example/static/community/";

    private CommunityRoutes() {
    }

    static void register(ClubServer s) {
        // ---- feed (CommunityFragment)
        s.route("community-hompage/", form -> {
            JsonObject me = s.member(form);
            if (me == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            List<JsonObject> visible = new ArrayList<>();
            for (JsonObject p : objects(s, "communityPosts")) {
                // Published posts of every member, and the viewer's own posts still in review.
                if ((bool(p, "IsPostPublished") || str(p, "CustomerUserId").equals(viewer)) && !reported(s, p, viewer)) {
                    visible.add(p);
                }
            }
            return postPage(s, visible, viewer, form, "Community feed");
        });
        s.route("is-published-post/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            String owner = form.get("ProfileUserId");
            if (memberById(s, owner) == null) return ClubServer.error("Unknown profile", "404");
            String filter = form.getOrDefault("Filter", "").trim();
            boolean own = owner.equals(viewer);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : objects(s, "communityPosts")) {
                if (!str(p, "CustomerUserId").equals(owner) || reported(s, p, viewer)) continue;
                boolean published = bool(p, "IsPostPublished");
                // Others see only published posts; the owner sees all, or the ones the filter names.
                if (!own && !published) continue;
                if (filter.equalsIgnoreCase("active") && !published) continue;
                if (filter.equalsIgnoreCase("pending") && published) continue;
                posts.add(p);
            }
            return postPage(s, posts, viewer, form, "Posts");
        });
        s.route("post-details/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            JsonObject p = post(s, form.get("PostId"));
            if (p == null || (!bool(p, "IsPostPublished") && !str(p, "CustomerUserId").equals(viewer))) {
                return ClubServer.error("This post is not available", "404");
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", "1");
            JsonArray all = new JsonArray();
            all.add(feedPost(s, p, viewer));
            data.add("AllPost", all);
            data.addProperty("UnreadNotificationCount", String.valueOf(unreadCount(s, viewer)));
            data.addProperty("MemberRequestCount", String.valueOf(pendingTo(s, viewer).size()));
            return ClubServer.ok("Post details", data);
        });

        // ---- posting (AddCommunityPostActivity)
        ClubServer.Route addEditPost = form -> {
            JsonObject me = s.member(form);
            if (me == null) return ClubServer.unknownMember();
            String image = form.getOrDefault("Post", "").trim();
            String text = form.getOrDefault("PostText", "").trim();
            String extension = form.getOrDefault("Extension", "").trim().toLowerCase(Locale.US);
            if (image.isEmpty() && text.isEmpty()) return ClubServer.error("Select an image or enter a message", "400");
            String imageUrl = null;
            if (!image.isEmpty()) {
                if (!(extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png"))) {
                    return ClubServer.error("Only .jpg, .jpeg or .png images can be posted", "400");
                }
                try {
                    if (Base64.getMimeDecoder().decode(image).length == 0) throw new IllegalArgumentException();
                } catch (IllegalArgumentException e) {
                    return ClubServer.error("The image could not be read", "400");
                }
            }
            String postId = form.getOrDefault("PostId", "").trim();
            JsonObject p;
            if (postId.isEmpty()) {
                p = new JsonObject();
                postId = String.valueOf(nextId(objects(s, "communityPosts"), "PostId"));
                p.addProperty("PostId", postId);
                p.addProperty("CustomerUserId", form.get("CustomerUserId"));
                p.addProperty("Post", "");
                p.addProperty("VideoURL", "");
                p.addProperty("Link", "");
                p.addProperty("LinkId", "");
                p.addProperty("LinkSubId", "");
                p.addProperty("ButtonText", "");
                array(s, "communityPosts").add(p);
            } else {
                p = post(s, postId);
                if (p == null) return ClubServer.error("No such post", "404");
                if (!str(p, "CustomerUserId").equals(form.get("CustomerUserId"))) {
                    return ClubServer.error("Only the author can edit this post", "403");
                }
            }
            if (!image.isEmpty()) {
                imageUrl = MEDIA_BASE + "post_" + postId + extension;
                p.addProperty("Post", imageUrl);
                p.addProperty("ImageBytes", Base64.getMimeDecoder().decode(image).length);
            }
            p.addProperty("PostText", text);
            p.addProperty("PostCreatedAt", LocalDateTime.now().format(STAMP));
            // A new or edited post waits for the club's review before the members see it.
            p.addProperty("IsPostPublished", false);
            return ClubServer.ok("Your post has been submitted for review", feedPost(s, p, form.get("CustomerUserId")));
        };
        s.route("upload-post/", addEditPost);
        s.route("upload-video-post/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String video = form.getOrDefault("PostVideo", "");
            String file = form.getOrDefault("PostVideo.filename", "");
            if (video.isEmpty()) return ClubServer.error("Select a video to post", "400");
            // The thumbnail is stored as a post's image is; the video goes with it.
            Map<String, String> post = new HashMap<>(form);
            post.put("Post", form.getOrDefault("VideoThumbnail", ""));
            post.put("Extension", form.getOrDefault("ThumbnailExtension", ""));
            JsonObject answer = addEditPost.answer(post);
            if (!str(answer, "status").equals("success")) return answer;
            JsonObject p = post(s, answer.getAsJsonObject("data").get("PostId").getAsString());
            String extension = file.contains(".") ? file.substring(file.lastIndexOf('.')).toLowerCase(Locale.US) : ".mp4";
            p.addProperty("VideoURL", MEDIA_BASE + "post_" + str(p, "PostId") + "_video" + extension);
            p.addProperty("VideoBytes", Base64.getDecoder().decode(video).length);
            return ClubServer.ok(str(answer, "message"), feedPost(s, p, form.get("CustomerUserId")));
        });
        s.route("delete-post/", form -> {
            String postId = form.get("PostId");
            JsonObject p = post(s, postId);
            if (p == null) return ClubServer.error("No such post", "404");
            array(s, "communityPosts").remove(p);
            removeWhere(array(s, "communityLikes"), l -> str(l, "PostId").equals(postId));
            removeWhere(array(s, "communityComments"), c -> str(c, "PostId").equals(postId));
            return ClubServer.ok("Post deleted", null);
        });
        s.route("report-post/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject p = post(s, form.get("PostId"));
            if (p == null) return ClubServer.error("No such post", "404");
            if (!reported(s, p, form.get("CustomerUserId"))) {
                JsonObject r = new JsonObject();
                r.addProperty("PostId", str(p, "PostId"));
                r.addProperty("CustomerUserId", form.get("CustomerUserId"));
                array(s, "communityReports").add(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_post_reported", 1);
            return ClubServer.ok("Post reported", data);
        });

        // ---- likes
        s.route("post-like/", form -> {
            JsonObject me = s.member(form);
            if (me == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            JsonObject p = post(s, form.get("PostId"));
            if (p == null) return ClubServer.error("No such post", "404");
            String postId = str(p, "PostId");
            JsonArray likes = array(s, "communityLikes");
            boolean liked = removeWhere(likes, l -> str(l, "PostId").equals(postId) && str(l, "CustomerUserId").equals(viewer)) == 0;
            if (liked) {
                JsonObject l = new JsonObject();
                l.addProperty("PostId", postId);
                l.addProperty("CustomerUserId", viewer);
                likes.add(l);
                notify(s, str(p, "CustomerUserId"), viewer, name(me) + " liked your post", str(p, "PostText"), "POST", postId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_liked", liked ? 1 : 0);
            data.addProperty("LikesCount", String.valueOf(likers(s, postId).size()));
            return ClubServer.ok(liked ? "Post liked" : "Like removed", data);
        });
        s.route("like-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            if (post(s, form.get("PostId")) == null) return ClubServer.error("No such post", "404");
            return memberPage(s, likers(s, form.get("PostId")), form, "AllMembers", "Likes");
        });

        // ---- comments (PostCommentsActivity)
        s.route("comment-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            JsonObject p = post(s, form.get("PostId"));
            if (p == null) return ClubServer.error("No such post", "404");
            List<JsonObject> mains = mainComments(s, str(p, "PostId"), viewer);
            int total = 0;
            JsonArray rows = new JsonArray();
            for (JsonObject c : mains) {
                List<JsonObject> subs = subComments(s, str(c, "CommentId"), viewer);
                total += 1 + subs.size();
            }
            for (JsonObject c : pageOf(mains, form)) {
                JsonObject row = commentRow(s, c);
                JsonArray subRows = new JsonArray();
                List<JsonObject> subs = subComments(s, str(c, "CommentId"), viewer);
                for (JsonObject sub : subs) subRows.add(commentRow(s, sub));
                row.add("SubComments", subRows);
                row.addProperty("SubCommentsCount", String.valueOf(subs.size()));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("AllComments", rows);
            data.addProperty("MainCommentCount", String.valueOf(mains.size()));
            data.addProperty("TotalCommentCount", String.valueOf(total));
            return ClubServer.ok("Comments", data);
        });
        s.route("post-comment/", form -> {
            JsonObject me = s.member(form);
            if (me == null) return ClubServer.unknownMember();
            JsonObject p = post(s, form.get("PostId"));
            if (p == null) return ClubServer.error("No such post", "404");
            String text = form.getOrDefault("Comment", "").trim();
            if (text.isEmpty()) return ClubServer.error("Enter a comment", "400");
            String parentId = form.getOrDefault("ParentCommentId", "").trim();
            if (parentId.equals("0")) parentId = "";
            if (!parentId.isEmpty()) {
                JsonObject parent = comment(s, parentId);
                // Replies go one level deep, under a comment of the same post.
                if (parent == null || !str(parent, "PostId").equals(str(p, "PostId")) || !str(parent, "ParentCommentId").isEmpty()) {
                    return ClubServer.error("No such comment to reply to", "404");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("CommentId", String.valueOf(nextId(objects(s, "communityComments"), "CommentId")));
            c.addProperty("PostId", str(p, "PostId"));
            c.addProperty("ParentCommentId", parentId);
            c.addProperty("CustomerUserId", form.get("CustomerUserId"));
            c.addProperty("Comment", text);
            c.addProperty("CredatedAt", LocalDateTime.now().format(STAMP));
            array(s, "communityComments").add(c);
            notify(s, str(p, "CustomerUserId"), form.get("CustomerUserId"), name(me) + " commented on your post", text,
                    "POST", str(p, "PostId"));
            JsonObject data = commentRow(s, c);
            data.addProperty("CommentType", parentId.isEmpty() ? "ParentComment" : "SubComment");
            return ClubServer.ok("Comment added", data);
        });
        s.route("comment-delete/", form -> {
            String id = form.get("CommentId");
            if (comment(s, id) == null) return ClubServer.error("No such comment", "404");
            removeWhere(array(s, "communityComments"), c -> str(c, "CommentId").equals(id) || str(c, "ParentCommentId").equals(id));
            return ClubServer.ok("Comment deleted", null);
        });
        s.route("report-comment/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject c = comment(s, form.get("CommentId"));
            if (c == null) return ClubServer.error("No such comment", "404");
            if (!commentReported(s, c, form.get("CustomerUserId"))) {
                JsonObject r = new JsonObject();
                r.addProperty("CommentId", str(c, "CommentId"));
                r.addProperty("CustomerUserId", form.get("CustomerUserId"));
                array(s, "communityReports").add(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_comment_reported", "1");
            return ClubServer.ok("Comment reported", data);
        });

        // ---- profiles and friends (CommunityProfileActivity, FriendListActivity)
        s.route("community-profile/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            JsonObject m = memberById(s, form.get("ProfileUserId"));
            if (m == null) return ClubServer.error("Unknown profile", "404");
            String id = str(m, "CustomerUserId");
            JsonObject data = new JsonObject();
            data.addProperty("CustomerUserId", id);
            data.addProperty("CustomerUserName", name(m));
            data.addProperty("CustomerUserProfilePic", str(m, "CustomerProfilePic"));
            data.addProperty("CustomerUserCoverPic", str(m, "CustomerCoverPic"));
            data.addProperty("CustomerUserType", "Customer");
            data.addProperty("CustomerUserGender", str(m, "CustomerGender"));
            data.addProperty("CustomerUserDOB", str(m, "CustomerDOB"));
            data.addProperty("MutualStatus", mutualStatus(s, viewer, id));
            data.addProperty("CustomerUserFollowersCount", String.valueOf(followers(s, id).size()));
            data.addProperty("CustomerUserFollowingCount", String.valueOf(following(s, id).size()));
            List<String> visits = new ArrayList<>();
            for (JsonObject c : objects(s, "checkins")) {
                if (str(c, "CustomerUserId").equals(id)) visits.add(str(c, "CheckinTime"));
            }
            visits.sort(Comparator.naturalOrder());
            data.addProperty("CustomerUserCheckins", String.valueOf(visits.size()));
            if (!visits.isEmpty()) data.addProperty("CustomerLastCheckInDate", visits.get(visits.size() - 1));
            data.addProperty("CustomerUserLevel", "");
            boolean own = id.equals(viewer);
            // Contact details are shown to the member only.
            data.addProperty("CustomerMemberId", own ? str(m, "CustomerMemberId") : "");
            data.addProperty("CustomerEmailId", own ? str(m, "CustomerEmail") : "");
            data.addProperty("CustomerPhoneNo", own ? str(m, "CustomerMobile") : "");
            data.addProperty("CustomerWeight", str(m, "CustomerWeight"));
            data.addProperty("CustomerHeightFeet", str(m, "CustomerHeightFeet"));
            data.addProperty("CustomerHeightInch", str(m, "CustomerHeightInch"));
            data.addProperty("CustomerGoal", str(m, "CustomerGoal"));
            // The member's own profile shows their coins and rank in the club's current campaign (the latest started:
            // its coins stay to be redeemed and its leaderboard shows its winners once it ends).
            JsonObject campaign = null;
            for (JsonObject c : objects(s, "campaigns")) {
                if (!LocalDate.parse(str(c, "StartDate")).isAfter(LocalDate.now())
                        && (campaign == null || str(c, "StartDate").compareTo(str(campaign, "StartDate")) > 0)) campaign = c;
            }
            if (own && campaign != null) {
                String campaignId = str(campaign, "CampaignId");
                data.addProperty("CampaignId", campaignId);
                data.addProperty("CampaignName", str(campaign, "CampaignName"));
                data.addProperty("CampaignPoints", String.valueOf(ClubRoutes.balance(s, id, campaignId)));
                data.addProperty("CampaignRanks", "");
                for (JsonObject l : ClubRoutes.leaders(s, campaign)) {
                    if (id.equals(str(l, "MemberUserId"))) data.addProperty("CampaignRanks", str(l, "MemberRank"));
                }
            }
            return ClubServer.ok("Community profile", data);
        });
        s.route("customer-cover-pic-upload/", form -> ProfileRoutes.storePicture(s.member(form), form, "CoverPic", "cover",
                "CustomerCoverPic", "Cover picture updated"));
        s.route("followers-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            if (memberById(s, form.get("ProfileUserId")) == null) return ClubServer.error("Unknown profile", "404");
            return memberPage(s, followers(s, form.get("ProfileUserId")), form, "AllMembers", "Followers");
        });
        s.route("following-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            if (memberById(s, form.get("ProfileUserId")) == null) return ClubServer.error("Unknown profile", "404");
            return memberPage(s, following(s, form.get("ProfileUserId")), form, "AllMembers", "Following");
        });
        s.route("pending-req-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            return memberPage(s, pendingTo(s, form.get("CustomerUserId")), form, "PendingList", "Pending requests");
        });
        s.route("friend-list/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            boolean goldOnly = "1".equals(form.get("ShowGoldMember"));
            List<String> ids = new ArrayList<>();
            for (JsonObject m : objects(s, "members")) {
                String id = str(m, "CustomerUserId");
                if (id.equals(viewer) || (goldOnly && !"1".equals(str(m, "IsGoldMember")))) continue;
                ids.add(id);
            }
            return memberPage(s, ids, form, "AllMembers", "Club members");
        });
        s.route("send-request/", form -> {
            String from = form.get("RequestFrom");
            String to = form.get("RequestTo");
            if (memberById(s, from) == null || memberById(s, to) == null) return ClubServer.unknownMember();
            if (from.equals(to)) return ClubServer.error("You can't follow yourself", "400");
            JsonObject f = follow(s, from, to);
            String message;
            if (f == null) {
                f = new JsonObject();
                f.addProperty("RequestFrom", from);
                f.addProperty("RequestTo", to);
                f.addProperty("Status", "Pending");
                array(s, "communityFollows").add(f);
                notify(s, to, from, name(memberById(s, from)) + " wants to follow you", "", "COMMUNITY_PROFILE", from);
                message = "Request sent";
            } else if (str(f, "Status").equals("Pending")) {
                // Sending again withdraws the request that is still waiting.
                array(s, "communityFollows").remove(f);
                message = "Request cancelled";
            } else {
                return ClubServer.error("You already follow this member", "400");
            }
            return ClubServer.ok(message, friendStatus(s, from, to));
        });
        s.route("confirm-request/", form -> {
            String me = form.get("RequestTo");
            String from = form.get("RequestFrom");
            if (memberById(s, me) == null || memberById(s, from) == null) return ClubServer.unknownMember();
            JsonObject f = follow(s, from, me);
            if (f == null || !str(f, "Status").equals("Pending")) return ClubServer.error("No pending request", "404");
            String message;
            if ("1".equals(form.get("RequestResponse"))) {
                f.addProperty("Status", "Accepted");
                notify(s, from, me, name(memberById(s, me)) + " accepted your request", "", "COMMUNITY_PROFILE", me);
                message = "Request accepted";
            } else {
                array(s, "communityFollows").remove(f);
                message = "Request declined";
            }
            return ClubServer.ok(message, friendStatus(s, me, from));
        });
        s.route("unfollow-request/", form -> {
            String from = form.get("RequestFrom");
            String to = form.get("RequestTo");
            if (memberById(s, from) == null || memberById(s, to) == null) return ClubServer.unknownMember();
            JsonObject f = follow(s, from, to);
            if (f == null || !str(f, "Status").equals("Accepted")) return ClubServer.error("You don't follow this member", "400");
            array(s, "communityFollows").remove(f);
            return ClubServer.ok("Unfollowed", friendStatus(s, from, to));
        });

        // ---- notifications
        s.route("community-notification-count/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject data = new JsonObject();
            data.addProperty("NotificationCount", String.valueOf(unreadCount(s, form.get("CustomerUserId"))));
            data.addProperty("FriendRequestsCount", String.valueOf(pendingTo(s, form.get("CustomerUserId")).size()));
            return ClubServer.ok("Notification count", data);
        });
        s.route("customer-community-notifications/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String viewer = form.get("CustomerUserId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : objects(s, "communityNotifications")) {
                if (str(n, "CustomerUserId").equals(viewer)) mine.add(n);
            }
            mine.sort(Comparator.comparing((JsonObject n) -> n.get("NotificationId").getAsInt()).reversed());
            int unread = unreadCount(s, viewer);
            JsonArray rows = new JsonArray();
            for (JsonObject n : pageOf(mine, form)) {
                JsonObject row = n.deepCopy();
                row.remove("CustomerUserId");
                row.remove("ByUserId");
                row.addProperty("CustomerUserType", "Customer");
                JsonObject by = memberById(s, str(n, "ByUserId"));
                row.addProperty("NotificationImage", by == null ? "" : str(by, "CustomerProfilePic"));
                rows.add(row);
                // Listed notifications count as read from now on.
                n.addProperty("isRead", true);
            }
            JsonObject data = new JsonObject();
            data.addProperty("NotificationCount", String.valueOf(mine.size()));
            data.addProperty("UnreadNotificationCount", String.valueOf(unread));
            data.add("NotificationList", rows);
            return ClubServer.ok("Notifications", data);
        });
    }

    // ---- posts

    static JsonObject postPage(ClubServer s, List<JsonObject> posts, String viewer, Map<String, String> form, String message) {
        posts.sort(Comparator.comparing((JsonObject p) -> Integer.parseInt(str(p, "PostId"))).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject p : pageOf(posts, form)) rows.add(feedPost(s, p, viewer));
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", String.valueOf(posts.size()));
        data.add("AllPost", rows);
        data.addProperty("UnreadNotificationCount", String.valueOf(unreadCount(s, viewer)));
        data.addProperty("MemberRequestCount", String.valueOf(pendingTo(s, viewer).size()));
        return ClubServer.ok(message, data);
    }

    /** A post as the viewer sees it: author, counts, the viewer's like and the latest comment with its latest reply. */
    static JsonObject feedPost(ClubServer s, JsonObject p, String viewer) {
        JsonObject row = p.deepCopy();
        row.remove("ImageBytes");
        row.remove("VideoBytes");
        String postId = str(p, "PostId");
        JsonObject author = memberById(s, str(p, "CustomerUserId"));
        row.addProperty("CustomerUserName", author == null ? "" : name(author));
        row.addProperty("CustomerUserProfilePic", author == null ? "" : str(author, "CustomerProfilePic"));
        row.addProperty("CustomerUserType", "Customer");
        row.addProperty("IsPostReported", reported(s, p, viewer) ? "1" : "0");
        row.addProperty("LikedPost", likers(s, postId).contains(viewer) ? "1" : "0");
        row.addProperty("LikesCount", String.valueOf(likers(s, postId).size()));
        List<JsonObject> mains = mainComments(s, postId, viewer);
        int count = 0;
        for (JsonObject c : mains) count += 1 + subComments(s, str(c, "CommentId"), viewer).size();
        row.addProperty("CommentsCount", String.valueOf(count));
        JsonArray recent = new JsonArray();
        if (!mains.isEmpty()) {
            JsonObject latest = commentRow(s, mains.get(0));
            JsonArray subs = new JsonArray();
            List<JsonObject> replies = subComments(s, str(mains.get(0), "CommentId"), viewer);
            if (!replies.isEmpty()) subs.add(commentRow(s, replies.get(0)));
            latest.add("SubComments", subs);
            recent.add(latest);
        }
        row.add("RecentComment", recent);
        return row;
    }

    static JsonObject post(ClubServer s, String postId) {
        for (JsonObject p : objects(s, "communityPosts")) {
            if (str(p, "PostId").equals(postId)) return p;
        }
        return null;
    }

    static boolean reported(ClubServer s, JsonObject p, String viewer) {
        for (JsonObject r : objects(s, "communityReports")) {
            if (str(r, "PostId").equals(str(p, "PostId")) && str(r, "CustomerUserId").equals(viewer)) return true;
        }
        return false;
    }

    static List<String> likers(ClubServer s, String postId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject l : objects(s, "communityLikes")) {
            if (str(l, "PostId").equals(postId)) ids.add(str(l, "CustomerUserId"));
        }
        return ids;
    }

    // ---- comments

    static JsonObject comment(ClubServer s, String id) {
        for (JsonObject c : objects(s, "communityComments")) {
            if (str(c, "CommentId").equals(id)) return c;
        }
        return null;
    }

    static boolean commentReported(ClubServer s, JsonObject c, String viewer) {
        for (JsonObject r : objects(s, "communityReports")) {
            if (str(r, "CommentId").equals(str(c, "CommentId")) && str(r, "CustomerUserId").equals(viewer)) return true;
        }
        return false;
    }

    /** The post's comments (not replies) that the viewer has not reported, newest first. */
    static List<JsonObject> mainComments(ClubServer s, String postId, String viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(s, "communityComments")) {
            if (str(c, "PostId").equals(postId) && str(c, "ParentCommentId").isEmpty() && !commentReported(s, c, viewer)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> Integer.parseInt(str(c, "CommentId"))).reversed());
        return list;
    }

    static List<JsonObject> subComments(ClubServer s, String parentId, String viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(s, "communityComments")) {
            if (str(c, "ParentCommentId").equals(parentId) && !commentReported(s, c, viewer)) list.add(c);
        }
        list.sort(Comparator.comparing((JsonObject c) -> Integer.parseInt(str(c, "CommentId"))).reversed());
        return list;
    }

    static JsonObject commentRow(ClubServer s, JsonObject c) {
        JsonObject row = new JsonObject();
        JsonObject author = memberById(s, str(c, "CustomerUserId"));
        row.addProperty("CommentId", str(c, "CommentId"));
        row.addProperty("Comment", str(c, "Comment"));
        row.addProperty("CredatedAt", str(c, "CredatedAt"));
        row.addProperty("CustomerUserId", str(c, "CustomerUserId"));
        row.addProperty("CustomerUserName", author == null ? "" : name(author));
        row.addProperty("CustomerUserProfilePic", author == null ? "" : str(author, "CustomerProfilePic"));
        row.addProperty("CustomerUserType", "Customer");
        return row;
    }

    // ---- follows

    static JsonObject follow(ClubServer s, String from, String to) {
        for (JsonObject f : objects(s, "communityFollows")) {
            if (str(f, "RequestFrom").equals(from) && str(f, "RequestTo").equals(to)) return f;
        }
        return null;
    }

    static boolean follows(ClubServer s, String from, String to) {
        JsonObject f = follow(s, from, to);
        return f != null && str(f, "Status").equals("Accepted");
    }

    static List<String> followers(ClubServer s, String id) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : objects(s, "communityFollows")) {
            if (str(f, "RequestTo").equals(id) && str(f, "Status").equals("Accepted")) ids.add(str(f, "RequestFrom"));
        }
        return ids;
    }

    static List<String> following(ClubServer s, String id) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : objects(s, "communityFollows")) {
            if (str(f, "RequestFrom").equals(id) && str(f, "Status").equals("Accepted")) ids.add(str(f, "RequestTo"));
        }
        return ids;
    }

    static List<String> pendingTo(ClubServer s, String id) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : objects(s, "communityFollows")) {
            if (str(f, "RequestTo").equals(id) && str(f, "Status").equals("Pending")) ids.add(str(f, "RequestFrom"));
        }
        return ids;
    }

    /** How the viewer stands toward the other member, in the app's words. */
    static String mutualStatus(ClubServer s, String viewer, String other) {
        if (viewer.equals(other)) return "SelfProfile";
        if (follows(s, viewer, other)) return "Following";
        JsonObject mine = follow(s, viewer, other);
        if (mine != null) return "Requested";
        JsonObject theirs = follow(s, other, viewer);
        if (theirs != null) return str(theirs, "Status").equals("Pending") ? "Received" : "FollowBack";
        return "Follow";
    }

    static JsonObject friendStatus(ClubServer s, String viewer, String other) {
        JsonObject data = new JsonObject();
        data.addProperty("is_friend", follows(s, viewer, other) ? 1 : 0);
        data.addProperty("MutualStatus", mutualStatus(s, viewer, other));
        return data;
    }

    /** A page of members as the viewer (CustomerUserId) sees them, searched by name (SearchCustomer). */
    static JsonObject memberPage(ClubServer s, List<String> ids, Map<String, String> form, String key, String message) {
        String viewer = form.get("CustomerUserId");
        String search = form.getOrDefault("SearchCustomer", "").trim().toLowerCase(Locale.US);
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject m = memberById(s, id);
            if (m == null || !name(m).toLowerCase(Locale.US).contains(search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("MemberUserId", id);
            row.addProperty("MemberName", name(m));
            row.addProperty("MemberProfilePic", str(m, "CustomerProfilePic"));
            row.addProperty("MemberType", "Customer");
            row.addProperty("MutualStatus", mutualStatus(s, viewer, id));
            row.addProperty("MemberCreatedAt", str(m, "MembershipValidTill"));
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (JsonObject row : pageOf(rows, form)) page.add(row);
        JsonObject data = new JsonObject();
        data.addProperty("TotalMembers", String.valueOf(rows.size()));
        data.add(key, page);
        data.addProperty("MemberRequestCount", String.valueOf(pendingTo(s, viewer).size()));
        return ClubServer.ok(message, data);
    }

    // ---- notifications

    static void notify(ClubServer s, String to, String by, String title, String text, String link, String linkId) {
        if (to.equals(by)) return;
        JsonObject n = new JsonObject();
        int id = 1;
        for (JsonObject o : objects(s, "communityNotifications")) id = Math.max(id, o.get("NotificationId").getAsInt() + 1);
        n.addProperty("NotificationId", id);
        n.addProperty("CustomerUserId", to);
        n.addProperty("NotificationTitle", title);
        n.addProperty("NotificationDescription", text);
        n.addProperty("CreatedAt", LocalDateTime.now().format(STAMP));
        n.addProperty("Link", link);
        n.addProperty("LinkId", linkId);
        n.addProperty("LinkSubId", "");
        n.addProperty("isRead", false);
        n.addProperty("ByUserId", by);
        array(s, "communityNotifications").add(n);
    }

    static int unreadCount(ClubServer s, String id) {
        int n = 0;
        for (JsonObject o : objects(s, "communityNotifications")) {
            if (str(o, "CustomerUserId").equals(id) && !bool(o, "isRead")) n++;
        }
        return n;
    }

    // ---- helpers

    static JsonObject memberById(ClubServer s, String id) {
        for (JsonObject m : objects(s, "members")) {
            if (id != null && str(m, "CustomerUserId").equals(id)) return m;
        }
        return null;
    }

    static String name(JsonObject m) {
        return (str(m, "CustomerFirstName") + " " + str(m, "CustomerLastName")).trim();
    }

    /** The page that PageNo (from 1) names. */
    static <T> List<T> pageOf(List<T> all, Map<String, String> form) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("PageNo", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    static List<JsonObject> objects(ClubServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(s, key)) list.add(e.getAsJsonObject());
        return list;
    }

    static int removeWhere(JsonArray array, Predicate<JsonObject> test) {
        int removed = 0;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed++;
            }
        }
        return removed;
    }

    static int nextId(List<JsonObject> list, String key) {
        int next = 1;
        for (JsonObject o : list) next = Math.max(next, Integer.parseInt(str(o, key)) + 1);
        return next;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }
}
