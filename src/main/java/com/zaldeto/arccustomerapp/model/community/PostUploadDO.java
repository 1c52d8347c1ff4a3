/*
 * Groups the values for one post upload: a trimmed video path, an encoded URL, a file extension, a
 * caption and a post id, all set together by the constructor. It has no SerializedName
 * annotations, so any Gson use would map fields by their Java names.
 */
package com.zaldeto.arccustomerapp.model.community;

public class PostUploadDO {
    public String caption;
    public String encodeUrl;
    public String extension;
    public String postId;
    public String trimmedVideoPath;

    /**
     * All five parameters are Strings in an order that differs from the field order, so swapped
     * arguments compile without error; match each call to this signature.
     */
    public PostUploadDO(String trimmedVideoPath, String encodeUrl, String extension, String caption, String postId) {
        this.trimmedVideoPath = trimmedVideoPath;
        this.encodeUrl = encodeUrl;
        this.extension = extension;
        this.caption = caption;
        this.postId = postId;
    }

    public String getCaption() {
        return caption;
    }

    public String getEncodeUrl() {
        return encodeUrl;
    }

    public String getExtension() {
        return extension;
    }

    public String getPostId() {
        return postId;
    }

    public String getTrimmedVideoPath() {
        return trimmedVideoPath;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setEncodeUrl(String encodeUrl) {
        this.encodeUrl = encodeUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTrimmedVideoPath(String trimmedVideoPath) {
        this.trimmedVideoPath = trimmedVideoPath;
    }
}
