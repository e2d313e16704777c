/*
 * Retrofit interface for the task endpoints. Two GETs fetch the startup activity list and the task
 * module list, and a form-encoded POST reports a task through its token field.
 */
package com.eldero.spring.model;

import com.eldero.tubespringinterface.model.ActivityList;

import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskApi {
    @GET("/rest/dro/activity/startup")
    Observable<ApiResponse<ActivityList>> fetchStartup();

    @GET("/rest/dro/activity/task/list")
    Observable<ApiResponse<TaskModuleList>> fetchTaskList();

    @POST("/rest/dro/activity/task/report")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> reportTask(@Field("token") String str);
}
