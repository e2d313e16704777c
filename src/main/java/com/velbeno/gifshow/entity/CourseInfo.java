/*
 * Gson fills these public fields from a course record's JSON, using the @SerializedName keys. The
 * class is Serializable, so the same object can also go through Java serialization.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseInfo implements Serializable {

    private static final long serialVersionUID = 8012146048214293762L;
    @SerializedName("uid")
    public long mUserId;

    @SerializedName("courseId")
    public long mCourseId;

    @SerializedName("coverImgs")
    public List<String> mCoverImages;

    @SerializedName("courseName")
    public String mCourseName;

    @SerializedName("lessonCnt")
    public int mLessonCount;

    @SerializedName("url")
    public String mUrl;

    /**
     * Start and end dates stay as raw longs, exactly as parsed; nothing here converts or checks
     * them.
     */
    @SerializedName("courseStartDate")
    public long mCourseStartDate;

    @SerializedName("courseEndDate")
    public long mCourseEndDate;
}
