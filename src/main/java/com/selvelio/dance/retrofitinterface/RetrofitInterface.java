/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface whose
 * methods each stand for one request. Nearly all methods are form-encoded POSTs that return an
 * RxJava Observable of the shared Result wrapper. One GET returns a NewsBean, and one multipart
 * POST uploads a file part. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this interface, while the one path given as an absolute URL replaces that base.
 * Retrofit needs an RxJava 2 call adapter to return these Observables, and with that adapter each
 * subscription sends a new request, so nothing goes out until a caller subscribes.
 */
package com.selvelio.dance.retrofitinterface;

import com.selvelio.dance.bean.NewsBean;
import com.selvelio.dance.bean.Result;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitInterface {



    /**
     * 获得新闻
     *
     * @return news
     */
    @GET("api/4/themes")
    Observable<NewsBean> getNewsData();

    /**
     * 检查软件版本
     */
    @FormUrlEncoded
    @POST("blueDancer/appEdition/getByAppType")
    Observable<Result> checkEdition(@Field("appType") String appType);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/CreateMoNiSaiChang")
    Observable<Result> CreateMoNiSaiChang(@Field("TypeIds") String TypeIds, @Field("BsCurTime") int BsCurTime);


    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/loadMoNiSaiChangItem")
    Observable<Result> loadMoNiSaiChangItem(@Field("pageNum") int page,@Field("pageSize") int pageSize);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/delItem")
    Observable<Result> moniSaiDelItem(@Field("id") int id);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/updateItemStatus")
    Observable<Result> moniSaiUpdateItemStatus(@Field("id") int id,@Field("status") int status);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/updateItemTitle")
    Observable<Result> moniSaiUpdateItemTitle(@Field("id") int id,@Field("title") String Title);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/findItem")
    Observable<Result> moniSaiChangFindItem(@Field("id") int id);


    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/selectItemMusicFromType")
    Observable<Result> selectItemMusicFromType(@Field("id") int id);

    /**
     * 模拟赛场
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/selectMusicFromType")
    Observable<Result> selectMusicListFromType(@Field("id") int id,@Field("page") int page,@Field("pageSize") int pageSize);


    /**
     * 模拟赛场  更新
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/updateItem")
    Observable<Result> moniSaiChangUpdateItem(@Field("ItemData") String ItemData);


    /**
     * 模拟赛场  更新比赛时间
     */
    @FormUrlEncoded
    @POST("blueDancer/appMoNiSaiChang/editItemTypeBsTime")
    Observable<Result> moniSaiChangEditItemTypeBsTime(@Field("id") int id,@Field("bsTime") int bsTime);

    /**
     * 获取 验证图片
     */
    @FormUrlEncoded
    @POST("blueDancer/Api/VerifyImage")
    Observable<Result> GetVerifyImgData(@Field("id") String Size);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("blueDancer/appSms/smsAuthForVerificationBinding")
    Observable<Result> getBindingCode(@Field("phonenum") String phonenum);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("blueDancer/appSms2/smsAuthForLogin")
    Observable<Result> getCode(@Field("phonenum") String phonenum, @Field("token") String imgCodeString, @Field("code") String code);

    /**
     * 忘记密码 短信验证码
     */
    @FormUrlEncoded
    @POST("blueDancer/appSms2/smsAuthForForgetPassword")
    Observable<Result> smsForgetPassword(@Field("phonenum") String phonenum, @Field("token") String token, @Field("code") String code);

    /**
     *  四方登陆
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/login")
    Observable<Result> login(@Field("identify") String phonenum, @Field("credential") String password,
                             @Field("identityType") String type,
                             @Field("smsCode") String smsCode,
                             @Field("token") String token);

    /**
     *  四方 绑定
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/thirdPartyBinding")
    Observable<Result> bindingPhone(@Field("nickname") String nickname, @Field("openId") String openId,
                                    @Field("phonenum") String phonenum,
                                    @Field("smsCode") String smsCode,
                                    @Field("type") String type);

    /**
     *  四方 检测绑定
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/verificationBinding")
    Observable<Result> verificationBinding(@Field("openId") String openId, @Field("type") String type);

    /**
     *  检测更换手机号时 验证原手机号验证码是否正确
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/checkSmsForChangePhoneOld")
    Observable<Result> checkUpdatePhoneByOldCode(@Field("smsCode") String smsCode);

    /**
     *  检测更换手机号
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/checkSmsAndChangePhoneNew")
    Observable<Result> updatePhoneCheckFinish(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     *  原手机验证码
     */
    @POST("blueDancer/appSms/smsAuthForChangePhoneOld")
    Observable<Result> updatePhoneByOldGetCode();

    /**
     *  新手机验证码
     */
    @FormUrlEncoded
    @POST("blueDancer/appSms/smsAuthForChangePhoneNew")
    Observable<Result> updatePhoneByNewGetCode(@Field("phonenum") String phonenum);

    /**
     *  设置邀请码
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/setInvitationCode")
    Observable<Result> settingInvitedCode(@Field("invitationCode") String invitationCode);

    /**
     *  上传信息
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/editAccountInformation")
    Observable<Result> upSelfMsgToService(@Field("birthday") String birthday, @Field("nickname") String nickname,
                                          @Field("photo") String photo,
                                          @Field("sex") String sex,
                                          @Field("signature") String signature);

    /**
     *  个人信息
     */
    @POST("blueDancer/appUser/accountInformation")
    Observable<Result> searchSelfMsg();

    /**
     *  信息列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appMessage/selectAll")
    Observable<Result> searchMsgAll( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  信息详情
     */
    @FormUrlEncoded
    @POST("blueDancer/appMessage/selectById")
    Observable<Result> searchMsgDetailsById(@Field("id") String id);

    /**
     *  消费记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/selectConsumeRecord")
    Observable<Result> searchConsumeRecord( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  乐库中心 消费记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/selectMusicVipConsumeRecord")
    Observable<Result> searchMusicCenterSpendHistory( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  课程中心 消费记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/selectCourseVipConsumeRecord")
    Observable<Result> searchCourseCenterSpendHistory( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  消费记录 舞点的明细
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/selectDanceMoneyConsumeRecord")
    Observable<Result> selectDacneMoneyConsumeRecord( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  查询舞蹈类别和分类
     */
    @POST("blueDancer/appCourse/selectDanceCategoryAndType")
    Observable<Result> searchDanceAllType();






    /**
     *  删除一个记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appSearch/deleteHistory")
    Observable<Result> searchDeleteOneItem(@Field("id") String id);

    /**
     *  删除全部记录
     */
    @POST("blueDancer/appSearch/deleteAllHistory")
    Observable<Result> searchDeleteAllItem();

    /**
     *  保存搜索记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appSearch/insertHistory")
    Observable<Result> searchInsertItem(@Field("searchContent") String searchContent);

    /**
     *  热门标签
     */
    @FormUrlEncoded
    @POST("blueDancer/appTag/search")
    Observable<Result> searchHOt(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appSearch/searchHistory")
    Observable<Result> searchHistory(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     *  课程   搜索
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/ambiguousSearchDance")
    Observable<Result> searchCourseDanceByTypeAndContant(@Field("searchContent") String searchContent, @Field("type") String type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  课程   搜索
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/ambiguousSearchDance")
    Observable<Result> searchCourseDanceByTypeAndContant(@Field("id")String id, @Field("searchContent") String searchContent, @Field("type") String type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  舞蹈小分类
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectAllDanceType")
    Observable<Result> searchDanceAllSmallType(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索   新闻资讯
     */
    @FormUrlEncoded
    @POST("blueDancer/appNews/ambiguousSearch")
    Observable<Result> searchNewsByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  资讯列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appNews/selectAll")
    Observable<Result> selectConsultAll(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索   教师
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacher/ambiguousSearch")
    Observable<Result> searchTeachByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  教师列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacher/selectAll")
    Observable<Result> searchTeachByPage(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索   音乐
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/ambiguousSearch")
    Observable<Result> searchMusicByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索   帖子
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/ambiguousSearch")
    Observable<Result> searchDataByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("type") String type);



    /**
     *  拉丁课程   按舞蹈分类id
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectLatinBydanceTypeId")
    Observable<Result> searchLadingBySmallType(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("id") String id);

    /**
     *  拉丁课程   按级别
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectLatinByLevel")
    Observable<Result> searchLadingByLevel(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("level") String level);


    /**
     *  拉丁舞蹈分类
     */
    @POST("appCourse/selectDanceTypeByLatin")
    Observable<Result> selectDanceTypeByLatin();


    /**
     *  流行舞课程   按级别
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectPopByLevel")
    Observable<Result> searchLiuxingByLevel(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("level") String level);



    /**
     *  忘记密码
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/forgetPassword")
    Observable<Result> forgetPassword(@Field("phone") String phonenum, @Field("smsCode") String smsCode, @Field("password") String password);


    /**
     *  上传文件
     */
    @Multipart
    @POST("blueDancer/appFileUpload/upload")
    Observable<Result> upFileToService(@Part MultipartBody.Part file);

    /**
     *  设置登陆密码
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/setPassword")
    Observable<Result> setLoginPass(@Field("password") String password, @Field("smsCode") String smsCode);

    /**
     *  修改登陆密码 ——短信验证码
     */
    @POST("blueDancer/appSms/smsAuthForSetPassword")
    Observable<Result> setLoginPassGetCode();

    /**
     *  退出登陆
     */
    @POST("blueDancer/appUser/signOut")
    Observable<Result> signOut();

    /**
     *  注销账户
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/logoutAccount")
    Observable<Result> logoutUser(@Field("smsCode") String smsCode);

    /**
     *  注销账户 获取 短信验证码
     */
    @POST("blueDancer/appSms/smsAuthForLogoutAccount")
    Observable<Result> logoutUserGetCode();

    /**
     *  收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/collect")
    Observable<Result> collect(@Field("contentId") String contentId,@Field("type") String type);

    /**
     *  下载
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/download")
    Observable<Result> download(@Field("contentId") String contentId,@Field("type") String type);

    /**
     *  删除下载记录
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/deleteDownload")
    Observable<Result> deleteMusic(@Field("contentId") String contentId,@Field("type") String type);

    /**
     *  分享
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/share")
    Observable<Result> share(@Field("contentId") String contentId,@Field("type") String type);



    /**
     *  帖子赞
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/like")
    Observable<Result> zanTieZi(@Field("contentId") String contentId,@Field("type") String type);

    /**
     *  帖子 举报
     */
    @FormUrlEncoded
    @POST("blueDancer/appReport/insert")
    Observable<Result> report(@Field("content") String content,@Field("postId") String postId);

    /**
     *  帖子   发布
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/publish")
    Observable<Result> publicTieZi(@Field("moduleName") String moduleName,@Field("name") String name,
                                   @Field("photo") String photo,
                                   @Field("tags") String tags,
                                   @Field("type") String type,
                                   @Field("video") String video,
                                   @Field("Jigou") String Jigou,
                                   @Field("Wanghong") String Wanghong,
                                   @Field("Info") String Info,
                                   @Field("Scene") int Scene);
    /**
     *  查询二级图集的照片
     */
    @FormUrlEncoded
    @POST("blueDancer/appAlbum/selectSecondAlbumPhotoBySecondAlbumId")
    Observable<Result> selectSecondAlbumPhotoBySecondAlbumId(@Field("id") String id);

    /**
     *  一级图集下的二级图集
     */
    @FormUrlEncoded
    @POST("blueDancer/appAlbum/selectSecondAlbumByFirstAlbumId")
    Observable<Result> selectSecondAlbumByFirstAlbumId(@Field("id") String id);

    /**
     *  按条件搜索二级图集
     */
    @FormUrlEncoded
    @POST("blueDancer/appAlbum/selectSecondAlbumByCondition")
    Observable<Result> selectSecondAlbumPhotoByContant(@Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("searchContent") String searchContent);


    /**
     *  一级图集列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appAlbum/selectAllFirstAlbum")
    Observable<Result> selectAllFirstAlbum(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize);

    /**
     *  按类型查询地址
     */
    @FormUrlEncoded
    @POST("blueDancer/appUrl/seleteByType")
    Observable<Result> selectUrlByType(@Field("type") String type);

    /**
     *  评论   查询一级评论
     */
    @FormUrlEncoded
    @POST("blueDancer/appComment/selectFirstLevel")
    Observable<Result> searchOnePingLun(@Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  达人认证
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/talentCertification")
    Observable<Result> darenRenZheng(@Field("address") String address,
                                     @Field("email") String email,
                                     @Field("introduce") String introduce,
                                     @Field("phone") String phone,
                                     @Field("photo") String photo,
                                     @Field("realname") String realname,
                                     @Field("title") String title,
                                     @Field("wechat") String wechat);


    /**
     *  用户详情
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/getUserDetail")
    Observable<Result> searchDarenDetailsByUserId(@Field("id") String id);

    /**
     *  达人列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/getTalentList")
    Observable<Result> selectDarenNostate( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  达人列表（含关注状态）
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/getTalentListWithFollow")
    Observable<Result> selectDarenState( @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  已关注的达人列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/getFollowTalentList")
    Observable<Result> selectDarenGuanzhu( @Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  关注
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/follow")
    Observable<Result> followUser( @Field("id") String id);


    /**
     *  黑名单
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/blackList")
    Observable<Result> searchBlackList(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     *  拉黑
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/blank")
    Observable<Result> blank(@Field("id") String id);

    /**
     *  查询关注的人的帖子
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByFollow")
    Observable<Result> searchByFollow(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     *  删除帖子
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/deletePostById")
    Observable<Result> deleteTieziById(@Field("id") String id);

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/getFansList")
    Observable<Result> getFansList(@Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     *  全部帖子    以 分类查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByType")
    Observable<Result> selectTieziGuanzhu(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     *  全部帖子    以 个人 查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByUserId")
    Observable<Result> searchTieziByUserId(@Field("id") String id,@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     *  全部帖子    以 分类 类型查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByType")
    Observable<Result> selectTieBytype(@Field("moduleName") String moduleName,@Field("pageNum") int pageNum,@Field("pageSize") int pageSize,@Field("type") String type);



    /**
     *  按标签查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByTag")
    Observable<Result> searchTieByTag(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("tag") String tag,@Field("type") String type,@Field("vedioId") String vedioId);

    /**
     *  按类型查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchByType")
    Observable<Result> searchTieVideoTypeAll(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize,@Field("type") String type);

    /**
     *  全部帖子    以 id 查询帖子。
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/searchById")
    Observable<Result> searchTieZiById(@Field("id") String id);

    /**
     *  按教师id查询图集
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacherAlbum/selectByTeacherId")
    Observable<Result> selectByTeacherId(@Field("id") String id);

    /**
     *  教师图集列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacherAlbum/selectAll")
    Observable<Result> searchTeachAlbum(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     *  搜索教师图集
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacherAlbum/ambiguousSearch")
    Observable<Result> searchAlbumByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  搜索达人
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/ambiguousSearchTalent")
    Observable<Result> searchDarenByTypeAndContant(@Field("searchContent") String searchContent, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  按类型查询课程视频
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByType")
    Observable<Result> initVedio(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize, @Field("type") String type);

    /**
     *  按类型和id查询课程视频
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByType")
    Observable<Result> initVedio(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize, @Field("id") String id,@Field("type") String Type);

    /**
     *  视频   查询自己购买了的视频
     */
    @POST("blueDancer/appCourse/selectBuyVideo")
    Observable<Result> selectBuyVideo();

    /**
     *  视频   查询自己所有收藏了的视频
     */
    @POST("blueDancer/appCourse/selectCollectVideo")
    Observable<Result> selectCollectVideo();

    /**
     *  按类型查询课程
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByType")
    Observable<Result> initCourse(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize, @Field("type") String type);

    /**
     *  按条件筛选课程视频
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByFilter")
    Observable<Result> searchVideo(@Field("name") String name,@Field("type") String type, @Field("typeSonId") String typeSonId, @Field("teacherId") String teacherId, @Field("teacherAlbumId") String teacherAlbumId,
                                    @Field("level") String level, @Field("trainingId") String trainingId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  视频列表    模糊搜索
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByType")
    Observable<Result> initVedioSearch(@Field("pageNum") String pageNum, @Field("pageSize") int pageSize, @Field("type") String type,@Field("name") String name);



    /**
     *  查询教师图集下的课程
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectByTeacherAlbumId")
    Observable<Result> searchAlbumCourseById(@Field("id") String id);

    /**
     *  查询教师图集  详细信息
     */
    @FormUrlEncoded
    @POST("blueDancer/appTeacherAlbum/selectById")
    Observable<Result> searchAlbumDetailsById(@Field("id") String id);

    /**
     *  培训列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appTraining/selectAll")
    Observable<Result> selectTrainAll(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  按id查询培训
     */
    @FormUrlEncoded
    @POST("blueDancer/appTraining/selectById")
    Observable<Result> searchTrainById(@Field("id") String id);


    /**
     *  乐库中心   歌曲   歌单  ,保存到歌单 查询,歌单列表
     */
    @POST("blueDancer/appMusic/selectSongList")
    Observable<Result> querySongList();

    /**
     *  乐库中心   歌曲   歌单  ,保存到歌单，添加到一个已有歌单
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/insertMusicToSongList")
    Observable<Result> addMusicToList(@Field("musicId") String musicId, @Field("songListId") String songListId);


    /**
     * 删除歌单中的歌曲
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/deleteMusicInSongList")
    Observable<Result> deleteMusicInSongList(@Field("musicId") String musicId, @Field("songListId") String songListId);


    /**
     *  乐库中心   歌曲   歌单  ,保存到歌单，新建一个歌单
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/insertSongList")
    Observable<Result> newCreateSongList(@Field("name") String name);

    /**
     *  添加最近播放
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/insertRecentPlayMusic")
    Observable<Result> insertRecentplay(@Field("id") String id);

    /**
     *  添加最近播放
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/insertRecentPlayMusic")
    Observable<Result> insertMusicPlay(@Field("id") String id);


    /**
     *  最近播放 歌曲列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/selectRecentPlayMusic")
    Observable<Result>  searchRecentPlayMusic(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  收藏  歌曲列表
     */
    @POST("blueDancer/appMusic/selectCollectMusic")
    Observable<Result>  searchCollectMusic();

    /**
     *  已下载  歌曲列表
     */
    @POST("blueDancer/appMusic/selectDownloadedMusic")
    Observable<Result>  searchDownMusic();


    /**
     * 重命名歌单
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/editSongListName")
    Observable<Result> renameSongList(@Field("id") String id,@Field("name") String name);


    /**
     * 删除歌单
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/deleteSongList")
    Observable<Result> deleteSongList(@Field("id") String id);


    /**
     * 删除最近播放中的歌曲
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/deleteRecentPlayMusic")
    Observable<Result> deleteMusicInRepl(@Field("id") String id);

    /**
     *  按舞蹈分类查询歌曲
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/selectMusicByDanceTypeId")
    Observable<Result> selectMusicByDanceTypeId(@Field("id") String id,@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  查询歌曲详情
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/selectMusicById")
    Observable<Result> selectMusicById(@Field("id") String id);

    /**
     *  热门或推荐歌曲
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/hotOrRecommendSearch")
    Observable<Result> hotOrRecommendSearch(@Field("danceTypeId") String danceTypeId,@Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("way") String way);
    /**
     *  新歌推荐
     */
    @FormUrlEncoded
    @POST("http://api.example:8082/blueDancer/appMusic/newSongRecommend")
    Observable<Result> queryNewSongRecommend(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  点赞
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/insertClapNum")
    Observable<Result> insertClap(@Field("id") String id);

    /**
     *  查询课程详情
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectById")
    Observable<Result> searchDetailById(@Field("id") String id);

    /**
     *  已购买的课程
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectBought")
    Observable<Result> searchCourseBuyed(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     *  已下载的课程
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/selectDownloaded")
    Observable<Result> searchCacheCourseAndDance(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("type") String type);

    /**
     *  已下载的视频
     */
    @FormUrlEncoded
    @POST("blueDancer/appPost/selectDownloadedVideo")
    Observable<Result> searchCacheVideo(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);


    /**
     *  按类型查询舞蹈课程
     */
    @FormUrlEncoded
    @POST("blueDancer/appCourse/searchByType")
    Observable<Result> selectDanceByType(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize,@Field("type") String type);

    /**
     * 支付接口
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/pay")
    Observable<Result> nowPay( @Field("consumeName") String consumeName,  @Field("consumeType") String consumeType,  @Field("contentId") String contentId,
                                @Field("months") String months,  @Field("payPassword") String payPassword,
                                   @Field("payType") String payType,@Field("price") String price);

    /**
     * 获取消息未读数量
     */
    @POST("blueDancer/appMessage/selectNoReadMessageCount")
    Observable<Result> selectMessageCount();


    /**
     * 获取充值的套餐列表
     */
    @FormUrlEncoded
    @POST("blueDancer/appPay/selectCharge")
    Observable<Result> selectCharge(@Field("type") String type);

    /**
     * 获取现在可用的余额
     */
    @POST("blueDancer/appUser/selectMoney")
    Observable<Result> selectMoney();

    /**
     * 查询页面
     */
    @POST("blueDancer/appPage/selectPage2")
    Observable<Result> getSelectPage();

    /**
     * 查询歌单中的歌曲
     */
    @FormUrlEncoded
    @POST("blueDancer/appMusic/selectMusicBySongListId")
    Observable<Result> querySongsByListId(@Field("id") String id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 联系我们
     */
    @POST("blueDancer/appFeedback/contactUs")
    Observable<Result> contactUs();

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("blueDancer/appFeedback/insertFeedback")
    Observable<Result> returnSubmit(@Field("content") String content);

    /**
     * 二级评论
     */
    @FormUrlEncoded
    @POST("blueDancer/appComment/selectSecondLevel")
    Observable<Result> searchTwoPingLun(@Field("id") String id,@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 一级评论
     */
    @FormUrlEncoded
    @POST("blueDancer/appComment/postFirstLevel")
    Observable<Result> sendOnePingLun(@Field("content") String content,@Field("contentId") String id);

    /**
     * 二级评论
     */
    @FormUrlEncoded
    @POST("blueDancer/appComment/postSecondLevel")
    Observable<Result> sendTwoPingLun(@Field("beCommented") String beCommented,@Field("commentId") String id,
                                      @Field("content") String content,@Field("contentId") String contentId);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("blueDancer/appUser/setPayPassword")
    Observable<Result> setPayPass(@Field("payPassword") String payPassword,@Field("confirmPassword") String confirmPassword,@Field("smsCode") String id);

    /**
     * 密码验证码
     */
    @POST("blueDancer/appSms/smsAuthForSetPayPassword")
    Observable<Result> setPayPassCode();


    /**
     *  轮播图
     */
    @FormUrlEncoded
    @POST("blueDancer/appCarousel/search")
    Observable<Result> getBanner(@Field("type") int type, @Field("number") int number);

}
