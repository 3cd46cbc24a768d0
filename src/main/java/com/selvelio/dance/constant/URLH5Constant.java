/*
 * Holds seven H5 page addresses, each joining one shared base with a page path.
 */
package com.selvelio.dance.constant;

//地址较少，保存在这里

public class URLH5Constant {

	/**
	 * Ends with a slash, so paths below append directly; changing host or port here moves all
	 * seven pages.
	 */
	public static final String URL_BASE = "http://app.example:8082/";

	public static final String URL_TRAINDETAILS = URL_BASE
			+ "blueDancer/SignUp.html";
	public static final String URL_ALBUM = URL_BASE
			+ "blueDancer/Album.html";
	public static final String URL_MESSAGE = URL_BASE
			+ "blueDancer/Message.html";
	public static final String URL_TEACHER = URL_BASE
			+ "blueDancer/Teacher.html";
	public static final String URL_COURSEVIDEO = URL_BASE
			+ "blueDancer/CourseVideo.html";
	public static final String URL_COURSESHARED = URL_BASE
			+ "blueDancer/AlbumCourse.html";
	public static final String URL_CONSULTDETAILS = URL_BASE
			+ "blueDancer/Information.html";
}
