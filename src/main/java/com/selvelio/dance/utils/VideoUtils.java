/*
 * Maps the app's post, course and dance beans onto the player library's VideoParams so that one
 * player can show any of them. Every overload returns a fresh VideoParams, empty for a null bean,
 * so callers never receive null. Post beans also copy author nickname, photo, authentication and
 * the author's update time; course and dance beans copy a type instead. The create time string
 * goes through Utils.dateToStamp into the duration field, and the id is joined to an empty string,
 * so any numeric id becomes text.
 */
package com.selvelio.dance.utils;

import com.video.player.lib.bean.VideoParams;
import com.selvelio.dance.adapter.TieDetailsVideoByTagBean;
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.CourseDetailBean;
import com.selvelio.dance.bean.DanceBean;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.bean.TieZiDetailBean;

public class VideoUtils {

    /**
     * For a post list item: tags become the description, and author fields are copied only when
     * the author model is present, so posts without one keep VideoParams defaults.
     */
    public VideoParams formatVideoParams(TieZiBean.ListBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getAppUserModel() != null) {
            params.setNickName(bean.getAppUserModel().getNickname());
            params.setUserFront(bean.getAppUserModel().getPhoto());
            params.setUserSinger(bean.getAppUserModel().getAuthentication());
            // The author's update time, not the post's own update time, goes into last time.
            params.setLastTime(Utils.dateToStamp(bean.getAppUserModel().getUpdateTime()));
        }
        // The cover is set only for a non-null photo, so otherwise VideoParams keeps its own
        // default.
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getTags());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        // The duration field receives the parsed create time, not a play length.
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }

    /**
     * For a post found by tag: the same field mapping as the post list item, read from this bean's
     * getters.
     */
    public VideoParams formatVideoParams(TieDetailsVideoByTagBean.ListBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getAppUserModel() != null) {
            params.setNickName(bean.getAppUserModel().getNickname());
            params.setUserFront(bean.getAppUserModel().getPhoto());
            params.setUserSinger(bean.getAppUserModel().getAuthentication());
            params.setLastTime(Utils.dateToStamp(bean.getAppUserModel().getUpdateTime()));
        }
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getTags());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }

    /**
     * For a single post's detail: the same mapping as the post list item, with author fields again
     * guarded by a null check.
     */
    public VideoParams formatVideoParams(TieZiDetailBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getAppUserModel() != null) {
            params.setNickName(bean.getAppUserModel().getNickname());
            params.setUserFront(bean.getAppUserModel().getPhoto());
            params.setUserSinger(bean.getAppUserModel().getAuthentication());
            params.setLastTime(Utils.dateToStamp(bean.getAppUserModel().getUpdateTime()));
        }
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getTags());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }

    /**
     * For a course list item: there are no author fields, the introduction becomes the
     * description, and the dance type id becomes the video type.
     */
    public VideoParams formatVideoParams(CourseCourseBean.ListBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getIntroduce());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setVideoType(bean.getDanceTypeId());
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }
    /**
     * For a course detail: the type comes from getType rather than a dance type id, and the
     * absolute URL is set to an empty string, which none of the other overloads set.
     */
    public VideoParams formatVideoParams(CourseDetailBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getIntroduce());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setVideoType(bean.getType());
        params.setUpdateTime(bean.getUpdateTime());
        params.setAbsoluteUrl("");
        return params;
    }

    /**
     * For a course within an album: the same mapping as the course list item.
     */
    public VideoParams formatVideoParams(CourseAlbumCourseBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getIntroduce());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setVideoType(bean.getDanceTypeId());
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }

    /**
     * For a dance list item: the singular tag becomes the description and the dance type id
     * becomes the video type.
     */
    public VideoParams formatVideoParams(DanceBean.ListBean bean) {
        if (bean == null) {
            return new VideoParams();
        }

        VideoParams params = new VideoParams();
        params.setVideoiId("" + bean.getId());
        if (bean.getPhoto() != null) {
            params.setVideoCover(bean.getPhoto());
        }
        params.setPreviewCount(bean.getViewNumber());
        params.setVideoDesp(bean.getTag());
        params.setVideoTitle(bean.getName());
        params.setVideoUrl(bean.getVideo());
        params.setDurtion(Utils.dateToStamp(bean.getCreateTime()));
        params.setVideoType(bean.getDanceTypeId());
        params.setUpdateTime(bean.getUpdateTime());
        return params;
    }
}
