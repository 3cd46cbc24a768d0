/*
 * Declares the app's data operations in one model contract. Every method returns void and hands
 * its outcome to the listener passed as its last argument. Callers must therefore supply a
 * listener and react in its callbacks, since there is no return value to read. Most methods accept
 * a raw BaseLoadListener, but a handful require a narrower listener type, which limits what can be
 * passed to them. Paged queries take page and countPerPage ints, but not always in that order.
 */
package com.selvelio.dance.model;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.SimpleNewsBean;
import com.selvelio.dance.bean.VideoFilterBean;
import com.selvelio.dance.listenner.GuangchangLoadListenner;
import com.selvelio.dance.listenner.GuanzhuLoadListenner;
import com.selvelio.dance.listenner.LoginLoadListenner;
import com.selvelio.dance.listenner.SearchLoadListenner;
import com.selvelio.dance.listenner.TieziDetailsLoadListenner;
import com.selvelio.dance.view.camera.CameraSearchLoadListenner;

import java.io.File;

public interface IModel
{
    /**
     * This is one of only two methods with a typed listener, BaseLoadListener<SimpleNewsBean>. The
     * rest use the raw type, so their callbacks carry no compile-time result type.
     */
    void loadNewsData(int page, BaseLoadListener<SimpleNewsBean> baseLoadListener);

    void selectDanceTypeByLatin(BaseLoadListener baseLoadListener);

    /**
     * Arguments run page, countPerPage, then the String id. Swapping the two ints still compiles.
     */
    void selectDanceByType(int page, int countPerPage, String id, BaseLoadListener baseLoadListener);
    void selectVideoByFilter(VideoFilterBean videoFilterBean, BaseLoadListener baseLoadListener);

    void selectCollectVideo(BaseLoadListener baseLoadListener);

    void collect(String id, String type, BaseLoadListener baseLoadListener);

    void share(String id, String type, BaseLoadListener baseLoadListener);

    void searchRecentPlayMusic(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchCollectMusic(BaseLoadListener baseLoadListener);

    void searchDownMusic(BaseLoadListener baseLoadListener);

    /**
     * Requires a SearchLoadListenner rather than the base listener, as do searchHistory,
     * searchDeleteOneItem and searchDeleteAllItem.
     */
    void searchNewsByTypeAndContant(int page, int countPerPage, String content, SearchLoadListenner baseLoadListener);

    void upFileToService(File file, BaseLoadListener baseLoadListener);

    void setPayPassCode(BaseLoadListener baseLoadListener);

    /**
     * Takes three positional Strings: pass, token, code. All share one type, so the compiler
     * cannot catch a swap.
     */
    void setPayPass(String pass, String token, String code, BaseLoadListener baseLoadListener);

    void setLoginPass(String phone, String code, BaseLoadListener baseLoadListener);

    void setLoginPassGetCode(BaseLoadListener baseLoadListener);

    void logoutUserGetCode(BaseLoadListener baseLoadListener);

    void logoutUser(String code, BaseLoadListener baseLoadListener);

    void selectMoney(BaseLoadListener baseLoadListener);

    void signOut(BaseLoadListener baseLoadListener);

    void selectCharge(String type, BaseLoadListener baseLoadListener);

    /**
     * Takes seven Strings in fixed order: id, type, money, commodity, couponId, cost, vipLibId.
     * The amounts travel as text, not numbers.
     */
    void nowPay(String id, String type, String money, String commodity, String couponId, String cost, String vipLibId, BaseLoadListener baseLoadListener);

    void verificationBinding(String phone, String code, BaseLoadListener baseLoadListener);

    /**
     * Takes five positional Strings: phone, code, invitedCode, openId, type.
     */
    void bindingPhone(String phone, String code, String invitedCode, String openId, String type, BaseLoadListener baseLoadListener);

    void getBindingCode(String phone, BaseLoadListener baseLoadListener);

    void returnSubmit(String content, BaseLoadListener baseLoadListener);

    void contactUs(BaseLoadListener baseLoadListener);

    void searchMsgAll(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchTrainById(String trainId, BaseLoadListener baseLoadListener);

    void settingInvitedCode(String invitedCode, BaseLoadListener baseLoadListener);

    void selectTrainAll(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchCacheVideo(int page, int countPerPage, BaseLoadListener baseLoadListener);

    /**
     * Typed like loadNewsData, with BaseLoadListener<SimpleNewsBean>.
     */
    void loadMsgsData(int page, BaseLoadListener<SimpleNewsBean> baseLoadListener);

    void searchSelfMsg(BaseLoadListener baseLoadListener);

    void searchHistory(int page, int countPerPage, SearchLoadListenner baseLoadListener);

    void searchHot(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchInsertItem(String item, BaseLoadListener baseLoadListener);

    void deleteTieziById(String tieziId, BaseLoadListener baseLoadListener);

    /**
     * Comment queries and comment posting all require TieziDetailsLoadListenner. This method and
     * searchTwoPingLun take tieId, then page and countPerPage.
     */
    void searchOnePingLun(String tieId, int page, int countPerPage, TieziDetailsLoadListenner baseLoadListener);

    void searchTwoPingLun(String tieId, int page, int countPerPage, TieziDetailsLoadListenner baseLoadListener);

    void zanTieZi(String userId, String tieId, BaseLoadListener baseLoadListener);

    void sendOnePingLun(String content, String contentId, TieziDetailsLoadListenner baseLoadListener);

    /**
     * Unlike sendOnePingLun, which starts with content, this starts with beCommented and
     * commentId, then content and contentId.
     */
    void sendTwoPingLun(String beCommented, String commentId, String content, String contentId, TieziDetailsLoadListenner baseLoadListener);

    void searchDeleteOneItem(String item, SearchLoadListenner baseLoadListener);

    void searchDeleteAllItem(SearchLoadListenner baseLoadListener);

    /**
     * Here type is a String and there is no countPerPage, whereas searchDanceAllSmallType takes an
     * int type.
     */
    void selectConsultAll(String type, int page, BaseLoadListener baseLoadListener);

    void searchDanceAllSmallType(int type, int page, BaseLoadListener baseLoadListener);

    void searchDanceAllType(BaseLoadListener baseLoadListener);

    void searchTieZiById(String tieziId, BaseLoadListener baseLoadListener);

    void checkEdition(String verison, BaseLoadListener baseLoadListener);

    void searchDarenByTypeAndContant(int type, int page, String content, BaseLoadListener baseLoadListener);

    /**
     * This is the only method whose listener type, CameraSearchLoadListenner, comes from the
     * view.camera package.
     */
    void selectSecondAlbumByFirstAlbumId(String firstAlbumId, CameraSearchLoadListenner listener);

    void selectSecondAlbumPhotoByContant(String secondId, int page, int countPerPage, String contant, BaseLoadListener baseLoadListener);

    /**
     * Takes eight positional Strings before the listener. Since every one is a String, an order
     * mistake still compiles.
     */
    void darenRenZheng(String path, String certificateType, String readFile, String readContent, String text, String type, String city, String id, BaseLoadListener baseLoadListener);

    void searchTeachAlbum(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void initAlbumDetails(String courseId, BaseLoadListener baseLoadListener);

    void searchTieVideoTypeAll(int page, int countPerPage, String danceTagId, BaseLoadListener baseLoadListener);

    void blank(String userId, BaseLoadListener baseLoadListener);

    void report(String userId, String tiezi, BaseLoadListener baseLoadListener);

    void followUser(String userId, BaseLoadListener baseLoadListener);

    void getFansList(String userId, int page, int countPerPage, BaseLoadListener baseLoadListener);

    void downVideo(String id, String type, BaseLoadListener baseLoadListener);

    void downMp3(String id, String type, BaseLoadListener baseLoadListener);

    /**
     * scene is the only int here. The nine Strings before it are positional and easy to
     * swap by mistake.
     */
    void publicTieZi(String moduleName, String name, String photo, String tags, String type, String video, String jigou, String wanghong, String info, int scene, BaseLoadListener baseLoadListener);

    /**
     * swipeFreshFlag is an int placed between two Strings. initVedio takes the same first three
     * parameters.
     */
    void initCourse(String pageId, int swipeFreshFlag, String where, BaseLoadListener baseLoadListener);

    void initVedio(String pageId, int swipeFreshFlag, String where, BaseLoadListener baseLoadListener);

    /**
     * This initVedio overload adds userId before the listener; the other form takes no user.
     */
    void initVedio(String pageId, int swipeFreshFlag, String where, String userId, BaseLoadListener baseLoadListener);

    void searchTieByTag(int page, int countPerPage, String tag, String type, String vedioId, BaseLoadListener baseLoadListener);

    /**
     * selectTieGuanzhu, selectTieBytype, selectDaRenNostate, selectDaRenState, searchBlackList and
     * searchTieziByUserId take countPerPage before page, the reverse of most paged methods. Both
     * are ints, so a swapped call still compiles.
     */
    void selectTieGuanzhu(int countPerPage, int page, GuanzhuLoadListenner listener);

    /**
     * Also takes userId last, after the paging ints, and requires a GuangchangLoadListenner, as
     * does selectDaRenNostate.
     */
    void selectTieBytype(String type, int countPerPage, int page, String userId, GuangchangLoadListenner listener);

    void selectDaRenNostate(int countPerPage, int page, GuangchangLoadListenner listener);

    void selectDaRenState(int countPerPage, int page, BaseLoadListener baseLoadListener);

    void searchBlackList(int countPerPage, int page, BaseLoadListener baseLoadListener);

    /**
     * Takes the file as a String, whereas upFileToService takes a java.io.File.
     */
    void upSelfMsgToService(String file, String nickName, String sex, String intro, String birthday, BaseLoadListener baseLoadListener);

    void searchTieziByUserId(String userId, int countPerPage, int page, BaseLoadListener baseLoadListener);

    void checkUpdatePhoneByOldCode(String code, BaseLoadListener baseLoadListener);

    void updatePhoneByOldGetCode(BaseLoadListener baseLoadListener);

    void updatePhoneByNewGetCode(String s, BaseLoadListener baseLoadListener);

    void updatePhoneCheckFinish(String phone, String code, BaseLoadListener baseLoadListener);

    /**
     * Overloaded: the second form adds a danceType String after userId. Both forms pass contant
     * before userId.
     */
    void searchCourseDanceByTypeAndContant(int page, int countPerPage, String contant, String userId, BaseLoadListener baseLoadListener);
    void searchCourseDanceByTypeAndContant(int page, int countPerPage, String contant, String userId, String danceType, BaseLoadListener baseLoadListener);
    void selectDarenGuanzhu(String type, int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchTeachByPage(int page, int countPerPage, BaseLoadListener baseLoadListener);

    void searchTeachByTypeAndContant(int page, int countPerPage, String contant, BaseLoadListener baseLoadListener);

    void searchLadingByLevel(int page, int countPerPage, String level, BaseLoadListener baseLoadListener);

    void searchLadingBySmallType(int page, int countPerPage, String smallType, BaseLoadListener baseLoadListener);

    void searchLiuxingByLevel(int page, int countPerPage, String level, BaseLoadListener baseLoadListener);

    /**
     * getCode takes phone, deviceId, code, while login takes phone, code, deviceId. The two middle
     * Strings sit in opposite order, so copy arguments with care.
     */
    void getCode(String phone, String deviceId, String code, LoginLoadListenner baseLoadListener);

    /**
     * Besides phone, code and deviceId, login takes type and bingding Strings and, like getCode,
     * requires a LoginLoadListenner.
     */
    void login(String phone, String code, String deviceId, String type, String bingding, LoginLoadListenner baseLoadListener);

    void searchDarenDetailsByUserId(String userId, BaseLoadListener baseLoadListener);

    /**
     * Takes a String currentId1 and an int currentId. A swap fails to compile because the types
     * differ, but the names are easy to confuse.
     */
    void selectAllFirstAlbum(String currentId1, int currentId, BaseLoadListener danceAllSmallTypeSucccess);

    void searchDetailById(String id, BaseLoadListener baseLoadListener);

    void selectSecondAlbumPhotoBySecondAlbumId(String packageId, BaseLoadListener baseLoadListener);

    void searchCourseBuyed(int page, int countPerPage, BaseLoadListener simpleLoadListenner);

    void searchCourseCenterSpendHistory(int page, int countPerPage, BaseLoadListener simpleLoadListenner);

    void searchMusicCenterSpendHistory(int page, int countPerPage, BaseLoadListener simpleLoadListenner);

    void searchMusicByTypeAndContant(int page, int countPerPage, String contant, BaseLoadListener simpleLoadListenner);

    void searchMsgDetailsById(String msgId, BaseLoadListener simpleLoadListenner);

    void selectMessageCount(BaseLoadListener simpleLoadListenner);

    /**
     * Here type comes after contant, while searchCourseDanceByTypeAndContant has no type and takes
     * userId instead.
     */
    void searchDataByTypeAndContant(int page, int countPerPage, String contant, String type, BaseLoadListener simpleLoadListenner);

    /**
     * The first int is named id rather than page, though it sits where other methods put the page
     * number.
     */
    void searchCacheCourseAndDance(int id, int countPerPage, String contant, BaseLoadListener simpleLoadListenner);

    void selectByTeacherId(String userId, BaseLoadListener simpleLoadListenner);

    void searchAlbumCourseById(String id, BaseLoadListener simpleLoadListenner);

    void searchAlbumByTypeAndContant(int page, int countPerPage, String contant, BaseLoadListener baseLoadListener);

    void searchByFollow(int page, int countPerPage, BaseLoadListener baseLoadListener);
}
