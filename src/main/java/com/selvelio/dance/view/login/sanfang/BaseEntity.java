package com.selvelio.dance.view.login.sanfang;

/**
 * 定义基础实体的标示接口
 */
public interface BaseEntity {
}
