/*
 * Declares the Retrofit endpoints for the lookup query, passing type and postid as query
 * parameters. One variant returns an RxJava Observable and the other a plain Call.
 */
package com.quanora.dragonservicecenter.http;

import com.quanora.dragonservicecenter.bean.PostInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {

	@GET("query")
    Observable<PostInfo> getPostInfoRx(@Query("type")String type,@Query("postid")String post);
	
	@GET("query")
	Call<PostInfo> getPostInfo(@Query("type")String type, @Query("postid")String post);
}
