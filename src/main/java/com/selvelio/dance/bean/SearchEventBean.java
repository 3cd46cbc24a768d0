/*
 * Carries one search text, contant, through a plain getter and setter; toString prints it in
 * single quotes.
 */
package com.selvelio.dance.bean;

/***************************************************************************************************
 * <p>
 * <p>
 * 描    述: 搜索事件
 **************************************************************************************************/
public class SearchEventBean {
    /**
     * Starts null until setContant is called.
     */
    private String contant;
    @Override
    public String toString() {
        return "SearchEventBean{" +
                "contant='" + contant + '\'' +
                '}';
    }

    public String getContant() {
        return contant;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }
}
